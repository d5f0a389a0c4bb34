/*
 * Hosts the sign-in/registration screen and switches between a phone tab and an email tab, each
 * shown as a child fragment in one container. It takes the shared StateActivityLogin, the HPLogin
 * helper and its own listener from the host ActivityLogin. The selected tab is stored in that
 * state, so onResume shows it again. Child fragments call back through per-tab listeners cached by
 * TabWorker, which forward to this fragment's referral-code dialogs and checks. Check progress and
 * results go back through the IFragmentLoginSignRegister methods of whichever child was shown
 * last. Back presses, from the button or the key, go to the activity's listener.
 */
package com.daltador.alive.ui.grp_login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.MultiClicker;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.login.ESignMethod;
import com.daltador.alive.help_classes.login.HPLogin;
import com.daltador.alive.intents.IntentActivityHiddenSettings;
import com.daltador.alive.rest.response.ResponseHasReferral;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IReferralService;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.ui.dialogs.BottomSheetInputDialog;
import com.daltador.alive.ui.view_controller.ViewControllerTermsPolicyCompliance;
import com.daltador.alive.wallet.BottomSheetDialogAlert;
import com.transitionseverywhere.Recolor;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.HashMap;
import java.util.Map;

public class FragmentLoginSignRegister extends Fragment implements IKeyDownHandler, View.OnClickListener {

    /**
     * Handles tab switching and the per-tab listeners; it lives as long as the fragment instance,
     * so its listener cache outlasts any recreation of the view.
     */
    private TabWorker _tabWorker = new TabWorker();

    private HPLogin _hpLogin;

    private IListener _listener;
    /**
     * Shared with the host activity and the child tabs; holds the selected tab and the sign
     * method, and the email tab writes the entered email into it.
     */
    private StateActivityLogin _state;

    private View _btnBack;
    private TextView _txtSignRegister;
    private ViewGroup _pnlTabs;
    private TextView _btnTabPhone, _btnTabEmail;
    private TextView _btnChangeServer;
    /**
     * Holds whichever referral dialog was opened last, the code input or the invalid-code alert,
     * so that its buttons can cancel it; opening one dialog replaces the reference to the other.
     */
    private AlertDialog _alertDialog;

    private View _iVLogo;

    /**
     * Set each time a tab fragment is shown; the referral check reports progress and results to
     * it, so a tab must already have been shown (onResume does this) before checkReferrerCode
     * runs.
     */
    private IFragmentLoginSignRegister _currentFragment;
    private ViewControllerTermsPolicyCompliance _controllerTermsPolicyCompliance;

    public StateActivityLogin getState() {
        return _state;
    }

    public HPLogin getHpLogin() {
        return _hpLogin;
    }

    //------------------------------------------------------------------------------------------------

    public enum ETab {
        /**
         * Each constant carries a fixed int so the tab can be kept as a number, and fromInt maps
         * the number back.
         */
        Phone(0), Email(1);

        /**
         * Linear scan over the constants: 1 returns Email, while any value without a match, such
         * as 2, throws IllegalArgumentException.
         */
        public static ETab fromInt(int i) {
            for (ETab etab : ETab.values())
                if (etab._value == i)
                    return etab;
            throw new IllegalArgumentException("ETab - fromInt");
        }

        public final int _value;

        private ETab(int x) {
            _value = x;
        }
    }

    //------------------------------------------------------------------------------------------------

    public interface IListener extends IListenerBase {
        void onClickBack();
    }

    //------------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginsignregister, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be ActivityLogin; the state, login helper and listener are
        // read here, before initViews, because the click handlers use them.
        ActivityLogin activity = (ActivityLogin) getActivity();
        _state = activity.getState();
        _hpLogin = activity.getHpLogin();
        _listener = (IListener) activity.getListener(ActivityLogin.EFragment.SignRegister);

        _iVLogo = view.findViewById(R.id.imgAppLogo);
        // When MultiClicker reports a completed click sequence on the logo, the password prompt
        // for hidden settings opens.
        new MultiClicker(_iVLogo, new MultiClicker.Listener(){
            @Override
            public void onClickComplete(View v) {
                super.onClickComplete(v);
                showHiddenSettings(getActivity());
            }
        }, 5000, 5);

        initViews(view);
    }

    /**
     * Shows a numeric password prompt. The hidden settings screen opens only when the typed text
     * equals the admin password from HPAccountManager; nothing happens if that password is empty
     * or the text differs.
     */
    public void showHiddenSettings(final Activity activity) {
        if (activity == null)
            return;
        final EditText editText = new EditText(ContextHelper.getApplicationContext());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_back_input_text);
        editText.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
        int padding = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.input_text_padding);
        editText.setPadding(padding, padding, padding, padding);
        DialogContainer dialog = Dialogs.showAlertDialog(activity, editText, ContextHelper.getString(R.string.input_password), ContextHelper.getString(R.string.ok), (dialog1, which) -> {
            String pass = HPAccountManager.getAdminPassword();
            if (TextUtils.isEmpty(pass))
                return;
            if (editText.getText().toString().equals(pass)) {
                Intent intent = new IntentActivityHiddenSettings(activity).getRealIntent();
                activity.startActivity(intent);
            }
        }, ContextHelper.getString(R.string.app_cancel), null);
        // Tapping outside the prompt does not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Looks up the header views and routes all four buttons to onClick; the terms controller is
     * built here so that updateTextSignRegister can hide it later.
     */
    private void initViews(View root) {
        _btnBack = root.findViewById(R.id.btnBack);
        _txtSignRegister = root.findViewById(R.id.txtSignRegister);
        _pnlTabs = root.findViewById(R.id.pnlTabs);
        _btnTabPhone = root.findViewById(R.id.btnTabPhone);
        _btnTabEmail = root.findViewById(R.id.btnTabEmail);
        _btnChangeServer = root.findViewById(R.id.btnChangeServer);
        _controllerTermsPolicyCompliance = new ViewControllerTermsPolicyCompliance(getView());

        _btnBack.setOnClickListener(this);
        _btnTabPhone.setOnClickListener(this);
        _btnTabEmail.setOnClickListener(this);
        _btnChangeServer.setOnClickListener(this);
    }

    /**
     * Normalises a typed code or a pasted link: the part after the last slash is kept and
     * upper-cased, so "ref/abc12" becomes "ABC12", and "abc12" also becomes "ABC12". Null or empty
     * input does nothing.
     */
    private void checkReferrerCode(String referralCode) {
        final IReferralService service = AppServices.getInstance().getReferralsService();
        if (!TextUtils.isEmpty(referralCode)) {
            int lastSlash = referralCode.lastIndexOf("/");
            String code;
            if (lastSlash != -1)
                code = referralCode.substring(lastSlash + 1);
            else
                code = referralCode;
            String upperCode = code.toUpperCase();

            // If the service already holds a link with this same hash, the code is shown at once
            // without a server request.
            if (service.hasReferralLink() && service.getLinkHash().equals(upperCode)) {
                _currentFragment.updateReferredCode(upperCode);
            } else {
                _currentFragment.startProgressCheckReferralCode();
                // Otherwise the child shows progress while the service checks the hash. On success
                // the child receives the service's stored hash; on failure the progress stops and
                // the invalid-code alert opens.
                service.checkHash(upperCode, new HPAccountListener() {
                    @Override
                    public void onHasReferral(ResponseHasReferral response) {
                        super.onHasReferral(response);

                        if (response == null)
                            return;

                        if (response.isSuccessful()) {
                            _currentFragment.stopProgressCheckReferralCode(true);
                            _currentFragment.updateReferredCode(service.getLinkHash());
                        } else {
                            _currentFragment.stopProgressCheckReferralCode(false);
                            showAlertBadCode();
                        }
                    }
                });
            }
        }
    }

    /**
     * Alert for a rejected code: Continue only closes it, while Try again closes it and reopens
     * the input dialog, so the user can loop until a code is accepted or they choose Continue.
     */
    private void showAlertBadCode() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(activity);
        alertDialogBuilder.setView(builder
                .setTitle(R.string.invalid_referral_code)
                .setMessage(R.string.go_back_to_continue_without_code)
                .setNeutralButtonText(R.string.txt_cont)
                .setNeutralButtonClickListener(v -> {
                    if (_alertDialog != null)
                        _alertDialog.cancel();
                })
                .setNegativeButtonText(R.string.try_again)
                .setNegativeButtonClickListener(view -> {
                    if (_alertDialog != null)
                        _alertDialog.cancel();
                    showInputCodeDialog();
                })
                .build());
        _alertDialog = alertDialogBuilder.create();
        _alertDialog.show();
    }

    /**
     * Clears the referral link held by the referrals service; either tab triggers this through
     * resetCode on its listener.
     */
    private void resetReferralCode() {
        AppServices.getInstance().getReferralsService().clearLink();
    }

    /**
     * Sets the heading from the sign method. Login also hides the terms/policy block, Register
     * changes only the text, and any other method leaves both unchanged.
     */
    private void updateTextSignRegister() {
        if (_state.getSignMethod() == ESignMethod.Login) {
            _txtSignRegister.setText(ContextHelper.getString(R.string.sign_in_by));
            _controllerTermsPolicyCompliance.setVisible(false);
        } else if (_state.getSignMethod() == ESignMethod.Register) {
            _txtSignRegister.setText(ContextHelper.getString(R.string.register_using));
        }
    }

    /**
     * The email tab calls this through its listener to decide whether to show the referral-code
     * input.
     */
    private boolean isRegistrationStarted() {
        return _state.getSignMethod() == ESignMethod.Register;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the tab stored in the state again, which reuses or creates its child fragment, and
        // then refreshes the heading.
        restoreState();
        updateBtnChangeServer();
    }

    /**
     * Hides the change-server button; this runs on resume and on each service change.
     */
    private void updateBtnChangeServer() {
        _btnChangeServer.setVisibility(View.GONE);
    }

    /**
     * Only the email tab reacts to a service change; if the phone tab is current, only the button
     * update happens.
     */
    public void onServiceChanged() {
        updateBtnChangeServer();
        Fragment fragment = _tabWorker.getCurrentFragment();
        if (fragment instanceof FragmentLoginSignRegisterEmail)
            ((FragmentLoginSignRegisterEmail) fragment).onServiceChanged();
    }

    private void restoreState() {
        _tabWorker.showTab(_state.getTabSignRegister());
        updateTextSignRegister();
    }

    //------------------------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id. Tapping the tab that is already selected still
        // replaces and reattaches its fragment.
        if (v.getId() == _btnBack.getId())
            onClickBack();
        else if (v.getId() == _btnTabEmail.getId())
            _tabWorker.showTab(ETab.Email);
        else if (v.getId() == _btnTabPhone.getId())
            _tabWorker.showTab(ETab.Phone);
        else if (v.getId() == _btnChangeServer.getId()) {
            chooseService();
        }
    }

    private void onClickBack() {
        if (_listener != null)
            _listener.onClickBack();
    }

    /**
     * A child tab calls this in its onViewCreated; it gets the same cached listener for its tab on
     * every call.
     */
    public IListenerBase getListener(ETab fragmentLoginSignRegister) {
        return _tabWorker.getListener(fragmentLoginSignRegister);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and handled like the back button; other keys return
        // false so the caller can handle them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickBack();
            return true;
        } else
            return false;
    }

    /**
     * Forwarded only when the email tab is current; otherwise the call has no effect.
     */
    public void updateEmail(String email) {
        Fragment fragment = _tabWorker.getCurrentFragment();
        if (fragment instanceof FragmentLoginSignRegisterEmail)
            ((FragmentLoginSignRegisterEmail) fragment).updateEmail(email);
    }

    public void chooseService() {
    }

    //------------------------------------------------------------------------------------------------

    public void showInputCodeDialog() {
        // Opens the referral-code input. OK passes the entered text to checkReferrerCode and then
        // closes the dialog, and Cancel only closes it. Nothing is shown when the fragment has no
        // activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            BottomSheetInputDialog.Builder builder = new BottomSheetInputDialog.Builder(activity);
            alertDialogBuilder.setView(builder.setTitle(R.string.enter_referral_code)
                    .setMessage(R.string.if_you_were_sent_referral_link)
                    .setHint(R.string.hint_referral_code)
                    .setPositiveButtonText(R.string.ok)
                    .setPositiveButtonClickListener((view, result) -> {
                        checkReferrerCode(result.toString());
                        if (_alertDialog != null)
                            _alertDialog.cancel();
                    })
                    .setNegativeButtonText(R.string.app_cancel)
                    .setNegativeButtonClickListener((view, result) -> {

                        if (_alertDialog != null)
                            _alertDialog.cancel();
                    }).build());
            _alertDialog = alertDialogBuilder.create();
            _alertDialog.show();
        }
    }

    /**
     * A code counts as saved only when the service has a link and that link has been checked;
     * otherwise the tabs receive null.
     */
    private String getReferrerCode() {
        IReferralService referralsService = AppServices.getInstance().getReferralsService();
        if (referralsService.hasReferralLink() && referralsService.isReferralLinkChecked())
            return referralsService.getLinkHash();
        return null;
    }

    //------------------------------------------------------------------------------------------------

    public interface IFragmentLoginSignRegister {
        void startProgressCheckReferralCode();

        void stopProgressCheckReferralCode(boolean isValidCode);

        void updateReferredCode(String code);
    }

    //------------------------------------------------------------------------------------------------

    private class TabWorker {

        /**
         * Created lazily in getListener and holds one listener per tab.
         */
        Map<ETab, IListenerBase> _listeners;

        /**
         * The tab is written to the shared state first, because getCurrentFragment reads it to
         * find the fragment by its tag.
         */
        private void showTab(ETab eTab) {
            _state.setTabSignRegister(eTab);
            updateTabsView(eTab);
            updateFragment(eTab);
        }

        private void updateTabsView(ETab eTab) {
            // Colours change through a 200 ms Recolor transition on the tab panel. The selected
            // tab gets white text on orange, and the other tab gets orange text on white.
            TransitionSet set = new TransitionSet();
            set.addTransition(new Recolor());
            set.setDuration(200);
            TransitionManager.beginDelayedTransition(_pnlTabs, set);
            switch (eTab) {
                case Phone:
                    _btnTabPhone.setTextColor(ContextHelper.getColor(R.color.white));
                    _btnTabPhone.setBackgroundResource(R.drawable.btn_tab_left_oval_orange_normal);
                    _btnTabEmail.setTextColor(ContextHelper.getColor(R.color.orange));
                    _btnTabEmail.setBackgroundResource(R.drawable.btn_tab_right_oval_white_normal);
                    break;
                case Email:
                    _btnTabPhone.setTextColor(ContextHelper.getColor(R.color.orange));
                    _btnTabPhone.setBackgroundResource(R.drawable.btn_tab_left_oval_white_normal);
                    _btnTabEmail.setTextColor(ContextHelper.getColor(R.color.white));
                    _btnTabEmail.setBackgroundResource(R.drawable.btn_tab_right_oval_orange_normal);
                    break;
            }
        }

        /**
         * Fragments are tagged with the enum name, such as "Email"; returns null when no tab is
         * stored or no fragment has that tag.
         */
        public Fragment getCurrentFragment() {
            ETab eTab = _state.getTabSignRegister();
            return eTab != null ? getChildFragmentManager().findFragmentByTag(eTab.toString()) : null;
        }

        /**
         * Reuses the child that has this tab's tag, or creates one. The replace call swaps it into
         * the container, and commitAllowingStateLoss lets this run even after the state has been
         * saved. The fragment becomes _currentFragment at once, before the queued transaction
         * runs.
         */
        private void updateFragment(ETab frType) {
            FragmentManager fm = getChildFragmentManager();

            Fragment currentActive = fm.findFragmentByTag(frType.toString());
            if (currentActive == null) {
                currentActive = createFragment(frType);
                // Reached only for an enum value that createFragment does not handle.
                if (currentActive == null)
                    throw new IllegalArgumentException(String.format("%s => Fragment with type %s is unsupported", this.getClass().getSimpleName(), frType.name()));
            }

            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(com.daltador.alive.common.R.anim.fadein, com.daltador.alive.common.R.anim.fadeout);
            ft.replace(R.id.pnlTabFragment, currentActive, frType.toString());
            ft.attach(currentActive);
            ft.commitAllowingStateLoss();
            _currentFragment = (IFragmentLoginSignRegister) currentActive;
        }

        private Fragment createFragment(ETab frType) {
            switch (frType) {
                case Email:
                    return new FragmentLoginSignRegisterEmail();

                case Phone:
                    return new FragmentLoginSignRegisterPhone();
            }
            return null;
        }

        /**
         * Lazy cache: the first call for a tab creates its listener and later calls return that
         * same object, so a recreated tab fragment gets the same forwarding listener.
         */
        IListenerBase getListener(ETab type) {
            if (_listeners == null)
                _listeners = new HashMap<>();

            IListenerBase listener = _listeners.get(type);
            if (listener == null)
                _listeners.put(type, listener = createListener(type));
            return listener;
        }

        private IListenerBase createListener(ETab type) {
            switch (type) {
                case Email:
                    return new ListenerEmail();

                case Phone:
                    return new ListenerPhone();
            }
            return null;
        }

        /**
         * Forwards each phone-tab request to the outer fragment, so both tabs share one
         * referral-code flow.
         */
        private class ListenerPhone implements FragmentLoginSignRegisterPhone.IListener {

            @Override
            public void showInputCodeDialog() {
                FragmentLoginSignRegister.this.showInputCodeDialog();
            }

            @Override
            public void resetCode() {
                FragmentLoginSignRegister.this.resetReferralCode();
            }

            @Override
            public String getSavedCode() {
                return getReferrerCode();
            }

            @Override
            public boolean isRegistrationStarted() {
                return FragmentLoginSignRegister.this.isRegistrationStarted();
            }
        }

        /**
         * Does the same forwarding as ListenerPhone, for the email tab's interface.
         */
        private class ListenerEmail implements FragmentLoginSignRegisterEmail.IListener {

            @Override
            public void showInputCodeDialog() {
                FragmentLoginSignRegister.this.showInputCodeDialog();
            }

            @Override
            public void resetCode() {
                FragmentLoginSignRegister.this.resetReferralCode();
            }

            @Override
            public String getSavedCode() {
                return getReferrerCode();
            }

            @Override
            public boolean isRegistrationStarted() {
                return FragmentLoginSignRegister.this.isRegistrationStarted();
            }
        }
    }
}
