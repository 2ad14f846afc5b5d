/*
 * A RelativeLayout that catches back-key releases before the input method handles them and tells a
 * registered ExpandListener to set itself expanded; every key event is still passed on to the
 * parent.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class DynamicRootView extends RelativeLayout {
    private int state = 1;

    private ExpandListener sizeChangeListener;

    public DynamicRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (sizeChangeListener != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    sizeChangeListener.setExpanded(true);
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setSizeChangeListener(ExpandListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }
}
