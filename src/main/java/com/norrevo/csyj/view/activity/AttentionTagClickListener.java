/*
 * Routes a tag operation on the AttentionSetting screen to its saveConfig method. Each item is
 * tagged with a type code chosen by the item's runtime class.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.CitysEntitysTemp;
import com.norrevo.csyj.entity.car.attribute.PriceItem;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.view.widget.tagview.OperationListener;

class AttentionTagClickListener
    implements OperationListener
{

    final AttentionSetting attentionSettingActivity;

    AttentionTagClickListener(AttentionSetting attentionsetting)
    {
        attentionSettingActivity = attentionsetting;
    }

    @Override
    public void onOperation(View view, SortItem sortitem)
    {
        // City items are saved with "8", brand items with "2" and price items with "4". Any other
        // SortItem subtype is ignored, so adding a new tag type needs a new branch here.
        if (sortitem instanceof CitysEntitysTemp)
            attentionSettingActivity.saveConfig(sortitem, "8");
        else
        if (sortitem instanceof BrandEntity)
            attentionSettingActivity.saveConfig(sortitem, "2");
        else
        if (sortitem instanceof PriceItem)
            attentionSettingActivity.saveConfig(sortitem, "4");
    }
}
