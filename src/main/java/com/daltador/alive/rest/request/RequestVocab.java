/*
 * Posts vocabulary reference names to a URL chosen by the caller and wraps the reply in
 * ResponseVocab. Both setters write the same "RefNames" key as a JSON array, one from a single
 * name and one from a collection.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseVocab;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestVocab extends HPRequestCentralPost<ResponseVocab> {
    private final String _url;

    public RequestVocab(String url, IHPAccountRequestContext requestContext) {
        super(requestContext);
        _url = url;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    protected ResponseVocab createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] bytes) throws UnsupportedEncodingException, JSONException {
        return new ResponseVocab(responseCode, responseHeaders, bytes);
    }

    public void setReferenceName(String referenceName) {
        // Wraps the single name in a one-element array so the body has the same shape as with
        // setReferenceNames; "x" becomes ["x"].
        JSONArray array = new JSONArray();
        array.put(referenceName);
        put("RefNames", array);
    }

    public void setReferenceNames(Collection<String> referenceNames) {
        put("RefNames", new JSONArray(referenceNames));
    }

}
