/*
 * Hosts the multi-step login and registration flow by swapping one step fragment at a time into a
 * single container, tagged with the name of its EFragment constant. The current step is recorded
 * in a StateActivityLogin, which survives recreation as JSON in the saved-instance bundle. HPLogin
 * is created in onCreate and given the inner LoginActivity adapter, through which it reads that
 * state, drives the progress indicators and asks for step changes. Fragments fetch the state,
 * HPLogin and a per-step listener from this activity, and those listeners call showFragment to
 * move between steps. State must be restored before the first showFragment, and leaving with back
 * takes two unhandled presses within CLOSE_DELAY.
 */
package com.daltador.alive.ui.grp_login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.help_classes.login.ESignMethod;
import com.daltador.alive.help_classes.login.HPLogin;
import com.daltador.alive.help_classes.login.ILoginActivity;
import com.daltador.alive.help_classes.login.ILoginActivityState;
import com.daltador.alive.intents.IntentActivityLogin;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.activities.ActivityAppCompatBase;
import com.daltador.alive.ui.custom.FullScreenProgress;

import java.util.HashMap;
import java.util.Map;

public class ActivityLogin extends ActivityAppCompatBase implements View.OnClickListener {
    /**
     * Window in milliseconds for the second back press that lets the activity close; see
     * onKeyDown.
     */
    public static final long CLOSE_DELAY = 3000;
    /**
     * Milliseconds after creation before the referral bubble fades out on its own.
     */
    public static final long HIDE_REF_BUBBLE_DELAY = 8000;

    /**
     * Bundle key under which the JSON form of the state is saved.
     */
    private static final String State = "state";

    /**
     * Login steps; each constant's name doubles as the fragment tag used by showFragment and
     * getCurrentFragment.
     */
    public enum EFragment {
        Preview(0),
        SignRegister(2),
        SignPassword(3),
        SignPhoneResetPassword(4),
        SignPhoneNewPassword(5),
        RegNamePassword(6),
        RegPhoneAuto(7),
        RegPhoneSmsCode(8);

        public final int value;

        EFragment(int value) {
            this.value = value;
        }

        /**
         * Linear search over all constants; no constant has value 1, so fromInt(1), like any other
         * unmatched number, throws IllegalArgumentException rather than returning null.
         */
        public static EFragment fromInt(int value) {
            EFragment result = null;
            for (EFragment item : EFragment.values()) {
                if (item.value == value) {
                    result = item;
                    break;
                }
            }
            if (result == null) {
                throw new IllegalArgumentException("EFragment - fromInt");
            }
            return result;
        }
    }

    private HPLogin _hpLogin;
    private StateActivityLogin _state;
    private FullScreenProgress _progress;
    private View _progressLayout;
    private ControlSpriteAnimator _progressAnimator;
    /**
     * Time of the last back press that showed the exit toast; it is 0 until then, so the first
     * unhandled press always shows the toast.
     */
    private long _closeTime;
    /**
     * Created with the activity, before onCreate, so listeners and the HPLogin adapter already
     * exist when fragments and HPLogin ask for them.
     */
    private Listeners _listeners = new Listeners();
    private LoginActivity _loginActivity = new LoginActivity();
    private View _refText;

    public StateActivityLogin getState() {
        return _state;
    }

    public HPLogin getHpLogin() {
        return _hpLogin;
    }

    /**
     * Wraps the launching intent only when it carries extras; otherwise it returns null, which is
     * what checkPrevSession receives in onResume.
     */
    private IntentActivityLogin getIntentLogin() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            return new IntentActivityLogin((intent));
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // State must be restored before showFragment below reads the step; a fresh
        // StateActivityLogin supplies the starting step when there is no saved bundle.
        restoreInstanceState(savedInstanceState);
        initReferralInfoView();
        _progressLayout = findViewById(R.id.progressLayout);
        _progressAnimator = (ControlSpriteAnimator) findViewById(R.id.progress);
        _progressAnimator.setProgressStyle(ProgressStyleArgs.createArgs());
        // From here on HPLogin reports progress and step changes back through the LoginActivity
        // adapter.
        _hpLogin = new HPLogin(AppServices.getInstance());
        _hpLogin.init(_loginActivity);
        showFragment(_state.getFragment());
    }

    private void initReferralInfoView() {
        _refText = findViewById(R.id.viewRefText);
        // The bubble shows only when the referrals service has a link; once shown it can be tapped
        // away or fades by itself after HIDE_REF_BUBBLE_DELAY.
        _refText.setVisibility(AppServices.getInstance().getReferralsService().hasReferralLink() ? View.VISIBLE : View.GONE);
        if (_refText.getVisibility() == View.VISIBLE) {
            _refText.setOnClickListener(this);
            _refText.postDelayed(this::hideReferralInfoBubble, HIDE_REF_BUBBLE_DELAY);
        }
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // After recreation, the step and the other login choices come back from the JSON
            // written in onSaveInstanceState.
            _state = StateActivityLogin.fromJSON(savedInstanceState.getString(State));
        } else {
            _state = new StateActivityLogin();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(State, StateActivityLogin.toJSON(_state));
    }

    /**
     * Looks up the shown fragment by the tag of the recorded step; returns null when no step is
     * recorded or no fragment with that tag is in the manager.
     */
    public Fragment getCurrentFragment() {
        Fragment result = null;
        EFragment current = _state.getFragment();
        if (current != null) {
            result = getSupportFragmentManager().findFragmentByTag(current.toString());
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed while HPLogin shows any progress, or when the current fragment handles
        // it itself.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            result = _hpLogin.getProgress() != HPLogin.EProgress.None
                    || (this.getCurrentFragment() instanceof IKeyDownHandler &&
                    ((IKeyDownHandler) this.getCurrentFragment()).onKeyDown(keyCode, event));
            // For example, with _closeTime 0, a press at 10000 ms gives 3000 < 10000, so the toast
            // shows and the press is consumed; a press at 11500 ms gives 13000 < 11500, which is
            // false, so it falls through to the default handling.
            if (!result && (_closeTime + CLOSE_DELAY) < System.currentTimeMillis()) {
                _closeTime = System.currentTimeMillis();
                ContextHelper.makeToast(ContextHelper.getApplication(), ContextHelper.getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (result) return true;
        }
        // Non-back keys, and a second unhandled back press within the window, reach the default
        // handling.
        result = super.onKeyDown(keyCode, event);
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        _hpLogin.onActivityResult(requestCode, responseCode, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the indicator for HPLogin's current progress when the activity comes back to
        // the foreground, then lets HPLogin check for a previous session with the intent data.
        _loginActivity.updateProgress(_hpLogin.getProgress());
        _hpLogin.getLaunch().checkPrevSession(this, getIntentLogin());
    }

    @Override
    protected IFullScreenProgress getProgress() {
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }

    /**
     * Shows or hides the inline ping layout; the visibility check stops repeated calls from
     * starting or stopping the animator again.
     */
    private void progressPing(boolean isShow) {
        int vis = isShow ? View.VISIBLE : View.GONE;
        if (_progressLayout.getVisibility() != vis) {
            _progressLayout.setVisibility(vis);
            if (isShow) {
                _progressAnimator.start();
            } else {
                _progressAnimator.stop();
            }
        }
    }

    /**
     * Builds the custom view used for Social progress; for Google the mask is formatted with the
     * Google+ name, and for other login types the unformatted mask string is shown.
     */
    private View createProgressSocial() {
        String string = ContextHelper.getString(R.string.accesing_mask_dots);

        switch (_state.getLoginType()) {
            case Google:
                string = String.format(ContextHelper.getString(R.string.accesing_mask_dots), ContextHelper.getString(R.string.google_plus));
                break;
        }
        View result = LayoutInflater.from(this).inflate(R.layout.layout_progress_social, null);
        ((TextView) result.findViewById(R.id.txt)).setText(string);
        ControlSpriteAnimator animator = (ControlSpriteAnimator) result.findViewById(R.id.progress);
        animator.setProgressStyle(ProgressStyleArgs.createArgs());
        animator.start();
        return result;
    }

    /**
     * Does nothing once the activity is destroyed. An existing fragment with the step's tag is
     * reused, otherwise a new one is created. commitAllowingStateLoss lets HPLogin callbacks
     * switch steps even after the state has been saved, and the step is recorded last so it is
     * saved with the state.
     */
    public void showFragment(EFragment mode) {
        if (isDestroyed()) return;

        hideKeyboard();
        FragmentManager fm = getSupportFragmentManager();
        Fragment result = fm.findFragmentByTag(mode.toString());
        if (result == null) {
            result = createFragment(mode);
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.pnlFragment, result, mode.toString());
        ft.attach(result);
        ft.commitAllowingStateLoss();
        _state.setFragment(mode);
    }

    /**
     * One fragment class per step; each fragment fetches its listener through getListener with the
     * same constant.
     */
    private Fragment createFragment(EFragment mode) {
        switch (mode) {
            case Preview: return new FragmentLoginPreview();
            case SignRegister: return new FragmentLoginSignRegister();
            case SignPassword: return new FragmentLoginSingPassword();
            case SignPhoneResetPassword: return new FragmentLoginSignResetPassword();
            case SignPhoneNewPassword: return new FragmentLoginSignPhoneNewPassword();
            case RegNamePassword: return new FragmentLoginRegNamePassword();
            case RegPhoneSmsCode: return new FragmentLoginRegPhoneSmsCode();
            case RegPhoneAuto: return new FragmentLoginRegPhoneAuto();
            default: return null;
        }
    }

    public IListenerBase getListener(EFragment mode) {
        return _listeners.getListener(mode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewRefText) {
            hideReferralInfoBubble();
        }
    }

    private void hideReferralInfoBubble() {
        if (_refText.getVisibility() == View.VISIBLE) {
            _refText.animate()
                    .alpha(0.f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            _refText.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Adapter handed to HPLogin: it exposes this activity and its state, and turns HPLogin's
     * progress and step events into changes on screen.
     */
    private class LoginActivity implements ILoginActivity {
        @Override
        public Activity getActivity() {
            return ActivityLogin.this;
        }

        @Override
        public ILoginActivityState getState() {
            return ActivityLogin.this._state;
        }

        @Override
        public void updateProgress(HPLogin.EProgress progress) {
            // The full-screen progress and the inline ping layout are set together so that at most
            // one is visible: None hides both, Normal and Social use the full-screen one (Social
            // with the custom view), and Ping uses the inline layout.
            switch (progress) {
                case None:
                    progress(false);
                    progressPing(false);
                    break;
                case Normal:
                    progress(true);
                    progressPing(false);
                    break;
                case Ping:
                    progress(false);
                    progressPing(true);
                    break;
                case Social:
                    progress(true, createProgressSocial());
                    progressPing(false);
                    break;
            }
        }

        @Override
        public void updateEmail(String email) {
            // Email updates reach only the SignRegister fragment; on any other step they are
            // dropped, and onServiceChanged below does the same.
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof FragmentLoginSignRegister) {
                FragmentLoginSignRegister tmp = (FragmentLoginSignRegister) fragment;
                tmp.updateEmail(email);
            }
        }

        @Override
        public void showStep(EFragment step) {
            showFragment(step);
        }

        @Override
        public void pingComplete() {
            // A finished ping advances only while still on the Preview step; it re-runs the
            // Preview listener's check with ping false, whereas the button path passes true.
            if (_state.getFragment() == EFragment.Preview) {
                ((Listeners.ListenerPreview) getListener(EFragment.Preview)).moveNextStep(false);
            }
        }

        @Override
        public void onServiceChanged() {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof FragmentLoginSignRegister) {
                FragmentLoginSignRegister tmp = (FragmentLoginSignRegister) fragment;
                tmp.onServiceChanged();
            }
        }
    }

    /**
     * Lazily built cache holding one listener per step, so a fragment recreated for the same step
     * gets the same listener object.
     */
    private class Listeners {
        Map<EFragment, IListenerBase> _listeners;

        IListenerBase getListener(EFragment mode) {
            if (_listeners == null) {
                _listeners = new HashMap<>();
            }
            IListenerBase result = _listeners.get(mode);
            if (result == null) {
                // The assignment inside put both caches the new listener and returns it.
                _listeners.put(mode, result = createListener(mode));
            }
            return result;
        }

        private IListenerBase createListener(EFragment mode) {
            switch (mode) {
                case Preview: return new ListenerPreview();
                case SignRegister: return new ListenerSignRegister();
                case SignPassword: return new ListenerSingPassword();
                case SignPhoneResetPassword: return new ListenerSingResetPassword();
                case SignPhoneNewPassword: return new ListenerSingNewPassword();
                case RegNamePassword: return new ListenerRegNamePassword();
                case RegPhoneSmsCode: return new ListenerRegPhoneSmsCode();

                case RegPhoneAuto: return new ListenerRegPhoneAuto();
                default: return null;
            }
        }

        private class ListenerPreview implements FragmentLoginPreview.IListener {
            @Override
            public void onClickNext(ESignMethod method) {
                // The chosen method is stored in the shared state before the check, so it survives
                // recreation and HPLogin can read it.
                _state.setSignMethod(method);
                moveNextStep(true);
            }

            private void moveNextStep(boolean ping) {
                // Advances to SignRegister only when a method has been chosen and HPLogin reports
                // its services valid for the given ping flag.
                if (_state.getSignMethod() != ESignMethod.None) {
                    if (_hpLogin.isServicesValid(ping)) {
                        showFragment(EFragment.SignRegister);
                    }
                }
            }
        }

        /**
         * Back from each step returns one step earlier: SignRegister to Preview, SignPassword to
         * SignRegister, and reset password to SignPassword.
         */
        private class ListenerSignRegister implements FragmentLoginSignRegister.IListener {
            @Override
            public void onClickBack() {
                showFragment(EFragment.Preview);
            }
        }

        private class ListenerSingPassword implements FragmentLoginSingPassword.IListener {
            @Override
            public void onClickBack() {
                showFragment(EFragment.SignRegister);
            }
        }

        private class ListenerSingResetPassword implements FragmentLoginSignResetPassword.IListener {
            @Override
            public void onClickBack() {
                showFragment(EFragment.SignPassword);
            }
        }

        /**
         * Steps with no callbacks of their own still get a listener object, so getListener returns
         * non-null for them.
         */
        private class ListenerSingNewPassword implements FragmentLoginSignPhoneNewPassword.IListener {
        }

        /**
         * Declining registration returns to Preview; the other callback goes back to the
         * SignRegister step.
         */
        private class ListenerRegNamePassword implements FragmentLoginRegNamePassword.IListener {
            @Override
            public void onDecline() {
                showFragment(EFragment.Preview);
            }

            @Override
            public void onBackToSignRegister() {
                showFragment(EFragment.SignRegister);
            }
        }

        private class ListenerRegPhoneSmsCode implements FragmentLoginRegPhoneSmsCode.IListener {
        }

        private class ListenerRegPhoneAuto implements FragmentLoginRegPhoneAuto.IListener {
        }
    }
}
