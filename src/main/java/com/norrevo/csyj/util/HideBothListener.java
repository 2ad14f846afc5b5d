/*
 * Hides both given views on a tap; GuideHelper uses it so the last hint closes together with the
 * backdrop.
 */
package com.norrevo.csyj.util;

import android.view.View;
import android.widget.ImageView;

final class HideBothListener implements View.OnClickListener {
	final ImageView a;
	final ImageView b;

	HideBothListener(ImageView a, ImageView b) {
		this.a = a;
		this.b = b;
	}

	@Override
	public void onClick(View v) {
		a.setVisibility(View.GONE);
		b.setVisibility(View.GONE);

	}

}
