/*
 * Builds one GET request to the Google translate endpoint, either for a text translation or for
 * spoken audio, chosen once by the constructor flag. Callers set the text, languages and, for
 * audio, a target file through chained setters before the request runs; getParameters then reads
 * those fields to build the query. A 200 response becomes a GoogleTranslation holding raw bytes
 * for text or the written file for audio, and any other status yields null. Errors passed to
 * createWithError become a GoogleTranslation carrying the status and message, and caching is off.
 */
package com.daltador.alive.servers.translation;

import android.text.TextUtils;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.AbstractRequest;
import com.daltador.alive.common.servers.central.remote_files.FileWriter;
import com.daltador.alive.help_classes.smiles.SmileTranslateFixer;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.alive.services.FlurryService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

/**
 * Request Google Translation
 *
 */
public class RequestGoogleTranslate extends AbstractRequest<GoogleTranslation> {
    private static final String CHINA_DOMAIN = "https://translate.google.cn";
    private static final String GENERAL_DOMAIN = "https://translate.google.com";
    private final static String URL_TEXT = "%s/translate_a/single";
    private final static String URL_AUDIO = "%s/translate_tts";

    private final String _url;
    /**
     * Selects the URL path, the parameter set and the way the response body is handled.
     */
    private final boolean _isAudioRequest;

    private String _lngFrom;
    private String _lngTo;
    private String _text;
    /**
     * Target for downloaded audio; it must be set before an audio request completes, because
     * createResponse writes into it.
     */
    private File _file;
    private String _lng;

    public RequestGoogleTranslate(final boolean isAudioRequest) {
        _isAudioRequest = isAudioRequest;
        // The host is fixed here: the .com domain when PushGetter reports isGCM, the .cn domain
        // otherwise, so a later change of that flag does not affect an existing request.
        _url = String.format(isAudioRequest ? URL_AUDIO : URL_TEXT, PushGetter.getInstance().isGCM() ? GENERAL_DOMAIN : CHINA_DOMAIN);
    }

    @Override
    protected String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Builds a fresh list instead of extending super.getHeaders(), so only these two headers
        // are sent.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("Content-Type", getContentType()));
        params.add(new BasicNameValuePair("User-Agent", "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36"));

        return params;
    }

    public RequestGoogleTranslate setText(String text) throws JSONException {
        _text = text;
        return this;
    }

    public RequestGoogleTranslate setLngFrom(String lngFrom) {
        _lngFrom = lngFrom;
        return this;
    }

    public RequestGoogleTranslate setLngTo(String lngTo) {
        _lngTo = lngTo;
        return this;
    }

    public RequestGoogleTranslate setLng(String lng) {
        _lng = lng;
        return this;
    }

    public RequestGoogleTranslate setFile(File file) {
        _file = file;
        return this;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<>();
        // For audio the spoken language is the source language, and textlen reads _text.length(),
        // so setText must be called first.
        if (_isAudioRequest) {
            params.add(new BasicNameValuePair("ie", "UTF-8"));
            params.add(new BasicNameValuePair("tl", _lngFrom));
            params.add(new BasicNameValuePair("total", "1"));
            params.add(new BasicNameValuePair("idx", "0"));
            params.add(new BasicNameValuePair("textlen", String.valueOf(_text.length())));
            params.add(new BasicNameValuePair("tk", "3369"));
            params.add(new BasicNameValuePair("client", "t"));
            params.add(new BasicNameValuePair("q", _text));
        } else {
            params.add(new BasicNameValuePair("client", "json"));
            // A null or empty source language falls back to "auto" through TextUtils.isEmpty.
            params.add(new BasicNameValuePair("sl", TextUtils.isEmpty(_lngFrom) ? "auto" : _lngFrom));
            params.add(new BasicNameValuePair("tl", _lngTo));
            // The list keeps every repeated dt pair rather than merging them under one key.
            params.add(new BasicNameValuePair("dt", "bd"));
            params.add(new BasicNameValuePair("dt", "ex"));
            params.add(new BasicNameValuePair("dt", "ld"));
            params.add(new BasicNameValuePair("dt", "md"));
            params.add(new BasicNameValuePair("dt", "qca"));
            params.add(new BasicNameValuePair("dt", "rw"));
            params.add(new BasicNameValuePair("dt", "rm"));
            params.add(new BasicNameValuePair("dt", "ss"));
            params.add(new BasicNameValuePair("dt", "t"));
            params.add(new BasicNameValuePair("dt", "at"));

            params.add(new BasicNameValuePair("ie", "UTF-8"));
            params.add(new BasicNameValuePair("oe", "UTF-8"));
            params.add(new BasicNameValuePair("otf", "2"));
            params.add(new BasicNameValuePair("trs", "1"));
            params.add(new BasicNameValuePair("inputm", "1"));

            params.add(new BasicNameValuePair("ssel", "0"));
            params.add(new BasicNameValuePair("tsel", "0"));

            params.add(new BasicNameValuePair("kc", "6"));

            // nextInt(8000) gives 0 to 7999, so tk ranges from 1000 to 8999, drawn anew on each
            // call.
            params.add(new BasicNameValuePair("tk", String.valueOf(new Random().nextInt(8000) + 1000)));
            // Only the text request passes the input through SmileTranslateFixer; the audio
            // request sends _text as given.
            params.add(new BasicNameValuePair("q", SmileTranslateFixer.prepareBeforeTranslation(_text)));
        }
        return params;
    }

    @Override
    protected GoogleTranslation createResponse(int statusCode, Map<String, List<String>> headerFields, InputStream is) throws IOException, JSONException {
        // Only status 200 produces a result; any other status reaching this method returns null.
        if (statusCode == 200) {
            if (_isAudioRequest) {
                // The audio body is streamed into _file, and the result carries that file together
                // with the URL from createURL.
                FileWriter.writeFile(is, _file);
                return new GoogleTranslation(statusCode, null, _file, createURL());
            } else {
                // The text body is read fully into memory and passed with the status to
                // GoogleTranslation.
                final byte[] responseArray = readToArray(is);
                return new GoogleTranslation(statusCode, responseArray);
            }
        }
        return null;
    }

    @Override
    protected GoogleTranslation createWithError(int errorStatus, String error) {
        // Only a 503 is logged through FlurryService, with "Auto Detect" and "Unknown" standing in
        // for missing languages; every error status still returns a GoogleTranslation with the
        // status and message.
        if (errorStatus == 503) {
            Map<String, String> params = new HashMap<>();
            params.put("From", TextUtils.isEmpty(_lngFrom) ? "Auto Detect" : _lngFrom);
            params.put("To", TextUtils.isEmpty(_lngTo) ? "Unknown" : _lngTo);
            params.put("ErrorResponse", String.valueOf(errorStatus));
            FlurryService.logEvent("Action Translate", params);
        }
        return new GoogleTranslation(errorStatus, error);
    }

    @Override
    protected int getConnectTimeout() {
        // Both the connect and read timeouts are 30,000 ms, that is 30 seconds.
        return 30000;
    }

    @Override
    protected int getReadTimeout() {
        return 30000;
    }

    @Override
    protected boolean withCache() {
        // Responses to this request are never cached.
        return false;
    }

}
