/*
 * Maps the chosen sort option to the fresh_order parameter in the owner's params.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

class SortSelectListener extends FilterSelectCallback {
    final FindCar_Top_Navigation_Sort owner;

    SortSelectListener(FindCar_Top_Navigation_Sort view) {
        owner = view;
    }

    @Override
    public void onRangeSelect(View view, int groupItemPosition,
                              int childItemPosition, int swipeDistanceX, int swipeDistanceY) {
        // The switch reads the fifth argument: 0, 1 and 2 pick the three orders, and any other
        // value leaves fresh_order unchanged.
        switch (swipeDistanceY) {
            case 0:
                owner.params.put("fresh_order", "just_published_and_price_changed");
                break;
            case 1:
                //价格排序规则
                owner.params.put("fresh_order", "price_changed");
                break;
            case 2:
                //er排序规则
                owner.params.put("fresh_order", "er");
                break;
        }
    }
}
