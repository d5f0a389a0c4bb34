/*
 * Stores one push-count integer under the config name "push_config" through BaseConfig. It is
 * reached through a lazily created instance that falls back to the application context.
 */
package com.daltador.alive.help_live;

import android.content.Context;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.config.BaseConfig;

public class PushConfig extends BaseConfig {
    private static PushConfig INSTANCE;
    private static final String NAME = "push_config";
    private static final String PUSH_NUMBER = "push_number";

    protected PushConfig(Context context, String conf_name) {
        super(context, conf_name);
    }


    public static void with(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PushConfig(context, NAME);
        }
    }

    public static PushConfig getInstance() {
        if (INSTANCE == null) with(ProgramController.appContext);
        return INSTANCE;
    }

    /**
     * Despite its name, stores only the given number, overwriting the previous one.
     */
    public void putModel(int number) {
        put(PUSH_NUMBER, number);

    }

    /**
     * Returns 0 when no count has ever been stored.
     */
    public int getNumber() {
        return get(PUSH_NUMBER, 0);

    }
}
