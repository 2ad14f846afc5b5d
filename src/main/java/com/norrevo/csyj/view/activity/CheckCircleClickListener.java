/*
 * Click handler that asks the CheckCricle screen to quit its group; the clicked view is ignored.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class CheckCircleClickListener implements View.OnClickListener
{
	final CheckCricle circle;

	CheckCircleClickListener(CheckCricle circle)
	{
		super();
		this.circle = circle;
	}

	public void onClick(View v)
	{
		circle.quitGroup();
	}
}
