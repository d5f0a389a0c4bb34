/*
 * Shows the wait screen for a PK invite: the invited user in the customer slot, the signed-in user
 * in the main slot, and a countdown. Callers set the presenter, user info, module and limit before
 * init. init starts the presenter's timer with mLimit and fills both slots. The contract's
 * bindTimer callback updates the countdown text, and bindTimeOut dismisses the dialog. onStart
 * makes the dialog non-cancelable and full width.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomPkWaitContract;

public class DialogRoomPKWait extends BaseLifecycleDialog implements RoomPkWaitContract.View, View.OnClickListener {

	/**
	 * Must be set through setPresenter before init, because init calls startTimer on it without a
	 * null check.
	 */
	private RoomPkWaitContract.Presenter mPresenter;

	public static final String TAG = "room_pk_wait_dialog";

	private ImageView mIvAvatarMain;

	private ImageView mIvAvatarCustomer;

	private TextView mTvNicknameMain;

	private TextView mTvNicknameCustomer;

	private TextView mTvCountDown;

	/**
	 * Invited user for the customer slot; when it is null, those views stay as laid out.
	 */
	private RoomJoinUserInfo mUserInfo;

	/**
	 * Supplies the self user's settings. When it is null, the main slot falls back to the account
	 * profile.
	 */
	private RoomModule mModule;

	/**
	 * Passed to startTimer, and it stays 0 if setInviteLimit is never called.
	 */
	private int mLimit;

	public DialogRoomPKWait() {
		// Required empty public constructor
	}

	/**
	 * Returns true, because init reads getAccount().getProfile() for the main slot.
	 */
	@Override
	protected boolean needAccount() {
		return true;
	}

	public static DialogRoomPKWait newInstance() {
		DialogRoomPKWait dialog = new DialogRoomPKWait();

		Bundle arguments = new Bundle();
		dialog.setArguments(arguments);
		return dialog;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_room_pk_ready;
	}

	@Override
	protected void initControls(View root) {
		mTvNicknameCustomer = root.findViewById(R.id.tvNicknameCustomer);
		mTvNicknameMain = root.findViewById(R.id.tvNicknameMain);
		mTvCountDown = root.findViewById(R.id.tvCountdown);
		mIvAvatarCustomer = root.findViewById(R.id.ivAvatarCustomer);
		mIvAvatarMain = root.findViewById(R.id.ivAvatarMain);
	}

	@Override
	protected void init() {
		// The timer starts before any view is filled.
		mPresenter.startTimer(mLimit);
		if(mUserInfo != null) {
			// A null setting counts as not mysterious. A masked opponent always gets the generic
			// mysterious nickname, never mysterious_myself.
			if (mUserInfo.getUser().getSetting() != null && mUserInfo.getUser().getSetting().isIs_mysterious()) {
				mIvAvatarCustomer.setImageResource(R.drawable.ic_mysterious_avatar);
				mTvNicknameCustomer.setText(ContextHelper.getString(R.string.mysterious));
			} else {
				Glide.with(this).load(mUserInfo.getAvatar())
						.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
						.error(R.drawable.ic_head_portrait_placeholder_figure)
						.into(mIvAvatarCustomer);
				mTvNicknameCustomer.setText(mUserInfo.getNickname());
			}
		}
		// The main slot is masked only when a module is set and its self setting is mysterious.
		// Otherwise it shows the account's avatar and first name.
		if(mModule!=null && mModule.getSelf().getSetting()!=null && mModule.getSelf().getSetting().isIs_mysterious()){
			mTvNicknameMain.setText(ContextHelper.getString(R.string.mysterious_myself));
			mIvAvatarMain.setImageResource(R.drawable.ic_mysterious_avatar);
		}else{
			Glide.with(this).load(getAccount().getProfile().getAvatar())
					.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
					.error(R.drawable.ic_head_portrait_placeholder_figure)
					.into(mIvAvatarMain);
			mTvNicknameMain.setText(getAccount().getProfile().getFirstName());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void bindTimer(String value) {
		mTvCountDown.setText(value);
	}

	@Override
	public void bindTimeOut() {
		// dismissAllowingStateLoss lets the timeout close the dialog even after its state has been
		// saved.
		dismissAllowingStateLoss();
	}

	@Override
	public void setPresenter(RoomPkWaitContract.Presenter presenter) {
		mPresenter = presenter;
		// Registering the presenter as a lifecycle observer lets it follow this dialog's lifecycle
		// events.
		getLifecycle().addObserver(mPresenter);
	}

	/**
	 * These setters only store values for init to read, and values set after init do not redraw.
	 */
	public void setData(RoomJoinUserInfo user){
       this.mUserInfo = user;
	}

	public void setModule(RoomModule module){
		this.mModule = module;
	}

	public void setInviteLimit(int timeOut){
		this.mLimit = timeOut;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null && getDialog().getWindow() != null){
			Window window = getDialog().getWindow();
			if (getDialog() != null) {
				// Back presses and outside touches cannot close the dialog, so it closes through
				// calls such as bindTimeOut.
				getDialog().setCancelable(false);
			}
			window.setGravity(Gravity.CENTER);
			window.setBackgroundDrawable(new ColorDrawable(0));
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.CENTER;
			window.setAttributes(params);
			// Full screen width and content height, unlike the wrap-content result dialogs.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}
}
