/*
 * Forwards a tap on the delete bar to the owning fragment, which switches the car list into
 * multi-select edit mode.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

/**
 * 进入编辑状态监听事件
 */
class EnterEditListener implements View.OnClickListener {
    //所属Fragment
    private final MyPublishFragment2 fragment;

    EnterEditListener(MyPublishFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.enterEditMode();
    }
}
