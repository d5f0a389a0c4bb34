/*
 * Presenter for the signed-in user's own profile. getInfo fetches the account's data and binds it,
 * and an EventBus subscriber tells the view when a ProfileEditEvent arrives so it can refresh.
 * ON_CREATE both creates the CompositeDisposable and registers with EventBus; ON_DESTROY clears
 * requests and unregisters, so the two lifecycle calls must come in pairs. getMoments and
 * initOriginalData have empty bodies.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.ui.personal_center.eventbus.ProfileEditEvent;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalProfileContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalProfilePresenter implements PersonalProfileContract.Presenter {

    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private PersonalProfileContract.View mView;

    public PersonalProfilePresenter(PersonalProfileContract.View view, IHPAccount IHPAccount) {
        mView = view;
        mAccount = IHPAccount;
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
        // onProfileEdit is not declared sticky, so a ProfileEditEvent posted before this
        // registration is not replayed. Only events posted while registered reach it.
        EventBus.getDefault().register(this);

    }

    /**
     * ThreadMode.MAIN runs the handler on the main thread even when the event is posted from a
     * background thread, so it may touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileEdit(ProfileEditEvent event) {
        mView.editInfoFinished();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
        // Unregistering here stops EventBus from calling back into a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getInfo() {
        // Only the account's uid is sent, because this screen shows the user's own profile.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // The module is bound without a status check. Errors are ignored, so the
                        // view is not updated on failure.
                        mView.bindInfo(userSelfModule);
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
    public void getMoments(IHPAccountEnvironment environment, String userId) {

    }

    @Override
    public void initOriginalData() {

    }
}
