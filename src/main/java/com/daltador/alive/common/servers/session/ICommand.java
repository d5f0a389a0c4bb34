/*
 * Read side of a session command record, plus setters for its local id and processing state.
 */
package com.daltador.alive.common.servers.session;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public interface ICommand extends IEntry
{
    long getGlobalId();

	int getState();

	void setState(int state);

	void setId(int id);

	int getDataType();

    int getCommand();

    int getChannel();

    String getMemberA();

    String getMemberB();

    String getData();

    int getVersion();

    int getTransactionId();
}
