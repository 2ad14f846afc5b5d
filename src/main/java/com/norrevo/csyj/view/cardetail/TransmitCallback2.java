/*
 * Handles the reply to a forward request: on data it shows a success toast and has the fragment
 * add the current user to dynamicInfo's share list.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;

class TransmitCallback2 extends BaseJsonListener {
	final DynamicListFragment fragment;

	TransmitCallback2(DynamicListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onDataString(String data) {
		Toast.makeText(fragment.getActivity(), "转发成功！", Toast.LENGTH_SHORT).show();
		fragment.addSelfToShareFriends();
	}
}
