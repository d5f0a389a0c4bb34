/*
 * Starts a session and waits up to two minutes for a sign that it is up. Success comes either at
 * once, when the session API client reports a non-zero service state after start, or later, when a
 * maintenance-rule broadcast carries a non-empty rule. The state flag lets only the first of
 * these, or the timeout, report to the listener.
 */
package com.daltador.alive.analytics;

import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.authorize.ReceiverMaintenance;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.starters.SessionStarter;

class AutomatedStartSession {

    public enum EState {
        NONE, WAITING
    }

    /**
     * WAITING only between execute and the first completion or timeout; both callbacks ignore
     * events while NONE.
     */
    private EState _state = EState.NONE;
    private IAutomatedStartSessionListener _listener;
    private final int DELAY = 120000;
    private Handler _handler = new Handler();
    private final ReceiverMaintenance RECEIVER_MAINTENANCE;

    private Runnable _errorCheck = new Runnable() {
        @Override
        public void run() {
            // After completion the state is NONE, so this delayed check does nothing even though
            // it was not removed.
            if (_state == EState.WAITING) {
                if (_listener != null) {
                    _listener.onError();
                }
                _state = EState.NONE;
            }
        }
    };

    AutomatedStartSession() {
        // Registered in the constructor, so the receiver listens from creation on.
        RECEIVER_MAINTENANCE = new ReceiverMaintenance() {
            @Override
            public void onRuleChanged(MaintenanceRule rule) {
                if (_state == EState.NONE) {
                    return;
                }
                if (isMaintenance(rule)) {
                    _state = EState.NONE;
                    if (_listener != null) {
                        _listener.onComplete();
                    }
                }
            }
        };

        LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext()).registerReceiver(RECEIVER_MAINTENANCE,
                ReceiverMaintenance.getFilter());
    }

    private boolean isMaintenance(MaintenanceRule rule) {
        // A null or empty rule does not count as maintenance.
        return rule != null && !rule.isEmpty();
    }

    void attachReceivers(boolean isAttach) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext());
        if (isAttach) {
            manager.registerReceiver(RECEIVER_MAINTENANCE,
                    ReceiverMaintenance.getFilter());
        } else {
            manager.unregisterReceiver(RECEIVER_MAINTENANCE);
        }
    }

    interface IAutomatedStartSessionListener {
        void onComplete();
        void onError();
    }

    public void execute(IAutomatedStartSessionListener listener, IHPAccountEnvironment environment) {
        _listener = listener;
        _handler.removeCallbacks(_errorCheck);
        _handler.postDelayed(_errorCheck, DELAY);
        // Set before the session starts so a rule broadcast arriving afterward is not dropped by
        // the NONE check.
        _state = EState.WAITING;
        SessionStarter sessionStarter = new SessionStarter(environment);
        sessionStarter.onStart();
        // A non-zero service state right after onStart completes at once without waiting for a
        // broadcast.
        if (environment.getSessionApiClient().getServiceState() != 0) {
            _state = EState.NONE;
            if (_listener != null) {
                _listener.onComplete();
            }
        }
    }
}
