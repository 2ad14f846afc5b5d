/*
 * Matches a SortItem whose letter equals the SortExpandableAdapter group letter at groupPosition;
 * getChildrenCount counts these. The letter is read on each evaluation, so it follows the
 * adapter's current groups.
 */
package com.norrevo.csyj.adapter;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import org.apache.commons.collections.Predicate;

class LetterCountPredicate implements Predicate {
	final SortExpandableAdapter adapter;
	final int groupPosition;//指定当前操作的组的索引

	LetterCountPredicate(final SortExpandableAdapter adapter, final int groupPosition) {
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
