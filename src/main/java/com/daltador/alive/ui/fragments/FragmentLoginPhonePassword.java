/*
 * Shows the password step for logging in with a phone number taken from the fragment arguments.
 * init reads the display text, country code and raw number. The action button turns clickable once
 * the password field has any text, and a tap sends the number, code and password to the presenter.
 * On success the main screen opens; on a deleted account the deletion confirmation opens. Back and
 * forgot-password requests pass the same argument bundle on, so the next panel receives the same
 * phone data.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.LoginPhonePasswordContract;
import com.daltador.alive.mvp.presenter.LoginPhonePasswordPresenter;
import com.daltador.alive.ui.activities.ActivityDeleteAccountSureOn;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.activities.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class FragmentLoginPhonePassword extends HPLifecycleFragment implements View.OnClickListener, LoginPhonePasswordContract.View, IKeyDownHandler, TextWatcher
{
	private LoginPhonePasswordContract.Presenter mPresenter;
	private TextView mTvPhone;
	private EditText mEdPassword;
	private View mViewAction;
	private ImageView mIvPassword;
	/**
	 * Raw number and country code from the arguments; with newInstance's empty bundle they stay
	 * null and 0.
	 */
	private String phone;
	private int code;

	public static FragmentLoginPhonePassword newInstance()
	{
		Bundle args = new Bundle();
		FragmentLoginPhonePassword fragment = new FragmentLoginPhonePassword();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_login_phone_password;
	}

	@Override
	protected void initControls(View view)
	{
		SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));
		new LoginPhonePasswordPresenter(this);
		mTvPhone = view.findViewById(R.id.tvPhone);
		mEdPassword = view.findViewById(R.id.editPassword);
		mViewAction = view.findViewById(R.id.tvAction);
		mIvPassword = view.findViewById(R.id.ivPassword);
		mIvPassword.setOnClickListener(this);
		mViewAction.setOnClickListener(this);
		view.findViewById(R.id.viewBack).setOnClickListener(this);
		view.findViewById(R.id.tvForgot).setOnClickListener(this);
		mEdPassword.addTextChangedListener(this);
	}

	@Override
	protected void init()
	{
		if (getArguments() != null)
		{
			// Extra is only displayed in mTvPhone; phone and code are the values login sends.
			mTvPhone.setText(getArguments().getString("Extra"));
			code = getArguments().getInt("Code");
			phone = getArguments().getString("Phone");
		}
		// Unclickable until afterTextChanged sees a non-empty password.
		mViewAction.setClickable(false);
	}

	private void setPasswordHide(ImageView ivPassword, boolean passwordHide)
	{
		int drawableId = passwordHide ? R.drawable.ic_setting_see_password : R.drawable.ic_setting_hide_password;
		ivPassword.setImageResource(drawableId);
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.tvAction)
		{
			// No length or format check is made here, so any non-empty password reaches the
			// presenter.
			mPresenter.login(phone, code, mEdPassword.getText().toString());
		}
		else if (id == R.id.viewBack)
		{
			// Passing getArguments() back gives the phone panel the same Extra, Code and Phone
			// values.
			EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Phone, getArguments()));
		}
		else if (id == R.id.tvForgot)
		{
			EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.PasswordForget, getArguments()));
		}
		else if (id == R.id.ivPassword)
		{
			// 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, the masked type the else
			// branch sets. The visible type set in the first branch lacks the class bit, so taps
			// alternate between the two branches.
			if (mEdPassword.getInputType() == 129)
			{
				setPasswordHide(mIvPassword, true);
				mEdPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				Editable text = mEdPassword.getText();
				// The caret is moved back to the end after the input type change.
				Selection.setSelection(text, text.length());
			}
			else
			{
				setPasswordHide(mIvPassword, false);
				mEdPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				Editable text = mEdPassword.getText();
				Selection.setSelection(text, text.length());
			}
		}
	}

	@Override
	public void bindLogin()
	{
		// Opens the main screen; unlike the ID panel, no last login value is stored.
		startActivityWithTransition(MainActivity::createIntent);
	}

	@Override
	public void onAccountDel() {
		startActivityWithTransition(ActivityDeleteAccountSureOn::createIntent);
	}

	@Override
	public void setPresenter(LoginPhonePasswordContract.Presenter presenter)
	{
		mPresenter = presenter;
		getLifecycle().addObserver(mPresenter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Phone, getArguments()));
			return true;
		}
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int num, int count)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// The button state follows the password length alone: "" disables it and "x" enables it.
		mViewAction.setSelected(s.length() > 0);
		mViewAction.setClickable(s.length() > 0);
	}
}
