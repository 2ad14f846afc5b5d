/*
 * Keeps PriceSetting.selectedIds in step with the price grid. Each tapped cell adds or removes its
 * price range id according to the cell's selected state after the base handling.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.view.view.FilterSelectCallback;

class PriceGridSelectListener extends FilterSelectCallback
{

    final PriceSetting priceSettingActivity;

    @Override
    public void onRangeSelect(View view, int position, int columns, int row, int column)
    {
        super.onRangeSelect(view, position, columns, row, column);
        // Cells are numbered row by row. For example, with 3 columns, row 1 column 2 maps to
        // priceItems index 1*3+2 = 5.
        String s = priceSettingActivity.priceItems.get(row * columns + column).getPrice_range_id();
        if (view.isSelected())
            priceSettingActivity.selectedIds.add(s);
        else
            priceSettingActivity.selectedIds.remove(s);
    }

    PriceGridSelectListener(PriceSetting pricesetting)
    {
        super();
        priceSettingActivity = pricesetting;
    }
}
