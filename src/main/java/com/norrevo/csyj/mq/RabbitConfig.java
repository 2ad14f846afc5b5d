/*
 * Holds RabbitMQ connection settings and, after connect, the open connection and its single
 * channel, which RabbitClient uses for consuming and binding. connect reports failure through its
 * return value.
 */
package com.norrevo.csyj.mq;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.IOException;

public class RabbitConfig {

	public String host;
	public  String exchange;
	public  String username;
	public  String password;
	public  String queueName;
	public  int port;
	public  String virtualHost;

	protected String exchangeType;

	public Connection connection;
	public  Channel channel = null;

	protected boolean connected;
	
	public RabbitConfig(String host,int port, String exchange,
			String excahngeType, String username, String passwrod,
			String queueName,String virtualHost) {
		this.host = host;
		this.exchange = exchange;
		this.exchangeType = excahngeType;
		this.username = username;
		this.password = passwrod;
		this.queueName = queueName;
		this.port = port;
		this.virtualHost = virtualHost;
	}

	/**
	 * connected is cleared first. Any exception from closing is printed and swallowed, so close
	 * never throws.
	 */
	public void close() {
		connected = false;
		try {
			if (connection != null) {
				connection.close();
			}
			if (channel != null) {
				channel.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean connect() throws IOException {
		try {
			// Every failure, including an IOException from newConnection, is caught here and
			// turned into false, so this body never throws the declared IOException.
			ConnectionFactory factory = new ConnectionFactory();

			factory.setHost(host);
			factory.setPort(port);
			factory.setUsername(username);
			factory.setPassword(password);
			factory.setVirtualHost(virtualHost);
			// 断线重连由 MqShutdownListener 负责，客户端库不再自行恢复
			factory.setAutomaticRecoveryEnabled(false);
			connection = factory.newConnection();
			channel = connection.createChannel();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
