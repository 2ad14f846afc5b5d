/*
 * Click handler that empties ContentEditeView's content field; the clicked view itself is ignored.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class ClearTextListener
	implements android.view.View.OnClickListener
{

	final ContentEditeView view;

	public void onClick(View view)
	{
		this.view.contentEdit.setText("");
	}

	ClearTextListener(ContentEditeView editView)
	{
		super();
		view = editView;
	}
}
