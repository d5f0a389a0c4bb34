package com.prirovel.mobile.verification;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.safetynet.SafetyNet;

import java.util.Locale;

/**
 * Wrapper around the SafetyNet client.
 */

class SafetyNetChecker {
    static final String logTag = "p";

    private Logger logger = null;
    Context context = null;
    AttestationCallback callback = null;
    Stopwatch timer = null;

    SafetyNetChecker(
            final Context context,
            final Logger logger,
            final AttestationCallback callback) {

        this.context = context;
        this.logger = logger;
        this.callback = callback;
        this.timer = new Stopwatch();
    }

    interface  AttestationCallback {
        public void onSuccess(String jws, long duration);
        public void onFailure(String status, long duration);
    }

    /**
     * Checks whether a class can be loaded.
     *
     * @param className Fully qualified name of the class.
     * @return True if the class is available. Otherwise, false.
     */
    static boolean isClassAvailable(String className) {
        try{
            Class.forName(className);
        } catch(Throwable t) {
            return false;
        }
        return true;
    }

    /**
     * Starts the attestation of the nonce and returns at once; the answer reaches the callback, as
     * AttestationResultHandler gives it, or through ConnectionFailedListener when Play services
     * can't be reached. (The served Play services name the result type only in obfuscated form,
     * so the handler is inlined here.)
     */
    void getAttestation(final String nonce) {
        GoogleApiClient client = new GoogleApiClient.Builder(context)
                .addApi(SafetyNet.API)
                .addOnConnectionFailedListener(new ConnectionFailedListener())
                .build();
        client.connect();
        SafetyNet.SafetyNetApi.attest(client, nonce.getBytes()).setResultCallback(result -> {
            if (result.getStatus().isSuccess()) {
                callback.onSuccess(result.getJwsResult(), timer.elapsedMillis());
            } else {
                callback.onFailure(null, timer.elapsedMillis());
            }
        });
    }

    final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
        private ConnectionFailedListener() {}

        @Override
        public final void onConnectionFailed(final ConnectionResult result) {
            // Both the log and the callback read the timer separately, so the two reported
            // durations can differ slightly.
            SafetyNetChecker.this.logger.debug( SafetyNetChecker.logTag, String.format(Locale.US, "OnConnectionFailedListener.onConnectionFailed() - %d ms elapsed.", timer.elapsedMillis()) );
            SafetyNetChecker.this.callback.onFailure(result.getErrorMessage(), timer.elapsedMillis());
        }
    }
}
