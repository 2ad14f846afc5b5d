/*
 * Runnable that calls MqConnector.stop and prints any exception instead of letting it escape the
 * thread.
 */
package com.norrevo.csyj.util2;

import com.norrevo.csyj.data.MqConnector;

class LogoutTask implements Runnable{
    final BaseJsonListener owner;

    LogoutTask(BaseJsonListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            MqConnector.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
