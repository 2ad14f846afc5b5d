/*
 * When posted by the manager, counts one more retry, logs the count and starts a fresh
 * MqConnectTask.
 */
package com.norrevo.csyj.util;

import com.norrevo.csyj.util2.LogUtil;

class MqReconnectRunnable implements Runnable {

    final MqConnectionManager manager;

    MqReconnectRunnable(MqConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.retryCount++;
        LogUtil.error("Mq 重新连接：" + manager.retryCount + "次...");
        new MqConnectTask(manager).execute();
    }

}
