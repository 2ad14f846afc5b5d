/*
 * Sorts strings in descending order by swapping the operands of String.compareTo; for year strings
 * of equal length this puts the newest first.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawtask;

import java.util.Comparator;

/* 排序字符串 倒序 */
class DescendingStringComparator implements Comparator<String> {
	@Override
	public int compare(String lhs, String rhs) {
		return rhs.compareTo(lhs);
	}
}
