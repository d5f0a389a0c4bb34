/*
 * Holds the two moment caches for one environment: the history cache is built in the constructor,
 * and the moments cache is built on first access. getLastPosts reads the leading moments of one
 * feed and collects each one's last post into a JSON array.
 */
package com.daltador.moment.cache;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.moment.EFeedType;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.MContext;
import com.daltador.moment.main.interfaces.IMEnvironment;

import java.util.List;

import org.json.JSONArray;

public class HPMomentCacheEngine extends MContext
{
    private HPMomentsMemoryCache _momentsCache;
    private final HPMomentHistoryMemoryCache _historyCache;

    public HPMomentCacheEngine(IMEnvironment environment)
    {
        super(environment);

        _historyCache = new HPMomentHistoryMemoryCache(environment);
    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public synchronized HPMomentsMemoryCache cacheMoment()
    {
        if (_momentsCache == null)
        {
            _momentsCache = new HPMomentsMemoryCache(getEnvironment());
        }

        return _momentsCache;
    }

    public HPMomentHistoryMemoryCache cacheMyHistory()
    {
        return _historyCache;
    }

    public JSONArray getLastPosts(EFeedType type, int limit)
    {
        // top needs the feed's list to exist; the moments cache registers its feed types in its
        // constructor.
        List<JEMomentObject> currentMoments = cacheMoment().top(type, limit);
        JSONArray array = new JSONArray();

        for (JEMomentObject moment : currentMoments)
        {
            // A moment whose last post cannot be read is logged and skipped, so the array may hold
            // fewer than limit entries.
            try
            {
                array.put(moment.getLastPost());
            }
            catch (Exception e)
            {
                LogWriter.e(e);
                DataCollectHelper.getInstance().logCatchError(e);
            }
        }

        return array;
    }
}
