/*
 * Handles messages for the car detail page. A what of 0 shows a loading dialog, 2 dismisses it,
 * and 1 swaps the chat layout for the invitation layout; other codes are ignored.
 */
package com.norrevo.csyj.view.cardetail;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norrevo.csyj.view.view.LoadingDialog;

/**
 * 数据加载结束监听器
 */
class LoadingHandler extends Handler {

    final CarDetailFragment owner;
    LoadingDialog loadingDialog;

    LoadingHandler(CarDetailFragment carDetailFragment) {
        this.owner = carDetailFragment;
        // The dialog is created at construction, so owner.getActivity() must be usable by then.
        loadingDialog = new LoadingDialog(owner.getActivity());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Both 0 and 2 act on the single dialog built in the constructor.
            case 0:
                loadingDialog.show();
                break;
            case 2:
                loadingDialog.dismiss();
                break;

            case 1:
                owner.chatLayout.setVisibility(View.GONE);
                owner.invitationLayout.setVisibility(View.VISIBLE);
                break;

        }
    }
}
