/*
 * Wraps the relations object, whose keys are global user ids and whose values are per-user JSON
 * objects, and builds JRelation instances from it on demand. Each call creates new objects from
 * the current JSON, and nothing is cached between calls.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class JRelations extends JsonEntry
{
    public JRelations(final JSONObject object)
    {
        super(object);
    }

    public JRelations()
    {
    }

    public List<JRelation> getItems()
    {
        final List<JRelation> list = new ArrayList<JRelation>();
        final Iterator<String> keys = toJObject().keys();
        while (keys.hasNext())
        {
            final String key = keys.next();
            final JSONObject object = optObject(key);
            // Keys whose value is not a JSON object are skipped here, although getUsers and size
            // still count them.
            if (object != null)
            {
                list.add(new JRelation(key, object));
            }
        }
        return list;
    }

    public List<String> getUsers()
    {
        final List<String> list = new ArrayList<String>();
        final Iterator<String> keys = toJObject().keys();
        while (keys.hasNext())
        {
            list.add(keys.next());
        }
        return list;
    }

    @Override
    public int size()
    {
        return toJObject().length();
    }

    public JRelation getByUser(final String userId)
    {
        final JSONObject object = optObject(userId);
        // Returns null, not an empty relation, when the user has no entry.
        return (object == null) ? null : new JRelation(userId, object);
    }
}
