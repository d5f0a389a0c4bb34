/*
 * Runs account-level work picked by an integer type code, always against the single
 * IAccountContext given at construction. Only FORCE_UPDATE_OWN_PROFILE is handled. It passes the
 * account's ID, in a one-element list, to the user data provider's migrate. It then sends an
 * in-app broadcast "ActionAccountUpdated" whose "UserId" extra carries that same ID.
 */
package com.daltador.alive.entities.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;

public class HPWorkManager {

    private static final int NONE = 0;
    private static final int FORCE_UPDATE_OWN_PROFILE = 1;

    private IAccountContext _accountContext;

    HPWorkManager(IAccountContext context) {
        this._accountContext = context;
    }

    /**
     * Any other type, NONE included, matches no case and returns without doing any work.
     */
    public void startWorkWithType(int type) {
        switch (type) {
            case FORCE_UPDATE_OWN_PROFILE: updateOwnProfileWork(); break;
        }
    }

    public IAccountContext getAccountContext() {
        return _accountContext;
    }

    private void updateOwnProfileWork() {
        try {
            ArrayList<String> _args = new ArrayList<>(1);
            IAccountContext context = getAccountContext();
            _args.add(context.getAccountID());
            // If migrate throws, the catch below skips the broadcast, so listeners hear of the
            // update only when migrate returns normally.
            context.getDataProviders().users().migrate(_args);
            Bundle bundle = new Bundle();
            bundle.putString("UserId", context.getAccountID());
            notifyListeners("ActionAccountUpdated", bundle);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    private void notifyListeners(String action, Bundle data) {
        Intent intent = new Intent(action);
        intent.putExtras(data);
        // The local broadcast reaches only receivers registered with LocalBroadcastManager inside
        // this app's process.
        LocalBroadcastManager.getInstance(ContextHelper.getApplication()).sendBroadcast(intent);
    }

}
