/*
 * Describes an intent identified by a fixed action string rather than by a target activity, since
 * getIntentClass returns null.
 */
package com.daltador.alive.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;

public class IntentDisableFlurryLogs extends BaseIntent {

    @Override
    public String getAction(){
        return "com.daltador.alive.sysmod.enabled";
    }

    public IntentDisableFlurryLogs(Intent intent) {
        super(intent);
    }

    public IntentDisableFlurryLogs(Context context) {
        super(context);
    }

    @Override
    protected Class getIntentClass() {
        return null;
    }
}
