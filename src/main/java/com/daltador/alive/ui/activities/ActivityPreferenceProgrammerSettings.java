/*
 * Implements a hidden developer settings screen. onCreate inflates the preference XML, and
 * loadControls binds each preference to a field by key and attaches the click handlers.
 * loadSettings then copies values from AppConfig and its SettingsDeveloper into the controls, and
 * saveSettings writes them back when onPause runs, so leaving the screen by any route commits the
 * switches. Buttons copy identifiers to the clipboard, throw test errors, reset key chains, and
 * open or email the two log files and copies of the user's database files through ACTION_VIEW and
 * ACTION_SEND_MULTIPLE intents. loadControls must run before loadSettings, because loadSettings
 * dereferences the fields that loadControls assigns.
 */
package com.daltador.alive.ui.activities;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.util.Pair;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.preferences.AdvancedListPreference;
import com.daltador.alive.common.ui.preferences.AdvancedPreferenceButton;
import com.daltador.alive.common.ui.preferences.AdvancedSwitchPreference;
import com.daltador.alive.common.ui.preferences.AdvancedTextPreference;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.HPProviderPath;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.SettingsDeveloper;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.StaticEndpoints;
import com.daltador.alive.help_classes.config.UrlsChatVersion;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.alive.services.FlurryService;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public class ActivityPreferenceProgrammerSettings extends ActivityPreferenceBase
{
    /**
     * Recipient address put into EXTRA_EMAIL by both sendLogs and sendData.
     */
    public static final String LOGS_EMAIL = "devlogs@example.com";

    /**
     * Database file names that getDataURIs looks up in the account's user database catalog; the
     * array order is the order of the attachments sent by sendData.
     */
    private static final String[] DATA_FILES = {
            "local.db",
            "payload_phrases.db",
            "cache.db",
            "downloads.db",
            "item.db",
            "last_searches.db",
            "master.db",
            "pieces.db",
            "vocab.db"
    };

    /**
     * Every control field is assigned in loadControls through findPreference with a key from
     * activity_programmer_settings; a key absent from the XML leaves the field null, and its first
     * use then throws a NullPointerException.
     */
    private AdvancedSwitchPreference _switchDeveloperMode;
    private AdvancedSwitchPreference _switchAutoEndpointMode;
    private AdvancedSwitchPreference _switchSecureConnection;
    private AdvancedSwitchPreference _switchDevChatServers;
    private AdvancedSwitchPreference _switchAdvancedMode;
    private AdvancedSwitchPreference _switchStandardPushNotification;

    private AdvancedSwitchPreference _switchSimulateVersionUpdate;
    private AdvancedSwitchPreference _switchSimulateVersionSendMediaNotSupported;
    private AdvancedSwitchPreference _switchSimulateVersionTranslateNotSupported;

    private AdvancedSwitchPreference _switchCallFriendOffline;
    private AdvancedSwitchPreference _switchRemovedAndIgnoreChats;
    private AdvancedSwitchPreference _switchAdvancedConnection;
    private AdvancedSwitchPreference _switchRenderFormatting;
    private AdvancedSwitchPreference _switchSimulateGoogleBroken;
    private AdvancedSwitchPreference _switchLogHttp;
    private AdvancedSwitchPreference _switchDisableTranslationCache;
    private AdvancedSwitchPreference _switchTpGuideLessPeriod;
    private AdvancedSwitchPreference _switchHelpOutDebug;

    private AdvancedPreferenceButton _btnResetKeyChains;
    private AdvancedPreferenceButton _btnShowLogs;
    private AdvancedPreferenceButton _btnSendLogs;
    private AdvancedPreferenceButton _btnSendData;
    private AdvancedPreferenceButton _btnGenerateException;
    private AdvancedPreferenceButton _btnGenerateOutOfMemoryException;

    private AdvancedTextPreference _txtDeviceId;
    private AdvancedTextPreference _txtPushToken;
    private AdvancedTextPreference _txtLastTranslator;

    private AdvancedSwitchPreference _switchRepeatAudio;

    /**
     * List of developer endpoints; its entries and entry values are filled from StaticEndpoints at
     * runtime rather than from the XML.
     */
    private AdvancedListPreference _switchEndpoint;
    /**
     * Chat server version list; its entry values must parse as integers, because both its change
     * listener and saveSettings call Integer.parseInt on them.
     */
    private AdvancedListPreference _lbChatServerVersion;
    private AdvancedPreferenceButton _btnResetGame;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        addPreferencesFromResource(R.xml.activity_programmer_settings);

        // getDimension returns the size already converted to pixels, and that value is used as the
        // horizontal padding of the list's parent view.
        int paddingDp = (int) ContextHelper.getApplicationContext().getResources().getDimension(R.dimen.preference_settings_padding);
        ViewGroup listView = (ViewGroup) findViewById(android.R.id.list).getParent();
        listView.setPadding(paddingDp, 0, paddingDp, 0);

        ActionBar actionBar = getActionBar();
        // getActionBar returns null under themes without an action bar, so the up arrow is enabled
        // only when one exists.
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Settings are loaded once here, after the controls are bound; they are not reloaded on
        // resume.
        loadControls();
        loadSettings();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        // The home id comes from the up arrow enabled in onCreate; finish() leads to onPause,
        // which saves the settings. Other items are reported as not handled.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home)
        {
            finish();
            return true;
        }
        return false;
    }

    private void loadControls()
    {
        _switchDeveloperMode = (AdvancedSwitchPreference) findPreference("switchDeveloperMode");
        _switchAutoEndpointMode = (AdvancedSwitchPreference) findPreference("switchAutoEndpointMode");
        _switchRemovedAndIgnoreChats = (AdvancedSwitchPreference) findPreference("switchRemovedAndIgnoreChats");
        _switchAdvancedMode = (AdvancedSwitchPreference) findPreference("switchAdvancedMode");
        _switchSecureConnection = (AdvancedSwitchPreference) findPreference("switchSecureConnection");
        _switchCallFriendOffline = (AdvancedSwitchPreference) findPreference("switchCallFriendOffline");
        _switchAdvancedConnection = (AdvancedSwitchPreference) findPreference("switchAdvancedConnection");
        _switchStandardPushNotification = (AdvancedSwitchPreference) findPreference("switchStandardPushNotification");
        _switchRenderFormatting = (AdvancedSwitchPreference) findPreference("switchRenderFormatting");
        _switchDevChatServers = (AdvancedSwitchPreference) findPreference("switchDevChatServers");
        _switchLogHttp = (AdvancedSwitchPreference) findPreference("switchLogHTTP");
        _switchSimulateGoogleBroken = (AdvancedSwitchPreference) findPreference("switchForceTranslation");
        _btnResetKeyChains = (AdvancedPreferenceButton) findPreference("btnResetKeyChains");
        _btnShowLogs = (AdvancedPreferenceButton) findPreference("btnShowLogs");
        _btnSendLogs = (AdvancedPreferenceButton) findPreference("btnSendLogs");
        _btnSendData = (AdvancedPreferenceButton) findPreference("btnSendData");
        _btnGenerateException = (AdvancedPreferenceButton) findPreference("btnGenerateException");
        _btnGenerateOutOfMemoryException = (AdvancedPreferenceButton) findPreference("btnGenerateOutOfMemoryException");
        _switchRepeatAudio = (AdvancedSwitchPreference) findPreference("switchRepeatAudio");
        _txtDeviceId = (AdvancedTextPreference) findPreference("txtDeviceId");
        _txtPushToken = (AdvancedTextPreference) findPreference("txtPushToken");
        _switchSimulateVersionUpdate = (AdvancedSwitchPreference) findPreference("switchSimulateVersionUnsupported");
        _switchSimulateVersionSendMediaNotSupported = (AdvancedSwitchPreference) findPreference("switchSimulateSendMediaUnsupported");
        _switchSimulateVersionTranslateNotSupported = (AdvancedSwitchPreference) findPreference("switchSimulateTranslateUnsupported");
        _switchDisableTranslationCache = (AdvancedSwitchPreference) findPreference("switchDisableTranslationCache");
        _switchTpGuideLessPeriod = (AdvancedSwitchPreference) findPreference("switchTpGuideLessPeriod");
        _btnResetGame = (AdvancedPreferenceButton) findPreference("btnResetGameState");

        _txtLastTranslator = (AdvancedTextPreference) findPreference("txtLastTranslator");
        _switchHelpOutDebug = (AdvancedSwitchPreference) findPreference("switchHelpOutDebug");
        _switchEndpoint = (AdvancedListPreference) findPreference("switchDevEndpoint");
        // Names and IDs are parallel arrays: the user sees a name, and the value stored on
        // selection is the matching ID string.
        _switchEndpoint.setEntries(StaticEndpoints.getDevEndpointNames());
        _switchEndpoint.setEntryValues(StaticEndpoints.getDevEndpointIDs());

        _lbChatServerVersion = (AdvancedListPreference)findPreference("lbChatServerVersion");
        // The raw Pair carries the keys in first and the display names in second; the casts
        // require both to be CharSequence arrays.
        final Pair versions = UrlsChatVersion.getKeyNameVersions();
        _lbChatServerVersion.setEntries((CharSequence[]) versions.second);
        _lbChatServerVersion.setEntryValues((CharSequence[]) versions.first);

        _btnResetGame.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                return true;
            }
        });

        _btnGenerateException.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                // currentTimeMillis is positive, so the remainder is always 0 to 4, and each value
                // throws a different exception type; for example, 1234567 % 5 = 2 throws
                // NullPointerException.
                int idxException = (int) (System.currentTimeMillis() % 5);
                if (idxException == 0)
                {
                    throw new RuntimeException("Generated exception");
                }
                else if (idxException == 1)
                {
                    throw new IllegalStateException("Generated exception");
                }
                else if (idxException == 2)
                {
                    throw new NullPointerException("Generated exception");
                }
                else if (idxException == 3)
                {
                    throw new ArrayIndexOutOfBoundsException("Generated exception");
                }
                else if (idxException == 4)
                {
                    throw new IllegalArgumentException("Generated exception");
                }
                return true;
            }
        });

        _txtDeviceId.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                // The summary holds the device id set in loadSettings, and the cast requires it to
                // be a String.
                ContextHelper.copyToClipboard((String) _txtDeviceId.getSummary());
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), "Device Id => Copied to clipboard.", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        _txtPushToken.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                ContextHelper.copyToClipboard((String) _txtPushToken.getSummary());
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), "Push Token => Copied to clipboard.", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        _btnGenerateOutOfMemoryException.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                // The requested array is far larger than any heap, so the allocation throws
                // OutOfMemoryError before the assignment runs.
                long x[][] = new long[Integer.MAX_VALUE][Integer.MAX_VALUE];
                x[0][0] = 1;
                return true;
            }
        });

        _btnResetKeyChains.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                AppConfig appConfig = AppConfig.getInstance();
                // The ban count is saved and the toast shown only when resetKeychains reports
                // success; otherwise the click is consumed silently.
                if (appConfig.resetKeychains())
                {
                    appConfig.saveBunCount();
                    ContextHelper.makeToast(ContextHelper.getApplicationContext(), "Ban count was dropped", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        _btnShowLogs.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                showLogs();
                return true;
            }
        });

        _btnSendLogs.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                sendLogs();
                return true;
            }
        });

        _btnSendData.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                sendData();
                return true;
            }
        });
    }

    /**
     * Returns the token from PushGetter, or the empty string when getting it throws; the exception
     * is logged and not rethrown, so loadSettings still completes.
     */
    private String getPushToken()
    {
        String pushToken = "";
        try
        {
            PushGetter pushGetter = PushGetter.getInstance();
            pushToken = pushGetter.getToken();
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
        return pushToken;
    }

    private void loadSettings()
    {
        // A last-used translator value of 0 means the Google translator, and any other value is
        // shown as the chat server translator.
        _txtLastTranslator.setSummary(AppConfig.getInstance().getSettingsDeveloper().getLastUsedTranslator() == 0 ? "Google translator" : "Chat Server translator");

        _txtDeviceId.setSummary(My.Device.getDeviceId());
       _txtPushToken.setSummary(getPushToken());

        SettingsDeveloper settingsDeveloper = AppConfig.getInstance().getSettingsDeveloper();

        _switchDevChatServers.setChecked(settingsDeveloper.isDevChatServer());
        _switchDeveloperMode.setChecked(settingsDeveloper.isDeveloperMode());
        _switchAutoEndpointMode.setChecked(settingsDeveloper.isAutoEndpointMode());
        _switchAdvancedMode.setChecked(settingsDeveloper.isAdvancedMode());
        _switchStandardPushNotification.setChecked(settingsDeveloper.isStandardPushNotification());
        _switchAdvancedConnection.setChecked(settingsDeveloper.isAdvancedConnection());
        _switchRenderFormatting.setChecked(settingsDeveloper.isRenderFormatting());
        _switchRepeatAudio.setChecked(settingsDeveloper.isRepeatAudioToVoiceCell());
        _switchRemovedAndIgnoreChats.setChecked(settingsDeveloper.isSeeAllChats());
        _switchSimulateVersionUpdate.setChecked(settingsDeveloper.isSimulateVersionUnsupported());
        _switchSimulateVersionTranslateNotSupported.setChecked(settingsDeveloper.isSimulateTranslateUnsupported());
        _switchSimulateVersionSendMediaNotSupported.setChecked(settingsDeveloper.isSimulateSendMediaUnsupported());
        _switchCallFriendOffline.setChecked(settingsDeveloper.isCallFriendOffline());
        _switchSimulateGoogleBroken.setChecked(settingsDeveloper.isSimulateGoogleBroken());
        _switchLogHttp.setChecked(settingsDeveloper.isLogHTTP());
        // These three values are read from AppConfig itself, not from SettingsDeveloper, and
        // saveSettings writes them back the same way.
        _switchSecureConnection.setChecked(AppConfig.getInstance().getSecureConnection());
        _switchDisableTranslationCache.setChecked(AppConfig.getInstance().isDisableTranslationCache());
        _switchTpGuideLessPeriod.setChecked(AppConfig.getInstance().isTPGuideLessPeriod());
        _switchHelpOutDebug.setChecked(settingsDeveloper.isHelpOutDebug());

        // The stored endpoint is an ID, so it is mapped to its position in the list before
        // setValueIndex; the summary shows its display name.
        int currentEndpoint = settingsDeveloper.getDevEndpoint();
        _switchEndpoint.setValueIndex(StaticEndpoints.getDevEndpointIndex(currentEndpoint));
        _switchEndpoint.setSummary(StaticEndpoints.getDevEndpointName(currentEndpoint));
        _switchEndpoint.setOnPreferenceChangeListener(_endpointListener);

        int currentVersionValue = settingsDeveloper.getChatVersion();
        // The stored chat version is used directly as the list index, which holds only if each
        // version value equals the position of its entry.
        _lbChatServerVersion.setValueIndex(currentVersionValue);
        _lbChatServerVersion.setSummary(UrlsChatVersion.getVersionName(currentVersionValue));
        // The listener only refreshes the summary; the chosen value is persisted later by
        // saveSettings on pause. Returning true lets the list keep the new value.
        _lbChatServerVersion.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
        {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue)
            {
                final int newSelected = Integer.parseInt((String) newValue);
                _lbChatServerVersion.setSummary(UrlsChatVersion.getVersionName(newSelected));
                return true;
            }
        });
    }

    /**
     * Copies every switch and list value from the controls back into AppConfig and
     * SettingsDeveloper; it runs from onPause, so values the user changed are committed even when
     * the activity is left through the back key.
     */
    private void saveSettings()
    {
        AppConfig.getInstance().setSecureConnection(_switchSecureConnection.isChecked());
        AppConfig.getInstance().setDisableTranslationCache(_switchDisableTranslationCache.isChecked());
        AppConfig.getInstance().setTPGuideLessPeriod(_switchTpGuideLessPeriod.isChecked());

        SettingsDeveloper settingsDeveloper = AppConfig.getInstance().getSettingsDeveloper();
        settingsDeveloper.setDeveloperMode(_switchDeveloperMode.isChecked(), false);
        settingsDeveloper.setAutoEndpointMode(_switchAutoEndpointMode.isChecked(), false);
        settingsDeveloper.setAdvancedMode(_switchAdvancedMode.isChecked(), false);
        settingsDeveloper.setDevChatServer(_switchDevChatServers.isChecked(), false);
        settingsDeveloper.setStandardPushNotification(_switchStandardPushNotification.isChecked(), false);

        settingsDeveloper.setAdvancedConnection(_switchAdvancedConnection.isChecked(), false);
        settingsDeveloper.setRenderFormatting(_switchRenderFormatting.isChecked(), false);
        settingsDeveloper.setSimulateSendMediaUnsupported(_switchSimulateVersionSendMediaNotSupported.isChecked());
        settingsDeveloper.setSimulateTranslateUnsupported(_switchSimulateVersionTranslateNotSupported.isChecked());
        settingsDeveloper.setCallFriendOffline(_switchCallFriendOffline.isChecked());
        settingsDeveloper.setCallFriendOffline(_switchCallFriendOffline.isChecked());
        // The comparison must happen before the setter below; once the new value is stored the two
        // would always be equal, and the version info would never be reset on a change.
        if(settingsDeveloper.isSimulateVersionUnsupported() != _switchSimulateVersionUpdate.isChecked()){
            VersionInfoHandler.INSTANCE.reset();
        }
        settingsDeveloper.setSimulateVersionUnsupported(_switchSimulateVersionUpdate.isChecked());
        final boolean isSeeAllChats = _switchRemovedAndIgnoreChats.isChecked();

        getUserConfig();
        settingsDeveloper.isSeeAllChats();
        settingsDeveloper.setSeeAllChats(isSeeAllChats, false);

        settingsDeveloper.setRepeatAudioToVoiceCell(_switchRepeatAudio.isChecked());
        settingsDeveloper.setSimulateGoogleBroken(_switchSimulateGoogleBroken.isChecked());
        // getValue returns the selected entry value string, which is parsed back into the integer
        // that loadSettings later reads with getChatVersion and getDevEndpoint.
        settingsDeveloper.setChatVersion(Integer.parseInt(_lbChatServerVersion.getValue()));
        settingsDeveloper.setDevEndpoint(Integer.parseInt(_switchEndpoint.getValue()));
        settingsDeveloper.setHelpOutDebug(_switchHelpOutDebug.isChecked());
    }

    /**
     * Returns null when HPAccountManager has no account; otherwise it returns the user config of
     * that account's environment.
     */
    private UserConfig getUserConfig(){
        final IHPAccount account = HPAccountManager.getHPAccount();
        return (account != null ? account.getEnvironment().getUserConfig() : null);
    }

    /**
     * Returns null when there is no account, and getDataURIs then returns an empty list.
     */
    private HPProviderPath getPathProvider(){
        final IHPAccount account = HPAccountManager.getHPAccount();
        return (account != null ? account.getEnvironment().getPathProvider() : null);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        String event = "Show Settings Hidden App";
        // Sends an analytics event each time the screen comes to the foreground, including when
        // the user returns from a chooser or viewer.
        FlurryService.logEvent(event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Saving here covers every way of leaving: the up arrow, the back key, and opening another
        // activity.
        saveSettings();
    }

    /**
     * Unlike the chat version listener, this one writes the new endpoint to SettingsDeveloper
     * immediately and then updates the summary; saveSettings writes the same value again on pause.
     */
    private Preference.OnPreferenceChangeListener _endpointListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            int endpoint = StaticEndpoints.parseDevEndpoint(newValue);
            AppConfig.getInstance().getSettingsDeveloper().setDevEndpoint(endpoint);
            _switchEndpoint.setSummary(StaticEndpoints.getDevEndpointName(endpoint));
            return true;
        }
    };


    /**
     * Emails the error log and the logcat file, whichever of them exist. When neither exists, a
     * toast lists both paths and nothing is sent.
     */
    private void sendLogs()
    {
        File fileErrors = new File(PathHelper.getErrorLogPath());
        File fileLogCat = new File(PathHelper.getLogPath());

        boolean existErrors = fileErrors.exists();
        boolean existLogCat = fileLogCat.exists();
        if (existErrors == false && existLogCat == false)
        {
            String error = String.format("Files %s and %s not exist.", fileErrors.getAbsolutePath(), fileLogCat.getAbsoluteFile());
            ContextHelper.makeToast(this, error, Toast.LENGTH_SHORT).show();
            return;
        }

        try
        {
            Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // ACTION_SEND_MULTIPLE with EXTRA_STREAM lets one message carry up to two file
            // attachments.
            sendIntent.setType("plain/text");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{LOGS_EMAIL});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("Messenger Logs v: %s", My.Application.getVersion()));

            ArrayList<Uri> uris = new ArrayList<Uri>();
            // Only existing files become attachments; with only the error log present, the list
            // holds a single URI.
            if (existErrors == true)
            {
                Uri uriErrors = Uri.fromFile(fileErrors);
                uris.add(uriErrors);
            }

            if (existLogCat == true)
            {
                Uri uriLogCat = Uri.fromFile(fileLogCat);
                uris.add(uriLogCat);
            }

            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // The message body is a block of device facts, one per line, such as device name,
            // display size, resolution, core count, OS version and locale.
            String text = String.format("Device Name: %s\n", My.Device.getDeviceName());
            text += String.format("Inches: %s\n", My.Device.getDisplayInches());

            text += String.format("Resolution: %s x %s\n",
                    My.Device.getDisplayWidthPx(),
                    My.Device.getDisplayHeightPx());

            text += String.format("Cores count: %s\n", My.Device.getNumCores());

            text += String.format("OS Version: %s\n", My.Device.getOSVersion());
            text += String.format("Device Locale: %s\n", HPLanguageHelper.getDeviceLocale());
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);

            String title = "Sending email...";
            // The chooser lets the user pick the sending app; the call throws
            // ActivityNotFoundException if nothing can handle it, which the catch below reports.
            startActivity(Intent.createChooser(sendIntent, title));
        }
        catch (Throwable ex)
        {
            ContextHelper.makeToast(this, "Request failed try again: " + ex.toString(), Toast.LENGTH_LONG).show();
            LogWriter.e(ex);
        }
    }

    /**
     * Copies each existing file from DATA_FILES into the temp directory and returns file URIs for
     * the copies, so attachments point at snapshots and not at the live database files.
     */
    private ArrayList<Uri> getDataURIs(){
        ArrayList<Uri> uris = new ArrayList<Uri>();
        HPProviderPath pathProvider = getPathProvider();
        if(pathProvider != null){
            String base = pathProvider.getUserDatabaseCatalog().getAbsolutePath();
            for(final String fileName : DATA_FILES){
                File databaseFile = getDataFile(base, fileName);
                if(databaseFile.exists()){
                    try{
                        // Each copy is named by PathHelper.removeExtension on the source name; an
                        // old copy is deleted first, so every send carries the current contents.
                        File tempFile = new File(PathHelper.getTempDirPath(), PathHelper.removeExtension(fileName));
                        if(tempFile.exists()) tempFile.delete();
                        tempFile.createNewFile();
                        FileUtils.copyFile(databaseFile, tempFile);
                        uris.add(Uri.fromFile(tempFile));
                    }catch (Exception ex){
                        LogWriter.e(ex);
                    }
                }
            }
        }
        return uris;
    }

    /**
     * Resolves a file name against the database directory.
     */
    private File getDataFile(final String baseDatabaseDir, final String fileName){
        return new File(baseDatabaseDir, fileName);
    }

    /**
     * Emails the database copies produced by getDataURIs, with the same device summary as
     * sendLogs. With no account or no existing files, the list is empty and the user sees "Files
     * not exist."
     */
    private void sendData()
    {
        ArrayList<Uri> uris = null;
        try
        {
            uris = getDataURIs();
        }catch (Exception ex){
            LogWriter.e(ex);
            ContextHelper.makeToast(this, "Files access invalid.", Toast.LENGTH_SHORT).show();
        }

        if(uris != null && uris.size() > 0){
            try
            {
                final String deviceName = String.format("Device Name: %s\n", My.Device.getDeviceName());
                final String inches = String.format("Inches: %s\n", My.Device.getDisplayInches());

                final String resolution = String.format("Resolution: %s x %s\n",
                        My.Device.getDisplayWidthPx(),
                        My.Device.getDisplayHeightPx());

                final String coresCount = String.format("Cores count: %s\n", My.Device.getNumCores());

                final String osVersion = String.format("OS Version: %s\n", My.Device.getOSVersion());
                final String deviceLocale = String.format("Device Locale: %s\n", HPLanguageHelper.getDeviceLocale());

                Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                sendIntent.setType("plain/text");
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{LOGS_EMAIL});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("Messenger Data v: %s", My.Application.getVersion()));
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        deviceName +
                        inches +
                        resolution +
                        coresCount +
                        osVersion +
                        deviceLocale);

                String title = "Sending email...";
                startActivity(Intent.createChooser(sendIntent, title));
            }
            catch (Throwable ex)
            {
                ContextHelper.makeToast(this, "Request failed try again: " + ex.toString(), Toast.LENGTH_LONG).show();
                LogWriter.e(ex);
            }
        }else{
            ContextHelper.makeToast(this, "Files not exist.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the existing log files in a viewer. With both files present the user chooses one in a
     * dialog; with one file present that file opens directly; with none, a toast names both paths.
     */
    private void showLogs()
    {
        File fileErrors = new File(PathHelper.getErrorLogPath());
        File fileLogCat = new File(PathHelper.getLogPath());

        boolean existErrors = fileErrors.exists();
        boolean existLogCat = fileLogCat.exists();

        if (existErrors == false && existLogCat == false)
        {
            String error = String.format("Files %s and %s not exist.", fileErrors.getAbsolutePath(), fileLogCat.getAbsoluteFile());
            ContextHelper.makeToast(this, error, Toast.LENGTH_SHORT).show();
            return;
        }

        // The three branches cover every case in which at least one file exists, since the case
        // with none returned above.
        if (existErrors == true && existLogCat == true)
        {
            chooseFileLogToShow();
        }
        else if (existErrors)
        {
            Uri uriErrors = Uri.fromFile(fileErrors);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uriErrors, "text/plain");
            startActivity(intent);
        }
        else if (existLogCat)
        {
            Uri uriLogCat = Uri.fromFile(fileLogCat);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uriLogCat, "text/plain");
            startActivity(intent);
        }
    }

    /**
     * Shows a dialog listing the two log types and opens the selected file as text/plain.
     */
    private void chooseFileLogToShow()
    {
        // The dialog is attached to the application's current activity, not to this instance.
        DialogContainer.Builder builder = new DialogContainer.Builder(ContextHelper.getApplication().getCurrentActivity());
        builder.setTitle("Choose log file");
        builder.setNegativeButton("Cancel", null);
        final String logErrorResponse = "ErrorResponse Log";
        final String logCat = "Log Cat";
        final String choiceList[] = { logErrorResponse, logCat };
        builder.setItems(choiceList, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // which is the tapped row index, so it selects the matching label in choiceList,
                // and the label is then compared to pick the file path.
                String fileType = choiceList[which];
                File file = null;
                if (fileType.compareTo(logErrorResponse) == 0)
                {
                    file = new File(PathHelper.getErrorLogPath());
                }
                else if (fileType.compareTo(logCat) == 0)
                {
                    file = new File(PathHelper.getLogPath());
                }
                // Existence is checked again because the file may have been removed after showLogs
                // checked it; a missing file produces a toast instead of a viewer.
                if (file != null && file.exists())
                {
                    Uri uriFile = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uriFile, "text/plain");
                    startActivity(intent);
                }
                else if(file != null)
                {
                    String error = String.format("File %s not exist.", file.getAbsolutePath());
                    ContextHelper.makeToast(ActivityPreferenceProgrammerSettings.this, error, Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on every tap, whether or not a file was opened.
                dialog.dismiss();
            }
        });
        builder.showDialog();
    }
}
