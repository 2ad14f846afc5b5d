/*
 * Lists the chat kinds; only CHAT is defined.
 */
package com.norrevo.csyj.view.widget.common;

public enum ChatType {
	CHAT
}
