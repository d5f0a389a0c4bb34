/*
 * Decides whether the app is in maintenance mode and keeps that decision in one
 * StateContextMaintenance shared through the INSTANCE singleton. The rule is loaded from stored
 * config when the state is first read. It is then replaced by rules that arrive through a local
 * broadcast receiver or come from checkInternet's background ping. Static methods read the current
 * rule or trigger a new one. Loading and updating both synchronize on the instance, so a broadcast
 * and a ping cannot interleave with the first load.
 */
package com.daltador.alive.authorize;

import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.authorize.maintenance.StateContextMaintenance;
import com.daltador.alive.common.exceptions.MaintenanceException;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.common.tasks.ping.ConcurrentPing;
import com.daltador.alive.common.tasks.ping.InternetEndpointWrapper;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.ExecutorHolder;

public class ControllerMaintenance {
    public static final String ACTION_MAINTENANCE = "ActionMaintenance";
    /**
     * Created when the class is first used. Its constructor reads AppConfig and registers with the
     * application context, so both must be ready by then.
     */
    public static ControllerMaintenance INSTANCE = new ControllerMaintenance();
    /**
     * Field initializers run before the constructor body, so this receiver already exists when
     * registerReceiver uses it.
     */
    private final ReceiverMaintenance RECEIVER_MAINTENANCE = new ReceiverMaintenance() {
        @Override
        public void onRuleChanged(MaintenanceRule rule) {
            addLogs(rule);
            updateMaintenance(rule);
        }
    };
    private StateContextMaintenance _stateContext = new StateContextMaintenance();

    /**
     * Expected installation protocol: a config holding 0 is stamped with 4 by the constructor. Any
     * other stored nonzero value, such as 3, stays as it is and makes isValidInstallation false.
     */
    private final int _installationProtocol = 4;

    private ControllerMaintenance() {
        if (AppConfig.getInstance().getInstallationProtocol() == 0)
            AppConfig.getInstance().setInstallationProtocol(_installationProtocol);

        registerReceiver();
    }

    private void registerReceiver() {
        LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext()).registerReceiver(RECEIVER_MAINTENANCE, ReceiverMaintenance.getFilter());
    }


    public static MaintenanceRule getRule() {
        return INSTANCE.getMaintenanceRule();
    }

    private MaintenanceRule getMaintenanceRule() {
        return getStateContext().getState().getRule();
    }

    private synchronized StateContextMaintenance getStateContext() {
        // Only an empty state triggers the load from config; otherwise the state already set is
        // returned.
        if (_stateContext.isEmpty()) {
            try {
                String ruleString = AppConfig.getInstance().getMaintenance();
                if (!TextUtils.isEmpty(ruleString)) {
                    MaintenanceRule rule = new MaintenanceRule(ruleString);
                    // An upgrade rule is dropped in favour of EMPTY when the running app's version
                    // compares at or above the rule's version; an older app keeps the rule.
                    if (rule.isUpgrade() && isValidInstallation()) {
                        Version ruleVersion = Version.parse(rule.getVersion());
                        Version curVersion = getApplicationVersion();
                        if (curVersion.compareTo(ruleVersion) >= 0) {
                            _stateContext.change(MaintenanceRule.EMPTY);
                        } else {
                            _stateContext.change(rule);
                        }
                    } else {
                        // Non-upgrade rules, and any rule on an invalid installation, apply as
                        // stored.
                        _stateContext.change(rule);
                    }
                } else {
                    // With nothing stored, a valid installation has no maintenance, while an
                    // invalid one gets an enabled rule carrying the current app version.
                    if (isValidInstallation()) {
                        _stateContext.change(MaintenanceRule.EMPTY);
                    } else {
                        _stateContext.change(new MaintenanceRule(1).setEnabled(true).setVersion(My.Application.getVersion()));
                    }
                }
            } catch (Exception e) {
                // Config or version text that fails to parse falls back to EMPTY and is logged.
                _stateContext.change(MaintenanceRule.EMPTY);
                LogWriter.e(e);
            }
        }
        return _stateContext;
    }

    private static Version getApplicationVersion() {
        return Version.parse(My.Application.getVersion());
    }

    public static boolean checkMaintenance() {
        MaintenanceRule rule = INSTANCE.getMaintenanceRule();
        // True only for a non-empty rule, which is also passed to startActivity.
        boolean validState = !rule.isEmpty();
        if (validState) {
            startActivity(rule);
        }
        return validState;
    }

    public static boolean isMaintenance() {
        MaintenanceRule rule = INSTANCE.getMaintenanceRule();
        return rule != null && !rule.isEmpty();
    }

    private synchronized void updateMaintenance(MaintenanceRule rule) {
        // Loading first means any stored rule is read before the incoming one is applied.
        StateContextMaintenance stateContext = getStateContext();
        stateContext.change(rule);
        // The rule is read back from the state, which may hold something other than the argument
        // after change.
        rule = stateContext.getState().getRule();
        startActivity(rule);
    }


    public static void checkInternet() {
        // The ping runs on the shared executor, off the caller's thread.
        ExecutorHolder.EXECUTOR.execute(() -> {
            IHPAccountEnvironment environment = HPAccountManager.getEnvironment();
            try {
                ConcurrentPing<InternetEndpointWrapper> task;

                // Without an environment, two built-in public endpoints are pinged; with one, only
                // the environment's own ping address is pinged.
                if (environment == null) {
                    task = new ConcurrentPing<>(1, AppConfig.getInstance().getSettingsDeveloper().isAdvancedConnection(), InternetEndpointWrapper.GOOGLE, InternetEndpointWrapper.BAIDU);
                    task.execute();
                } else {

                    InternetEndpointWrapper endpointPing = new InternetEndpointWrapper(environment.getEndpoint().getPing());
                    task = new ConcurrentPing<>(1, AppConfig.getInstance().getSettingsDeveloper().isAdvancedConnection(), endpointPing);
                    task.execute();
                }

            } catch (MaintenanceException e) {
                // The exception carries the rule to apply, so it goes straight into the state.
                INSTANCE.updateMaintenance((MaintenanceRule) e.getRule());
                return;
            } catch (Exception e) {
                // Other failures keep the current rule and only pass it to startActivity again.
                LogWriter.eL(e);
                startActivity(INSTANCE.getMaintenanceRule());
                return;
            }
            // A completed ping applies a disabled rule, and the state context decides what
            // follows.
            MaintenanceRule rule = new MaintenanceRule(-10).setEnabled(false);
            INSTANCE.updateMaintenance(rule);
        });

    }

    public static void checkSessionService() {
        IHPAccountEnvironment environment = HPAccountManager.getEnvironment();
        // With no environment there is no session to bind, and the call does nothing.
        if (environment != null) {
            environment.bindSession();
        }
    }

    public static boolean isValidInstallation() {
        return AppConfig.getInstance().getInstallationProtocol() == INSTANCE._installationProtocol;
    }

    private static void startActivity(MaintenanceRule rule) {
    }

    private void addLogs(MaintenanceRule rule) {
    }
}
