/*
 * Event hub for one account. The notification listener is created at construction with the
 * application context and exposed through notification(). The language listener stays private and
 * is fed only through onAppLanguageChanged.
 */
package com.daltador.alive.hp_interfaces;

import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.config.ApplicationLanguageListener;
import com.daltador.alive.hp_interfaces.listeners.PieceNotificationListener;

public class HPEventBus implements IHPEventBus {
    private final PieceNotificationListener _notificationListener;
    private final ApplicationLanguageListener _applicationLanguageListener;

    public HPEventBus(IAccountContext accountContext) {
        _notificationListener = new PieceNotificationListener(ContextHelper.getApplicationContext(), accountContext);
        _applicationLanguageListener = new ApplicationLanguageListener();
    }

    @Override
    public PieceNotificationListener notification() {
        return _notificationListener;
    }

    /**
     * Forwards the new language value unchanged to the language listener's property-change
     * handler.
     */
    public void onAppLanguageChanged(String appLanguage) {
        _applicationLanguageListener.onPropertyChanged(appLanguage);
    }
}
