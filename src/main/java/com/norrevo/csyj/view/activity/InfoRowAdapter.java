/*
 * Binds each Item to a row of three views: the icon as the image background, the left label and
 * the right value.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;

import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.entity.Item;
import com.example.zhihuangtongerqi.R;

public class InfoRowAdapter extends ViewHolderListAdapter<Item> {
	final EnquiryDetails details;

	public InfoRowAdapter(EnquiryDetails details, Activity activity, int resource) {
		super(activity, resource);
		this.details = details;
	}

	@Override
	protected int[] getViewIds() {
		// The order here sets the indexes used in populate: 0 is the image, 1 and 2 are the texts.
		return new int[] { R.id.ie_img_left, R.id.ie_text_text, R.id.ie_text_right };
	}

	@Override
	protected void populate(int position, Item item) {
		findImageView(0).setBackgroundResource(item.getPicId());
		findTextView(1).setText(item.getLeft());
		findTextView(2).setText(item.getRight());
	}
}
