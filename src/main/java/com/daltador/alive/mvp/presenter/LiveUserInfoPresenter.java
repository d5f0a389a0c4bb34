/*
 * Backs a live-room user card: it keeps the target user's id (mUid), the room id (mLiveUid) and
 * the role flags, and turns each card action into a server request. Each request sends the
 * logged-in user's id plus the target and room ids, runs on the IO scheduler and reports back on
 * the main thread. Only a response that passes HttpStatusHelp.isSuccess reaches the view; failed
 * requests leave the view as it was. mUid and mLiveUid must be set before any action is called.
 * Most subscriptions and the invite countdown go into one CompositeDisposable, which is cleared on
 * ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module.VideoChatUserInfoModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.LiveFollowEvent;
import com.daltador.alive.entities.event.MicRemoteMuteEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.contract.LiveUserInfoContract;
import com.daltador.alive.ui.activities.ActivityUserReport;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter half of LiveUserInfoContract; the view calls these actions and the presenter
 * answers through the view's bind and deal callbacks.
 */
public class LiveUserInfoPresenter implements LiveUserInfoContract.Presenter {

	/**
	 * Supplies the logged-in user's id, which is sent as "uid" in every request and used by the
	 * isSelf and isRoomOwn checks.
	 */
	private IHPAccount mAccount;
	private LiveUserInfoContract.View mView;
	/**
	 * Collects subscriptions so that unsubscribe can cancel them in one step; clear keeps it
	 * usable for later adds.
	 */
	private CompositeDisposable mCompositeDisposable;
	/**
	 * Handle of the invite countdown. While it is non-null and not disposed a countdown is
	 * running, and dealInvite then cancels the invite instead of sending one.
	 */
	private Disposable mTimer;
	/**
	 * Target user id as a string; the integer room id is compared with it through String.valueOf.
	 */
	private String mUid;
	/**
	 * Room id as an integer; it is sent as "live_uid" and compared with user ids to decide whether
	 * a user is the room owner.
	 */
	private int mLiveUid;
	private int mRoleType = 0;
	private boolean isAdmin;
	private boolean isAudioRoom;
	private boolean mIsSelfMute;
	private boolean isUserInOtherRoom;

	public LiveUserInfoPresenter(LiveUserInfoContract.View view, IHPAccount account, boolean isAudioRoom) {
		mView = view;
		mAccount = account;
		this.isAudioRoom = isAudioRoom;
		mCompositeDisposable = new CompositeDisposable();

		// Registers with the view right away, so the view can call back into this presenter before
		// any other setup runs.
		mView.setPresenter(this);
	}

	@Override
	public void setUid(String uid) {
		mUid = uid;
	}

	@Override
	public String getUid() {
		return mUid;
	}

	@Override
	public void setLiveUid(int liveUid) {
		mLiveUid = liveUid;
	}

	@Override
	public int getLiveUid() {
		return mLiveUid;
	}

	/**
	 * Same effect as setLiveUid, but it also logs the new value at error level under the tag
	 * "roomId".
	 */
	public void setmLiveUid(int uid) {
		Log.e("roomId","=="+"2222=="+uid);
		this.mLiveUid = uid;
	}


	@Override
	public void setRoleType(int roleType) {
		mRoleType = roleType;
	}

	@Override
	public int getRoleType() {
		return mRoleType;
	}

	@Override
	public void reportUser() {
		// Integer.parseInt throws NumberFormatException when mUid is null or not numeric, so the
		// target id must be numeric before a report is opened.
		mView.getContext().startActivity(ActivityUserReport.createIntent(mView.getContext(), 1, Integer.parseInt(mUid)));
	}

	@Override
	public void blackUser(boolean isBlack) {
		// The same body serves both branches; only the endpoint changes.
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("black_uid", mUid)
				.build();
		// isBlack is the target's current state: true removes the block through blackDel and the
		// view gets false, and false adds it through blackAdd and the view gets true.
		if (isBlack) {
			RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackDel(body)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<EmptyModule>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(EmptyModule emptyModule) {
							if (HttpStatusHelp.isSuccess(emptyModule)) {
								mView.bindBlack(false);
							}
						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
		} else {
			RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(body)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<EmptyModule>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(EmptyModule emptyModule) {
							if (HttpStatusHelp.isSuccess(emptyModule)) {
								mView.bindBlack(true);
							}
						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
		}
	}

	@Override
	public void kickMic(int type) {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("to_uid", mUid)
				.put("live_uid", mLiveUid)
				.build();
		// type 1 picks the voice-room seat removal endpoint; any other value picks the video-chat
		// one.
		Observable<EmptyModule> observable = type == 1 ? RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceUserRemove(body)
				: RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserRemove(body);

		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(EmptyModule emptyModule) {
						if (HttpStatusHelp.isSuccess(emptyModule)) {
							mView.kickSuccess();
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public void kickoutRoom() {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("live_uid", mLiveUid)
				.put("to_uid", mUid)
				.build();
		RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).kickoutRoom(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(EmptyModule baseModule) {
						if (HttpStatusHelp.isSuccess(baseModule)) {
							// Shows the server's own message text, then tells the view that the
							// kick succeeded.
							ContextHelper.showToast(baseModule.getMsg(),Toast.LENGTH_LONG);
							mView.kickOutRoomSuccess();
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Loads the profile for the card. No status check is made here, so the view receives whatever
	 * module the server returns.
	 */
	@Override
	public void initUserInfo() {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("to_uid", mUid)
				.put("live_uid", mLiveUid)
				.build();
		RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userInfo(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<UserInfoModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(UserInfoModule userInfoModule) {
						mView.bindUserInfo(userInfoModule);
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Takes the same body as initUserInfo but calls the video-chat endpoint and binds a
	 * VideoChatUserInfoModule.
	 */
	@Override
	public void initVideoChatUserInfo() {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("to_uid", mUid)
				.put("live_uid", mLiveUid)
				.build();
		RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserInfo(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<VideoChatUserInfoModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(VideoChatUserInfoModule userInfoModule) {
						mView.bindVideoChatUserInfo(userInfoModule);
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public void setFollow() {
		RequestBodyBuilder builder = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("follow_uid", mUid);
		// live_uid is added only when the target is the room owner, that is when mUid equals the
		// room id as a string.
		if (mUid.equals(String.valueOf(mLiveUid))) {
			builder.put("live_uid", mLiveUid);
		}
		// noble_id is sent only when the helper holds a positive id; zero or a negative value
		// leaves the field out.
		if (HPChatContextHelper.getInstance().getNobleId() > 0) {
			builder.put("noble_id", HPChatContextHelper.getInstance().getNobleId());
		}
		RequestBody body = builder.build();

		RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BaseModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(BaseModule baseModule) {
						if (HttpStatusHelp.isSuccess(baseModule)) {
							mView.bindFollow();
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
		// bindFollow runs here as soon as the request is started, before any response arrives; a
		// success status makes onNext call it a second time.
		mView.bindFollow();
	}

	/**
	 * Follows or unfollows any user id given, not only mUid, and broadcasts the result so that
	 * other screens can update.
	 */
	@Override
	public void setFollow(String uid, boolean follow) {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("follow_uid", uid)
				.build();
		// follow true calls followAdd and false calls followDel; both are read as BaseModule.
		Observable<? extends BaseModule> observable = follow ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(body)
				: RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(body);
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BaseModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(BaseModule baseModule) {
						if (HttpStatusHelp.isSuccess(baseModule)) {
							// The event carries the uid and direction given here, so subscribers
							// learn which user changed and in which direction.
							EventBus.getDefault().post(new LiveFollowEvent(uid, follow));
							mView.followerSuccess(follow);
							// Fires the first-follow tracking event at most once, because the
							// PowerConfig flag is set before tracking and then blocks later calls.
							if (follow && !PowerConfig.getInstance().IsFollow()){
								PowerConfig.getInstance().putIsFollow(true);
								AdjustUtils.trackEvent(AdjustUtils.first_follow_host);
							}
							// Each successful follow, first or not, is also reported as a button
							// click with follow_entry set to 3.
							if (follow){
								JSONObject json = new JSONObject();
								try {
									json.put("follow_entry", 3);
								} catch (JSONException err) {
								}
								DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.followStreamerEventId,json.toString(),"");
							}
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Unlike blackUser, this takes the uid as an argument and sends a type, and the view gets that
	 * same type back on success.
	 */
	@Override
	public void blockUser(String uid, final int type) {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("type", type)
				.put("black_uid", uid)
				.build();
		RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(EmptyModule emptyModule) {
						if (HttpStatusHelp.isSuccess(emptyModule)) {
							mView.blockSuccess(type);
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public void unBlockUser(String uid) {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("black_uid", uid)
				.build();
		RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackDel(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(EmptyModule emptyModule) {
						if (HttpStatusHelp.isSuccess(emptyModule)) {
							mView.unBlockSuccess();
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public void setUserInOtherRoom(boolean flag) {
		isUserInOtherRoom = flag;
	}

	@Override
	public boolean isUserInOtherRoom() {
		return isUserInOtherRoom;
	}

	@Override
	public void ban(final boolean ban) {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("to_uid", mUid)
				.put("live_uid", mLiveUid)
				.build();
		// ban is the current state: true lifts the ban through banDel and false imposes it through
		// banAdd. For example ban(true) calls banDel and, on success, bindBan(false) with the lift
		// toast.
		Observable<EmptyModule> observable = ban ? RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).banDel(body)
				: RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).banAdd(body);
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(EmptyModule emptyModule) {
						if (HttpStatusHelp.isSuccess(emptyModule)) {
							mView.bindBan(!ban);
							if (ban){
								// Lifting uses a fixed string resource, while imposing a ban shows
								// the message text from the server.
								ContextHelper.showToast(R.string.lift_ban_success,Toast.LENGTH_LONG);
							}else {
								ContextHelper.showToast(emptyModule.getMsg(),Toast.LENGTH_LONG);
							}
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public boolean isSelf() {
		// Compares the logged-in id with the target id; both are strings, so the check is exact
		// text equality.
		return mAccount.getProfile().getUserID().equals(String.valueOf(mUid));
	}

	@Override
	public boolean isRoomOwn() {
		// True when the logged-in user owns the room, that is when their id equals the room id as
		// text.
		return mAccount.getProfile().getUserID().equals(String.valueOf(mLiveUid));
	}

	@Override
	public boolean isOwn() {
		// True when the target is the room owner. It calls equals on mUid, so mUid must be set or
		// this throws NullPointerException.
		return mUid.equals(String.valueOf(mLiveUid));
	}

	@Override
	public boolean isAdmin() {
		return isAdmin;
	}

	@Override
	public void setAdmin(boolean admin) {
		isAdmin = admin;
	}

	@Override
	public void dealAdmin(final boolean isAdmin) {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("to_uid", mUid)
				.put("live_uid", mLiveUid)
				.build();
		// The argument is the target's current admin state: true removes the role through
		// managerDel, false grants it through managerAdd, and the view receives the flipped value.
		Observable<EmptyModule> observable = isAdmin ? RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).managerDel(body)
				: RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).managerAdd(body);
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(EmptyModule emptyModule) {
						if (HttpStatusHelp.isSuccess(emptyModule)) {
							mView.bindAdmin(!isAdmin);
							if (isAdmin){
								ContextHelper.showToast(R.string.remove_admin_success,Toast.LENGTH_LONG);
							}else {
								ContextHelper.showToast(R.string.grant_admin_success,Toast.LENGTH_LONG);
							}
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public void dealInvite(int type) {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("invite_uid", mUid)
				.put("live_uid", mLiveUid)
				.build();
		Observable<EmptyModule> observable;
		if (mTimer == null || mTimer.isDisposed()) {
			observable = type == 1 ? RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceInviteAdd(body)
					: RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatInviteAdd(body);
			observable.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<EmptyModule>() {
						@Override
						public void onSubscribe(Disposable d) {
							mCompositeDisposable.add(d);
						}

						@Override
						public void onNext(EmptyModule emptyModule) {
							if (HttpStatusHelp.isSuccess(emptyModule)) {
								// After a sent invite succeeds, a 10-second countdown starts, and
								// the view is updated every second.
								startInviteObserver(10);
							}
						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
		} else {
			observable = type == 1 ? RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceInviteDel(body)
					: RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatInviteDel(body);
			observable.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<EmptyModule>() {
						@Override
						public void onSubscribe(Disposable d) {
							mCompositeDisposable.add(d);
						}

						@Override
						public void onNext(EmptyModule emptyModule) {
							if (HttpStatusHelp.isSuccess(emptyModule)) {
								// Stops the countdown only if it is still running; if it already
								// ran out between the tap and the response, nothing more changes
								// in the view.
								if (mTimer != null && !mTimer.isDisposed()) {
									mView.dealInvite(0);
									mTimer.dispose();
									mTimer = null;
								}
							}
						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
		}
	}

	@Override
	public void dealMute(int type, final boolean isMute) {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("to_uid", mUid)
				.put("live_uid", mLiveUid)
				.build();
		Observable<EmptyModule> observable = isMute ? RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserUnMute(body)
				: RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserMute(body);

		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(EmptyModule emptyModule) {
						if (HttpStatusHelp.isSuccess(emptyModule)) {
							mView.dealMute(!isMute);
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public void setSelfMute(boolean isMute) {
	}

	@Override
	public void dealLocalMute() {
		HPMicStatusHelper.getInstance().setStatus(mUid, !HPMicStatusHelper.getInstance().getStatus(mUid));
		EventBus.getDefault().post(new MicRemoteMuteEvent(mUid));
	}

	@Override
	public void refuseMic(int type) {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("live_uid", mLiveUid)
				.put("apply_uid", mUid)
				.build();
		Observable<EmptyModule> observable = type == 1 ? RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceApplyReject(body)
				: RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyRefuse(body);
		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {


					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(EmptyModule module) {
						if (HttpStatusHelp.isSuccess(module)) {
							mView.bindDealApply();
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public void acceptMic(int type) {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("live_uid", mLiveUid)
				.put("apply_uid", mUid)
				.build();
		Observable<EmptyModule> observable = type == 1 ? RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceApplyAgree(body)
				: RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatApplyAgree(body);
		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {


					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(EmptyModule module) {
						if (HttpStatusHelp.isSuccess(module)) {
							mView.bindDealApply();
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public void startInviteObserver(final int durationTime) {
		// The guard keeps a second countdown from starting while one is running, so repeated calls
		// do nothing.
		if (mTimer == null || mTimer.isDisposed()) {
			// interval emits 0, 1, 2, and so on, one value per second, with the first after one
			// second. With durationTime 10 the view sees 10 on subscribe, then 10, 9 and down to 1
			// on ticks 0 to 9, and 0 on tick 10, when the timer stops.
			mTimer = Flowable.interval(1, TimeUnit.SECONDS)
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSubscribe(subscription -> mView.dealInvite(durationTime))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(aLong -> {
						if (aLong >= durationTime) {
							mView.dealInvite(0);
							// mTimer is already assigned when this runs, because the first tick
							// comes a second after subscribe returns.
							mTimer.dispose();
							mTimer = null;
						} else {
							mView.dealInvite(durationTime - aLong);
						}
					}, LogWriter::e);
			// Adding the timer here means unsubscribe also stops a running countdown.
			mCompositeDisposable.add(mTimer);
		}
	}

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public void subscribe() {

	}

	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void unsubscribe() {
		// clear disposes every subscription added so far, including a running invite timer, but
		// does not touch requests that were never added.
		mCompositeDisposable.clear();
	}
}
