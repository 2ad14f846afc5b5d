/*
 * Timer task that makes NetworkMonitorService check memory, then network, on every tick.
 */
package com.norrevo.csyj.base;

import java.util.TimerTask;

class MonitorTimerTask extends TimerTask {

	final NetworkMonitorService service;
	
	MonitorTimerTask(NetworkMonitorService service){
		this.service = service;
	}
	
	@Override
	public void run() {
		service.checkMemory();
		service.checkNetwork();
	}

}
