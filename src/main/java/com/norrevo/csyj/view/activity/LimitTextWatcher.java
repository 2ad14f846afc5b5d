/*
 * Watches the ContentEditeView text and keeps it within 24 characters. It shows a character count
 * and enables the top bar's right button only while the text fits.
 */
package com.norrevo.csyj.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LimitTextWatcher
	implements TextWatcher
{

	final ContentEditeView view;

	public void afterTextChanged(Editable s)
	{
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		String text = s.toString();
		// For example, 24 characters shows 24/24 and keeps the button on, while 25 shows the
		// over-limit prefix with 25/24 and turns it off.
		if (text.length() <= 24)
		{
			view.countText.setText((new StringBuilder()).append("").append(text.length()).append("/24").toString());
			view.getTopBar().setRightEnable(true);
			return;
		} else
		{
			view.countText.setText((new StringBuilder()).append("\u5185\u5BB9\u8D85\u51FA!").append(text.length()).append("/24").toString());
			view.getTopBar().setRightEnable(false);
			return;
		}
	}

	LimitTextWatcher(ContentEditeView editView)
	{
		super();
		view = editView;
	}
}
