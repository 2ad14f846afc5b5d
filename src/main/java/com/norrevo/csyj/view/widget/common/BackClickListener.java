/*
 * Handles a tap on the header's back area by reporting it to the header's listener as a left
 * click, then finishing the hosting activity.
 */
package com.norrevo.csyj.view.widget.common;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
	final HeaderBar header;

	BackClickListener(HeaderBar header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		if (header.listener != null)
			header.listener.leftClick(v);

		// The header must have been created with an Activity context, or this cast throws.
		Activity activity = (Activity) header.context;
		activity.finish();
	}
}
