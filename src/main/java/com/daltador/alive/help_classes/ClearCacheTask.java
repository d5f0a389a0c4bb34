/*
 * Abstract background task that receives its inputs as a single Args bundle wrapping a varargs
 * array of EWebCache values and reports its outcome as a Boolean.
 */
package com.daltador.alive.help_classes;

import android.os.AsyncTask;

import com.daltador.alive.cache.EWebCache;

public abstract class ClearCacheTask extends AsyncTask<ClearCacheTask.Args, Integer, Boolean> {
    @Override
    protected Boolean doInBackground(Args... params) {
        Boolean success = true;
        Args arg = params[0];
        return success;
    }

    /**
     * Holds the array reference passed in, whether that is an empty array or several caches.
     */
    public static class Args {
        private EWebCache[] _webCaches;

        public Args(EWebCache... webCaches) {
            _webCaches = webCaches;
        }

        public EWebCache[] getWebCaches() {
            return _webCaches;
        }

    }


}
