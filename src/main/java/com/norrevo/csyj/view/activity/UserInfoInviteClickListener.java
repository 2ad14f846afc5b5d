/*
 * Click handler that calls UserInfoActivity.onItemClick2 with item 2. UserInfoMessageClickListener
 * uses the same dispatcher with 6.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class UserInfoInviteClickListener implements View.OnClickListener{
    final UserInfoActivity activity;

    UserInfoInviteClickListener(final UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onItemClick2(2);
    }
}
