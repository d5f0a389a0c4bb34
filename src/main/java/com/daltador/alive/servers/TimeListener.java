/*
 * Rebroadcasts system time events inside the app through LocalBroadcastManager. A minute tick
 * becomes TIME_TICK_ACTION, plus TIME_CHANGED_ACTION when the calendar day has changed. Any other
 * broadcast reloads ChatTime and sends TIME_CHANGED_ACTION.
 */
package com.daltador.alive.servers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.chat.helpers.ChatTime;

import java.util.Date;

public class TimeListener extends BroadcastReceiver {

    public static final String TIME_CHANGED_ACTION = "TIME_ACTION";
    public static final String TIME_TICK_ACTION = "TIME_TICK_ACTION";
    /**
     * The day last seen by this receiver, set lazily on the first broadcast, so the first tick
     * never counts as a day change.
     */
    private Date _localDate;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (_localDate == null) {
            _localDate = new Date();
        }

        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            Date current = new Date();
            if (!ChatTime.isSameDay(_localDate, current)) {
                _localDate = current;
                // ChatTime is reloaded before any listener hears of the change.
                ChatTime.reload();
                notifyListeners(context, TIME_CHANGED_ACTION);
                notifyListeners(context, TIME_TICK_ACTION);
            } else {
                notifyListeners(context, TIME_TICK_ACTION);
            }
        } else {
            ChatTime.reload();
            notifyListeners(context, TIME_CHANGED_ACTION);
        }
    }

    private void notifyListeners(Context context, String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }
}
