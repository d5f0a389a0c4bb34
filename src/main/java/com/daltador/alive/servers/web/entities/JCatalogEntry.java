/*
 * JSON-backed catalog record whose getters read title, Id, type and code afresh on each call, with
 * no caching. When used as a request parameter it sends its code.
 */
package com.daltador.alive.servers.web.entities;

import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JCatalogEntry extends JsonEntry implements IRequestParameter
{

    public JCatalogEntry(JSONObject members)
    {
        super(members);
    }

    public JCatalogEntry(String json) throws JSONException
    {
        super(json);
    }
    public JCatalogEntry()
    {
        super();
    }

    public String getTitle()
    {
        return optString("title");
    }

    public String getId()
    {
        // This key is capitalised "Id", unlike the lower-case keys beside it, and lookups depend
        // on that exact spelling.
        return optString("Id");
    }

    public int getType()
    {
        return optInt("type");
    }

    public String getCode()
    {
        return optString("code");
    }
    @Override
    public String toParam()
    {
        return getCode();
    }
}
