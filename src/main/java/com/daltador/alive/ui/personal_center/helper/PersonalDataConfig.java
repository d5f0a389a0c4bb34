/*
 * Stores one boolean preference in a config named PersonalDataConfig.config, through a single
 * shared instance built on first use. setNotShowAgain writes it, and isShowAgain reads it back.
 */
package com.daltador.alive.ui.personal_center.helper;

import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.help_classes.ContextHelper;

public class PersonalDataConfig extends BaseConfig {

    private static PersonalDataConfig INSTANCE;

    private static final String PERSONAL_DATA_NOT_SHOW_AGAIN = "personal_data_not_show_again";

    private PersonalDataConfig() {
        // Passes the application context and the config name to BaseConfig, so the preference
        // lives in the config BaseConfig opens under that name.
        super(ContextHelper.getApplicationContext(), "PersonalDataConfig.config");
    }

    /**
     * The holder class is first loaded on the first getInstance call, so the instance is built
     * then, once, by the JVM's class initialisation.
     */
    private static class Inner {
        private static PersonalDataConfig INSTANCE = new PersonalDataConfig();
    }

    public static PersonalDataConfig getInstance() {
        return Inner.INSTANCE;
    }

    public void setNotShowAgain(boolean yes) {
        put(PERSONAL_DATA_NOT_SHOW_AGAIN, yes);
    }

    /**
     * Reads the same key that setNotShowAgain writes, and gives false when nothing has been stored
     * yet.
     */
    public boolean isShowAgain() {
        return get(PERSONAL_DATA_NOT_SHOW_AGAIN, false);
    }


}
