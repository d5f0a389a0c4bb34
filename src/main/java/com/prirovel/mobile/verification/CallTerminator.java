package com.prirovel.mobile.verification;

import android.content.Context;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/** ----------------------
 * CallTerminator class used to drop a call once it has been verified as in progress
 */
class CallTerminator
        implements StageCallback
{
  //region Fields, Properties, Indexers
  private static final String logTag = CallTerminator.class.getSimpleName();

  TelephonyManager telephonyManager = null;
  private Context context;

  private Logger logger;
  private boolean callEnded = false;
  //endregion

  //region Constructors
  CallTerminator(Context context, Logger logger)
  {
    this.context = context;
    this.logger = logger;

    this.telephonyManager = (TelephonyManager) context.
            getSystemService(Context.TELEPHONY_SERVICE);
  }
  //endregion

  //region Methods (Public)
  @Override
  public final void onStageBegin()
  {
    // Hang up any active call.
    this.endCallIfActive();
  }

  @Override
  public final void onStageError()
  {
  }

  @Override
  public final void onStageDone() {
    // Vibration errors are caught so the hang-up below still runs.
    try
    {
      // Get instance of Vibrator from current Context
      Vibrator v = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);

      // Vibrate for 1000 milliseconds
      v.vibrate(1000);
    } catch(Exception ex) {
      this.logger.error(logTag, "Error while vibrating device.", ex);
    }

    // Hang up the call if it is still active
    this.endCallIfActive();
  }

  @Override
  public final void onStageEnd()
  {
    // Once the stage has ended, endCallIfActive does nothing. A late onStageBegin or onStageDone
    // will not hang up an unrelated call.
    this.callEnded = true;
  }
  //endregion

  //region Methods (Other)
  private void endCallIfActive()
  {
    // telephonyManager can be null when the service is unavailable. In that case no hang-up is
    // attempted.
    if(this.telephonyManager != null && !this.callEnded)
    {
      try
      {
        // Reach the hidden ITelephony service through reflection to end the call
        Method m = this.telephonyManager.getClass().getDeclaredMethod("getITelephony");
        m.setAccessible(true);
        Object telephonyService = m.invoke(this.telephonyManager);
        m = telephonyService.getClass().getDeclaredMethod("endCall");
        // The hidden endCall result is unboxed from Boolean. It reports whether the platform
        // accepted the hang-up.
        boolean ret = (Boolean) m.invoke(telephonyService);
        if(ret)
          this.logger.debug(logTag, "Call successfully terminated.");
        else
          this.logger.error(logTag, "Android was unable to terminate the call.");
      } catch(Exception ex) {
        this.logger.error(logTag, "Exception while terminating call", ex);
      }
    }
  }
  //endregion
}
