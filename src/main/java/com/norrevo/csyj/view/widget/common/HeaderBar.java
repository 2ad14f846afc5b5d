/*
 * A title bar with left text, a center title and right text, built by inflating a header layout
 * into this layout. Taps on each part go through small click listener classes. These read the
 * package-level listener field and call leftClick, contreClick or rightClick, and the back area
 * also finishes the activity. Setters return this so calls can be chained, and the back-related
 * methods all delegate to setBackEnabled.
 */
package com.norrevo.csyj.view.widget.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhihuangtongerqi.R;

public class HeaderBar extends RelativeLayout {
	/**
	 * Kept for the click handlers; the back handler casts it to Activity.
	 */
	Context context;
	private TextView rightText;
	private TextView leftText;
	private View headerView;
	private FrameLayout contentLayout;

	public HeaderBar(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private RelativeLayout backLayout;

	/** 初始化视图*/
	private void init() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this bar as root attaches the layout's views as its children, so lookups
		// work on either headerView or this.
		headerView = inflater.inflate(R.layout.widget_header, this);
		
		leftText = (TextView) headerView.findViewById(R.id.header_left_content);
		rightText = (TextView) headerView.findViewById(R.id.header_right_content);
		titleText = (TextView) headerView.findViewById(R.id.header_title);
		backButton = (ImageView) headerView.findViewById(R.id.header_back_btn);
		backLayout = (RelativeLayout) headerView.findViewById(R.id.header_back_rl);

		contentLayout = (FrameLayout) this.findViewById(R.id.customcontreview);

		// Handlers are bound once here; the callback target can be swapped later through
		// setOnTopClickListener without rebinding.
		bindListeners();
	}


	/**
	 * Null until setOnTopClickListener is called; every click handler checks for null before
	 * calling it.
	 */
	HeaderClickListener listener;
	private TextView titleText;
	private ImageView backButton;

	/** 绑定事件*/
	private void bindListeners() {


		leftText.setOnClickListener(new LeftClickListener(this));
		titleText.setOnClickListener(new ContentClickListener(this));
		rightText.setOnClickListener(new RightClickListener(this));

	}

	/** 设置左侧文本*/
	public HeaderBar setLeftText(int textRes) {
		// Showing the text here also undoes a hide by setBackEnabled(false).
		leftText.setVisibility(View.VISIBLE);
		leftText.setText(context.getString(textRes));

		return this;
	}

	public HeaderBar setLeftText(String text) {
		leftText.setVisibility(View.VISIBLE);
		leftText.setText(text);

		return this;
	}

	/** 设置返回按钮，点击后关闭当前页面*/
	public HeaderBar setBackEnabled(boolean enabled) {
		// When disabled, the left text is hidden and the back area loses its handler, so tapping
		// it does nothing.
		if (!enabled) {
			leftText.setVisibility(View.GONE);
			leftText.setClickable(true);
			backLayout.setOnClickListener(null);
			return this;
		}
		// When enabled, the left text is shown but not clickable itself. Taps go to the back area
		// instead, whose handler reports leftClick and then finishes the activity.
		leftText.setVisibility(View.VISIBLE);
		leftText.setClickable(false);
		backLayout.setOnClickListener(new BackClickListener(this));
		return this;
	}

	public HeaderBar setBackVisible(boolean visible) {
		return setBackEnabled(visible);
	}

	public HeaderBar showBack(boolean visible) {
		return setBackEnabled(visible);
	}

	public HeaderBar setShowBack(boolean visible) {
		return setBackEnabled(visible);
	}

	public HeaderBar showBackButton(boolean visible) {
		return setBackEnabled(visible);
	}

	public HeaderBar setLeftVisible(boolean visible) {
		return setBackEnabled(visible);
	}

	public HeaderBar setRightText(int textRes) {
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(context.getString(textRes));

		return this;
	}

	public HeaderBar setRightText(String text) {
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(text);
		return this;
	}

	/** 设置右侧图标*/
	public HeaderBar setRightIcon(int drawableRes) {
		// Bounds start at 1 on both axes, so with a 24 px micro size the icon is drawn 23 px
		// square. It goes in the left slot of the right text.
		Drawable rightDrawable = getResources().getDrawable(drawableRes);
		rightDrawable.setBounds(1, 1, getResources().getDimensionPixelSize(R.dimen.ex_icon_size_micro), getResources().getDimensionPixelSize(R.dimen.ex_icon_size_micro));
		rightText.setVisibility(View.VISIBLE);
		rightText.setCompoundDrawables(rightDrawable, null, null, null);
		return this;
	}

	/** 设置图标尺寸*/
	public HeaderBar setDrawableBounds(int drawableRes) {
		Drawable leftDrawable = getResources().getDrawable(drawableRes);
		leftDrawable.setBounds(1, 1, getResources().getDimensionPixelSize(R.dimen.ex_icon_size_micro), getResources().getDimensionPixelSize(R.dimen.ex_icon_size_micro));
		return this;
	}

	public HeaderBar setTitle(String text) {
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(text);
		return this;
	}
	/** 设置中间内容 添加标题样式*/
	public HeaderBar setTitle(int resId) {
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(context.getString(resId));
		return this;
	}

	public HeaderBar setTitleText(String text) {
		return setTitle(text);
	}

	public HeaderBar setTitleRes(int resId) {
		return setTitle(resId);
	}

	/**
	 * 获取按钮列表
	 */
	public TextView[] getChildViews() {
		// The order is left text, title, right text.
		return new TextView[] { leftText, titleText, rightText };
	}

	/**设置按钮事件*/
	public void setOnTopClickListener(HeaderClickListener listener) {
		this.listener = listener;
	}

	/** 设置右键是否可用及其文本颜色*/
	public void setRightEnable(boolean enabled) {
		// Disabling makes the right text gray and unclickable. Its handler stays attached, so
		// enabling it again restores taps.
		if (enabled) {
			rightText.setTextColor(getContext().getResources().getColor(R.color.white));
			rightText.setClickable(true);
		} else {
			rightText.setTextColor(getContext().getResources().getColor(R.color.gray_lite));
			rightText.setClickable(false);
		}
	}

}
