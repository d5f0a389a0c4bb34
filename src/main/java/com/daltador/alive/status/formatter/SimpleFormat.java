/*
 * Turns an online flag and a last-seen date into user-facing text: the online string resource when
 * the flag is set, else last-seen text relative to now.
 */
package com.daltador.alive.status.formatter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;

import java.util.Date;

public class SimpleFormat extends FormatterStatusV2 {

    private String getOffline(Date statusStamp) {
        // The stamp is measured against the current time on each call, so the same stamp reads
        // differently later.
        return DateTimeHelper.getLastSeen(new Date(), statusStamp);
    }

    private String getOnline() {
        return ContextHelper.getApplicationContext().getString(R.string.online);
    }

    @Override
    public String format(boolean status, Date statusStamp) {
        return status ? getOnline() : getOffline(statusStamp);
    }
}
