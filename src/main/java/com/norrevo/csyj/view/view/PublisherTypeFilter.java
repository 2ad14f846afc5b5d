/*
 * Maps the chosen column of the publisher row to the publisher_type parameter: column 0 gives
 * care, 1 gives p and 2 gives c. The row is ignored, and other columns leave the parameter as it
 * was.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

class PublisherTypeFilter extends FilterSelectCallback {

    private final OtherFilterView view;

    PublisherTypeFilter(OtherFilterView view) {

        this.view = view;
    }

    @Override
    public void onSelect(View listItem, int row, int column) {

        if (column == 0) {
            view.params.put("publisher_type", "care");
        }
        else if (column == 1) {
            view.params.put("publisher_type", "p");
        }
        else if (column == 2) {
            view.params.put("publisher_type", "c");
        }
    }
}
