/*
 * Handles a "DeleteChatNotification" broadcast by reading a chat id, tag and user alias from the
 * extras, finding that account's context, and updating its pieces state for the tag and chat.
 * Other actions are ignored. Exceptions are logged and never leave onReceive.
 */
package com.daltador.alive.servers.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.LogWriter;

public class AppNotificationsCallback extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if ("DeleteChatNotification".equals(intent.getAction())) {
                // Missing integer extras default to -1, so the positive check below rejects them
                // along with zero.
                int idChat = intent.getIntExtra("Id", -1);
                int tag = intent.getIntExtra("Tag", -1);
                String alias = intent.getStringExtra("User");
                if (alias != null && idChat > 0 && tag > 0) {
                    try {
                        IAccountContext accountContext = HPAccountManager.getAccountContext(alias);
                        // An alias with no account context is skipped without error.
                        if (accountContext != null) {
                            accountContext.getProcessors().pieces().updatePiecesState(tag, idChat);
                        }
                    } catch (Exception ex) {
                        LogWriter.e(ex);
                    }
                }
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }
}
