/*
 * Runs one concurrent ping against two internet endpoints and reports the outcome to an optional
 * listener; a developer setting picks the advanced connection mode.
 */
package com.daltador.alive.analytics;

import com.daltador.alive.common.tasks.ping.ConcurrentPing;
import com.daltador.alive.common.tasks.ping.InternetEndpointWrapper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;

public class AutomatedPing {

    public interface IAutomatedPingListener {
        void onComplete();
        void onError();
    }

    public void execute(IAutomatedPingListener listener) {
        try {
            new ConcurrentPing<>(1, AppConfig.getInstance().getSettingsDeveloper().isAdvancedConnection(),
                    new InternetEndpointWrapper[]
                            {
                                    InternetEndpointWrapper.GOOGLE,
                                    InternetEndpointWrapper.BAIDU
                            }
            ).execute();
        } catch (Exception e) {
            // An exception from building or running the ping reports onError and returns early, so
            // onComplete is not also called.
            if (listener != null) {
                listener.onError();
            }
            LogWriter.eL(e);
            return;
        }
        // Reached only when execute returned without throwing.
        if (listener != null) {
            listener.onComplete();
        }

    }

}
