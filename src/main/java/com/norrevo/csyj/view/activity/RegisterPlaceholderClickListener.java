/*
 * Click listener for the registration screen whose onClick has no body, so a click on its view has
 * no effect.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class RegisterPlaceholderClickListener implements View.OnClickListener {
	final Register activity;

	RegisterPlaceholderClickListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

	}
}
