/*
 * Builds one website-binding row from an inflated item layout: an icon, a name header, account and
 * password fields, a bind button, and checking and checked indicators. Taps on the name header and
 * the bind button go through WebsiteNameClickListener and BindClickListener to the
 * WebsiteItemClickListener given to setOnClickViewListener. Each forwarded tap carries the index
 * given to setIndex. Callers fill the row through the setters and read what was typed back with
 * getAccount and getPassword. A listener must be set before either area is tapped, because both
 * listeners call it directly.
 */
package com.norrevo.csyj.view.view.bindwebsite;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.example.zhihuangtongerqi.R;
import com.netroid.image.NetworkImageView;

public class BindWebsiteView extends LinearLayout {

	private TextView websiteName;
	private TextView checkedView;
	private EditText accountEdit, passwordEdit;
	private Button bindButton;
	private LinearLayout bindLayout;
	private RelativeLayout websiteNameLayout;
	private NetworkImageView iconView;
	private ImageView checkingImage;
	private AnimationDrawable loadingDrawable;
	private TextView divider,dividerLine;
	private ImageView arrowImage;
	/**
	 * Package-visible so the two click listeners can read the callback and the index when a tap
	 * happens, rather than when they are constructed.
	 */
	WebsiteItemClickListener onClickViewListener;
	/**
	 * Position reported with every click; it stays 0 until setIndex is called.
	 */
	int index;

	public BindWebsiteView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// attachToRoot is false, so inflate returns the item's own root; the child views are
		// looked up on it, and it is added to this layout at the end of initView.
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.bind_websites_item, this, false);
		iconView = (NetworkImageView) rootView.findViewById(R.id.website_icon);
		checkingImage = (ImageView) rootView.findViewById(R.id.checking);
		// The animation is only set as the background here and nothing in this class starts it, so
		// showChecking just makes the view visible.
		loadingDrawable = (AnimationDrawable) context.getResources()
				.getDrawable(R.drawable.chat_pic_loading);
		checkingImage.setBackground(loadingDrawable);
		websiteName = (TextView) rootView.findViewById(R.id.website_name);
		checkedView = (TextView) rootView.findViewById(R.id.checked);
		accountEdit = (EditText) rootView.findViewById(R.id.account_name);
		passwordEdit = (EditText) rootView.findViewById(R.id.account_password);
		bindButton = (Button) rootView.findViewById(R.id.bind);
		bindLayout = (LinearLayout) rootView.findViewById(R.id.bind_linear);
		websiteNameLayout = (RelativeLayout) rootView
				.findViewById(R.id.re_website_name);
		divider = (TextView)rootView.findViewById(R.id.divider);
		dividerLine = (TextView)rootView.findViewById(R.id.divider_line);
		arrowImage = (ImageView)rootView.findViewById(R.id.bind_website_jiantou);

		// The listeners hold this view rather than the callback, so a callback set later through
		// setOnClickViewListener still receives the clicks.
		websiteNameLayout.setOnClickListener(new WebsiteNameClickListener(this));
		bindButton.setOnClickListener(new BindClickListener(this));

		addView(rootView);
	}
	
	public void fillTestPassword(){
		passwordEdit.setText("11111111111111111");
	}

	public void showChecking() {
		checkingImage.setVisibility(View.VISIBLE);
	}

	public void hideChecking() {
		checkingImage.setVisibility(View.GONE);
	}

	public void hideChecked() {
		checkedView.setVisibility(View.GONE);
	}

	public void showChecked() {
		checkedView.setVisibility(View.VISIBLE);
	}

	public void clearInputs() {
		accountEdit.setText("");
		passwordEdit.setText("");
	}

	/**
	 * Flips the credential area between shown and hidden. The divider is visible only while the
	 * area is collapsed, and the arrow image switches to match.
	 */
	public void toggleBindLayout() {
		if (bindLayout.getVisibility() == View.VISIBLE) {
			bindLayout.setVisibility(View.GONE);
			divider.setVisibility(View.VISIBLE);
			arrowImage.setImageResource(R.drawable.website_jiantou1);
		} else {
			bindLayout.setVisibility(View.VISIBLE);
			divider.setVisibility(View.GONE);
			arrowImage.setImageResource(R.drawable.website_jiantou2);
		}
	}

	public String getAccount() {
		return accountEdit.getText().toString();
	}

	public TextView getCheckedView() {
		return checkedView;
	}

	public ImageView getCheckingView() {
		return checkingImage;
	}

	public int getIndex() {
		return index;
	}

	public String getPassword() {
		return passwordEdit.getText().toString();
	}

	public TextView getWebsite_name() {
		return websiteName;
	}

	public boolean isBindLayoutVisible() {
		return bindLayout.getVisibility() == View.VISIBLE;
	}

	public void setAccountText(String ac) {
		accountEdit.setText(ac);
	}

	public void setBindButtonText(String txt) {
		bindButton.setText(txt);
	}

	public void setEditEnable(Boolean enable) {
		accountEdit.setEnabled(enable);
		passwordEdit.setEnabled(enable);
	}

	/**
	 * Hands the URL and the icon view to the image loader held by AppContext.
	 */
	public void setImageRes(String url) {
		AppContext.getInstance().getImageLoader().displayImage(url, iconView);
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Replaces only the reference that toggleBindLayout and isBindLayoutVisible check; the passed
	 * layout is not added to this view.
	 */
	public void setLinearLayout(LinearLayout lv) {
		bindLayout = lv;
	}

	public void setOnClickViewListener(WebsiteItemClickListener listen) {
		onClickViewListener = listen;
	}

	public void setWebsiteName(String name) {
		websiteName.setText(name);
	}
}
