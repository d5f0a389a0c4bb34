/*
 * Passes developer-connection settings and flags through to the AppConfig singleton. Each call
 * looks up AppConfig.getInstance() again, so results reflect the current settings rather than
 * values captured when this service was built.
 */
package com.daltador.alive.servers;

import android.content.Context;

import com.daltador.alive.help_classes.config.AppConfig;

public class AppConfigService implements IAppConfigService {
    private Context _context;
    private IAppServices _appServices;

    public AppConfigService(Context context, IAppServices appServices) {
        _context = context;
        _appServices = appServices;
    }

    @Override
    public boolean isAdvancedConnection() {
        return AppConfig.getInstance().getSettingsDeveloper().isAdvancedConnection();
    }

    @Override
    public int getDevEndpoint() {
        return AppConfig.getInstance().getSettingsDeveloper().getDevEndpoint();
    }

    @Override
    public void setFlags(final int flags) {
        AppConfig.getInstance().setFlags(flags);
    }
}
