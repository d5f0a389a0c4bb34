/*
 * Process-wide registry: init builds one instance, and its constructor creates each service,
 * passing the registry itself so services can reach one another. It also keeps the current server
 * endpoint, together with a catalog context derived from it, and several static helpers read that
 * endpoint. The static accessors dereference INSTANCE, so init must run before any of them, or
 * they throw NullPointerException.
 */
package com.daltador.alive.servers;

import android.content.Context;

import com.daltador.alive.help_classes.catalogs.CatalogsManager;
import com.daltador.alive.help_classes.catalogs.ICatalogsContext;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.Endpoint;
import com.daltador.alive.help_classes.config.IServiceEndpointBase;
import com.daltador.alive.hp_interfaces.HPUIHandler;
import com.daltador.alive.hp_interfaces.IHPUIHandler;
import com.daltador.alive.servers.notifications.INotificationService;
import com.daltador.alive.servers.notifications.NotificationService;
import com.daltador.alive.servers.session.IHPAccountService;
import com.daltador.alive.servers.web.processors.SessionServiceV2;
import com.daltador.alive.tasks.ping.AppPingService;
import com.daltador.alive.tasks.ping.IPingService;

import java.util.concurrent.atomic.AtomicReference;

public class AppServices implements IAppServices {
    /**
     * Null until init runs. Calling init again builds a fresh set of services and drops the old
     * instance.
     */
    private static AppServices INSTANCE;

    /**
     * AtomicReference makes a newly set endpoint visible across threads. _catalogsContext is a
     * plain field assigned in a separate step, so for a moment the two can disagree.
     */
    private final AtomicReference<IServiceEndpointBase> _endpoint = new AtomicReference<>();
    private ICatalogsContext _catalogsContext;

    private IReferralService _referralService;
    private IAppConfigService _appConfigService;
    private IAppRemoteConfigService _remoteConfigService;
    private INotificationService _notificationService;
    private IHPAccountService _accountService;
    private IAppWebClient _appWebClient;
    private IPingService _pingService;
    private ICatalogsService _catalogsService;
    private IHPUIHandler _handler;

    /**
     * Services receive this before construction finishes. The remote-config and app-config
     * services are created last, so any earlier service that asks for them from its own
     * constructor gets null.
     */
    private AppServices(Context context) {
        _referralService = new ReferralService();
        _notificationService = new NotificationService(context, this);
        _accountService = new SessionServiceV2(context,this);
        _appWebClient = new AppWebClient(context, this);
        _pingService = new AppPingService(context, this);
        _catalogsService = new CatalogsManager();
        _handler = new HPUIHandler();
        _remoteConfigService = new AppRemoteConfigService(context, this);
        _appConfigService = new AppConfigService(context, this);
    }

    public static void init(Context context) {
        INSTANCE = new AppServices(context);
    }

    public static AppServices getInstance() {
        return INSTANCE;
    }

    @Override
    public INotificationService getNotificationService() {
        return _notificationService;
    }

    @Override
    public IHPAccountService getAccountService() {
        return _accountService;
    }

    @Override
    public IAppWebClient getAppWebClient() {
        return _appWebClient;
    }

    @Override
    public IPingService getPingService() {
        return _pingService;
    }

    @Override
    public ICatalogsService getCatalogsService() {
        return _catalogsService;
    }

    @Override
    public IAppConfigService getAppConfigService() {
        return _appConfigService;
    }

    @Override
    public IHPUIHandler getUIHandler() {
        return _handler;
    }

    @Override
    public IReferralService getReferralsService() {
        return _referralService;
    }

    /**
     * Goes through getInstance, so it fails with NullPointerException before init.
     */
    public static IAppRemoteConfigService getRemoteConfigService() {
        return getInstance()._remoteConfigService;
    }


    /**
     * A null endpoint leaves the previous endpoint and catalog context in place and only sets the
     * stored user id to an empty string.
     */
    public void setEndpoint(final IServiceEndpointBase endpoint) {
        if (endpoint != null){
            _endpoint.set(endpoint);
            _catalogsContext = new AppCatalogContext(endpoint);
        }else{
            AppConfig.getInstance().setUserId("");
        }
    }

    /**
     * Unlike setEndpoint, a null argument is ignored completely and the user id is left untouched.
     */
    public static void swapEndpoint(final Endpoint endpoint) {
        if (endpoint != null){
            getInstance()._endpoint.set(endpoint);
            getInstance()._catalogsContext = new AppCatalogContext(endpoint);
        }
    }

    /**
     * Null until setEndpoint or swapEndpoint has been given a non-null endpoint.
     */
    public static ICatalogsContext getCatalogsContext() {
        return getInstance()._catalogsContext;
    }

    /**
     * Returns false while no endpoint has been set, rather than throwing.
     */
    public static boolean isChina() {
        final IServiceEndpointBase endpoint = INSTANCE._endpoint.get();
        return null != endpoint && endpoint.isChina();
    }


    public static boolean isAsiaDEV() {
        final IServiceEndpointBase endpoint = INSTANCE._endpoint.get();
        return null != endpoint && endpoint.getId() == 4;
    }


    /**
     * Falls back to 1 when no endpoint is set, so before any setEndpoint this returns 1, the same
     * as an endpoint whose id is 1.
     */
    public static int getEndpointId() {
        final IServiceEndpointBase endpoint = getEndpoint();
        return endpoint != null ? endpoint.getId() : 1;
    }

    public static IServiceEndpointBase getEndpoint() {
        return INSTANCE._endpoint.get();
    }
}
