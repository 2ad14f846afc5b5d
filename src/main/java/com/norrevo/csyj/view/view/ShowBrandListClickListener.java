/*
 * Enters edit mode in BrandChooseView: it shows the cancel and confirm views, hides the compile
 * layout and sets the hot buttons to state -1, which SeriesDeleteClickListener reads as the delete
 * state.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

class ShowBrandListClickListener implements View.OnClickListener {
	final BrandChooseView owner;

	ShowBrandListClickListener(BrandChooseView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.compileCancelView.setVisibility(View.VISIBLE);
		owner.compileConfirmView.setVisibility(View.VISIBLE);
		owner.compileLayout.setVisibility(View.GONE);
		owner.hotCityButtons.setState(-1);
	}
}
