/*
 * Shows advanced options: cache toggles, battery saving, sticker suggestions, and buttons to clear
 * caches and send logs. In onViewCreated the row views are wrapped in controllers. The controls
 * are filled from the parent's profile editor, the app config, the user config and the environment
 * each time the fragment resumes with an account. onPause writes them back and ends by asking the
 * parent to commit the profile, so the parent must implement IFragmentSettingOtherOptionsCallback
 * for both loading and saving. Clearing caches asks for confirmation, then resets settings and
 * in-memory state and empties media folders on a background executor.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.chat.ToolTipType;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ControllerSettingsBtn;
import com.daltador.alive.controllers.ControllerSettingsCheck;
import com.daltador.alive.controllers.ControllerSettingsViewTextHeader;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.HPProviderPath;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.LogsSender;
import com.daltador.alive.help_classes.OTFMessageHandler;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.SettingsUser;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.help_classes.smiles.RecentSmilesProvider;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

import java.io.File;

public class FragmentSettingsOtherOptions extends HPFragment implements View.OnClickListener {

    /**
     * Tag of this options tab; FragmentSettingsOtherMain selects and compares tabs by this string.
     */
    public static final String TAB_FRAGMENT_OTHERS = "others_options";
    public static final int BACK_CLICK = 0;
    public static final String LOGS_EMAIL = "userlogs@mail.example";

    //region Controls
    private View _btnBack;
    /**
     * Controllers wrapping the row views; they exist only after loadControls runs from
     * onViewCreated, and updateByModel and onPause use them without null checks.
     */
    private ControllerSettingsViewTextHeader _viewHeaderCache;
    private ControllerSettingsCheck _viewGlobalRequests;
    private ControllerSettingsCheck _viewRequests;
    private ControllerSettingsCheck _viewFiles;
    private ControllerSettingsCheck _viewEnergySaveMode;
    private ControllerSettingsCheck _viewStickersSuggestion;
    private ControllerSettingsBtn _viewClearCache;
    private ControllerSettingsBtn _viewSendLogs;
    private LayoutInflater _inflater;
    private DialogView _dialogView;
    /**
     * Confirmation dialog currently shown for clearing caches, or null; it prevents a second
     * dialog from opening and is reset by its dismiss listener.
     */
    private DialogContainer _dialog;

    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _inflater = inflater;
        return inflater.inflate(R.layout.fragment_settingsadvancedoptions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadControls();
        initControls();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        // The controls are re-read from the model on every resume with an account, so values saved
        // by the last onPause show up again.
        updateByModel();
    }

    private void updateByModel() {
        IFragmentSettingOtherOptionsCallback parent = (IFragmentSettingOtherOptionsCallback) getParentCallback();
        if (parent == null)
            return;
        // The editor is dereferenced below without a null check, so the parent must return a
        // non-null editor here.
        EditorProfile editor = parent.getEditor();

        // Outside developer mode, the cache header and the three cache toggles are hidden, but
        // their values are still set below. As a result, onPause writes back the same values it
        // read.
        if (!AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            _viewHeaderCache.setVisibility(false);
            _viewGlobalRequests.setVisibility(false);
            _viewRequests.setVisibility(false);
            _viewFiles.setVisibility(false);
        }
        // Global request caching comes from the app config, while the request and file caches come
        // from the profile editor.
        _viewGlobalRequests.setValue(getAppConfig().getSettingsDeveloper().isUseRequestCache());
        _viewRequests.setValue(editor.useCacheRequests());
        _viewFiles.setValue(editor.useCacheFiles());
        // energy mode 1 means battery saving
        _viewEnergySaveMode.setValue(getEnvironment().getEnergyMode().getMode() == 1);

        _viewStickersSuggestion.setValue(getUserConfig().isShowStickersSuggestions());
        // In offline mode the five toggles are disabled; enableViews does not touch the
        // clear-cache and send-logs buttons.
        enableViews(!ContextHelper.getApplication().isOfflineMode());
    }

    private void enableViews(boolean enable) {
        _viewGlobalRequests.setEnable(enable);
        _viewRequests.setEnable(enable);
        _viewFiles.setEnable(enable);
        _viewEnergySaveMode.setEnable(enable);
        _viewStickersSuggestion.setEnable(enable);
    }

    @Override
    public void onPause() {
        super.onPause();
        IFragmentSettingOtherOptionsCallback parent = (IFragmentSettingOtherOptionsCallback) getParentCallback();
        if (parent == null)
            return;
        EditorProfile editor = parent.getEditor();

        // The global request cache setting is written every time. The editor fields are set only
        // when they differ from their checkbox, so unchanged values are not rewritten. Booleans
        // are stored as 1 or 0.
        getAppConfig().getSettingsDeveloper().setUseRequestsCache(_viewGlobalRequests.getValue(), true);
        if (editor.useCacheFiles() != _viewFiles.getValue())
            editor.setCacheFiles(_viewFiles.getValue() ? 1 : 0);
        if (editor.useCacheRequests() != _viewRequests.getValue())
            editor.setCacheRequests(_viewRequests.getValue() ? 1 : 0);
        // The catalog cache flag follows the global requests checkbox rather than a checkbox of
        // its own.
        if (editor.useCacheCatalogs() != _viewGlobalRequests.getValue())
            editor.setCacheCatalogs(_viewGlobalRequests.getValue() ? 1 : 0);
        UserConfig userConfig = getUserConfig();
        // With no user config, only the sticker suggestion setting is skipped; the rest are still
        // saved.
        if (userConfig != null)
            userConfig.setShowStickersSuggestions(_viewStickersSuggestion.getValue() ? 1 : 0);
        getEnvironment().getEnergyMode().setMode(_viewEnergySaveMode.getValue() ? 1 : 0);
        // The commit comes last so that every editor change above is included in it.
        parent.commitProfile();
    }

    private void loadControls() {
        // getView() is available here because this runs from onViewCreated, after onCreateView
        // returned the layout.
        _btnBack = getView().findViewById(R.id.btnBack);
        _viewHeaderCache = new ControllerSettingsViewTextHeader(getView().findViewById(R.id.viewHeaderCache));
        _viewGlobalRequests = new ControllerSettingsCheck(getView().findViewById(R.id.viewGlobalRequests));
        _viewRequests = new ControllerSettingsCheck(getView().findViewById(R.id.viewRequests));
        _viewFiles = new ControllerSettingsCheck(getView().findViewById(R.id.viewFiles));
        _viewEnergySaveMode = new ControllerSettingsCheck(getView().findViewById(R.id.viewEnergySaveMode));
        _viewStickersSuggestion = new ControllerSettingsCheck(getView().findViewById(R.id.viewStickersSuggestion));
        _viewClearCache = new ControllerSettingsBtn(getView().findViewById(R.id.viewClearCache));
        _viewSendLogs = new ControllerSettingsBtn(getView().findViewById(R.id.viewSendLogs));
    }

    private void initControls() {
        ((TextView) getView().findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.advanced_options));
        _btnBack.setOnClickListener(this);
        _viewGlobalRequests.setTextHeader(ContextHelper.getApplicationContext().getResources().getString(R.string.global_requests));
        _viewGlobalRequests.setTextSummary(ContextHelper.getApplicationContext().getResources().getString(R.string.global_requests_summary));
        _viewRequests.setTextHeader(ContextHelper.getApplicationContext().getResources().getString(R.string.requests));
        _viewRequests.setTextSummary(ContextHelper.getApplicationContext().getResources().getString(R.string.requests_summary));
        _viewHeaderCache.setText(ContextHelper.getString(R.string.cache));

        _viewFiles.setTextHeader(ContextHelper.getApplicationContext().getResources().getString(R.string.files));
        _viewFiles.setTextSummary(ContextHelper.getApplicationContext().getString(R.string.files_summary));
        _viewEnergySaveMode.setTextHeader(ContextHelper.getString(R.string.battery_saver));
        _viewStickersSuggestion.setTextHeader(ContextHelper.getString(R.string.stickers_suggestion));


        // Both buttons share one style: no divider, a transparent background and the green button
        // skin.
        _viewClearCache.setShowDivider(false);
        _viewClearCache.setBackgroundColor(R.color.transparent);
        _viewClearCache.setButtonStyle(R.drawable.skin_btn_green);
        _viewClearCache.setButtonText(ContextHelper.getString(R.string.clear_caches));
        _viewClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCaches();
            }
        });

        _viewSendLogs.setShowDivider(false);
        _viewSendLogs.setBackgroundColor(R.color.transparent);
        _viewSendLogs.setButtonStyle(R.drawable.skin_btn_green);
        _viewSendLogs.setButtonText(ContextHelper.getString(R.string.send_logs));
        _viewSendLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offline check runs at click time, so pressing the button while offline sends
                // nothing.
                if (ContextHelper.getApplication().isOfflineMode(true))
                    return;

                sendLogs();
            }
        });
    }

    private void sendLogs() {
        // Logs are sent for the current account's profile, using the hosting activity.
        LogsSender.sendLogs(getActivity(), getAccount().getProfile());
    }

    private void clearCaches() {
        // While a confirmation dialog is open, further clicks do nothing; the dismiss listener
        // resets the field so the next click builds a new dialog.
        if (_dialog == null) {
            Activity activity = ContextHelper.getApplication().getCurrentActivity();
            // With no current activity the dialog cannot be shown, so the click is ignored.
            if (activity == null)
                return;
            _dialog = Dialogs.showAlertDialog(activity,
                    null,
                    ContextHelper.getString(R.string.clear_caches_confirmation),
                    ContextHelper.getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs only from the yes button; the no button is passed with a null
                            // listener.
                            showProgress(true);

                            AsyncTask<Void, Integer, Void> task = new AsyncTask<Void, Integer, Void>() {
                                @Override
                                protected Void doInBackground(Void... params) {

                                    // Tip flags are reset through a separate edit and commit on
                                    // HPAccountManager, not through the parent's editor; a null
                                    // editor skips this step.
                                    EditorProfile editor = HPAccountManager.edit(getAccount().getProfile());
                                    if (editor != null) {
                                        editor.setTipsFlags(ToolTipType.NONE);
                                        HPAccountManager.commit(editor);
                                    }
                                    // The chat-loaded flag, tooltips and recent smiles are reset
                                    // before the try block, so they do not depend on the folder
                                    // clearing below.
                                    getUserConfig().setChatsLoaded(false);

                                    SettingsUser settingsUser = getAppConfig().getSettingsUser();
                                    settingsUser.resetToolTips();
                                    settingsUser.setRecentSmiles("");
                                    RecentSmilesProvider.INSTANCE.reset();
                                    // An exception anywhere in this block is logged and skips the
                                    // remaining clears; onPostExecute still runs and reports
                                    // completion.
                                    try {
                                        IHPAccountEnvironment env = getEnvironment();
                                        env.getProcessors().pieces().resetPieces();
                                        env.getUserConfig().resetOtfGUIDs();
                                        OTFMessageHandler.INSTANCE.clear();
                                        HPProviderPath pathProvider = env.getPathProvider();
                                        // Media folders from the account's path provider and
                                        // shared folders from PathHelper are emptied in turn.
                                        PathHelper.clearFolder(pathProvider.getChatMediaFolder());
                                        PathHelper.clearFolder(pathProvider.getAvatars());
                                        PathHelper.clearFolder(pathProvider.getFlagsOld());
                                        PathHelper.clearFolder(new File(PathHelper.getFlagsPath()));
                                        PathHelper.clearFolder(pathProvider.getUserMedia());
                                        PathHelper.clearFolder(new File(PathHelper.getTempDirPath()));

                                        PathHelper.clearFolder(new File(PathHelper.getAudiosPath()));

                                        PathHelper.clearFolder(new File(PathHelper.getVideosPath()));
                                    } catch (Exception ex) {
                                        LogWriter.e(ex);
                                    }
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    super.onPostExecute(aVoid);
                                    // Runs on the main thread after the background work finishes
                                    // and shows a short completion toast.
                                    showProgress(false);
                                    ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.operation_completed), Toast.LENGTH_SHORT).show();
                                }
                            };
                            // Submitted to ExecutorHolder.EXECUTOR instead of AsyncTask's default
                            // executor.
                            task.executeOnExecutor(ExecutorHolder.EXECUTOR);
                        }
                    },
                    null, null,
                    ContextHelper.getString(R.string.no),
                    null
            );
            _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    _dialog = null;
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; it asks the parent to close this tab.
        if (v.getId() == R.id.btnBack) {
            ITabFragmentBaseCallback parent = (ITabFragmentBaseCallback) getParentCallback();
            if (parent != null)
                parent.onCloseFragment(this);
        }
    }

    /**
     * Implemented by the host: getEditor supplies the profile editor that updateByModel and
     * onPause read and change, and commitProfile saves it.
     */
    public interface IFragmentSettingOtherOptionsCallback extends IHPFragmentCallback {
        EditorProfile getEditor();

        void commitProfile();

        void onOpenPhrasebookAudioPacks();
    }

    private void showProgress(boolean show) {
    }

}
