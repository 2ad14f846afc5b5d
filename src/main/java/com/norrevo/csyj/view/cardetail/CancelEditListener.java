/*
 * Forwards a tap on the cancel button to the owning fragment, which leaves edit mode and clears
 * every row's selection.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

/**
 * 取消编辑状态的事件
 */
class CancelEditListener implements View.OnClickListener {
    //所属Fragment
    private final MyPublishFragment2 fragment;

    CancelEditListener(MyPublishFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.exitEditMode();
    }
}
