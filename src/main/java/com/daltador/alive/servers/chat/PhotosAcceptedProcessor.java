/*
 * Shows a single alert that photos are disabled, unless the user's config already marks that alert
 * as accepted. The accepted flag is read once, when the processor is built. While a dialog is
 * open, further calls do nothing, and dismissing the dialog clears the reference so the alert can
 * be shown again. One of the dialog's buttons stores acceptance in the user config.
 */
package com.daltador.alive.servers.chat;

import android.app.Activity;
import android.content.DialogInterface;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;

public class PhotosAcceptedProcessor {

    private DialogContainer _dialog;
    private IHPAccountEnvironment _environment;
    /**
     * Captured in the constructor only; pressing the accept button updates the config but not this
     * field.
     */
    private final boolean _alertAccepted;

    public PhotosAcceptedProcessor(IHPAccountEnvironment environment) {
        _environment = environment;
        _alertAccepted = environment.getUserConfig().getPhotoAlertAccepted();
    }

    public void showAlert(Activity parent) {
        // The non-null dialog check stops a second alert being stacked on top of one that is still
        // showing.
        if (_alertAccepted || _dialog != null)
            return;

        _dialog = Dialogs.showAlertDialog(parent, null,
                ContextHelper.getString(R.string.disabled_photos_notification_message),
                ContextHelper.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    // The OK button only closes the dialog; it leaves acceptance unrecorded, so
                    // the alert may appear again.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, null, null,
                ContextHelper.getString(R.string.disabled_photos_notification_btn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        _environment.getUserConfig().setPhotosAlertAccepted(true);
                    }
                });
        // Clearing the reference on dismiss is what lets a later showAlert create a new dialog.
        _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                _dialog = null;
            }
        });
        _dialog.show();
    }
}
