/*
 * Handles taps on the fragment's new-message banner: it hides the banner first, then opens the
 * push message list from the fragment's activity.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.norrevo.csyj.util.Navigator;

// 新消息布局点击监听类
class NewMsgClickListener implements View.OnClickListener {
    final DynamicListFragment fragment;

    NewMsgClickListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.newMsgLayout.setVisibility(View.GONE);
        Navigator.openDynamicPushMessageList(fragment.getActivity());
    }
}
