/*
 * Wrapper around an Intent that opens ActivityDialog, carrying a title under "Title" and body text
 * under "Message".
 */
package com.daltador.alive.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityDialog;

public class IntentActivityDialog extends BaseIntent {

    protected Class getIntentClass() {
        return ActivityDialog.class;
    }

    public IntentActivityDialog(Context context) {
        super(context);

        // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK, which Android needs
        // when an activity is started from a context that is not an activity.
        getRealIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public IntentActivityDialog(Intent realIntent) {
        super(realIntent);
    }

    public void setTitle(String title) {
        intent().putExtra("Title", title);
    }

    public String getTitle() {
        return intent().getStringExtra("Title");
    }

    public void setText(String text) {
        intent().putExtra("Message", text);
    }

    public String getText() {
        return intent().getStringExtra("Message");
    }
}
