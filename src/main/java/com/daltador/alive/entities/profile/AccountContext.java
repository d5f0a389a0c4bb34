/*
 * Bundles the services for one account. The constructor builds the provider path, data context,
 * data providers, event bus, processors, user config and resources context. The endpoint, getters
 * and work manager are created on their first call and reused after that. The catalogs service is
 * taken from the app-wide AppServices instance.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.help_classes.catalogs.IUserResourcesContext;
import com.daltador.alive.help_classes.catalogs.UserResourcesContext;
import com.daltador.alive.help_classes.config.Endpoint;
import com.daltador.alive.help_classes.config.IServiceEndpoint;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.hp_interfaces.HPEventBus;
import com.daltador.alive.hp_interfaces.HPGetters;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.hp_interfaces.IHPEventBus;
import com.daltador.alive.servers.AppServices;

public class AccountContext implements IAccountContext
{
	private final HPProviderPath _providerPath;

	private String _accountId;
	private HPDataContext _dataContext;
	private BaseDataProviders _dataProviders;
	private BaseProcessors _processors;
	private HPEventBus _eventBus;
	private UserConfig _userConfig;
	private Endpoint _endpoints;
	private HPGetters _getters;
	private HPWorkManager _workManager;
	private UserResourcesContext _resourcesContext;

	AccountContext(String accountID)
	{
		// Built first because the data context here and the getters later both take this path.
		_providerPath = new HPProviderPath(accountID, 4);
		_dataContext = new HPDataContext(_providerPath);
		// Objects created here receive this context while it is still being built, so fields
		// assigned later in the constructor are still null if read at that point.
		_dataProviders = new BaseDataProviders(this, _dataContext);
		_accountId = accountID;
		_eventBus = new HPEventBus(this);

		_processors = new BaseProcessors(this);
		_userConfig = HPAccountExtensions.createUserConfig(accountID);
		_resourcesContext = new UserResourcesContext(this);
	}

	@Override
	public IHPDataContext getDataContext() { return _dataContext; }

	@Override
	public String getAccountID(){ return _accountId; }

	/**
	 * Looks up the profile again on every call through the profile provider, using this account's
	 * ID.
	 */
	@Override
	public IPrivateProfile getAccount()
	{
		return _dataProviders.profile().getProfile(getAccountID());
	}

	@Override
	public IBaseProcessors getProcessors() { return _processors; }

	@Override
	public IAccountDataProvider getDataProviders(){ return _dataProviders; }

	@Override
	public IHPEventBus getEventBus(){ return _eventBus; }

	/**
	 * Built from the user config's environment; if building throws, the error is logged, null is
	 * returned and the next call tries again.
	 */
	@Override
	public IServiceEndpoint getEndpoint()
	{
		if(_endpoints == null)
		{
			try
			{
				_endpoints = Endpoint.newInstance(_userConfig.getEnvironment());
			}
			catch (Exception e)
			{
				LogWriter.e(e);
			}
		}

		return _endpoints;
	}

	@Override
	public HPGetters getters(){
		if(_getters == null)
			_getters = new HPGetters(this, _providerPath);
		return _getters;
	}

	@Override
	public HPWorkManager getWorkManager()
	{
		if(_workManager == null)
			_workManager = new HPWorkManager(this);
		return _workManager;
	}

	@Override
	public ICatalogsService catalogs(){
		return AppServices.getInstance().getCatalogsService();
	}

	@Override
	public IUserResourcesContext getResourcesContext(){ return _resourcesContext; }

	/**
	 * Returns null here, and isDestroyed below returns false.
	 */
	@Override
	public IHPAccountRequestContext getRequestContext()
	{
		return null;
	}

	@Override
	public boolean isDestroyed()
	{
		return false;
	}
}
