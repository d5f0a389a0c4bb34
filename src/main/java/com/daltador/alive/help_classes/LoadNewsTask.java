/*
 * Loads one page of news in the background, optionally serving a cached copy instead of calling
 * the server. doInBackground reads its parameters from Args. When caching is on and no reload is
 * forced, it returns the stored NEWS entry if that entry is younger than the life time. Otherwise
 * it sends a news request and writes a successful response back into the cache. A failed request
 * or an unsuccessful response yields null.
 */
package com.daltador.alive.help_classes;

import android.os.AsyncTask;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.cache.EntryCache;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.providers.ProviderCache;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.rest.request.RequestNews;
import com.daltador.alive.rest.response.ResponseNews;

import org.json.JSONException;

import java.util.concurrent.TimeUnit;

public abstract class LoadNewsTask extends AsyncTask<LoadNewsTask.Args, Integer, ResponseNews.ResponseNewsData> {
    /**
     * Request parameters are fixed at construction, while the cache options are set through
     * chained setters and default to off, with a zero life time.
     */
    public static class Args {
        private final int _count;
        private final int _offset;
        private final String _lng;
        private final boolean _latest;

        private boolean _useCache;
        private boolean _isForceReload;
        /**
         * Maximum age of a cached entry, in milliseconds, that still counts as fresh.
         */
        private long _lifeTime;

        public Args(int count, int offset, String lng, boolean latest) {
            _count = count;
            _offset = offset;
            _lng = lng;
            _latest = latest;
        }

        public Args setUseCache(boolean useCache, long lifeTime) {
            _useCache = useCache;
            _lifeTime = lifeTime;
            return this;
        }

        public Args setForceReload(boolean isForceReload) {
            _isForceReload = isForceReload;
            return this;
        }

        public boolean isForceReload() {
            return _isForceReload;
        }

        public long getLifeTime() {
            return _lifeTime;
        }

        public boolean isUseCache() {
            return _useCache;
        }

        public int getCount() {
            return _count;
        }

        public int getOffset() {
            return _offset;
        }

        public String getLanguage() {
            return _lng;
        }

        public boolean isLatest() {
            return _latest;
        }
    }

    private IHPAccountEnvironment _environment;

    protected LoadNewsTask(IHPAccountEnvironment environment) {
        _environment = environment;
    }

    @Override
    protected ResponseNews.ResponseNewsData doInBackground(Args... args) {
        // Only the first argument is read; executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        Args arg = args[0];
        if (arg.isUseCache()) {
            ProviderCache providerCache = _environment.getDataProviders().cacheProvider();
            if (!arg.isForceReload()) {
                EntryCache cacheNews = providerCache.getByType(EWebCache.NEWS);
                // The entry date holds System.nanoTime from when it was stored, so its age is that
                // difference converted to milliseconds. For example, an entry stored 5,000,000,000
                // ns ago is 5000 ms old and is used if the life time is 10000.
                if (cacheNews != null && TimeUnit.MILLISECONDS.convert(System.nanoTime() - cacheNews.getDate(), TimeUnit.NANOSECONDS) < arg.getLifeTime()) {
                    try {
                        return new ResponseNews.ResponseNewsData(cacheNews.getData());
                    } catch (JSONException e) {
                        // Unparsable cached data is only logged, and the code falls through to a
                        // network request.
                        LogWriter.e(e);
                    }
                }
            }
        }
        try {
            RequestNews request = new RequestNews(_environment.getRequestContext());
            request.setCount(arg.getCount());
            request.setLanguage(arg.getLanguage());
            request.setOffset(arg.getOffset());
            request.setLatest(arg.isLatest());
            ResponseNews response = request.execute();
            if (response != null && response.isSuccessful()) {
                if (arg.isUseCache()) {
                    // The cache is written whenever caching is on, even on a forced reload, so a
                    // reload refreshes the entry. Its nanoTime timestamp matches the age check
                    // above.
                    EntryCache entryCache = new EntryCache(-1, 0, EWebCache.NEWS.getKey(), response.getDataString(), System.nanoTime());
                    ProviderCache providerCache = _environment.getDataProviders().cacheProvider();
                    try {
                        providerCache.insert(entryCache);
                    } catch (DBaseException ex) {
                        // A failed insert is only logged; the fresh data is still returned.
                        LogWriter.e(ex);
                    }
                }
                return response.getData();
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }
}
