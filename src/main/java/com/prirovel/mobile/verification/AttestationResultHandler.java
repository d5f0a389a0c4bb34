package com.prirovel.mobile.verification;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.safetynet.SafetyNetApi;

import java.util.Locale;

final class AttestationResultHandler implements ResultCallback {
    final SafetyNetChecker checker;

    AttestationResultHandler(SafetyNetChecker checker){
        this.checker = checker;
    }

    @Override
    public final void onResult(Result r) {
        SafetyNetApi.AttestationResult result = (SafetyNetApi.AttestationResult)r;
        // The formatted string is discarded, so this line has no effect.
        String.format(Locale.US, "performCompatibilityCheckAsync() - onResult() %d ms elapsed.", this.checker.timer.elapsedMillis());

        if (result.getStatus().isSuccess()) {
            this.checker.callback.onSuccess(result.getJwsResult(), this.checker.timer.elapsedMillis());
        } else {
            // On failure the status argument is null. Callers must handle a null status.
            this.checker.callback.onFailure(null, this.checker.timer.elapsedMillis());
        }
    }
}
