/*
 * Builds a news query for the chat API, sent with method=getnews. The constructor fixes the admin
 * flag and the Android device value, and optional setters add count, offset, language and a latest
 * flag. Each setter returns this so the calls can be chained.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.entities.Common;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseNews;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestNews extends HPRequestPostJson<ResponseNews,IHPAccountRequestContext> {

    private static final String ADMIN_MODE = "show_admin";
    private static final String COUNT      = "count";
    private static final String OFFSET     = "skip";
    private static final String LATEST     = "latest";
    private static final String DEVICES    = "devices";
    private static final String LANGUAGE   = "lng";

    public RequestNews(IHPAccountRequestContext hpContext) {
        super(hpContext);

        // The admin flag is taken from the context once and stored as 1 or 0, not as a boolean.
        put(ADMIN_MODE, getHPContext().isAdminChannel() ? 1 : 0);
        put(DEVICES, Common.EDevices.ANDROID.value);

    }

    public RequestNews setCount(int count) {
        put(COUNT, count);
        return this;
    }

    public RequestNews setLanguage(String lng) {
        put(LANGUAGE, lng);
        return this;
    }

    /**
     * The offset is stored under "skip". For example, setOffset(20).setCount(10) puts skip=20 and
     * count=10.
     */
    public RequestNews setOffset(int offset) {
        put(OFFSET, offset);
        return this;
    }

    public RequestNews setLatest(boolean on) {
        // Encoded as 1 for true and 0 for false, the same way as show_admin.
        put(LATEST, on ? 1 : 0);
        return this;
    }

    @Override
    public String getUrl() {
        return getHPContext().apiChat().getNews();
    }

    @Override
    protected List<NameValuePair> getParameters() {
        final String nameGameMethod = "getnews";

        final List<NameValuePair> parameters = new ArrayList<>();

        parameters.add(new BasicNameValuePair("method", nameGameMethod));

        return parameters;
    }

    @Override
    protected ResponseNews createResponse(int responseCode, Map set, byte[] data) throws UnsupportedEncodingException, JSONException {
        return ResponseNews.create(responseCode, data);
    }
}
