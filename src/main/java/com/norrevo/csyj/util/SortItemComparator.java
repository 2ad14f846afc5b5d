/*
 * Orders SortItem objects by letter: "@" comes before every other letter, "#" comes after all
 * others, and the rest follow String.compareTo; e.g. "@" against "A" gives -1.
 */
package com.norrevo.csyj.util;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import java.util.Comparator;

public class SortItemComparator implements Comparator<SortItem> {

	public int compareItems(SortItem o1, SortItem o2) {
		if (o1.getLetter().equals(o2.getLetter())) {
			return 0;
		} else if (o1.getLetter().equals("@") || o2.getLetter().equals("#")) {
			return -1;
		} else if (o1.getLetter().equals("#") || o2.getLetter().equals("@")) {
			return 1;
		} else {
			return o1.getLetter().compareTo(o2.getLetter());
		}
	}

	@Override
	public int compare(SortItem o1, SortItem o2) {
		return compareItems(o1, o2);
	}

}
