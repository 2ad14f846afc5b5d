/*
 * Commons Collections predicate that accepts a SortItem whose letter equals the group letter at
 * the given position in the brand adapter's groupLetters list.
 */
package com.norrevo.csyj.adapter;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import org.apache.commons.collections.Predicate;

class SortLetterPredicate implements Predicate {
	final int position;
	final BrandExpandableAdapter letterIndex;

	SortLetterPredicate(BrandExpandableAdapter letterIndex, int position) {
		this.letterIndex = letterIndex;
		this.position = position;
	}

	@Override
	public boolean evaluate(Object arg0) {
		// The cast requires every evaluated object to be a SortItem.
		SortItem sortItem = (SortItem) arg0;
		return this.letterIndex.groupLetters.get(this.position).equals(sortItem.getLetter());
	}
}
