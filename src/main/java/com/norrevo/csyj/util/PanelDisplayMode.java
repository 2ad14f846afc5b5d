/*
 * Only PANEL_SHOW_ENABLE_AND_CHILD_SHOW_ENABLE makes FloatingPanel.show() display anything.
 */
package com.norrevo.csyj.util;

public enum PanelDisplayMode {
    PANEL_SHOW_ENABLE_AND_CHILD_SHOW_ENABLE,
    PANEL_SHOW_ENABLE_AND_CHILD_SHOW_NO_ENABLE,
    PANEL_HIDE_NO_ENABLE_AND_CHILD_SHOW_ENABLE;

}
