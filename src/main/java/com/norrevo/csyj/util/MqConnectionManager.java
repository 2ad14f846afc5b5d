/*
 * Single shared coordinator for the RabbitMQ connection. connect() starts an MqConnectTask.
 * scheduleReconnect posts an MqReconnectRunnable after two seconds, only once a holder with a
 * client is set.
 */
package com.norrevo.csyj.util;

import android.os.Handler;

public class MqConnectionManager {

    private static final MqConnectionManager instance = new MqConnectionManager();

    private boolean connected;

    boolean reconnectRequested = false;

    private MqConnectionManager() {
    }

    public static MqConnectionManager getInstance() {
        return instance;
    }

    MqConnectionHolder holder;

    public void setHolder(MqConnectionHolder holder) {
        this.holder = holder;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void connect() {
        new MqConnectTask(this).execute();
    }

    int retryCount;

    /**
     * Bound to the Looper of the thread that first loads this class, which must have one.
     */
    private Handler handler = new Handler();

    public void scheduleReconnect() {
        if (holder != null && holder.getConnection() != null) {
            handler.postDelayed(new MqReconnectRunnable(this), 2000L);
        }
    }

}
