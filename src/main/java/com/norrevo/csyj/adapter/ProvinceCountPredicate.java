/*
 * Matches a province item whose letter equals the ProvinceExpandableAdapter group letter at
 * groupPosition, and getChildrenCount counts these matches. The group letter is looked up on each
 * evaluation, and a non-SortItem argument fails the cast.
 */
package com.norrevo.csyj.adapter;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import org.apache.commons.collections.Predicate;

class ProvinceCountPredicate implements Predicate {
    final ProvinceExpandableAdapter adapter;
    final int groupPosition;

    ProvinceCountPredicate(final ProvinceExpandableAdapter adapter,
                           final int groupPosition) {
        super();
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public boolean evaluate(Object arg0) {
        SortItem item = (SortItem) arg0;
        return this.adapter.groups.get(this.groupPosition).equals(item.getLetter());
    }

}
