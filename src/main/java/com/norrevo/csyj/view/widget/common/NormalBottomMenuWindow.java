/*
 * Full-width bottom popup of plain action buttons. The constructor inflates a frame with a cancel
 * button and a LinearLayout, and addItems inflates one button per MenuItem into that layout.
 * Tapping an item closes the popup and hands the item to the NormalMenuItemCallback; cancel or a
 * touch lifted above the list only closes it. dismiss is not overridden here, so added items stay
 * for later shows.
 */
package com.norrevo.csyj.view.widget.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norrevo.csyj.entity.MenuItem;
import com.ex.widget.stuff.BootstrapButton;
import com.example.zhihuangtongerqi.R;

public class NormalBottomMenuWindow extends PopupWindow {

	private View rootView;
	LinearLayout popLayout;
	LayoutInflater inflater;
	NormalMenuItemCallback callback;
	
	public NormalBottomMenuWindow(Activity context, NormalMenuItemCallback callback) {
		super(context);
		this.callback = callback;
		// inflater is null in a new instance, so this block always runs.
		if (null == inflater) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rootView = inflater.inflate(R.layout.normal_buttom_menu, null);
			popLayout = (LinearLayout) rootView.findViewById(R.id.normal_bottom_pop_layout);
			View cancelButton = rootView.findViewById(R.id.normal_bottom_menu_btn_cancel);
			cancelButton.setOnClickListener(new NormalBottomMenuCancelListener(this));
			
			setContentView(rootView);
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			setFocusable(true);
			setAnimationStyle(R.style.AnimBottom);
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			rootView.setOnTouchListener(new NormalBottomMenuTouchListener(this));
		}
	}

	/**
	 * 添加菜单按钮
	 * @param entities 菜单项
	 */
	public NormalBottomMenuWindow addItems(MenuItem... entities) {
		for (MenuItem item : entities) {
			RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.normal_item_action, null);
			
			BootstrapButton button = (BootstrapButton) layout.findViewById(R.id.buttom_action);
			if(item.getRes() != -1){
			}
			button.setText(item.getTitle());
			// Each item goes to index 0, so the order reverses: addItems(a, b) shows b above a,
			// and views already in the layout end up after them.
			popLayout.addView(layout, 0);
			button.setOnClickListener(new NormalBottomMenuItemListener(this, item));
		}
		
		return this;
	}
}
