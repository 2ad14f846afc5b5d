/*
 * Commons Collections predicate that accepts a SortItem whose is_subscribed is "1". Writing
 * "1".equals(...) makes a null value count as not subscribed rather than throwing. Any
 * non-SortItem input throws ClassCastException.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import org.apache.commons.collections.Predicate;

class SubscribedSortPredicate implements Predicate {
	final BrandSetting brandSetting;

	SubscribedSortPredicate(final BrandSetting brandSetting){
		this.brandSetting = brandSetting;
	}

	@Override
	public boolean evaluate(final Object object) {
		return "1".equals(((SortItem) object).getIs_subscribed());
	}
}
