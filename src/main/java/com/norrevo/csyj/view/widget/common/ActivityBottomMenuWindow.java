/*
 * Bottom menu variant bound to a BaseActivity, so its confirm listener can show toasts while
 * checking brand and city choices. The superclass constructor already builds the popup and sets
 * inflater. The null check here therefore fails, and only the confirm listener is replaced with
 * ActivityBottomMenuConfirmListener.
 */
package com.norrevo.csyj.view.widget.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevo.csyj.view.activity.BaseActivity;
import com.ex.widget.stuff.BootstrapButton;
import com.example.zhihuangtongerqi.R;

/**
 *  底部菜单控件
 */
public class ActivityBottomMenuWindow extends BottomMenuWindow {

	BaseActivity activity;

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param menuType 菜单类型
	 * @param callback 回调接口
	 */
	public ActivityBottomMenuWindow(Context context, int menuType, BottomMenuCallback callback) {
		super(context, menuType, callback);
		// Throws ClassCastException when the context is not a BaseActivity.
		activity = (BaseActivity) context;
		// Repeats the assignments super already made.
		this.menuType = menuType;
		this.context = context;
		this.callback = callback;
		if (null == inflater) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(R.layout.widget_buttom_menu, null);
			popLayout = (LinearLayout) contentView.findViewById(R.id.widget_bottom_pop_layout);
			cancelButton = (BootstrapButton) contentView.findViewById(R.id.widget_bottom_menu_btn_cancel);
			confirmButton = (TextView) contentView.findViewById(R.id.wl_roundAngle_comform);
			cancelButton.setOnClickListener(new ActivityBottomMenuCancelListener(this));
			setContentView(contentView);
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			setFocusable(true);
			setAnimationStyle(R.style.AnimBottom);
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			contentView.setOnTouchListener(new ActivityBottomMenuTouchListener(this));
		}
		// Replaces the BottomMenuConfirmListener set by super, so confirm goes through the
		// validating listener.
		confirmButton.setOnClickListener(new ActivityBottomMenuConfirmListener(this));
	}
}
