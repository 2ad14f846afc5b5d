/*
 * On a parsed colleague list, runs the base handling and then appends every entry to the
 * activity's adapter. It does not clear earlier items and does not itself call
 * notifyDataSetChanged.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.UserColleague;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class ColleagueListCallback2 extends BaseJsonListener<UserColleague> {
    final UpdateCorporateInformation activity;

    ColleagueListCallback2(final UpdateCorporateInformation activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onListParsed(List<UserColleague> object) {
        super.onListParsed(object);
        this.activity.colleagueAdapter.addItems(object);
    }
}
