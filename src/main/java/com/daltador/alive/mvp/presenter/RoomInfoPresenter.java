/*
 * Loads a party room's details for the current user and sends leave, follow and unfollow requests
 * for it, each identified by the account's user id and the party id. Results go to the view and,
 * for leave and follow changes, a RoomUiActionEvent is also posted on the EventBus. All requests
 * share one CompositeDisposable, which is cleared on ON_DESTROY so replies arriving later reach
 * neither the view nor the bus.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.event.RoomUiActionEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomInfoContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RoomInfoPresenter implements RoomInfoContract.Presenter {
	private CompositeDisposable mCompositeDisposable;
	private RoomInfoContract.View mView;
	private IHPAccount mAccount;
	private int mPartyId;
	/**
	 * Stays null until getInfo gets a successful reply.
	 */
	private RoomInfo mRoomInfo;

	public RoomInfoPresenter(RoomInfoContract.View View,
	                         IHPAccount account,
	                         int partyId) {
		mView = View;
		mPartyId = partyId;
		mAccount = account;
		mCompositeDisposable = new CompositeDisposable();

		mView.setPresenter(this);
	}


	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	@Override
	public void unsubscribe() {
		mCompositeDisposable.clear();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	@Override
	public void subscribe() {

	}

	@Override
	public void getInfo() {
		// The party id is sent here as "id", while the other requests send it as "party_id".
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("id", mPartyId)
				.build();
		RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
				.partyInfo(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<RoomInfoModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(RoomInfoModule module) {
						if (HttpStatusHelp.isSuccess(module)) {
							// Only successful replies replace the cached room info; errors are
							// ignored, so the view keeps what it had.
							mRoomInfo = module.getInfo();
							mView.bindInfo(module);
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
	public void out() {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("party_id", mPartyId)
				.build();
		RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
				.partyMemberDel(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(EmptyModule module) {
						// Leaving posts event code 15 marked as not a member before the view
						// reacts, so other listeners learn of it first.
						if (HttpStatusHelp.isSuccess(module)) {
							RoomUiActionEvent event = new RoomUiActionEvent(15);
							event.setMember(false);
							EventBus.getDefault().post(event);
							mView.bindOut();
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
	public void follow() {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("party_id", mPartyId)
				.build();
		RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
				.partyFollowAdd(body).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					// Any response that arrives posts follow event code 7 with true, whatever its
					// status; errors post nothing.
					@Override
					public void onNext(EmptyModule module) {
						EventBus.getDefault().post(new RoomUiActionEvent(7, true));
						mView.bindFollow();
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
	public void unFollow() {
		RequestBody body = new RequestBodyBuilder()
				.put("uid", mAccount.getProfile().getUserID())
				.put("party_id", mPartyId)
				.build();

		RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
				.partyFollowDel(body).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyModule>() {
					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(EmptyModule module) {
						// The same event code 7 with false reports an unfollow, again for any
						// response that arrives.
						EventBus.getDefault().post(new RoomUiActionEvent(7, false));
						mView.bindUnFollow();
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
	public IHPAccount getAccount() {
		return mAccount;
	}

	@Override
	public RoomInfo getRoomInfo() {
		return mRoomInfo;
	}

	@Override
	public void join() {

	}
}
