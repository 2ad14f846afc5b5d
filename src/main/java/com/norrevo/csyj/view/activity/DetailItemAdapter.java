/*
 * Fills list rows built from Item entries, each row holding a left image, a middle text and a
 * right text.
 */
package com.norrevo.csyj.view.activity;

import android.app.Activity;

import com.norrevo.csyj.base.adapter.ViewHolderListAdapter;
import com.norrevo.csyj.entity.Item;
import com.example.zhihuangtongerqi.R;

public class DetailItemAdapter extends ViewHolderListAdapter<Item> {

	final Purchase_Details details;

	public DetailItemAdapter(Purchase_Details details,Activity activity,
			int resource) {
		super(activity, resource);
		this.details = details;
	}

	@Override
	protected void populate(int position, Item item) {
		
		// Indices 0, 1 and 2 follow the order of the ids returned by getViewIds. Reordering that
		// array changes which view each field lands in.
		findImageView(0).setBackgroundResource(item.getPicId());
		findTextView(1).setText(item.getLeft());
		findTextView(2).setText(item.getRight());
	}

	@Override
	protected int[] getViewIds() {
		// The order of this array is the index order used by populate.
		return new int[] { R.id.ie_img_left, R.id.ie_text_text,
				R.id.ie_text_right };
	}

}
