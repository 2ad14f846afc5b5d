/*
 * On a tap shows a and hides b; GuideHelper passes the second hint as a and the first hint as b.
 */
package com.norrevo.csyj.util;

import android.view.View;
import android.widget.ImageView;

final class ShowThenHideListener implements View.OnClickListener {
	final ImageView a;
	final ImageView b;

	ShowThenHideListener(ImageView a, ImageView b) {
		this.a = a;
		this.b = b;
	}

	@Override
	public void onClick(View v) {
		a.setVisibility(View.VISIBLE);
		b.setVisibility(View.GONE);

	}

}
