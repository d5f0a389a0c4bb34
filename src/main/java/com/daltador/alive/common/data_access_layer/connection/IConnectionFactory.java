/*
 * Contract for producing a DbConnection; implementations may throw any exception.
 */
package com.daltador.alive.common.data_access_layer.connection;

public interface IConnectionFactory  {

    DbConnection createConnection() throws Exception;

}
