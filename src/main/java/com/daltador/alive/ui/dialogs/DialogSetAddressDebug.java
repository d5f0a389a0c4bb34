/*
 * Debug dialog with a single input field. Tapping the action view stores the typed text as the
 * RTMP address through HPDebugHelper and closes the dialog. It is centered at 85% of the display
 * width on a transparent background.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.HPDebugHelper;
import com.daltador.alive.help_classes.My;

public class DialogSetAddressDebug extends BaseLifecycleDialog implements View.OnClickListener {

	public static final String TAG = "dialog_set_address_debug";

	private EditText mEdInput;
	private IObserver mObserver;

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_set_address_debug;
	}

	@Override
	protected void initControls(View view) {
		mEdInput = view.findViewById(R.id.edInput);
		view.findViewById(R.id.viewAction).setOnClickListener(this);
	}

	@Override
	protected void init() {
		//      no op
	}

	@Override
	protected boolean needAccount() {
		return true;
	}

	public static DialogSetAddressDebug newInstance() {
		Bundle bundle = new Bundle();

		DialogSetAddressDebug fragment = new DialogSetAddressDebug();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onClick(View v) {
		// The text is stored exactly as typed, with no trimming or check, so an empty field stores
		// an empty address.
		HPDebugHelper.getInstance().setRtmp(mEdInput.getText().toString());
		dismiss();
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
		// On a 1080 px display the width is 918 px, and the height wraps the content.
		window.setLayout((int) (My.Device.getDisplayWidthPx() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void setObserver(IObserver observer) {
		mObserver = observer;
	}

	public interface IObserver {
		void onSetSuccess(String name);
	}

}
