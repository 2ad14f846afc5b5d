/*
 * Lays guide images over an activity's decor view the first time a screen opens. Each IfNeeded
 * method reads one boolean flag from the SETTING_Infos preferences, shows its guide only when the
 * flag is unset, and then sets and commits the flag, so a guide appears once until those
 * preferences are cleared. Multi-page guides add one full-size image and give a chain of listeners
 * the layout and params, and each tap swaps in the next image. showCarDetailGuide instead stacks
 * four images at once and toggles their visibility.
 */
package com.norrevo.csyj.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norrevo.csyj.view.activity.CarDetail;
import com.norrevo.csyj.view.activity.Main;
import com.norrevo.csyj.view.cardetail.CircleFragment;
import com.example.zhihuangtongerqi.R;

public class GuideHelper {
	static SharedPreferences prefs;

	public static void showMainGuide(Activity context) {
		View root = context.getWindow().getDecorView();
		Rect rect = new Rect();
		// rect.top becomes the top margin, so the image starts where the visible frame starts
		// rather than at the window's top edge.
		root.getWindowVisibleDisplayFrame(rect);
		FrameLayout layout = (FrameLayout) root;
		
		// 添加引导页
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		lp.topMargin = rect.top;
		// A negative left margin of uiMargin shifts the first image left; GuideSearchListener
		// later sets this shared params object's leftMargin back to 0 for the following pages.
		lp.leftMargin = -context.getResources()
				.getDimensionPixelOffset(R.dimen.uiMargin);
		ImageView one = new ImageView(context);
		one.setBackgroundResource(R.drawable.bg_main_guide_voice_feedback);
		layout.addView(one, lp);
		
		
		// 设置点击事件
		one.setOnClickListener(new GuideSearchListener(layout, context, lp));
	}

	/**
	 * Adds iv to the decor layout, reading havaSize as {width, height} and spaceSize as {left,
	 * top} margins in pixels, so both arrays need at least two entries.
	 */
	public static void addGuideImage(Activity context, ImageView iv,
			int[] havaSize, int[] spaceSize) {
		FrameLayout layout = (FrameLayout) context.getWindow().getDecorView();
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(havaSize[0], havaSize[1]);
		lp.topMargin = spaceSize[1];
		lp.leftMargin = spaceSize[0];
		layout.addView(iv, lp);
	}

	public static void showCarDetailGuide(Activity context, int[][] space) {
		// A null space array, or one with fewer than three entries, shows nothing, yet
		// showGuideIfNeededWithOffsets still sets the car_detail flag.
		if (space != null && space.length >= 3) {
			// 1.添加引导图片
			ImageView iv1 = new ImageView(context);
			iv1.setBackgroundResource(R.drawable.bg_cardetail_look1);
			ImageView iv2 = new ImageView(context);
			iv2.setBackgroundResource(R.drawable.bg_cardetail_voice1);
			ImageView iv3 = new ImageView(context);
			iv3.setBackgroundResource(R.drawable.bg_cardetail_transmitcar1);
			ImageView iv4 = new ImageView(context);
			iv4.setBackgroundResource(R.drawable.bg_gui);

			int[] havaSize1 = new int[] {
					context.getResources().getDimensionPixelOffset(
							R.dimen.cardetail_gui_1_width),
					context.getResources().getDimensionPixelOffset(
							R.dimen.cardetail_gui_1_height), };
			int[] havaSize2 = new int[] {
					context.getResources().getDimensionPixelOffset(
							R.dimen.cardetail_gui_2_width),
					context.getResources().getDimensionPixelOffset(
							R.dimen.cardetail_gui_2_height), };
			int[] havaSize3 = new int[] {
					context.getResources().getDimensionPixelOffset(
							R.dimen.cardetail_gui_3_width),
					context.getResources().getDimensionPixelOffset(
							R.dimen.cardetail_gui_3_height), };
			int[] height = new int[] {
					context.getResources().getDisplayMetrics().widthPixels,
					context.getResources().getDisplayMetrics().heightPixels };
			// iv4 is added first because later FrameLayout children draw on top, which keeps the
			// three hint images above this full-screen backdrop.
			addGuideImage(context, iv4, height, new int[] { 0, 0 });
			addGuideImage(context, iv1, havaSize1, space[0]);
			addGuideImage(context, iv2, havaSize2, space[1]);
			addGuideImage(context, iv3, havaSize3, space[2]);
			iv2.setVisibility(View.GONE);
			iv3.setVisibility(View.GONE);

			// 2.添加点击事件
			iv1.setOnClickListener(new ShowThenHideListener(iv2, iv1));
			iv2.setOnClickListener(new HideThenShowListener(iv2, iv3));
			iv3.setOnClickListener(new HideBothListener(iv3, iv4));
			iv4.setOnClickListener(new GuideSequenceListener(iv1, iv2, iv3, iv4));

		}

	}

	public static void showGuideIfNeeded(Context context) {
		prefs = context
				.getSharedPreferences("SETTING_Infos", Context.MODE_PRIVATE);
		// Only Main and CarDetail have guides here; for any other context the method just loads
		// the preferences.
		if (context instanceof Main) {
			if (!prefs.getBoolean("main_guide", false)) {
				GuideHelper.showMainGuide((Activity) context);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("main_guide", true);
				// The flag is committed right after the guide is added, so it stays set even if
				// the user leaves before dismissing the guide.
				editor.commit();
			}
		} else if (context instanceof CarDetail) {
			if (!prefs.getBoolean("car_detail", false)) {
				// This path uses the full-screen overlay chain, while showGuideIfNeededWithOffsets
				// shows the positioned images; both use the car_detail flag, so whichever runs
				// first suppresses the other.
				GuideHelper.showCarDetailOverlay((Activity) context);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("car_detail", true);
				editor.commit();
			}
		}
	}

	public static void showGuideIfNeededWithOffsets(Context context,
			int[][] offsets) {
		prefs = context
				.getSharedPreferences("SETTING_Infos", Context.MODE_PRIVATE);
		if (context instanceof Main) {
			if (!prefs.getBoolean("main_guide", false)) {
				GuideHelper.showMainGuide((Activity) context);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("main_guide", true);
				editor.commit();
			}
		} else if (context instanceof CarDetail) {
			if (!prefs.getBoolean("car_detail", false)) {
				GuideHelper.showCarDetailGuide((Activity) context, offsets);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("car_detail", true);
				editor.commit();
			}
		}
	}

	public static void showCircleGuideIfNeeded(Fragment fragment) {
		// getActivity() is dereferenced directly, so the fragment must be attached when this runs.
		prefs = fragment.getActivity().getSharedPreferences(
				"SETTING_Infos", Context.MODE_PRIVATE);
		if (fragment instanceof CircleFragment) {
			if (!prefs.getBoolean("circle_guide", false)) {
				GuideHelper.showTransmitBuyGuide(fragment
						.getActivity());
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("circle_guide", true);
				editor.commit();
			}
		}
	}

	public static void showCarDetailOverlay(Activity context) {
		View root = context.getWindow().getDecorView();
		Rect rect = new Rect();
		root.getWindowVisibleDisplayFrame(rect);
		FrameLayout layout = (FrameLayout) root;
		
		// 添加引导页
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		
		int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		// A display height of exactly 1800 pixels takes the top margin from the uiMargin
		// dimension; every other height uses rect.top.
		if(screenHeight == 1800){
			lp.topMargin = (int)context.getResources().getDimension(R.dimen.uiMargin);
		}else{
			lp.topMargin = rect.top;
		}
		ImageView one = new ImageView(context);
		one.setBackgroundResource(R.drawable.bg_cardetail_look);
		layout.addView(one, lp);
		
		// 设置点击事件
		one.setOnClickListener(new CarDetailVoiceGuideListener(layout, context, lp));
	}

	public static void showTransmitBuyGuide(Activity context) {
		View root = context.getWindow().getDecorView();
		Rect rect = new Rect();
		root.getWindowVisibleDisplayFrame(rect);
		FrameLayout layout = (FrameLayout) root;
		
		// 添加引导页
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		lp.topMargin = rect.top;
		ImageView one = new ImageView(context);
		one.setBackgroundResource(R.drawable.bg_main_guide_transmit_buy);
		layout.addView(one, lp);
		
		// 设置点击事件
		one.setOnClickListener(new GuideDismissListener(layout));
	}

}
