/*
 * Item click listener whose handler does nothing, so the car list rows it is attached to do not
 * respond to taps.
 */
package com.norrevo.csyj.view.view;

import android.view.View;
import android.widget.AdapterView;

class NoopItemClickListener implements AdapterView.OnItemClickListener {

    private final MainCarList list;

    NoopItemClickListener(MainCarList list) {

        this.list = list;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
