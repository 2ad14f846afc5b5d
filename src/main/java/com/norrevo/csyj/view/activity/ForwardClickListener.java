/*
 * Click handler that passes the click on to CitySetting's commit button, so both run the same
 * handler.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class ForwardClickListener
	implements android.view.View.OnClickListener
{

	final CitySetting setting;

	public void onClick(View view)
	{
		setting.commitButton.performClick();
	}

	ForwardClickListener(CitySetting citysetting)
	{
		super();
		setting = citysetting;
	}
}
