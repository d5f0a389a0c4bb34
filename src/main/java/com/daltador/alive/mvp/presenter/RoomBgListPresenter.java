/*
 * Loads the background list for one party and tag, and buys or applies a background for that
 * party. The account, party id and tag id are fixed at construction. Each call builds a request
 * body, runs on an IO thread and reports to the view on the main thread, adding its disposable to
 * the composite made in the constructor. buy and use call back only when HttpStatusHelp.isSuccess
 * accepts the response, and errors are not passed on to the view. A successful buy also updates
 * shared state outside the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomBgListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateRoomModuleEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomBgListContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RoomBgListPresenter implements RoomBgListContract.Presenter {

    private RoomBgListContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private int mPartyId;
    /**
     * Tag that narrows the list; sent as tag_id in getList only.
     */
    private int mTagId;
    private int mPageIndex;

    public RoomBgListPresenter(RoomBgListContract.View view, IHPAccount account, int partyId, int tagId) {
        mView = view;
        mAccount = account;
        mPartyId = partyId;
        mTagId = tagId;
        // Created here, so requests can be made before any lifecycle event; unsubscribe on
        // ON_DESTROY clears it.
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * No page index is sent, so each call asks for the full list for this party and tag. The load
     * type is only handed back to the view with the result.
     */
    @Override
    public void getList(final LoadType type) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mPartyId)
                .put("tag_id", mTagId)
                .build();
        // The list comes from PartyApi, while buy and use go through UserApi.
        RetrofitNetwork.retrofitAPI
                .create(API.PartyApi.class)
                .getBgList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomBgListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomBgListModule object) {
                        mView.bindList(object, type);
                    }

                    // A failed list load produces no view call, so the view keeps whatever it
                    // showed before.
                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * position is not sent to the server; it only tells the view which item to mark as bought.
     */
    @Override
    public void buy(int id, final int position) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mPartyId)
                .put("bg_id", id)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyBgBuy(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule object) {
                        // A response that fails this check ends here without any view call, so the
                        // item stays unbought on screen.
                        if(HttpStatusHelp.isSuccess(object)){
                            // Order matters: the returned user data is first posted on the default
                            // EventBus, then the cached gold balance is set from the same object,
                            // and only then is the view told.
                            EventBus.getDefault().post(new UpdateRoomModuleEvent(object.getSelf()));
                            HPChatContextHelper.getInstance().setGold(object.getSelf().getGold());
                            mView.bindBuy(position);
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
     * Sends the same body as buy to partyBgUse; position again only identifies the item for the
     * view.
     */
    @Override
    public void use(int id, final int position) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mPartyId)
                .put("bg_id", id)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyBgUse(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule object) {
                        // Unlike buy, a successful use posts no event and leaves the gold balance
                        // unchanged; it only calls bindUse.
                        if(HttpStatusHelp.isSuccess(object)){
                            mView.bindUse(position);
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
     * Nothing to do here because the constructor already built the composite.
     */
    @Override
    public void subscribe() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes any pending list, buy or use request, so its callback never reaches the
        // view.
        mCompositeDisposable.clear();
    }

}
