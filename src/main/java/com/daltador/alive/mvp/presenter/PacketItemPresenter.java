/*
 * Presenter for the user's item backpack. It loads the lists of gifts, cars, avatar frames, chat
 * bubble frames, room backgrounds and noble entries for the logged-in account, and it sends
 * requests to put a chosen item into use. Every request puts the account's user id in its body,
 * runs off the main thread and delivers its result on the main thread. A result reaches the view's
 * deal* or bind* callback only when the server reports success. Each subscription is collected in
 * one CompositeDisposable, which unsubscribe clears when the lifecycle is destroyed.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.PacketItemContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * @类名: PacketItemPresenter
 */
public class PacketItemPresenter implements PacketItemContract.Presenter {

    /**
     * Receives every result. It is called only from main-thread callbacks because each chain
     * observes on AndroidSchedulers.mainThread().
     */
    private PacketItemContract.View mView;
    /**
     * Source of the user id sent as "uid" in every request. It is read each time a request is
     * built, so it must have a profile whenever a method is called.
     */
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;

    /**
     * The view and the account must be non-null, because the view is used right away and the
     * account is dereferenced by every request.
     */
    public PacketItemPresenter(PacketItemContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable(); //收集请求的订阅，在 unsubscribe 时统一清除
        // Registers this presenter with the view before any request can be made, so the view can
        // start loading.
        mView.setPresenter(this);
    }

    @Override
    public void getGift() {
        // The body carries only the current user id. The server picks the gift list from it.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        // The request runs on a fresh thread from Schedulers.newThread(), while the use* methods
        // run on the io pool. Either way, the results are handled on the main thread.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).packetGiftList(body)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackGiftListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the subscription here lets unsubscribe cancel a pending request,
                        // so no response reaches a destroyed view.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PackGiftListModule packGiftListModule) {
                        // A response that is not a success is dropped without telling the view, so
                        // the list keeps whatever it showed before.
                        if (HttpStatusHelp.isSuccess(packGiftListModule)) {
                            // Logs how many gifts came back before the whole module goes to the
                            // view.
                            Log.d("test", "---------ListBean---------sz---0000--------"+packGiftListModule.getList().size());
                            mView.dealGift(packGiftListModule);
                        }
                    }

                    // Network or parsing failures end here, and the view receives no callback.
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getCar() {
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        // Same flow as getGift, for the car list.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).carList(body)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CarListModule carListModule) {
                        if (HttpStatusHelp.isSuccess(carListModule)) {
                            mView.dealCar(carListModule);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getFrame() {
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        // Same flow as getGift, for the avatar frame list.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).avatarFrameList(body)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AvatarFrameListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AvatarFrameListModule avatarFrameListModule) {
                        if (HttpStatusHelp.isSuccess(avatarFrameListModule)) {
                            mView.dealFrame(avatarFrameListModule);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getBubbleFrame() {
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        // Same flow as getGift, for the chat bubble frame list.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).bubbleFrameList(body)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BubbleFrameListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BubbleFrameListModule bubbleFrameListModule) {
                        if (HttpStatusHelp.isSuccess(bubbleFrameListModule)) {
                            mView.dealBubbleFrame(bubbleFrameListModule);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getRoomBg() {
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        // Same flow as getGift, for the room background list.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomBgList(body)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserRoomBgListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserRoomBgListModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.dealRoomBg(module);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getNoble() {
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        // Same flow as getGift, for the noble entries. The items from this list are later toggled
        // through setting.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).nobleAllocList(body)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NobleAllocListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(NobleAllocListModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.dealNoble(module);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public void liveOne() {
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        // Goes through LiveApi instead of UserApi. Unlike the list loaders, a failure here shows
        // the server's message.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).taskInto(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveOneModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(LiveOneModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    // Only the module's info part goes to the view, not the whole module.
                    mView.bindLiveInto(module.getInfo());
                } else if (!TextUtils.isEmpty(module.getMsg())) {
                    // A failed response shows its server message as a short toast. A failure with
                    // an empty message stays silent.
                    ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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
    public void useBg(UserRoomBgListModule.ListBean item) {
        // bg_id is 0 when the item is already marked in use, and the background's own id
        // otherwise. For example, an unused background with id 5 sends bg_id 5, and one in use
        // sends 0. party_id comes from the item itself, not from a room argument.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).put("party_id", item.getParty_id())
                .put("bg_id", item.isIs_use() ? 0 : item.getBg_id()).put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyBgUse(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    // On success the view gets the same item object that was sent. Its in-use flag
                    // is not changed here, so the view must update the state itself.
                    mView.bindBg(item);
                } else if (!TextUtils.isEmpty(module.getMsg())) {
                    ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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
    public void useFrame(long roomId, int liveUid, AvatarFrameListModule.ListBean item) {
        // frame_id follows the same rule as bg_id in useBg: 0 if the frame is in use, its id
        // otherwise. The body also names the room and the live host.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).put("frame_id", item.isIs_use() ? 0 : item.getFrame_id()).put("uid", mAccount.getProfile().getUserID())
                .put("room_id", roomId).put("live_uid", liveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).frameUse(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    // As in useBg, the item's in-use flag is left unchanged, and the view decides
                    // how to show the switch.
                    mView.bindFrame(item);
                } else if (!TextUtils.isEmpty(module.getMsg())) {
                    ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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
    public void useCar(long roomId, CarListModule.ListBean item) {
        // car_id is 0 for a car already in use and the car's id otherwise. For example, car 12 not
        // in use sends car_id 12. The room id goes with it.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).put("car_id", item.isIs_use() ? 0 : item.getCar_id()).put("uid", mAccount.getProfile().getUserID())
                .put("room_id", roomId).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).carUse(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    mView.bindCar(item);
                } else if (!TextUtils.isEmpty(module.getMsg())) {
                    ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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
    public void useBubbleFrame(long roomId, BubbleFrameListModule.ChatBgListBean item) {
        // chat_bg_id is 0 for a bubble frame already in use and the frame's id otherwise, sent
        // together with the room id.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).put("chat_bg_id", item.isIs_use() ? 0 : item.getChatBgId()).put("uid", mAccount.getProfile().getUserID())
                .put("room_id", roomId).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).bubbleframeUse(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    mView.bindBubbleFrame(item);
                } else if (!TextUtils.isEmpty(module.getMsg())) {
                    ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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
    public void setting(long roomId, int liveUid, NobleAllocListModule.ListBean item) {
        // is_mysterious is the opposite of the item's current in-use flag. An item with is_use
        // false asks to turn the mode on by sending true, and one with is_use true sends false.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                .put("is_mysterious", !item.isIs_use()).put("room_id", roomId).put("live_uid", liveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSettingEdit(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Success is read directly as ret == 0 here, not through HttpStatusHelp.
                        if (emptyModule.getRet() == 0) {
                            // The local flag flips only after the server accepts the change, so
                            // the item matches what was sent before bindSetting redraws it. A
                            // failed request leaves it untouched.
                            item.setIs_use(!item.isIs_use());
                            mView.bindSetting(item);
                        } else if (!TextUtils.isEmpty(emptyModule.getMsg())) {
                            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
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
     * These lifecycle annotations take effect only when the presenter is added as an observer of a
     * Lifecycle. Creation needs no setup.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear disposes every pending request but keeps the container usable, so new requests can
        // still be added later.
        mCompositeDisposable.clear();
    }
}
