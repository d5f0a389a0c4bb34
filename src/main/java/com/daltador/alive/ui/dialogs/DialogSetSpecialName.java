/*
 * Edits the user's first name. init fills the field from the account profile and puts the cursor
 * at the end. The action view sends the trimmed text to the presenter, which reports back through
 * bindSet and bindSuccess. The presenter arrives through setPresenter and then follows this
 * dialog's lifecycle.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.SetSpecialNameContract;

public class DialogSetSpecialName extends BaseLifecycleDialog implements SetSpecialNameContract.View, View.OnClickListener {

	public static final String TAG = "dialog_set_special_name";

	private EditText mEdInput;
	private IObserver mObserver;
	private SetSpecialNameContract.Presenter mPresenter;

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_set_special_name;
	}

	@Override
	protected void initControls(View view) {
		mEdInput = view.findViewById(R.id.edInput);
		view.findViewById(R.id.viewAction).setOnClickListener(this);
	}

	@Override
	protected void init() {
		mEdInput.setText(getAccount().getProfile().getFirstName());
		// Places the cursor after the last character, so typing continues the current name.
		mEdInput.setSelection(mEdInput.getText().toString().length());
	}

	public static DialogSetSpecialName newInstance() {
		Bundle bundle = new Bundle();

		DialogSetSpecialName fragment = new DialogSetSpecialName();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onClick(View v) {
		// The trimmed text must not be empty; a blank or spaces-only entry shows a toast and sends
		// nothing. An entry of "  Ann " sends "Ann".
		if (!TextUtils.isEmpty(mEdInput.getText().toString().trim())) {
			// setPresenter must have run before the first click, since mPresenter is used without
			// a check.
			mPresenter.setSpecialName(mEdInput.getText().toString().trim());
		} else {
			ContextHelper.showToast(R.string.nickname_invail, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() == null || getDialog().getWindow() == null) {
			return;
		}

		Window window = getDialog().getWindow();
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		window.setAttributes(layoutParams);
		window.setLayout((int) (My.Device.getDisplayWidthPx() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void setPresenter(SetSpecialNameContract.Presenter presenter) {
		mPresenter = presenter;
		// As a lifecycle observer, the presenter receives this dialog's lifecycle events.
		getLifecycle().addObserver(mPresenter);
	}

	@Override
	public void bindSet(String name) {
		// dismissAllowingStateLoss lets the presenter's callback close the dialog even after its
		// state has been saved.
		dismissAllowingStateLoss();
	}

	@Override
	public void bindSuccess() {
		if (mObserver != null) {
			// The observer gets an empty string, not the new name.
			mObserver.onSetSuccess("");
		}
	}

	public void setObserver(IObserver observer) {
		mObserver = observer;
	}

	public interface IObserver {
		void onSetSuccess(String name);
	}

}
