/*
 * Turns a JSON-array body into catalog entries by handing itself to JsonHelper.getFromArray as the
 * list creator. newList supplies the container and newItem wraps each JSON object.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.servers.web.entities.JCatalogEntry;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCatalog extends ResponseJson implements JsonEntry.IListCreator<JCatalogEntry> {

    public ResponseCatalog(int status, Map<String, List<String>> headers, byte[] body) {
        super(status, headers, body);
    }

    /**
     * Nothing is cached; each call builds a new list, and encoding or JSON errors from
     * getJsonArray reach the caller.
     */
    public List<JCatalogEntry> getCatalogEntries() throws UnsupportedEncodingException, JSONException {
        return JsonHelper.getFromArray(getJsonArray(), this);
    }

    @Override
    public List<JCatalogEntry> newList() {
        return new ArrayList<>();
    }

    @Override
    public JCatalogEntry newItem(String key, JSONObject obj) {
        return new JCatalogEntry(obj);
    }
}
