/*
 * Base receiver for session state broadcasts. getFilter matches the SessionStateChanged action,
 * and onReceive passes a valid State extra on to the subclass.
 */
package com.daltador.alive.servers.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class SessionStateReceiver extends BroadcastReceiver {

    public static IntentFilter getFilter()
    {
        return new IntentFilter("SessionStateChanged");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only What equal to 1 is handled; a missing extra reads as -1, and a negative or missing
        // State is ignored.
        if (intent.getIntExtra("What", -1) == 1)
        {
            int state = intent.getIntExtra("State", -1);
            if (state >= 0)
                onSessionStateChanged(state);
        }
    }

    public abstract void onSessionStateChanged(int sessionState);
}
