/*
 * Forwards taps on the header title to the header's listener as a content click, and does nothing
 * when no listener is set.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.View;

class ContentClickListener implements View.OnClickListener {
	final HeaderBar header;

	ContentClickListener(HeaderBar header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		if (header.listener != null)
			header.listener.contreClick(v);
	}
}
