package com.daltador.alive.authorize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.help_classes.LogWriter;

/**
 * A maintenance rule given by the services endpoint, shown to the user as a message: the rule's
 * status header and message, and a button that opens the rule's details link when it has one.
 */
public class ModelMaintenance {

    private final MaintenanceRule _rule;
    private AlertDialog _dialog;

    public ModelMaintenance(MaintenanceRule rule) {
        _rule = rule;
    }

    /**
     * Shows the message over the activity; does nothing without an activity or while the message
     * is already shown.
     */
    public void showMessage(final Activity activity) {
        if (activity == null || activity.isFinishing() || (_dialog != null && _dialog.isShowing())) {
            return;
        }
        final String url = _rule.getURLDetails();
        String button = _rule.getButtonTitle();
        if (TextUtils.isEmpty(button)) {
            button = activity.getString(android.R.string.ok);
        }
        _dialog = new AlertDialog.Builder(activity)
                .setTitle(_rule.getStatusHeader())
                .setMessage(_rule.getStatusMessage())
                .setCancelable(false)
                .setPositiveButton(button, (dialog, which) -> {
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            LogWriter.e(e);
                        }
                    }
                })
                .show();
    }
}
