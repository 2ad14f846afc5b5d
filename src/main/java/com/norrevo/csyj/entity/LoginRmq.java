package com.norrevo.csyj.entity;

/**
 * 登录返回的RMQ配置信息（rmq_settings）
 */
public class LoginRmq {

	private String ip;
	private int port;
	private String queue;
	private String password;
	private String user;
	private String vhost;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getQueue() {
		return queue;
	}

	public void setQueue(String queue) {
		this.queue = queue;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getVhost() {
		return vhost;
	}

	public void setVhost(String vhost) {
		this.vhost = vhost;
	}

	@Override
	public String toString() {
		return "LoginRmq{" +
				"ip='" + ip + '\'' +
				", port=" + port +
				", queue='" + queue + '\'' +
				", password='" + password + '\'' +
				", user='" + user + '\'' +
				", vhost='" + vhost + '\'' +
				'}';
	}
}
