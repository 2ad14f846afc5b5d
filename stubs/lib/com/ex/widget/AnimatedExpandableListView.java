/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ExpandableListView that animates: a(group) expands the group and its rows fade and slide in;
 * b(group) fades the group's rows out, then collapses it.
 */
public class AnimatedExpandableListView extends ExpandableListView {

	static final long DURATION = 300;

	/** Group whose rows are to slide in at the next layout, or -1. */
	private int expandingGroup = -1;

	public AnimatedExpandableListView(Context context) {
		super(context);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Expands the group with animation. */
	public void a(int groupPosition) {
		expandingGroup = groupPosition;
		expandGroup(groupPosition);
	}

	/** Collapses the group with animation. */
	public void b(int groupPosition) {
		List<View> rows = childRows(groupPosition);
		if (rows.isEmpty()) {
			collapseGroup(groupPosition);
			return;
		}
		for (int i = 0; i < rows.size(); i++) {
			if (i == rows.size() - 1) {
				rows.get(i).animate().alpha(0).setDuration(DURATION)
						.withEndAction(new CollapseTask(this, groupPosition, rows)).start();
			} else {
				rows.get(i).animate().alpha(0).setDuration(DURATION).start();
			}
		}
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		if (expandingGroup >= 0) {
			for (View row : childRows(expandingGroup)) {
				row.setAlpha(0);
				row.setTranslationY(-row.getHeight() / 2f);
				row.animate().alpha(1).translationY(0).setDuration(DURATION).start();
			}
			expandingGroup = -1;
		}
	}

	/** The on-screen views of the group's child rows. */
	private List<View> childRows(int groupPosition) {
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < getChildCount(); i++) {
			long packed = getExpandableListPosition(getFirstVisiblePosition() + i);
			if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
					&& getPackedPositionGroup(packed) == groupPosition) {
				rows.add(getChildAt(i));
			}
		}
		return rows;
	}
}
