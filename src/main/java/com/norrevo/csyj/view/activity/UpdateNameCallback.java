/*
 * On a successful rename response, shows a toast, closes ContentEditeView and stores the edited
 * text as the user name.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.JsonSyntaxException;

class UpdateNameCallback extends BaseJsonListener
{

	final ContentEditeView view;

	UpdateNameCallback(ContentEditeView view, Context context)
	{
		super(context);
		this.view = view;
	}

	public void onDataString(String string)
	{
		try
		{
			Toast.makeText(view, "\u4FEE\u6539\u6210\u529F", Toast.LENGTH_SHORT).show();
			view.finish();
			// Both the stored name and the cached user info object are updated, so code reading
			// either one sees the new name.
			AppContext.getInstance().getAccessStore().setUserName(view.contentEdit.getText().toString());
			AppContext.getInstance().getAccessStore().getUserInfo().setUser_name(view.contentEdit.getText().toString());
		}
		catch (JsonSyntaxException e)
		{
			e.printStackTrace();
		}
	}
}
