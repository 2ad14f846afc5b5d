/*
 * Loads the ad list for Main without a progress dialog. When at least one ad comes back, it opens
 * the WecomeAds screen with the whole list passed as the "ads" extra.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.entity.AdsModel;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.io.Serializable;
import java.util.List;

class AdsLoadListener extends BaseJsonListener<AdsModel>
{

    final Main mainActivity;

    AdsLoadListener(Main main, Context context)
    {
        super(context);
        mainActivity = main;
    }

    @Override
    public boolean shouldShowDialog()
    {
        return false;
    }

    @Override
    public void onListParsed(List<AdsModel> list)
    {
        super.onListParsed(list);
        try
        {
            // An empty list opens nothing. A null list, or a list type that is not Serializable,
            // throws inside the try and is only logged.
            if (list.size() > 0)
            {
                Intent intent = new Intent(mainActivity, WecomeAds.class);
                intent.putExtra("ads", (Serializable)list);
                mainActivity.startActivity(intent);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
