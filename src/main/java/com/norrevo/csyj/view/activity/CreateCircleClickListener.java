/*
 * Item view click handler for CreateCircle that only hides the soft keyboard for the group name
 * field.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemViewClickListener;

class CreateCircleClickListener
	implements OnItemViewClickListener
{

	final CreateCircle circle;

	public void onViewClick(View view)
	{
		circle.hideKeyboard(circle.groupNameEdit);
	}

	CreateCircleClickListener(CreateCircle createcircle)
	{
		super();
		circle = createcircle;
	}
}
