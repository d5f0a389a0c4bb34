/*
 * The first registration step, which checks the SMS code sent to the phone. `init` reads the phone
 * data from the arguments and sends the SMS straight away. The PIN view's watcher starts
 * `checkSms` once four characters are entered. On success, the phone and code move on to the
 * LoginSetting panel over EventBus; on failure the PIN is cleared for another try. The presenter
 * also drives the resend countdown, the resend toast and an optional web verification dialog that
 * re-sends with a ticket.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.PhoneCodeContract;
import com.daltador.alive.mvp.presenter.PhoneCodePresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;
import com.daltador.alive.ui.dialogs.DialogWebCode;

import org.greenrobot.eventbus.EventBus;

public class FragmentPhoneCode extends HPLifecycleFragment implements View.OnClickListener, IKeyDownHandler, PhoneCodeContract.View, TextWatcher {

    private TextView mTvPhone;
    /**
     * Raw phone value from the "Phone" argument, used for presenter calls and forwarded to the
     * next panel.
     */
    private String phone;
    /**
     * Read from the "Code" argument (0 when missing) and passed along with `phone` everywhere.
     */
    private int code;

    private PhoneCodeContract.Presenter mPresenter;
    private TextView mTvTimer;
    private TextView mTvReSend;
    private PinEntryView mTvSmsCode;
    /**
     * Display form of the number from "Extra", used in the prompt text and the resend toast.
     */
    private String phoneText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_code;
    }

    @Override
    protected void initControls(View view) {
        // Unlike the password screen, the app bar padding is applied whatever the hosting activity
        // is.
        SystemBarHelper.setPadding(this.getContext(), view.findViewById(R.id.viewAppBar));
        new PhoneCodePresenter(this);
        mTvSmsCode = view.findViewById(R.id.etxtSmsCode);
        mTvTimer = view.findViewById(R.id.txtTimer);
        mTvPhone = view.findViewById(R.id.tvPhone);
        mTvReSend = view.findViewById(R.id.tvResendCode);
        TextView mTvTitle = view.findViewById(R.id.tvTitle);
        // The title shows the register label with "(1/2)" appended to mark the first of two steps.
        mTvTitle.setText(ContextHelper.getString(R.string.register) + "(1/2)");
        mTvReSend.setOnClickListener(this);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
        mTvSmsCode.addTextChangedListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            phoneText = getArguments().getString("Extra");
            mTvPhone.setText(String.format(ContextHelper.getString(R.string.plz_enter_register_code), phoneText));
            code = getArguments().getInt("Code");
            phone = getArguments().getString("Phone");
        }
        // An SMS is requested every time `init` runs, even when there are no arguments, in which
        // case `phone` is null and `code` is 0.
        mPresenter.sendSms(phone, code, null, null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvResendCode) {
            mPresenter.sendSms(phone, code, null, null);
        } else if (id == R.id.viewBack) {
            // Back returns to the phone-entry panel with the same arguments; `onKeyDown` does the
            // same for the hardware key.
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Phone, getArguments()));
        }
    }

    @Override
    public void checkResult(EmptyModule emptyModule) {
        // On success a fresh bundle carries phone, code and type 1 to the LoginSetting panel. On
        // failure the PIN is cleared, so the next full four-character entry triggers a new check.
        if (HttpStatusHelp.isSuccess(emptyModule)) {
            Bundle bundle = new Bundle();
            bundle.putString("Phone", phone);
            bundle.putInt("Code", code);
            bundle.putInt("Type", 1);
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.LoginSetting, bundle));
        } else {
            mTvSmsCode.clearText();
        }
    }

    @Override
    public void bindCode(long second) {
        // At 0 the resend link becomes clickable and orange and the timer hides; otherwise it is
        // greyed and disabled and the timer shows, e.g. 30 gives "(30s)".
        if (second == 0) {
            mTvReSend.setClickable(true);
            mTvReSend.setTextColor(ContextHelper.getColor(R.color.lrp_orange25));
            mTvTimer.setVisibility(View.GONE);
        } else {
            mTvReSend.setClickable(false);
            mTvReSend.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
            mTvTimer.setVisibility(View.VISIBLE);
            mTvTimer.setText("(" + second + "s)");
        }
    }

    @Override
    public void bindResend() {
        // The resend confirmation reuses the prompt text and is skipped when no display number was
        // supplied.
        if (!TextUtils.isEmpty(phoneText)) {
            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.plz_enter_register_code), phoneText), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void needVerification(String url) {
        // Same web-challenge handling as the password screen: empty URLs are ignored, only one
        // tagged dialog is added, and its result re-sends the SMS with the ticket and randstr.
        if (!TextUtils.isEmpty(url)) {
            DialogWebCode dialog = (DialogWebCode) FragmentAddUtils.findFragmentByTag(this.getChildFragmentManager(), "dialog_web_code");
            if (dialog == null) {
                DialogWebCode webCode = DialogWebCode.newInstance(url);
                webCode.setObserver(info -> mPresenter.sendSms(phone, code, info.getTicket(), info.getRandstr()));
                FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), webCode, "dialog_web_code");
            }
        }
    }

    @Override
    public void setPresenter(PhoneCodeContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Phone, getArguments()));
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
        // The check fires when the text reaches exactly four characters. It reads the PIN view's
        // own text, trimmed, rather than `s`.
        if (s.length() == 4) {
            mPresenter.checkSms(phone, code, mTvSmsCode.getText().toString().trim());
        }
    }
}
