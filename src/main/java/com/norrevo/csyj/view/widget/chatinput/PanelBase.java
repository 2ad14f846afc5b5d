/*
 * Empty common base type for the chat input bar and the emotion panel; it adds no state and no
 * methods.
 */
package com.norrevo.csyj.view.widget.chatinput;

public abstract class PanelBase {
}
