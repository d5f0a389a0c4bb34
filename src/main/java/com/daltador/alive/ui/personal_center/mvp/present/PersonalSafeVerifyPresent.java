/*
 * Loads and changes the account-security data shown by its view: the signed-in user's own record,
 * the list of linked external accounts, linking a new external account, and adding a medal. Each
 * request method builds a request body holding the uid and runs the matching user API call on the
 * IO scheduler. The result is then delivered on the main thread to a view callback. Every
 * subscription is added to one CompositeDisposable that is created on ON_CREATE and cleared on
 * ON_DESTROY, so subscribe must run before any request method.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserBindListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalSafeVerifyContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PersonalSafeVerifyPresent implements PersonalSafeVerifyContract.Presenter {

    private PersonalSafeVerifyContract.View mView;
    /**
     * Created in subscribe and cleared in unsubscribe; every onSubscribe callback adds to it, so a
     * request started before subscribe would reach a null field.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Supplies the uid for getInfo, getBindList and bindOther; addMedal reads its uid from
     * HPAccountManager instead.
     */
    private IHPAccount account;

    public PersonalSafeVerifyPresent(PersonalSafeVerifyContract.View mView, IHPAccount account) {
        this.mView = mView;
        this.account = account;
        // Hands this presenter back to the view so the view can call the request methods.
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clearing disposes every pending request, so no late response calls into a view that has
        // been destroyed.
        compositeDisposable.clear();
    }

    @Override
    public void getInfo() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        PersonalSafeVerifyPresent.this.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // The response is passed to the view as-is, with no HttpStatusHelp success
                        // check, unlike the other requests in this class.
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
    public void getBindList() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).externalBindList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBindListModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(UserBindListModule module) {
                        // Only a response that HttpStatusHelp reports as successful reaches the
                        // view; other responses, and errors, leave the view unchanged.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindList(module);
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
    public void bindOther(int type, String token) {
        // The type and the access token are sent together with the uid; the same type is passed to
        // bindSuccess so the view knows which binding succeeded.
        RequestBody body = new RequestBodyBuilder()
                .put("type", type)
                .put("access_token", token)
                .put("uid", account.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).externalBind(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindSuccess(type);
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
    public void addMedal(int id) {
        // Unlike the other requests, the uid here comes from the account that HPAccountManager
        // currently holds, not from the account field; medal_id is the id that was passed in.
        RequestBody body = new RequestBodyBuilder()
                .put("uid",HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("medal_id",id)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).medalAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if(HttpStatusHelp.isSuccess(module)){
                            // bindAddMedal takes no argument, so the view learns only that the add
                            // succeeded and not which medal was added.
                            mView.bindAddMedal();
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
}
