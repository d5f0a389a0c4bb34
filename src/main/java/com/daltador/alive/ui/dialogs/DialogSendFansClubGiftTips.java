/*
 * Shows a centered dialog that invites the user to send a fans-club gift. It formats a guide text
 * from a gold count and a name, then puts the gift image, loaded by Glide, over the "icon" word in
 * that text. Tapping join asks FansClubViewModel to send the gift named by liveUid and giftId,
 * then dismisses. The close icon only dismisses. init reads back the values newInstance stored
 * under fixed keys.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.view.chat_helper_view.CenterAlignImageSpan;

public class DialogSendFansClubGiftTips extends BaseLifecycleDialog implements View.OnClickListener {

	public static final String TAG = "dialog_send_fans_club_gift_tips";

	private TextView tvInfo;
	private TextView tvJoin;
	private ImageView ivClose;
	private long gold;
	private String url;
	private int giftId;
	private String name;
	private int liveUid;
	private IObserver observer;
	private FansClubViewModel vm;

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_send_fans_club_gift_tips;
	}

	@Override
	protected void initControls(View view) {
		tvInfo = view.findViewById(R.id.tvInfo);
		tvJoin = view.findViewById(R.id.tvJoin);
		ivClose = view.findViewById(R.id.ivClose);

	}

	@Override
	protected void init() {
		if (getArguments() != null) {
			// Missing keys fall back to 0 or an empty string.
			gold = getArguments().getLong("Count", 0);
			url = getArguments().getString("url", "");
			name = getArguments().getString("Name", "");
			liveUid = getArguments().getInt("LiveUid", 0);
			giftId = getArguments().getInt("GiftId", 0);
		}
		tvJoin.setOnClickListener(this);
		ivClose.setOnClickListener(this);
		// gold is passed first and name second, so the resource's format specifiers must take them
		// in that order.
		String guideString = String.format(ContextHelper.getString(R.string.fans_club_send_gift_guide), gold, name);
		// start..end covers the four letters of "icon". In "Send icon now", start is 5 and end is
		// 9.
		final int start = guideString.indexOf("icon");
		final int end = start + 4;

		final SpannableStringBuilder ssb = new SpannableStringBuilder(guideString);
		// tvInfo receives the guide text only here, once the image has loaded.
		CustomTarget target = new CustomTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				// If the dialog has been detached by the time the image arrives, the result is
				// dropped.
				if (getContext() == null) {
					return;
				}
				// Scaled to a 50dp square whatever the source size.
				Bitmap bitmap = Bitmap.createScaledBitmap(resource, My.Device.dp2px(50), My.Device.dp2px(50), true);
				CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(getContext(), bitmap);
				// With EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not extend the image
				// span.
				ssb.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tvInfo.setText(ssb);
			}

			@Override
			public void onLoadCleared(@Nullable Drawable placeholder) {
			}
		};

		// Glide.with(this) ties the request to this fragment's lifecycle, so it stops when the
		// fragment is destroyed.
		Glide.with(this).asBitmap().load(url).into(target);
		vm = ViewModelHelper.getInstance().get(FansClubViewModel.class, this);
	}

	public static DialogSendFansClubGiftTips newInstance(long count, String url, String name, int liveUid, int giftId) {
		Bundle bundle = new Bundle();

		DialogSendFansClubGiftTips fragment = new DialogSendFansClubGiftTips();
		bundle.putLong("Count", count);
		bundle.putString("url", url);
		bundle.putString("Name", name);
		bundle.putInt("LiveUid", liveUid);
		bundle.putInt("GiftId", giftId);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() == null) {
			return;
		}

		Window window = getDialog().getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.gravity = Gravity.CENTER;
			window.setAttributes(layoutParams);
			// 85% of the display width; a 1080 px display gives 918 px.
			window.setLayout((int) (com.daltador.alive.help_classes.My.Device.getDisplayWidthPx() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	public void setObserver(IObserver observer) {
		this.observer = observer;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvJoin) {
			if (vm != null) {
				// Sending needs the view model; the dialog is dismissed either way, without
				// waiting for the send result.
				vm.sendGift(liveUid, giftId);
			}
			dismiss();
		} else if (v.getId() == R.id.ivClose) {
			dismiss();
		}
	}

	public interface IObserver {
		void onPositive();
	}

}
