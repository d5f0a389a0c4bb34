/*
 * Stores one boolean preference, the follow-dialog flag, through BaseConfig's get and put under
 * the config name "novice_guide_config". A single shared instance is created by with, or by
 * getInstance if with was never called.
 */
package com.daltador.alive.help_classes.config;

import android.content.Context;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.config.BaseConfig;

@SuppressWarnings("ConstantConditions")
public class NoviceGuideConfig extends BaseConfig {

    private static final String NAME = "novice_guide_config";
    private static final String FOLLOW_DIALOG = "follow_dialog";

    private static NoviceGuideConfig INSTANCE;

    protected NoviceGuideConfig(Context context, String name) {
        super(context, name);
    }

    /**
     * Once an instance exists, later calls are ignored, so the context from the first call is the
     * one kept.
     */
    public static void with(Context context) {
        if (INSTANCE == null)
            INSTANCE = new NoviceGuideConfig(context, NAME);
    }

    public static NoviceGuideConfig getInstance() {
        if (INSTANCE == null)
            with(ProgramController.appContext);

        return INSTANCE;
    }

    public boolean isFollowDialog() {
        return get(FOLLOW_DIALOG, false);
    }

    /**
     * f must not be null, because unboxing a null Boolean throws NullPointerException.
     */
    public void setFollowDialog(Boolean f) {
        put(FOLLOW_DIALOG, f.booleanValue());
    }
}
