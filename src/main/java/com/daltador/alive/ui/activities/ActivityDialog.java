/*
 * Shows an alert whose title and text come from the launching intent, with a single OK button, and
 * finishes when the dialog is dismissed. The activity therefore lasts only as long as its dialog.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.intents.IntentActivityDialog;

public class ActivityDialog
    extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        IntentActivityDialog intentDialog = new IntentActivityDialog(getIntent());

        DialogContainer dialog = Dialogs.showAlertDialog(
            this,
            intentDialog.getTitle(),
            intentDialog.getText(),
            ContextHelper.getString(R.string.ok),
            null,
            null,
            null,
            null,
            null);
        // Finishing on any dismissal, whether by OK or otherwise, leaves no empty activity behind.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                finish();
            }
        });
    }
}
