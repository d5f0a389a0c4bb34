package com.prirovel.mobile.verification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Verification by an automatic voice call: after initiate the server calls the phone; the number
 * it calls from is the verification code. The call is caught while ringing (ringer silenced, call
 * ended) and its number is sent to finalize. If no call comes within the timeout, the server is told
 * and the FINALIZE stage fails with StageTimeout.
 */
public class AutoVoiceVerification extends Verification {
    private static final String TAG = "a";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PhoneStateListener callListener;
    private CallTerminator callTerminator;
    private RingerMuter ringerMuter;

    public AutoVoiceVerification(Context context, String jwtUrl, VerificationListener listener, String sessionId) {
        super(context, listener, null, jwtUrl, sessionId);
    }

    @Override
    protected boolean hasRequiredPermissions() {
        return PermissionsUtil.hasPhoneStatePermission(context);
    }

    @Override
    protected VerificationStarter.InitiateResponse callInitiate(JsonWebToken jwt, String startId, String phoneNumber,
                                                                String hashCashStamp, String sessionId, long hashCashTimeInMs)
            throws ConnectionException, ApiException2, JSONException {
        HashMap<String, String> params = new HashMap<>(new DeviceInfo(context, logger).toMap());
        params.put("session_id", sessionId);
        params.put("hash_cash_time_ms", Long.toString(hashCashTimeInMs));
        if (safetyNetJws != null) {
            params.put("snet_jws", safetyNetJws);
        }
        params.put("snet_time_ms", Long.toString(safetyNetTimeInMs));

        VerificationStarter starter = new VerificationStarter(context, logger, baseUrl);
        try {
            return new VerificationStarter.InitiateResponse(starter.startVerification("POST",
                    baseUrl + "/v1/mobile/verification/initiate", jwt, startId, phoneNumber, hashCashStamp, params));
        } catch (ConnectionException e) {
            throw e;
        } catch (VerificationException e) {
            // Network, TLS and validation failures of the request all count as a failed connection.
            logger.d(TAG, "initiate request failed", e);
            throw new ConnectionException();
        }
    }

    @Override
    protected void onInitiateEnd(final VerificationStarter.InitiateResponse initiateResponse) {
        if (initiateResponse.verificationCode != null) {
            // The server gave the code itself, no call will come.
            verificationCode = initiateResponse.verificationCode;
            finalizeThread.start();
            return;
        }
        signalTimer.startNanos = System.nanoTime();
        mainHandler.post(this::listenForCall);
        mainHandler.postDelayed(timeoutTask, verificationTimeoutMs);
    }

    /** Runs on the main thread, so the ringer muter's handler works on its looper. */
    private void listenForCall() {
        if (!running) {
            return;
        }
        callTerminator = new CallTerminator(context, logger);
        ringerMuter = new RingerMuter(context, logger, null);
        callListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state != TelephonyManager.CALL_STATE_RINGING || TextUtils.isEmpty(incomingNumber) || !running) {
                    return;
                }
                mainHandler.removeCallbacks(timeoutTask);
                stopListening();
                ringerMuter.handler.sendEmptyMessage(43);
                callTerminator.onStageBegin();
                signalWaitTimeMs = signalTimer.elapsedMillis();
                verificationCode = normalizePhoneNumber(incomingNumber);
                logger.d(TAG, "verification call received after " + signalWaitTimeMs + " ms");
                callTerminator.onStageDone();
                callTerminator.onStageEnd();
                ringerMuter.scheduleRestore();
                finalizeThread.start();
            }
        };
        telephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void stopListening() {
        if (callListener != null && telephonyManager != null) {
            telephonyManager.listen(callListener, PhoneStateListener.LISTEN_NONE);
        }
        callListener = null;
    }

    /** No call came in time: tell the server, then fail the FINALIZE stage. */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            stopListening();
            if (!running) {
                return;
            }
            final JsonWebToken jwt = jsonWebToken;
            final VerificationStarter.InitiateResponse initiated = initiateResponse;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, String> deviceInfo = new DeviceInfo(context, logger).toMap();
                        new VerificationFinalizer(context, logger, baseUrl)
                                .buildUrl(jwt.issuer, initiated.referenceId, deviceInfo);
                    } catch (Exception e) {
                        logger.d(TAG, "timeout report failed", e);
                    }
                    if (running) {
                        notifyListenerOnStageFailure(VerificationStage.FINALIZE,
                                VerificationError.ofType(VerificationError.ErrorType.StageTimeout));
                    }
                }
            }).start();
        }
    };

    @Override
    protected void onCancel() {
        if (ringerMuter != null) {
            ringerMuter.scheduleRestore();
        }
    }

    @Override
    protected void onResetStateVariables() {
        mainHandler.removeCallbacks(timeoutTask);
        mainHandler.post(this::stopListening);
    }
}
