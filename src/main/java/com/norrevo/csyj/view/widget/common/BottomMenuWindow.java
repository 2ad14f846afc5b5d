/*
 * Full-width bottom popup built from a fixed frame with cancel and confirm buttons and a
 * LinearLayout, popLayout. Callers insert one content view at index 1 through addLayout or addView
 * before showing. Cancel, confirm and a touch above popLayout all close it through dismiss, which
 * strips everything after child 0, so content must be added again for each show. The confirm
 * listener reads the choice from child 1 according to menuType and passes it to callback. Fields
 * are public and read directly by the listeners.
 */
package com.norrevo.csyj.view.widget.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrevo.csyj.view.widget.filter.ExpandableTabItem;
import com.ex.widget.stuff.BootstrapButton;
import com.example.zhihuangtongerqi.R;

/**
 * 底部菜单控件
 */
public class BottomMenuWindow extends PopupWindow {
	/** 菜单类型 **/
	public int menuType;
	/** 上下文 **/
	public Context context;
	/** 布局容器 **/
	public LinearLayout popLayout;
	/** 布局加载器 **/
	public LayoutInflater inflater;
	/** 菜单视图载体 **/
	public View contentView;
	/** 取消按钮 **/
	public BootstrapButton cancelButton;
	/** 确定按钮 **/
	public TextView confirmButton;
	/** 回调接口 **/
	public BottomMenuCallback callback;

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param menuType 菜单类型
	 * @param callback 回调接口
	 */
	public BottomMenuWindow(Context context, int menuType, BottomMenuCallback callback) {
		super(context);
		this.menuType = menuType;
		this.context = context;
		this.callback = callback;
		// inflater is null in a new instance, so this block runs on every construction.
		if (null == inflater) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(R.layout.widget_buttom_menu, null);
			popLayout = (LinearLayout) contentView.findViewById(R.id.widget_bottom_pop_layout);
			cancelButton = (BootstrapButton) contentView.findViewById(R.id.widget_bottom_menu_btn_cancel);
			confirmButton = (TextView) contentView.findViewById(R.id.wl_roundAngle_comform);
			cancelButton.setOnClickListener(new BottomMenuCancelListener(this));
			setContentView(contentView);
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			setFocusable(true);
			setAnimationStyle(R.style.AnimBottom);
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			contentView.setOnTouchListener(new BottomMenuTouchListener(this));
		}
		confirmButton.setOnClickListener(new BottomMenuConfirmListener(this));
	}

	/**
	 * 添加菜单布局
	 * @param layoutResId 布局资源id
	 */
	public BottomMenuWindow addLayout(int layoutResId) {
		// Inflated with no parent, so the root's layout params from the XML are not applied.
		View layout = inflater.inflate(layoutResId, null);
		if(layout instanceof ExpandableTabItem){
			((ExpandableTabItem) layout).expand();
		}
		// A second call before dismiss pushes the earlier view to index 2, while the confirm
		// listener reads only index 1.
		popLayout.addView(layout, 1);
		// With type 5, confirm keeps whatever visibility it already has.
		if(menuType != 5){
			confirmButton.setVisibility(View.VISIBLE);
		}
		return this;
	}
	/**
	 * 添加菜单
	 */
	public BottomMenuWindow addView(View view){
		if(view instanceof ExpandableTabItem){
			((ExpandableTabItem) view).expand();
		}
		// Skips a view that is already at index 1, so a repeated call before dismiss does not add
		// it twice.
		if(!view.equals(popLayout.getChildAt(1))){
			if(view.getLayoutParams() == null){
				// Without params the view fills width and height; otherwise width becomes
				// MATCH_PARENT and its own height is kept, so a 200-pixel height stays 200.
				popLayout.addView(view, 1, new ViewGroup.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
			} else {
				popLayout.addView(view, 1, new ViewGroup.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, view.getLayoutParams().height));
			}
			// Unlike addLayout, this shows confirm for every menuType, 5 included.
			confirmButton.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * 获得指定index的view.
	 *
	 * @param index the index
	 * @return the item view
	 */
	public View getItemView(int index) {
		// Index 1 holds the added content; returns null when no child is at that index.
		return popLayout.getChildAt(index);
	}

	/* (non-Javadoc)
	 * @see android.widget.PopupWindow#dismiss()
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		// Every view after child 0 is removed, so content must be added again before the next show.
		// Until then getChildAt(1) returns null.
		if (popLayout.getChildCount() > 1) {
			// Removes count minus one views from index 1, so 3 children leave only child 0.
			popLayout.removeViews(1, popLayout.getChildCount() - 1);
		}
	}
}
