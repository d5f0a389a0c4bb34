/*
 * Abstract base type with no members and no behaviour of its own.
 */
package com.daltador.alive.servers.api_client;

public abstract class HPApiClient {
}
