/*
 * Leaves edit mode in BrandChooseView: it hides the cancel and confirm views, shows the compile
 * layout again and sets the hot buttons to state 0, undoing ShowBrandListClickListener's -1.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

class HideBrandListClickListener implements View.OnClickListener {
	final BrandChooseView owner;

	HideBrandListClickListener(BrandChooseView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.compileCancelView.setVisibility(View.GONE);
		owner.compileConfirmView.setVisibility(View.GONE);
		owner.compileLayout.setVisibility(View.VISIBLE);
		owner.hotCityButtons.setState(0);
	}
}
