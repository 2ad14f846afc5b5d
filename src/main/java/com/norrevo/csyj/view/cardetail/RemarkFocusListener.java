/*
 * When the remark field gains focus, clears its hint and aligns its text to the top left. Losing
 * focus changes nothing, so the hint does not return.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.Gravity;
import android.view.View;

class RemarkFocusListener implements View.OnFocusChangeListener {

	final PublishCarAttributesFragment fragment;

	RemarkFocusListener(PublishCarAttributesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			fragment.remarkEdit.setHint("");
			fragment.remarkEdit.setGravity(Gravity.TOP | Gravity.LEFT);
		}
	}

}
