/*
 * Matches sort items whose letter equals the adapter's group letter at the stored position. That
 * letter is read again at each evaluation, and any object that is not a SortItem makes the cast
 * throw.
 */
package com.norrevo.csyj.adapter;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import org.apache.commons.collections.Predicate;

class LetterMatchPredicate2 implements Predicate {
	final ProvinceExpandableAdapter adapter;
	final int position;

	LetterMatchPredicate2(ProvinceExpandableAdapter adapter, int group) {
		this.adapter = adapter;
		this.position = group;
	}

	@Override
	public boolean evaluate(Object object) {
		SortItem item = (SortItem) object;
		String letter = adapter.groups.get(position);
		if (letter.equals(item.getLetter())) {
			return true;
		}
		return false;
	}

}
