/*
 * Sends session events as local broadcasts within the app process. Each event is an Intent with a
 * fixed action and a bundle of extras, covering connection state changes, version info and
 * maintenance rules.
 */
package com.daltador.alive.servers.session.polling_api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.help_classes.ContextHelper;

public class SessionNotifier
{
    public static final String ACTION_SESSION_STATE_CHANGED = "SessionStateChanged";
    public static final String ACTION_SESSION_VERSION_INFO = "SessionVersionInfo";

    public static final int SESSION_SERVICE_STATE           = 1;
    public static final int SESSION_SERVICE_VERSION_INFO          = 1;

    /**
     * Obtained from the application context when the notifier is constructed.
     */
    private final LocalBroadcastManager _broadcastManager = LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext());

    void onVersionInfoChanged(final String versionInfo) {
        // Null or empty version info sends no broadcast.
        if (TextUtils.isEmpty(versionInfo) == false) {
            final Bundle data = new Bundle();
            data.putInt("What", SESSION_SERVICE_VERSION_INFO);
            data.putString("Tag", versionInfo);

            final Intent updateState = new Intent()
                    .setAction(ACTION_SESSION_VERSION_INFO)
                    .putExtras(data);

            _broadcastManager.sendBroadcast(updateState);
        }
    }

    void onConnectionStateChanged(final int connectionState) {
        final Bundle data = new Bundle();
        // Receivers read the new state from the State extra; What is always SESSION_SERVICE_STATE
        // for this action.
        data.putInt("What", SESSION_SERVICE_STATE);
        data.putInt("State", connectionState);

        final Intent updateState = new Intent()
                .setAction(ACTION_SESSION_STATE_CHANGED)
                .putExtras(data);

        _broadcastManager.sendBroadcast(updateState);
    }

    void onMaintenance(final IMaintenanceRule maintenanceRule) {
        final Bundle data = new Bundle();
        // Carries the rule only as its toString() text, so the rule must not be null.
        data.putString("Maintenance", maintenanceRule.toString());

        final Intent updateState = new Intent()
                .setAction("ActionMaintenance")
                .putExtras(data);

        _broadcastManager.sendBroadcast(updateState);
    }

    /**
     * Sends the same broadcast as the instance method, for callers that have a Context but no
     * notifier.
     */
    public static void onMaintenance(final Context context, final IMaintenanceRule maintenanceRule) {
        final Bundle data = new Bundle();
        data.putString("Maintenance", maintenanceRule.toString());

        final Intent updateState = new Intent()
                .setAction("ActionMaintenance")
                .putExtras(data);

        LocalBroadcastManager.getInstance(context).sendBroadcast(updateState);
    }

}
