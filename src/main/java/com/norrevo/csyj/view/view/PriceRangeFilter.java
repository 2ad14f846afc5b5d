/*
 * Turns the label of a selected price button into the min_price and max_price parameters on the
 * filter view.
 */
package com.norrevo.csyj.view.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class PriceRangeFilter extends FilterSelectCallback {

    private final OtherFilterView view;

    PriceRangeFilter(OtherFilterView view) {

        this.view = view;
    }

    @Override
    public void onSelect(View selectedButton, int row, int colum) {

        // The button must be a ViewGroup whose first child is the TextView holding the label, or
        // these casts throw.
        ViewGroup group = (ViewGroup) selectedButton;
        TextView textView = (TextView) group.getChildAt(0);
        String text = textView.getText().toString();
        int index = text.indexOf("-");
        int indexOfWan = text.indexOf("万");

        String min = "";
        String max = "";

        // The top bucket has only a floor, so max is left empty.
        if (text.equals("300万以上")) {

            min = "300";
            max = "";
        }
        else if (index == -1 && indexOfWan != -1) {//没有区间 并且是万为单位
            min = "infinite";
            // A label like 5万 gives min infinite and max 5.
            max = text.equals("不限") ? "infinite" : text.substring(0, indexOfWan);
        }
        else {

            // Ranges split at the dash: 10-20万 gives min 10 and max 20, and 不限 sets both to
            // infinite. Any other label must contain both a dash and 万, or substring throws.
            min = text.equals("不限") ? "infinite"
                    : text.substring(0, index);
            max = text.equals("不限") ? "infinite"
                    : text.substring(index + 1, indexOfWan);
        }
        view.params.put("min_price", min);
        view.params.put("max_price", max);
    }
}
