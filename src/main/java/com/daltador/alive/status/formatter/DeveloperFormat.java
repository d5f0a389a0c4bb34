package com.daltador.alive.status.formatter;

import android.text.format.DateUtils;

import com.daltador.alive.help_classes.ContextHelper;

import java.util.Date;

/**
 * Appends the raw flag as 1 or 0 and the numeric date and time of the stamp to the plain text.
 */
public class DeveloperFormat extends SimpleFormat {
    @Override
    public String format(boolean status, Date statusStamp) {
        String humanStatus = super.format(status, statusStamp);
        return humanStatus + " (status:" + (status ? 1 : 0) + " " + DateUtils.formatDateTime(ContextHelper.getApplicationContext(), statusStamp.getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE) + ")";
    }
}
