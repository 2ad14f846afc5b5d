/*
 * Forwards a click on the form's OK button to the package-private submit of
 * PublishCarAttributesFragment.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final PublishCarAttributesFragment fragment;

    SubmitClickListener(PublishCarAttributesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }

}
