package com.norrevo.csyj.view.widget.attention;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组列表：滚动时最上面一组的组头悬浮在列表顶部，下一组的组头到达时把它推上去。
 */
public class FloatingGroupExpandableListView extends ExpandableListView {

	private ExpandableListAdapter headerAdapter;
	private View floatingView;
	private int floatingGroup = -1;

	public FloatingGroupExpandableListView(Context context) {
		super(context);
	}

	public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		headerAdapter = adapter;
		floatingView = null;
		floatingGroup = -1;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerAdapter == null || getChildCount() == 0 || headerAdapter.getGroupCount() == 0) {
			return;
		}
		int first = getFirstVisiblePosition();
		long packed = getExpandableListPosition(first);
		int group = getPackedPositionGroup(packed);
		if (group < 0) {
			return;
		}
		// 第一行就是完整露出的组头时不用再画
		if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= 0) {
			return;
		}
		floatingView = headerAdapter.getGroupView(group, isGroupExpanded(group),
				group == floatingGroup ? floatingView : null, this);
		floatingGroup = group;
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		floatingView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = floatingView.getMeasuredHeight();
		floatingView.layout(0, 0, width, height);
		int offset = 0;
		// 下一组的组头顶上来时，悬浮组头跟着上移
		for (int i = 1; i < getChildCount(); i++) {
			long next = getExpandableListPosition(first + i);
			if (getPackedPositionType(next) == PACKED_POSITION_TYPE_GROUP) {
				int top = getChildAt(i).getTop();
				if (top < height) {
					offset = top - height;
				}
				break;
			}
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
		floatingView.draw(canvas);
		canvas.restore();
	}
}
