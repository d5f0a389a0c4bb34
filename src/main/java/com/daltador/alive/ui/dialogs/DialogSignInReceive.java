/*
 * Dialog confirming a received sign-in award. It reads the streak length and a
 * TaskListModule.ListBean from its arguments, then shows the streak text, the bean amount, the
 * experience and an image loaded with Glide. Both values travel in the arguments Bundle set by
 * newInstance, so they are still available when the system recreates the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.help_classes.ContextHelper;

public class DialogSignInReceive extends BaseLifecycleDialog implements View.OnClickListener {
	public static final    String          TAG = "dialog_sign_in_receive";
	private TextView  mTvBeans;
	private TextView  mTvExpire;
	private ImageView mIvImage;
	private TextView  mTvDaily;

	/**
	 * Consecutive days, read in init from the "Count" argument. It stays 0 when no arguments are
	 * present.
	 */
	private int                  count;
	private TaskListModule.ListBean mInfo;

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_sign_in_award_received;
	}

	@Override
	protected void initControls(View view) {
		mTvBeans = view.findViewById(R.id.tvBeans);
		mTvExpire = view.findViewById(R.id.tvExpire);
		mIvImage = view.findViewById(R.id.ivBeanLabel);
		mTvDaily = view.findViewById(R.id.tvDaily);

		view.findViewById(R.id.viewClose).setOnClickListener(this);
	}

	@Override
	protected void init() {
		if (getArguments() != null) {
			count = getArguments().getInt("Count");
			mInfo = getArguments().getParcelable("Extra");
		}
		// Without the award info nothing is set and the layout's default texts remain, even if a
		// count was passed.
		if (mInfo != null) {
			// The format string receives count, so a count of 5 fills its placeholder with 5.
			mTvDaily.setText(String.format(ContextHelper.getString(R.string.check_in_a_row), count));
			mTvBeans.setText(String.valueOf(mInfo.getDou()));
			mTvExpire.setText(String.format(ContextHelper.getString(R.string.xp_format), mInfo.getExp()));
			// The Glide request is tied to this fragment, so the load follows the dialog's
			// lifecycle.
			Glide.with(this).load(mInfo.getImage()).into(mIvImage);
		}
	}

	public static DialogSignInReceive newInstance(int days, TaskListModule.ListBean info) {
		Bundle               b      = new Bundle();
		DialogSignInReceive d = new DialogSignInReceive();
		b.putParcelable("Extra", info);
		b.putInt("Count", days);
		d.setArguments(b);
		return d;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.viewClose) {
			dismiss();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null) {
			Window window = getDialog().getWindow();
			if (window != null) {
				window.setGravity(Gravity.CENTER);
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				WindowManager.LayoutParams params = window.getAttributes();
				window.setAttributes(params);
				// Full width, with height sized to the content.
				window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			}
		}
	}
}
