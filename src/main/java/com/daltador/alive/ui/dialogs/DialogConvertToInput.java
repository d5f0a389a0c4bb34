/*
 * Shows a dialog where the user types an ID, looks up the matching profile after a one-second
 * pause in typing, and hands the found uid back through IObserver when the confirm view is tapped.
 * Text edits and checkbox taps both go through getInfo, which clears uid and restarts a timer.
 * When the timer fires, it asks ConvertToInputViewModel for the profile, and the LiveData observer
 * registered in onCreate fills in uid and the nickname. uid therefore stays empty from the moment
 * the input changes until a profile arrives, and confirm is refused while it is empty.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvvm.ConvertToInputViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DialogConvertToInput extends DialogFragment implements View.OnClickListener {
	public static final String TAG = "dialog_convert_to_input";

	private TextView mTvMsg,mTvNickname;

	private TextView mTvSure;

	private EditText mInput;

	/**
	 * Uid of the last profile returned by the view model; an empty or null value means no lookup
	 * result exists for the current input, which blocks confirmation.
	 */
	private String uid;

	private IObserver observer;
	/**
	 * Pending debounce timer, kept so that a newer change can cancel it.
	 */
	private Disposable disposable;
	private View mViewInputContainer;
	private CheckBox mCbUidx;
	private ConvertToInputViewModel viewModel;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
	                         @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_convert_to_input, container, false);

		mTvMsg = view.findViewById(R.id.tvMsg);
		mTvSure = view.findViewById(R.id.viewSure);
		mTvNickname= view.findViewById(R.id.tvNickname);
		mInput = view.findViewById(R.id.edInput);
		mCbUidx = view.findViewById(R.id.cbUidx);
		mViewInputContainer = view.findViewById(R.id.viewInputContainer);
		// An optional "Message" argument replaces the layout's message text; a missing or empty
		// value leaves it unchanged.
		if (getArguments() != null) {
			String msg = getArguments().getString("Message");
			if (!TextUtils.isEmpty(msg)) {
				mTvMsg.setText(msg);
			}
		}

		mTvSure.setOnClickListener(this);
		mCbUidx.setOnClickListener(this);
		// Tapping anywhere in the input container makes the EditText focusable again and gives it
		// focus.
		mViewInputContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mInput.setFocusable(true);
				mInput.setFocusableInTouchMode(true);
				mInput.requestFocus();
			}
		});

		mInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The old nickname is cleared at once so it never shows beside text it no longer
				// matches.
				mTvNickname.setText("");
				getInfo();
			}
		});

		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = new ViewModelProvider(this).get(ConvertToInputViewModel.class);

		// Each profile update makes its uid the value that confirm will send and shows its
		// nickname.
		viewModel.getProfileData().observe(this, userInfoModule -> {
			 uid= String.valueOf(userInfoModule.getInfo().getUid());
			 mTvNickname.setText(userInfoModule.getInfo().getNickname());
		});
	}

	public static DialogConvertToInput newInstance(Bundle bundle) {
		DialogConvertToInput dialog = new DialogConvertToInput();
		dialog.setArguments(bundle);
		return dialog;
	}

	private void getInfo() {
		// Cleared up front so that confirm is rejected while a lookup is still pending.
		uid = "";
		// Cancelling the previous timer means only the last change within a second triggers a
		// request; for example, typing three characters 0.5 s apart gives one lookup, one second
		// after the third.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}

		// Debounce: query the profile one second after the last change
		disposable = Flowable.timer(1, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(aLong -> {
					uid="";
					// Runs on the main thread because of observeOn, so reading the EditText and
					// checkbox here is allowed; errors go to LogWriter.e.
					viewModel.getProfile(mCbUidx.isChecked(), mInput.getText().toString().trim());
				}, LogWriter::e);
	}


	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null) {
			Window window = getDialog().getWindow();
			if (window != null) {
				window.setGravity(Gravity.CENTER);
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.gravity = Gravity.CENTER;
				window.setAttributes(lp);
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		}
	}

	public void setObserver(IObserver observer) {
		this.observer = observer;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.viewSure) {
			// A null or empty uid means no profile has matched the current input.
			if(TextUtils.isEmpty(uid)){
				ContextHelper.showToast(R.string.plz_enter_correct_id, Toast.LENGTH_LONG);
				return;
			}
			// Dismisses before notifying; the observer receives the uid held in this field.
			dismiss();
			if (observer != null)
				observer.onPositive(uid);

		} else if (id == R.id.cbUidx) {
			// Toggling the checkbox changes the first argument of getProfile, so the same text is
			// queried again.
			getInfo();
		}
	}

	public interface IObserver {
		void onPositive(String data);
	}
}
