/*
 * Binds each DynamicPushEntity to a list row of six views: avatar, relationship badge, operator
 * name, action label, content and relative time. getViewIds returns the ids in a fixed order and
 * populate finds views by that index, so the two must stay aligned. The action label text comes
 * from DynamicPushMessageList.getTypeName followed by a full-width colon.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.entity.dynamic.DynamicPushEntity;
import com.norrevo.csyj.util2.DateUtils2;
import com.example.zhihuangtongerqi.R;

class DynamicPushAdapter extends ViewHolderListAdapter<DynamicPushEntity> {

	final DynamicPushMessageList list;

	protected int[] getViewIds() {
		int ids[] = { R.id.left_layout_img, R.id.left_layout_bottom_text, R.id.left_layout_name,
				R.id.left_layout_action, R.id.left_layout_cnotent, R.id.left_layout_time };
		return ids;
	}

	protected void populate(int i, DynamicPushEntity entity) {
		// Relationship type "1" loads the avatar and shows one badge, "2" shows a different badge
		// without loading an avatar, and any other value hides the badge.
		if (entity.getRelationship_type().equals("1")) {
			if (!TextUtils
					.isEmpty(entity.getHead_image())) {
				AppContext.getInstance().getImageLoader()
						.displayImage(entity.getHead_image(), findImageView(0));
			} else {
				// A fixed drawable URI is used when the entity has no head image.
				AppContext.getInstance().getImageLoader()
						.displayImage("drawable://2130837911",
								findImageView(0));
			}
			findTextView(1).setVisibility(View.VISIBLE);
			findTextView(1)
					.setBackgroundResource(R.drawable.icon_dynamic_yidu);
		} else if (entity.getRelationship_type().equals("2")) {
			findTextView(1).setVisibility(View.VISIBLE);
			findTextView(1).setBackgroundResource(
					R.drawable.icon_dynamic_erdu);
		} else {
			findTextView(1).setVisibility(View.GONE);
		}
		findTextView(2).setText(entity.getOperate_user_name());
		findTextView(3).setText((new StringBuilder()).append(
				list.getTypeName(entity.getAction_type()))
				.append("：").toString());
		findTextView(4).setText(entity.getOperate_content());
		try 
		{
			// The time is parsed as a long epoch value. A non-numeric value throws, which is
			// printed, and the time view is left unchanged, as it is when the time is empty.
			if(!TextUtils.isEmpty(entity.getOperate_time()))
			{
				findTextView(5).setText(
						DateUtils2.formatRelativeDate(Long.valueOf(entity.getOperate_time()).longValue()));
				return;
			}
		} 
		catch (Exception e) {
		e.printStackTrace();
		}
	}

	DynamicPushAdapter(DynamicPushMessageList dynamicpushmessagelist,
			Activity activity, int i) {
		super(activity, i);
		list = dynamicpushmessagelist;
	}
}
