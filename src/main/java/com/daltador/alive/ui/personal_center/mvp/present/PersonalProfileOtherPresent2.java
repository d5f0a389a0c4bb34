/*
 * Presenter that loads another user's profile, identified by the userId given at construction, and
 * passes it to the view. Unlike the sibling presenters, it creates its CompositeDisposable in the
 * constructor, so getInfo works even before ON_CREATE. ON_DESTROY clears any pending request.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalProfileOtherContract2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PersonalProfileOtherPresent2 implements PersonalProfileOtherContract2.Presenter {

    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private PersonalProfileOtherContract2.View mView;
    private String userId;

    public PersonalProfileOtherPresent2(PersonalProfileOtherContract2.View view, IHPAccount IHPAccount, String userId) {

        mView = view;
        mAccount = IHPAccount;
        this.userId = userId;
        // Built here, which is why subscribe can stay empty.
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getInfo() {
        // to_uid is the profile being viewed; uid is the signed-in account making the request.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", userId)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .profile(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<UserProfileModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserProfileModule userOther) {
                        // The module is bound without a status check; the view interprets it.
                        mView.bindInfo(userOther);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Failures are ignored, so the view keeps whatever it was showing.
                    @Override
                    public void onError(Throwable t) {
                    }
                });

    }
}
