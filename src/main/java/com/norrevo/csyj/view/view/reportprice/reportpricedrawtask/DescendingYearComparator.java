/*
 * Gives the same descending string order; drawRoundPic uses it on license years so they line up
 * with the bottom labels sorted by DescendingStringComparator.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawtask;

import java.util.Comparator;

/* 排序字符串 倒序 */
class DescendingYearComparator implements Comparator<String> {
	@Override
	public int compare(String lhs, String rhs) {
		return rhs.compareTo(lhs);
	}
}
