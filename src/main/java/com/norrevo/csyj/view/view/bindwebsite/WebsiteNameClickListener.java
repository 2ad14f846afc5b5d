/*
 * Handles a tap on a row's name header by reporting it with the row index and then expanding or
 * collapsing the credential area.
 */
package com.norrevo.csyj.view.view.bindwebsite;

import android.view.View;

class WebsiteNameClickListener implements View.OnClickListener {

	private final BindWebsiteView owner;
	
	WebsiteNameClickListener(BindWebsiteView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The callback runs before the toggle, so isBindLayoutVisible called inside it still gives
		// the state from before the tap.
		owner.onClickViewListener.onWebsiteClick(v, owner.index);
		owner.toggleBindLayout();
	}

}
