/*
 * Maps the chosen column of the freshness row to the fresh_order parameter on the filter view. The
 * row is ignored, and columns other than 0 to 2 leave the parameter unchanged.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

class FreshOrderFilter extends FilterSelectCallback {

    private final OtherFilterView view;

    FreshOrderFilter(OtherFilterView view) {

        this.view = view;
    }

    @Override
    public void onSelect(View listItem, int row, int column) {

        if (column == 0) {
            view.params.put("fresh_order", "just_published_and_price_changed");
        }
        else if (column == 1) {
            view.params.put("fresh_order", "er");
        }
        else if (column == 2) {
            view.params.put("fresh_order", "price_changed");
        }
    }
}
