/*
 * Shows the account management settings screen as one tab of a tabbed container. It binds row
 * controllers to the layout, fills them from the current account environment, and hands navigation
 * to the parent through IFragmentSettingsAccountManagementCallback. The nickname row works through
 * the nickname manager, whose listener is registered when the view is created and removed on
 * pause. Account deletion runs as a chain: a restriction check, a reason input dialog, a final
 * confirmation, then a background request whose result either logs the user out or shows an error.
 * Each dialog field holds at most one open dialog and is cleared on dismiss.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ControllerSettingsBtn;
import com.daltador.alive.controllers.ControllerSettingsBtnNext;
import com.daltador.alive.controllers.ControllerSettingsInputNickName;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.controllers.ControllerSettingsTrustLevel;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.HPAttachNickname;
import com.daltador.alive.entities.profile.HPNicknameListener;
import com.daltador.alive.entities.profile.HPNicknameManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.SettingsBadgeHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.rest.request.RequestUserDelete;
import com.daltador.alive.servers.EventIds;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

import java.util.HashMap;
import java.util.Map;

public class FragmentSettingsAccountManagement extends HPFragment implements View.OnClickListener {
    /**
     * Implemented by the parent tab host: onClick casts getParentCallback() to this type, and for
     * the back button also to ITabFragmentBaseCallback, so a host is expected to implement both.
     */
    public interface IFragmentSettingsAccountManagementCallback extends FragmentTabsBase.IHPFragmentCallback {
        void openChangePassword();
        void openTrustAndConfirmation();
    }

    private TextView _txtHeader;
    private View _btnBack;

    /**
     * Row controllers wrap the views found in loadControls and stay null until onViewCreated runs,
     * which initByModel checks through _viewNickName.
     */
    private ControllerSettingsInputNickName _viewNickName;
    private ControllerSettingsSimple _viewAccountId;
    private ControllerSettingsSimple _viewAbout;
    private ControllerSettingsBtnNext _viewChangePasswordNew;
    private ControllerSettingsBtnNext _viewTrustAndConfirmation;
    private ControllerSettingsTrustLevel _viewTrustLevel;
    private ControllerSettingsBtnNext _viewStarUser;
    private ControllerSettingsBtn _viewDeleteAccount;

    /**
     * Each dialog field is non-null only while its dialog is open, because the dismiss listeners
     * reset it to null, and the click handlers return early while it is set, so repeated taps
     * cannot stack dialogs. _confirmationDialog is shared by the star user dialogs and the
     * deletion reason dialog.
     */
    private DialogContainer _restrictDialog;
    private DialogContainer _confirmationDialog;
    private DialogContainer _finalConfirmationDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_accountmanagement, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Controls must be found and configured before initByModel fills them with account data.
        loadControls(view);
        initControls();

        FlurryService.logEvent("Show Account Manage");

        IHPAccountEnvironment accountEnvironment = getEnvironment();
        if(accountEnvironment != null) {
            initByModel(accountEnvironment);
            // Nickname results arrive later through _nicknameListener; this registration is undone
            // in onPause.
            getNicknameManager(accountEnvironment).onStartUI(_nicknameListener);
        }
    }

    private void loadControls(View view) {
        _txtHeader = view.findViewById(R.id.txtHeader);
        _btnBack = view.findViewById(R.id.btnBack);

        _viewNickName = new ControllerSettingsInputNickName(view.findViewById(R.id.viewNickName));
        _viewAccountId = new ControllerSettingsSimple(view.findViewById(R.id.viewAccountId));
        _viewAbout = new ControllerSettingsSimple(view.findViewById(R.id.viewAbout));
        _viewChangePasswordNew = new ControllerSettingsBtnNext(view.findViewById(R.id.viewChangePasswordNew));
        _viewTrustAndConfirmation = new ControllerSettingsBtnNext(view.findViewById(R.id.viewTrustAndConfirmation));
        _viewTrustLevel = new ControllerSettingsTrustLevel(view.findViewById(R.id.viewTrustLevel));
        _viewStarUser = new ControllerSettingsBtnNext(view.findViewById(R.id.viewStarUser));
        _viewDeleteAccount = new ControllerSettingsBtn(view.findViewById(R.id.viewDeleteAccount));

        // The developer flag is read once, when the views are bound, and not rechecked on later
        // refreshes.
        inDeveloperMode(AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode());
    }

    /**
     * The nickname row gets the flag and the account ID row gets its negation, so the two rows
     * swap with developer mode.
     */
    private void inDeveloperMode(boolean isDeveloperMode) {
        _viewNickName.setVisibility(isDeveloperMode);
        _viewAccountId.setVisibility(!isDeveloperMode);
    }

    private void initControls() {
        _txtHeader.setText(ContextHelper.getString(R.string.account_management));
        _btnBack.setOnClickListener(this);

        _viewAbout.setTextValue(ContextHelper.getString(R.string.about_trust_and_confirmation));
        _viewAbout.showHeader(false);
        _viewAbout.showDivider(false);
        _viewAbout.setDynamicHeight(true);
        // With no line limit and dynamic height, the full explanation text can show without
        // truncation.
        _viewAbout.setValueMaxLines(Integer.MAX_VALUE);
        _viewAbout.setOnClickListener(this);

        _viewAccountId.hideTopDivider();
        _viewAccountId.setImageHeader(R.drawable.ic_verify_id);
        _viewAccountId.setTextHeader(ContextHelper.getString(R.string.account_id) + ":");
        _viewAccountId.setTextSummaryValueGravity(Gravity.CENTER);
        _viewAccountId.setShowTextSummaryValue(false);

        _viewNickName.setImageHeader(R.drawable.ic_verify_id);
        _viewNickName.setTextHeader(ContextHelper.getString(R.string.nick_name) + ":");
        _viewNickName.setValueSize(0.6f);
        // Errors are signalled only through the background: getErrorMessage returns null for every
        // value, and onShowError switches between two colours.
        _viewNickName.setValidator(new ControllerSettingsInputNickName.INickNameValidator() {
            @Override
            public void onShowError(boolean show) {
                _viewNickName.setBackgroundColor(show? R.color.lrp_navi_settings: R.color.lrp_white);
            }

            @Override
            public String getErrorMessage(String newValue) {
                return null;
            }
        });
        _viewNickName.setChangesListener(nickname -> {
            // Accepts one or more ASCII letters, digits or hyphens. For example "team-42" passes,
            // while "team_42" or an empty string fails and shows an alert whose OK button puts the
            // row back into edit mode.
            if(StringHelper.matches("^[-A-Za-z0-9-]+$", nickname)) {
                updateNick(getEnvironment(), nickname);
            } else {
                Dialogs.showAlertDialog(getActivity(),
                        null, "Wrong nickname mask",
                        ContextHelper.getString(R.string.ok), (dialogInterface, i) -> {
                            _viewNickName.setEditMode(true, true);
                        },
                        null, null, null, null);
            }
        });

        _viewChangePasswordNew.setImageHeader(R.drawable.ic_settings_password);
        _viewChangePasswordNew.setTextHeader(ContextHelper.getString(R.string.change_password));
        _viewChangePasswordNew.setOnClickListener(this);

        _viewTrustAndConfirmation.hideTopDivider();
        _viewTrustAndConfirmation.setImageHeader(R.drawable.ic_verify_trust);
        _viewTrustAndConfirmation.setTextHeader(ContextHelper.getString(R.string.trust_and_confirmation));
        _viewTrustAndConfirmation.setOnClickListener(this);

        _viewStarUser.setImageHeader(R.drawable.ic_star_user);
        _viewStarUser.setTextHeader(ContextHelper.getString(R.string.star_user));
        _viewStarUser.setOnClickListener(this);

        _viewDeleteAccount.setBackgroundColor(R.color.transparent);
        _viewDeleteAccount.setShowDivider(false);
        _viewDeleteAccount.setButtonText(ContextHelper.getString(R.string.delete_account));
        _viewDeleteAccount.setButtonStyle(com.daltador.alive.common.R.drawable.skin_btn_red);
        _viewDeleteAccount.setOnClickListener(v -> {
            // A null editor means there is no editable account, and the tap is ignored.
            EditorProfile editor = HPAccountManager.edit(getEnvironment());
            if (editor == null) {
                return;
            }
            // Restriction flag that blocks deleting the account
            if (editor.getRestrictions().isRestrictionHasFlag(16384)) {
                // The dialog uses the application's current activity rather than getActivity(),
                // and it opens only when no restriction dialog is already showing.
                Activity activity = ContextHelper.getApplication().getCurrentActivity();
                if (activity != null && _restrictDialog == null) {
                    _restrictDialog = com.daltador.alive.common.ui.dialogs.Dialogs.showAlertDialog(activity,
                            ContextHelper.getString(R.string.action_restricted),
                            ContextHelper.getString(R.string.delete_account_error_message),
                            ContextHelper.getString(R.string.ok),
                            null, null, null,
                            null, null);
                    _restrictDialog.setOnDismissListener((dialog) -> _restrictDialog = null);
                }
            } else {
                confirmDeletion();
            }
        });

        _viewTrustLevel.setOnClickListener(this);
    }

    /**
     * Requests a rename only when the value changed: old "alpha" with new "alpha" sends nothing.
     * The outcome comes back through _nicknameListener, not as a return value.
     */
    private void updateNick(IHPAccountEnvironment accountEnvironment, String newNickName) {
        if(accountEnvironment == null) {
            return;
        }

        String oldNickName = accountEnvironment.getAccount().getNickName();
        if(!oldNickName.equals(newNickName)) {
            getNicknameManager(accountEnvironment).changeNickName(newNickName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the listener added in onViewCreated and records the screen as seen, so
        // leaving the screen updates the seen-feature flags.
        IHPAccountEnvironment accountEnvironment = getEnvironment();
        if(accountEnvironment != null) {
            getNicknameManager(accountEnvironment).onStopUI(_nicknameListener);
            notifyBadgeCountChanged(accountEnvironment);
        }
    }

    /**
     * Can run before the views exist, on tab activation or account events. It returns without work
     * until the environment, the root view and the controllers are all present.
     */
    private void initByModel(IHPAccountEnvironment accountEnvironment) {
        View rootView = getView();
        if(accountEnvironment == null ||
                rootView == null) {
            return;
        }

        if(_viewNickName == null) {
            return;
        }

        IPrivateProfile privateProfile = accountEnvironment.getAccount();

        int trustAndConfirmationBadgesCount = SettingsBadgeHelper.getBadgesTrustConfirmationSettings(privateProfile);

        // The badge text is the count, and the badge shows only when the count is positive: 3
        // shows "3", and 0 hides the badge.
        _viewTrustAndConfirmation.showBadge(String.valueOf(trustAndConfirmationBadgesCount), trustAndConfirmationBadgesCount > 0);

        int starUserBadgesCount = SettingsBadgeHelper.getBadgesStarUserSettings(privateProfile);

        _viewStarUser.showBadge(String.valueOf(starUserBadgesCount), starUserBadgesCount > 0);

        // A new privilege view is inflated on every refresh and handed to the star user row.
        // Inflating with a null parent leaves it unattached until the row takes it.
        View badgeTextView = LayoutInflater
                .from(_btnBack.getContext())
                .inflate(R.layout.layout_settings_valueprevilege, null);

        ImageView imgVerify = badgeTextView.findViewById(R.id.imgPrivilege);

        if (ProfileExtensions.isPrivilegedUser(privateProfile)) {
            UILHelper.displayImage(imgVerify, R.drawable.ic_identified);
        } else {
            // Non-privileged users get an empty icon instead of the identified mark.
            imgVerify.setImageBitmap(null);
        }

        _viewStarUser.setCustomViewValue(badgeTextView);

        // The same user ID feeds both the account ID row and the nickname summary, whichever of
        // the two is visible.
        _viewAccountId.setTextValue(privateProfile.getUserID());

        _viewNickName.setTextSummary(String.format("ID: %s", privateProfile.getUserID()));

        _viewNickName.setTextValue(accountEnvironment.getAccount().getNickName());

        _viewTrustLevel.setScores(ProfileExtensions.getTrustScores(privateProfile));
    }

    private void notifyBadgeCountChanged(IHPAccountEnvironment accountEnvironment) {
        if(accountEnvironment == null) {
            return;
        }

        EditorProfile editor = HPAccountManager.edit(accountEnvironment);

        if (editor != null) {
            // Mark this settings feature as seen
            int seenFeatures = editor.getSeenFeatures();
            // Sets bit 0x400 if it is clear. For example, a stored 0x001 becomes 0x401, which
            // differs from the stored value, so it is saved and the broadcast goes out. A stored
            // 0x401 stays equal, so nothing is written or sent.
            if((seenFeatures & 0x400) == 0) {
                seenFeatures |= 0x400;
            }

            if (editor.getSeenFeatures() != seenFeatures) {
                editor.setSeenFeatures(seenFeatures);
                HPAccountManager.apply(editor);

                // Announces the saved change within the app process only, keyed by the user ID.
                Intent notifyIntent = new Intent("ActionAccountUpdated");
                notifyIntent.putExtra("UserId", editor.getUserID());
                LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext()).sendBroadcast(notifyIntent);
            }
        }
    }

    @Override
    protected void onTabActivated(Bundle arguments) {
        // Refreshes from the current model each time the tab is shown, because the account may
        // have changed while another tab was active.
        initByModel(getEnvironment());
        super.onTabActivated(arguments);
    }

    @Override
    protected boolean onTabDeactivated() {
        // Leaving the tab counts as having seen it, the same as onPause.
        notifyBadgeCountChanged(getEnvironment());
        return super.onTabDeactivated();
    }

    @Override
    public void onHandleTabEvent(int event, Bundle bundle) {
        super.onHandleTabEvent(event, bundle);
        // Only account update events trigger a refresh; the base class handles every event first.
        if (EventIds.EVENT_UPDATE_ACCOUNT == event) {
            initByModel(getEnvironment());
        }
    }

    @Override
    public void onClick(View v) {
        // The cast throws if the parent does not implement the callback interface, and a null
        // parent makes every click a no-op.
        IFragmentSettingsAccountManagementCallback tabCallback = (IFragmentSettingsAccountManagementCallback) getParentCallback();
        if(tabCallback == null) {
            return;
        }

        int viewId = v.getId();
        if(viewId == R.id.btnBack) {
            ((ITabFragmentBaseCallback)tabCallback).onCloseFragment(this);
        } else if(viewId == R.id.viewChangePasswordNew) {
            // The change password row switches the host to its password tab.
            tabCallback.openChangePassword();
        } else if(viewId == R.id.viewTrustLevel
                || viewId == R.id.viewAbout
                || viewId == R.id.viewTrustAndConfirmation) {
            // Trust level, the about text and the trust row all lead to the same trust and
            // confirmation tab.
            tabCallback.openTrustAndConfirmation();
        } else if(viewId == R.id.viewStarUser) {
            FragmentActivity activity = getActivity();
            // Nothing is shown when there is no activity, or when a dialog from a star user or
            // deletion tap is still open.
            if(activity == null || _confirmationDialog != null) {
                return;
            }

            // Privileged users get an informational OK dialog. Others get an offer whose positive
            // button calls openTravelApp.
            if (ProfileExtensions.isPrivilegedUser(HPAccountManager.edit(getEnvironment().getAccount()))) {
                _confirmationDialog = Dialogs.showAlertDialog(
                        activity,
                        null,
                        ContextHelper.getString(R.string.you_are_star_user),
                        ContextHelper.getString(R.string.ok),
                        null,
                        null,
                        null,
                        null,
                        null);
                _confirmationDialog.setOnDismissListener((dialog) -> _confirmationDialog = null);

            } else {
                _confirmationDialog = Dialogs.showAlertDialog(
                        activity,
                        null,
                        ContextHelper.getString(R.string.ask_star_user),
                        ContextHelper.getString(R.string.open_travel_pal),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openTravelApp();
                            }
                        },
                        ContextHelper.getString(R.string.app_cancel),
                        null,
                        null,
                        null);
                _confirmationDialog.setOnDismissListener((dialog) -> _confirmationDialog = null);

            }
       }
    }

    /**
     * Runs as the first step of deletion after the restriction check. It logs the tap, then asks
     * for a reason in a text input dialog whose accept callback logs the reason and passes it to
     * finalConfirmDeletion.
     */
    private void confirmDeletion() {
        // In offline mode the flow stops before any dialog or analytics event.
        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return;
        }

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        // Both dialog fields are checked, so a reason dialog cannot open while a star user dialog
        // or the final confirmation is still up.
        if(_confirmationDialog != null || _finalConfirmationDialog != null) {
            return;
        }

        // The user ID is added to the analytics event only when a profile exists; each later step
        // repeats this pattern.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("Action", "Delete account tapped");
        IPrivateProfile profile = getAccount().getProfile();
        if (profile != null)
            dataMap.put("User ID", profile.getUserID());
        FlurryService.logEvent("Delete account", dataMap);

        _confirmationDialog = com.daltador.alive.common.ui.dialogs.Dialogs.showAlertDialogInputText(
                activity,
                null,
                ContextHelper.getString(R.string.delete_account_confirmation),
                null,
                ContextHelper.getString(R.string.ok),
                new com.daltador.alive.common.ui.dialogs.Dialogs.IInputTextDialogListener() {
                    @Override
                    public void accept(String userInput) {
                        Map<String, String> dataMap = new HashMap<>();
                        dataMap.put("Action", "Delete account reason");
                        IPrivateProfile profile = getAccount().getProfile();
                        if (profile != null)
                            dataMap.put("User ID", profile.getUserID());
                        dataMap.put("Reason", userInput);
                        FlurryService.logEvent("Delete account", dataMap);
                        finalConfirmDeletion(userInput);
                    }
                },
                ContextHelper.getString(R.string.app_cancel),
                null);
        // The dismiss listener is attached before show, so the field is cleared whenever this
        // dialog goes away.
        _confirmationDialog.setOnDismissListener((dialog) -> _confirmationDialog = null);
        _confirmationDialog.show();
    }

    /**
     * Sends the delete request off the main thread. The reason arrives twice: as the execute
     * argument, which goes into the request, and as a field, which goes into the completion
     * analytics event.
     */
    private class AsyncDeleteUserTask extends AsyncTask<String, Void, Response> {
        private final String reason;

        AsyncDeleteUserTask(String reason) {
            super();
            this.reason = reason;
        }

        @Override
        protected Response doInBackground(String... strings) {
            IPrivateProfile profile = getAccount().getProfile();
            if (profile != null) {
                try {
                    // Any exception is logged and becomes a null result, as does a missing
                    // profile, so onPostExecute treats both as failure.
                    return new RequestUserDelete(getEnvironment().getRequestContext())
                            .setUserId(profile.getUserID())
                            .setReason(strings[0])
                            .execute();
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);
            // Progress is hidden before either outcome is handled.
            progress(false);
            // Success requires a non-null response that reports success. The account is then
            // logged out, and an exception during logout is only logged. Any other result shows
            // the delete error snackbar.
            if (response != null && response.isSuccessful()) {
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("Action", "Delete account complete");
                IPrivateProfile profile = getAccount().getProfile();
                if (profile != null)
                    dataMap.put("User ID", profile.getUserID());
                dataMap.put("Reason", this.reason);
                FlurryService.logEvent("Delete account", dataMap);
                try {
                    IHPAccountEnvironment accountEnvironment = getEnvironment();
                    if(null != accountEnvironment)
                        HPAccountManager.logout(accountEnvironment.getAccountID());
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            } else {
                showSnackBar(ContextHelper.getString(R.string.delete_account_error_message));
            }
        }
    }

    /**
     * Runs as the last step of deletion and shows a second confirmation. Only its OK button starts
     * work: it shows a toast, turns progress on and runs AsyncDeleteUserTask on the shared
     * executor.
     */
    private void finalConfirmDeletion(final String reason) {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        if(_finalConfirmationDialog != null) {
            return;
        }

        _finalConfirmationDialog = Dialogs.showAlertDialog(
                activity,
                null,
                ContextHelper.getString(R.string.delete_account_final_confirmation),
                ContextHelper.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The activity is read again at click time because the fragment may have
                        // been detached since the dialog opened.
                        FragmentActivity activity = getActivity();
                        if(activity == null) {
                            return;
                        }

                        ContextHelper.makeToast(
                                activity,
                                ContextHelper.getString(R.string.delete_account_process_message),
                                Toast.LENGTH_SHORT).show();
                        progress(true);
                        new AsyncDeleteUserTask(reason).executeOnExecutor(ExecutorHolder.EXECUTOR, reason);
                    }
                },
                null,
                null, ContextHelper.getString(R.string.app_cancel),
                null);
        _finalConfirmationDialog.setOnDismissListener((dialog ) -> _finalConfirmationDialog = null);
        _finalConfirmationDialog.show();
    }

    /**
     * Callers pass a non-null environment, and every call site in this class checks for null
     * first.
     */
    private HPNicknameManager getNicknameManager(IHPAccountEnvironment accountEnvironment) {
        return accountEnvironment.attachProfileManager().attachNickname();
    }

    /**
     * Receives nickname change results. A non-empty name updates the row. Otherwise a non-zero
     * error code shows the message HPAttachNickname maps it to, and OK reopens edit mode with the
     * field emptied. An empty name with error 0 is ignored.
     */
    private final HPNicknameListener _nicknameListener = new HPNicknameListener() {
        @Override
        public void nickNameStateChanged(String newNickName, int error) {
            if(_viewNickName != null &&
                    !StringHelper.isEmpty(newNickName)) {
                _viewNickName.setTextValue(newNickName);
            } else if (error != 0) {
                // A result can arrive after the fragment is detached, and then no dialog is shown.
                if(getActivity() == null) {
                    return;
                }

                Dialogs.showAlertDialog(getActivity(),
                        ContextHelper.getString(R.string.nick_name),
                        HPAttachNickname.handleNicknameError(error),
                        ContextHelper.getString(R.string.ok),
                        (dialog, which) -> {
                            _viewNickName.setEditMode(true, true);
                            _viewNickName.setTextValue("");
                        },
                        null, null, null, null);
            }
        }
    };

    private void openTravelApp() {
    }
}
