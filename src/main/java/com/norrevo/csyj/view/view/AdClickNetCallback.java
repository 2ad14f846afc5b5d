/*
 * Network callback for an ad-click report. It overrides only shouldShowDialog, returning false so
 * the report runs without a loading dialog.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class AdClickNetCallback extends BaseJsonListener {

    private final AdClickListener clickListener;

    AdClickNetCallback(AdClickListener clickListener, Context context) {

        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public boolean shouldShowDialog() {

        return false;
    }
}
