/*
 * Expanded when its tab's popup opens, and collapsed when that popup closes.
 */
package com.norrevo.csyj.view.widget.filter;

public interface ExpandableTabItem {
    void expand();
    void collapse();
}
