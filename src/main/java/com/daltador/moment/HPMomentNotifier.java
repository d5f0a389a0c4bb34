/*
 * Announces moment state changes inside the app process through LocalBroadcastManager. Each
 * notifyStateChanged call sends an intent with action ACTION_MOMENT_STATE_CHANGED and the given
 * bundle as extras. Only receivers registered for that action receive it.
 */
package com.daltador.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.moment.main.MContext;
import com.daltador.moment.main.interfaces.IMEnvironment;

public class HPMomentNotifier extends MContext {
	public static final String ACTION_MOMENT_STATE_CHANGED = "MomentStateChanged";

	private final LocalBroadcastManager _broadcastManager;

	public HPMomentNotifier(final Context context, final IMEnvironment environment) {
		super(environment);

		_broadcastManager = LocalBroadcastManager.getInstance(context);
	}

	public void notifyStateChanged(final Bundle bundle) {
		_broadcastManager.sendBroadcast(new Intent()
			.setAction(ACTION_MOMENT_STATE_CHANGED)
			.putExtras(bundle));
	}
}
