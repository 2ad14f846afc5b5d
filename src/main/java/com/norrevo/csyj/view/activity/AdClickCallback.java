/*
 * Callback for the ad-click report that AdClickListener sends; it changes nothing in
 * BaseJsonListener except answering false to shouldShowDialog.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class AdClickCallback extends BaseJsonListener {
	final AdClickListener parent;

	AdClickCallback(final AdClickListener parent, final Context context){
		super(context);
		this.parent  = parent;
	}

	@Override
	public boolean shouldShowDialog() {
		return false;
	}
}
