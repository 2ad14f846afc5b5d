/*
 * List adapter for picking one SortItem, optionally styled by subscription state with grid
 * dividers. getView draws each row and tags it with its position. One shared
 * SingleChoiceClickListener reads that tag and calls selectItem, which stores the position and the
 * item's name and refreshes, and then the listener notifies the OnItemSelectedListener. Rows are
 * highlighted by name rather than by position.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.example.zhihuangtongerqi.R;

/**
 * 单一选择
 */
public class SingleChoiceAdapter extends ArrayAdapter<SortItem> {
	public int selectedPosition = -1;

	/**
	 * Name of the chosen item; getView highlights every row whose name equals it, so duplicate
	 * names are all marked.
	 */
	public String selectedName = "";
	public Context context;

	/**
	 * Text size in pixels; the constructor replaces this default with a dimension, which getView
	 * applies in pixel units.
	 */
	public float textSize = 16;

	public OnItemSelectedListener selectionListener;
	public int subscribedBackground;
	public int unsubscribedBackground;
	public final boolean subscriptionStyle;

	// 是否显示Divider，默认为不显示
	public boolean showDividers = false;

	public SingleChoiceAdapter(Context context, int subscribedBackground,
			int unsubscribedBackground, final boolean subscriptionStyle) {
		super(context, R.string.toast_no_data);
		this.context = context;
		this.subscribedBackground = subscribedBackground;
		this.unsubscribedBackground = unsubscribedBackground;
		this.subscriptionStyle = subscriptionStyle;
		textSize = context.getResources().getDimension(
				R.dimen.city_list_child_text1_size);
		createItemClickListener();
	}

	public View.OnClickListener itemClickListener;

	private void createItemClickListener() {
		itemClickListener = new SingleChoiceClickListener(this);
	}

	/**
	 * 设置网格的分隔线显示情况
	 * 
	 * @param convertView
	 *            网格Item的容器
	 * @param index
	 *            网格Item的索引
	 * @param itemCount
	 *            网格Item的个数
	 * @param columns
	 *            网格的列数
	 */
	private void setGridDividers(View convertView, int index, int itemCount,
			int columns) {
		// rows is itemCount divided by columns, rounded up, so 7 items in 3 columns give 3 rows.
		// index is 1-based, so index % columns is 1 in the first column and 0 in the last.
		int rows = itemCount % columns == 0 ? itemCount / columns : itemCount
				/ columns + 1;
		// 第一行显示顶部分割线，每行第一列显示左分割线，右、底分割线始终显示
		if (index <= columns * 1) {
			if (index % columns == 1) {
				// With 3 columns, index 1 is the top-left cell and gets all four dividers, while
				// index 3, which ends the first row, keeps top, right and bottom.
				setDividerVisibility(convertView, true, true, true, true);
			} else if (index % columns == 0) {
				setDividerVisibility(convertView, true, false, true, true);
			} else {
				setDividerVisibility(convertView, true, false, true, true);
			}
		} else if (index > columns * 1 && index <= (rows - 1) * columns) {
			// 显示第一列的左分割线
			if (index % columns == 1) {
				// With 7 items in 3 columns, index 4 lands here with a left divider and no top
				// one; index 7 reaches the last branch and gets the same left divider.
				setDividerVisibility(convertView, false, true, true, true);
			} else if (index % columns == 0) {
				setDividerVisibility(convertView, false, false, true, true);
			} else {
				setDividerVisibility(convertView, false, false, true, true);
			}
		} else {
			if (index % columns == 1) {
				setDividerVisibility(convertView, false, true, true, true);
			} else if (index % columns == 0) {
				setDividerVisibility(convertView, false, false, true, true);
			} else {
				setDividerVisibility(convertView, false, false, true, true);
			}
		}
	}

	/**
	 * Children 1 to 4 of the row layout are taken as the top, left, right and bottom dividers, in
	 * that order, so the layout needs at least five children.
	 */
	private void setDividerVisibility(View convertView, boolean showTopDivider,
			boolean showLeftDivider, boolean showRightDivider,
			boolean showBottomDivider) {
		((ViewGroup)convertView).getChildAt(1).setVisibility(
				showTopDivider ? View.VISIBLE : View.GONE);
		((ViewGroup)convertView).getChildAt(2).setVisibility(
				showLeftDivider ? View.VISIBLE : View.GONE);
		((ViewGroup)convertView).getChildAt(3).setVisibility(
				showRightDivider ? View.VISIBLE : View.GONE);
		((ViewGroup)convertView).getChildAt(4).setVisibility(
				showBottomDivider ? View.VISIBLE : View.GONE);
	}

	public void selectItem(int position) {
		selectedPosition = position;
		// getItem needs a position inside the list, or the name lookup throws.
		selectedName = getItem(position).getName();
		notifyDataSetChanged();
	}

	public void setOnItemSelectedListener(OnItemSelectedListener l) {
		this.selectionListener = l;
	}

	@Override
	public void clear() {
		super.clear();
		// Dropping the name keeps rows added after clearing from being highlighted by a leftover
		// match.
		this.selectedName = "";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.widget_choose_item, parent, false);
			textView = (TextView) convertView.findViewById(R.id.textView2);
		} else {
			textView = (TextView) convertView.findViewById(R.id.textView2);
		}

		convertView.setTag(position);

		String name = getItem(position).getName();
		textView.setText(name);
		// textSize is already in pixels, so the pixel unit keeps it from being scaled again.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// Unselected rows are reset to gray with the icon hidden, because a recycled row may still
		// show an earlier selection.
		if (selectedName != null && selectedName.equals(name)) {
			textView.setTextColor(Color.parseColor("#ec632b"));
			convertView.findViewById(R.id.wci_img_icon).setVisibility(
					View.VISIBLE);
		} else {
			convertView.findViewById(R.id.wci_img_icon).setVisibility(
					View.GONE);
			textView.setTextColor(getContext().getResources().getColor(
					R.color.gray));
		}

		textView.setPadding(
				(int) context.getResources().getDimension(R.dimen.uiMargin),
				0, 0, 0);
		convertView.setOnClickListener(itemClickListener);

		if (subscriptionStyle) {
			// Only "1" and "0" change the background; any other value keeps the recycled view's
			// background and the color set above.
			if ("1".equals(getItem(position).getIs_subscribed())) {
				textView.setBackgroundResource(subscribedBackground);
				textView.setTextColor(Color.parseColor("#007ed4"));
			} else if ("0".equals(getItem(position).getIs_subscribed())) {
				textView.setBackgroundDrawable(context.getResources()
						.getDrawable(unsubscribedBackground));
				textView.setTextColor(getContext().getResources().getColor(
						R.color.gray));
			}
			textView.setPadding(
					(int) context.getResources().getDimension(
							R.dimen.uiMargin), 0, 0, 0);
			if (showDividers) {
				// Positions are 0-based, so 1 is added for setGridDividers, which lays the cells
				// out in 3 columns.
				setGridDividers(convertView, position + 1, getCount(), 3);
			} else {
				setDividerVisibility(convertView, false, false, false, false);
			}
		}
		return convertView;
	}

}
