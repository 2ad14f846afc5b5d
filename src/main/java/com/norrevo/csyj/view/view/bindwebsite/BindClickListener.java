/*
 * Forwards a click on the bind button to the owning row's callback as onBindClick, with the row's
 * index read at click time.
 */
package com.norrevo.csyj.view.view.bindwebsite;

import android.view.View;

class BindClickListener implements View.OnClickListener {

	private final BindWebsiteView owner;
	BindClickListener(BindWebsiteView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onClickViewListener.onBindClick(v, owner.index);
	}

}
