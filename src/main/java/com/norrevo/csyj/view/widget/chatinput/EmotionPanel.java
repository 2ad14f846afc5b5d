/*
 * Builds and shows the emotion picker in the host activity. init looks up the views, then
 * setupPager fills the pager with one grid page for each page the adapter reports, adds a matching
 * row of dots, and keeps the checked dot on the current page. Pages and dot rows are built once
 * and reused on later setupPager calls, which only attach a new adapter and show the row again.
 * Taps on cells reach the listener the owner set, and showEmotions and hideEmotions only toggle
 * the root view, doing nothing before init.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norrevo.csyj.adapter.EmotionPickerAdapter;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板
 */
public class EmotionPanel extends PanelBase {

	/**
	 * Package-visible because the item click listener loads drawables and dimensions through it.
	 */
	Activity activity;
	private View emotionsView;
	private LinearLayout dotsBox;
	private ViewPager pager;
	private RadioGroup tabs, secondDots;
	/**
	 * The page change listener reads this to check the dot of the selected page; the first
	 * showDots(0, …) call creates it.
	 */
	RadioGroup normalDots;
	private PagerAdapter pagerAdapter;

	/**
	 * Null until the first setupPager call, which fills it with one grid per page; later calls
	 * reuse it.
	 */
	List<EmotionGrid> emojiPages;
	List<EmotionGrid> secondPages;
	/**
	 * May be null; the item click listener checks it before each call.
	 */
	EmotionPanelListener listener;

	public EmotionPanel(Activity activity) {
		this.activity = activity;
	}

	private EmotionGrid createEmotionPage(int buttonId, int current) {
		GridView grid = (GridView) activity.getLayoutInflater().inflate(R.layout.view_emotions, null);
		EmotionPickerAdapter adapter = new EmotionPickerAdapter(buttonId,current, activity);
		grid.setAdapter(adapter);
		EmotionGrid page = new EmotionGrid(grid, adapter);
		grid.setOnItemClickListener(new EmotionItemClickListener(this, adapter));
		return page;
	}

	private PagerAdapter createPagerAdapter(int buttonID) {
		return new EmotionPagerAdapter(this, buttonID);
	}

	final void setupPager() {
		if (emojiPages == null) {
			emojiPages = new ArrayList<EmotionGrid>();
			// A spare page is built only to read the page count; pages are then numbered from 1,
			// so with 3 pages the loop builds pages 1, 2 and 3.
			int count = createEmotionPage(0, 1).getItemCount();
			for (int i = 0; i < count; i++){
				emojiPages.add(createEmotionPage(0, i+1));
			}
		}

		// 保证切换的按钮到第0个位置
		showDots(0, emojiPages.size());
		((RadioButton) normalDots.getChildAt(0)).setChecked(true);

		// A new adapter on every call makes the pager start again from tab 0's pages.
		pagerAdapter = createPagerAdapter(0);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		pager.setCurrentItem(0);
	}

	public void showDots(int id, int count) {

		switch (id) {
		case 0:
			// The row is built once, with the count from the first call; later counts are ignored,
			// so the page count must stay fixed.
			if (normalDots == null) {
				normalDots = (RadioGroup) activity.getLayoutInflater().inflate(R.layout.widget_emotion_dots, null);
				normalDots.removeAllViews();

				for (int i = 0; i < count; i++) {
					RadioButton rb = createDot();
					normalDots.addView(rb);
				}
			}

			// Clearing first also detaches the row added last time, which addView needs because a
			// view can have only one parent.
			dotsBox.removeAllViews();
			dotsBox.addView(normalDots);
			break;
		case 1:
			if (secondDots == null) {
				secondDots = (RadioGroup) activity.getLayoutInflater().inflate(R.layout.widget_emotion_dots, null);
				secondDots.removeAllViews();
				for (int i = 0; i < count; i++) {
					RadioButton rb = createDot();
					secondDots.addView(rb);
				}
			}
			dotsBox.removeAllViews();
			dotsBox.addView(secondDots);
			break;
		}
	}

	private RadioButton createDot() {
		RadioButton rb = new RadioButton(activity);
		LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(AppUtils.dpToPx(activity, 8.0F), AppUtils.dpToPx(activity, 8.0F));
		rlp.rightMargin = AppUtils.dpToPx(activity, 17.0F);

		rb.setButtonDrawable(R.drawable.icon_dot_small);
		// Dots only mark the current page and do not react to clicks.
		rb.setClickable(false);
		rb.setChecked(false);
		rb.setLayoutParams(rlp);
		return rb;
	}

	public void hideEmotions() {
		if (emotionsView != null) {
			emotionsView.setVisibility(View.GONE);
		}
	}

	public void init(Bundle savedInstanceState) {
		emotionsView = activity.findViewById(R.id.widget_chat_input_emotions);

		pager = (ViewPager) activity.findViewById(R.id.widget_chat_input_emotions_pager);
		dotsBox = (LinearLayout) activity.findViewById(R.id.widget_chat_input_emotions_dots_box);

		tabs = (RadioGroup) activity.findViewById(R.id.widget_chat_input_emotions_tabs);

		setupPager();

		// With a single tab, the tab strip is hidden and the pager is built again from tab 0;
		// otherwise a tab change rebuilds it through the listener.
		if (tabs.getChildCount() == 1) {
			tabs.setVisibility(View.GONE);
			// 保证切换的按钮到第0个位置
			setupPager();
		} else {
			tabs.setOnCheckedChangeListener(new TabCheckListener(this));
		}
	}

	public void setListener(EmotionPanelListener listener) {
		this.listener = listener;
	}

	public void showEmotions() {
		if (emotionsView != null) {
			emotionsView.setVisibility(View.VISIBLE);
		}
	}

}
