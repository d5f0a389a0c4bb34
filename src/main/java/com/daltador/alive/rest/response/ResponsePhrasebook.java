/*
 * Wraps a phrasebook response whose body is a JSON array and exposes it as typed lists or a map.
 * The constructor parses the array once into _members. Each accessor hands that array to
 * JsonHelper with a creator that picks the collection type and builds each element. Nothing is
 * cached, so every call walks the array again and returns a new collection.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponsePhrasebook
        extends com.daltador.alive.common.rest.response.ResponseJson {
    private final JSONArray _members;

    protected ResponsePhrasebook(final int statusCode, final Map<String, List<String>> headers,
                                 final byte[] data)
            throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, data);
        // The array is parsed from the data argument before clearBody runs, so the parsed content
        // is kept in _members. A body that is not a JSON array makes the constructor throw
        // JSONException.
        _members = getJsonArray(data);
        clearBody();
    }

    public static ResponsePhrasebook create(final int statusCode, final Map<String, List<String>> headers,
                                            final byte[] data)
            throws UnsupportedEncodingException, JSONException {
        return new ResponsePhrasebook(statusCode, headers, data);
    }

    /**
     * The caller's creator decides both the list implementation and how each array element becomes
     * a category.
     */
    public List<JPhrasebookCategory> getCategoies(JsonEntry.IListCreator<JPhrasebookCategory> creator) {
        return JsonHelper.getFromArray(_members, creator);
    }

    public List<JPhraseBook> getPhraseBook() {
        // Every element becomes a JPhraseBook built from its JSON object; the category argument is
        // ignored.
        return JsonHelper.getFromArray(_members, new JsonEntry.IListCreator<JPhraseBook>() {

            @Override
            public List<JPhraseBook> newList() {
                return new ArrayList<JPhraseBook>();
            }

            @Override
            public JPhraseBook newItem(String category, JSONObject items) {
                return new JPhraseBook(items);
            }
        });
    }

    public List<PhrasebookEntryBase> getCategoryItems(JsonEntry.IListCreator<PhrasebookEntryBase> creator) {
        return JsonHelper.getFromArray(_members, creator);
    }

    /**
     * Builds a map keyed by Integer through the caller's creator; unlike the list accessors, it
     * declares JSONException.
     */
    public Map<Integer, JPhrase> getCategoryMap(final JsonEntry.IMapCreator<Integer, JPhrase> creator)
    throws JSONException {
        return JsonHelper.getMap(_members, creator);
    }
}
