/*
 * Click listener that opens the inquiry screen through Navigator, using the CircleFragment's host
 * activity as the context.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.view.View;

import com.norrevo.csyj.util.Navigator;

class ContextNavigateListener implements View.OnClickListener {
	final CircleFragment activity;

	ContextNavigateListener(CircleFragment activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Navigator.openInquiryView((Context) activity.getActivity());
	}
}
