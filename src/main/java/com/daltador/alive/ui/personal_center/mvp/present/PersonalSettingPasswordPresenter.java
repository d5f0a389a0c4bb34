/*
 * Changes or sets the account password for its view. confirmPassword and setPassword both ask the
 * view for checked input through checkPassword, which returns null to abort or an array with the
 * old password at index 0 and the new one at index 1. Both passwords are RSA-encrypted with
 * StringsHelper before they go into the request body with the uid. The progress indicator is shown
 * before each call and hidden on both success and error. The lifecycle hooks are empty, and no
 * state is kept besides the view and the account.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalSettingPasswodContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PersonalSettingPasswordPresenter implements PersonalSettingPasswodContract.Presenter {

    private PersonalSettingPasswodContract.View mView;

    private IHPAccount account;

    public PersonalSettingPasswordPresenter(PersonalSettingPasswodContract.View mView, IHPAccount account) {
        this.mView = mView;
        this.account = account;
        this.mView.setPresenter(this);
    }

    @Override
    public void confirmPassword() {
        String[] pwd = mView.checkPassword();
        // A null array means the view's checks did not pass, so nothing is sent.
        if (pwd != null) {
            changePassword(pwd[0], pwd[1]);
        }
    }

    private void changePassword(String oldPassword, String newPassword) {
        try {
            // If encrypting either password throws, the exception is logged and no request is
            // made, so the progress indicator is never shown.
            String password = StringsHelper.generatePassRSA(newPassword);
            String oldPass = StringsHelper.generatePassRSA(oldPassword);
            RequestBody body = new RequestBodyBuilder()
                    .put("old_password", oldPass)
                    .put("new_password", password)
                    .put("uid", account.getProfile().getUserID())
                    .build();
            doChangePassword(body);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void doChangePassword(RequestBody request) {
        mView.progress(true);
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).passwordEdit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.progress(false);
                        // The original request is returned to the view together with the server
                        // response.
                        mView.showDialog(request, emptyModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.progress(false);
                        // On error the response argument is null, which is how the view can tell a
                        // failed call from a server reply.
                        mView.showDialog(request, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setPassword() {
        String[] pwd = mView.checkPassword();
        if (pwd != null) {
            // Only index 1, the new password, is used, because setting a password sends no old
            // one.
            doSetPassword(pwd[1]);
        }
    }

    private void doSetPassword(String newPassword) {
        try {
            // A failure here is logged and skips both the progress indicator and the request.
            String password = StringsHelper.generatePassRSA(newPassword);
            RequestBody body = new RequestBodyBuilder()
                    .put("password", password)
                    .put("uid", account.getProfile().getUserID())
                    .build();
            mView.progress(true);
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).passwordSet(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            mView.progress(false);
                            mView.bindSetPassword(emptyModule);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike doChangePassword, an error here only hides the progress and
                            // passes nothing else to the view.
                            mView.progress(false);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {

    }
}
