/*
 * Moves the car detail hints forward when the backdrop d is tapped: the first of a, b, c that is
 * showing is hidden and the next is shown, and when c is showing, c and d are both hidden.
 */
package com.norrevo.csyj.util;

import android.view.View;
import android.widget.ImageView;

final class GuideSequenceListener implements View.OnClickListener {
	final ImageView a;
	final ImageView b;
	final ImageView c;
	final ImageView d;

	GuideSequenceListener(ImageView a, ImageView b, ImageView c, ImageView d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	@Override
	public void onClick(View v) {
		// isShown() also requires every ancestor to be visible; if none of a, b, c is showing, a
		// tap does nothing.
		if (a.isShown()) {
			b.setVisibility(View.VISIBLE);
			a.setVisibility(View.GONE);
		} else if (b.isShown()) {
			b.setVisibility(View.GONE);
			c.setVisibility(View.VISIBLE);
		} else if (c.isShown()) {
			c.setVisibility(View.GONE);
			d.setVisibility(View.GONE);
		}
	}

}
