/*
 * Runs a one-to-one chat screen. getProfile loads the partner through the chat endpoint, records
 * the block and stealth flags, pushes the emoji tag list and the score into the
 * HPChatContextHelper singleton, and then binds the view. EventBus events forward online changes,
 * but only while the partner is not stealthy, and pass common tips straight through. Each
 * self-update event refetches the own profile to switch video chat on or off. blockUser posts to
 * blackAdd and sets isBlock on success. subscribe (ON_CREATE) registers with EventBus; unsubscribe
 * (ON_DESTROY) unregisters and cancels tracked requests.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateSelfEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ChatMessageMainContract;
import com.daltador.chat.helpers.ChatOnlineEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatMessageMainPresenter implements ChatMessageMainContract.Presenter {
    private ChatMessageMainContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    /**
     * Starts true, so online changes stay hidden until getProfile reports a setting with
     * is_stealthy false.
     */
    private boolean isStealthy = true;
    /**
     * False until getProfile copies is_black from the server or blockUser succeeds.
     */
    private boolean isBlock;

    public ChatMessageMainPresenter(ChatMessageMainContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnlineStateReceive(ChatOnlineEvent event) {
        if (!isStealthy) {
            mView.onlineChange();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommonTipEvent(CommonTipEvent event) {
        mView.receiveCommonTipEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(UpdateSelfEvent event) {
        // Refetches the own profile on each UpdateSelfEvent; the request uses the own uid only.
        RequestBodyBuilder builder = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID());
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserSelfModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(UserSelfModule userSelfModule) {
                // Video chat turns on only when user_role and role are both present and
                // is_chat_video is true, and turns off otherwise. A failed status or a network
                // error leaves the view unchanged.
                if (HttpStatusHelp.isSuccess(userSelfModule)) {
                    if (userSelfModule.getSelf().getUser_role() != null && userSelfModule.getSelf().getUser_role().getRole() != null) {
                        mView.onVideoChatChange(userSelfModule.getSelf().getUser_role().getRole().isIs_chat_video());
                    } else {
                        mView.onVideoChatChange(false);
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
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void getProfile(String uid) {
        // Sends the own uid and the partner's uid. A failed status and a network error both end in
        // view.onError.
        RequestBodyBuilder builder = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).put("to_uid", uid);
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).chat(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserChatModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(UserChatModule userChatModule) {
                if (HttpStatusHelp.isSuccess(userChatModule)) {
                    isBlock = userChatModule.isIs_black();
                    // A missing setting keeps the previous stealth flag, which is still true on
                    // the first load.
                    if (userChatModule.getInfo().getSetting() != null) {
                        isStealthy = userChatModule.getInfo().getSetting().isIs_stealthy();
                    }
                    if (userChatModule.getSelf().getBinding() != null) {
                        // The score and the emoji tag list are written to the process-wide
                        // HPChatContextHelper before bindInfo runs.
                        HPChatContextHelper.getInstance().setUserScore(userChatModule.getSelf().getBinding().getScore());
                    }
                    HPChatContextHelper.getInstance().setMessageEmojiTagList(userChatModule.getEmoticon_tag_list());
                    mView.bindInfo(userChatModule);
                } else {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void blockUser(String uid) {
        // On a success status the block flag becomes true and a toast confirms it. A failed status
        // or an error leaves isBlock unchanged and shows nothing.
        RequestBodyBuilder builder = new RequestBodyBuilder().put("black_uid", uid).put("uid", mAccount.getProfile().getUserID());
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                if (HttpStatusHelp.isSuccess(emptyModule)) {
                    setBlock(true);
                    ContextHelper.showToast(R.string.block_success, Toast.LENGTH_LONG);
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
    public boolean isBlock() {
        // Reflects the last chat response's is_black, or a later setBlock call.
        return isBlock;
    }

    @Override
    public void setBlock(boolean block) {
        isBlock = block;
    }
}
