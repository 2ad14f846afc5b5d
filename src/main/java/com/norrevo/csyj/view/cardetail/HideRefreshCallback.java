/*
 * Used when the fragment hides the soft keyboard; its onBefore step closes the adapter's input box
 * through showRefreshHint(false).
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.util2.SoftInputCallback;

class HideRefreshCallback extends SoftInputCallback {
	final DynamicListFragment fragment;

	HideRefreshCallback(DynamicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onBefore() {
		super.onBefore();
		fragment.showRefreshHint(false);
	}

	@Override
	public void onAfter() {
		super.onAfter();
	}
}
