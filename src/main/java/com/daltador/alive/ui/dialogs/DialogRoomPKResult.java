/*
 * Shows the PK result for one side: a featured user's avatar and nickname, plus up to three ranked
 * entries taken from that side's value list. init picks the side by status. Status 0 draws
 * from_user and from_value_list, and any other status draws to_user and to_value_list. Before
 * drawing, parseUser rewrites mysterious users in place on the LiveMikeInfo object, so the view
 * code only reads nicknames and avatars. bindData stores the payload, and once init has run it
 * redraws at once. init writes to the views that initControls looked up, so initControls must run
 * first, and onStart styles the window as a centered, transparent, wrap-content box.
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
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.PkUserInfo;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

public class DialogRoomPKResult extends BaseLifecycleDialog {

	/**
	 * Tag string exposed for callers; nothing in this class reads it.
	 */
	public static final String TAG = "room_pk_result_dialog";

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_room_pk_result;
	}

	private ImageView mIvAvatar;

	private ImageView mIvAvatar1;

	private ImageView mIvAvatar2;

	private ImageView mIvAvatar3;

	private TextView mTvNickname;

	private TextView mTvNickname1;

	private TextView mTvNickname2;

	private TextView mTvNickname3;

	/**
	 * Payload from the last bindData call, null until then. parseUser changes its user objects
	 * directly, so the caller's instance changes too.
	 */
	private LiveMikeInfo data;

	/**
	 * Set by the first init call and never cleared here. It turns bindData from store-only into
	 * store-and-redraw.
	 */
	private boolean isStart;

	@Override
	protected void initControls(View root) {
		// The featured user fills mIvAvatar and mTvNickname. Ranked slots 1, 2 and 3 show list
		// indices 0, 1 and 2.
		mIvAvatar = root.findViewById(R.id.ivAvatar);
		mIvAvatar1 = root.findViewById(R.id.imgAva1);
		mIvAvatar2 = root.findViewById(R.id.imgAva2);
		mIvAvatar3 = root.findViewById(R.id.imgAva3);

		mTvNickname = root.findViewById(R.id.tvNickname);
		mTvNickname1 = root.findViewById(R.id.tvNickname1);
		mTvNickname2 = root.findViewById(R.id.tvNickname2);
		mTvNickname3 = root.findViewById(R.id.tvNickname3);
	}

	@Override
	protected void init() {
		// Set before the null check, so a bindData call after an init that had no data still
		// triggers a draw.
		isStart = true;
		if(data == null) return;
		// parseUser runs before any nickname or avatar is read in both branches, so masked users
		// already carry the replacement values.
		if(data.getStatus()==0) {
			parseUser(data);
			mTvNickname.setText(data.getFrom_user().getNickname());
			// The featured avatar shows the placeholder both while loading and on error, while
			// ranked avatars set only a loading placeholder.
			Glide.with(this).load(data.getFrom_user().getAvatar())
					.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
					.error(R.drawable.ic_head_portrait_placeholder_figure)
					.into(mIvAvatar);

			// A null list touches no ranked slot, so those views keep what the layout or an
			// earlier draw left. The size tests pick how many slots to fill. For example, size 2
			// fills slots 1 and 2 from indices 0 and 1 and resets slot 3, and a size of 5 shows
			// only the first three entries.
			if(data.getFrom_value_list() != null) {
				if(data.getFrom_value_list().size()>=3) {
					mTvNickname3.setText(data.getFrom_value_list().get(2).getNickname());
					mTvNickname2.setText(data.getFrom_value_list().get(1).getNickname());
					mTvNickname1.setText(data.getFrom_value_list().get(0).getNickname());

					// Each nickname view is tagged with its user's uid, and unused slots get an
					// empty-string tag, so code reading a tag gets either a uid or "".
					mTvNickname3.setTag(data.getFrom_value_list().get(2).getUid());
					mTvNickname2.setTag(data.getFrom_value_list().get(1).getUid());
					mTvNickname1.setTag(data.getFrom_value_list().get(0).getUid());

					// Loads as a bitmap into a BitmapImageViewTarget, and Glide.with(this) ties
					// the request to this dialog's lifecycle.
					Glide.with(this).asBitmap()
							.load(data.getFrom_value_list().get(2).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar3));
					Glide.with(this).asBitmap()
							.load(data.getFrom_value_list().get(1).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar2));
					Glide.with(this).asBitmap()
							.load(data.getFrom_value_list().get(0).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar1));
				}else if(data.getFrom_value_list().size()>=2) {
					mTvNickname3.setText("");
					mTvNickname2.setText(data.getFrom_value_list().get(1).getNickname());
					mTvNickname1.setText(data.getFrom_value_list().get(0).getNickname());

					mTvNickname3.setTag("");
					mTvNickname2.setTag(data.getFrom_value_list().get(1).getUid());
					mTvNickname1.setTag(data.getFrom_value_list().get(0).getUid());

					// An unused slot shows the default rank image instead of an avatar, and its
					// text and tag are cleared above.
					mIvAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
					Glide.with(this).asBitmap()
							.load(data.getFrom_value_list().get(1).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar2));

					Glide.with(this).asBitmap()
							.load(data.getFrom_value_list().get(0).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar1));
				}else if(data.getFrom_value_list().size()>=1){
					mTvNickname3.setText("");
					mTvNickname2.setText("");
					mTvNickname1.setText(data.getFrom_value_list().get(0).getNickname());

					mTvNickname3.setTag("");
					mTvNickname2.setTag("");
					mTvNickname1.setTag(data.getFrom_value_list().get(0).getUid());

					mIvAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
					mIvAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);

					Glide.with(this).asBitmap()
							.load(data.getFrom_value_list().get(0).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar1));
				} else {
					// An empty list clears all three slots to empty text, empty tags and the
					// default rank image.
					mTvNickname3.setText("");
					mTvNickname2.setText("");
					mTvNickname1.setText("");

					mTvNickname3.setTag("");
					mTvNickname2.setTag("");
					mTvNickname1.setTag("");

					mIvAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
					mIvAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
					mIvAvatar1.setImageResource(R.drawable.ic_room_pk_rank_default);
				}
			}

		}else{
			// Same slot logic as the status-0 branch, applied to to_user and to_value_list.
			parseUser(data);
			mTvNickname.setText(data.getTo_user().getNickname());

			Glide.with(this).load(data.getTo_user().getAvatar())
					.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
					.error(R.drawable.ic_head_portrait_placeholder_figure)
					.into(mIvAvatar);

			// As on the other side, a null list leaves the ranked views unchanged.
			if(data.getTo_value_list() != null) {
				if(data.getTo_value_list().size()>=3) {
					mTvNickname3.setText(data.getTo_value_list().get(2).getNickname());
					mTvNickname2.setText(data.getTo_value_list().get(1).getNickname());
					mTvNickname1.setText(data.getTo_value_list().get(0).getNickname());

					mTvNickname3.setTag(data.getTo_value_list().get(2).getUid());
					mTvNickname2.setTag(data.getTo_value_list().get(1).getUid());
					mTvNickname1.setTag(data.getTo_value_list().get(0).getUid());

					Glide.with(this).asBitmap()
							.load(data.getTo_value_list().get(2).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar3));
					Glide.with(this).asBitmap()
							.load(data.getTo_value_list().get(1).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar2));
					Glide.with(this).asBitmap()
							.load(data.getTo_value_list().get(0).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar1));
				}else if(data.getTo_value_list().size()>=2) {
					mTvNickname3.setText("");
					mTvNickname2.setText(data.getTo_value_list().get(1).getNickname());
					mTvNickname1.setText(data.getTo_value_list().get(0).getNickname());

					mTvNickname3.setTag("");
					mTvNickname2.setTag(data.getTo_value_list().get(1).getUid());
					mTvNickname1.setTag(data.getTo_value_list().get(0).getUid());

					mIvAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
					Glide.with(this).asBitmap()
							.load(data.getTo_value_list().get(1).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar2));

					Glide.with(this).asBitmap()
							.load(data.getTo_value_list().get(0).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar1));
				} else if(data.getTo_value_list().size()>=1){
					mTvNickname3.setText("");
					mTvNickname2.setText("");
					mTvNickname1.setText(data.getTo_value_list().get(0).getNickname());

					mTvNickname3.setTag("");
					mTvNickname2.setTag("");
					mTvNickname1.setTag(data.getTo_value_list().get(0).getUid());

					mIvAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
					mIvAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);

					Glide.with(this).asBitmap()
							.load(data.getTo_value_list().get(0).getAvatar())
							.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
							.into(new BitmapImageViewTarget(mIvAvatar1));
				} else{
					mTvNickname3.setText("");
					mTvNickname2.setText("");
					mTvNickname1.setText("");

					mTvNickname3.setTag("");
					mTvNickname2.setTag("");
					mTvNickname1.setTag("");

					mIvAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
					mIvAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
					mIvAvatar1.setImageResource(R.drawable.ic_room_pk_rank_default);
				}
			}

		}
	}

	/**
	 * Masks mysterious participants directly on the passed object: from_user, to_user and each
	 * entry of both value lists. A mysterious user whose uid, as a string, equals the signed-in
	 * account's user ID gets the mysterious_myself nickname, and everyone else gets mysterious.
	 * All of them get the bundled avatar asset. Calling it again gives the same values, because
	 * the mysterious flag itself is never changed.
	 */
	private void parseUser(LiveMikeInfo data){
		if (data.getFrom_user().isIs_mysterious()){
			// The uid goes through String.valueOf for the comparison. For example, uid 42 matches
			// only the account user ID "42".
			if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(data.getFrom_user().getUid()))){
				data.getFrom_user().setNickname(ContextHelper.getString(R.string.mysterious_myself));
			}else{
				data.getFrom_user().setNickname(ContextHelper.getString(R.string.mysterious));
			}
			data.getFrom_user().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
		}

		if (data.getTo_user().isIs_mysterious()){
			if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(data.getTo_user().getUid()))){
				data.getTo_user().setNickname(ContextHelper.getString(R.string.mysterious_myself));
			}else{
				data.getTo_user().setNickname(ContextHelper.getString(R.string.mysterious));
			}
			data.getTo_user().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
		}

		// Value lists may be null and are skipped, but from_user and to_user are dereferenced
		// above without a check.
		if (data.getFrom_value_list() != null){
			for (PkUserInfo userInfo : data.getFrom_value_list()) {
				if (userInfo.isIs_mysterious()){
					if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(userInfo.getUid()))){
						userInfo.setNickname(ContextHelper.getString(R.string.mysterious_myself));
					}else{
						userInfo.setNickname(ContextHelper.getString(R.string.mysterious));
					}
					userInfo.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
				}
			}
		}

		if (data.getTo_value_list() != null){
			for (PkUserInfo userInfo : data.getTo_value_list()) {
				if (userInfo.isIs_mysterious()){
					if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(userInfo.getUid()))){
						userInfo.setNickname(ContextHelper.getString(R.string.mysterious_myself));
					}else{
						userInfo.setNickname(ContextHelper.getString(R.string.mysterious));
					}
					userInfo.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
				}
			}
		}
	}

	public DialogRoomPKResult() {
		// Required empty public constructor
	}

	/**
	 * Attaches an empty arguments Bundle, so the result data lives only in the field set by
	 * bindData and not in the arguments.
	 */
	public static DialogRoomPKResult newInstance() {
		DialogRoomPKResult dialog = new DialogRoomPKResult();

		Bundle arguments = new Bundle();
		dialog.setArguments(arguments);
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Skips styling when the fragment has no dialog or window. ColorDrawable(0) is fully
		// transparent, so only the layout's own background shows.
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
	 * Before init has run, this only stores data and init reads it later. After that, the views
	 * are redrawn right away. Calling init with null data draws nothing.
	 */
	public void bindData(LiveMikeInfo data) {
		this.data = data;
		// Before init, this only stores the payload.
		if(isStart) init();
	}

}
