/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, served only from its vendor's own repository):
 * only the members this app calls. show(Context) does not reach the share service: it opens the
 * system share chooser (ACTION_SEND) with the title as subject and the text and link as body,
 * after the customize callback has had its say for the system share target.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {

	/** The platform name the customize callback sees for the system chooser. */
	private static final String SYSTEM_SHARE = "SystemShare";

	private String title;
	private String text;
	private String url;
	private ShareContentCustomizeCallback customizeCallback;

	/** Single sign-on does not apply to the system chooser. */
	public void disableSSOWhenAuthorize() {
	}

	/** The system chooser shows no notification. */
	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The link comes from setUrl. */
	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
		this.text = text;
	}

	/** Only text is shared. */
	public void setImagePath(String imagePath) {
	}

	/** Only text is shared. */
	public void setImageUrl(String imageUrl) {
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** Comments belong to the share service's own editor. */
	public void setComment(String comment) {
	}

	/** The site belongs to the share service's own editor. */
	public void setSite(String site) {
	}

	/** The site belongs to the share service's own editor. */
	public void setSiteUrl(String siteUrl) {
	}

	/** The system chooser is always a dialog. */
	public void setDialogMode() {
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	public void show(Context context) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setText(text);
		if (customizeCallback != null) {
			customizeCallback.onShare(new Platform(SYSTEM_SHARE), params);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, url == null ? params.getText() : params.getText() + " " + url);
		context.startActivity(Intent.createChooser(send, title));
	}
}
