/*
 * Orders price entries by their price strings parsed as floats, ascending; a price that is not a
 * number makes the comparison throw NumberFormatException.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawtask;

import com.norrevo.csyj.view.view.reportprice.ReportPriceUnitModel;

import java.util.Comparator;

class ReportPriceComparator implements Comparator<ReportPriceUnitModel> {
	@Override
	public int compare(ReportPriceUnitModel lhs, ReportPriceUnitModel rhs) {
		return Float.valueOf(lhs.getPrice()).compareTo(Float.valueOf(rhs.getPrice()));
	}
}
