/*
 * Turns two broadcast actions into consumer calls: InvalidateCache reloads the catalog whose id is
 * in the extras, and ActionProfileImage invalidates the view only when its Tag extra is
 * InvalidateViewSearch. Callers register it with the filter from getFilter().
 */
package com.daltador.alive.servers.central;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class FindUserBroadcastReceiver extends BroadcastReceiver {
    private final IntentFilter _filter = new IntentFilter();
    private final IConsumer _consumer;

    public FindUserBroadcastReceiver(IConsumer consumer) {
        this._consumer = consumer;
        _filter.addAction("InvalidateCache");
        _filter.addAction("ActionProfileImage");
    }

    public IntentFilter getFilter() {
        return _filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Intents without extras are ignored, even for the InvalidateCache action.
        if(bundle == null)
            return;
        if("InvalidateCache".equals(intent.getAction())){
            // A missing Id extra reads as 0 and is still passed on.
            int catalogId = bundle.getInt("Id");
            _consumer.loadCatalog(catalogId);
        } else if ("ActionProfileImage".equals(intent.getAction()) && "InvalidateViewSearch".equals(bundle.getString("Tag"))){
            _consumer.invalidateView();
        }
    }

    public interface IConsumer {
        void loadCatalog(int catalogId);
        void invalidateView();
    }
}
