/*
 * Broadcasts moment state changes within the app process: notifyStateChanged copies the caller's
 * Bundle into an Intent with the MomentStateChanged action and sends it through
 * LocalBroadcastManager.
 */
package com.daltador.alive.module.moments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;

public class HPMomentNotifier extends HPContext {
    public static final String ACTION_MOMENT_STATE_CHANGED = "MomentStateChanged";

    private final LocalBroadcastManager _broadcastManager;

    public HPMomentNotifier(Context context, IHPAccountEnvironment environment) {
        super(environment);
        _broadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public void notifyStateChanged(Bundle b){
        // Receivers match on the action string alone, and read the state from the Bundle's entries
        // as extras.
        Intent i = new Intent().setAction(ACTION_MOMENT_STATE_CHANGED).putExtras(b);
        _broadcastManager.sendBroadcast(i);
    }

}
