/*
 * Completion handler for an add-colleague request. After the base success handling, it builds a
 * local UserColleague from the mobile number and nick name captured when the request was made. It
 * then appends that colleague to the activity's adapter and redraws the list, so the new row
 * appears without reloading from the server.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.UserColleague;
import com.norrevo.csyj.util2.BaseJsonListener;

class AddColleagueCallback extends BaseJsonListener<Object> {
    final String mobile;
    final String nickName;
    final UpdateCorporateInformation activity;

    AddColleagueCallback(final UpdateCorporateInformation activity,
                         Context context,
                         String mobile,
                         String nickName){
        super(context);
        this.activity = activity;
        this.mobile = mobile;
        this.nickName = nickName;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        // No head image URL is set here. ColleagueAdapter shows its fallback drawable whenever
        // that URL is empty.
        UserColleague colleague2 = new UserColleague();
        colleague2.setColleague_mobile(mobile);
        colleague2.setColleague_nick_name(nickName);

        this.activity.colleagueAdapter.addItem(colleague2);
        this.activity.colleagueAdapter.notifyDataSetChanged();
    }
}
