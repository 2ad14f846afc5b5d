/*
 * Click handler that only shows a toast, through the owning CarDetailFragment, saying the user
 * cannot forward a car they have already forwarded.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

class ForwardWarnListener implements View.OnClickListener {
    final CarDetailFragment owner;

    ForwardWarnListener(CarDetailFragment paramCarDetailFragment) {
        this.owner = paramCarDetailFragment;
    }

    @Override
    public void onClick(View v) {
        owner.showToast("您不能转发您已经转发过的车！");
    }
}
