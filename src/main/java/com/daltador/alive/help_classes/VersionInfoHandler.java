/*
 * Singleton broadcast receiver that compares the installed app version with the latest version
 * reported by the server and holds the server's rule and feature bitmasks. Once receive registers
 * it, each session version broadcast is parsed. The handler then stores the masks, updates the
 * feed-disable setting, runs execute with the server's version and notifies one-shot listeners
 * waiting through isFetchedVersionInfo. execute persists a newer server version and shows an
 * update dialog at most once every seven days, unless the user chose not to see it again.
 * isSupportRule checks a rule flag and opens a not-supported dialog when the check fails.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.rest.response.ResponseSessionStart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class VersionInfoHandler extends BroadcastReceiver {

    /**
     * Built when the class is first used, so the constructor reads the app version and AppConfig
     * at that moment.
     */
    public static final VersionInfoHandler INSTANCE = new VersionInfoHandler();

    /**
     * Stays null if the installed version string fails to parse; execute then does nothing.
     */
    private Version _currentVersion;
    /**
     * Latest version known from the server, persisted in AppConfig; it falls back to version 0
     * when nothing parses.
     */
    private Version _lastVersion;
    private Date _lastVersionShow;
    private boolean _lastVersionDoNotShow;

    /**
     * Both masks are 0 until the first broadcast. Until then isHasRule is false, and isSupportRule
     * is true for any nonzero flag apart from the developer simulations.
     */
    private int _ruleType = 0;
    private int _serverFeatures = 0;
    private boolean _isFetchedVersionInfo = false;

    private DialogContainer _lastVersionDialog;
    private DialogContainer _featureDialog;
    /**
     * Holds listeners waiting for the first fetch; each is removed as it is notified, so it fires
     * at most once per registration.
     */
    public volatile List<IFetchedVersionInfoListener> _fetchedListeners = new ArrayList<>();

    private VersionInfoHandler() {
        try {
            _currentVersion = Version.parse(My.Application.getVersion());
        } catch (Exception ignored) {
        }

        try {
            _lastVersion = Version.parse(AppConfig.getInstance().getLastAppVersion());
        } catch (Exception ignored) {
            _lastVersion = new Version(0);
        }

        _lastVersionShow = new Date(AppConfig.getInstance().getLastVersionShow());
        _lastVersionDoNotShow = AppConfig.getInstance().getLastVersionDoNotShow();
    }

    public void reset() {
        _lastVersion = new Version(0);
        _lastVersionShow = new Date(0);
        _lastVersionDoNotShow = false;

        AppConfig.getInstance().setLastVersionDoNotShow(_lastVersionDoNotShow);
        AppConfig.getInstance().setLastAppVersion(_lastVersion.toString());
        AppConfig.getInstance().setLastVersionShow(_lastVersionShow.getTime());
    }

    /**
     * With a null listener this only reports the flag. Otherwise, before the fetch completes, it
     * registers the listener once (duplicates are ignored) and returns false.
     */
    public boolean isFetchedVersionInfo(IFetchedVersionInfoListener listener) {
        if (listener == null || _isFetchedVersionInfo)
            return _isFetchedVersionInfo;

        if (!_fetchedListeners.contains(listener))
            _fetchedListeners.add(listener);

        // Re-checks after adding, so a fetch that finishes between the two checks still reaches
        // the new listener.
        if (_isFetchedVersionInfo)
            notifyFetchedListeners();

        return false;
    }

    public void removeVersionInfoListener(IFetchedVersionInfoListener fetchedListener) {
        _fetchedListeners.remove(fetchedListener);
    }

    /**
     * Walks from the end and removes each entry before calling it, so indexes stay valid and
     * listeners run in reverse order of registration.
     */
    private void notifyFetchedListeners() {
        synchronized (INSTANCE) {
            for (int i = _fetchedListeners.size() - 1; i >= 0; i--) {
                IFetchedVersionInfoListener fetchedListener = _fetchedListeners.remove(i);
                if (fetchedListener != null) {
                    fetchedListener.onFetchedVersionInfo();
                }
            }
        }
    }

    /**
     * Must be called before any session version info can reach onReceive.
     */
    public void receive(LocalBroadcastManager localBroadcastManager) {
        IntentFilter filter = new IntentFilter("SessionVersionInfo");
        localBroadcastManager.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;

        // Only What 1 is handled; the Tag extra carries the version info as a JSON string.
        int what = intent.getIntExtra("What", -1);
        if (what == 1) {
            try {
                String tag = bundle.getString("Tag");
                ResponseSessionStart.VersionInfo info = new ResponseSessionStart.VersionInfo(new JSONObject(tag));

                // The rule mask must be stored before readNewRules runs, because readNewRules
                // reads it.
                _ruleType = info.getRuleType();
                readNewRules();
                _serverFeatures = info.getServerFeatures();
                execute(info.getLastVersion());
                // Set only after execute completes. An exception anywhere above skips this flag
                // and the notification, leaving listeners waiting, and any masks assigned before
                // the failure stay updated.
                _isFetchedVersionInfo = true;

                notifyFetchedListeners();
            } catch (Exception ignored) {
            }
        }
    }


    // Feature implementation. (Start)
    private void readNewRules() {
        updateLastDisableAllFeeds();
    }

    /**
     * Stores the installed version string while the server sets DISABLE_ALL_FEEDS, and an empty
     * string otherwise.
     */
    private void updateLastDisableAllFeeds() {
        if ((_ruleType & UpgradeRuleType.DISABLE_ALL_FEEDS) == UpgradeRuleType.DISABLE_ALL_FEEDS) {
            AppConfig.getInstance().getSettingsUser().setDisableAllFeedVersion(My.Application.getVersion());
        } else {
            AppConfig.getInstance().getSettingsUser().setDisableAllFeedVersion("");
        }
    }

    /**
     * True only when the stored version equals the installed one, so a flag saved by an older
     * install stops applying after an upgrade until the server sends it again.
     */
    public boolean isLastDisableAllFeeds() {
        String disableAllFeedVersion = AppConfig.getInstance().getSettingsUser().getDisableAllFeedVersion();
        return !StringHelper.isEmpty(disableAllFeedVersion) && disableAllFeedVersion.equals(My.Application.getVersion());
    }
    // Feature implementation. (End)


    public void execute() {
        // Without the developer simulation the stored version compares equal, so this only retries
        // showing the dialog, for example once a new activity is current.
        execute(_lastVersion);
    }

    /**
     * Equal versions just retry the dialog. A newer one closes any open dialog, resets the show
     * time to 0 and clears do-not-show so the user is asked again, then persists everything and
     * shows the dialog. An older version changes nothing.
     */
    private synchronized void execute(Version version) {
        if (_currentVersion == null)
            return;

        Version nextVersion = checkSimulate(version);

        if (_lastVersion.compareTo(nextVersion) == 0) { // old session
            showLastVersion();
        } else if (_lastVersion.compareTo(nextVersion) < 0) { // new version
            if (_lastVersionDialog != null) {
                _lastVersionDialog.dismiss();
                _lastVersionDialog = null;
            }

            _lastVersion = nextVersion;
            _lastVersionShow = new Date(0); // long ago
            if (_lastVersionDoNotShow) {
                _lastVersionDoNotShow = false;
                AppConfig.getInstance().setLastVersionDoNotShow(_lastVersionDoNotShow);
            }

            AppConfig.getInstance().setLastAppVersion(_lastVersion.toString());
            AppConfig.getInstance().setLastVersionShow(_lastVersionShow.getTime());

            showLastVersion();
        }
    }

    /**
     * With the developer simulation on, this ignores the given version and returns one whose major
     * is one above the greater of the installed and stored versions. For example, installed major
     * 3 and stored major 2 give major 4.
     */
    private Version checkSimulate(Version version) {
        if (AppConfig.getInstance().getSettingsDeveloper().isSimulateVersionUnsupported()) {
            if (_currentVersion.compareTo(_lastVersion) > 0)
                version = new Version(_currentVersion.getMajor() + 1);
            else version = new Version(_lastVersion.getMajor() + 1);
        }

        return version;
    }

    /**
     * Does nothing when the user opted out, when no activity is current or when a dialog is
     * already open. Otherwise it shows the dialog only when the installed version is older than
     * the stored one.
     */
    private void showLastVersion() {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (_lastVersionDoNotShow || activity == null || _lastVersionDialog != null)
            return;

        if (_currentVersion.compareTo(_lastVersion) < 0) {
            // display old version notification dialog
            long delta = System.currentTimeMillis() - _lastVersionShow.getTime();
            // A show time in the future, as after the clock was moved back, is reset to 0, and the
            // dialog then shows now.
            if (delta < 0) {
                _lastVersionShow = new Date(0);
                AppConfig.getInstance().setLastVersionShow(_lastVersionShow.getTime());
            }

            // Seven days is 604,800,000 ms, which still fits in an int; the dialog appears once
            // more time than that has passed since the last show.
            if (delta < 0 || 1000 * 60 * 60 * 24 * 7 < delta) {
                // Update and OK record the current time as the last show, so the next dialog waits
                // seven days. Do-not-show suppresses the dialog until a newer server version
                // clears the flag in execute.
                _lastVersionDialog = Dialogs.showAlertDialog(activity,
                                ContextHelper.getString(R.string.app_upate_is_available),
                                String.format(ContextHelper.getString(R.string.nf_your_app_version_is_old_please_update_to_latest_version), My.Application.convertVersionToShow(_lastVersion), My.Application.convertVersionToShow(_currentVersion)),
                                ContextHelper.getString(R.string.update),
                                (dialog, which) -> {
                                    _lastVersionShow = new Date(System.currentTimeMillis());
                                    AppConfig.getInstance().setLastVersionShow(_lastVersionShow.getTime());
                                    My.Application.openAppOnGooglePlay();
                                },
                                ContextHelper.getString(R.string.do_not_show_again),
                                (dialog, which) -> {
                                    _lastVersionDoNotShow = true;
                                    AppConfig.getInstance().setLastVersionDoNotShow(_lastVersionDoNotShow);
                                },
                                ContextHelper.getString(R.string.ok),
                                (dialog, which) -> {
                                    _lastVersionShow = new Date(System.currentTimeMillis());
                                    AppConfig.getInstance().setLastVersionShow(_lastVersionShow.getTime());
                                });
                _lastVersionDialog.setCanceledOnTouchOutside(false);
                // Clearing the field on dismiss lets showLastVersion open a dialog again later.
                _lastVersionDialog.setOnDismissListener(dialog -> _lastVersionDialog = null);
            }
        }
    }

    /**
     * True only when every bit of the argument is set: mask 3 needs both 1 and 2, and 0 always
     * passes.
     */
    public boolean isHasServerFeature(int serverFeatures) {
        return ((_serverFeatures & serverFeatures) == serverFeatures);
    }

    public boolean isHasRule(int ruleType) {
        return ((_ruleType & ruleType) == ruleType);
    }

    /**
     * A rule is supported when its bits are not all set, and the developer settings can force
     * MEDIA or TRANSLATION to be unsupported. Every false result also opens the not-supported
     * dialog, so this check has a visible side effect.
     */
    public boolean isSupportRule(int ruleType) {
        boolean result = (_ruleType & ruleType) != ruleType;
        if (ruleType == UpgradeRuleType.MEDIA && AppConfig.getInstance().getSettingsDeveloper().isSimulateSendMediaUnsupported())
            result = false;
        if (ruleType == UpgradeRuleType.TRANSLATION && AppConfig.getInstance().getSettingsDeveloper().isSimulateTranslateUnsupported())
            result = false;
        if (!result)
            showRuleDialog();

        return result;
    }

    private void showRuleDialog() {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity == null || _featureDialog != null)
            return;

        String message;
        // Names both versions only when the server's version is newer than the installed one;
        // otherwise the generic message is used.
        if (_currentVersion != null && _currentVersion.compareTo(_lastVersion) < 0) {
            message = String.format(ContextHelper.getString(R.string.nf_your_app_version_is_to_old_for_this_feature), My.Application.convertVersionToShow(_currentVersion), My.Application.convertVersionToShow(_lastVersion));
        } else {
            message = ContextHelper.getString(R.string.nf_your_app_version_is_to_old_for_this_feature_without_masks);
        }

        _featureDialog = Dialogs.showAlertDialog(activity,
                ContextHelper.getString(R.string.not_supported_anymore),
                message,
                ContextHelper.getString(R.string.ok),
                null, null,
                null,
                ContextHelper.getString(R.string.update),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        My.Application.openAppOnGooglePlay();
                    }
                });

        _featureDialog.setCanceledOnTouchOutside(false);
        // Clearing on dismiss lets a later failed check show the dialog again; while it is open,
        // further failures add no second dialog.
        _featureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                _featureDialog = null;
            }
        });
    }

    public interface IFetchedVersionInfoListener {
        void onFetchedVersionInfo();
    }
}
