/*
 * Second registration step: it collects a nickname and a password, validates them, and hands them
 * to a LoginSettingContract presenter together with the code, phone, email and type from the
 * fragment arguments. mPresenter is assigned only in setPresenter, which also adds it as a
 * lifecycle observer; the presenter reports back through showFullProgress and registerSuccess. The
 * action button stays disabled until both fields contain text. Leaving through the back view or
 * system back shows a confirmation that returns to the Preview panel through EventBus.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.LoginSettingContract;
import com.daltador.alive.mvp.presenter.LoginSettingPresenter;
import com.daltador.alive.mvvm.SplashViewModel;
import com.daltador.alive.ui.activities.ActivityAppCompatBase;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.personal_center.utils.FastClick;

import org.greenrobot.eventbus.EventBus;

public class FragmentLoginSetting extends HPLifecycleFragment implements LoginSettingContract.View, View.OnClickListener, TextWatcher {
    private LoginSettingContract.Presenter mPresenter;
    private EditText mEdNickname;
    private EditText mEdPassword;
    private View mViewAction;
    private ImageView mIvPassword;
    /**
     * code, phone, email and type are read from the arguments in init. They stay 0 or null when no
     * arguments were passed and go unchanged into register.
     */
    private int code;
    private String phone;
    private String email;
    private int type;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_setting;
    }

    @Override
    protected void initControls(View root) {
        SystemBarHelper.setPadding(getContext(), root.findViewById(R.id.viewAppBar));
        // The new presenter is not stored here. mPresenter stays null until setPresenter is
        // called, and a tap on the action button dereferences it.
        new LoginSettingPresenter(this);
        TextView mTvTitle = root.findViewById(R.id.tvTitle);
        // The title is the localized register string with a literal step marker appended.
        mTvTitle.setText(ContextHelper.getString(R.string.register) + " (2/2)");
        mEdNickname = root.findViewById(R.id.editNickname);
        mEdPassword = root.findViewById(R.id.editPassword);
        mViewAction = root.findViewById(R.id.tvAction);
        mViewAction.setOnClickListener(this);
        mIvPassword = root.findViewById(R.id.ivPassword);
        mIvPassword.setOnClickListener(this);
        root.findViewById(R.id.viewBack).setOnClickListener(this);
        // Both fields use this fragment as their TextWatcher, so an edit in either one
        // re-evaluates whether the action button is enabled.
        mEdNickname.addTextChangedListener(this);
        mEdPassword.addTextChangedListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            code = getArguments().getInt("Code");
            phone = getArguments().getString("Phone");
            email = getArguments().getString("ScoreEmail");
            type = getArguments().getInt("Type");
        }
        // The button starts disabled; afterTextChanged turns it on once both fields are non-empty.
        mViewAction.setClickable(false);
    }

    @Override
    public void setPresenter(LoginSettingContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAction:
                if (FastClick.isFastClick()) {
                    return;
                }
                // On failure checkRegister shows its own toast, so no register call is made and
                // the user sees the reason.
                if (checkRegister()) {
                    mPresenter.register(phone, code, email, mEdPassword.getText().toString(), mEdNickname.getText().toString(), type);
                }
                break;
            case R.id.ivPassword:
                // Toggles between the input-type values 0x81 and 0x90. When the field holds 0x81
                // it switches to 0x90 and shows the see-password icon; otherwise it goes back to
                // 0x81 with the hide icon. Any other starting type takes the else branch and
                // becomes 0x81.
                if (mEdPassword.getInputType() == 0X81) {
                    setPasswordHide(mIvPassword, true);
                    mEdPassword.setInputType(0x90);
                    Editable etable = mEdPassword.getText();
                    // After each input-type change the caret is put at the end of the text, so
                    // typing continues after the last character.
                    Selection.setSelection(etable, etable.length());
                } else {
                    setPasswordHide(mIvPassword, false);
                    mEdPassword.setInputType(0X81);
                    Editable etable = mEdPassword.getText();
                    Selection.setSelection(etable, etable.length());
                }
                break;
            case R.id.viewBack:
                // Only OK has a listener, which posts the Preview panel event; Cancel passes a
                // null listener.
                Dialogs.showAlertDialog(getContext(),
                        ContextHelper.getString(R.string.tip),
                        ContextHelper.getString(R.string.cancel_registration),
                        ContextHelper.getString(R.string.ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Preview));
                            }

                        }, null, null,
                        ContextHelper.getString(R.string.app_cancel), null);
                break;
        }
    }

    private void setPasswordHide(ImageView imageView, boolean isHide) {
        imageView.setImageResource(isHide ? R.drawable.ic_setting_see_password : R.drawable.ic_setting_hide_password);
    }

    @Override
    public boolean onBackPressed() {
        // Shows the same cancel-registration confirmation as the back view. It returns false right
        // away, before the user picks either button.
        Dialogs.showAlertDialog(getContext(),
                ContextHelper.getString(R.string.tip),
                ContextHelper.getString(R.string.cancel_registration),
                ContextHelper.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Preview));
                    }
                }, null, null,
                ContextHelper.getString(R.string.app_cancel), null);
        return false;
    }

    private boolean checkRegister() {
        // The nickname must be 1 to 18 characters and the password at least 6. For example, a
        // 20-character nickname or a 5-character password shows a long toast and returns false.
        // The nickname is checked first, so only one toast appears.
        if (mEdNickname.getText().toString().length() < 1 || mEdNickname.getText().toString().length() > 18) {
            ContextHelper.showToast(R.string.nickname_invail, Toast.LENGTH_LONG);
            return false;
        }
        if (mEdPassword.getText().toString().length() < 6) {
            ContextHelper.showToast(R.string.password_must_be_6_or_more_symbols, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    private boolean checkEmpty() {
        // True when either field is empty; TextUtils.isEmpty also treats null as empty.
        return TextUtils.isEmpty(mEdNickname.getText()) || TextUtils.isEmpty(mEdPassword.getText());
    }

    @Override
    public void registerSuccess() {
        // The SplashViewModel is scoped to the host activity, so every fragment of that activity
        // gets the same instance. MainActivity is started only after getGateway invokes its
        // callback.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        SplashViewModel splashViewModel = viewModelProvider.get(SplashViewModel.class);
        splashViewModel.getGateway(() -> {
            startActivityWithTransition(activity -> MainActivity.createIntent(getContext()));
        });
    }

    @Override
    public void showFullProgress(boolean isShow) {
        // Progress is toggled only when the host is an ActivityAppCompatBase; any other host gets
        // no indicator.
        if (getActivity() != null && getActivity() instanceof ActivityAppCompatBase) {
            ((ActivityAppCompatBase) getActivity()).progress(isShow);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The selected and clickable states always match, and both are true only when neither
        // field is empty; checkEmpty is evaluated once for each state.
        mViewAction.setSelected(!checkEmpty());
        mViewAction.setClickable(!checkEmpty());
    }
}
