/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.stuff;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText (the app uses only the EditText API).
 */
public class BootstrapEditText extends EditText {

	public BootstrapEditText(Context context) {
		super(context);
	}

	public BootstrapEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
