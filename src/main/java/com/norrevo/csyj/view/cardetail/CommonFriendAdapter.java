/*
 * Binds each CarCommonFriend row in CommonFriendFragment's list. populate fills views that
 * ViewHolderListAdapter looks up by index in the getViewIds array, setting the avatar, a
 * relationship badge, an installed-app marker and the name.
 */
package com.norrevo.csyj.view.cardetail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.entity.cardetail.CarCommonFriend;
import com.example.zhihuangtongerqi.R;

/**
 * 共同好友adapter
 */
class CommonFriendAdapter extends ViewHolderListAdapter<CarCommonFriend> {

	CommonFriendAdapter(CommonFriendFragment fragment, Activity context, int layoutId) {
        super(context, layoutId);
		this.fragment = fragment;
	}

	private final CommonFriendFragment fragment;

	@Override
	protected void populate(int position, CarCommonFriend friend) {

		// 设置头像
		if (TextUtils.isEmpty(friend.getHead_portrait_image_url())) {
			// A null or empty avatar URL falls back to a bundled drawable URI, so the image is
			// never left unset.
			AppContext.getInstance().getImageLoader()
					.displayImage("drawable://2130838422", findImageView(0));
		} else {
			AppContext.getInstance().getImageLoader()
					.displayImage(friend.getHead_portrait_image_url(), findImageView(0));
		}

		// 根据好友关系设置背景
		if (friend.getReleationship().equals("direct")) {
			// Only the exact string "direct" gets the first badge; any other value, including
			// another letter case, gets the second.
			findTextView(1).setBackgroundResource(R.drawable.icon_dynamic_yidu);
		} else {
			findTextView(1).setBackgroundResource(R.drawable.icon_dynamic_erdu);
		}

		// 是否安装app
		if (friend.getIs_sct_installed().equals("1")) {
			// Only "1" shows the marker; any other value hides it with GONE, so it takes no layout
			// space.
			findTextView(2).setVisibility(View.VISIBLE);
			findTextView(2).setBackgroundResource(R.drawable.ic_launcher);
		} else {
			findTextView(2).setVisibility(View.GONE);
		}

		findTextView(3).setText(friend.getFriend_name());

	}

	@Override
	protected int[] getViewIds() {
		// Order matters because populate uses index 0 for the avatar, 1 for the badge, 2 for the
		// install marker and 3 for the name; index 4 is listed but not set in populate.
		return new int[] { R.id.left_layout_img, R.id.left_layout_bottom_text, R.id.cc_text_installtype, R.id.iccf_text_name,
				R.id.iccf_text_conpany };

	}
}
