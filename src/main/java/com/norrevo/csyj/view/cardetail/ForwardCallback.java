/*
 * Shows a forward-succeeded toast on the owner's activity when the forward request returns data;
 * the response text itself is not read.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;

/**
 * 转发监听器
 */
class ForwardCallback extends BaseJsonListener {

    final CarDetailFragment owner;

    ForwardCallback(CarDetailFragment carDetailFragment, Context context) {
        super(context);
        this.owner = carDetailFragment;
    }

    @Override
    public void onDataString(String dataStr) {
        Toast.makeText(owner.getActivity(), "转发成功！", Toast.LENGTH_SHORT).show();
    }
}
