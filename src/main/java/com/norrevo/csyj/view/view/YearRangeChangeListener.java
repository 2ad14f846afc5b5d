/*
 * Converts RangeBar thumb values into CarYearFilter's licence-year strings. A left thumb at
 * CarYearFilter.minYear becomes "2000", and a right thumb at maxYear becomes "infinite". Other
 * positions become their numbers as text: left 2010 and right 2014 give "2010" and "2014" when
 * neither thumb is at an end.
 */
package com.norrevo.csyj.view.view;

import com.ex.widget.rangebar.OnRangeChangeListener;
import com.ex.widget.rangebar.RangeBar;

class YearRangeChangeListener implements OnRangeChangeListener<Integer> {

  final CarYearFilter yearFilter;

  YearRangeChangeListener(CarYearFilter yearFilter) {
    this.yearFilter = yearFilter;
  }

  @Override
  public void onRangeChanged(RangeBar<?> bar, Integer left, Integer right) {
    String leftString =
        (left.intValue() == CarYearFilter.minYear) ? "2000" : String.valueOf(left);
    String rightString =
        (right.intValue() == CarYearFilter.maxYear) ? "infinite"  : String.valueOf(right);
    yearFilter.minLicenceYear = leftString.equals("今年") ? CarYearFilter.maxYear+"" : leftString;
    yearFilter.maxLicenceYear = rightString.equals("今年") ? CarYearFilter.maxYear+"" : rightString;

  }
}
