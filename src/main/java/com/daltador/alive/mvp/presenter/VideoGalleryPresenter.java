/*
 * Deletes one video from the list held by VideoHelper and tells the view when the server confirms.
 * del checks the index, then builds a request from the user ID and that video's ID. It sends the
 * request to the videoDel endpoint on an IO thread. It handles the reply on the main thread, where
 * only a success status makes the view remove that position. The constructor registers the
 * presenter with its view, and unsubscribe clears the composite disposable on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.VideoHelper;
import com.daltador.alive.mvp.contract.VideoGalleryContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VideoGalleryPresenter implements VideoGalleryContract.Presenter {
    private IHPAccount mAccount;
    private VideoGalleryContract.View mView;
    /**
     * Container for subscriptions that unsubscribe disposes together when the lifecycle reaches
     * ON_DESTROY.
     */
    private CompositeDisposable mCompositeDisposable;

    public VideoGalleryPresenter(VideoGalleryContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        // Runs after both fields are set, so the view never receives a presenter with a null
        // account or view.
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    public void del(int pos) {
        // The request is sent only for a valid index; with a list of size 3, positions 0 to 2 pass
        // while 3 or -1 are dropped silently, as is any call while the list is null.
        if(VideoHelper.getInstance().getVideoList()!=null && pos>=0 && pos < VideoHelper.getInstance().getVideoList().size()) {
            // The video ID is read from the list now, before the request, so a later change to the
            // list cannot alter which item is deleted on the server.
            RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                    .put("id", VideoHelper.getInstance().getVideoList().get(pos).getId())
                    .build();

            RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .videoDel(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EmptyModule s) {
                            // A failed status or an onError leaves the view untouched, so the item
                            // stays visible.
                            if (HttpStatusHelp.isSuccess(s)) {
                                // The same pos that was checked above is handed back, so the view
                                // removes the row at the index the user acted on.
                                mView.bindDel(pos);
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
}
