/*
 * Shows a centered notice about the state of a cover image, chosen by an int "Type" argument, and
 * reports through IObserver when the user asks to upload. newInstance stores the type, and init
 * picks the title, body and button texts from it. onClick dismisses the dialog and, for every type
 * except 1, calls onUpdateCover.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class DialogCoverError extends BaseLifecycleDialog implements View.OnClickListener {
	public static final String TAG = "DialogCoverError";

	private TextView btnCancel;

	private TextView btnOk;

	private TextView tvTipInfo;

	private IObserver observer;
	private TextView tvTipContent;
	/**
	 * Meaning by value: 1 is under review, 0 is no cover yet, and any other value is not passed;
	 * onClick reads it as well.
	 */
	private int imgType;

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_cover_error;
	}

	@Override
	protected void initControls(View view) {
		btnCancel = view.findViewById(R.id.btnCancel);
		btnOk = view.findViewById(R.id.btnOk);
		tvTipInfo = view.findViewById(R.id.tvTipInfo);
		tvTipContent = view.findViewById(R.id.tvTipContent);

		btnCancel.setOnClickListener(this);
		btnOk.setOnClickListener(this);
	}

	@Override
	protected void init() {
		// Without arguments, imgType stays 0 but no text is set, so the layout's own labels
		// remain.
		if (getArguments() != null) {
			imgType = getArguments().getInt("Type");
			if (imgType == 1) {
				tvTipInfo.setText(ContextHelper.getString(R.string.preview_cover_under_review));
				tvTipContent.setText(ContextHelper.getString(R.string.preview_cover_under_review_content));
				// A cover under review needs no action, so only the confirm button is left.
				btnCancel.setVisibility(View.GONE);
			} else if (imgType == 0) {
				tvTipInfo.setText(ContextHelper.getString(R.string.preview_upload_cover));
				tvTipContent.setText(ContextHelper.getString(R.string.preview_cover_please_upload));
				btnOk.setText(ContextHelper.getString(R.string.preview_upload_cover));
			} else {
				tvTipInfo.setText(ContextHelper.getString(R.string.preview_cover_not_passed));
				tvTipContent.setText(ContextHelper.getString(R.string.preview_cover_not_passed_content));
				btnOk.setText(ContextHelper.getString(R.string.preview_cover_re_upload));
			}
		}
	}

	public static DialogCoverError newInstance(int imgType) {
		Bundle bundle = new Bundle();
		DialogCoverError coverError = new DialogCoverError();
		bundle.putInt("Type", imgType);
		coverError.setArguments(bundle);
		return coverError;
	}

	public void setObserver(IObserver observer) {
		this.observer = observer;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null) {
			Window window = getDialog().getWindow();
			if (window != null) {
				window.setGravity(Gravity.CENTER);
				// A transparent background lets the layout's own shape show, and MATCH_PARENT
				// width stretches the dialog across the screen.
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.gravity = Gravity.CENTER;
				window.setAttributes(lp);
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.ivClose || id == R.id.btnCancel) {
			dismiss();
		} else if (id == R.id.btnOk) {
			dismiss();
			// Type 1 only closes; type 0 and any other value, for example 2, ask the observer to
			// start an upload.
			if (imgType != 1) {
				if (observer != null)
					observer.onUpdateCover();
			}
		}
	}

	public interface IObserver {
		void onUpdateCover();
	}

}
