/*
 * Keeps the RabbitClient that MqConnectionManager and its tasks connect; the setter returns this
 * for chaining.
 */
package com.norrevo.csyj.util;

import com.norrevo.csyj.mq.RabbitClient;

public class MqConnectionHolder {

    private RabbitClient connection;

    public RabbitClient getConnection() {
        return connection;
    }

    public MqConnectionHolder setConnection(RabbitClient connection) {
        this.connection = connection;
        return this;
    }
}
