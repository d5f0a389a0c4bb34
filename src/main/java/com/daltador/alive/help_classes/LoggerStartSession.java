/*
 * Decides when to send a "Start User Session" analytics event through FlurryService and builds its
 * parameters. startLogging sends the event when the account's user differs from the last one
 * logged, or when stopLogging was called at least a minute earlier. stopLogging records the stop
 * time, and setLoginReason marks the reason for the next event. A null account clears the state,
 * so the next account always logs.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.services.FlurryService;

import java.util.HashMap;
import java.util.Map;

public class LoggerStartSession {

    public enum ELoginReason {
        Resume,
        Login,
        Registration,
    }

    private long _stopTime = 0;
    private ELoginReason _loginReason = ELoginReason.Resume;
    private String _lastUserId = "";

    public void startLogging(IHPAccount account, FlurryOrientationHelper.EOrientation orientation) {
        if (account != null) {
            IPrivateProfile profile = account.getProfile();
            // For example, stopLogging at time T followed by startLogging for the same user at
            // T+30 s logs nothing and keeps _stopTime, so a later call after T+60 s does log. A
            // user who is unchanged and was never stopped is not logged again.
            if (profile.getUserID().equals(_lastUserId) == false
                    ||
                    (_stopTime != 0 && System.currentTimeMillis() - _stopTime >= 60000L)) {
                _lastUserId = profile.getUserID();
                _stopTime = 0;
                logStartSession(account, orientation);
                // The reason goes back to Resume after each event, so a Login or Registration
                // reason applies to one event only.
                _loginReason = ELoginReason.Resume;
            }
        } else {
            resetLoggingInfo();
        }
    }

    public void stopLogging() {
        _stopTime = System.currentTimeMillis();
    }

    public void setLoginReason(ELoginReason loginReason) {
        _loginReason = loginReason;
    }

    private void resetLoggingInfo() {
        _stopTime = 0;
        _lastUserId = "";
    }

    private void logStartSession(IHPAccount account, FlurryOrientationHelper.EOrientation orientation) {
        IPrivateProfile profile = account.getProfile();
        IHPAccountEnvironment env = account.getEnvironment();
        int isDefAppLanguage = profile.isDefAppLanguage();
        String currentAppLng = profile.getCurrentAppLanguage();

        Map<String, String> params = new HashMap<>();
        // A positive flag is reported as Default; otherwise the raw number is sent as text.
        params.put("App Language", isDefAppLanguage > 0 ? "Default" : String.valueOf(isDefAppLanguage));
        params.put("Current App Language", TextUtils.isEmpty(currentAppLng)
                ? HPLanguageHelper.getCurrentAppLanguage(env) : currentAppLng);
        params.put("Device Language", HPLanguageHelper.getDeviceLocale());
        params.put("Store Name", com.daltador.alive.common.help_classes.My.Application.getInstaller());
        params.put("Reason", _loginReason.toString());
        // Orientation is added only when one is known, that is, neither null nor NONE.
        if (orientation != null && orientation != FlurryOrientationHelper.EOrientation.NONE) {
            params.put("Orientation", FlurryOrientationHelper.getOrientationString(orientation));
        }
        FlurryService.logEvent("Start User Session", params);
    }
}
