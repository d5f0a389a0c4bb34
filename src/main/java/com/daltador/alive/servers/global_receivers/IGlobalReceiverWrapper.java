/*
 * Pairs a named BroadcastReceiver with the IntentFilter it is meant to be registered with.
 */
package com.daltador.alive.servers.global_receivers;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public interface IGlobalReceiverWrapper {
    String getName();

    IntentFilter getFilter();

    BroadcastReceiver getReceiver();
}
