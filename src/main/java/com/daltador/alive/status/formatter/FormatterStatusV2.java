/*
 * Base for status formatters; newInstance reads the developer-mode setting on every call and
 * returns a new DeveloperFormat when it is on, otherwise a SimpleFormat.
 */
package com.daltador.alive.status.formatter;

import com.daltador.alive.help_classes.config.AppConfig;

import java.util.Date;

public abstract class FormatterStatusV2 {
    public static FormatterStatusV2 newInstance() {
        if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            return new DeveloperFormat();
        }
        return new SimpleFormat();
    }

    public abstract String format(boolean status, Date statusStamp);
}
