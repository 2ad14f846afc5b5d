/*
 * Replaces WaitVerificationColleague's pending list with the server's parsed list. The adapter's
 * items are cleared, refilled and redrawn, so each load shows only the latest entries.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.set.ColleagueWaitVerification;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class ColleagueVerificationListCallback extends BaseJsonListener<ColleagueWaitVerification> {
    final WaitVerificationColleague colleague;

    ColleagueVerificationListCallback(final WaitVerificationColleague colleague,
                           Context context){
        super(context);
        this.colleague = colleague;
    }

    @Override
    public void onListParsed(List<ColleagueWaitVerification> object) {
        super.onListParsed(object);
        // Clearing first keeps a repeated load from duplicating rows.
        colleague.colleagueAdapter.getItems().clear();
        colleague.colleagueAdapter.addItems(object);
        colleague.colleagueAdapter.notifyDataSetChanged();
    }
}
