/*
 * A pull-to-refresh list whose inner list view is chosen by platform version. The pull-to-refresh
 * base calls createRefreshableView. That goes through createListView to createInnerView, and the
 * result gets the standard list id.
 */
package com.norrevo.csyj.view.widget.common;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.ex.widget.list.ExtendedListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ExRefishView extends PullToRefreshListView {

	/** 列表底部视图，由 ExRefreshListView 在设置适配器前加上 */
	View footerView;

	public ExRefishView(Context context) {
		super(context);
	}

	public ExRefishView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExRefishView(Context context, Mode mode) {
		super(context, mode);
	}

	public ExRefishView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	/** 按系统版本选择列表实现 */
	protected ExtendedListView createInnerView(Context context, AttributeSet attrs) {
		// Both implementations receive this wrapper along with the context and attributes.
		ExtendedListView innerView;
		// GINGERBREAD is API level 9, so API 9 and above get OverScrollRefreshListView.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			innerView = new OverScrollRefreshListView(this, context, attrs);
		} else {
			innerView = new ExRefreshListView(this, context, attrs);
		}
		return innerView;
	}

	protected ExtendedListView createListView(Context context, AttributeSet attrs) {
		ExtendedListView lv = createInnerView(context, attrs);
		// android.R.id.list is the standard id that list-based screens use to look up their list
		// view.
		lv.setId(android.R.id.list);
		return lv;
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return createListView(context, attrs);
	}

}
