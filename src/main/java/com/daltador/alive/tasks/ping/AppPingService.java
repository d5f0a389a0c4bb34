/*
 * Checks connectivity in the background, picks a service endpoint and reports back on the UI
 * thread. ping first races requests to two public websites through HPConcurrentPing. If one
 * answers, pingServices races the configured static endpoints, and the winner is applied to the
 * link variables, the config flags and the shared AppServices endpoint. The catalogs service is
 * then initialised. Every outcome, whether an endpoint, a maintenance rule or a logged failure,
 * goes into one PingResult that is posted to the callback, and an atomic flag lets only one ping
 * run at a time.
 */
package com.daltador.alive.tasks.ping;

import android.content.Context;

import com.daltador.alive.common.exceptions.MaintenanceException;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.config.StaticEndpoint;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.PingEndpoint;
import com.daltador.alive.help_classes.config.StaticEndpoints;
import com.daltador.alive.help_classes.ping.CentralEndpointWrapper;
import com.daltador.alive.hp_interfaces.UICallback;
import com.daltador.alive.models.ServiceEntry;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.IAppConfigService;
import com.daltador.alive.servers.IAppServices;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class AppPingService implements IPingService {
    private static final int APP_TYPE = 2;
    private Context _context;
    private IAppServices _appServices;
    /**
     * 0 means idle and 1 means a ping is running; it is cleared in the finally block, before the
     * callback is posted.
     */
    private AtomicInteger _lock = new AtomicInteger(0);

    public AppPingService(Context context, final IAppServices appServices) {
        _context = context;
        _appServices = appServices;
    }

    @Override
    public void ping(final UICallback<IPingResult> callback) {
        // A call made while another ping is running returns at once, and its callback is never
        // posted.
        if (!_lock.compareAndSet(0, 1)) {
            return;
        }
        ExecutorHolder.EXECUTOR.submit(() -> {
            PingResult pingResult = new PingResult();
            // The callback holds this same object, so the fields set below are what it sees when
            // it runs on the UI thread.
            callback.setResult(pingResult);
            try {
                HPInternetEndpointWrapper endpointInternet = pingRegion();
                if (endpointInternet == null) {
                    pingResult.setMaintenanceRule(new MaintenanceRule(-10));
                } else {
                    ServiceEntry servicesEndpoint = pingServices();
                    pingResult.setServicesEndpoint(servicesEndpoint);
                    applyEndpointConfiguration(servicesEndpoint);
                    // Catalogs count as available when init reports 2 or more.
                    boolean withCatalogs = _appServices.getCatalogsService().init() >= 2;
                    pingResult.setWithCatalogs(withCatalogs);
                }
            } catch (MaintenanceException exception) {
                pingResult.setMaintenanceRule(exception.getRule());
            } catch (Exception excep) {
                // Any other failure, such as a TimeoutException from the region ping, leaves the
                // result with no endpoint and no maintenance rule.
                LogWriter.eL(excep);
            } finally {
                _lock.set(0);
            }
            // Posted after the try block, so the callback runs on the UI handler whatever the
            // outcome.
            _appServices.getUIHandler().post(callback);
        });

    }

    /**
     * Both sites are pinged at once with one request each; the first to answer is returned,
     * otherwise HPConcurrentPing throws a TimeoutException or MaintenanceException.
     */
    private HPInternetEndpointWrapper pingRegion() throws MaintenanceException, TimeoutException {
        IAppConfigService config = _appServices.getAppConfigService();
        HPInternetEndpointWrapper[] endpoints = new HPInternetEndpointWrapper[]{HPInternetEndpointWrapper.GOOGLE, HPInternetEndpointWrapper.BAIDU};
        HPConcurrentPing<HPInternetEndpointWrapper> concurrentPing = new HPConcurrentPing<>(1, config.isAdvancedConnection(), endpoints);
        return concurrentPing.execute();
    }

    private ServiceEntry pingServices() {
        IAppConfigService config = _appServices.getAppConfigService();
        int dev = config.getDevEndpoint();
        List<StaticEndpoint> entries = new ArrayList<>();
        // A configured dev endpoint that resolves to an entry replaces the regular list; an
        // unknown id falls through to the default entries for the current connection mode.
        if (dev != StaticEndpoints.DEV_ENDPOINT_NONE) {
            StaticEndpoint devEntry = StaticEndpoints.getEntry(dev);
            if (devEntry != null) {
                entries.add(devEntry);
            }
        }
        if (entries.size() == 0) {
            entries = StaticEndpoints.getEntries(config.isAdvancedConnection());
        }
        ServiceEntry result = null;
        if (entries != null && !entries.isEmpty()) {
            try {
                // A timeout leaves the result null, while a maintenance rule yields an empty
                // ServiceEntry carrying that rule so the caller can still see it.
                result = create(1, config.isAdvancedConnection(), entries.toArray(new StaticEndpoint[entries.size()]));
            } catch (TimeoutException timeoutException) {
            } catch (MaintenanceException maintEx) {
                result = ServiceEntry.empty().setMaintenanceRule((MaintenanceRule) maintEx.getRule());
            }
        }
        return result;
    }

    @Override
    public void changeEndpoint(ServiceEntry servicesEndpoint) {
        applyEndpointConfiguration(servicesEndpoint);
    }

    private void applyEndpointConfiguration(ServiceEntry servicesEndpoint) {
        // A null entry skips the link marker and flags but still clears the shared endpoint below.
        if (servicesEndpoint != null) {
            AppServices.getRemoteConfigService().getLinkVariablesHelper()
                    .setMarker(servicesEndpoint.getLinksMarker(), servicesEndpoint.getEndpoint().getStorage(true));
            // Only positive flags are written, so 0 keeps the flags already stored in the config.
            if (servicesEndpoint.getFlags() > 0) {
                _appServices.getAppConfigService().setFlags(servicesEndpoint.getFlags());
            }
        }
        AppServices.getInstance().setEndpoint(servicesEndpoint == null ? null : servicesEndpoint.getEndpoint());
    }

    /**
     * Wraps each static endpoint with the application version and a fixed 2, races them with count
     * requests each, and builds a ServiceEntry from the winner's ping endpoint, flags and links
     * marker; the result is null when the winner has no ping endpoint. For example, create(1,
     * false, a, b) sends one request to a and one to b.
     */
    public static ServiceEntry create(int count, boolean advanced, StaticEndpoint... points) throws MaintenanceException, TimeoutException {
        CentralEndpointWrapper[] wrappers = new CentralEndpointWrapper[points.length];
        int dummy;
        for (dummy = 0; dummy < points.length; dummy++) {
            wrappers[dummy] = new CentralEndpointWrapper(points[dummy], My.Application.getVersion(), 2);
        }
        HPConcurrentPing<CentralEndpointWrapper> concurrentPing = new HPConcurrentPing<>(count, advanced, wrappers);
        CentralEndpointWrapper resultWrapper = concurrentPing.execute();
        if (resultWrapper == null) {
            return null;
        }
        PingEndpoint pingEndpoint = resultWrapper.getEndpoint();
        return pingEndpoint == null ? null : new ServiceEntry(pingEndpoint, resultWrapper.getFlags(), resultWrapper.getLinksMarker());
    }
}
