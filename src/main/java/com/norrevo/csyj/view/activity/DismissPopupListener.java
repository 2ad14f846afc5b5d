/*
 * Click handler that dismisses the given popup window; the stored CheckCricle reference is not
 * used here.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupListener implements View.OnClickListener
{
	final CheckCricle circle;
	final PopupWindow popup;

	DismissPopupListener(CheckCricle circle, PopupWindow popup)
	{
		super();
		this.circle = circle;
		this.popup = popup;
	}

	public void onClick(View v) 
	{
		popup.dismiss();
	}

}
