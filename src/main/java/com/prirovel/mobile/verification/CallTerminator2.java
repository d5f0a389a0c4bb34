package com.prirovel.mobile.verification;

import android.content.Context;
import android.os.Message;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * The component that terminates the call.
 *
 * @private
 */
class CallTerminator2 implements StageCallback {

    private static final String logTag = "o";

    private Context context = null;
    private Logger logger = null;
    private RingerMuter ringerMuter = null;
    private boolean cancelled = false;

    TelephonyManager telephonyManager = null;

    CallTerminator2(
            final Context context,
            final Logger logger,
            final RingerMuter ringerMuter) {

        this.context = context;
        this.logger = logger;
        this.ringerMuter = ringerMuter;
        this.telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Recreate via reflection the ITelephony object from the telephonyManager,
     * which is only instantiable through reflection.  Then use it to terminate
     * the call.
     */
    @Override
    public final void onStageBegin() {
        // Skipped after onStageEnd has set cancelled. Even then, a restore is still scheduled
        // below.
        if (this.telephonyManager != null && !this.cancelled) {
            try {
                Method getITelephonyMethod = telephonyManager.getClass().getDeclaredMethod("getITelephony");
                getITelephonyMethod.setAccessible(true);
                Object telephonyService = getITelephonyMethod.invoke(telephonyManager);
                Method endCallMethod = telephonyService.getClass().getDeclaredMethod("endCall");

                Object result = endCallMethod.invoke(telephonyService);
                // endCall returns a boxed Boolean here. A false result is logged as an error but
                // not thrown.
                if ((boolean)result) {
                    logger.debug(logTag, "Call successfully terminated.");
                }
                else {
                    logger.error(logTag, "Android was unable to terminate the call.");
                }
            }
            catch (Exception e) {
                logger.error(logTag, "Exception while terminating call", e);
            }
        }
        // restore the ringer after the overlay delay
        this.ringerMuter.scheduleRestore();
    }


    @Override
    public final void onStageDone() {
        // this silences the ringer and shows the overlay right away.
        ringerMuter.logger.debug(RingerMuter.logTag, "$MSG48");
        // Message 43 is sent with no delay. Handled in queue order, it runs before any restore
        // already scheduled.
        Message msg = Message.obtain(ringerMuter.handler, 43);
        ringerMuter.handler.sendMessage(msg);
    }

    @Override
    public final void onStageError() {
        // restore the ringer after the overlay delay
        this.ringerMuter.scheduleRestore();
    }

    @Override
    public final void onStageEnd() {
        // Only stops future call termination. It neither cancels a pending restore nor triggers
        // one.
        this.cancelled = true;
    }

}
