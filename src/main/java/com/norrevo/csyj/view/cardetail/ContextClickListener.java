/*
 * Opens the publish-buy-info screen through Navigator.openPublishBuyInfo, using the
 * CircleFragment's activity as the context, whenever the attached view is clicked.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.view.View;

import com.norrevo.csyj.util.Navigator;

class ContextClickListener implements View.OnClickListener {

    final CircleFragment fragment;

    ContextClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.openPublishBuyInfo((Context) fragment.getActivity());
    }

}
