/*
 * Click listener on the delete bar that switches MyFavoriteFragment into multi-select edit mode.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

class EnterEditModeListener implements View.OnClickListener {
	final MyFavoriteFragment fragment;

	EnterEditModeListener(MyFavoriteFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.enterEditMode();
	}
}
