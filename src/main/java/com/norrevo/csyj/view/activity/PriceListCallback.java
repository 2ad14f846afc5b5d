/*
 * Parses the price-range list for PriceSetting and builds its multi-select grid: three columns,
 * with labels, preselected indexes and the select listener all supplied by the activity. The
 * parsed items are copied into priceItems, and their subscribed range ids into selectedIds and
 * previousIds.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.view.SingleChoiceOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

class PriceListCallback extends BaseJsonListener
{

    final PriceSetting priceSettingActivity;

    PriceListCallback(PriceSetting pricesetting, Context context)
    {
        super(context);
        priceSettingActivity = pricesetting;
    }

    @Override
    public void onDataString(String json)
    {
        try
        {
            List list = (List)(new Gson()).fromJson(json, (new PriceItemTypeToken(this)).getType());
            priceSettingActivity.singleButtons.applyConfig((new SingleChoiceOptions()).setColumns(3).setItems(priceSettingActivity.getPriceLabels(list)).setDefaults(priceSettingActivity.getSubscribedIndexes(list)).setMultiSelect(true).setListener(priceSettingActivity.createPriceSelectListener()));
            // priceItems must hold the list before taps arrive, since the grid listener indexes
            // into it by row and column.
            priceSettingActivity.priceItems.addAll(list);
            // selectedIds and previousIds start with the same subscribed ids. After that, only
            // selectedIds changes as cells are tapped.
            priceSettingActivity.selectedIds.addAll(priceSettingActivity.getSubscribedRangeIds(list));
            priceSettingActivity.previousIds.addAll(priceSettingActivity.getSubscribedRangeIds(list));
            priceSettingActivity.singleButtons.buildLayout();
        }
        catch (JsonSyntaxException jsonsyntaxexception)
        {
            jsonsyntaxexception.printStackTrace();
        }
    }
}
