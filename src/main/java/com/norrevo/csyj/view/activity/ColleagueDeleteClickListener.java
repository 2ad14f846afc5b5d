/*
 * Delete-icon handler for one colleague row. It passes that row's UserColleague to
 * removeColleague, reaching the activity through the adapter's activity field.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.entity.UserColleague;

class ColleagueDeleteClickListener implements View.OnClickListener{
    final UserColleague colleague;
    final ColleagueAdapter adapter;

    ColleagueDeleteClickListener(final ColleagueAdapter adapter, final UserColleague colleague){
        this.adapter = adapter;
        this.colleague = colleague;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.removeColleague(this.colleague);
    }
}
