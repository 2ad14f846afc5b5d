/*
 * Shows a bottom popup with two side-by-side wheels for picking a year and a month, and reports
 * the pair as strings. The constructor inflates the layout, fills both wheels, and wires the
 * confirm button and a dismiss-on-touch handler. Moving the year wheel calls updateMonths, so the
 * current year offers only months up to now. On confirm, ConfirmClickListener dismisses the popup
 * and hands getSelectedYear and getSelectedMonth to the DateSelectListener set through
 * setOnDateSelectListener.
 */
package com.norrevo.csyj.view.widget.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.view.widget.picker.OnMenuItemSelectedListener;
import com.norrevo.csyj.view.widget.picker.PickerView;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DatePickerPopup extends PopupWindow {
	private Context context;
	private LayoutInflater inflater;
	private LinearLayout rootView;
	private LinearLayout wheelLayout;
	DateSelectListener listener;
	
	TextView confirmButton;

	public DatePickerPopup(Context context) {
		this.context = context;
		if (inflater == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rootView = (LinearLayout) inflater.inflate(R.layout.widget_view_picker, null);
			wheelLayout = (LinearLayout) rootView.findViewById(R.id.widget_wheel_ll);
			this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
			this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
			this.setContentView(rootView);
			this.setFocusable(true);
			this.setAnimationStyle(R.style.AnimBottom);
			this.setBackgroundDrawable(new ColorDrawable(0x00000000));

			// Touches on the root above the confirm button dismiss the popup.
			rootView.setOnTouchListener(new DismissTouchListener(this));
			// The lists and wheel listeners declared below the constructor are field initializers,
			// so they already exist when initPickers runs here.
			initPickers(context);
		}
		confirmButton = (TextView) rootView.findViewById(R.id.wl_roundAngle_comform);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	private List<MenuItem> years = new ArrayList<MenuItem>();
	private List<MenuItem> months = new ArrayList<MenuItem>();
	private PickerView yearWheel;
	private PickerView monthWheel;

	private OnMenuItemSelectedListener yearListener = new YearWheelListener(this);

	private OnMenuItemSelectedListener monthListener = new MonthWheelListener(this);

	private void initPickers(Context context) {
		yearWheel = new PickerView(context);

		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		int nowYear = now.get(Calendar.YEAR);

		// Years run from 1990 through the current year inclusive. They are reversed below so the
		// newest year sits at index 0.
		for (int i = 1990; i <= nowYear; i++) {
			String str = String.valueOf(i);
			years.add(new MenuItem(str, str));
		}

		for (int i = 1; i <= 12; i++) {
			String str = String.valueOf(i);
			months.add(new MenuItem(str, str));
		}

		// Both wheels share these params: full width, 200 dp high and weight 1, so they split the
		// row evenly.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, 200));
		lp.weight = 1;
		yearWheel.setLayoutParams(lp);
		yearWheel.setOffset(2);
		Collections.reverse(years);
		yearWheel.setItems(years);
		yearWheel.setOnWheelViewListener(yearListener);
		wheelLayout.addView(yearWheel);

		monthWheel = new PickerView(context);
		monthWheel.setLayoutParams(lp);
		monthWheel.setOffset(2);
		monthWheel.setItems(months);
		// After the reverse, index 0 is the current year, so the full twelve-month list set just
		// above is replaced at once by months up to now.
		if (null != years && years.size() != 0)
			updateMonths(years.get(0));
		monthWheel.setOnWheelViewListener(monthListener);
		wheelLayout.addView(monthWheel);

	}

	/** 当前年份只显示到当前月份 */
	void updateMonths(MenuItem year) {
		// Rebuilds the month list on every call. Calendar.MONTH is zero-based, so in March (MONTH
		// 2) the loop yields "1" to "3". Any other year title gets all twelve months.
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		int nowYear = now.get(Calendar.YEAR);
		int nowMonth = now.get(Calendar.MONTH);
		if (year.getTitle().equals(String.valueOf(nowYear))) {
			List<MenuItem> currentMonths = new ArrayList<MenuItem>();
			for (int i = 0; i < nowMonth + 1; i++) {
				String str = String.valueOf(i + 1);
				currentMonths.add(new MenuItem(str, str));
			}
			monthWheel.setItems(currentMonths);
		} else {
			List<MenuItem> currentMonths = new ArrayList<MenuItem>();
			for (int i = 1; i <= 12; i++) {
				String str = String.valueOf(i);
				currentMonths.add(new MenuItem(str, str));
			}
			monthWheel.setItems(currentMonths);
		}
	}

	/**
	 * Reads the year wheel's title and falls back to the first, newest year when the title is
	 * null. Any exception, such as no selected item, leaves the result at "2000".
	 */
	public String getSelectedYear() {
		String selectedYear = "2000";
		try {
			selectedYear = yearWheel.getSeletedItem().getTitle() == null ? years.get(0).getTitle()
					: yearWheel.getSeletedItem().getTitle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return selectedYear;
	}

	public void setOnDateSelectListener(DateSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns "1" when the month title is null; unlike the year getter, it does not catch
	 * exceptions from the wheel.
	 */
	public String getSelectedMonth() {
		return monthWheel.getSeletedItem().getTitle() == null ? "1" : monthWheel.getSeletedItem().getTitle();
	}

}
