/*
 * Confirms a face certification with the server after the user comes back to the screen. A caller
 * first arms waitForResult through setWaitForResult. The next ON_RESUME clears the flag and calls
 * verify, which posts the user ID and certify ID to the face-verify endpoint. When the reply's
 * status check passes, verify calls the view's onVerifySuccess. The CompositeDisposable is cleared
 * on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.FaceCertificationContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FaceCertificationPresenter implements FaceCertificationContract.Presenter {

    private CompositeDisposable mCompositeDisposable;
    private FaceCertificationContract.View mView;
    /**
     * Source of the user ID sent with each verification.
     */
    private IHPAccount mAccount;
    private String mCertifyId;
    /**
     * Armed by setWaitForResult and used up once by onResume.
     */
    private boolean waitForResult;
    private String mBizCode;

    public FaceCertificationPresenter(FaceCertificationContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void verifyFace(String name, String idCard) {

    }

    public void verify() {

        // Logs the certify ID about to be sent, under the IMHelp tag.
        LogUtils.d("IMHelp", "cer:" + mCertifyId);

        // uid comes from the account profile; certify_id is whatever mCertifyId holds at call
        // time.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("certify_id", mCertifyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .faceVerify(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Only a passing status reaches the view; errors go to the empty onError.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.onVerifySuccess();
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

    public void setWaitForResult(boolean waitForResult) {
        this.waitForResult = waitForResult;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The flag is cleared before verify, so later resumes send nothing until
        // setWaitForResult(true) is called again. Example: arm the flag, resume, one request goes
        // out; resume again and none goes out.
        if (waitForResult) {
            waitForResult = false;
            verify();
        }
    }
}
