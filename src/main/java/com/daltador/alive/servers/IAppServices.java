/*
 * Single entry point that returns the app's shared services: notifications, web client, account,
 * UI handler, ping, catalogs, app config and referrals. Callers reach each service through this
 * interface, not through concrete classes.
 */
package com.daltador.alive.servers;

import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.hp_interfaces.IHPUIHandler;
import com.daltador.alive.servers.notifications.INotificationService;
import com.daltador.alive.servers.session.IHPAccountService;
import com.daltador.alive.tasks.ping.IPingService;

public interface IAppServices {

    INotificationService getNotificationService();

    IAppWebClient getAppWebClient();

    IHPAccountService getAccountService();

    IHPUIHandler getUIHandler();

    IPingService getPingService();

    ICatalogsService getCatalogsService();

    IAppConfigService getAppConfigService();

    IReferralService getReferralsService();

}
