/*
 * Forwards taps on the header's right text to the header listener as a right click, when a
 * listener is set.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.View;

class RightClickListener implements View.OnClickListener {
	final HeaderBar header;

	RightClickListener(HeaderBar header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		if (header.listener != null)
			header.listener.rightClick(v);
	}
}
