/*
 * Refreshes one web cache entry. This Runnable executes the given JSON GET request, stores the
 * response body under the entry's key and then announces the change with a local broadcast.
 * Receivers filter on ACTION_INVALIDATE_CACHE and read the entry's enum ordinal from the "Id"
 * extra.
 */
package com.daltador.alive.servers.central;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.cache.EntryCache;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.providers.ProviderGlobalCache;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.request.HPRequestGetJson;

public class TaskInvalidateWebCache<T extends HPRequestGetJson<V, IHPRequestContext>, V extends ResponseJson> implements Runnable {

    private EWebCache _cache;
    private T _request;
    private Context _context;
    private ProviderGlobalCache _provider;
    private String _packageName;

    public static final String ACTION_INVALIDATE_CACHE = "InvalidateCache";

    public TaskInvalidateWebCache(Context context, IHPDataContext connectionFactory, EWebCache key, T request) {

        _cache = key;
        _context = context;
        _packageName = context.getApplicationContext().getPackageName();
        _request = request;
        _provider = new ProviderGlobalCache(connectionFactory);

    }

    @Override
    public void run() {

        // Lowers the priority of whichever thread runs this, so the refresh does not compete with
        // UI work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        try {

            ResponseJson response = _request.execute();
            // An unsuccessful reply carries an error body, not the resource, so the cached entry
            // is kept and listeners are not told.
            if (!response.isSuccessful()) {
                return;
            }
            // The timestamp comes from System.nanoTime, which is only comparable within the same
            // process run and is not wall-clock time.
            EntryCache cache = new EntryCache(-1, 0, _cache.getKey(), response.bodyAsString(), System.nanoTime());

            _provider.insert(cache);

            // The enum ordinal identifies the entry, so reordering the EWebCache constants changes
            // the ids that receivers see.
            Intent intent = new Intent().setPackage(_packageName).setAction(ACTION_INVALIDATE_CACHE).putExtra("Id", _cache.ordinal());
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(_context);

            if (lbm != null) {
                lbm.sendBroadcast(intent);
            }
        } catch (Exception err) {
            // Any exception from the request, the insert or the broadcast is logged and swallowed,
            // so the calling thread keeps running.
            LogWriter.e(err);
        }


    }

}
