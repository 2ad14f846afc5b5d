/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.tableview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grouped table of rows (icon and title), one under the other with dividers. Rows are added
 * with addItem and shown by commit(); a tap on a row reports its index.
 */
public class UITableView extends LinearLayout {

	private final List<Integer> icons = new ArrayList<Integer>();
	private final List<String> titles = new ArrayList<String>();
	TableItemClickListener clickListener;

	public UITableView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public UITableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void addItem(int iconResId, String title) {
		icons.add(iconResId);
		titles.add(title);
	}

	public void setClickListener(TableItemClickListener listener) {
		clickListener = listener;
	}

	/** Builds the rows added so far. */
	public void commit() {
		removeAllViews();
		float density = getResources().getDisplayMetrics().density;
		int padding = (int) (14 * density);
		for (int i = 0; i < titles.size(); i++) {
			if (i > 0) {
				View divider = new View(getContext());
				divider.setBackgroundColor(0xFFDDDDDD);
				addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
			}
			TextView row = new TextView(getContext());
			row.setText(titles.get(i));
			row.setTextColor(Color.BLACK);
			row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setBackgroundColor(Color.WHITE);
			row.setPadding(padding, padding, padding, padding);
			row.setCompoundDrawablesWithIntrinsicBounds(icons.get(i), 0, 0, 0);
			row.setCompoundDrawablePadding(padding);
			row.setOnClickListener(new RowClickListener(this, i));
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}
}
