/*
 * Shows a draw result with two users side by side: from_user in the main slot and to_user in the
 * customer slot. It draws only when status is 1. Mysterious users are masked on the views
 * themselves with a drawable and localized strings, so the LiveMikeInfo object is not changed.
 * bindData stores the payload and redraws once init has run. onStart centers a transparent
 * wrap-content window.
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
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

public class DialogRoomPKResultDraw extends BaseLifecycleDialog {

	public static final String TAG = "room_pk_result_draw_dialog";

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_room_pk_result_draw;
	}

	private ImageView mIvAvatarMain;

	private ImageView mIvAvatarCustomer;

	private TextView mTvNicknameCustomer;

	private TextView mTvNicknameMain;

	/**
	 * Last payload given to bindData; it is read, never modified.
	 */
	private LiveMikeInfo data;

	/**
	 * Set by the first init and never cleared, so every bindData after that redraws.
	 */
	private boolean isStart;

	@Override
	protected void initControls(View root) {
		mIvAvatarMain = root.findViewById(R.id.ivAvatarMain);
		mIvAvatarCustomer = root.findViewById(R.id.ivAvatarCustomer);
		mTvNicknameCustomer = root.findViewById(R.id.tvNicknameCustomer);
		mTvNicknameMain = root.findViewById(R.id.tvNicknameMain);
	}

	@Override
	protected void init() {
		// Set before the null check, so data bound after an empty init is still drawn.
		isStart = true;
		if(data == null) return;
		// Only status 1 draws; for example, status 0 leaves the views as the layout set them.
		if(data.getStatus()==1) {
			if (data.getFrom_user().isIs_mysterious()){
				// The uid is compared as a string with the signed-in user's ID. A match shows
				// mysterious_myself, anything else shows mysterious.
				if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(data.getFrom_user().getUid()))){
					mTvNicknameMain.setText(ContextHelper.getString(R.string.mysterious_myself));
				}else{
					mTvNicknameMain.setText(ContextHelper.getString(R.string.mysterious));
				}
				// A masked user gets a drawable resource directly, and no Glide request is
				// started.
				mIvAvatarMain.setImageResource(R.drawable.ic_mysterious_avatar);
			}else{
				mTvNicknameMain.setText(data.getFrom_user().getNickname());

				Glide.with(this).load(data.getFrom_user().getAvatar())
						.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
						.error(R.drawable.ic_head_portrait_placeholder_figure)
						.into(mIvAvatarMain);
			}

			// The customer slot follows the same masking rule for to_user.
			if (data.getTo_user().isIs_mysterious()){
				if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(data.getTo_user().getUid()))){
					mTvNicknameCustomer.setText(ContextHelper.getString(R.string.mysterious_myself));
				}else{
					mTvNicknameCustomer.setText(ContextHelper.getString(R.string.mysterious));
				}
				mIvAvatarCustomer.setImageResource(R.drawable.ic_mysterious_avatar);
			}else{
				mTvNicknameCustomer.setText(data.getTo_user().getNickname());

				Glide.with(this).load(data.getTo_user().getAvatar())
						.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
						.error(R.drawable.ic_head_portrait_placeholder_figure)
						.into(mIvAvatarCustomer);
			}
		}
	}

	public DialogRoomPKResultDraw() {
		// Required empty public constructor
	}

	public static DialogRoomPKResultDraw newInstance() {
		DialogRoomPKResultDraw dialog = new DialogRoomPKResultDraw();

		Bundle arguments = new Bundle();
		dialog.setArguments(arguments);
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on each start; styling is skipped when there is no dialog or window.
		if (getDialog() != null && getDialog().getWindow() != null){
			Window window = getDialog().getWindow();
			window.setGravity(Gravity.CENTER);
			window.setBackgroundDrawable(new ColorDrawable(0));
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.CENTER;
			window.setAttributes(params);
			window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	/**
	 * Stores data and, once init has run, redraws at once. Init with null data draws nothing.
	 */
	public void bindData(LiveMikeInfo data) {
		this.data = data;
		if(isStart) init();
	}

}
