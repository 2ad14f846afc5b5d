/*
 * Serializable memory and network status that NetworkMonitorService updates and broadcasts; only
 * this package can set its fields.
 */
package com.norrevo.csyj.base;

import java.io.Serializable;

public class MonitorState implements Serializable,Cloneable{

	/**
	 * 0 内存正常
	 * -1 内存警告
	 * -2 内存危险
	 */
	int memoryState;
	
	/**
	 * 0 网络连接
	 * -1 网络断开
	 */
	int networkState;
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
