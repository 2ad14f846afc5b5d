/*
 * Reacts to the RabbitMQ connection shutting down. Only when the manager's connected flag is true
 * does it mark reconnectRequested and schedule a reconnect; otherwise it just logs the flag.
 */
package com.norrevo.csyj.util;

import android.util.Log;

import com.rabbitmq.client.ShutdownListener;
import com.rabbitmq.client.ShutdownSignalException;

class MqShutdownListener implements ShutdownListener {

    final MqConnectTask task;

    MqShutdownListener(MqConnectTask task) {
        this.task = task;
    }

    @Override
    public void shutdownCompleted(ShutdownSignalException cause) {
        Log.e("dev...log...shutdownCompleted", ""+task.manager.isConnected());
        if (task.manager.isConnected()) {
            task.manager.reconnectRequested = true;
            task.manager.scheduleReconnect();
        }
    }

}
