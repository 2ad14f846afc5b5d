/*
 * Selects SortItems whose letter equals the SortExpandableAdapter group letter at groupPosition;
 * getChild filters the item list with it and then indexes the matches, which keep list order.
 */
package com.norrevo.csyj.adapter;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import org.apache.commons.collections.Predicate;

class LetterSelectPredicate implements Predicate {
	final SortExpandableAdapter adapter;
	final int groupPosition;

	LetterSelectPredicate(final SortExpandableAdapter adapter, final int groupPosition) {
		super();
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}

	@Override
	public boolean evaluate(Object arg0) {
		final SortItem item = (SortItem) arg0;
		return ((String) this.adapter.groups.get(this.groupPosition)).equals(item.getLetter());
	}
}
