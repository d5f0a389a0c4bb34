/*
 * Drives a phone-verification screen that mirrors the state of an attach-phone session held by the
 * account environment. On resume, and whenever the local broadcast receiver reports a session
 * change, updateWithSession reads the session's progress flag, any pending fault and its level,
 * then swaps in one of four fragments that all share the single _data object. User actions in
 * those fragments call back into HPAttachPhone requests, and their outcomes come back through the
 * receiver, which closes the loop. checkLevel reacts once per level to instructions that choose
 * auto or SMS verification. The current fragment and _data survive recreation through the saved
 * instance state, stored as an ordinal and a JSON string.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyPhone;
import com.daltador.alive.help_classes.attach_phone.AttachPhoneInstructions;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone;
import com.daltador.alive.help_classes.attach_phone.HPAttachPhone;
import com.daltador.alive.help_classes.attach_phone.HPAuthPhoneReceiver;
import com.daltador.alive.help_classes.attach_phone.ISessionAttachPhone;
import com.daltador.alive.help_classes.attach_phone.SessionPhone;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentVerifyPhoneAuto;
import com.daltador.alive.ui.fragments.FragmentVerifyPhoneInput;
import com.daltador.alive.ui.fragments.FragmentVerifyPhoneResult;
import com.daltador.alive.ui.fragments.FragmentVerifyPhoneSmsCode;
import com.daltador.alive.ui.fragments.HPFragment;
import com.prirovel.mobile.verification.PhoneNumberUtils;

public class ActivityVerifyPhone extends HPActivityBase {

    /**
     * The four screens of the flow. Each one's toString name is used as its fragment tag, and its
     * ordinal, not value, is what gets saved in the instance state.
     */
    public enum EFragment {
        INPUT(0),
        AUTO(1),
        SMS_CODE(2),
        RESULT(3);

        private EFragment(int value) {
            this.value = value;
        }

        public final int value;
    }

    /**
     * Bundle keys for the saved fragment ordinal and the JSON-encoded _data.
     */
    private static final String KEY_FRAGMENT = "fragment";
    private static final String KEY_DATA = "data";

    public static final boolean USE_PHONE_PERMISSIONS = true;
    /**
     * Gates auto verification in checkLevel together with the instruction code.
     */
    public static final boolean USE_AUTO_VERIFY = true;

    /**
     * Last fragment shown. getCurrentFragment reads it for key handling, and onSaveInstanceState
     * stores it.
     */
    private EFragment _currentFragment;
    /**
     * One data object shared by every fragment, since each receives this same reference through
     * setData. prepareFragment replaces it whenever it is handed non-null data.
     */
    private DataActivityVerifyPhone _data = new DataActivityVerifyPhone();
    /**
     * Holds the one alert allowed at a time, either the exit confirmation or a fault. It is reset
     * to null on dismiss so the next alert can appear.
     */
    private DialogContainer _dialog;
    /**
     * Created lazily by getProgress.
     */
    private FullScreenProgress _progress;

    public ActivityVerifyPhone() {
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_verifyphone, null));
        // INPUT is the default until restored state or the session's level says otherwise.
        _currentFragment = EFragment.INPUT;
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);

        // Render from the current session first, because changes made while the activity was
        // paused were not delivered to the unregistered receiver.
        updateWithSession(environment.attachProfileManager().attachPhone().getSession());

        // Registered here and unregistered in onPause, so session changes are handled only while
        // the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(_attachPhoneReceiver, _attachPhoneReceiver.createFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(_attachPhoneReceiver);
    }

    /**
     * Skips work while finishing so no fragment transaction is started on a closing activity. When
     * the environment is null, nothing is updated.
     */
    private HPAuthPhoneReceiver _attachPhoneReceiver = new HPAuthPhoneReceiver() {
        @Override
        public void onSessionChanged() {
            if (isFinishing())
                return;

            IHPAccountEnvironment environment = getEnvironment();

            if (environment != null)
                updateWithSession(environment.attachProfileManager().attachPhone().getSession());
        }
    };

    /**
     * Order matters. First progress is set, then any pending fault is shown, then a fragment is
     * chosen by level, and last checkLevel runs. An invalid-code fault clears the stored SMS code
     * before the SMS_CODE fragment is prepared, so that fragment receives an empty code.
     */
    private void updateWithSession(ISessionAttachPhone session) {
        progress(session.isInProgress());

        // The fault goes through showDialog, which drops it if another dialog is already on
        // screen.
        SessionPhone.InfoFault fault = session.pollInfoFault();
        if (fault != null) {
            AttachPhoneInstructions instruction = fault.getInstruction();

            //clear the entered sms code for this instruction
            if (instruction != null && instruction.getCode() == ExtensionAttachPhone.CODE_INVALID_VERIFY_CODE)
                _data.setSmsCode(null);

            showDialog(fault.getTitle(), fault.getMessage());
        }

        // Keep-screen-on is set only while AUTO is shown and cleared for SMS_CODE and RESULT. The
        // Input level leaves the flag unchanged.
        SessionPhone.Level level = session.getLevel();
        switch (level.getLevel()) {
            case Input: {
                // Detection runs before the fragment is shown, so the input fragment receives the
                // prefilled number.
                tryDetectData(session);
                showFragment(EFragment.INPUT, _data);
                break;
            }

            case Auto: {
                _data.prepareShowAuto(session);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                showFragment(EFragment.AUTO, _data);
                break;
            }

            case SmsCode: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                _data.prepareShowSmsCode(session);
                showFragment(EFragment.SMS_CODE, _data);
                break;
            }

            case Result: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                showFragment(EFragment.RESULT, _data);
                break;
            }
        }

        // Runs after the fragment is shown, so any auto or SMS start triggered by the level's
        // instruction happens on top of the visible screen.
        checkLevel(level);
    }


    //detect the phone data only once
    private void tryDetectData(ISessionAttachPhone session) {
        if (_data.isDataDetected())
            return;

        // Marked before any early return, so detection is not retried even when the environment is
        // null or the phone permission is missing.
        _data.markDataDetected();

        SessionPhone.Member member = session.getMember();
        // A missing, empty or obsolete previous member is reset, and the fields are prefilled from
        // the device or the account location. Otherwise the member's number is reused.
        if (member == null || member.isEmpty() || member.isObsolete()) {

            session.resetMember();
            final IHPAccountEnvironment environment = getEnvironment();
            if (environment == null)
                return;

            IPrivateProfile account = environment.getAccount();

            // Without the PHONE permission, only the country from the account's current location
            // is prefilled, and the device number is never read.
            if (!ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.PHONE)) {
                _data.setCurrentLocation(environment.catalogs().getCountry(account.getCurrentLocation()));
                return;
            }

            PhoneNumberUtils phoneNumberUtils = new PhoneNumberUtils(this);

            if (phoneNumberUtils.deviceHasPhoneNumber()) {

                // The device's country code is converted to an integer, and only the regional part
                // of the number goes into the phone number field.
                _data.setPhoneCode(ExtensionAttachPhone.toPhoneNumberInteger(phoneNumberUtils.getCountryCode()));
                _data.setPhoneNumber(phoneNumberUtils.getRegionalPhoneNumber());

            } else
                _data.setCurrentLocation(environment.catalogs().getCountry(account.getCurrentLocation()));
        } else {
            // A usable previous member marks the data as having a prior session and copies its
            // code, number, country and ISO2 code.
            _data.setHasPrevSession(true);

            _data.setPhoneCode(member.getPhoneCode());
            _data.setPhoneNumber(member.getPhoneNumber());
            _data.setCountry(member.getCountry());
            _data.setCountryIso2(member.getCountryIso2());
        }
    }

    /**
     * Acts only on Default-type levels, and only once per level object, because the checked flag
     * is set before any work. Repeated session updates with the same level therefore do not
     * restart requests.
     */
    private void checkLevel(SessionPhone.Level level) {
        //test if we should do something
        if (level.getType() == ExtensionAttachPhone.ESessionLevelType.Default) {
            if (!level.isChecked()) {
                level.markAsChecked();
                AttachPhoneInstructions instruction = level.getInstruction();

                if (instruction != null) {

                    // An auto-verification instruction asks for the PHONE permission first. The
                    // outcome is decided in the callback.
                    if (instruction.getCode() == ExtensionAttachPhone.CODE_CHOOSE_VERIFICATION_AUTO && USE_AUTO_VERIFY) {

                        //try verify
                        ContextHelper.getApplication().getPermissionExecutor().checkPermission(this, EPermission.PHONE, (permission, isHasPermission, data) -> {

                            // Results for other permissions are ignored. For PHONE, auto
                            // verification happens only if the permission is granted, the device
                            // reports a number, and the entered full number string exactly equals
                            // the device's combined code and number. A formatting difference
                            // alone, a denial or an exception falls through to SMS.
                            if (permission == EPermission.PHONE) {

                                if (isHasPermission) {
                                    //auto verify only when the device number matches the entered one
                                    PhoneNumberUtils phoneNumberUtils = new PhoneNumberUtils(ActivityVerifyPhone.this);

                                    if (phoneNumberUtils.deviceHasPhoneNumber()) {

                                        try {
                                            String combined = _data.getPhoneNumberFull();
                                            String equality = phoneNumberUtils.getCombinedCountryCodePhoneNumber();
                                            if (combined.equals(equality)) {
                                                HPAttachPhone attach = getEnvironment().attachProfileManager().attachPhone();

                                                attach.autoVerify(_data.getCountryIso2(), _data.getCountry(), _data.getPhoneCode(), _data.getPhoneNumber());

                                                // Returning here skips the SMS fallback below.
                                                return;
                                            }
                                        } catch (Exception e) {
                                            // Any failure in this block is logged and then falls
                                            // through to the SMS path, including a null
                                            // environment on getEnvironment().
                                            LogWriter.e(e);
                                        }
                                    }
                                }

                                startVerifyWithSms();
                            }
                        });
                    } else if (instruction.getCode() == ExtensionAttachPhone.CODE_CHOOSE_VERIFICATION_SMS) {
                        //start verifying with sms
                        startVerifyWithSms();
                    }
                }
            }
        }
    }

    /**
     * Shows progress before the request. executeVerifyWithSms hides it only on failure; otherwise
     * the next session update sets it from isInProgress.
     */
    private void startVerifyWithSms() {
        progress(true);
        executeVerifyWithSms();
    }

    private void executeVerifyWithSms() {
        try {
            // Clears any earlier code so the screen for the newly requested SMS starts empty.
            _data.setSmsCode(null);

            HPAttachPhone attach = getEnvironment().attachProfileManager().attachPhone();

            // The fifth argument differs by caller: 1 here, 2 on resend, and null for a first
            // submit or a code submit. The last argument carries a code only from onSendSmsCode.
            attach.attachPhoneRequest(_data.getCountryIso2(), _data.getCountry(), _data.getPhoneCode(), _data.getPhoneNumber(), 1, null);
        } catch (Exception ex) {
            // Every failure, including a null environment, shows a generic toast and drops
            // progress. The other request methods below repeat the same pattern.
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
            progress(false);
            LogWriter.e(ex);
        }
    }


    /**
     * Reuses the fragment found by the enum's tag or creates one, injects the account, data and
     * listener, then replaces content_frame with it.
     */
    private void showFragment(EFragment tab, DataActivityVerifyPhone data) {
        if (isFinishing())
            return;

        //show the right fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tab.toString());
        if (fragment == null)
            fragment = createFragment(tab);

        if (fragment instanceof HPFragment)
            ((HPFragment) fragment).setAccount(getAccount());

        prepareFragment(fragment, data);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment, tab.toString());
        // Per FragmentTransaction semantics, attach only has an effect if this fragment had been
        // detached.
        fragmentTransaction.attach(fragment);
        // A state-loss commit lets this run from the broadcast callback even after the state has
        // been saved. A transaction lost that way is rebuilt from the session in
        // onResumeWithAccount.
        fragmentTransaction.commitAllowingStateLoss();

        // Updated right away, although the commit runs asynchronously.
        _currentFragment = tab;
    }

    private void prepareFragment(Fragment fragment, DataActivityVerifyPhone data) {
        // Every caller here passes _data, so this normally keeps the same reference.
        if (data != null)
            _data = data;

        if (fragment instanceof FragmentVerifyPhoneInput)
            prepareFragmentInput((FragmentVerifyPhoneInput) fragment, data);
        else if (fragment instanceof FragmentVerifyPhoneAuto)
            prepareFragmentAuto((FragmentVerifyPhoneAuto) fragment, data);
        else if (fragment instanceof FragmentVerifyPhoneSmsCode)
            prepareFragmentSmsCode((FragmentVerifyPhoneSmsCode) fragment, data);
        else if (fragment instanceof FragmentVerifyPhoneResult)
            prepareFragmentResult((FragmentVerifyPhoneResult) fragment, data);
    }

    private void prepareFragmentInput(FragmentVerifyPhoneInput fragment, DataActivityVerifyPhone data) {
        fragment.setData(data);
        // Listener for the input screen. Every request it sends reports back through the session
        // receiver.
        fragment.setListener(new FragmentVerifyPhoneInput.IListener() {
            @Override
            public void sendDesiredError(DataActivityVerifyPhone data, int instruction) {
                ActivityVerifyPhone.this.sendError(data, instruction);
            }

            @Override
            public void onContinue(DataActivityVerifyPhone data) {

                HPAttachPhone attach = getEnvironment().attachProfileManager().attachPhone();

                // If the session reports no attempts left for this full number, a dialog shows the
                // limit of 15 and no request is sent.
                if (!attach.getSession().isExistsAttemptsToVerify(data.getPhoneNumberFull())) {
                    showDialog(ContextHelper.getString(R.string.phone_number_verification), String.format(ContextHelper.getString(R.string.attempts_count_is_empty_for_right_phone), 15));
                } else {
                    progress(true);
                    try {
                        // Drops the previous member before requesting a new number, so
                        // tryDetectData no longer prefills from it.
                        attach.getSession().resetMember();
                        attach.attachPhoneRequest(data.getCountryIso2(), data.getCountry(), data.getPhoneCode(), data.getPhoneNumber(), null, null);
                    } catch (Exception ex) {
                        ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                        progress(false);
                        LogWriter.e(ex);
                    }
                }
            }

            @Override
            public boolean onAlreadyHaveSms(DataActivityVerifyPhone data) {
                // Returns true whether or not the call succeeded, and only a failure hides the
                // progress here.
                progress(true);

                try {
                    HPAttachPhone attach = getEnvironment().attachProfileManager().attachPhone();
                    attach.alreadyHaveSmsCode();
                } catch (Exception ex) {
                    ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                    progress(false);
                    LogWriter.e(ex);
                }

                return true;
            }

            @Override
            public void onCancel() {
                // Asks for exit confirmation instead of closing immediately.
                cancel(true);
            }
        });
    }

    private void prepareFragmentAuto(FragmentVerifyPhoneAuto fragment, DataActivityVerifyPhone data) {
        fragment.setData(data);
        fragment.setListener(new FragmentVerifyPhoneAuto.IListener() {


            @Override
            public void sendDesiredError(DataActivityVerifyPhone data, int instruction) {
                ActivityVerifyPhone.this.sendError(data, instruction);
            }

            @Override
            public void onSmsInstead(DataActivityVerifyPhone data) {
                // Switches from auto to SMS in the same way as an SMS instruction does.
                startVerifyWithSms();
            }

            @Override
            public void onCancel() {
                cancel(true);
            }
        });
    }

    private void prepareFragmentSmsCode(FragmentVerifyPhoneSmsCode fragment, DataActivityVerifyPhone data) {
        fragment.setData(data);
        fragment.setListener(new FragmentVerifyPhoneSmsCode.IListener() {

            @Override
            public void sendDesiredError(DataActivityVerifyPhone data, int instruction) {
                ActivityVerifyPhone.this.sendError(data, instruction);
            }

            @Override
            public void onClickNeedHelp() {
                // Opens the help tutorial from the current activity, then calls finish() directly.
                // Unlike close(), this leaves the attach-phone session uncleared.
                Activity activity = ContextHelper.getApplication().getCurrentActivity();
                if (activity != null) {
                    IntentActivityBrowser intentActivityBrowser = new IntentActivityBrowser(activity);
                    intentActivityBrowser.setOpenLinksExternal(false);
                    intentActivityBrowser.setShowType(IntentActivityBrowser.EShowType.TUTORIAL);
                    intentActivityBrowser.setHeaderText(ContextHelper.getString(R.string.tutorials));
                    intentActivityBrowser.setShowBackButton(true);
                    intentActivityBrowser.setReferenceName("Getting_help");
                    activity.startActivity(intentActivityBrowser.getRealIntent());
                    activity.overridePendingTransition(-1, -1);
                    finish();
                }

            }

            @Override
            public void onSendSmsAgain(DataActivityVerifyPhone data) {
                progress(true);

                try {
                    // Clears the shared _data's code and resends from _data rather than from the
                    // callback argument, with 2 as the fifth argument instead of 1.
                    _data.setSmsCode(null);
                    HPAttachPhone attach = getEnvironment().attachProfileManager().attachPhone();

                    attach.attachPhoneRequest(_data.getCountryIso2(), _data.getCountry(), _data.getPhoneCode(), _data.getPhoneNumber(), 2, null);
                } catch (Exception ex) {
                    ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                    progress(false);
                    LogWriter.e(ex);
                }
            }

            @Override
            public void onSendSmsCode(DataActivityVerifyPhone data) {
                progress(true);

                try {
                    HPAttachPhone attach = getEnvironment().attachProfileManager().attachPhone();

                    // Submits the entered code taken from the callback's data.
                    attach.attachPhoneRequest(data.getCountryIso2(), data.getCountry(), data.getPhoneCode(), data.getPhoneNumber(), null, data.getSmsCode());
                } catch (Exception ex) {
                    ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                    progress(false);
                    LogWriter.e(ex);
                }
            }

            @Override
            public void onCancel() {
                cancel(true);
            }
        });
    }

    /**
     * Reports an instruction code to the session using the given data's phone fields, after
     * clearing the stored code. The outcome arrives through the receiver.
     */
    private void sendError(DataActivityVerifyPhone dataActivity, int instruction) {
        progress(true);

        try {
            _data.setSmsCode(null);
            HPAttachPhone attach = getEnvironment().attachProfileManager().attachPhone();

            attach.sendDesiredError(instruction, dataActivity.getCountryIso2(), dataActivity.getCountry(), dataActivity.getPhoneCode(), dataActivity.getPhoneNumber());
        } catch (Exception ex) {
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
            progress(false);
            LogWriter.e(ex);
        }
    }

    private void prepareFragmentResult(FragmentVerifyPhoneResult fragment, DataActivityVerifyPhone data) {
        // The result fragment gets no data, only a refresh and a listener that calls close().
        fragment.updateFragment();
        fragment.setListener(ActivityVerifyPhone.this::close);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visible fragment sees the key first. An unhandled back key opens the exit
        // confirmation, and other unhandled keys go to super, returning false if super declines.
        boolean handled = false;
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof IFragmentBase)
            handled = ((IFragmentBase) currentFragment).onKeyDown(keyCode, event);

        if (!handled && keyCode == KeyEvent.KEYCODE_BACK)
            cancel(true);
        else if (!handled && !super.onKeyDown(keyCode, event))
            return false;
        return true;
    }

    /**
     * With ask true, a confirmation is shown whose OK button calls close(). With ask false, the
     * activity closes at once. Every caller here passes true.
     */
    private void cancel(boolean ask) {
        if (ask) {
            // While any dialog is showing, including a fault dialog, no confirmation is shown, so
            // a back press does nothing.
            if (_dialog == null) {
                _dialog = Dialogs.showAlertDialog(this, null, ContextHelper.getString(R.string.exit_confirmation), ContextHelper.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        close();
                    }
                }, null, null, ContextHelper.getString(R.string.app_cancel), null);

                _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        _dialog = null;
                    }
                });
            }
        } else
            close();
    }

    /**
     * Clears the attach-phone session when an environment exists, then finishes with the
     * transition override.
     */
    private void close() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment != null)
            environment.attachProfileManager().attachPhone().clear();

        overridePendingTransition(-1, -1);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (_currentFragment != null)
            outState.putInt(KEY_FRAGMENT, _currentFragment.ordinal());

        if (_data != null)
            outState.putString(KEY_DATA, DataActivityVerifyPhone.toJSON(_data));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // An out-of-range ordinal falls back to INPUT. A missing key keeps the value set in
        // onInitialize.
        if (savedInstanceState.containsKey(KEY_FRAGMENT)) {
            int fragmentIndex = savedInstanceState.getInt(KEY_FRAGMENT);
            if (fragmentIndex >= 0 && fragmentIndex < EFragment.values().length)
                _currentFragment = EFragment.values()[fragmentIndex];
            else
                _currentFragment = EFragment.INPUT;
        }

        if (savedInstanceState.containsKey(KEY_DATA))
            _data = DataActivityVerifyPhone.fromJSON(savedInstanceState.getString(KEY_DATA));
    }

    /**
     * Returns null if nothing has been shown yet, or if the last fragment has not been added yet
     * because its commit is still pending.
     */
    private Fragment getCurrentFragment() {
        if (_currentFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            return fragmentManager.findFragmentByTag(_currentFragment.toString());
        }
        return null;
    }

    private Fragment createFragment(EFragment tab) {
        switch (tab) {
            case INPUT:
                return new FragmentVerifyPhoneInput();
            case AUTO:
                return new FragmentVerifyPhoneAuto();
            case SMS_CODE:
                return new FragmentVerifyPhoneSmsCode();
            case RESULT:
                return new FragmentVerifyPhoneResult();
        }
        return null;
    }

    @Override
    protected IFullScreenProgress getProgress() {
        // Created once and reused for every later call.
        if (_progress == null)
            _progress = new FullScreenProgress(this);
        return _progress;
    }

    private void showDialog(String title, String message) {
        if (_dialog == null) {
            // The OK button has no listener, and dismissing the dialog clears _dialog. If a dialog
            // is already showing, the new title and message are dropped.
            _dialog = Dialogs.showAlertDialog(this, title, message, ContextHelper.getString(R.string.ok), null, null, null, null, null);
            _dialog.setOnDismissListener(di -> _dialog = null);
        }
    }

    @Override
    protected ServerStarter createStarter() {
        // Builds a combined starter from a session starter and a chat starter, all using the same
        // environment.
        return new ServerStarterContainer(getEnvironment(),
                new SessionStarter(getEnvironment()),
                new ChatStarter(getEnvironment()));
    }
}
