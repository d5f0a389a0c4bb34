/*
 * Looks up specific phrases by POSTing a JSON body to a phrasebook URL, while keeping the
 * inherited "rev" parameter and ResponsePhrasebook parsing. The body lists the items together with
 * the target language and the requested languages.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.entities.phrasebook.IPhraseId;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.io.UnsupportedEncodingException;
import java.util.Collection;

import org.json.JSONObject;

public class RequestPhrases<T extends IPhraseId> extends RequestPhrasebook {

    private final Collection<T> _items;
    private       String        _forLanguage;
    private       String        _languages;

    public RequestPhrases(String url, Collection<T> uuIds, String forLanguage, String languages) {
        super(url);

        _items = uuIds;
        _forLanguage = forLanguage;
        _languages = languages;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    public byte[] getBody() throws UnsupportedEncodingException {
        JSONObject json = new JSONObject();
        // If JsonHelper.toArray or any put throws, the error is logged and the object built so far
        // is still sent. Also, org.json leaves out a key whose value is null.
        try {
            json.put("phrases", JsonHelper.toArray(_items));
            json.put("forlng", _forLanguage);
            json.put("lngs", _languages);
        } catch (Exception ste) {
            LogWriter.e(ste);
        }
        return json.toString().getBytes("utf-8");
    }

}
