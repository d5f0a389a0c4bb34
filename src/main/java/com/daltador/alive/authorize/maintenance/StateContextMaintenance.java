package com.daltador.alive.authorize.maintenance;

import com.daltador.alive.common.serialization.models.MaintenanceRule;

/**
 * Holds the maintenance state in force. It is empty until the first change. A rule that is
 * missing, empty or switched off (Enabled false) ends maintenance, so the state then holds
 * MaintenanceRule.EMPTY; any other rule (e.g. the local offline rule, which carries no Enabled
 * value) becomes the state.
 */
public class StateContextMaintenance {

    private static final String KEY_ENABLED = "Enabled";

    private State _state;

    public synchronized boolean isEmpty() {
        return _state == null;
    }

    public synchronized State getState() {
        return _state == null ? State.NONE : _state;
    }

    public synchronized void change(MaintenanceRule rule) {
        if (rule == null || rule.isEmpty() || (rule.hasKey(KEY_ENABLED) && !rule.isEnabled())) {
            _state = State.NONE;
        } else {
            _state = new State(rule);
        }
    }

    /**
     * One maintenance state: the rule in force.
     */
    public static class State {
        static final State NONE = new State(MaintenanceRule.EMPTY);

        private final MaintenanceRule _rule;

        State(MaintenanceRule rule) {
            _rule = rule;
        }

        public MaintenanceRule getRule() {
            return _rule;
        }
    }
}
