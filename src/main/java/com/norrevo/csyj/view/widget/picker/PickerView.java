package com.norrevo.csyj.view.widget.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下各留 offset 个空行，停止滚动后对齐到最近一行并回调选中项
 */
public class PickerView extends ScrollView {

	LinearLayout views;
	/** 含上下空行的全部选项 */
	List<MenuItem> items;
	int offset = 1;
	int selectedIndex = 1;
	int viewWidth, viewHeight, itemHeight;
	int lastScrollY;
	Runnable scrollCheckTask;
	int checkDelay = 50;
	OnMenuItemSelectedListener listener;

	public PickerView(Context context) {
		super(context);
		setVerticalScrollBarEnabled(false);
		itemHeight = AppUtils.dpToPx(context, 40);
		views = new LinearLayout(context);
		views.setOrientation(LinearLayout.VERTICAL);
		addView(views);
		scrollCheckTask = new SettleScrollTask(this);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setItems(List<MenuItem> list) {
		items = new ArrayList<MenuItem>();
		for (int i = 0; i < offset; i++) {
			items.add(new MenuItem());
		}
		items.addAll(list);
		for (int i = 0; i < offset; i++) {
			items.add(new MenuItem());
		}
		views.removeAllViews();
		for (MenuItem item : items) {
			TextView tv = new TextView(getContext());
			tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
			tv.setGravity(Gravity.CENTER);
			tv.setSingleLine(true);
			tv.setTextSize(18);
			tv.setText(item.getTitle());
			views.addView(tv);
		}
		selectedIndex = offset;
		lastScrollY = 0;
		scrollTo(0, 0);
		post(new ScrollToPositionTask(this, 0));
		refreshItems(0);
	}

	public void setOnWheelViewListener(OnMenuItemSelectedListener listener) {
		this.listener = listener;
	}

	public MenuItem getSeletedItem() {
		return items.get(selectedIndex);
	}

	public int getSeletedIndex() {
		return selectedIndex - offset;
	}

	void onSelectionChanged() {
		if (listener != null) {
			listener.onMenuItemSelected(getId(), selectedIndex - offset, items.get(selectedIndex));
		}
	}

	/** 选中行的上下边界 */
	static int[] getSelectionBounds(PickerView picker) {
		return new int[] { picker.itemHeight * picker.offset, picker.itemHeight * (picker.offset + 1) };
	}

	/** 居中的一行文字加深，其余变浅 */
	private void refreshItems(int scrollY) {
		int position = offset + (scrollY + itemHeight / 2) / itemHeight;
		for (int i = 0; i < views.getChildCount(); i++) {
			((TextView) views.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		refreshItems(t);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		Paint band = new Paint();
		band.setColor(Color.parseColor("#1a83cfff"));
		Paint mask = new Paint();
		mask.setColor(Color.parseColor("#00ffffff"));
		setBackgroundDrawable(new DividerDrawable(this, band, mask));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			lastScrollY = getScrollY();
			postDelayed(scrollCheckTask, checkDelay);
		}
		return super.onTouchEvent(ev);
	}
}
