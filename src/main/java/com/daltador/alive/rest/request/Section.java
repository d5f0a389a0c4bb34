/*
 * Holds one section of a relations query as a JSON object: type flags, search scope, offset and
 * count. The four-argument constructor writes those keys plus a "context" string that holds a
 * small JSON of type and scope. The string constructor parses existing JSON instead, and each
 * getter then reads its key on first call and caches it in the field.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.entities.Common;

import org.json.JSONException;
import org.json.JSONObject;

public class Section extends JsonEntry {

    private static final String TYPE = "type";
    private static final String SEARCH_SCOPE = "searchScope";
    private static final String OFFSET = "offset";
    private static final String COUNT = "count";
    private static final String CONTEXT = "context";

    private RelationsType _type;
    private Common.ESearchScope _searchScope;
    /**
     * Integer rather than int, so null can mean the value has not been read from the JSON yet.
     */
    private Integer _offset;
    private Integer _count;

    public Section(RelationsType type, Common.ESearchScope searchScope, int offset, int count) throws JSONException {
        _type = type;
        _searchScope = searchScope;
        _offset = offset;
        _count = count;

        put(TYPE, _type.getFlags());
        put(SEARCH_SCOPE, _searchScope.value);
        put(OFFSET, _offset);
        put(COUNT, _count);

        // Only type and scope go into the context, not offset or count. It is stored as text, for
        // example a string like {"type":3,"searchScope":1}, not as a nested object.
        JSONObject object = new JSONObject();
        object.put(TYPE, type.getFlags());
        object.put(SEARCH_SCOPE, searchScope.value);

        // строка `context` с json содержимым самой секции
        put(CONTEXT, object.toString());
    }

    public Section(String json) throws JSONException {
        super(json);
    }

    public RelationsType getType() {
        // A missing "type" falls back to the NONE flags. The result is cached, so a later change
        // to the JSON is not seen here.
        if (_type == null) {
            _type = new RelationsType(optInt(TYPE, RelationsType.NONE.getFlags()));
        }
        return _type;
    }

    public Common.ESearchScope getSearchScope() {
        if (_searchScope == null) {
            _searchScope = Common.ESearchScope.fromInt(optInt(SEARCH_SCOPE, Common.ESearchScope.DEFAULT.value));
        }
        return _searchScope;
    }

    public Integer getOffset() {
        if (_offset == null) {
            // Offset and count default to 0 when their keys are absent.
            _offset = optInt(OFFSET, 0);
        }
        return _offset;
    }

    public Integer getCount() {
        if (_count == null) {
            _count = optInt(COUNT, 0);
        }
        return _count;
    }
}
