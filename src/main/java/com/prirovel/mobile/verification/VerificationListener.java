package com.prirovel.mobile.verification;

/**
 Used to receive callbacks from Verification for verification events.
 */
public interface VerificationListener {
    /**
     Called when a stage in the verification process has started.

     @param stage Stage of the verification.
     */
    void onStageStart(int stage);

    /**
     Called when a stage in the verification completed successfully.

     @param stage Stage of the verification.
     */
    void onStageSuccess(int stage);

    /**
     Called when a stage in the verification failed.

     @param stage        Stage of the verification.
     @param failureError the error that caused this failure.
     */
    void onStageFailure(int stage, VerificationError failureError);

    /**
     Called when verification is complete and successful.
     */
    void onSuccess();
}
