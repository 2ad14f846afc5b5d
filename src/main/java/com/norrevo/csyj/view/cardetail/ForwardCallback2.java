/*
 * After a successful forward response, shows a success toast, logs the raw response under the tag
 * "sj", then has DynamicListFragment run addSelfToShareFriends.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;

class ForwardCallback2 extends BaseJsonListener {
    final DynamicListFragment owner;

    ForwardCallback2(DynamicListFragment owner, Context c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public void onDataString(String resData) {

        Toast.makeText(owner.getActivity(), "转发成功！", Toast.LENGTH_SHORT).show();
        Log.d("sj", "==============>>" + resData);
        owner.addSelfToShareFriends();
    }


}
