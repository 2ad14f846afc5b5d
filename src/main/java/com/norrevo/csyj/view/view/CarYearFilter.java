/*
 * Filters cars by licence year using two controls built when the layout finishes inflating: a
 * range bar from minYear to the current year, and a three-column single-choice button grid. The
 * grid labels are 不限 followed by eight years counting down from maxYear. setYearSelect maps a grid
 * row and column to a label and sets minLicenceYear and maxLicenceYear, which getParam_2 puts into
 * the request map. The button listener and the range bar listener each receive this view.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.norrevo.csyj.view.widget.filter.ExpandableTabItem;
import com.ex.widget.rangebar.RangeSelectorBar;
import com.example.zhihuangtongerqi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CarYearFilter extends RelativeLayout implements ExpandableTabItem {

	/**
	 * Both bounds are static, so the current year that onFinishInflate writes into maxYear is
	 * shared by every instance.
	 */
	static int minYear = 2000;
	static int maxYear = 2014;
	
	SingleButtons yearButtons;
	List<String> yearLabels;
	
	private Map<String, String> yearParams = new HashMap<String, String>();
	
	private RangeSelectorBar<Integer> yearRangeBar;
	
	/**
	 * These defaults match the 不限 choice that reset restores.
	 */
	String maxLicenceYear = "infinite";
	String minLicenceYear = "2000";
	
	public CarYearFilter(Context context) {
		super(context);
	}

	public CarYearFilter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CarYearFilter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void initYearButtons() {
		yearLabels = new ArrayList<String>();
		
		yearLabels.add("不限");
		// Eight years plus 不限 give nine labels, which fill three rows of three; the newest year
		// sits at index 1.
		for (int i=0; i<8; i++) {
			yearLabels.add(String.valueOf(maxYear - i));
		}
				
		yearButtons.applyConfig(new SingleChoiceOptions()
				.setItems(yearLabels.toArray(new String[yearLabels.size()]))
				.setColumns(3)
				.setListener(new YearFilterClickListener(this))
				);
		
		yearButtons.buildLayout();
	}
	
	//重置年份选择
	public void reset()
	{
		this.maxLicenceYear = "infinite";
		this.minLicenceYear = "2000";
		this.setYearSelect(new int[]{0,0});
	}
	
	@Override
	public void collapse() {
	
	}

	@Override
	public void expand() {
		
	}

	public Object getParam() {
		return getParam_2();
	}

	public Map<String, ? extends Object> getParam_2() {
		// The same map is refilled and returned on each call, so an earlier returned reference
		// also shows later values.
		yearParams.put("min_licence_year", minLicenceYear);
		yearParams.put("max_licence_year", maxLicenceYear);
		return yearParams;
	}

	public int[] getSingleButtonsSelectLocation() {
		// Before inflation there are no buttons, and {0,0}, the 不限 position, is reported.
		if(yearButtons != null)
		return yearButtons.getSelectLocation();
		else
		return new int[] {0,0};	
	}
	
	@Override
	protected void onFinishInflate() {
		
		long systemTime = System.currentTimeMillis();
		String strDate = new SimpleDateFormat("yyyy").format(new Date(systemTime));
	    // The year is parsed only if the formatted string is all digits; otherwise maxYear keeps
	    // its previous value.
	    if(Pattern.matches("[0-9]*",strDate))
	    {
	    	maxYear = Integer.valueOf(strDate);
	    }
		
		yearRangeBar = new RangeSelectorBar<Integer>(minYear, maxYear, getContext());
		yearRangeBar.setSelectedMinValue(minYear);
		yearRangeBar.setSelectedMaxValue(maxYear);
		yearRangeBar.setShowUnit("年");
		yearRangeBar.setMaxValueString("今年");
		yearRangeBar.setOnRangeSeekBarChangeListener(new YearRangeChangeListener(this));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		FrameLayout froupLayout = (FrameLayout)findViewById(R.id.vfc_fram_froup);
		froupLayout.addView(yearRangeBar, params);
		
		yearButtons = (SingleButtons) findViewById(R.id.vfm_singlebtn_souretype2);
		// The labels are built after maxYear is updated, so they count down from the current year.
		initYearButtons();
		super.onFinishInflate();
	}
	
	public void setYearSelect(int[] location) {
		try{
			if(yearButtons != null)
			{
			yearButtons.setViewSelect(location);
			}
			if(yearLabels != null)
			{
				Log.e("dev...log...setYearSelect", location[0] +" "+ location[1] +" "+  yearLabels.size());
				// The index is row*3+column, matching the three columns; for example, {1,2} gives
				// index 5, the year maxYear-4. An index past the labels leaves both licence years
				// unchanged.
				if((location[0]*3+location[1]) < yearLabels.size())
				{
				  String label = yearLabels.get(location[0]*3+location[1]);
				  // A specific year sets both bounds to that year, while 不限 sets the maximum to
				  // infinite and the minimum back to 2000.
				  maxLicenceYear = label.equals("不限") ? "infinite" : label;
				  if(maxLicenceYear.equals("infinite"))
				  {
					  minLicenceYear = String.valueOf(2000);
				  }else
				  {
				   minLicenceYear = maxLicenceYear;
				  }
				}
			}
		}catch(Exception e)
		{
			// Any exception, for example from a location array shorter than two, is printed, and
			// the licence years keep their previous values.
			e.printStackTrace();
		}
	}
	
}
