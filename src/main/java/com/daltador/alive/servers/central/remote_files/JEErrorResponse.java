/*
 * Reads an upload error reply whose "files" array lists per-file failures. The same class wraps
 * both the whole reply and each array element. getErrors is therefore called on the outer object,
 * and getName, getContainer and getErrorCode on the items it returns.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class JEErrorResponse extends JsonEntry {

    private static final String NAME = "name";
    private static final String CONTAINER = "container";
    private static final String CODE = "code";

    private static final String FILES = "files";

    JEErrorResponse(JSONObject args) {
        super(args);
    }

    /**
     * Builds a new list on each call; the creator supplies an empty ArrayList and wraps every
     * array element.
     */
    public List<JEErrorResponse> getErrors() {
        return getFromArray(FILES, new IListCreator<JEErrorResponse>() {
            @Override
            public List<JEErrorResponse> newList() {
                return new ArrayList<>();
            }

            @Override
            public JEErrorResponse newItem(String key, JSONObject obj) {
                return new JEErrorResponse(obj);
            }
        });
    }

    protected String getName() {
        return optString(NAME);
    }

    protected String getContainer() {
        return optString(CONTAINER);
    }

    protected int getErrorCode() {
        return optInt(CODE);
    }

}
