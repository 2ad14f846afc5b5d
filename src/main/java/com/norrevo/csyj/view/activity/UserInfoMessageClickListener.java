/*
 * Click handler that calls UserInfoActivity.onItemClick2 with item 6. The invite button shares
 * this dispatcher with item 2.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class UserInfoMessageClickListener implements View.OnClickListener{
    final UserInfoActivity activity;

    UserInfoMessageClickListener(final UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onItemClick2(6);
    }
}
