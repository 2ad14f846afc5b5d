/*
 * Holds RabbitMQ connection settings (host, port, queue, credentials, virtual host) through plain
 * getters and setters; nothing is validated, and every field starts as null, or 0 for the port.
 */
package com.norrevo.csyj.util2;

public class RabbitMQConf
{
    private int rmq_port;
    private String rmq_ip;
    private String queue_name;
    private String rmq_password;
    private String rmq_user;
    private String vhost;

    public int getRmqPort()
    {
        return rmq_port;
    }

    public void setRmqPort(int rmq_port)
    {
        this.rmq_port = rmq_port;
    }

    public void setRmqIp(String rmq_ip) {
        this.rmq_ip = rmq_ip;
    }

    public String getRmqIp() {
        return this.rmq_ip;
    }

    public void setQueueName(String queue_name) {
        this.queue_name = queue_name;
    }

    public String getQueueName() {
        return this.queue_name;
    }

    public void setRmqPassword(String rmq_password) {
        this.rmq_password = rmq_password;
    }

    public String getRmqPassword() {
        return this.rmq_password;
    }

    public void setRmqUser(String rmq_user) {
        this.rmq_user = rmq_user;
    }

    public String getRmqUser() {
        return this.rmq_user;
    }

    public void setVhost(String vhost) {
        this.vhost = vhost;
    }

    public String getVhost() {
        return this.vhost;
    }

    /**
     * Lists every field, the password included; an unset conf prints rmq_port=0, rmq_ip='null' and
     * so on.
     */
    public String toString()
    {
        final StringBuffer sb = new StringBuffer("RabbitMQConf{");
        sb.append("rmq_port=").append(this.rmq_port);
        sb.append(", rmq_ip='").append(this.rmq_ip).append('\'');
        sb.append(", queue_name='").append(this.queue_name).append('\'');
        sb.append(", rmq_password='").append(this.rmq_password).append('\'');
        sb.append(", rmq_user='").append(this.rmq_user).append('\'');
        sb.append(", vhost='").append(this.vhost).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
