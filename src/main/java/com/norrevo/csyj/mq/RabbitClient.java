/*
 * After the base connection opens, it starts an auto-acknowledging consumer on queueName and hands
 * each delivery to the listener through a Handler.
 */
package com.norrevo.csyj.mq;

import android.os.Handler;

import java.io.IOException;

public class RabbitClient extends RabbitConfig {

	MessageListener listener;
	/**
	 * new Handler() binds to the creating thread's Looper, so the client must be built on a thread
	 * that has one.
	 */
	Handler handler = new Handler();

	public RabbitClient(String host, int port, String exchange,
			String excahngeType, String username, String passwrod,
			String queueName, String virualHost) {
		super(host, port, exchange, excahngeType, username, passwrod,
				queueName, virualHost);

	}

	@Override
	public void close() {
		super.close();
	}

	/**
	 * 必须在connect之前设置好监听器
	 * 
	 * @param listener
	 */
	public void setListener(MessageListener listener) {
		this.listener = listener;
	}

	/**
	 * Needs channel from a successful connect; IOExceptions are printed and dropped.
	 */
	public void bindQueue(String key) {
		try {
			channel.queueBind(queueName, exchange, key);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean connect() throws IOException {
		if (super.connect()) {
			channel.basicRecover(true);
			QueueConsumer consumer = new QueueConsumer(this,channel);
			// The username doubles as the consumer tag. Fanout exchanges are bound with an empty
			// routing key.
			channel.basicConsume(queueName, true, username, consumer);
			if ("fanout".equals(this.exchangeType)) {
				bindQueue("");
			}
			connected = true;
		} else {
			return false;
		}
		return true;
	}

}
