/*
 * Click listener on the cancel button that leaves edit mode, clearing selections and restoring
 * swipe and refresh.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

class ExitEditModeListener implements View.OnClickListener {
	final MyFavoriteFragment fragment;

	ExitEditModeListener(MyFavoriteFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.exitEditMode();
	}
}
