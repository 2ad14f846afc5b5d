package com.norrevo.csyj.view.server;

/**
 * A single-method callback that hands the implementer a message as one string.
 */
public interface MessageCallback {
	public void onMessage(String message);

}
