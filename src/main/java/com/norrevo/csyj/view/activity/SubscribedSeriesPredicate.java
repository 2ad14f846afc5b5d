/*
 * Lets CollectionUtils.countMatches count rows of a series list by casting each element to
 * SortItem and testing its letter and subscription flag.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import org.apache.commons.collections.Predicate;

/**
 * Matches subscribed series, skipping the "#" row.
 */
class SubscribedSeriesPredicate implements Predicate {
    SubscribedSeriesPredicate(SeriesSubscribeListener carSeriesListActivity) {
        this.carSeriesListActivity = carSeriesListActivity;
    }

    @Override
    public boolean evaluate(Object o) {
        // An element that is not a SortItem makes this cast throw ClassCastException.
        SortItem item = (SortItem) o;
        return !"#".equals(item.getLetter()) && "1".equals(item.getIs_subscribed());
    }

    final SeriesSubscribeListener carSeriesListActivity;
}
