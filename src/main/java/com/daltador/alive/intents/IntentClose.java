package com.daltador.alive.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityFinish;

/**
 * Opens ActivityFinish in a cleared task.
 */
public class IntentClose extends BaseIntent {

    public IntentClose(Context context) {
        super(context);
    }

    @Override
    protected Class getIntentClass() {
        return ActivityFinish.class;
    }

    @Override
    public Intent getRealIntent() {
        Intent result = super.getRealIntent();
        // setFlags replaces any flags already on the intent rather than adding to them. CLEAR_TOP
        // and CLEAR_TASK, together with NEW_TASK, remove the other activities, so ActivityFinish is left alone.
        result.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return result;
    }

    @Override
    public String getAction() {
        return null;
    }

}
