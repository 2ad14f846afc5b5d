package com.norrevo.csyj.util2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * With a null view or callback, nothing happens and neither hook runs. onBefore runs before
     * showing and onAfter after.
     */
    public static void showSoftInputWithCallback(View view, SoftInputCallback callback) {
        if (view == null || callback == null) {
            return;
        }
        callback.onBefore();
        showSoftInput(view);
        callback.onAfter();
    }

    public static boolean showSoftInput(View view) {
        // The view is made focusable and focused first, since the input method attaches to the
        // focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
 
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
        // The returned value comes from this call, not from the toggle above.
        return imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInputWithCallback(View view, SoftInputCallback callback) {
        if (view == null || callback == null) {
            return;
        }
        callback.onBefore();
        hideSoftInput(view);
        callback.onAfter();
    }

    public static boolean hideSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
 
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
