/*
 * Stand-in backend for tests and the start command: publishes pushes to a user's RabbitMQ queue on
 * the local broker (127.0.0.1:5672, guest/guest, vhost "/"). The app consumes the queue named in
 * its login reply's rmq_settings and declares nothing itself, so the queue is declared here (at
 * login/register and before each publish) and messages go through the default exchange with the
 * queue name as routing key. Without a broker it logs and carries on.
 */
package com.norrevo.csyj.server;

import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class RabbitPublisher {

	static final String HOST = "127.0.0.1";
	static final int PORT = 5672;
	static final String USER = "guest";
	static final String PASSWORD = "guest";
	static final String VHOST = "/";

	private Connection connection;
	private Channel channel;

	/** User ids start again with every server, so each server run has queues of its own. */
	private static final String RUN = Long.toString(System.currentTimeMillis(), 36);

	/** A run's queues go from the broker an hour after their last use. */
	private static final Map<String, Object> QUEUE_ARGS = Collections.<String, Object>singletonMap("x-expires", 3600000);

	/** The queue the app consumes for this user (rmq_settings.queue). */
	public static String queueName(String userId) {
		return "csyj." + RUN + ".user." + userId;
	}

	/** Makes sure the user's queue exists; false (logged) when the broker cannot be reached. */
	public synchronized boolean declareQueue(String userId) {
		try {
			channel().queueDeclare(queueName(userId), false, false, false, QUEUE_ARGS);
			return true;
		} catch (IOException e) {
			fail("declare " + queueName(userId), e);
		} catch (TimeoutException e) {
			fail("declare " + queueName(userId), e);
		}
		return false;
	}

	/**
	 * Sends one message (a JSON object such as {"push_event_type":"11","is_push":"1",
	 * "push_data":{...}}) to the user's queue; false (logged) when the broker cannot be reached.
	 */
	public synchronized boolean publish(String userId, String json) {
		try {
			Channel ch = channel();
			ch.queueDeclare(queueName(userId), false, false, false, QUEUE_ARGS);
			AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder()
					.contentType("application/json").contentEncoding("UTF-8").build();
			ch.basicPublish("", queueName(userId), properties, json.getBytes(StandInServer.UTF8));
			StandInServer.log("mq -> " + queueName(userId) + " " + json);
			return true;
		} catch (IOException e) {
			fail("publish to " + queueName(userId), e);
		} catch (TimeoutException e) {
			fail("publish to " + queueName(userId), e);
		}
		return false;
	}

	public synchronized void close() {
		try {
			if (connection != null && connection.isOpen()) {
				connection.close();
			}
		} catch (IOException e) {
			StandInServer.log("mq close: " + e);
		}
		connection = null;
		channel = null;
	}

	private Channel channel() throws IOException, TimeoutException {
		if (channel == null || !channel.isOpen()) {
			if (connection == null || !connection.isOpen()) {
				ConnectionFactory factory = new ConnectionFactory();
				factory.setHost(HOST);
				factory.setPort(PORT);
				factory.setUsername(USER);
				factory.setPassword(PASSWORD);
				factory.setVirtualHost(VHOST);
				factory.setConnectionTimeout(3000);
				factory.setAutomaticRecoveryEnabled(false);
				connection = factory.newConnection("csyj-stand-in");
			}
			channel = connection.createChannel();
		}
		return channel;
	}

	private void fail(String what, Exception e) {
		StandInServer.log("mq: cannot " + what + " (" + e + "); no broker on " + HOST + ":" + PORT + "?");
		channel = null;
	}
}
