/*
 * Shows the account-ID and password login panel of the login flow. Text watchers on both fields
 * make the action button clickable only while neither field is empty. A tap then checks that the
 * ID is digits only and the password has six or more characters before handing both to the
 * presenter. The presenter answers through the contract callbacks: a successful login stores the
 * ID under last_login_id, which init reads back to prefill the field, and opens the main screen.
 * Back actions and the forgot link switch panels by posting ChangePanelEvent on the default
 * EventBus.
 */
package com.daltador.alive.ui.fragments;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.LoginIdPasswordContract;
import com.daltador.alive.mvp.presenter.LoginIdPasswordPresenter;
import com.daltador.alive.ui.activities.ActivityAppCompatBase;
import com.daltador.alive.ui.activities.ActivityDeleteAccountSureOn;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.personal_center.utils.FastClick;

import org.greenrobot.eventbus.EventBus;

public class FragmentLoginID extends HPLifecycleFragment implements LoginIdPasswordContract.View, View.OnClickListener, IKeyDownHandler, TextWatcher
{
	private LoginIdPasswordContract.Presenter mPresenter;
	private View mViewAction;

	private EditText mEdId;
	private EditText mEdPassword;
	private ImageView mIvPassword;
	private int type;

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_login_id;
	}

	@Override
	protected void initControls(View view)
	{
		SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));
		// The new presenter is not kept in a field here; mPresenter is assigned only through
		// setPresenter.
		new LoginIdPasswordPresenter(this);
		mEdId = view.findViewById(R.id.editId);
		mEdPassword = view.findViewById(R.id.editPassword);
		mViewAction = view.findViewById(R.id.tvAction);
		mViewAction.setOnClickListener(this);
		mIvPassword = view.findViewById(R.id.ivPassword);
		mIvPassword.setOnClickListener(this);
		view.findViewById(R.id.viewBack).setOnClickListener(this);
		view.findViewById(R.id.tvForgot).setOnClickListener(this);
		mEdId.addTextChangedListener(this);
		mEdPassword.addTextChangedListener(this);
	}

	@Override
	protected void init()
	{
		if (getArguments() != null)
		{
			type = getArguments().getInt("Type");
		}

		// The button starts unclickable. Prefilling the ID below fires afterTextChanged, but the
		// password is still empty, so the button stays off.
		mViewAction.setClickable(false);

		// Prefills the ID that bindLogin saved after the last successful login; nothing is set
		// when no ID was stored.
		String lastId = SaveGlobalHelper.getInstance().get("last_login_id", (String) null);
		if (lastId != null)
		{
			mEdId.setText(lastId);
		}
	}

	@Override
	public void setPresenter(LoginIdPasswordContract.Presenter presenter)
	{
		mPresenter = presenter;
		// Adding the presenter as a lifecycle observer lets it follow this fragment's lifecycle
		// events.
		getLifecycle().addObserver(mPresenter);
	}
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.tvAction)
		{
			// A tap for which FastClick.isFastClick() returns true is dropped before validation,
			// so no login request is sent for it.
			if (FastClick.isFastClick())
			{
				return;
			}
			if (checkValid())
			{
				// The login-request event is tracked only after checkValid passes, right before
				// the presenter call.
				AdjustUtils.trackEvent(AdjustUtils.id_login_request);
				mPresenter.login(mEdId.getText().toString(), mEdPassword.getText().toString());
			}
		}
		else if (id == R.id.ivPassword)
		{
			// 129 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), the masked type the
			// else branch sets. The visible type set here lacks the class bit, so the next tap
			// lands in the else branch. A field that starts with any other type is masked on the
			// first tap.
			if (mEdPassword.getInputType() == 129)
			{
				setPasswordHide(mIvPassword, true);
				mEdPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				Editable text = mEdPassword.getText();
				// The caret is put back at the end of the text after the input type changes.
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
		else if (id == R.id.viewBack)
		{
			EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Preview));
		}
		else if (id == R.id.tvForgot)
		{
			EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.IDLoginForget));
		}
	}

	private void setPasswordHide(ImageView ivPassword, boolean passwordHide)
	{
		int drawableId = passwordHide ? R.drawable.ic_setting_see_password : R.drawable.ic_setting_hide_password;
		ivPassword.setImageResource(drawableId);
	}

	@Override
	public boolean onBackPressed()
	{
		// Posts the Preview request and returns false, while onKeyDown posts the same request for
		// KEYCODE_BACK but returns true.
		EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Preview));
		return false;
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


	/**
	 * The ID is checked first, so at most one toast appears per tap. For example, ID "12a" fails
	 * the ID check; "123" with "12345" (5 chars) fails the length check; "123" with "123456"
	 * passes.
	 */
	private boolean checkValid()
	{
		if (!isValidId(mEdId.getText().toString())) {
			ContextHelper.showToast(R.string.account_id_invalid, Toast.LENGTH_LONG);
			return false;
		}
		if (mEdPassword.getText().toString().length() < 6)
		{
			ContextHelper.showToast(R.string.password_must_be_6_or_more_symbols, Toast.LENGTH_LONG);
			return false;
		}
		return true;
	}

	/**
	 * null and "" return false before the regex runs; otherwise only ASCII digits are accepted, so
	 * "0042" passes while " 42" and "4-2" fail.
	 */
	private boolean isValidId(String id)
	{
		if (id == null || id.isEmpty()) {
			return false;
		}
		return id.matches("^[0-9]+$");
	}

	private boolean checkEmpty()
	{
		if (TextUtils.isEmpty(mEdId.getText()) || TextUtils.isEmpty(mEdPassword.getText()))
		{
			return true;
		}
		return false;
	}

	@Override
	public void checkSuccess(String email)
	{

	}

	@Override
	public void bindLogin()
	{
		SaveGlobalHelper.getInstance().put("last_login_id", mEdId.getText().toString());
		startActivityWithTransition(activity -> MainActivity.createIntent(getContext()));
	}

	@Override
	public void onAccountDel()
	{
		startActivityWithTransition(ActivityDeleteAccountSureOn::createIntent);
	}

	@Override
	public void showFullProgress(boolean show)
	{
		// Progress is shown only when the host activity is an ActivityAppCompatBase; under any
		// other host the call has no effect.
		if (getActivity() != null && getActivity() instanceof ActivityAppCompatBase)
		{
			((ActivityAppCompatBase) getActivity()).progress(show);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int num, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public void afterTextChanged(Editable s)
	{
		mViewAction.setSelected(!checkEmpty());
		mViewAction.setClickable(!checkEmpty());
	}
}
