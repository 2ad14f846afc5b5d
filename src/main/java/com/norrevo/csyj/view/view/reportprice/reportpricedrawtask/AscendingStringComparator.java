/*
 * Sorts strings in ascending natural order by delegating directly to String.compareTo, so
 * comparison is lexicographic by UTF-16 code unit.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawtask;

import java.util.Comparator;

/* 排序字符串 正序 */
class AscendingStringComparator implements Comparator<String> {
	@Override
	public int compare(String lhs, String rhs) {
		return lhs.compareTo(rhs);
	}
}
