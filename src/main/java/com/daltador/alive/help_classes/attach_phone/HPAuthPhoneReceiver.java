package com.daltador.alive.help_classes.attach_phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Local receiver of the "authPhone.sessionChanged" broadcast that HPAuthPhone sends after each
 * change of its phone session; subclasses re-read the session in onSessionChanged.
 */
public abstract class HPAuthPhoneReceiver extends BroadcastReceiver {

    private static final String ACTION_SESSION_CHANGED = "authPhone.sessionChanged";

    public IntentFilter createFilter() {
        return new IntentFilter(ACTION_SESSION_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_SESSION_CHANGED.equals(intent.getAction())) {
            onSessionChanged();
        }
    }

    public abstract void onSessionChanged();
}
