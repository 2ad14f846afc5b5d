/*
 * Closes the comment input when the user touches outside it. It hides the keyboard, clears the
 * text, hides the input row and brings back the call bar.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 触摸屏幕，隐藏输入框监听器
 */
class HideInputOnTouchListener implements View.OnTouchListener {

    final CarDetailFragment owner;

    HideInputOnTouchListener(CarDetailFragment carDetailFragment) {
        this.owner = carDetailFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (owner.inputLayout.isShown()) {
            Rect inFrame = new Rect();
            owner.inputLayout.getHitRect(inFrame);
            // The touch point is checked against the input's hit rectangle, which is in its
            // parent's coordinates, so the touched view must share that coordinate space.
            if (!inFrame.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                InputMethodManager imm = (InputMethodManager) owner.inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                owner.inputEdit.setText("");
                owner.inputLayout.setVisibility(View.GONE);
                owner.callPhoneLayout.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the event unconsumed, so the touched view still receives it.
        return false;
    }
}
