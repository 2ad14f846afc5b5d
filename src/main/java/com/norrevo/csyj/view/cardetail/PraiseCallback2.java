/*
 * After a successful praise request, shows a toast and updates DynamicListFragment's current
 * dynamicInfo locally: it is marked praised and the current user, built from the owner's userName
 * and userId, is added to its praise list. The adapter is then refreshed so the change shows
 * without fetching the data again.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.entity.dynamic.DynamicPraiseInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.ArrayList;

class PraiseCallback2 extends BaseJsonListener {
    final DynamicListFragment owner;

    PraiseCallback2(DynamicListFragment owner, Context c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public void onDataString(String resData) {

        Toast.makeText(owner.getActivity(), "赞成功!", Toast.LENGTH_SHORT).show();
        DynamicPraiseInfo praiseInfo = new DynamicPraiseInfo();
        praiseInfo.setFriend_name(owner.userName);
        praiseInfo.setFriend_id(owner.userId);
        owner.dynamicInfo.getDetail().setIs_praised("1");

        // The server data may have no praise list, so one is created before the user is added.
        if (owner.dynamicInfo.getDetail().getPraise_friends() == null) {
            owner.dynamicInfo.getDetail().setPraise_friends(new ArrayList<DynamicPraiseInfo>());
        }

        owner.dynamicInfo.getDetail().getPraise_friends().add(praiseInfo);
        owner.adapter.refresh();
    }


}
