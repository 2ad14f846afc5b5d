/*
 * Parses each /action/list reply into DynamicBegBuyInfo items, hands them to the listener chosen
 * by the pull handler, then appends the supported items to the adapter and redraws.
 * shouldShowDialog returns false for every list load.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.google.gson.Gson;

import java.util.ArrayList;

class ListLoadCallback extends BaseJsonListener {
	final DynamicListFragment fragment;
	final BegBuyListener callback;

	ListLoadCallback(DynamicListFragment fragment, Context context,
			BegBuyListener callback) {
		super(context);
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void b() {
		super.b();
		// pullListView.onRefreshComplete() runs on every finish, success or error.
		fragment.pullListView.onRefreshComplete();
	}

	@Override
	public void onDataString(String data) {

		Gson gson = new Gson();
		ArrayList<DynamicBegBuyInfo> result = gson.fromJson(data,
				new ListTypeToken(this).getType());
		// The listener gets the unfiltered list, while the adapter gets only the items that pass
		// filterActionTypes.
		if (callback != null) {
			callback.onBegBuyLoaded(result);
		}
		fragment.adapter
				.appendItems(fragment.filterActionTypes(result));
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void handleErrorCode(String code) {
		super.handleErrorCode(code);
	}

	@Override
	public boolean shouldShowDialog() {
		return false;
	}
}
