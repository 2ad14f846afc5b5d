/*
 * Matches a SortItem whose letter equals the entry at groupPosition in BrandExpandableAdapter's
 * groupLetters; the entry is read on every evaluation, so it tracks the adapter's current letters.
 */
package com.norrevo.csyj.adapter;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import org.apache.commons.collections.Predicate;

class LetterMatchPredicate implements Predicate {
	final BrandExpandableAdapter adapter;
	final int groupPosition;

	LetterMatchPredicate(final BrandExpandableAdapter adapter, final int groupPosition) {
		super();
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}

	@Override
	public boolean evaluate(Object arg0) {
		final SortItem item = (SortItem) arg0;
		return this.adapter.groupLetters.get(this.groupPosition).equals(item.getLetter());
	}
}
