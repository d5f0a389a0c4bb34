/*
 * Logs out the current account after a five-second delay on a background scheduler thread and
 * reports completion to an optional listener. With no current account it does nothing and calls
 * neither listener method.
 */
package com.daltador.alive.analytics;

import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.LogoutArgs;
import com.daltador.alive.help_classes.LogWriter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AutomatedLogout {

    public interface IAutomatedLogoutListener {
        void onComplete();
        void onError();
    }

    public void execute(final IHPAccountEnvironment environment, final IAutomatedLogoutListener listener) {
        final IPrivateProfile profile = environment.getAccount();
        if (profile != null) {
            // A fresh single-thread scheduler per call, so onComplete runs on that thread rather
            // than the caller's.
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            try {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        LogoutArgs args = new LogoutArgs();
                        args.setAccountID(profile.getUserID());
                        args.setAuthorizationState(-1);
                        HPAccountManager.logout(args);
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                }, 5000, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                LogWriter.e(e);
                if (listener != null) {
                    listener.onError();
                }
            }
        }
    }
}
