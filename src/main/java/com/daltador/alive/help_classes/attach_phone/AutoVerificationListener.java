/*
 * Adapts the verification library's callbacks to the single IListener callback, tagging each
 * result with the session marker given at construction so the receiver can tell which session it
 * belongs to. Success reports valid=true with no error, and a stage failure reports valid=false
 * with the library's error. Stage start and stage success are only logged.
 */
package com.daltador.alive.help_classes.attach_phone;

import com.daltador.alive.help_classes.LogWriter;
import com.prirovel.mobile.verification.VerificationError;
import com.prirovel.mobile.verification.VerificationListener;
import com.prirovel.mobile.verification.VerificationStage;

public class AutoVerificationListener implements VerificationListener {
    public interface IListener {
        void autoVerifyComplete(boolean valid, String sessionMarker, VerificationError error);
    }

    private final IListener _listener;
    private final String  _sessionMarker;

    private static final String TAG = "AutoVerification";

    AutoVerificationListener(IListener listener, String sessionMarker) {
        // A null listener is rejected here because onSuccess and onStageFailure call it without
        // checking.
        if (listener == null) throw new IllegalArgumentException("AutoVerificationListener -> listener can't be null");
        _listener = listener;
        _sessionMarker = sessionMarker;
    }
    @Override
    public void onSuccess() {
        _listener.autoVerifyComplete(true, _sessionMarker, null);
    }
    @Override
    public void onStageSuccess(int stage) {
        LogWriter.d(String.format("%s: onStageSuccess() %s", TAG, VerificationStage.getDescription(stage)));
    }
    @Override
    public void onStageFailure(int stage, VerificationError verificationError) {
        LogWriter.d(String.format("%s: onStageFailure() %s", TAG, VerificationStage.getDescription(stage)));
        _listener.autoVerifyComplete(false, _sessionMarker, verificationError);
    }
    @Override
    public void onStageStart(int stage) {
        LogWriter.d(String.format("%s: onStageStart() %s", TAG, VerificationStage.getDescription(stage)));
    }
}
