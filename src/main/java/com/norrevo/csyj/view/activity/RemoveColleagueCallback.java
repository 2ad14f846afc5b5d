/*
 * After the server confirms a delete, removes the captured UserColleague from the adapter's items
 * and redraws the list. Removal matches by equals. If no equal item is still present, the list
 * stays as it was.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.UserColleague;
import com.norrevo.csyj.util2.BaseJsonListener;

class RemoveColleagueCallback extends BaseJsonListener<Object> {
    final UserColleague colleague;
    final UpdateCorporateInformation activity;

    RemoveColleagueCallback(final UpdateCorporateInformation activity,
                            Context context, UserColleague colleague){
        super(context);
        this.activity = activity;
        this.colleague = colleague;

    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        this.activity.colleagueAdapter.getItems().remove(colleague);
        this.activity.colleagueAdapter.notifyDataSetChanged();
    }
}
