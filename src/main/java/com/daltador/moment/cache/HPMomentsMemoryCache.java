/*
 * Keeps moment lists for five feed types, registered in the constructor, and refreshes a feed by
 * merging a newly fetched page with what is cached. head indexes the first max cached moments by
 * identifier and merges each incoming moment with its cached match. It keeps unmatched incoming
 * moments only when they carry an owner id, and the result replaces the feed's list. restore loads
 * saved feeds from the environment-backed container into those lists.
 */
package com.daltador.moment.cache;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.EFeedType;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HPMomentsMemoryCache extends AbstractMomentMemoryCache<EFeedType, JEMomentObject>
{
    private final IContainerCache _persistentCache;

    private final Object _lock = new Object();

    /**
     * Holds the parsed saved JSON after restore; it is set to an empty object when nothing could
     * be loaded.
     */
    private JSONObject _jsonCache;

    HPMomentsMemoryCache(IMEnvironment environment)
    {
        super(environment);
        // Persistence goes through the environment's preferences container, not the file
        // container.
        _persistentCache = new ContainerCachePreferences(environment);

        List<JEMomentObject> moments = new ArrayList<>();
        putCache(EFeedType.ALL, moments);

        List<JEMomentObject> popular = new ArrayList<>();
        putCache(EFeedType.POPULAR, popular);

        List<JEMomentObject> subs = new ArrayList<>();
        putCache(EFeedType.FOLLOWED, subs);

        List<JEMomentObject> comments = new ArrayList<>();
        putCache(EFeedType.COMMENTS, comments);

        List<JEMomentObject> reported = new ArrayList<>();
        putCache(EFeedType.REPORTED, reported);
    }

    @Override
    public List<JEMomentObject> head(final EFeedType type, final List<JEMomentObject> moments, final int max)
    {
        List<JEMomentObject> currentMoments;
        currentMoments = getCache(type);

        // Null for a feed type the constructor did not register.
        if (currentMoments == null)
        {
            return null;
        }

        List<JEMomentObject> result = new ArrayList<>();

        // With nothing cached, only incoming moments that have an owner id are kept, in incoming
        // order.
        if (currentMoments.isEmpty())
        {
            for (JEMomentObject mo2 : moments)
            {
                if (isFullObject(mo2))
                {
                    result.add(mo2);
                }
            }
        }
        else
        {
            // Only the first max cached moments take part in merging, and cached moments missing
            // from the incoming page drop out of the feed. Example: with cached [A,B,C], max 2 and
            // incoming [B', D, C'], the map holds A and B. The result is B merged with B', then D
            // and C' only if each has an owner id; A and C are gone.
            Map<Object, JEMomentObject> mapCache = new HashMap<>();

            for (int i = 0; i < Math.min(max, currentMoments.size()); i++)
            {
                JEMomentObject mo2 = currentMoments.get(i);

                mapCache.put(mo2.getIdentifier(), mo2);
            }

            for (JEMomentObject mo : moments)
            {
                JEMomentObject mo2 = mapCache.get(mo.getIdentifier());

                if (mo2 != null)
                {
                    // Stores whatever merge returns.
                    mo2 = mo2.merge(mo);

                    result.add(mo2);

                    continue;
                }

                if (isFullObject(mo))
                {
                    result.add(mo);
                }
            }
        }

        // result is a new list, so lists handed out earlier by get stay unchanged.
        putCache(type, result);

        flushAsync(type, result);

        return result;
    }

    @Override
    public void reset(EFeedType type)
    {
        super.reset(type);

        List<JEMomentObject> empty = new ArrayList<>();
        flushAsync(type, empty);
    }

    private static boolean isFullObject(JEMomentObject mo2)
    {
        // A moment counts as full when its owner id is non-empty; moments without one enter the
        // cache only by merging with a cached match.
        boolean fullObject = !StringHelper.isEmpty(mo2.getOwnerId());

        return fullObject;
    }

    private void flushAsync(final EFeedType key, final List<JEMomentObject> value)
    {
    }

    /**
     * Loads the saved JSON and fills each registered feed whose type name appears in it. An empty
     * or unparsable string gives an empty object, so feeds keep their empty lists. Errors are
     * logged and reported, and _jsonCache is never null afterwards.
     */
    public void restore()
    {
        if (_persistentCache.exists())
        {
            try
            {
                _jsonCache = _persistentCache.get(new Functions.IF1<JSONObject, String>()
                {
                    @Override
                    public JSONObject call(String s)
                    {
                        try
                        {
                            return (StringHelper.isEmpty(s) ? new JSONObject() : new JSONObject(s));
                        }
                        catch (Exception e)
                        {
                            DataCollectHelper.getInstance().logCatchError(e);

                            return new JSONObject();
                        }
                    }
                });

                initialize(_jsonCache);
            }
            catch (Exception e)
            {
                LogWriter.e(e);
                DataCollectHelper.getInstance().logCatchError(e);
            }
        }

        if (_jsonCache == null)
        {
            _jsonCache = new JSONObject();
        }
    }

    @Override
    protected JsonEntry.IListCreator<JEMomentObject> getCreator()
    {
        return new JsonEntry.IListCreator<JEMomentObject>()
        {
            @Override
            public List<JEMomentObject> newList()
            {
                return new ArrayList<>();
            }

            @Override
            public JEMomentObject newItem(String name, JSONObject json)
            {
                // Each saved feed element becomes a JEMomentObject built from its JSON.
                JEMomentObject mo = new JEMomentObject(json);

                return mo;
            }
        };
    }
}
