/*
 * Translator that obtains an access token with its client id and secret, caches it, and sends
 * translate requests through RequestMSTranslate. getAccessToken reuses the token while isAlive
 * reports true and fetches a new one otherwise. A failed fetch is logged and makes translate
 * return null. Chinese target codes are remapped in getLocale before the request is built.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;

import java.io.IOException;

public class MSTranslator extends Translator {
    private static final String TRANSLATOR_ACCESS_URI = "https://datamarket.accesscontrol.windows.net/v2/OAuth2-13";
    private static final String TRANSLATOR_URI = "http://api.microsofttranslator.com/V2/Ajax.svc/Translate";
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    /**
     * Cached token: null until the first translate call, and null again after a failed fetch.
     */
    private MSTranslatorAccessToken _accessToken;
    private final String _clientId;
    private final String _clientSecret;

    public MSTranslator(IHPAccountEnvironment environment) {
        this(environment, CLIENT_ID, CLIENT_SECRET);
    }

    private MSTranslator(IHPAccountEnvironment environment, String clientId, String clientSecret) {
        super(environment);
        this._clientId = clientId;
        this._clientSecret = clientSecret;
    }

    private MSTranslatorAccessToken getAccessToken() {
        if ((_accessToken == null) || (!_accessToken.isAlive())) {
            try {
                _accessToken =  new RequestMSTranslatorAccessToken(TRANSLATOR_ACCESS_URI, getClientId(), getClientSecret()).execute();
            } catch (IOException e) {
                LogWriter.e(e);
                _accessToken = null;
            }
        }
        return _accessToken;
    }

    public String getClientId() {
        return _clientId;
    }

    public String getClientSecret() {
        return _clientSecret;
    }

    @Override
    public String translate(String text, String lngFrom, String lngTo) {
        MSTranslatorAccessToken accessToken = getAccessToken();

        if (accessToken == null) {
            return null;
        }

        String result = null;

        // Only the target language goes through getLocale; the source language is sent unchanged.
        RequestMSTranslate request = new RequestMSTranslate(TRANSLATOR_URI, accessToken.getToken()).setText(text).setLngFrom(lngFrom).setLngTo(getLocale(lngTo));
        try {
            result = request.execute();
        } catch (IOException ex) {
            // An I/O failure is logged and reported as a null translation, the same result as a
            // missing token.
            LogWriter.e(ex);
            result = null;
        }

        return result;
    }

    @Override
    public SpeakEntry speak(String text, String lngFrom, UIMessageTranslator.Args messageTranslateArgs) {
        throw new NoSuchMethodError();
    }

    @Override
    public ITranslation fetchTranslation(String text, String lngFrom, String lngTo) {
        throw new NoSuchMethodError();
    }


    @Override
    public String getLocale(String lng) {
        // Maps zh-CN to zh-CHS and zh-TW to zh-CHT; every other code goes through the base
        // Translator mapping. A null code throws NullPointerException here.
        if (lng.equals("zh-CN")) {
            lng = "zh-CHS";

        }
        else if (lng.equals("zh-TW")) {
            lng = "zh-CHT";
        }
        else {
            lng = super.getLocale(lng);
        }

        return lng;
    }
}
