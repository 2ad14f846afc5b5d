/*
 * A horizontal bar of toggle-button tabs. Each tab opens a full-screen popup that holds a
 * caller-supplied filter view above a confirm button. initTabs builds the buttons and their
 * content layouts in step, by index. TabButtonClickListener keeps the package fields currentButton
 * and selectedIndex up to date and calls showPopup and dismissPopup. TabConfirmClickListener
 * reports a confirm and then closes the popup through dismissIfShowing. Content views that
 * implement ExpandableTabItem expand when their popup opens and collapse when it closes.
 * NavigationItemShowListener gets 1 on show and 0 on dismiss. init casts the context to Activity,
 * so the bar must be created from an Activity.
 */
package com.norrevo.csyj.view.widget.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.view.activity.SearchActivity;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements
		PopupWindow.OnDismissListener {
	private Context context;
	private ArrayList<String> titles = new ArrayList<String>();
	private ArrayList<LinearLayout> contentLayouts = new ArrayList<LinearLayout>();
	private int screenWidth;
	private PopupWindow popupWindow;
	private  ArrayList<TextView> titleViews=new ArrayList<TextView>();
	private float baseTextSize;
	private NavigationItemShowListener navigationItemShowListener;// 弹到最顶部导航条显示和消失的回调

	public ExpandTabView(Context context) {
		super(context);
		init(context);
	}

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Used as the popup height and as the starting point for each content layout's height.
	 */
	private int screenHeight;

	private void init(Context context) {
		this.context = context;
		screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		screenHeight=((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight();
		setOrientation(LinearLayout.HORIZONTAL);
	}
	/**
	 * A new PopupWindow is built on every open. Child 0 of the content layout is the caller's
	 * filter view, because initTabs inserts it ahead of the confirm button.
	 */
	void showPopup(int position) {// 展开选项
		popupWindow=createPopupWindow(position);
		popupWindow.showAsDropDown(this, 0, 0);
		if(navigationItemShowListener!=null)
			navigationItemShowListener.onNavigationItemShow(1,position);
		expandView(contentLayouts.get(position).getChildAt(0));
	}
	private void expandView(View view) {
		if(view instanceof ExpandableTabItem)
			((ExpandableTabItem) view).expand();
	}
	
	/**
	 * Acts only while the popup is showing. selectedIndex still holds the tab being closed,
	 * because TabButtonClickListener dismisses before it changes the index.
	 */
	final void dismissPopup() {
		if (popupWindow != null) {
			if(popupWindow.isShowing()){
			popupWindow.dismiss();
				if(selectedIndex!=-1)
					collapseView(contentLayouts.get(selectedIndex).getChildAt(0));
			}
		}
	}

	public void collapseView(View view) {
		if(view instanceof ExpandableTabItem)
			((ExpandableTabItem) view).collapse();
	}
	/**
	 * The popup is as large as the screen and is anchored below the bar. It is neither focusable
	 * nor outside-touchable, so outside touches do not dismiss it; it closes through a tab click
	 * or the confirm button.
	 */
	public PopupWindow createPopupWindow(int position) {
		PopupWindow popup=new PopupWindow(contentLayouts.get(position),
				screenWidth, screenHeight);
		popup.setAnimationStyle(R.style.PopupWindowAnimation);
		popup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
				R.color.background)));
		popup.setFocusable(false);
		popup.setOutsideTouchable(false);
		popup.setContentView(contentLayouts.get(position));
		popup.setOnDismissListener(this);
		return popup;
	}
	/**
	 * 【修改tab标题和状态】
	 */
	public void setItemState( int position, boolean isDefaultTitle,boolean isMatchCurrentLoaction) {
		// Each child of the bar is a navigation-item frame with the toggle at index 0 and the
		// indicator at index 1. Missing positions, and frames with fewer than two children, are
		// ignored.
		ViewGroup viewGroup=(ViewGroup) getChildAt(position);
		if(viewGroup==null||viewGroup.getChildCount()<2)
			return;
		ToggleButton button =(ToggleButton) viewGroup.getChildAt(0);//tab上面的文字
		View line=viewGroup.getChildAt(1);//tab下面的小三角
		if (isDefaultTitle) {//状态改变时，修改tab上面的文字
			button.setChecked(true);
		} else {
			button.setChecked(false);
		}
		if(isMatchCurrentLoaction){//状态改变时，修改tab下面的小三角
			line.setBackgroundResource(R.drawable.icon_main_navigation_select_true);
		}else{
			line.setBackgroundResource(R.drawable.icon_main_navigation_select_false);
		}
	}

	//设置标题
	public void addItem(String title,int position) {
		// Positions beyond the created tabs are ignored. Titles of four or more characters shrink
		// to 85% of the base size (40px becomes 34px); shorter titles return to the base size.
		if (position<titleViews.size()) {
			if(title!=null)
			{
				float baseSize=baseTextSize;
				if(title.length()>=4)
					baseSize=0.85f*baseTextSize;
				titleViews.get(position).setTextSize(TypedValue.COMPLEX_UNIT_PX,baseSize);
			}
			titleViews.get(position).setText(title);
		}
	}

	/**
	 * 【初始化tab内容】
	 *
	 * @param titles
	 *            标题内容
	 * @param views
	 *            弹出的选项布局
	 */
	public void initTabs(ArrayList<String> titles, ArrayList<View> views) {
		// Each view is paired with the title at the same index, so titles needs at least as many
		// entries as views.
		if (context == null)
			return;
		LayoutInflater layoutInflater = (LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.titles = titles;
		for (int i = 0; i < views.size(); i++) {
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			// Both branches give the same height: screen height minus the header height, the tab
			// item height, the status bar and the large icon size.
			int actualHeight=0;
			if(getContext() instanceof SearchActivity)
				actualHeight=screenHeight
						- context.getResources().getDimensionPixelSize(
						R.dimen.ex_widget_header_height)
				- context.getResources().getDimensionPixelSize(
						R.dimen.ex_expand_tab_item_height)-AppUtils.getStatusBarHeight(getContext())-getContext().getResources().getDimensionPixelSize(R.dimen.ex_icon_size_large);
			else
				actualHeight=screenHeight
						- context.getResources().getDimensionPixelSize(
						R.dimen.ex_widget_header_height)
						- context.getResources().getDimensionPixelSize(
						R.dimen.ex_expand_tab_item_height)-AppUtils.getStatusBarHeight(getContext())-getContext().getResources().getDimensionPixelSize(R.dimen.ex_icon_size_large);
			// The confirm button is added first; the filter view is then inserted at index 0, so
			// it sits above the button.
			FrameLayout confirmButtonLayout=(FrameLayout)layoutInflater.inflate(R.layout.view_btn_complete,new FrameLayout(getContext()),false);
			linearLayout.addView(confirmButtonLayout);
			LinearLayout.LayoutParams layoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, actualHeight);
			linearLayout.addView(views.get(i), 0, layoutParams);
			final ArrayList<View>  finalViews=views;
			// Every confirm listener gets the whole views list, which TabConfirmClickListener
			// reads by position.
			confirmButtonLayout.findViewById(R.id.wl_roundAngle_comform).setOnClickListener(new TabConfirmClickListener(ExpandTabView.this,finalViews));
			contentLayouts.add(linearLayout);
			linearLayout.setTag(0);
			FrameLayout viewGroup =(FrameLayout)layoutInflater.inflate(R.layout.widget_main_navigation_item, this,false);
			ToggleButton toggleButton=(ToggleButton)viewGroup.getChildAt(0);
			// Read from each newly inflated toggle, so the last tab's text size becomes the base
			// that addItem uses.
			baseTextSize=toggleButton.getTextSize();
			addView(viewGroup);
			titleViews.add(toggleButton);
			// The tag holds the tab index, which TabButtonClickListener reads back into
			// selectedIndex.
			toggleButton.setTag(i);
			toggleButton.setText(titles.get(i));
			// 背景颜色
			linearLayout.setBackgroundColor(context.getResources().getColor(
					R.color.half_black));
			toggleButton.setOnClickListener(new TabButtonClickListener(this));
		}
	}
	/**
	 * The toggle whose popup is open, or null when none is open. TabButtonClickListener writes
	 * this field.
	 */
	ToggleButton currentButton;
	public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener){
		this.buttonClickListener=onButtonClickListener;
	}
	OnButtonClickListener buttonClickListener;

	final private int defaultState=0;
	/**
	 * Stays -1 until a tab first opens. It is not reset on close, so onDismiss reports the last
	 * tab opened.
	 */
	int selectedIndex=-1;
	/**
	 * Closes the popup by clicking the current toggle, so TabButtonClickListener clears
	 * currentButton and the toggle's checked state flips. Returns whether a popup was showing.
	 */
	public boolean dismissIfShowing(){
         boolean isShowing=false;
 		if (popupWindow!=null)
         if(popupWindow.isShowing())
         {
			if(currentButton!=null)
             currentButton.performClick();
        	 isShowing=true;
         }
    	 return isShowing;
     }
	public boolean isPopupShowing() {
		return popupWindow!=null?popupWindow.isShowing():false;
	}

	public NavigationItemShowListener getmNavigationItemShowListener() {
		return navigationItemShowListener;
	}

	public void setmNavigationItemShowListener(NavigationItemShowListener listener) {

		this.navigationItemShowListener = listener;
	}
	@Override
	public void onDismiss() {
		if(navigationItemShowListener!=null)
			navigationItemShowListener.onNavigationItemShow(0, selectedIndex);
	}
}
