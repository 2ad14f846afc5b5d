/*
 * Handles the reply to a comment request: on data it shows a success toast and redraws the list.
 * On an error code it removes the last comment of dynamicInfo, which onAction treated as the new
 * one.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;

class CommentCallback2 extends BaseJsonListener {
	final DynamicListFragment fragment;

	CommentCallback2(DynamicListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onDataString(String data) {
		Toast.makeText(fragment.getActivity(), "评论成功!", Toast.LENGTH_SHORT).show();
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void handleErrorCode(String code) {
		super.handleErrorCode(code);
		int size = fragment.dynamicInfo.getDetail().getComments().size();
		fragment.dynamicInfo.getDetail().getComments().remove(size - 1);
	}
}
