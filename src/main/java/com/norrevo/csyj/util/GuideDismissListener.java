/*
 * Removes the tapped view from the given layout; GuideHelper.showTransmitBuyGuide uses it to close
 * its only guide image.
 */
package com.norrevo.csyj.util;

import android.view.View;
import android.widget.FrameLayout;

final class GuideDismissListener implements View.OnClickListener {
	final FrameLayout layout;

	GuideDismissListener(FrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.removeView(v);
	}

}
