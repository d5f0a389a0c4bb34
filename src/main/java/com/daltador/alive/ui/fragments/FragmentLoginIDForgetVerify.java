/*
 * Lets the user enter an email to recover a forgotten account ID and asks the presenter to check
 * it. The action button is clickable only while the field has text, and a tap passes the email to
 * checkRegister. When the presenter reports success through checkSuccess, the fragment requests
 * the EmailVerify panel with the email attached. Back actions return to the forgot-ID panel
 * through ChangePanelEvent.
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
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.LoginIdPasswordContract;
import com.daltador.alive.mvp.presenter.LoginIdPasswordPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import org.greenrobot.eventbus.EventBus;

public class FragmentLoginIDForgetVerify extends HPLifecycleFragment implements View.OnClickListener, IKeyDownHandler, LoginIdPasswordContract.View, TextWatcher
{
	private LoginIdPasswordContract.Presenter mPresenter;
	private IAuthorize _authorize;
	private EditText mEdEmail;
	private View mViewAction;
	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_login_id_forget_verify;
	}

	@Override
	protected void initControls(View view)
	{
		SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));
		new LoginIdPasswordPresenter(this);
		mEdEmail = view.findViewById(R.id.edEmail);
		mViewAction = view.findViewById(R.id.tvAction);
		mViewAction.setOnClickListener(this);
		view.findViewById(R.id.viewBack).setOnClickListener(this);
		mEdEmail.addTextChangedListener(this);
	}

	/**
	 * The arguments are an empty bundle, so getArguments() is non-null but holds no keys.
	 */
	public static FragmentLoginIDForgetVerify newInstance()
	{
		Bundle args = new Bundle();
		FragmentLoginIDForgetVerify fragment = new FragmentLoginIDForgetVerify();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void init()
	{
		// Starts unclickable; afterTextChanged enables it once the field has any text.
		mViewAction.setClickable(false);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.tvAction)
		{
			// The email is sent directly and also stored under "Extra" in the bundle given to
			// checkRegister. checkSuccess does not receive this bundle and builds its own.
			Bundle args = new Bundle();
			args.putString("Extra", mEdEmail.getText().toString());
			mPresenter.checkRegister(mEdEmail.getText().toString(), args);
		}
		else if (v.getId() == R.id.viewBack)
		{
			EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.IDLoginForget));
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
			EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.IDLoginForget));
			return true;
		}
		return false;
	}

	@Override
	public void setPresenter(LoginIdPasswordContract.Presenter presenter)
	{
		mPresenter = presenter;
		getLifecycle().addObserver(mPresenter);
	}

	@Override
	public void checkSuccess(String email)
	{
		// Builds the EmailVerify arguments: ScoreEmail carries the checked email, Type is 2, and
		// Extra is the boolean true, unlike the string Extra set in onClick.
		Bundle args = new Bundle();
		args.putString("ScoreEmail", email);
		args.putInt("Type", 2);
		args.putBoolean("Extra", true);

		EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.EmailVerify, args));
	}

	/**
	 * The progress, login and account-deletion callbacks do nothing in this panel.
	 */
	@Override
	public void showFullProgress(boolean show)
	{

	}

	@Override
	public void bindLogin()
	{

	}

	@Override
	public void onAccountDel()
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Only the length is checked, so a single character such as "a" enables the button; no
		// email format check is made here.
		mViewAction.setSelected(s.length() > 0);
		mViewAction.setClickable(s.length() > 0);
	}
}
