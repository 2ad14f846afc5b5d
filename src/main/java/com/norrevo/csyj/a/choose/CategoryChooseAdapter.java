/*
 * Category list adapter whose first row toggles the show state of every row, while the other rows
 * mark themselves only in expanded mode. selectItem updates the items' show states and the
 * expanded flag. getView draws each row, coloring subscribed items and showing their icon.
 */
package com.norrevo.csyj.a.choose;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.csyj.adapter.SingleChoiceAdapter;
import com.example.zhihuangtongerqi.R;

public class CategoryChooseAdapter extends SingleChoiceAdapter {
	/**
	 * True after the first row has reset all rows to 0. False after it set them all to 1, and then
	 * taps on other rows change no show state here.
	 */
	boolean expanded = true;

	public CategoryChooseAdapter(Context context, int text_size,
			int text_sub_size, boolean dialog) {
		super(context, text_size, text_sub_size, dialog);
	}

	@Override
	public void selectItem(int position) {
		super.selectItem(position);

		// Example with all rows at 0 and expanded: tapping row 2 leaves only row 2 at 1. Tapping
		// row 0 then sets all rows to 1 and clears expanded. Tapping row 0 again resets all rows
		// to 0.
		if (position == 0) { // 第一项切换全部子项的状态
			if (getItem(0).getShowState() == 0) {
				setAllShowState(1);
				this.notifyDataSetChanged();
				this.expanded = false;
			} else {
				setAllShowState(0);
				this.notifyDataSetChanged();
				this.expanded = true;
			}
		} else {
			if (this.expanded) {
				if (getItem(0).getShowState() == 0) {
					setAllShowState(0);
					getItem(position).setShowState(1);
				} else {
					setAllShowState(0);
				}
			}
		}
	}

	/**
	 * 设置全部的子状态
	 */
	private void setAllShowState(int state) {
		for (int i = 0; i < getCount(); i++) {
			getItem(i).setShowState(state);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChooseViewHolder holder = null;
		View view = convertView;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.widget_choose_item, parent, false);
			holder = new ChooseViewHolder(this);

			// 操作界面元素
			holder.textView = (TextView) view.findViewById(R.id.textView2);
			holder.icon = (ImageView) view.findViewById(R.id.wci_img_icon);

			view.setTag(R.string.app_name, holder);
		} else {
			holder = (ChooseViewHolder) view.getTag(R.string.app_name);
		}

		// The plain tag holds the position while the holder sits under the keyed tag, so neither
		// overwrites the other.
		view.setTag(position);
		// 显示
		String name = getItem(position).getName();
		holder.textView.setText(name);
		holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
		if (getItem(position).getIs_subscribed() != null
				&& getItem(position).getIs_subscribed().equals("1")) {
			holder.textView.setTextColor(Color.parseColor("#ec632b"));

			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
			holder.textView.setTextColor(getContext().getResources().getColor(
					R.color.gray));
		}
		holder.textView.setPadding(20, 0, 0, 0);
		view.setOnClickListener(itemClickListener);
		return view;
	}
}
