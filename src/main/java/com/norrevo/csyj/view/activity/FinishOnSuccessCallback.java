/*
 * On a successful response, reloads the friend groups through the static ContactFragment.instance
 * with a no-op action, then closes the CheckCricle screen.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util.EmptyAction;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.cardetail.ContactFragment;

class FinishOnSuccessCallback extends BaseJsonListener
{
	final CheckCricle circle;

	FinishOnSuccessCallback(CheckCricle circle, Context context)
	{
		super(context);
		this.circle = circle;
	}

	public void onDataString(String string) 
	{
		ContactFragment.instance.loadFriendGroups(new EmptyAction());
		circle.finish();
	}

}
