package com.prirovel.mobile.verification;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;

/**
 * This class is used to silence and restore the ringer.
 * Logic for working around the delay in overlay display is here.
 */
class RingerMuter {

    static final String logTag = "l";

    View overlayView = null;

    interface Callback2 {
        void onSilenced();
        void onRestored();
    }

    private Callback2 callback = null;

    private boolean muted = false;
    final private Object lock = new Object();
    Logger logger = null;
    private Context context = null;
    private int savedRingerMode;
    /**
     * Runs as a field initializer, before the constructor body, so the device lookup is done once
     * per instance.
     */
    private final long overlayDelayMs = this.computeOverlayDelay();
    /**
     * Per-device overrides for how long the overlay stays up before the ringer is restored.
     * Devices not listed use defaultOverlayDelay.
     */
    static private HashMap<String, Long> overlayDelayByDevice = new HashMap<String, Long>();
    static {
        // Keyed by "<manufacturer> <model> <device>"; values are overlay delays in milliseconds.
        overlayDelayByDevice.put("HTC HTC One m7", 3250L);
    }

    private static final long defaultOverlayDelay = 2250L;

    /**
     * Returns the delay for this device, or 2250 ms when the device string has no entry or the
     * lookup throws.
     */
    private long computeOverlayDelay() {

        long retval = RingerMuter.defaultOverlayDelay;
        try{
            // The key joins three Build fields with single spaces. It must match the map keys
            // exactly, e.g. "HTC HTC One m7".
            String deviceName = Build.MANUFACTURER + ' ' + Build.MODEL + ' ' + Build.DEVICE;
            Long delay = RingerMuter.overlayDelayByDevice.get(deviceName);
            if(delay != null){
                retval = delay.longValue();
            }
        } catch (Exception e) {
            logger.error(logTag, "Failed to get an overlay delay value", e);
        }
        return retval;
    }

    RingerMuter(
            final Context context,
            final Logger logger,
            final Callback2 callback ) {

        this.context = context;
        this.logger = logger;
        this.callback = callback;
    }

    /**
     * Queues message 42 on the handler, so restoreRinger runs overlayDelayMs later on the
     * handler's thread. For example, it runs 3250 ms later on the listed device.
     */
    void scheduleRestore() {
        Message msg = Message.obtain(this.handler, 42);
        this.handler.sendMessageDelayed(msg, this.overlayDelayMs);
    }

    /**
     * All silence and restore work is funneled through this handler, so the two steps run on one
     * looper thread in queue order.
     */
    final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(final Message msg) {
            boolean retval = false;

            // 42 restores the ringer, 43 silences it
            if (msg.what == 42) {
                retval = RingerMuter.this.restoreRinger();
            }

            else if (msg.what == 43) {
                retval = RingerMuter.this.silenceRinger();
            }

            return retval;
        }
    });

    /**
     * Un-silence the phone's ringer.
     * @private
     * @returns { boolean } True if no error. Otherwise, false.
     */
    private boolean restoreRinger() {
        boolean retval;
        try {
            // The muted flag is flipped under the lock before any system calls. A second restore
            // racing this one sees false and returns early.
            synchronized(this.lock) {
                if (false == this.muted) {
                    return true;
                }
                this.muted = false;
            }

            // This code uses AudioManager and WindowManager to finish the operation
            // that was started in silenceRinger().
            AudioManager aManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Sets the ringer back to the mode captured in silenceRinger before it switched to
            // silent.
            aManager.setRingerMode(this.savedRingerMode);

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            try {
                // A removal failure is only logged, so the callback still fires and the method
                // still reports success.
                windowManager.removeView(this.overlayView); // removes the Layout
            } catch (Exception e) {
                logger.error(logTag, "Unable to remove overlays.  Overlays may not be enabled.", e);
            }

            Callback2 cb = this.callback;
            if (null != cb) {
                cb.onRestored();
            }

            retval = true;
        } catch (Exception e) {
            logger.error(logTag, "", e);
            retval = false;
        }
        return retval;
    }

    /**
     * Silence the phone's ringer and overlay the views.
     * @private
     * @returns { boolean } True if no error. Otherwise, false.
     */
    private boolean silenceRinger() {
        boolean retval;
        try {
            synchronized(this.lock) {
                if (this.muted) {
                    return true;
                }
                this.muted = true;
            }

            // This code uses WindowManager to overlay the window and mute the ringer.

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    2006,                   // This is what will let a view be seen ontop of other views/buttons
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.OPAQUE);

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            try {
                // An overlay failure is only logged. The ringer is still silenced afterwards.
                windowManager.addView(this.overlayView, params);
            } catch (Exception e) {
                logger.error(logTag, "Unable to create overlays.  Check required permissions.", e);
            }

            AudioManager aManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The current mode is saved before switching to silent, so restoreRinger can put back
            // whatever the user had.
            this.savedRingerMode = aManager.getRingerMode();
            aManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);

            Callback2 cb = this.callback;
            if (null != cb) {
                cb.onSilenced();
            }

            retval = true;
        } catch (Exception e) {
            logger.error(logTag, "", e);
            retval = false;
        }
        return retval;
    }
}
