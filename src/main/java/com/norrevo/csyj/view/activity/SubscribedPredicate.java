/*
 * Predicate used when counting subscribed cities: it matches items flagged "1" but leaves out the
 * all-cities row, which has the letter "#".
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import org.apache.commons.collections.Predicate;

class SubscribedPredicate
	implements Predicate
{

	final CitySelectListener parent;

	public boolean evaluate(Object object)
	{
		SortItem item = (SortItem)object;
		return !"#".equals(item.getLetter()) && "1".equals(item.getIs_subscribed());
	}

	SubscribedPredicate(CitySelectListener cityselectlistener)
	{
		
		super();
		parent = cityselectlistener;
	}
}
