/*
 * Describes one voice-input HUD event as an ACTION_ code plus optional values. The fields are
 * boxed Integer, so any value left unset stays null rather than 0.
 */
package com.daltador.alive.common.help_classes;

public class HudInputVoiceArgs {
    // действие
    public static final int ACTION_START_RECORD=0;
    public static final int ACTION_FINISH_RECORD_CANCEL=1;
    public static final int ACTION_FINISH_RECORD_SUCCESS=2;
    public static final int ACTION_UPDATE_BY_FINGER_STATE=3;
    public static final int ACTION_UPDATE_BY_AMPLITUDE=4;
    public static final int ACTION_HIDE=5;

    public static final int FINGER_STATE_INSIDE=0;
    public static final int FINGER_STATE_OUTSIDE=1;

    public Integer Action;
    public Integer FingerState; // одно из значений FINGER_STATE_
    public Integer AmplitudeCurrent;
    public Integer AmplitudeMaxValue;


}
