/*
 * Sends the typed comment. It hides the keyboard and input row and restores the call bar, then
 * posts the text as a comment or reply through the fragment, with the target id and name given at
 * construction.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击发表评论
 */
class SendCommentClickListener implements View.OnClickListener {

    final CarDetailFragment owner;
    final InputMethodManager manager;
    final String replyName;
    final String targetId;

    SendCommentClickListener(CarDetailFragment carDetailFragment, InputMethodManager inputMethodManager, String s, String s1) {
        this.owner = carDetailFragment;
        this.manager = inputMethodManager;
        this.replyName = s;
        this.targetId = s1;
    }

    @Override
    public void onClick(View v) {
        manager.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
        owner.inputLayout.setVisibility(View.GONE);
        owner.callPhoneLayout
                .setVisibility(View.VISIBLE);
        try {
            String content = owner.inputEdit.getText().toString();
            String preTarget = "@"
                    + replyName + "：";
            // The reply prefix is cut off by its length from the start, e.g. "@abc：hi" with name
            // abc posts "hi"; since only contains is checked, the prefix must sit at the start.
            if (content.contains(preTarget)) {
                owner.postComment(targetId,
                        replyName,
                        content.substring(preTarget.length()));
            } else
                // 评论
                owner.postComment(targetId,
                        replyName, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
