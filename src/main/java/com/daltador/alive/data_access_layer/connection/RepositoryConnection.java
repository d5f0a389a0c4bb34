/*
 * Declares an empty public class with no fields or methods.
 */
package com.daltador.alive.data_access_layer.connection;

public class RepositoryConnection
{
}
