/*
 * Final page of the main screen guide: a tap removes the third image from the layout held by the
 * GuideSearchListener two steps back.
 */
package com.norrevo.csyj.util;

import android.view.View;

class GuideReleaseDismissListener implements View.OnClickListener {
	final GuideReleaseListener lastPage;

	GuideReleaseDismissListener(GuideReleaseListener lastPage) {
		this.lastPage = lastPage;
	}

	@Override
	public void onClick(View v) {
		lastPage.lastPage.layout.removeView(v);
	}

}
