package com.prirovel.mobile.verification;

/** Generic interface for object to receive events during one of the stages of the verification process. */
interface StageCallback {
    public void onStageBegin();

    public void onStageDone();

    public void onStageError();

    public void onStageEnd();
}
