/*
 * Describes a database by its file name and storage directory path.
 */
package com.daltador.alive.common.data_access_layer.connection;

public interface IDbContext {

    String getStorage();

    String getName();

}
