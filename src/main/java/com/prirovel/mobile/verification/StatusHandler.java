/*
 * Runs each posted message on the handler's thread. It logs the message by name, then passes it by
 * its what code to one VerificationListener callback, with msg.arg1 as the stage and, on failure,
 * msg.obj as the error. Success and stage failure end a run, so they also log a run-end marker and
 * flush the logger with the context before calling the listener.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 Forwards status messages to the {@link VerificationListener} on the handler's thread, logging each one.
 */
class StatusHandler extends Handler {
    /**
     * Slot i names code 42 + i, so msg.what must lie in 42 to 46 or the index leaves the array;
     * for example code 45 gives 45 - 42 = 3, the stage-failure name.
     */
    private static final String[] stageNames = new String[5];
    static {
        stageNames[0] = "REQUEST_ADD_CALL_LISTENER";
        stageNames[1] = "REQUEST_LISTENER_ON_SUCCESS";
        stageNames[2] = "REQUEST_LISTENER_ON_STAGE_SUCCESS";
        stageNames[3] = "REQUEST_LISTENER_ON_STAGE_FAILURE";
        stageNames[4] = "REQUEST_LISTENER_ON_STAGE_START";
    }

    final static int REQUEST_LISTENER_ON_SUCCESS = 43;
    final static int REQUEST_LISTENER_ON_STAGE_SUCCESS = 44;
    final static int REQUEST_LISTENER_ON_STAGE_FAILURE = 45;
    final static int REQUEST_LISTENER_ON_STAGE_START = 46;

    private final String tag = "aa";

    private Context context;
    private Logger logger;
    private VerificationListener listener;

    StatusHandler(Context context, Logger logger, VerificationListener listener) {
        this.context = context;
        this.logger = logger;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // names are indexed from 42, the slot of REQUEST_ADD_CALL_LISTENER
        logger.d(tag, "$MSG2 " + stageNames[msg.what - 42]);
        if (msg.what == REQUEST_LISTENER_ON_SUCCESS) {
            logger.d(tag, "$MSG3 ");
            logger.d(tag, "#RUN_END");
            logger.flush(context);
            listener.onSuccess();
        } else if (msg.what == REQUEST_LISTENER_ON_STAGE_START) {
            // getDescription reads index arg1 + 1, so SETUP, which is -1, gives the first
            // description.
            logger.d(tag, "$MSG4 " + VerificationStage.getDescription(msg.arg1));
            listener.onStageStart(msg.arg1);
        } else if (msg.what == REQUEST_LISTENER_ON_STAGE_SUCCESS) {
            logger.d(tag, "$MSG5 " + VerificationStage.getDescription(msg.arg1));
            listener.onStageSuccess(msg.arg1);
        } else if (msg.what == REQUEST_LISTENER_ON_STAGE_FAILURE) {
            logger.d(tag, "$MSG6 " + VerificationStage.getDescription(msg.arg1));
            logger.d(tag, "#RUN_END");
            logger.flush(context);
            // The failure message's obj must be a VerificationError, or this cast throws before
            // the listener runs.
            listener.onStageFailure(msg.arg1, (VerificationError) msg.obj);
        }
        super.handleMessage(msg);
    }
}
