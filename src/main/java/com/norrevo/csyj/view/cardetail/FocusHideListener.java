/*
 * When the attached view gains focus, hides the second child of PublishCarFragment's desLayout,
 * which must be a TextView. Losing focus leaves that child hidden.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;
import android.widget.TextView;

class FocusHideListener implements View.OnFocusChangeListener {

    final PublishCarFragment fragment;

    FocusHideListener(PublishCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TextView des = (TextView) fragment.desLayout.getChildAt(1);
            des.setVisibility(View.GONE);
        }
    }

}
