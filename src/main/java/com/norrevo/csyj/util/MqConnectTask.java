/*
 * Connects the held RabbitMQ client off the main thread. On success it attaches a shutdown
 * listener and resets the retry counter. A false return or any exception asks the manager to
 * schedule another attempt two seconds later.
 */
package com.norrevo.csyj.util;

import android.os.AsyncTask;

import com.norrevo.csyj.util2.LogUtil;

class MqConnectTask extends AsyncTask<String, Void, Void> {

    final MqConnectionManager manager;

    MqConnectTask(MqConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            if (manager.holder.getConnection().connect()) {
                manager.holder.getConnection().connection.addShutdownListener(new MqShutdownListener(this));
                LogUtil.error("Mq 连接成功！");
                manager.retryCount = 0;
            } else {
                LogUtil.error("Mq 连接失败！开启重新连接策略...");
                manager.scheduleReconnect();
            }
        } catch (Exception e) {
            LogUtil.error("Mq 连接异常 ！开启重新连接策略...");
            LogUtil.debug("异常信息：" + e.toString());
            manager.scheduleReconnect();
            e.printStackTrace();
        }
        return null;
    }

}
