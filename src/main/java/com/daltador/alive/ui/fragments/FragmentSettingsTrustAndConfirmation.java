/*
 * Shows the account's trust level and three verification rows (phone, email, identity document),
 * and routes taps on those rows to the screens or dialogs that provide, change or explain each
 * item. onViewCreated first binds the row controllers in loadControls and sets fixed labels and
 * listeners in initControls. initByModel then redraws every row from the account state; it runs on
 * resume with an account, on tab activation and on an account-update tab event. Row callbacks are
 * matched to a row by its view id. The fields _dialog and _contextPopupMenu each allow only one
 * dialog or popup at a time and are cleared on dismiss or close. The _simulate* fields, set from a
 * developer-mode long-press menu, replace the account's real states until switched off, and
 * leaving the screen sets seen-feature bits and broadcasts an account update.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.controllers.ControllerSettingsBtn;
import com.daltador.alive.controllers.ControllerSettingsItemTrust;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.controllers.ControllerSettingsTrustLevel;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IDocInfo;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IProfilePhone;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProfilePendingEmail;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.SettingsBadgeHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.intents.IntentActivityChatRoom;
import com.daltador.alive.rest.request.RequestVerifyEmail;
import com.daltador.alive.rest.response.ResponseVerifyEmail;
import com.daltador.alive.servers.EventIds;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.activities.ActivityAttachEmail;
import com.daltador.alive.ui.activities.ActivityVerifyDocument;
import com.daltador.alive.ui.activities.ActivityVerifyPhone;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as three listeners at once: clicks (only the back button is registered), the trust rows'
 * provide, context-menu and summary-details callbacks, and long clicks on the rows, which open the
 * developer state menu.
 */
public class FragmentSettingsTrustAndConfirmation extends HPFragment implements View.OnClickListener, ControllerSettingsItemTrust.IItemConfirmationListener, View.OnLongClickListener {
    /**
     * Id of the developer-menu item that clears a simulated state; it is -1 so it cannot clash
     * with the item ids 0 to 5, which are stored directly as simulated state values.
     */
    private static final int MENU_DEV_OFF = -1;
    /**
     * Item ids for the document row's popup; they reuse the values 0 and 1 of the email ids, which
     * is harmless because each popup is built with its own selection listener.
     */
    private static final int MENU_DOC_HAVE_QUESTION = 0;
    private static final int MENU_DOC_PROVIDE_AGAIN = 1;

    /**
     * Item ids for the email row's popup, handled only by the listener built in
     * showContextMenuEmail.
     */
    private static final int MENU_EMAIL_VERIFY = 0;
    private static final int MENU_EMAIL_CHANGE = 1;


    private View _btnBack;
    private TextView _txtHeader;
    private ControllerSettingsSimple _viewAboutTrust;
    private ControllerSettingsBtn _viewAboutVerify;
    private ControllerSettingsItemTrust _viewEmail;
    private ControllerSettingsItemTrust _viewPhone;
    private ControllerSettingsItemTrust _viewDocument;
    private ControllerSettingsTrustLevel _viewTrustLevel;
    private Typeface _typeFaceItalic;
    /**
     * When not null, these values replace the account's phone, email and document states in the
     * render methods, in the context-menu builders and in the document reason dialog; null means
     * the real account state is used. Only showDevMenu changes them.
     */
    private Integer _simulatePhoneState = null;
    private Integer _simulateEmailState = null;
    private Integer _simulateDocState = null;
    /**
     * Holds the reason dialog or a "not supported" alert while one is open, so a second tap does
     * not stack another; each such dialog's dismiss listener sets it back to null.
     */
    private DialogContainer _dialog;
    /**
     * Non-null while a popup menu built here is open; every show method returns early when it is
     * set, and it is reset when the popup closes, when it would have no items, or when showing it
     * throws.
     */
    private ContextMenuPopup _contextPopupMenu;

    /**
     * Creates the italic typeface lazily on first use and reuses it for every summary line styled
     * by the render methods.
     */
    public Typeface getTypeFaceItalic() {
        if (_typeFaceItalic == null) {
            _typeFaceItalic = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
        }
        return _typeFaceItalic;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings_trustandconfirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadControls must run before initControls, since initControls calls methods on the
        // controllers that loadControls creates; both read getView(), which is only set once
        // onCreateView has returned.
        loadControls();
        initControls();
        FlurryService.logEvent("Show Account Manage");
    }

    /**
     * Wraps each row's root view in its controller. The three trust rows share one controller
     * type, and their callbacks are later told apart by comparing the row's view id.
     */
    private void loadControls() {
        _txtHeader = (TextView) getView().findViewById(R.id.txtHeader);
        _btnBack = getView().findViewById(R.id.btnBack);
        _viewEmail = new ControllerSettingsItemTrust(getView().findViewById(R.id.viewEmail));
        _viewPhone = new ControllerSettingsItemTrust(getView().findViewById(R.id.viewPhone));
        _viewDocument = new ControllerSettingsItemTrust(getView().findViewById(R.id.viewDocument));
        _viewAboutTrust = new ControllerSettingsSimple(getView().findViewById(R.id.viewAboutTrust));
        _viewTrustLevel = new ControllerSettingsTrustLevel(getView().findViewById(R.id.viewTrustLevel));
        _viewAboutVerify = new ControllerSettingsBtn(getView().findViewById(R.id.viewAboutVerify));
    }

    private void initControls() {
        // Only text and listeners that do not depend on the account are set here; header text,
        // colours, badges and summaries that depend on state are written later by initByModel.
        _txtHeader.setText(ContextHelper.getString(R.string.trust_and_confirmation));

        _btnBack.setOnClickListener(this);

        // PHONE
        _viewPhone.hideTopDivider();
        // The phone row is first in the list, so its top divider is hidden; the email and document
        // rows keep theirs.
        _viewPhone.setImageHeader(R.drawable.ic_verify_phone);
        _viewPhone.setTextHeader(ContextHelper.getString(R.string.phone_number));
        // The long-click listener opens the developer state menu; setListener delivers provide,
        // context-menu and summary-details taps back to this fragment.
        _viewPhone.setOnLongClickListener(this);
        _viewPhone.setListener(this);

        // EMAIL
        _viewEmail.setImageHeader(R.drawable.ic_change_email);
        // This header is a placeholder; initEmailView replaces it with the address or pending
        // address when one exists.
        _viewEmail.setTextHeader(ContextHelper.getString(R.string.email));
        _viewEmail.setOnLongClickListener(this);
        _viewEmail.setListener(this);

        // DOC
        _viewDocument.setImageHeader(R.drawable.ic_verify_document);
        // Shown until initDocView names the document type for any state other than DOC_STATE_NONE.
        _viewDocument.setTextHeader(ContextHelper.getString(R.string.document));
        _viewDocument.setOnLongClickListener(this);
        _viewDocument.setListener(this);


        // The about-trust row displays a single bold, centred value with no header; dynamic height
        // together with Integer.MAX_VALUE max lines lets the text wrap fully instead of being cut
        // off.
        _viewAboutTrust.hideTopDivider();
        _viewAboutTrust.setTypeFaceTextValue(Typeface.DEFAULT_BOLD);
        _viewAboutTrust.showHeader(false);
        _viewAboutTrust.setTextValue(ContextHelper.getString(R.string.my_trust_level));
        _viewAboutTrust.setValueGravity(Gravity.CENTER);
        _viewAboutTrust.setDynamicHeight(true);
        _viewAboutTrust.setValueMaxLines(Integer.MAX_VALUE);


        // A borderless green button without a divider that opens a fixed tutorial page through
        // startWeb.
        _viewAboutVerify.setBackgroundColor(R.color.transparent);
        _viewAboutVerify.setShowDivider(false);
        _viewAboutVerify.setButtonText(ContextHelper.getString(R.string.why_verify_my_account));
        _viewAboutVerify.setButtonStyle(R.drawable.skin_btn_green);
        _viewAboutVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWeb("http://www.company.example/external/tut-about-verification-and-trust/");
            }
        });

    }

    /**
     * Opens the page in the in-app browser activity with a back button, keeping followed links
     * inside it. Nothing happens if the fragment is not attached to an activity.
     */
    private void startWeb(String url) {
        Activity act = getActivity();
        if (act != null) {
            IntentActivityBrowser it = new IntentActivityBrowser(act);
            it.setUrl(url);
            it.setOpenLinksExternal(false);
            it.setShowBackButton(true);
            startActivity(it.getRealIntent());
            act.overridePendingTransition(-1, -1);
        }
    }

    /**
     * Called by the base fragment once an account environment is available; the whole screen is
     * redrawn from it.
     */
    protected void onResumeWithAccount(IHPAccountEnvironment env) {
        super.onResumeWithAccount(env);
        initByModel(env);
    }

    private void initByModel(IHPAccountEnvironment env) {
        // _viewDocument is set only in loadControls, so a null here means the views are not bound
        // yet and there is nothing to draw; a null environment is skipped for the same reason.
        if (_viewDocument == null || env == null) {
            return;
        }
        IPrivateProfile account = env.getAccount();

        // The trust score bar is set from the same profile the three rows read, so all four parts
        // of the screen show one snapshot of the account.
        _viewTrustLevel.setScores(ProfileExtensions.getTrustScores(account));
        initEmailView(account);
        initPhoneView(account);
        initDocView(account);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this click listener, so every other id
        // is ignored.
        if (v.getId() == _btnBack.getId()) {
            onClickBack();
        }
    }

    private void onClickBack() {
        // Asks the hosting tab container to close this fragment; if no parent callback exists, the
        // tap does nothing.
        ITabFragmentBaseCallback father = (ITabFragmentBaseCallback) getParentCallback();
        if (father != null) {
            father.onCloseFragment(this);
        }
    }

    /**
     * The seen-feature bits are written before the base class handles the back press and possibly
     * removes the fragment.
     */
    public boolean onBackPressed() {
        notifyBadgeCountChanged();
        return super.onBackPressed();
    }

    /**
     * Pausing, pressing back and tab deactivation all call notifyBadgeCountChanged, so leaving the
     * screen by any of these paths marks it as seen; repeated calls write nothing once the bits
     * are set.
     */
    @Override
    public void onPause() {
        super.onPause();
        notifyBadgeCountChanged();
    }

    @Override
    protected boolean onTabDeactivated() {
        notifyBadgeCountChanged();
        return super.onTabDeactivated();
    }

    @Override
    protected void onTabActivated(Bundle data) {
        // The rows are redrawn before the base class handles activation, so the tab shows current
        // account data as soon as it appears.
        initByModel(getEnvironment());
        super.onTabActivated(data);
    }

    /**
     * Sets bits 0x80, 0x40 and 0x100 in the profile's seen-features mask; each check only ORs in a
     * bit that is clear, so the net effect is mask | 0x1C0. Example: a mask of 0x40 becomes 0x1C0,
     * which differs from the stored value, so the editor is applied and an "ActionAccountUpdated"
     * broadcast carrying the user id is sent. A mask that already holds all three bits causes no
     * write and no broadcast.
     */
    private void notifyBadgeCountChanged() {
        IHPAccountEnvironment env = getEnvironment();
        if (env == null) {
            return;
        }
        EditorProfile ede = HPAccountManager.edit(env);
        if (ede != null) {
            int seenFeatures = ede.getSeenFeatures();
            if ((seenFeatures & 0x80) == 0) {
                seenFeatures |= 0x80;
            }
            if ((seenFeatures & 0x40) == 0) {
                seenFeatures |= 0x40;
            }
            if ((seenFeatures & 0x100) == 0) {
                seenFeatures |= 0x100;
            }
            // Comparing with the stored mask avoids saving the profile and broadcasting again on
            // every pause, back press or tab switch once the bits are already set.
            if (ede.getSeenFeatures() != seenFeatures) {
                ede.setSeenFeatures(seenFeatures);
                HPAccountManager.apply(ede);
                Intent i = new Intent("ActionAccountUpdated");
                i.putExtra("UserId", ede.getUserID());
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);
            }
        }
    }

    private void initEmailView(IPrivateProfile account) {
        // A simulated state, when set, wins over the account's real email state for everything
        // this method draws.
        int emailState = _simulateEmailState != null ? _simulateEmailState : account.getEmailState();
        {
            // The badge count comes from the settings badge helper. When the email is already
            // approved but a badge is still counted, bit 0x80 is set on a profile editor and the
            // count is forced to 0, so no badge appears on an approved email.
            int badgeCount = SettingsBadgeHelper.getBadgesEmailVerificationSettings(account);
            if (badgeCount > 0 && emailState == ProfileExtensions.EMAIL_STATE_APPROVED) {
                EditorProfile ede = HPAccountManager.edit(getAccount().getProfile());
                ede.setSeenFeatures(account.getSeenFeatures() | 0x80);
                badgeCount = 0;
            }
            // The first argument is the badge text and the second its visibility, so a count of 0
            // shows no badge.
            _viewEmail.showBadge(String.valueOf(badgeCount), badgeCount > 0);
        }

        String email = account.getEmail();

        // The header shows the account email in the primary colour; an empty or null address falls
        // back to the generic label in black.
        if (TextUtils.isEmpty(email)) {
            _viewEmail.setTextHeader(ContextHelper.getString(R.string.email));
            _viewEmail.setTextHeaderColor(ContextHelper.getColor(R.color.lrp_black1));
        } else {
            _viewEmail.setTextHeader(email);
            _viewEmail.setTextHeaderColor(ContextHelper.getColor(R.color.sp_primary));
        }
        // Provide button, state icon and context menu are hidden first, and each case below turns
        // back on only what its state needs. Only NOT_VERIFIED, APPROVED and a live BASED_ON_PHONE
        // pending email turn the context menu on, which matches the states for which
        // showContextMenuEmail adds items.
        _viewEmail.showProvide(false);
        _viewEmail.showVerifyStateImage(false);
        _viewEmail.showContextMenu(false);


        switch (emailState) {
            case ProfileExtensions.EMAIL_STATE_NOT_VERIFIED:
                _viewEmail.showContextMenu(true);
                _viewEmail.setTextSummary(ContextHelper.getString(R.string.not_verified));
                _viewEmail.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_gray3));
                _viewEmail.showVerifyStateImage(true);
                _viewEmail.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_not_verified));
                break;
            case ProfileExtensions.EMAIL_STATE_APPROVED:
                _viewEmail.showContextMenu(true);
                _viewEmail.showVerifyStateImage(true);
                _viewEmail.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_verified));
                _viewEmail.setTextSummary(ContextHelper.getString(R.string.verified));
                _viewEmail.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_green3));
                break;
            case ProfileExtensions.EMAIL_STATE_WRONG:
                _viewEmail.showVerifyStateImage(true);
                _viewEmail.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_wrong));
                _viewEmail.setTextSummary(ContextHelper.getString(R.string.not_verified));
                _viewEmail.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_red1));
                break;
            case ProfileExtensions.EMAIL_STATE_DOES_NOT_EXIST:
                _viewEmail.showVerifyStateImage(true);
                _viewEmail.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_not_verified));
                _viewEmail.setTextSummary(ContextHelper.getString(R.string.not_verified));
                _viewEmail.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_gray3));
                break;
            case ProfileExtensions.EMAIL_STATE_BASED_ON_PHONE:
                // pending email is shown only while it has not expired by server time
                ProfilePendingEmail pe = account.getPendingEmail();
                // The pending email's time limit from getDtl() is compared with
                // getServerTime().getTime(). For example, a limit of 1000 and a server time of 900
                // show the pending address as not verified; a server time of 1100, or an empty
                // pending email, takes the else branch instead.
                if (!pe.isEmpty() && pe.getDtl() >= getEnvironment().getServerTime().getTime()) {
                    _viewEmail.setTextHeader(pe.getEmail());
                    _viewEmail.showContextMenu(true);
                    _viewEmail.showVerifyStateImage(true);
                    _viewEmail.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_not_verified));
                    _viewEmail.setTextSummary(ContextHelper.getString(R.string.not_verified));
                    _viewEmail.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_gray3));
                    _viewEmail.setTextHeaderColor(ContextHelper.getColor(R.color.sp_primary));

                } else {
                    // With no live pending address the row looks like an empty email row: generic
                    // header, blank summary and a provide button, with the context menu and icon
                    // hidden.
                    _viewEmail.setTextHeader(ContextHelper.getString(R.string.email));
                    _viewEmail.setTextHeaderColor(ContextHelper.getColor(R.color.lrp_black1));
                    _viewEmail.showProvide(true);
                    _viewEmail.setTextSummary("");
                    _viewEmail.showContextMenu(false);
                    _viewEmail.showVerifyStateImage(false);
                }
                break;
            case ProfileExtensions.EMAIL_STATE_SOMEONES_EMAIL:
                _viewEmail.showVerifyStateImage(true);
                _viewEmail.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_not_verified));
                _viewEmail.setTextSummary(ContextHelper.getString(R.string.not_verified));
                _viewEmail.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_gray3));
                break;
        }
    }


    /**
     * Redraws the phone row. The badge comes from the phone verification badge count; the header
     * shows the phone formatted from its number and country code, or the generic label when there
     * is no phone or it is empty.
     */
    private void initPhoneView(IPrivateProfile account) {

        {
            int cnt = SettingsBadgeHelper.getBadgesPhoneVerificationSettings(account);
            _viewPhone.showBadge(String.valueOf(cnt), cnt > 0);
        }
        IProfilePhone phone = account.getPhone();
        if (phone == null || phone.isEmpty()) {
            _viewPhone.setTextHeader(ContextHelper.getString(R.string.phone_number));
            _viewPhone.setTextHeaderColor(ContextHelper.getColor(R.color.lrp_black1));
        } else {
            _viewPhone.setTextHeader(ExtensionAttachPhone.formatPhoneNumber(null, phone.getPhone(), phone.getCountryCode()));
            _viewPhone.setTextHeaderColor(ContextHelper.getColor(R.color.sp_primary));
        }
        // Reset before the switch. No phone state turns the context menu back on, so phone rows
        // offer only the provide button and the state icon.
        _viewPhone.showProvide(false);
        _viewPhone.showVerifyStateImage(false);
        _viewPhone.showContextMenu(false);

        // Every phone state except APPROVED shows the provide button, so the user can enter or
        // replace the number from any problem state.
        int phoneState = _simulatePhoneState != null ? _simulatePhoneState : account.getPhoneState();
        switch (phoneState) {
            case ProfileExtensions.PHONE_STATE_NONE:
                _viewPhone.showProvide(true);
                _viewPhone.setTextSummary("");
                break;
            case ProfileExtensions.PHONE_STATE_APPROVED:
                _viewPhone.showVerifyStateImage(true);
                _viewPhone.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_verified));
                _viewPhone.setTextSummary(ContextHelper.getString(R.string.verified));
                _viewPhone.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_green3));
                break;
            case ProfileExtensions.PHONE_STATE_DOES_NOT_EXIST:
                _viewPhone.showProvide(true);
                _viewPhone.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_not_verified));
                _viewPhone.showVerifyStateImage(true);
                _viewPhone.setTextSummary(ContextHelper.getString(R.string.phone_not_exist));
                _viewPhone.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_gray3));
                break;
            case ProfileExtensions.PHONE_STATE_DISABLED:
                _viewPhone.showProvide(true);
                _viewPhone.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_missing));
                _viewPhone.showVerifyStateImage(true);
                // The summary is built by putting the string "5" into the resource's format mask
                // with String.format.
                _viewPhone.setTextSummary(String.format(ContextHelper.getString(R.string.disabled_for_mask_minutes), String.valueOf(5)));
                _viewPhone.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_red1));
                break;
            case ProfileExtensions.PHONE_STATE_SOMEONES_PHONE:
                _viewPhone.showProvide(true);
                _viewPhone.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_missing));
                _viewPhone.showVerifyStateImage(true);
                _viewPhone.setTextSummary(ContextHelper.getString(R.string.someones_phone));
                _viewPhone.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_red1));
                break;
            case ProfileExtensions.PHONE_STATE_WRONG:
                _viewPhone.showProvide(true);
                _viewPhone.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_wrong));
                _viewPhone.showVerifyStateImage(true);
                _viewPhone.setTextSummary(ContextHelper.getString(R.string.wrong));
                _viewPhone.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_red1));
                break;
        }
    }

    /**
     * Redraws the document row: badge first, then all optional parts reset, then the header from
     * the document type, then a state switch that turns parts back on.
     */
    private void initDocView(IPrivateProfile account) {
        {
            int cnt = SettingsBadgeHelper.getBadgesDocumentVerificationSettings(account);
            _viewDocument.showBadge(String.valueOf(cnt), cnt > 0);
        }
        _viewDocument.showSummaryDetails(false);
        _viewDocument.showProvide(false);
        _viewDocument.showVerifyStateImage(false);
        _viewDocument.showContextMenu(false);

        int documentState = _simulateDocState != null ? _simulateDocState : account.getDocumentState();
        // The document type sets the header: 1 gives identity card, 2 passport, 4 driver license
        // and 8 others, and any other value keeps the generic document label.
        final int typeDoc = account.getDocumentType();


        // The type is named only once a document exists in some state; DOC_STATE_NONE keeps the
        // black generic header.
        if (documentState == ProfileExtensions.DOC_STATE_NONE) {
            _viewDocument.setTextHeaderColor(ContextHelper.getColor(R.color.lrp_black1));
            _viewDocument.setTextHeader(ContextHelper.getString(R.string.document));
        } else {
            _viewDocument.setTextHeaderColor(ContextHelper.getColor(R.color.sp_primary));
            if (typeDoc == 1) {
                _viewDocument.setTextHeader(ContextHelper.getString(R.string.identity_card));
            } else if (typeDoc == 2) {
                _viewDocument.setTextHeader(ContextHelper.getString(R.string.passport));
            } else if (typeDoc == 4) {
                _viewDocument.setTextHeader(ContextHelper.getString(R.string.driver_license));
            } else if (typeDoc == 8) {
                _viewDocument.setTextHeader(ContextHelper.getString(R.string.others));
            } else {
                _viewDocument.setTextHeader(ContextHelper.getString(R.string.document));
            }

        }

        // Only REJECTED, REQUIRE_ATTENTION and WRONG show summary details and the context menu.
        // These are the same three states in which showSummaryDetailsDocument opens its reason
        // dialog and showContextMenuDoc adds items.
        switch (documentState) {
            case ProfileExtensions.DOC_STATE_NONE:
                _viewDocument.showProvide(true);
                _viewDocument.setTextSummary("");
                break;
            case ProfileExtensions.DOC_STATE_APPROVED:
                _viewDocument.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_verified));
                _viewDocument.showVerifyStateImage(true);
                _viewDocument.setTextSummary(ContextHelper.getString(R.string.verified));
                _viewDocument.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_green3));
                break;
            case ProfileExtensions.DOC_STATE_WAITING_FOR_REVIEW:
                _viewDocument.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_review));
                _viewDocument.showVerifyStateImage(true);
                _viewDocument.setTextSummary(ContextHelper.getString(R.string.waiting_for_review));
                _viewDocument.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_gray3));
                break;
            case ProfileExtensions.DOC_STATE_REJECTED:
                _viewDocument.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_rejected));
                _viewDocument.showVerifyStateImage(true);
                _viewDocument.setTextSummary(ContextHelper.getString(R.string.your_doc_has_been_rejected));
                _viewDocument.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_red1));
                _viewDocument.showSummaryDetails(true);
                _viewDocument.showContextMenu(true);
                break;
            case ProfileExtensions.DOC_STATE_REQUIRE_ATTENTION:
                _viewDocument.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_missing));
                _viewDocument.showVerifyStateImage(true);
                _viewDocument.setTextSummary(ContextHelper.getString(R.string.your_doc_has_been_requires_attention));
                _viewDocument.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_red1));
                _viewDocument.showSummaryDetails(true);
                _viewDocument.showContextMenu(true);
                break;
            case ProfileExtensions.DOC_STATE_WRONG:
                _viewDocument.setVerifyStateImage(UILHelper.loadImage(R.drawable.ic_verify_status_wrong));
                _viewDocument.showVerifyStateImage(true);
                _viewDocument.setTextSummary(ContextHelper.getString(R.string.your_doc_is_wrong));
                _viewDocument.setTextSummaryStyle(getTypeFaceItalic(), ContextHelper.getColor(R.color.lrp_red1));
                _viewDocument.showSummaryDetails(true);
                _viewDocument.showContextMenu(true);

                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == _viewEmail.getViewId()) {
            View rootView = _viewEmail.getView();
            showDevMenu(rootView);
            return true;
        }
        if (v.getId() == _viewPhone.getViewId()) {
            View rootView = _viewPhone.getView();
            showDevMenu(rootView);
            return true;
        }
        if (v.getId() == _viewDocument.getViewId()) {
            View rootView = _viewDocument.getView();
            showDevMenu(rootView);
            return true;
        }
        return false;

    }

    @Override
    public void onClickProvide(View rootView) {
        if (rootView.getId() == _viewEmail.getViewId()) {
            provideEmail();

        } else if (rootView.getId() == _viewPhone.getViewId()) {
            providePhone();
        } else if (rootView.getId() == _viewDocument.getViewId()) {
            provideDocument();
        }
    }

    @Override
    public void onClickContextMenu(View rootView, View btn) {
        if (rootView.getId() == _viewEmail.getViewId()) {
            showContextMenuEmail(btn);

        } else if (rootView.getId() == _viewPhone.getViewId()) {
            showContextMenuPhone(btn);
        } else if (rootView.getId() == _viewDocument.getViewId()) {
            showContextMenuDoc(btn);
        }
    }

    @Override
    public void onClickSummaryDetails(View rootView) {
        if (rootView.getId() == _viewEmail.getViewId()) {

        } else if (rootView.getId() == _viewPhone.getViewId()) {
        } else if (rootView.getId() == _viewDocument.getViewId()) {
            showSummaryDetailsDocument();
        }
    }

    /**
     * Shows the stored rejection message for a document in one of the three problem states. It
     * uses the application's current activity rather than getActivity, and returns when there is
     * none or a dialog is already open.
     */
    private void showSummaryDetailsDocument() {

        Activity act = ContextHelper.getApplication().getCurrentActivity();
        if (act == null) {
            return;
        }
        if (_dialog != null) {
            return;
        }

        IPrivateProfile profile = getEnvironment().getAccount();

        // Uses the same simulated-or-real state as the row, so in developer mode the dialog
        // follows the simulated state, though the message still comes from the real profile's
        // document info.
        int documentState = _simulateDocState != null ? _simulateDocState : profile.getDocumentState();

        if (documentState == ProfileExtensions.DOC_STATE_REJECTED ||
                documentState == ProfileExtensions.DOC_STATE_REQUIRE_ATTENTION ||
                        documentState == ProfileExtensions.DOC_STATE_WRONG) {

            IDocInfo info = profile.getDocInfo();
            if (info != null) {
                // The dialog has an OK button and a try-again button that starts provideDocument;
                // with no document info, nothing is shown.
                _dialog = Dialogs.showAlertDialog(act, ContextHelper.getString(R.string.reason), info.getDocMsg(), ContextHelper.getString(R.string.ok), null, null, null, ContextHelper.getString(R.string.try_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        provideDocument();
                    }
                });
                // Clearing _dialog on dismiss lets the next details tap, or a later "not
                // supported" alert, open a new dialog.
                _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        _dialog = null;
                    }
                });
            }
        }

    }

    /**
     * Gate sequence shared with provideDocument and providePhone: return when offline, show an
     * alert when version info has not been fetched, show the country-restriction alert when the
     * upgrade rule disables email, and otherwise open the attach-email screen.
     */
    private void provideEmail() {
        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return;
        }
        final Activity act = getActivity();
        if (act != null) {
            if (!VersionInfoHandler.INSTANCE.isFetchedVersionInfo(null)) {
                Dialogs.showAlertDialog(act, null, ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment), ContextHelper.getString(R.string.ok), null, null, null, null, null);
                return;
            }
            if (UpgradeRuleHelper.disableEmailProvide()) {
                // Only one "not supported" alert is kept open; when one is already stored in
                // _dialog, the tap just returns without a second alert.
                if (_dialog == null) {
                    _dialog = Dialogs.showAlertDialog(act, null, ContextHelper.getString(R.string.sorry_this_feature_is_not_supported_in_your_country), ContextHelper.getString(R.string.ok), null, null, null, null, null);
                    _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            _dialog = null;
                        }
                    });
                }
                return;
            }

            Intent it = new Intent(act, ActivityAttachEmail.class);
            act.startActivity(it);
            act.overridePendingTransition(-1, -1);
        }
    }

    /**
     * Asks for confirmation, then on "yes" shows progress and sends a verify request for the
     * profile's current email. The listener always hides progress first. An empty error shows the
     * instructions dialog; an error lets the response show its own message, with a generic toast
     * when it does not; a null response also gives the toast.
     */
    private void verifyEmail() {
        final IPrivateProfile editorProfile = getEnvironment().getAccount();
        final Activity activity = getActivity();
        if (editorProfile == null || activity == null) {
            return;
        }
        Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.verify_email), getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        progress(true);
                        try {
                            HPAccountManager.verifyEmail(new RequestVerifyEmail(getEnvironment().getRequestContext(), editorProfile.getEmail()), new HPAccountListener() {
                                @Override
                                public void onVerified(ResponseVerifyEmail response) {
                                    progress(false);
                                    if (response != null) {
                                        if (response.getError().isEmpty()) {
                                            Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.instructionsverify_email_sent_to_your_email), getResources().getString(R.string.ok), null, null, null, null, null);
                                        } else {
                                            if (!response.showError(activity)) {
                                                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {

                                        ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            LogWriter.e(e);
                            progress(false);
                        }
                    }
                }
                , null, null, getResources().getString(R.string.no), null);
    }

    @Override
    public void onHandleTabEvent(int event, Bundle data) {
        super.onHandleTabEvent(event, data);
        switch (event) {
            case EventIds.EVENT_UPDATE_ACCOUNT: {


                initByModel(getEnvironment());
                break;
            }
        }

    }


    /**
     * Reached from the document row's provide button, the try-again button of the reason dialog
     * and the popup's provide-again item; each goes through the same offline, version-info and
     * country checks before opening the document screen.
     */
    private void provideDocument() {
        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return;
        }
        Activity act = ContextHelper.getApplication().getCurrentActivity();

        if (act != null) {
            if (!VersionInfoHandler.INSTANCE.isFetchedVersionInfo(null)) {
                Dialogs.showAlertDialog(act, null, ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment), ContextHelper.getString(R.string.ok), null, null, null, null, null);
                return;
            }
            if (UpgradeRuleHelper.disableDocProvide()) {
                if (_dialog == null) {
                    _dialog = Dialogs.showAlertDialog(act, null, ContextHelper.getString(R.string.sorry_this_feature_is_not_supported_in_your_country), ContextHelper.getString(R.string.ok), null, null, null, null, null);

                    _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            _dialog = null;
                        }
                    });
                }
                return;
            }

            Intent it = new Intent(act, ActivityVerifyDocument.class);
            act.startActivity(it);
            act.overridePendingTransition(-1, -1);
        }
    }

    /**
     * Same gate sequence as provideDocument. On success, it first clears the environment's
     * attach-phone data and then opens the phone verification screen.
     */
    private void providePhone() {
        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return;
        }
        Activity act = ContextHelper.getApplication().getCurrentActivity();

        if (act != null) {
            if (!VersionInfoHandler.INSTANCE.isFetchedVersionInfo(null)) {
                Dialogs.showAlertDialog(act, null, ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment), ContextHelper.getString(R.string.ok), null, null, null, null, null);
                return;
            }
            if (UpgradeRuleHelper.disablePhoneProvide()) {
                if (_dialog == null) {
                    _dialog = Dialogs.showAlertDialog(act, null, ContextHelper.getString(R.string.sorry_this_feature_is_not_supported_in_your_country), ContextHelper.getString(R.string.ok), null, null, null, null, null);

                    _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            _dialog = null;
                        }
                    });
                }
                return;
            }

            getEnvironment().attachProfileManager().attachPhone().clear();

            Intent it = new Intent(act, ActivityVerifyPhone.class);
            act.startActivity(it);
            act.overridePendingTransition(-1, -1);
        }
    }

    private void showContextMenuPhone(View btn) {
    }


    /**
     * Builds the email popup from the current, possibly simulated, state. NOT_VERIFIED gets verify
     * and change items, APPROVED and BASED_ON_PHONE get only change, and any other state gets no
     * items, so no popup is shown.
     */
    private void showContextMenuEmail(View btn) {

        if (_contextPopupMenu != null) {
            return;
        }
        final Activity activity = getActivity();
        if (activity != null) {

            _contextPopupMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
                public void onContextMenuItemSelected(int event) {
                    switch (event) {
                        // Verify logs an analytics action before starting verifyEmail's
                        // confirmation dialog; change goes through the same checks as the provide
                        // button.
                        case MENU_EMAIL_VERIFY: {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("Action", "Verify Email");
                            FlurryService.logEvent("Action Tab Settings", params);
                            verifyEmail();
                            break;
                        }
                        case MENU_EMAIL_CHANGE: {
                            provideEmail();
                            break;
                        }
                    }
                }

                @Override
                public void onPopupMenuClosed() {
                    _contextPopupMenu = null;
                }
            }).setMenuLayout(R.layout.layout_context_menu2).setItemLayout(R.layout.layout_context_menu_item2);
            IPrivateProfile account = getEnvironment().getAccount();

            int emailState = _simulateEmailState != null ? _simulateEmailState : account.getEmailState();

            boolean canVerify = emailState == ProfileExtensions.EMAIL_STATE_NOT_VERIFIED;
            if (canVerify) {
                _contextPopupMenu.addMenuItem(MENU_EMAIL_VERIFY, R.drawable.ic_content_verify, ContextHelper.getString(R.string.verify_email));
            }
            if (canVerify || emailState == ProfileExtensions.EMAIL_STATE_APPROVED || emailState == ProfileExtensions.EMAIL_STATE_BASED_ON_PHONE) {
                _contextPopupMenu.addMenuItem(MENU_EMAIL_CHANGE, R.drawable.ic_content_correct, ContextHelper.getString(R.string.change_email));
            }
            // An empty popup is dropped at once so the _contextPopupMenu guard does not block
            // later menus. If showing throws, the guard is also cleared and the error logged.
            if (_contextPopupMenu.isEmpty()) {
                _contextPopupMenu = null;
            } else {
                try {
                    _contextPopupMenu.show(activity, btn, 0, 0);
                } catch (Exception e) {
                    _contextPopupMenu = null;
                    LogWriter.e(e);
                }
            }
        }
    }

    /**
     * Builds the document popup only for REQUIRE_ATTENTION, REJECTED and WRONG. Provide-again is
     * always added in those states; have-a-question is added only when the document info names a
     * support user id.
     */
    private void showContextMenuDoc(View btn) {

        if (_contextPopupMenu != null) {
            return;
        }
        final Activity activity = getActivity();
        if (activity != null) {
            _contextPopupMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
                public void onContextMenuItemSelected(int event) {
                    switch (event) {
                        case MENU_DOC_HAVE_QUESTION: {
                            // Have-a-question returns when offline. Otherwise it reads the support
                            // user id from the profile editor's document info and does nothing
                            // when that info or id is missing.
                            if (ContextHelper.getApplication().isOfflineMode(true)) {
                                return;
                            }
                            EditorProfile e = HPAccountManager.edit(getEnvironment().getAccount());
                            IDocInfo doc = e.getDocInfo();

                            if (doc != null) {
                                final String userId = doc.getSupportUserID();

                                if (!TextUtils.isEmpty(userId)) {
                                    progress(true);
                                    // The support user's public profile is fetched in
                                    // doInBackground on ExecutorHolder.EXECUTOR, away from the UI
                                    // thread; onPostExecute runs on the UI thread, hides progress
                                    // and opens a chat room with the fetched user id.
                                    new AsyncTask<String, Integer, IPublicProfile>() {
                                        @Override
                                        protected IPublicProfile doInBackground(String... params) {
                                            return getEnvironment().getDataProviders().users().syncOnline(params[0]);
                                        }

                                        @Override
                                        protected void onPostExecute(IPublicProfile result) {
                                            super.onPostExecute(result);

                                            progress(false);
                                            // The current activity is looked up again when the
                                            // fetch finishes. With none, the result is dropped
                                            // after progress is hidden; a null profile gives a
                                            // generic error toast.
                                            Activity act = ContextHelper.getApplication().getCurrentActivity();
                                            if (act != null) {
                                                if (result != null) {
                                                    IntentActivityChatRoom itRes = new IntentActivityChatRoom(act);
                                                    itRes.setUserId(result.getUserID());
                                                    act.startActivity(itRes.getRealIntent());
                                                } else {
                                                    ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    }.executeOnExecutor(ExecutorHolder.EXECUTOR, userId);

                                }
                            }
                            break;
                        }
                        case MENU_DOC_PROVIDE_AGAIN: {
                            provideDocument();

                            break;
                        }
                    }

                }

                @Override
                public void onPopupMenuClosed() {
                    _contextPopupMenu = null;
                }
            }).setMenuLayout(R.layout.layout_context_menu2).setItemLayout(R.layout.layout_context_menu_item2);
            IPrivateProfile account = getEnvironment().getAccount();
            int dc = _simulateDocState != null ? _simulateDocState : account.getDocumentState();

            if (dc == ProfileExtensions.DOC_STATE_REQUIRE_ATTENTION || dc == ProfileExtensions.DOC_STATE_REJECTED || dc == ProfileExtensions.DOC_STATE_WRONG) {
                _contextPopupMenu.addMenuItem(MENU_DOC_PROVIDE_AGAIN, R.drawable.ic_content_correct, ContextHelper.getString(R.string.provide_doc_again));
                IDocInfo docInfo = account.getDocInfo();
                if (docInfo != null && !TextUtils.isEmpty(docInfo.getSupportUserID())) {
                    _contextPopupMenu.addMenuItem(MENU_DOC_HAVE_QUESTION, R.drawable.ic_content_support, ContextHelper.getString(R.string.have_a_question));
                }
            }

            // Same cleanup as the email popup: no items means no popup, and a failure to show it
            // is logged with the guard reset.
            if (_contextPopupMenu.isEmpty()) {
                _contextPopupMenu = null;
            } else {
                try {
                    _contextPopupMenu.show(activity, btn, 0, 0);
                } catch (Exception e) {
                    _contextPopupMenu = null;
                    LogWriter.e(e);
                }
            }
        }
    }

    /**
     * Developer-only state override menu. It needs an attached activity, no open popup and
     * developer mode in the app config, and otherwise returns without showing anything.
     */
    private void showDevMenu(final View viewRoot) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (_contextPopupMenu != null) {
            return;
        }
        if (!getAppConfig().getSettingsDeveloper().isDeveloperMode()) {
            return;
        }

        _contextPopupMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
            public void onContextMenuItemSelected(int event) {
                // The selected item id itself becomes the simulated state, or null for OFF, for
                // the row that was long-pressed; initByModel then redraws the screen with it. For
                // example, picking id 3 on the document row sets _simulateDocState to 3, and the
                // row draws whichever DOC_STATE case equals 3.
                if (viewRoot.getId() == _viewEmail.getViewId()) {
                    if (event == MENU_DEV_OFF) {
                        _simulateEmailState = null;
                    } else {
                        _simulateEmailState = event;
                    }
                    initByModel(getEnvironment());

                } else if (viewRoot.getId() == _viewPhone.getViewId()) {
                    if (event == MENU_DEV_OFF) {
                        _simulatePhoneState = null;
                    } else {
                        _simulatePhoneState = event;
                    }
                    initByModel(getEnvironment());
                } else if (viewRoot.getId() == _viewDocument.getViewId()) {
                    if (event == MENU_DEV_OFF) {
                        _simulateDocState = null;
                    } else {
                        _simulateDocState = event;
                    }
                    initByModel(getEnvironment());
                }


            }

            @Override
            public void onPopupMenuClosed() {
                _contextPopupMenu = null;
            }
        }).setMenuLayout(R.layout.layout_context_menu2).setItemLayout(R.layout.layout_context_menu_item2);

        // Each row gets an OFF item plus items 0 to 5. Their ids are compared as they are with the
        // ProfileExtensions state constants in the render switches, so the labels are text only
        // and play no part in the logic.
        if (viewRoot.getId() == _viewEmail.getViewId()) {
            _contextPopupMenu.addMenuItem(MENU_DEV_OFF, null, "OFF");
            _contextPopupMenu.addMenuItem(0, null, "EMAIL_NOT_VERIFIED");
            _contextPopupMenu.addMenuItem(1, null, "EMAIL_APPROVED");
            _contextPopupMenu.addMenuItem(2, null, "EMAIL_DOES_NOT_EXIST");
            _contextPopupMenu.addMenuItem(3, null, "EMAIL_BASED_ON_PHONE");
            _contextPopupMenu.addMenuItem(4, null, "EMAIL_SOMEONES_EMAIL");
            _contextPopupMenu.addMenuItem(5, null, "EMAIL_WRONG");
        } else if (viewRoot.getId() == _viewPhone.getViewId()) {
            _contextPopupMenu.addMenuItem(MENU_DEV_OFF, null, "OFF");
            _contextPopupMenu.addMenuItem(0, null, "PHONE_NONE");
            _contextPopupMenu.addMenuItem(1, null, "PHONE_APPROVED");
            _contextPopupMenu.addMenuItem(2, null, "PHONE_DOES_NOT_EXIST");
            _contextPopupMenu.addMenuItem(3, null, "PHONE_DISABLED");
            _contextPopupMenu.addMenuItem(4, null, "PHONE_SOMEONES_PHONE");
            _contextPopupMenu.addMenuItem(5, null, "PHONE_WRONG");

        } else if (viewRoot.getId() == _viewDocument.getViewId()) {
            _contextPopupMenu.addMenuItem(MENU_DEV_OFF, null, "OFF");
            _contextPopupMenu.addMenuItem(0, null, "DOC_NONE");
            _contextPopupMenu.addMenuItem(1, null, "DOC_APPROVED");
            _contextPopupMenu.addMenuItem(2, null, "DOC_WAITING_FOR_REVIEW");
            _contextPopupMenu.addMenuItem(3, null, "DOC_REJECTED");
            _contextPopupMenu.addMenuItem(4, null, "DOC_REQUIRE_ATTENTION");
            _contextPopupMenu.addMenuItem(5, null, "DOC_WRONG");
        }


        if (_contextPopupMenu.isEmpty()) {
            _contextPopupMenu = null;
        } else {
            // The popup is anchored to the long-pressed row itself rather than to a menu button; a
            // failure to show it is logged and the guard cleared so the menu can be opened again.
            try {
                _contextPopupMenu.show(activity, viewRoot, 0, 0);
            } catch (Exception e) {
                _contextPopupMenu = null;
                LogWriter.e(e);
            }
        }
    }
}
