/*
 * Shows the parsed hot-search list. A new SearchHotkeyFragment is built, given the list as its
 * "hotkey" argument and the activity's history listener, stored in activity.historyAdapter and
 * switched into the search_board container.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.norrevo.csyj.entity.seach.SeachHot;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.example.zhihuangtongerqi.R;
import com.norrevo.csyj.view.cardetail.SearchHotkeyFragment;

import java.io.Serializable;
import java.util.List;

class SearchHotCallback extends BaseJsonListener<SeachHot> {
	final SearchActivity activity;

	SearchHotCallback(SearchActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onListParsed(List<SeachHot> list) {
		super.onListParsed(list);
		// Each reply builds a fresh fragment that replaces the earlier reference.
		activity.historyAdapter = new SearchHotkeyFragment();
		final Bundle bundle = new Bundle();
		// The cast needs the runtime list to be Serializable, otherwise it throws
		// ClassCastException.
		bundle.putSerializable("hotkey", (Serializable) list);
		activity.historyAdapter.setArguments(bundle);
		// Set before switchFragment, so the fragment already has its listener when it is shown.
		activity.historyAdapter.setHotListener(activity.createHistoryListener());
		activity.switchFragment(activity.getSupportFragmentManager(), activity.historyAdapter, R.id.search_board);
	}
}
