/*
 * Singleton holding one push token string in an AtomicReference. onBind builds a token of the form
 * J:registrationId and stores it unless the GCM flag is set. getPushToken returns the stored token
 * with G: stripped, or empty when there is none. resetToken clears both the token and the flag.
 */
package com.daltador.alive.servers.session;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.util.concurrent.atomic.AtomicReference;

public class PushGetter {

    private static final String GOOGLE_PREFIX = "G";
    private static final String JPUSH_PREFIX = "J";
    private static final String LOG_HEADER = "PUSH_TOKEN";
    private static final PushGetter INSTANCE = new PushGetter();

    /**
     * AtomicReference so that unsynchronized readers such as getPushToken and isEmpty see the
     * latest token.
     */
    private final AtomicReference<String> _token = new AtomicReference<>(null);
    private boolean _isGCM;
    private PushGetter() {
    }

    public static PushGetter getInstance() { return INSTANCE; }

    private String fetchToken() {
        return null;
    }

    private static void stopJPush() {
    }

    // Stores a freshly fetched token but returns the value held before the call
    public synchronized String getToken() {
        String token = this._token.get();
        if (StringHelper.isEmpty(token)) {
            String fetched = fetchToken();
            this._token.set(fetched);
        }
        return token;
    }

    public String getPushToken() {
        String token = _token.get();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // replace strips every occurrence, so G:abc becomes abc, while a J: token comes back
        // unchanged.
        if(token.contains("G:")) {
            token = token.replace("G:", "");
        }
        return token;
    }

    public static void onBind(String registrationId) {
        getInstance().onBindJPush(registrationId);
    }

    private static String createToken(String ... values) {
        // A null array gives an empty string; otherwise values are joined with colons, so J and
        // 123 give J:123.
        if (values == null) return "";
        return TextUtils.join(":", values);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(_token.get());
    }

    public void resetToken() {
        _token.set(null);
        _isGCM = false;
    }

    private void onBindJPush(String registrationId) {
        String token = "";
        // An empty id leaves the token empty, which isEmpty still reports as empty.
        if (!TextUtils.isEmpty(registrationId)) {
            token = createToken(JPUSH_PREFIX, registrationId);
        } else {
            LogWriter.d(String.format("%s: JPUSH start error", LOG_HEADER));
        }

        if (!_isGCM) {
            _token.set(token);
        }
    }

    public boolean isGCM() {
        return _isGCM;
    }
}
