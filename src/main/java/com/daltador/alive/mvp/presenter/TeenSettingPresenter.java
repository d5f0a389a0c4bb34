/*
 * Sends the three teen-mode password requests: add, delete and unlock. Each posts the account's
 * user id and the given password to the user API and reports success to the view on the main
 * thread. A successful add or unlock passes the reply's countdown to the TeenModeHelper singleton,
 * and a successful delete calls its finishTeen, so the helper's state follows the server's
 * answers. The disposable container is created in the constructor, so requests can start as soon
 * as the presenter exists. ON_DESTROY clears it. Errors and non-success replies produce no
 * callback.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TeenModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_live.TeenModeHelper;
import com.daltador.alive.mvp.contract.TeenSettingContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class TeenSettingPresenter implements TeenSettingContract.Presenter {
    private TeenSettingContract.View mView;
    private IHPAccount mAccount;
    /**
     * Created once in the constructor and never replaced. After clear it still accepts new
     * subscriptions.
     */
    private CompositeDisposable mCompositeDisposable;


    public TeenSettingPresenter(TeenSettingContract.View mView, IHPAccount mAccount) {
        this.mView = mView;
        this.mAccount = mAccount;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * Left empty because the container already exists from construction.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    /**
     * Turns teen mode on. On success, any countdown in the reply starts in TeenModeHelper before
     * addSuccess is called.
     */
    @Override
    public void addTeen(String pws) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("password", pws)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .teenAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeenModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeenModule module) {
                        if (HttpStatusHelp.isSuccess(module)){
                            // A success reply without info still calls addSuccess but starts no
                            // countdown.
                            if (module.getInfo()!=null){
                             TeenModeHelper.getInstance().countDown(module.getInfo().getCountdown());
                            }
                            mView.addSuccess();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns teen mode off with the given password.
     */
    @Override
    public void delTeen(String pws) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("password", pws)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .teenDel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeenModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeenModule module) {
                        if (HttpStatusHelp.isSuccess(module)){
                            // The helper is ended before the view hears of success, so the view
                            // sees the finished state when delSuccess runs.
                            TeenModeHelper.getInstance().finishTeen();
                            mView.delSuccess();
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirrors addTeen but calls teenUnlock and reports through unBlockSuccess.
     */
    @Override
    public void unLockTeen(String pws) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("password", pws)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .teenUnlock(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeenModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeenModule module) {
                        if (HttpStatusHelp.isSuccess(module)){
                            // As in addTeen, a missing info object skips the countdown but the
                            // view is still told of success.
                            if (module.getInfo()!=null){
                                TeenModeHelper.getInstance().countDown(module.getInfo().getCountdown());
                            }
                            mView.unBlockSuccess();
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears in-flight requests on ON_DESTROY so none of their callbacks reach a destroyed view.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
