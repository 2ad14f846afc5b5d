/*
 * When PublishBuyInfo's description field gains focus, clears its hint and sets a fixed gravity.
 * Losing focus changes nothing, so the hint is not restored.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class FocusHintListener
    implements android.view.View.OnFocusChangeListener
{

    final PublishBuyInfo publishBuyInfoActivity;

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            publishBuyInfoActivity.otherDesEdit.setHint("");
            publishBuyInfoActivity.otherDesEdit.setGravity(51);
        }
    }

    FocusHintListener(PublishBuyInfo publishbuyinfo)
    {
        publishBuyInfoActivity = publishbuyinfo;
    }
}
