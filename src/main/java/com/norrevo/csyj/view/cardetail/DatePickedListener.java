/*
 * Handles a date picked in the attributes form. It shows the date through the normal_time string
 * and stores year and month, joined with no separator, as licence_date in the fragment's params.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.view.widget.common.DateSelectListener;
import com.example.zhihuangtongerqi.R;

class DatePickedListener implements DateSelectListener {

	final PublishCarAttributesFragment fragment;

	DatePickedListener(PublishCarAttributesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateSelected(String year, String month) {
		fragment.dateText.setText(fragment.getString(R.string.normal_time, year, month));
		fragment.params.put("licence_date", year+month);
	}

}
