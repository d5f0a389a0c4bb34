/*
 * Base for installers that copy one product's entities into account data in steps: prepare gathers
 * entries, execute writes them, then commit finalises or rollback undoes. Subclasses share the
 * product id, handlers connector and account environment.
 */
package com.daltador.alive.installation;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public abstract class EntitiesInstaller
{
	protected final int _connectionId;
	protected final HandlersConnector<EntitiesInstaller> _connector;
	private final IHPAccountEnvironment _environment;
	
	protected EntitiesInstaller(int productId, HandlersConnector<EntitiesInstaller> connector, IHPAccountEnvironment environment)
	{
		_connectionId = productId;
		_connector = connector;
		_environment = environment;
	}
	
	public IHPAccountEnvironment getEnvironment()
	{
		return _environment;
	}
	
	public abstract void prepare();
	
	public abstract void execute() throws DBaseException;
	
	public abstract void commit() throws DBaseException;
	
	public abstract void rollback();
}
