/*
 * Reports that a video in the gallery was viewed, and tells the view when a video is deleted.
 * addViews takes the video at the given position in the shared VideoHelper list and sends its id,
 * with the account's user id, to the videoInfo endpoint. The reply is ignored. The presenter is on
 * EventBus from ON_CREATE to ON_DESTROY, so each VideoDelEvent in that time reaches the view's
 * videoDel, and unsubscribe also cancels pending requests.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.event.VideoDelEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.VideoHelper;
import com.daltador.alive.mvp.contract.VideoGalleryItemContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoGalleryItemPresenter implements VideoGalleryItemContract.Presenter {
    private VideoGalleryItemContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Only supplies the user id sent with each view report.
     */
    private IHPAccount mAccount;

    public VideoGalleryItemPresenter(VideoGalleryItemContract.View view, IHPAccount account){
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * Called on the main thread for each VideoDelEvent posted while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDel(VideoDelEvent event){
        mView.videoDel();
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
        // Unregistering and clearing together stop both deletion events and pending report
        // callbacks after destruction.
        mCompositeDisposable.clear();
    }

    @Override
    public void addViews(int position) {
        // A null list or a position outside it makes the call do nothing; with a five-item list
        // only positions 0 to 4 send a request, and position 5 is skipped.
        if (VideoHelper.getInstance().getVideoList() != null && position >= 0 && position < VideoHelper.getInstance().getVideoList().size()){
            RequestBody body = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("id", VideoHelper.getInstance().getVideoList().get(position).getId()).build();
            // The reply and any error are not used; the observer only registers its disposable so
            // unsubscribe can cancel the request.
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).videoInfo(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mCompositeDisposable.add(disposable);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                        }
                    });
        }
    }
}
