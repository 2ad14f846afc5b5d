/*
 * Comparator that EmissionResponseHandler passes to Collections.sort for the emission items.
 */
package com.norrevo.csyj.view.view;

import com.norrevo.csyj.entity.MenuItem;

import java.util.Comparator;

// Orders menu items by numeric id, highest first
class MenuItemIdComparator implements Comparator<MenuItem> {
    final EmissionResponseHandler owner;

    MenuItemIdComparator(EmissionResponseHandler handler) {
        owner = handler;
    }

    /**
     * Swapping the arguments reverses natural order: ids 3 and 5 give 5.compareTo(3), which is
     * positive, so 5 sorts before 3.
     */
    public int compareById(MenuItem arg0, MenuItem arg1) {
        return Integer.valueOf(arg1.getId()).compareTo(Integer.valueOf(arg0.getId()));
    }

    @Override
    public int compare(MenuItem arg0, MenuItem arg1) {
        return compareById(arg0, arg1);
    }
}
