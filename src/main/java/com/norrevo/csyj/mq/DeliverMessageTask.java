/*
 * Runnable posted to the client's Handler that gives one payload to client.listener on that
 * handler's thread.
 */
package com.norrevo.csyj.mq;

class DeliverMessageTask implements Runnable {

	final RabbitClient client;
	final byte[] message;
	
	DeliverMessageTask(RabbitClient client, byte[] message){
		this.client = client;
		this.message = message;
	}
	@Override
	public void run() {
		client.listener.onMessage(message);
	}
}
