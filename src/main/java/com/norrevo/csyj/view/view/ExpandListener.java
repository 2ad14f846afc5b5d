/*
 * Callback contract with a single method that takes a boolean expand flag.
 */
package com.norrevo.csyj.view.view;

public interface ExpandListener {
    void setExpanded(boolean expand);
}
