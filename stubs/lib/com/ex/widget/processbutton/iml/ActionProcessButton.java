/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.processbutton.iml;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that shows the progress of the work it started as a bar along its bottom edge:
 * 0 is the normal state, 1 to 99 the share done, 100 complete (full green bar), -1 failed (full
 * red bar).
 */
public class ActionProcessButton extends Button {

	private int progress;
	private final Paint paint = new Paint();

	public ActionProcessButton(Context context) {
		super(context);
	}

	public ActionProcessButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (progress == 0) {
			return;
		}
		float barHeight = 4 * getResources().getDisplayMetrics().density;
		float width = getWidth();
		if (progress < 0) {
			paint.setColor(0xFFD9534F);
		} else if (progress >= 100) {
			paint.setColor(0xFF5CB85C);
		} else {
			paint.setColor(0xFF428BCA);
			width = getWidth() * progress / 100f;
		}
		canvas.drawRect(0, getHeight() - barHeight, width, getHeight(), paint);
	}
}
