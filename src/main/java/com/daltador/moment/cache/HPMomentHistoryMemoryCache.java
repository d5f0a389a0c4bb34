/*
 * Keeps history entries for comments, likes and follows, each in its own list. These lists are
 * registered in the constructor so that lookups and JSON loading see those three keys.
 * removeByParentID drops entries tied to one moment, and head puts a fetched batch in front of the
 * cached entries.
 */
package com.daltador.moment.cache;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.EFeedHistoryType;
import com.daltador.moment.jemodels.JEMomentHistoryObject;
import com.daltador.moment.main.interfaces.IMEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HPMomentHistoryMemoryCache extends AbstractMomentMemoryCache<EFeedHistoryType, JEMomentHistoryObject>
{
    HPMomentHistoryMemoryCache(IMEnvironment environment)
    {
        super(environment);

        List<JEMomentHistoryObject> comments = new ArrayList<>();
        putCache(EFeedHistoryType.COMMENTS, comments);
    
        List<JEMomentHistoryObject> likes = new ArrayList<>();
        putCache(EFeedHistoryType.LIKES, likes);

        List<JEMomentHistoryObject> follows = new ArrayList<>();
        putCache(EFeedHistoryType.FOLLOWS, follows);
    }

    /**
     * Walks each list backwards, so a removal does not shift the indexes still to visit; the lists
     * are changed in place.
     */
    public void removeByParentID(String moment)
    {
        for (EFeedHistoryType type : getTypes())
        {
            List<JEMomentHistoryObject> history = get(type);

            for (int i = history.size() - 1; i >= 0; i--)
            {
                JEMomentHistoryObject bit = history.get(i);

                if (bit.getPostParentId().equals(moment))
                {
                    history.remove(bit);
                }
            }
        }
    }

    @Override
    public List<JEMomentHistoryObject> head(EFeedHistoryType type, List<JEMomentHistoryObject> values, int max)
    {
        // Example: with cache [c,d] and values [a,b], values becomes [a,b,c,d] and is stored as
        // the list. The caller's list is changed and kept, and max is not used.
        List<JEMomentHistoryObject> cache = getCache(type);

        if (cache != null)
        {
            values.addAll(cache);
            putCache(type, values);
        }

        return values;
    }

    @Override
    protected JsonEntry.IListCreator<JEMomentHistoryObject> getCreator()
    {
        // Builds each entry from its JSON object when initialize loads a saved array.
        return new JsonEntry.IListCreator<JEMomentHistoryObject>()
        {
            @Override
            public List<JEMomentHistoryObject> newList()
            {
                return new ArrayList<>();
            }

            @Override
            public JEMomentHistoryObject newItem(String name, JSONObject json)
            {
                JEMomentHistoryObject mo = new JEMomentHistoryObject(json);

                return mo;
            }
        };
    }
}
