/*
 * Callbacks for the start and end of a pull and of a refresh.
 */
package com.norrevo.csyj.view.widget.common;

public interface StateListener {
	public void onPullStart();

	public void onPullEnd();

	public void onRefreshStart();

	public void onRefreshEnd();
}
