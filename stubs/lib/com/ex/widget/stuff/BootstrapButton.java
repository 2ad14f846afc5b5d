/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.stuff;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button with a rounded background whose colour follows its Bootstrap type.
 */
public class BootstrapButton extends Button {

	public BootstrapButton(Context context) {
		super(context);
	}

	public BootstrapButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** "success" is green, "danger" red; any other type is the light default. */
	public void setBootstrapType(String type) {
		int color;
		if ("success".equals(type)) {
			color = 0xFF5CB85C;
		} else if ("danger".equals(type)) {
			color = 0xFFD9534F;
		} else {
			color = 0xFFFFFFFF;
		}
		GradientDrawable background = new GradientDrawable();
		background.setColor(color);
		background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
		setBackgroundDrawable(background);
		setTextColor(color == 0xFFFFFFFF ? Color.BLACK : Color.WHITE);
	}
}
