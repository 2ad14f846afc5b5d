/*
 * A RabbitMQConf with no overrides; every field keeps its default.
 */
package com.norrevo.csyj.util2;

public class DefaultRabbitMQConf extends RabbitMQConf
{
    public DefaultRabbitMQConf()
    {
    }
}
