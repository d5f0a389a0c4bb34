/*
 * Collects an email address and asks the presenter whether the address must be registered first.
 * If it must, a confirm dialog is shown, and accepting it moves to the email-verify panel. Panel
 * changes are posted on the default EventBus as `ChangePanelEvent`s, which the hosting login
 * activity handles. `initControls` builds a `LoginEmailPresenter` with this view. The presenter is
 * stored only through `setPresenter`, which also attaches it to this fragment's lifecycle. The
 * action button stays unclickable until the field holds text.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.LoginEmailContract;
import com.daltador.alive.mvp.presenter.LoginEmailPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContainer;
import com.daltador.alive.utils.NetErrorViewUtils;

import org.greenrobot.eventbus.EventBus;

public class FragmentLoginEmail extends HPLifecycleFragment implements View.OnClickListener, IKeyDownHandler, LoginEmailContract.View, TextWatcher
{
    private IAuthorize _authorize;
    private EditText mEdEmail;
    private LoginEmailContract.Presenter mPresenter;
    private View mViewAction;

    public FragmentLoginEmail()
    {
    }

    protected int getLayoutId()
    {
        return R.layout.fragment_login_email;
    }

    protected void initControls(View view)
    {
        SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));
        // The new presenter is not kept here; `mPresenter` is assigned only in `setPresenter`, and
        // the action click dereferences it.
        new LoginEmailPresenter(this);
        mEdEmail = (EditText) view.findViewById(R.id.edEmail);
        mViewAction = view.findViewById(R.id.tvAction);
        mViewAction.setOnClickListener(this);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
        mEdEmail.addTextChangedListener(this);
    }

    public static FragmentLoginEmail newInstance()
    {
        Bundle args = new Bundle();
        FragmentLoginEmail fragment = new FragmentLoginEmail();
        fragment.setArguments(args);
        return fragment;
    }

    protected void init()
    {
        // Disables the action until `afterTextChanged` sees at least one character.
        mViewAction.setClickable(false);
    }

    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.tvAction)
        {
            // This only shows a toast when the network is unavailable; the check below is sent
            // either way.
            NetErrorViewUtils.toastOnNetNotAvaliable(getContext());
            Bundle bundle = new Bundle();
            // The typed email travels under the key "Extra" in the bundle handed to the presenter.
            bundle.putString("Extra", mEdEmail.getText().toString());
            mPresenter.checkRegister(mEdEmail.getText().toString(), bundle);
        }
        else if (id == R.id.viewBack)
        {
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Preview));
        }
    }

    /**
     * Results are forwarded only when `_authorize` is set; otherwise they are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (_authorize != null)
        {
            _authorize.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back returns to the Preview panel and returns true so the key is consumed; other keys return
     * false and fall through.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Preview));
            return true;
        }
        return false;
    }

    public void setPresenter(LoginEmailContract.Presenter presenter)
    {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * The message is the `we_will_send_email` string, a newline, then the current field text.
     * Positive dismisses the dialog and opens the EmailVerify panel with the presenter-supplied
     * bundle. Negative only dismisses, leaving the user on this panel.
     */
    public void needRegister(Bundle bundle)
    {
        Bundle argument = new Bundle();
        argument.putString("Message", ContextHelper.getString(R.string.we_will_send_email) + "\n" + mEdEmail.getText().toString());
        argument.putString("Title", ContextHelper.getString(R.string.confirm_email));
        DialogContainer fragment = DialogContainer.newInstance(argument);
        fragment.setObserver(new DialogContainer.IObserver()
        {
            @Override
            public void onPositive()
            {
                fragment.dismiss();
                EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.EmailVerify, bundle));
            }

            @Override
            public void onNegative()
            {
                fragment.dismiss();
            }
        });
        // The dialog goes into the child fragment manager under the tag "dialog_container".
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_container");
    }

    /**
     * Selected state and clickability follow the same rule. Typing "a" gives length 1 and enables
     * the button; clearing the field gives 0 and disables it. Spaces count as text.
     */
    public void afterTextChanged(Editable editable)
    {
        mViewAction.setSelected(editable.length() > 0);
        mViewAction.setClickable(editable.length() > 0);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }
}
