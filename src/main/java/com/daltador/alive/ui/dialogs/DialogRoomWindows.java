/*
 * Keeps a minimized room on screen as a small draggable image, added through a WindowManager as an
 * application overlay. show marks the room window as open and registers this instance as the
 * window helper in HPChatContextHelper. Each path that closes it clears those two values and
 * removes the view: a tap that reopens ActivityRoom, onWindowClick, clear and remove. remove also
 * stops local audio, leaves the TRTC room and reports the exit to the server with uid, party id
 * and room id. The touch listener on the root both drags the overlay and detects taps.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IWindowHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.tencent.trtc.TRTCCloud;

import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DialogRoomWindows implements IWindowHelper, View.OnClickListener {

	private View mViewRoot;
	private String mUid;
	private int mPartyId;
	private long mRoomId;
	private String mImage;
	private Context mContext;
	private ImageView mIvImage;
	private View mViewClose;
	private WindowManager.LayoutParams mWindowLayoutParams;
	private WindowManager mWindowManger;
	/**
	 * Raw position at ACTION_DOWN, compared with the ACTION_UP position to tell a tap from a drag.
	 */
	private float mDownX;
	private float mDownY;
	private float mScreenX;
	private float mScreenY;
	/**
	 * Raw position of the previous touch event, so each move applies only the change since then.
	 */
	private float mLastX;
	private float mLastY;

	/**
	 * A null context falls back to the application context, so the overlay can be built outside an
	 * activity.
	 */
	public DialogRoomWindows(Context context, String uid, int partyId, long roomId, String image) {
		if (context == null) {
			context = ContextHelper.getApplicationContext();
		}
		mContext = context;
		mUid = uid;
		mPartyId = partyId;
		mRoomId = roomId;
		mImage = image;
		// Inflated with no parent; the size comes from the WindowManager params set in show.
		mViewRoot = LayoutInflater.from(context).inflate(R.layout.dialog_room_windows, null);
		mIvImage = mViewRoot.findViewById(R.id.ivImage);
		mViewClose = mViewRoot.findViewById(R.id.viewClose);

		// The same placeholder shows while loading and on load failure.
		Glide.with(mIvImage).load(mImage).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(mIvImage);
		mViewClose.setOnClickListener(this);
		// Raw screen coordinates are used so the drag math does not depend on the view's own
		// position, which changes as it moves.
		mViewRoot.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mScreenX = event.getRawX();
				mScreenY = event.getRawY();

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						mDownX = mScreenX;
						mDownY = mScreenY;
						break;
					case MotionEvent.ACTION_MOVE:
						if (mWindowManger != null && mWindowLayoutParams != null && mViewRoot != null) {
							// Gravity is END|BOTTOM, so x and y count inward from the right and
							// bottom edges, and the delta is subtracted. For example, x=48 with
							// lastX 300 and screenX 310 gives x=38, moving the window 10 px right.
							mWindowLayoutParams.x = Math.round(mWindowLayoutParams.x - mScreenX + mLastX);
							mWindowLayoutParams.y = Math.round(mWindowLayoutParams.y - mScreenY + mLastY);
							mWindowManger.updateViewLayout(mViewRoot, mWindowLayoutParams);
						}
						break;
					case MotionEvent.ACTION_UP:
						if (mWindowManger != null && mWindowLayoutParams != null && mViewRoot != null) {
							mWindowLayoutParams.x = Math.round(mWindowLayoutParams.x - mScreenX + mLastX);
							mWindowLayoutParams.y = Math.round(mWindowLayoutParams.y - mScreenY + mLastY);
							mWindowManger.updateViewLayout(mViewRoot, mWindowLayoutParams);
						}
						// a short tap opens the room
						if (Math.sqrt((mDownX - mScreenX) * (mDownX - mScreenX) + (mDownY - mScreenY) * (mDownY - mScreenY)) < 10) {
							HPChatContextHelper.getInstance().setRoomWindow(false);
							HPChatContextHelper.getInstance().setWindowHelper(null);
							ContextHelper.getApplicationContext().startActivity(ActivityRoom.createIntent(ContextHelper.getApplicationContext(), mPartyId, mRoomId, true));
							if (mWindowManger != null && mViewRoot != null) {
								mWindowManger.removeView(mViewRoot);
							}

						}
						break;
				}
				// Updated after every action, including DOWN, so the first MOVE measures from the
				// touch-down point.
				mLastX = mScreenX;
				mLastY = mScreenY;
				// Consuming every event keeps MOVE and UP coming to this listener.
				return true;
			}
		});
	}

	public void show(WindowManager windowManager) {
		// The helper state is set even when windowManager is null and nothing is added.
		HPChatContextHelper.getInstance().setRoomWindow(true);
		HPChatContextHelper.getInstance().setWindowHelper(this);
		mWindowManger = windowManager;
		if(windowManager != null) {
			mWindowLayoutParams = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT,
					0, 0,
					PixelFormat.TRANSPARENT);
			mWindowLayoutParams.gravity = Gravity.END | Gravity.BOTTOM;
			mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			// Starts 16dp from the right edge and 80dp from the bottom edge.
			mWindowLayoutParams.x = (int) My.Device.dpToPx(16);
			mWindowLayoutParams.y = (int) My.Device.dpToPx(80);
			// NOT_TOUCH_MODAL passes touches outside the overlay to the windows beneath it.
			// NOT_FOCUSABLE keeps key input away from it.
			mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

			windowManager.addView(mViewRoot, mWindowLayoutParams);
		}
	}

	@Override
	public void remove() {
		// Leaves the audio room and destroys the shared TRTC instance before telling the server.
		TRTCCloud mTRTCCloud = TRTCCloud.sharedInstance(ContextHelper.getApplicationContext());
		if (mTRTCCloud != null) {
			mTRTCCloud.stopLocalAudio();
			mTRTCCloud.exitRoom();
			TRTCCloud.destroySharedInstance();
			HPMicStatusHelper.getInstance().setOnMic(false);
		}
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mUid)
				.put("party_id", mPartyId)
				.put("roomid", mRoomId)
				.build();
		// The call runs on the io scheduler and its result is ignored; errors are only logged, and
		// the overlay is removed without waiting.
		RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyUserExit(body)
				.subscribeOn(Schedulers.io())
				.subscribe(module -> {
				}, LogWriter::e);
		if (mWindowManger != null && mViewRoot != null) {
			mWindowManger.removeView(mViewRoot);
		}
		HPChatContextHelper.getInstance().setRoomWindow(false);
		HPChatContextHelper.getInstance().setWindowHelper(null);
	}

	@Override
	public String getUid() {
		return mUid;
	}

	@Override
	public boolean isWindow(long roomId) {
		// Matches on room id alone.
		return mRoomId == roomId;
	}

	@Override
	public void onWindowClick() {
		HPChatContextHelper.getInstance().setRoomWindow(false);
		HPChatContextHelper.getInstance().setWindowHelper(null);
		ContextHelper.getApplicationContext().startActivity(ActivityRoom.createIntent(ContextHelper.getApplicationContext(), mPartyId, mRoomId, true));
		if (mWindowManger != null && mViewRoot != null) {
			mWindowManger.removeView(mViewRoot);
		}
	}

	@Override
	public void clear() {
		HPChatContextHelper.getInstance().setRoomWindow(false);
		HPChatContextHelper.getInstance().setWindowHelper(null);
		if (mWindowManger != null && mViewRoot != null) {
			mWindowManger.removeView(mViewRoot);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ivImage) {
			HPChatContextHelper.getInstance().setRoomWindow(false);
			HPChatContextHelper.getInstance().setWindowHelper(null);
			ContextHelper.getApplicationContext().startActivity(ActivityRoom.createIntent(ContextHelper.getApplicationContext(), mPartyId, mRoomId, true));
			if (mWindowManger != null && mViewRoot != null) {
				mWindowManger.removeView(mViewRoot);
			}
		} else if (id == R.id.viewClose) {
			// The close button runs the full exit, leaving the audio room and notifying the
			// server, not just hiding the overlay.
			remove();
		}
	}
}
