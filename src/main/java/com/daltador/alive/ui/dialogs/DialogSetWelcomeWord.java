/*
 * Dialog that lets the user type a welcome message, prefilled from the string given to
 * newInstance, and passes the trimmed text to a SetWelcomeWordContract presenter when the action
 * view is tapped. The presenter answers through bindSet or bindSuccess, and both forward to the
 * optional IObserver. setPresenter must be called before any tap, because onClick uses mPresenter
 * without a null check.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.SetWelcomeWordContract;

public class DialogSetWelcomeWord extends BaseLifecycleDialog implements SetWelcomeWordContract.View,
		View.OnClickListener {
	public static final    String                       TAG = "dialog_set_welcome_word";
	private                SetWelcomeWordContract.Presenter mPresenter;
	private                EditText                     mEdInput;
	/**
	 * Optional listener. bindSet and bindSuccess both check it for null, so a dialog without one
	 * still works.
	 */
	private                IObserver                    mObserver;

	public interface IObserver {

		void onSetSuccess(String word);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_set_welcome_word;
	}

	@Override
	protected void initControls(View v) {
		mEdInput = v.findViewById(R.id.edInput);
		v.findViewById(R.id.viewAction).setOnClickListener(this);
	}

	@Override
	protected void init() {
		if (getArguments() != null) {
			String temp = getArguments().getString("Extra");
			// A null or empty message leaves the field blank; otherwise the cursor moves to the
			// end of the prefilled text. mEdInput is assigned in initControls, so that must have
			// run before this.
			if (!TextUtils.isEmpty(temp)) {
				mEdInput.setText(temp);
				mEdInput.setSelection(mEdInput.getText().toString().length());
			}
		}
	}

	public static DialogSetWelcomeWord newInstance(String message) {
		Bundle            b      = new Bundle();
		DialogSetWelcomeWord dialog = new DialogSetWelcomeWord();
		b.putString("Extra", message);
		dialog.setArguments(b);
		return dialog;
	}

	@Override
	public void onClick(View v) {
		// Leading and trailing spaces are removed before sending, so "  hi " reaches the presenter
		// as "hi".
		mPresenter.setWelcome(mEdInput.getText().toString().trim());
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null && getDialog().getWindow() != null) {
			Window window = getDialog().getWindow();

			window.setGravity(Gravity.CENTER);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams params = window.getAttributes();
			window.setAttributes(params);
			// Width is 85% of the display, truncated to int: a 1080 px wide display gives 918 px.
			// Height follows the content.
			window.setLayout((int) (My.Device.getDisplayWidthPx() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	protected boolean needAccount() {
		return true;
	}

	@Override
	public void setPresenter(SetWelcomeWordContract.Presenter presenter) {
		mPresenter = presenter;
		// Adding the presenter as a lifecycle observer makes it receive this dialog's lifecycle
		// events.
		getLifecycle().addObserver(mPresenter);
	}

	@Override
	public void bindSet(String message) {
		ContextHelper.showToast(R.string.setting_success, Toast.LENGTH_SHORT);
		// The dialog is dismissed before the observer is notified. The state-loss variant avoids
		// an exception if instance state has already been saved.
		dismissAllowingStateLoss();
		if (mObserver != null) {
			mObserver.onSetSuccess(message);
		}
	}

	@Override
	public void bindSuccess() {
		if (mObserver != null) {
			// Unlike bindSet, this shows no toast, does not dismiss and passes an empty string
			// instead of a message.
			mObserver.onSetSuccess("");
		}
	}

	public void setObserver(IObserver mObserver) {
		this.mObserver = mObserver;
	}
}
