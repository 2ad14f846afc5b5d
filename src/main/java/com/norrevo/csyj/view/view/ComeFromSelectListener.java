/*
 * Maps the chosen child item to the publisher_type filter in the owner's params.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

class ComeFromSelectListener extends FilterSelectCallback{
    final FindCar_Top_Navigation_ComeFrom owner;

    ComeFromSelectListener(FindCar_Top_Navigation_ComeFrom view) {
        owner = view;
    }

    @Override
    public void onSelect(View view, int groupItemPosition, int childItemPosition) {
        // Positions 0, 1 and 2 store p, c and friend; any other position leaves the earlier value
        // in params.
        switch (childItemPosition) {
            case 0:
                owner.params.put("publisher_type", "p");
                break;
            case 1:
                owner.params.put("publisher_type", "c");
                break;
            case 2:
                owner.params.put("publisher_type", "friend");
                break;
        }
    }
}
