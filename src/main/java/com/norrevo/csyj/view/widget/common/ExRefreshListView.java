/*
 * ListView used inside ExRefishView. It wraps drawing and touch dispatch to swallow
 * IndexOutOfBoundsException, and adds the parent's footer once before the adapter is set. It also
 * routes setEmptyView to the parent, while setEmptyViewInternal reaches the list's own empty view.
 */
package com.norrevo.csyj.view.widget.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.ex.widget.list.BaseListView;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;

/**
 * ExRefishView 内部使用的ListView
 */
public class ExRefreshListView extends BaseListView implements EmptyViewMethodAccessor{
	
	private boolean footerAdded = false;

	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
		} catch (IndexOutOfBoundsException e) {
			// 偶有越界异常，抓取不处理即可。
			e.printStackTrace();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean res = false;
		try {
			// If the exception is caught, res stays false and the event counts as not handled.
			res = super.dispatchTouchEvent(ev);
		} catch (IndexOutOfBoundsException e) {
			// 偶有越界异常，抓取不处理即可。
			e.printStackTrace();
		}
		return res;
	}

	public ExRefreshListView(ExRefishView parent, Context context,
			AttributeSet attrs) {
		super(context, attrs);
		owner = parent;
	}

	final ExRefishView owner;

	@Override
	public void setAdapter(ListAdapter adapter) {
		
		// footerAdded stops a second addFooterView on later setAdapter calls; a null footer is
		// skipped and checked again next time.
		if (owner.footerView != null && !footerAdded ) {
			addFooterView(owner.footerView, null, false);
			footerAdded = true;
		}
		super.setAdapter(adapter);
	}

	/**
	 * 交给外层控件设置空视图
	 */
	@Override
	public void setEmptyView(View emptyView) {

		// The public entry goes to the parent; the list's own empty view is only set through
		// setEmptyViewInternal.
		owner.setEmptyView(emptyView);
	}

	/**
	 * 直接设置ListView的空视图
	 * @param emptyView 空视图
	 */
	@Override
	public void setEmptyViewInternal(View emptyView) {
		
		super.setEmptyView(emptyView);
	}
	
}
