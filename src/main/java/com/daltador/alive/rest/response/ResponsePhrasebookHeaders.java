/*
 * Wraps a response whose body is a JSON object holding a "headers" array, and turns that array
 * into PhrasebookHeader objects. The object is parsed once in the constructor. The header list is
 * built lazily on first request and kept in _phrasebookHeaders for later calls.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.entities.products.PhrasebookHeader;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponsePhrasebookHeaders
        extends com.daltador.alive.common.rest.response.ResponseJson {
    private static final String HEADERS = "headers";
    /**
     * Shared, stateless creator: it builds an ArrayList and makes one PhrasebookHeader per array
     * element, ignoring the category name.
     */
    private static final JsonEntry.IListCreator HeadersCreator = new JsonEntry.IListCreator<PhrasebookHeader>() {
        @Override
        public List<PhrasebookHeader> newList() {
            return new ArrayList<PhrasebookHeader>();
        }

        @Override
        public PhrasebookHeader newItem(String category, JSONObject members) {
            return new PhrasebookHeader(members);
        }
    };
    private final JSONObject _members;
    /**
     * Null until getPhrasebookHeaders first runs; afterwards it holds the parsed list or the empty
     * fallback.
     */
    private List<PhrasebookHeader> _phrasebookHeaders;

    protected ResponsePhrasebookHeaders(final int statusCode, final Map<String, List<String>> headers,
                                        final byte[] data)
            throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, data);
        _members = getJsonObject(data);
        clearBody();
    }

    public static ResponsePhrasebookHeaders create(final int statusCode, final Map<String, List<String>> headers,
                                                   final byte[] data)
            throws UnsupportedEncodingException, JSONException {
        return new ResponsePhrasebookHeaders(statusCode, headers, data);
    }

    public List<PhrasebookHeader> getPhrasebookHeaders() {
        if (_phrasebookHeaders == null) {
            try {
                // optJSONArray yields null when "headers" is missing or is not an array, and that
                // value is passed to JsonHelper as it is.
                _phrasebookHeaders = JsonHelper.getFromArray(_members.optJSONArray(HEADERS), HeadersCreator);
            } catch (Exception e) {
                // Any failure is logged and replaced by an empty list. That list is cached too, so
                // later calls return it without retrying the parse.
                _phrasebookHeaders = new ArrayList<>();
                LogWriter.e(e);
            }
        }
        return _phrasebookHeaders;
    }
}
