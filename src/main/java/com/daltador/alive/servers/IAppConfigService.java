/*
 * App configuration: a connection-mode check, a dev endpoint value and a flags setter.
 */
package com.daltador.alive.servers;

public interface IAppConfigService {

    boolean isAdvancedConnection();

    int getDevEndpoint();

    void setFlags(int flags);
}
