/*
 * On a tap hides a and shows b; GuideHelper uses it to move from the second car detail hint to the
 * third.
 */
package com.norrevo.csyj.util;

import android.view.View;
import android.widget.ImageView;

final class HideThenShowListener implements View.OnClickListener {
	final ImageView a;
	final ImageView b;

	HideThenShowListener(ImageView a, ImageView b) {
		this.a = a;
		this.b = b;
	}

	@Override
	public void onClick(View v) {
		// 隐藏第二层
		a.setVisibility(View.GONE);
		b.setVisibility(View.VISIBLE);

	}

}
