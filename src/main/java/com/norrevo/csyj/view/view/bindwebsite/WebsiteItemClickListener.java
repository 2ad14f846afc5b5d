/*
 * Receives taps from a BindWebsiteView row, each with that row's index.
 */
package com.norrevo.csyj.view.view.bindwebsite;

import android.view.View;

public interface WebsiteItemClickListener {
	public void onWebsiteClick(View view, int index);
	public void onBindClick(View view, int index);

}
