/*
 * Resets one BindWebsiteView row after the server's reply. The button reads 绑定 (bind) again, the
 * inputs are cleared and made editable, and both checking indicators are hidden. The matching
 * websiteInfos entry gets status "1".
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.view.bindwebsite.BindWebsiteView;

class BindWebsitesCallback2 extends BaseJsonListener {
    final BindWebsitesActivity activity;
    final BindWebsiteView view;
    final int position;

    BindWebsitesCallback2(final BindWebsitesActivity activity,
                          Context context,
                          BindWebsiteView view,
                          int position){
        super(context);
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onDataString(String dataStr) {
        super.onDataString(dataStr);
        this.view.setBindButtonText("绑定");
        this.view.setEditEnable(true);
        this.view.clearInputs();
        // position must index the websiteInfos entry this view shows; an out-of-range value throws
        // here, after the view has already been reset.
        this.activity.websiteInfos.get(this.position).setStatus("1");
        this.view.hideChecking();
        this.view.hideChecked();
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
