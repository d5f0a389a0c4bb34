/*
 * Base for providers on the local database: every subclass gets its connections from FactoryLocal
 * and reports connection id -2, while the table-specific parts are left to the subclass.
 */
package com.daltador.alive.data_access_layer.providers;

import com.daltador.alive.data_access_layer.connection.FactoryLocal;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;

public abstract class ProviderLocal extends HPAbstractProvider {

	public ProviderLocal(IHPDataContext data_context) {
		super(data_context);
	}
	
	@Override
	protected HPConnectionFactory getFactory(IHPDataContext data_context) {
		return new FactoryLocal(data_context);
	}
	
	@Override
	protected int getConnectionID() {
		return -2;
	}

}
