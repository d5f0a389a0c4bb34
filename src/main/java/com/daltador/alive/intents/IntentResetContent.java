/*
 * Wraps the intent for ActivityResetContent with one string extra, "Message", written by
 * setMessage and read by getMessage. It can be built from either a Context or an existing Intent.
 */
package com.daltador.alive.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityResetContent;

public class IntentResetContent extends BaseIntent {

    public IntentResetContent(Context context) {
        super(context);
    }

    public IntentResetContent(Intent intent) {
        super(intent);
    }

    @Override
    protected Class getIntentClass() {
        return ActivityResetContent.class;
    }

    public void setMessage(String message) {
        intent().putExtra("Message", message);
    }

    public String getMessage() {
        return intent().getStringExtra("Message");
    }

    @Override
    public String getAction() {
        return null;
    }
}
