package com.prirovel.mobile.verification;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 Manages the base functionality of the SDK, most notably to run Client through each stage of the
 verification process: request token, start, initiate and finalize.
 */
public abstract class Verification {
    private static final String TAG = "Verification";

    protected static final String MV_SDK_VERSION = "1.3.7";

    protected final Context context;
    protected VerificationListener listener;
    protected String phoneNumber;
    protected JsonWebToken jsonWebToken;
    protected String jwtUrl;
    protected String sessionId;
    protected HashCash hashCash;
    protected StatusHandler statusHandler;
    protected DeviceInfo deviceRecord;
    protected Logger logger;
    protected TelephonyManager telephonyManager;

    protected VerificationClient.StartResponse startResponse;
    protected String hashCashStamp;
    protected long hashCashTimeInMs;
    protected VerificationStarter.InitiateResponse initiateResponse;
    protected String safetyNetJws = null;
    protected long safetyNetTimeInMs;
    protected String verificationCode;
    protected long signalWaitTimeMs;
    protected long verificationTimeoutMs = 30000;
    protected Stopwatch hashCashTimer;
    protected Stopwatch signalTimer;

    protected volatile Boolean running = false;

    /**
    Creates a new Verification object. Package-private; SDK consumers use one of the child classes
    of Verification.
    */
    Verification(Context context, VerificationListener listener, JsonWebToken jsonWebToken, String jwtUrl, String sessionId) {
        if (jwtUrl == null && jsonWebToken == null) {
            throw new IllegalArgumentException("jwtUrl and jsonWebToken cannot both be null.");
        }
        this.context = context;
        this.logger = new LoggerAdapter(sessionId);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.jsonWebToken = jsonWebToken;
        this.jwtUrl = jwtUrl;
        this.listener = listener;
        this.sessionId = sessionId;
        this.hashCash = new HashCash(context);
        this.deviceRecord = new DeviceInfo(context, logger);
        this.statusHandler = new StatusHandler(context, logger, listener);
        this.hashCashTimer = new Stopwatch();
        this.signalTimer = new Stopwatch();
    }

    public void setDebugLogging(boolean isDebug) {
        logger.setEnabled(isDebug);
    }

    /**
     Normalize a phone number.
     @param number a potentially non-normalized phone number.
     @return the normalized phone number.
     */
    static String normalizePhoneNumber(String number) {
        // Works by index, so an empty string throws at the first charAt and is returned unchanged
        // by the catch; any other exception also returns the input as given.
        try {
            int i = 0;
            // Example: "+0044 20 7946" becomes "4420794"... with the plus, the zero padding and
            // every space removed; other separators such as dashes are kept.
            if(number.charAt(i) == '+') {i++;} // skip a leading + sign.
            // A number made only of zeros (after an optional plus) runs off the end here and is
            // returned unchanged rather than as an empty string.
            while(number.charAt(i) == '0') {i++;} // skip leading zero padding.

            StringBuilder sb = new StringBuilder();
            // following loop removes space chars.
            while (i < number.length()){
                final char c = number.charAt(i);
                if(c != ' '){
                    sb.append(c);
                }
                i++;
            }
            number = sb.toString();
        } catch(Exception ignore) {}
        return number;
    }

    /**
     Set the phone number used to conduct user verification.

     @param phoneNumber
     the phone number to verify.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;

    }

    /**
     Verify a given phone number.

     You can cancel this method at anytime by calling @see cancel().

     A missing phone number or any other setup problem is reported to the listener as a SETUP stage failure.

     @throws IllegalStateException A verification is already running.
     @throws NoPhoneNumberException Declared for callers; a missing phone number is reported to the listener.

     */
    public synchronized void startAsync() throws IllegalStateException, NoPhoneNumberException {
        // Checked before any setup so a second call while a run is active fails fast instead of
        // starting a parallel flow.
        if (running) throw new IllegalStateException("");
        running = true;
        try {
            // Permission failures are reported through the listener as SETUP and never start a
            // worker thread.
            if (!hasRequiredPermissions()) {
                notifyListenerOnStageFailure(VerificationStage.SETUP,
                        VerificationError.ofType(
                                VerificationError.ErrorType.MissingRequiredPermission));
                return;
            }
            // Falls back to the device's own number only when none was set; the
            // NoPhoneNumberException thrown here is caught below and reported as a SETUP failure,
            // not propagated.
            if (phoneNumber == null) {
                PhoneNumberUtils p = new PhoneNumberUtils(context);
                if (p.deviceHasPhoneNumber()) {
                    phoneNumber = p.getCombinedCountryCodePhoneNumber();
                } else {
                    logger.d(TAG, "$MSG8 "); // cannot get phone number.
                    throw new NoPhoneNumberException("");
                }
            }

            // Repeats the constructor check because a token-only run clears nothing, while a
            // URL-based run relies on a non-empty URL to fetch a fresh token.
            if (jsonWebToken == null && (jwtUrl == null || jwtUrl.isEmpty())) {
                throw new IllegalArgumentException("jwtUrl and jsonWebToken are both null or empty.");
            }

            // set an alternate base url if one is stored in the preferences
            AppPreferences appPreferences = new AppPreferences(context);
            // A stored non-empty TS_BASE_URL overrides the base URL for every request of this run.
            String testBaseUrl = appPreferences.prefs.getString("TS_BASE_URL", null);
            if (testBaseUrl != null && !testBaseUrl.isEmpty()) {
                setBaseUrl(testBaseUrl);
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The flag is set by the caller before this thread starts, so a cancel()
                    // made before this point is honoured by the check below.

                    try {
                        // Each of these checks lets cancel() stop the flow between stages; the
                        // stage in progress still runs to completion.
                        if (!running) return;

                        logger.d(TAG, "#RUN_START");
                        logger.d(TAG, deviceRecord.toMap().toString());

                        // Request Token
                        if (jsonWebToken == null) {
                            notifyListenerOnStageStart(VerificationStage.REQUEST_TOKEN);
                            jsonWebToken = fetchJsonWebToken();
                            if (!running) return;
                            notifyListenerOnStageSuccess(VerificationStage.REQUEST_TOKEN);
                        }

                        // Start
                        notifyListenerOnStageStart(VerificationStage.START);
                        startResponse = fetchStartResponse();
                        if (!running) return;
                        notifyListenerOnStageSuccess(VerificationStage.START);

                        // Generate HashCash and get Safety Net
                        notifyListenerOnStageStart(VerificationStage.INITIATE);
                        // The stamp must be produced before the attestation callback, which reads
                        // hashCashStamp when calling initiate.
                        hashCashStamp = generateHashCash(startResponse.challengeToken, startResponse.numBits);
                        if (!running) return;

                        // Safety Net is asynchronous, which means that the next phase in the verification process must
                        // be started in the callback arguments. The initiateVerificationRequest call is also wrapped in
                        // the same kind of exception handling we use for the rest of the flow, so there are separate copies
                        // for failure and success.
                        try {
                            SafetyNetChecker safetyNetChecker = new SafetyNetChecker(context, logger,
                                                                                     safetyNetListener);
                            final String nonce = UUID.randomUUID().toString();
                            logger.d(TAG, "performing Safety Net check");
                            // Returns before attestation completes; the flow continues on a new
                            // thread from safetyNetListener, so this thread ends here on success.
                            safetyNetChecker.getAttestation(nonce);
                        } catch (Exception e) {
                            logger.e(TAG, "", e);
                            throw new VerificationException(VerificationError.ofType(VerificationError.ErrorType.Unknown),
                                                            VerificationStage.INITIATE);
                        }

                    } catch (VerificationException e) {
                        // Failures after a cancel are dropped so the listener gets no callback for
                        // a run it already stopped.
                        if (running) notifyListenerOnStageFailure(e.stage, e.error);
                    } catch (Exception e) {
                        logger.e(TAG, "", e);
                        if (running) notifyListenerOnStageFailure(VerificationStage.INITIATE,
                                VerificationError.ofType(
                                        VerificationError.ErrorType.Unknown));
                    }
                }
            }).start();
        } catch (Exception e) {
            logger.e(TAG, "Unknown error during startAsync()", e);
            notifyListenerOnStageFailure(VerificationStage.SETUP,
                    VerificationError.ofType(
                            VerificationError.ErrorType.Unknown));
            return;
        }
    }

    /** @return true if this verification is in progress, false otherwise. */
    public boolean isActive() {
        return running;
    }

    /** Call to cancel any requests in progress, and to reset the internal state to start over. */
    public void cancel() {
        logger.d(TAG, "$MSG7 ");
        running = false;
        hashCash.enabled = false;
        resetStateVariables();
       onCancel();
    }

    /**
     * A token passed directly is kept across resets when jwtUrl is null, so a retry can reuse it;
     * a URL-fetched token is cleared so the next run fetches a new one.
     */
    protected void resetStateVariables(){
        running = false;
        if (jwtUrl != null) {
            jsonWebToken = null;
        }
        // deviceRecord is rebuilt, so a later startAsync() on this object logs fresh device data.
        deviceRecord = new DeviceInfo(context, logger);
        hashCashStamp = null;
        hashCashTimeInMs = 0;
        initiateResponse = null;
        safetyNetJws = null;
        safetyNetTimeInMs = 0;
        signalWaitTimeMs = 0;
        startResponse = null;
        verificationCode = null;

        onResetStateVariables();
    }

    protected abstract void onCancel();
    protected abstract void onResetStateVariables();

    /** Post the success callback to the status handler. */
    protected void notifyListenerOnSuccess() {
        statusHandler.obtainMessage(StatusHandler.REQUEST_LISTENER_ON_SUCCESS).sendToTarget();
    }

    /** Post the stage start callback to the status handler. */
    protected void notifyListenerOnStageStart(int stage) {
        statusHandler.obtainMessage(StatusHandler.REQUEST_LISTENER_ON_STAGE_START, stage, -1).sendToTarget();

    }

    /** Post the stage success callback to the status handler. */
    protected void notifyListenerOnStageSuccess(int stage) {
        statusHandler.obtainMessage(StatusHandler.REQUEST_LISTENER_ON_STAGE_SUCCESS, stage, -1).sendToTarget();

    }

    /** Reset the state and post the stage error callback to the status handler. */
    protected void notifyListenerOnStageFailure(int stage, VerificationError error) {
        // State is cleared before posting, so the listener may start a new run from onStageFailure
        // without seeing leftover data.
        resetStateVariables();
        running = false;
        statusHandler.obtainMessage(StatusHandler.REQUEST_LISTENER_ON_STAGE_FAILURE, stage, -1, error).sendToTarget();
    }

    /**
     * Both outcomes continue to initiate; attestation failure only leaves safetyNetJws null and
     * never fails the run.
     */
    final private SafetyNetChecker.AttestationCallback safetyNetListener = new SafetyNetChecker.AttestationCallback() {
        @Override
        public void onSuccess(String jws, long millisElapsed) {
            logger.d(TAG, String.format(Locale.US, "safetyNetCallback.onSuccess() - duration: %d", millisElapsed));
            safetyNetJws = jws;
            safetyNetTimeInMs = millisElapsed;

            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A cancel() made while attestation was pending is seen by the check
                        // just below, which stops the flow.

                        try {
                            if (!running) return;

                            // Initiate
                            initiateResponse = initiate();
                            if (!running) return;
                            notifyListenerOnStageSuccess(VerificationStage.INITIATE);

                            // Signal. This stage happens on device with no response from the remote server,
                            // except in the case where 'verification_code' is returned.
                            notifyListenerOnStageStart(VerificationStage.FINALIZE);

                            onInitiateEnd(initiateResponse);
                        } catch (VerificationException e) {
                            if (running) notifyListenerOnStageFailure(e.stage, e.error);
                        } catch (Exception e) {
                            logger.e(TAG, "", e);
                            if (running) notifyListenerOnStageFailure(VerificationStage.INITIATE,
                                    VerificationError.ofType(
                                            VerificationError.ErrorType.Unknown));
                        }
                    }
                }).start();
            } catch (Exception e) {
                logger.e(TAG, "", e);
                notifyListenerOnStageFailure(VerificationStage.INITIATE, VerificationError
                        .ofType(VerificationError.ErrorType.Unknown));
            }
        }

        @Override
        public void onFailure(String errorMessage, long millisElapsed) {
            logger.e(TAG, String.format(Locale.US, "safetyNetCallback.onError() - error: %s, duration: %d",
                    errorMessage, millisElapsed));
            safetyNetJws = null;
            safetyNetTimeInMs = millisElapsed;

            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Same as the success path: a cancel during attestation stops the flow
                        // at the check below.

                        try {
                            if (!running) return;

                            // Initiate
                            initiateResponse = initiate();
                            if (!running) return;
                            notifyListenerOnStageSuccess(VerificationStage.INITIATE);

                            // Signal. This stage happens on device with no response from the remote server,
                            // except in the case where 'verification_code' is returned.
                            notifyListenerOnStageStart(VerificationStage.FINALIZE);

                            onInitiateEnd(initiateResponse);
                        } catch (VerificationException e) {
                            if (running) notifyListenerOnStageFailure(e.stage, e.error);
                        } catch (Exception e) {
                            logger.e(TAG, "", e);
                            if (running) notifyListenerOnStageFailure(VerificationStage.INITIATE,
                                    VerificationError.ofType(
                                            VerificationError.ErrorType.Unknown));
                        }
                    }
                }).start();
            } catch (
                    final Exception e) {
                logger.e(TAG, "", e);
                notifyListenerOnStageFailure(VerificationStage.INITIATE, VerificationError
                        .ofType(VerificationError.ErrorType.Unknown));
            }
        }
    };

    /** Called when the initiate stage has succeeded and the finalize stage has started. */
    protected abstract void onInitiateEnd(final VerificationStarter.InitiateResponse initiateResponse);

    /** Thread that finishes Mobile Verification by calling the finalize endpoint. */
    protected final Thread finalizeThread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                VerificationError error;
                try {
                    HashMap deviceInfo = new DeviceInfo(context, logger).toMap();
                    // The wait time is sent as a decimal string, e.g. 1500 ms as "1500".
                    deviceInfo.put("signal_wait_time_ms", Long.toString(signalWaitTimeMs));
                    if (!running) return;

                    VerificationFinalizer finalizeClient = new VerificationFinalizer(context, logger, baseUrl);
                    JSONObject response = finalizeClient.requestWithParams("POST",
                            finalizeClient.baseUrl + "/v1/mobile/verification/finalize",
                            jsonWebToken.issuer, initiateResponse.referenceId, verificationCode, deviceInfo);
                    // Checks that "ok" is present and boolean; a false value is reported as a
                    // failure.
                    new VerificationFinalizer.TimeoutResult(response.getBoolean("ok"));
                    error = response.getBoolean("ok") ? null : VerificationError.ofType(VerificationError.ErrorType.Unknown);
                } catch (ApiException2 e) {
                    logger.d(TAG, "$MSG17 ", e);
                    error = VerificationError.fromCodes(e.errorCode, e.statusCode);
                } catch (JSONException e) {
                    logger.d(TAG, "$MSG17 ", e);
                    error = VerificationError.ofTypeCause(VerificationError.ErrorType.MVServerBadResponse, e);
                } catch (ConnectionException e) {
                    logger.d(TAG, "$MSG17 ", e);
                    error = VerificationError.ofType(VerificationError.ErrorType.MVServerConnectionFailed);
                }

                // A cancel during the request suppresses both the success and failure callbacks.
                if (!running) return;
                if (error != null) {
                    running = false;
                    notifyListenerOnStageFailure(VerificationStage.FINALIZE, error);
                    return;
                }
                notifyListenerOnStageSuccess(VerificationStage.FINALIZE);
                // State is reset before onSuccess is posted so the listener sees a finished, idle
                // object.
                resetStateVariables();
                running = false;
                notifyListenerOnSuccess();
            } catch (Exception e) {
                logger.e(TAG, "", e);
                if (running) notifyListenerOnStageFailure(VerificationStage.FINALIZE,
                        VerificationError.ofType(
                                VerificationError.ErrorType.Unknown));
            }
        }
    });

    protected abstract boolean hasRequiredPermissions();

    /**
     * First step. Fetch a JWT from server if using <code>jwtUrl</code>.
     * @return the fetched JWT.
     */
    private JsonWebToken fetchJsonWebToken() throws VerificationException {
        try {
            final JsonWebToken token = new TokenFetcher(context, logger).fetchToken(jwtUrl);
            if (token == null) {
                // A null token is treated as a bad response, not a connection failure.
                throw new VerificationException(
                        VerificationError.ofTypeMessage(
                                VerificationError.ErrorType.JWTServerBadResponse,
                                "Got bad JSON response from JWT server: " + jwtUrl),
                        VerificationStage.REQUEST_TOKEN);
            }
            return token;
        } catch (VerificationException e) {
            // Rethrown as is so the generic catch below does not replace the specific error with
            // Unknown.
            throw e;
        } catch (ConnectionException e) {
            logger.d(TAG, "$MSG9 " + jwtUrl, e);
            throw new VerificationException(VerificationError.ofTypeMessage(
                    VerificationError.ErrorType.JWTServerConnectionFailed,
                    "Failed to connect to JWT server: " + jwtUrl),
                                            VerificationStage.REQUEST_TOKEN);
        } catch (JSONException e) {
            logger.d(TAG, "$MSG10 " + jwtUrl, e);
            throw new VerificationException(
                    VerificationError.ofTypeMessage(
                            VerificationError.ErrorType.JWTServerBadResponse,
                            "Got bad JSON response from JWT server: " + jwtUrl),
                    VerificationStage.REQUEST_TOKEN);
        } catch (ApiException2 e) {
            logger.d(TAG, "$MSG10 " + jwtUrl, e);
            throw new VerificationException(
                    VerificationError.ofTypeStatusMessage(
                            VerificationError.ErrorType.JWTServerBadResponse,
                            e.statusCode, "Got bad HTTP response from JWT server: " + jwtUrl),
                    VerificationStage.REQUEST_TOKEN);

        } catch (Exception e) {
            logger.e(TAG, "", e);
            throw new VerificationException(VerificationError.ofType(VerificationError.ErrorType.Unknown),
                    VerificationStage.REQUEST_TOKEN);
        }
    }


    /** Second step. Request the start of the verification from the remote server. */
    private VerificationClient.StartResponse fetchStartResponse() throws VerificationException {
        try {
            return new VerificationClient(context, logger, baseUrl).startVerification(jsonWebToken.issuer);
        } catch (JSONException e) {
            logger.d(TAG, "$MSG11 ", e);
            throw new VerificationException(
                    VerificationError.ofTypeCause(
                            VerificationError.ErrorType.MVServerBadResponse, e),
                    VerificationStage.START);
        } catch (ApiException2 e) {
            logger.d(TAG, "$MSG12 ", e);
            throw new VerificationException(
                    VerificationError.fromCodes(e.errorCode, e.statusCode),
                    VerificationStage.START);
        } catch (ConnectionException e) {
            logger.d(TAG, "$MSG13 ", e);
            throw new VerificationException(
                    VerificationError.ofType(
                            VerificationError.ErrorType.MVServerConnectionFailed),
                    VerificationStage.START);
        } catch (Exception e) {
            logger.d(TAG, "", e);
            throw new VerificationException(
                    VerificationError.ofType(
                            VerificationError.ErrorType.Unknown),
                    VerificationStage.START);
        }
    }

    /**
     Third step. Generate a HashCash stamp for the challenge and return it.
     @return hashCashStamp
     */
    private String generateHashCash(final String challengeToken, final int numBits) throws VerificationException {
        try {
            hashCashTimer.startNanos = System.nanoTime();
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            // The timestamp is fixed to GMT so the stamp does not depend on the device time zone,
            // e.g. 20240102030405.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            char[] randomChars = new char[16];
            Date now = new Date();
            Random random = new Random();
            for (int i = 0; i < 16; i++) {
                // Math.abs(Integer.MIN_VALUE) stays negative, which gives a negative index and is
                // reported as HashCashGenerationFailed.
                randomChars[i] = HashCash.RANDOM_CHARS[Math.abs(random.nextInt()) % HashCash.RANDOM_CHARS.length];
            }
            this.hashCashStamp = hashCash.generate(numBits, dateFormat.format(now), challengeToken, "1", new String(randomChars));
            // The elapsed time covers the whole stamp generation and is sent with the initiate
            // request.
            this.hashCashTimeInMs = hashCashTimer.elapsedMillis();
            logger.d(TAG, "$MSG14 " + hashCashTimeInMs);
            return hashCashStamp;
        } catch (Exception e) {
            logger.d(TAG, "$MSG15 ", e);
            throw new VerificationException(VerificationError.ofTypeCause(
                    VerificationError.ErrorType
                            .HashCashGenerationFailed,
                    e),
                    VerificationStage.INITIATE);
        }
    }

    /**
     Initiates the verification request.

     @return The initiate response

     @throws VerificationException the request failed; holds the error and the INITIATE stage.
     */
    private VerificationStarter.InitiateResponse initiate() throws VerificationException {
        try {
            VerificationStarter.InitiateResponse res =
                    callInitiate(jsonWebToken, startResponse.startId,
                                          phoneNumber, hashCashStamp,
                                          sessionId, hashCashTimeInMs);
            return res;
        } catch (ConnectionException e) {
            // we come here if the connection to the server failed.
            logger.d(TAG, "$MSG16 ", e);
            throw new VerificationException(VerificationError.ofType(VerificationError.ErrorType.MVServerConnectionFailed),
                                            VerificationStage.INITIATE);
        } catch (ApiException2 e){
            logger.d(TAG, "$MSG16 ", e);
            throw new VerificationException(VerificationError.fromCodes(e.errorCode,
                                                                           e.statusCode),
                                            VerificationStage.INITIATE);
        } catch (JSONException e){
            logger.d(TAG, "$MSG16 ", e);
            throw new VerificationException(
                    VerificationError.ofTypeMessageCause(
                            VerificationError.ErrorType.MVServerBadResponse,
                            "Could not parse response from MobileVerification server",
                                                       e),
                    VerificationStage.INITIATE);
        } catch (Exception e){
            logger.e(TAG, "", e);
            throw new VerificationException(
                    VerificationError.ofType(
                            VerificationError.ErrorType.Unknown),
                    VerificationStage.INITIATE);
        }
    }

    protected abstract VerificationStarter.InitiateResponse callInitiate(JsonWebToken jwt, String startId, String phoneNumber, String hashCashStamp, String sessionId, long hashCashTimeInMs) throws ConnectionException,
            ApiException2,
            JSONException;

    /**
     * Carries the stage as well as the error so the catch in the run loop reports the stage that
     * failed, not a default one.
     */
    private final class VerificationException extends Exception {
        private VerificationError error;
        private int stage;

        private VerificationException(VerificationError error, int stage){
            this.error = error;
            this.stage = stage;
        }
    }

    /**
     * Used when each client is created, so setBaseUrl() only affects requests made after the call.
     */
    protected String baseUrl = "https://api.example";

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static class NoPhoneNumberException extends Exception {
        public NoPhoneNumberException(String s) {super(s);};
    }
}
