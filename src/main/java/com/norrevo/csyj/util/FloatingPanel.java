/*
 * Shows a draggable view inside a parent ViewGroup according to a display mode and a PanelConfig.
 * show() adds the configured view once and attaches a FloatingPanelTouchListener, which drags,
 * snaps and taps it. That listener shares tapCandidate and the static saved margins with this
 * class.
 */
package com.norrevo.csyj.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrevo.csyj.util2.FrameAnimator;

public class FloatingPanel {

    PanelConfig panel;
    /**
     * With this default, show() does nothing until setDisplayMode picks
     * PANEL_SHOW_ENABLE_AND_CHILD_SHOW_ENABLE.
     */
    private PanelDisplayMode displayMode = PanelDisplayMode.PANEL_HIDE_NO_ENABLE_AND_CHILD_SHOW_ENABLE;

    private ViewGroup parent;
    private FrameAnimator helper;

    private View placeholderView;

    public FloatingPanel(ViewGroup parent) {
        this.parent = parent;
        this.placeholderView = new ImageView(parent.getContext());
        helper = new FrameAnimator();
    }

    public PanelConfig getPanel() {
        return panel;
    }

    /**
     * Making an existing child visible avoids adding it twice, which ViewGroup rejects with an
     * exception.
     */
    public final void addViewOnce(ViewGroup parent, View view, ViewGroup.LayoutParams params){
        boolean hasView = containsView(parent, view);
        if (hasView) {
            view.setVisibility(View.VISIBLE);
        } else {
            parent.addView(view, params);
        }
    }

    public void setDisplayMode(PanelDisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    public void setPanel(PanelConfig panel) {
        this.panel = panel;
    }

    public final boolean containsView(ViewGroup parent, View view) {
        boolean has = false;
        for (int i=0; i<parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == view) {
                has = true;
                break;
            }
        }
        return has;
    }

    public void show(){
        switch (displayMode) {
            case PANEL_SHOW_ENABLE_AND_CHILD_SHOW_ENABLE:
                // Requires setPanel to have been called first.
                addViewOnce(parent, panel.getView(), panel.getParams());
                bindTouchListener();
                break;
        }
    }

    public void bindTouchListener() {
        panel.getView().setOnTouchListener(new FloatingPanelTouchListener(this));
    }

    boolean tapCandidate;


    /**
     * Static so the last dragged position outlives any single panel instance.
     */
    public static int savedLeftMargin;
    public static int savedBottomMargin;
}
