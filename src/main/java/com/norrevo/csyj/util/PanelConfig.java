/*
 * Holds the view and layout params that FloatingPanel adds, plus a secondary view and its params;
 * every setter returns this so calls chain.
 */
package com.norrevo.csyj.util;

import android.view.View;
import android.view.ViewGroup;

/**
 *  面板配置
 */
public class PanelConfig {

    private View view;
    private ViewGroup.LayoutParams params;

    private View secondaryView;
    private ViewGroup.LayoutParams secondaryParams;

    public ViewGroup.LayoutParams getParams() {
        return params;
    }

    public PanelConfig setSecondaryView(View secondaryView) {
        this.secondaryView = secondaryView;
        return this;
    }

    public PanelConfig setSecondaryParams(ViewGroup.LayoutParams secondaryParams) {
        this.secondaryParams = secondaryParams;
        return this;

    }

    public View getView() {
        return view;
    }

    public PanelConfig setView(View view) {
        this.view = view;
        return this;
    }

    /**
     * These params are handed to addView, and FloatingPanelTouchListener later casts the view's
     * params to FrameLayout.LayoutParams, so that type is needed for dragging.
     */
    public PanelConfig setParams(ViewGroup.LayoutParams params) {
        this.params = params;
        return this;
    }


}
