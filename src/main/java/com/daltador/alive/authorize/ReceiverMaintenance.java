package com.daltador.alive.authorize;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.help_classes.LogWriter;

/**
 * Local broadcast receiver of maintenance rule changes. The rule comes as JSON in the
 * "Maintenance" extra; a missing, empty or unreadable rule is passed on as MaintenanceRule.EMPTY.
 */
public abstract class ReceiverMaintenance extends BroadcastReceiver {

    private static final String EXTRA_MAINTENANCE = "Maintenance";

    public static IntentFilter getFilter() {
        return new IntentFilter(ControllerMaintenance.ACTION_MAINTENANCE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ControllerMaintenance.ACTION_MAINTENANCE.equals(intent.getAction())) {
            return;
        }
        onRuleChanged(readRule(intent.getStringExtra(EXTRA_MAINTENANCE)));
    }

    private static MaintenanceRule readRule(String json) {
        if (TextUtils.isEmpty(json)) {
            return MaintenanceRule.EMPTY;
        }
        try {
            MaintenanceRule rule = new MaintenanceRule(json);
            return rule.isEmpty() ? MaintenanceRule.EMPTY : rule;
        } catch (Exception e) {
            LogWriter.e(e);
            return MaintenanceRule.EMPTY;
        }
    }

    public abstract void onRuleChanged(MaintenanceRule rule);
}
