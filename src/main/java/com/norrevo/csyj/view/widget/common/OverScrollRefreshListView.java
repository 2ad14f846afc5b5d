/*
 * ExRefreshListView subclass for overscroll. On each overscroll it lets the ListView do its normal
 * handling, then passes the same deltas and scroll values with the owning ExRefishView to the
 * pull-to-refresh OverscrollHelper. It returns the ListView's own result. The annotation marks API
 * 9, where View.overScrollBy exists.
 */
package com.norrevo.csyj.view.widget.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.OverscrollHelper;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
final class OverScrollRefreshListView extends ExRefreshListView {

	/**
	 * Holds the same parent the superclass stores as its own owner.
	 */
	final ExRefishView owner;

	/**
	 * Instantiates a new overscroll refresh list view.
	 *
	 * @param context the context
	 */
	public OverScrollRefreshListView(ExRefishView parent,Context context, AttributeSet attrs) {
		super(parent,context,attrs);
		owner = parent;
		
	}	

	/* (non-Javadoc)
	 * @see android.view.View#overScrollBy(int, int, int, int, int, int, int, int, boolean)
	 */
	@Override
    protected boolean overScrollBy(int deltaX, int deltaY,
            int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        final boolean res = super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        
		// Arguments are grouped per axis (deltaX, scrollX, deltaY, scrollY), unlike the order
		// super takes them.
		OverscrollHelper.overScrollBy(owner, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
		return res;

    } 	
}
