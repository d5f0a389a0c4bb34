/*
 * A password-reset screen where the user enters an SMS code and a new password twice, then submits
 * them to the presenter. `init` reads the target phone and `code` from the arguments. Every edit
 * in the three fields re-runs `afterTextChanged`, which turns the action view on only when all of
 * them are filled. Taps go through `checkChange` before `checkSms`. The presenter answers through
 * `checkResult`, `bindCode` (resend countdown) and `needVerification` (a web challenge whose
 * ticket and randstr are fed back into `sendSms`). Back and success either post a
 * `ChangePanelEvent` on EventBus or close the fragment through the tab parent, depending on
 * `isLoginActivity`.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.PasswordForgetContract;
import com.daltador.alive.mvp.presenter.PasswordForgetPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogWebCode;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.grp_login.ActivityLogin;

import org.greenrobot.eventbus.EventBus;

public class FragmentPasswordForget extends HPLifecycleFragment implements PasswordForgetContract.View, View.OnClickListener, IKeyDownHandler, TextWatcher {

    private TextView mTvPhone;
    private EditText mEdCode;
    private EditText mEdPassword;
    private EditText mEdPasswordSure;
    private TextView mTvGetCode;
    private ImageView mIvPassword;
    private ImageView mIvPasswordSure;
    private View mViewAction;
    /**
     * Raw phone value from the "Phone" argument, passed unchanged to every `sendSms` and
     * `checkSms` call; the text shown on screen comes from "Extra" instead.
     */
    private String phone;
    /**
     * Read from the "Code" argument and sent alongside `phone` on every presenter call;
     * `Bundle.getInt` yields 0 when the key is absent.
     */
    private int code;

    private PasswordForgetContract.Presenter mPresenter;

    /**
     * Chooses the navigation style: true posts EventBus panel changes, false closes this fragment
     * through the parent callback.
     */
    private boolean isLoginActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_forget;
    }

    @Override
    protected void initControls(View view) {
        // Status-bar padding is applied to the app bar only when hosted by one of the two login
        // activities.
        if (getActivity() instanceof ActivityLogin || getActivity() instanceof ActivityLogin2) {
            SystemBarHelper.setPadding(this.getContext(), view.findViewById(R.id.viewAppBar));
        }
        // The constructed presenter is not stored here; `mPresenter` is assigned only in
        // `setPresenter`, so it is set only if this constructor calls back into that method.
        new PasswordForgetPresenter(this);
        mEdCode = view.findViewById(R.id.editCode);
        mEdPassword = view.findViewById(R.id.editPassword);
        mEdPasswordSure = view.findViewById(R.id.editPasswordSure);
        mTvGetCode = view.findViewById(R.id.tvGetCode);
        mTvPhone = view.findViewById(R.id.tvPhone);
        mViewAction = view.findViewById(R.id.tvAction);
        mViewAction.setOnClickListener(this);
        mIvPassword = view.findViewById(R.id.ivPassword);
        mIvPassword.setOnClickListener(this);
        mIvPasswordSure = view.findViewById(R.id.ivPasswordSure);
        mIvPasswordSure.setOnClickListener(this);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        // One watcher instance serves all three fields, so a change in any of them re-evaluates
        // the whole form in `afterTextChanged`.
        mEdCode.addTextChangedListener(this);
        mEdPassword.addTextChangedListener(this);
        mEdPasswordSure.addTextChangedListener(this);
        isLoginActivity = getActivity() instanceof ActivityLogin || getActivity() instanceof ActivityLogin2;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            String number = getArguments().getString("Extra");
            // Adds a leading plus to the display number, e.g. "441234" becomes "+441234"; a null
            // or empty value is left as it is.
            if (!TextUtils.isEmpty(number) && !number.contains("+")) {
                number = "+" + number;
            }
            mTvPhone.setText(number);
            code = getArguments().getInt("Code");
            phone = getArguments().getString("Phone");
        }
        // `setOnClickListener` in `initControls` makes the view clickable, so this reset must run
        // afterwards to keep the button disabled until every field has text.
        mViewAction.setClickable(false);
    }

    /**
     * Returns true when any of the code, password or confirmation fields is empty.
     */
    private boolean checkEmpty() {
        if (TextUtils.isEmpty(mEdCode.getText()) || TextUtils.isEmpty(mEdPassword.getText()) || TextUtils.isEmpty(mEdPasswordSure.getText())) {
            return true;
        }
        return false;
    }


    /**
     * The arguments bundle is empty, so `init` finds no "Extra", "Phone" or "Code": `phone` stays
     * null and `code` becomes 0.
     */
    public static FragmentPasswordForget newInstance() {
        Bundle args = new Bundle();
        FragmentPasswordForget fragment = new FragmentPasswordForget();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(PasswordForgetContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvAction) {
            // Submission goes ahead only after local validation passes; the typed code and new
            // password go to the presenter as plain strings.
            if (checkChange()) {
                mPresenter.checkSms(phone, code, mEdCode.getText().toString(), mEdPassword.getText().toString());
            }

        } else if (id == R.id.ivPassword) {
            // A field counts as hidden only when its input type is exactly text-class plus
            // password-variation. The visible state sets the variation alone, so the next tap
            // fails this test and takes the hide branch.
            if (mEdPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                setPasswordHide(mIvPassword, true);
                mEdPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etable = mEdPassword.getText();
                // Puts the cursor back at the end of the text after the input type change.
                Selection.setSelection(etable, etable.length());
            } else {
                setPasswordHide(mIvPassword, false);
                mEdPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etable = mEdPassword.getText();
                Selection.setSelection(etable, etable.length());
            }
        } else if (id == R.id.tvGetCode) {
            // First send carries no verification ticket; if the server wants a challenge, the
            // presenter calls `needVerification`, which resends with one.
            mPresenter.sendSms(phone, code, null, null);
        } else if (id == R.id.ivPasswordSure) {
            if (mEdPasswordSure.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                setPasswordHide(mIvPasswordSure, true);
                mEdPasswordSure.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etable = mEdPasswordSure.getText();
                Selection.setSelection(etable, etable.length());
            } else {
                setPasswordHide(mIvPasswordSure, false);
                mEdPasswordSure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etable = mEdPasswordSure.getText();
                Selection.setSelection(etable, etable.length());
            }
        } else if (id == R.id.viewBack) {
            if (isLoginActivity) {
                // The current arguments go back with the event so the phone/password panel can be
                // rebuilt with the same data.
                EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.PhonePassword, getArguments()));
            } else {
                // Outside a login activity the parent callback is cast to the tab callback; a null
                // parent means the tap does nothing.
                ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
                if (callback != null) {
                    callback.onCloseFragment(this);
                }
            }

        }
    }

    /**
     * `eye` true shows the "see" icon, used while the password is readable; false shows the "hide"
     * icon.
     */
    private void setPasswordHide(ImageView imageView, boolean eye) {
        if (eye) {
            imageView.setImageResource(R.drawable.ic_setting_see_password);
        } else {
            imageView.setImageResource(R.drawable.ic_setting_hide_password);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a long toast: empty code, then
     * password shorter than 6 characters (for example "12345" fails), then a mismatched
     * confirmation.
     */
    private boolean checkChange() {
        if (TextUtils.isEmpty(mEdCode.getText())) {
            ContextHelper.showToast(R.string.please_enter_verification_code, Toast.LENGTH_LONG);
            return false;
        }
        if (mEdPassword.getText().toString().length() < 6) {
            ContextHelper.showToast(R.string.password_must_be_6_or_more_symbols, Toast.LENGTH_LONG);
            return false;
        }
        if (!mEdPassword.getText().toString().equals(mEdPasswordSure.getText().toString())) {
            ContextHelper.showToast(R.string.password_must_match, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    @Override
    public void checkResult() {
        if (isLoginActivity) {
            ContextHelper.showToast(R.string.password_set_successfully, Toast.LENGTH_LONG);
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Preview));
        } else {
            ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
            if (callback != null) {
                callback.onCloseFragment(this);
            }
        }
    }

    @Override
    public void bindCode(long second) {
        // A countdown of 0 restores the "get code" label; any other value shows the seconds, e.g.
        // 42 becomes "42s".
        if (second == 0) {
            mTvGetCode.setText(ContextHelper.getString(R.string.get_code));
        } else {
            mTvGetCode.setText(second + "s");
        }
    }

    @Override
    public void needVerification(String url) {
        // An empty URL is ignored. The tag lookup keeps a second dialog from opening while one is
        // showing, and the dialog's result re-sends the SMS with its ticket and randstr.
        if (!TextUtils.isEmpty(url)) {
            DialogWebCode dialog = (DialogWebCode) FragmentAddUtils.findFragmentByTag(this.getChildFragmentManager(), "dialog_web_code");
            if (dialog == null) {
                DialogWebCode webCode = DialogWebCode.newInstance(url);
                webCode.setObserver(info -> {
                    mPresenter.sendSms(phone, code, info.getTicket(), info.getRandstr());
                });
                FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), webCode, "dialog_web_code");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes to the phone/password panel in a login activity, and otherwise closes
        // this fragment through the tab parent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLoginActivity) {
                EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.PhonePassword, getArguments()));
            } else {
                ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
                // With no parent callback, the back key is reported as not handled so the host can
                // deal with it.
                if (callback == null) {
                    return false;
                }
                callback.onCloseFragment(this);
            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // `checkEmpty` is evaluated twice so that the selected look and clickability always match:
        // both are on only when all three fields have text.
        mViewAction.setSelected(!checkEmpty());
        mViewAction.setClickable(!checkEmpty());
    }
}
