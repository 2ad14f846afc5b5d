/*
 * When a circle is created, shows a toast, reloads the friend groups in ContactFragment with a
 * no-op action and closes the CreateCircle screen.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util.EmptyAction;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.cardetail.ContactFragment;

class CreateCircleCallback extends BaseJsonListener
{

	final CreateCircle circle;

	CreateCircleCallback(CreateCircle createcircle, Context context)
	{
		super(context);
		circle = createcircle;
	}

	public void onDataString(String string)
	{
		Toast.makeText(circle, "\u65B0\u5EFA\u5708\u5B50\u6210\u529F", Toast.LENGTH_SHORT).show();
		// Relies on the static ContactFragment.instance being set when the response arrives.
		ContactFragment.instance.loadFriendGroups(new EmptyAction());
		circle.finish();
	}
}
