/*
 * Shows the phone-number entry panel of the login flow. ViewControllerAreaPhone owns the
 * country-code and number inputs and reports through onPhoneReady, which enables the action button
 * only for a valid number. init restores the last code and number kept on ActivityLogin2. A tap
 * writes the current values back there before asking the presenter whether the number is
 * registered. If the presenter calls needRegister, a confirmation dialog shows the formatted
 * number and, on confirm, requests the PhoneCode panel with the same argument bundle.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.login.ViewControllerAreaPhone;
import com.daltador.alive.mvp.contract.LoginPhoneContract;
import com.daltador.alive.mvp.presenter.LoginPhonePresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContainer;
import com.daltador.alive.utils.NetErrorViewUtils;
import com.daltador.alive.wallet.activate.PhoneInfo;

import org.greenrobot.eventbus.EventBus;

public class FragmentLoginPhone extends HPLifecycleFragment implements View.OnClickListener,
        ViewControllerAreaPhone.IViewControllerAreaPhoneCallback, IKeyDownHandler, LoginPhoneContract.View
{
    /**
     * Holds the phone input state; getResult() supplies the number, country code and formatted
     * text used in onClick and needRegister.
     */
    private ViewControllerAreaPhone mViewControllerAreaPhone;
    private View mViewAction;
    private IAuthorize _authorize;
    private LoginPhoneContract.Presenter mPresenter;

    public static FragmentLoginPhone newInstance()
    {
        Bundle args = new Bundle();
        FragmentLoginPhone fragment = new FragmentLoginPhone();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_login_phone;
    }

    @Override
    protected void initControls(View view)
    {
        SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));
        // The presenter is not kept here; mPresenter is assigned only in setPresenter.
        new LoginPhonePresenter(this);
        mViewControllerAreaPhone = new ViewControllerAreaPhone(view, getEnvironment(), this);
        mViewAction = view.findViewById(R.id.tvAction);
        mViewAction.setOnClickListener(this);

        view.findViewById(R.id.viewBack).setOnClickListener(this);
    }

    @Override
    protected void init()
    {
        // The button stays unclickable until onPhoneReady reports a valid number.
        mViewAction.setClickable(false);
        // Restores values only when the host is ActivityLogin2; under another host the inputs keep
        // their defaults.
        if (getActivity() != null && getActivity() instanceof ActivityLogin2) {
            int countryCode = ((ActivityLogin2) getActivity()).getCode();
            String phone = ((ActivityLogin2) getActivity()).getNumber();
            Bundle bundle = new Bundle();
            bundle.putInt("Code", countryCode);
            bundle.putString("Phone", phone);
            mViewControllerAreaPhone.restorePhoneData2(bundle);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void tryValidatePhone()
    {

    }

    @Override
    public void onPhoneReady(PhoneInfo phoneInfo)
    {
        // isValid() drives both the selected state and clickability, so the two always match.
        mViewAction.setSelected(phoneInfo.isValid());
        mViewAction.setClickable(phoneInfo.isValid());
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.tvAction)
        {
            // The result of this network check is not used, and the request below runs either way.
            NetErrorViewUtils.toastOnNetNotAvaliable(getContext());
            // Extra holds the formatted number for display, while Phone and Code hold the raw
            // values. FragmentLoginPhonePassword reads these same three keys.
            Bundle args = new Bundle();
            args.putString("Extra", mViewControllerAreaPhone.getResult().getFormattedNumber());
            args.putString("Phone", mViewControllerAreaPhone.getResult().Number);
            args.putInt("Code", mViewControllerAreaPhone.getResult().CountryCode);
            // Writing the values to the activity lets init restore them when this panel is shown
            // again.
            if (getActivity() != null && getActivity() instanceof ActivityLogin2) {
                ((ActivityLogin2) getActivity()).setCode(mViewControllerAreaPhone.getResult().CountryCode);
                ((ActivityLogin2) getActivity()).setNumber(mViewControllerAreaPhone.getResult().Number);
            }
            mPresenter.checkRegister(mViewControllerAreaPhone.getResult().Number, mViewControllerAreaPhone.getResult().CountryCode, args);
        }
        else if (id == R.id.viewBack)
        {
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Preview));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (_authorize != null)
        {
            _authorize.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Preview));
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(LoginPhoneContract.Presenter presenter)
    {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Called by the presenter with the bundle built in onClick. Either button dismisses the
     * dialog; only the positive one moves on to PhoneCode, carrying args unchanged.
     */
    @Override
    public void needRegister(Bundle args)
    {
        Bundle bundles = new Bundle();
        bundles.putString("Message", ContextHelper.getString(R.string.we_will_send_mobile) + "\n" + mViewControllerAreaPhone.getResult().getFormattedNumber());
        bundles.putString("Title", ContextHelper.getString(R.string.confirm_phonenum));
        DialogContainer dialogContainer = DialogContainer.newInstance(bundles);
        dialogContainer.setObserver(new DialogContainer.IObserver()
        {
            @Override
            public void onPositive()
            {
                dialogContainer.dismiss();
                EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.PhoneCode, args));
            }

            @Override
            public void onNegative()
            {
                dialogContainer.dismiss();
            }
        });
        // The dialog is added to the child fragment manager under the dialog_container tag.
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
    }
}
