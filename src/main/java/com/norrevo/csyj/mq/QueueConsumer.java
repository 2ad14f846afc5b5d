/*
 * Consumer that posts each delivered body to the client's Handler, so the listener runs on that
 * handler's thread.
 */
package com.norrevo.csyj.mq;

import com.norrevo.csyj.util2.LogUtil;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;

class QueueConsumer extends DefaultConsumer {

	final RabbitClient client;
	
	public QueueConsumer(RabbitClient client, Channel channel) {
		super(channel);
		this.client = client;
	}

	@Override
	public void handleCancel(String consumerTag) throws IOException {
		super.handleCancel(consumerTag);
		LogUtil.debug(consumerTag);
		// Cancellation reaches the listener as the bytes of mq_delete_queue, so listeners must
		// tell this marker from real payloads.
		client.handler.post(new DeliverMessageTask(client, "mq_delete_queue".getBytes()));
	}

	@Override
	public void handleDelivery(String consumerTag, Envelope envelope,
			AMQP.BasicProperties properties, byte[] body) {
		LogUtil.debug("MQ::" + body.toString() + "\ntag:" + consumerTag);
		client.handler.post(new DeliverMessageTask(client, body));
	}

}
