/*
 * Contract for a pool that returns a repository connection by integer id, or adds one built from a
 * ConnectionFactory.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.ConnectionFactory;
import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;

public interface IConnectionPool
{
  IRepositoryConnection get(final int id);
  IRepositoryConnection add(final int id, final ConnectionFactory factory);
}
