/*
 * Callback that receives each message body as raw bytes.
 */
package com.norrevo.csyj.mq;

public interface MessageListener {

    public void onMessage(byte[] payload);
}
