/*
 * Used when the fragment shows the soft keyboard; after the base onAfter step, it has the fragment
 * tap the input view's bottom-right corner 500 ms later.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.util2.SoftInputCallback;
import com.norrevo.csyj.view.activity.Main;

class ShowRefreshCallback extends SoftInputCallback {
	final DynamicListFragment fragment;

	ShowRefreshCallback(DynamicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onBefore() {
		super.onBefore();
		if (fragment.getActivity() instanceof Main) {
		}
	}

	@Override
	public void onAfter() {
		super.onAfter();
		fragment.showRefreshHint(true);
	}
}
