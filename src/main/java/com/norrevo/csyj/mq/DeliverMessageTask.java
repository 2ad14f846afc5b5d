package com.norrevo.csyj.mq;

class DeliverMessageTask implements Runnable {

	final RabbitClient client;
	
	DeliverMessageTask(RabbitClient client){
		this.client = client;
	}
	@Override
	public void run() {
		client.listener.onMessage(client.pendingMessage);
	}
}
