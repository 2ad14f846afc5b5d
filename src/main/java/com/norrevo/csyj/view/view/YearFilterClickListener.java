/*
 * Turns a tapped year cell into CarYearFilter's licence-year bounds, reading the label of the
 * cell's first child TextView.
 */
package com.norrevo.csyj.view.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class YearFilterClickListener extends FilterSelectCallback {

  final CarYearFilter yearFilter;

  YearFilterClickListener(CarYearFilter yearFilter) {
    this.yearFilter = yearFilter;
  }

  @Override
  public void onSelect(View view, int column, int index) {
    ViewGroup item = (ViewGroup) view;
    TextView tv = (TextView) item.getChildAt(0);
    String yearString = tv.getText().toString();
    // The "不限" label maps to a max of "infinite" with a min of "2000". Any other label, for
    // example "2015", sets both bounds to that year.
    yearFilter.maxLicenceYear = yearString.equals("不限") ? "infinite" : yearString;
    if(yearFilter.maxLicenceYear.equals("infinite")) {
      yearFilter.minLicenceYear = "2000";
    }
    else {
      yearFilter.minLicenceYear = yearFilter.maxLicenceYear;
    }
  }
}
