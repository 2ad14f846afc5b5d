/*
 * Receives a friend action code with the DynamicBegBuyInfo it concerns.
 */
package com.norrevo.csyj.a.friend;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

public interface OnFriendActionListener {
	public void onAction(int action, DynamicBegBuyInfo info);
}
