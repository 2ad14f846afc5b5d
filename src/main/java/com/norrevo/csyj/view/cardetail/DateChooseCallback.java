/*
 * Shows the chosen year and month through the normal_time string and records them in the form
 * under licenseYear and licenseMath.
 */
package com.norrevo.csyj.view.cardetail;

import com.example.zhihuangtongerqi.R;
import com.norrevo.csyj.view.widget.common.DateSelectListener;

class DateChooseCallback implements DateSelectListener {
	final PublishCarFragment fragment;
	
	DateChooseCallback(PublishCarFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onDateSelected(String year, String month) {
		// Year is passed first and month second as the format arguments.
		fragment.dateText.setText(fragment.getString(R.string.normal_time,
				new Object[] { year, month }));
		fragment.formParams.put("licenseMath", month);
		fragment.formParams.put("licenseYear", year);
	}

}
