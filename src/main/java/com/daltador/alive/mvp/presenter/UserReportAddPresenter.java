/*
 * Drives a report form: the user picks images, ControllerAliyunFiles uploads each chosen file, and
 * postReport sends the message, the first uploaded image url, category, target id and uid to a
 * ReportApi endpoint chosen by the type given at construction. Two maps link the steps:
 * chooseSuccess records file name to local path, and uploadSuccess turns that into local path to
 * uploaded url, so postReport can look up urls by the local paths the view holds. The host must
 * forward onActivityResult for image picking to complete.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.UserReportAddContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UserReportAddPresenter implements UserReportAddContract.Presenter
{
    private UserReportAddContract.View mView;
    private ControllerAliyunFiles mFileController;
    /**
     * Local path to uploaded url; an entry exists only after that file's upload succeeds, so a
     * path without one has not finished uploading.
     */
    private Map<String, String> mUrlMap = new HashMap<>();
    /**
     * File name to local path, written when a file is chosen and read when its upload reports
     * success.
     */
    private Map<String, String> mPathMap = new HashMap<>();
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;

    /**
     * Selects the report endpoint in postReport and stays fixed after construction, while
     * mCategory can change through setCategory.
     */
    private int mType;
    private int mCategory;
    private int mId;

    public UserReportAddPresenter(UserReportAddContract.View mView
            , ControllerAliyunFiles.Config _config
            , int id
            , int _category
            , int _type
            , IHPAccount account
    ) {
        this.mView = mView;
        this.mAccount = account;
        this.mCategory = _category;
        this.mId = id;
        this.mType = _type;
        this.mCompositeDisposable = new CompositeDisposable();

        this.mFileController = new ControllerAliyunFiles(_config, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void uploadSuccess(String url, String fileName, String realUrl) {
                // map the local path of the chosen file to its uploaded url
                String mapPath = mPathMap.get(fileName);
                // Uploads with no recorded choice are ignored.
                if (mapPath != null) mUrlMap.put(mapPath, url);
            }

            @Override
            public void uploadProgress(String fileName, float percent) {

            }

            @Override
            public void uploadError(String fileName) {

            }

            @Override
            public void chooseSuccess(File file, String fileName) {
                // The path is recorded before the view is told, so a later upload success can find
                // it.
                mPathMap.put(fileName, file.getPath());
                mView.chooseImageResult(file.getPath());
            }
        });

        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void chooseImage(int count) {
        mFileController.getChooseHelper().startChooseImageMatisseMultiple(count);
    }

    @Override
    public void setCategory(int category) {
        this.mCategory = category;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results arrive through the host's onActivityResult; without this forwarding
        // chooseSuccess never fires.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void postReport(List<String> photoPaths, String message) {
        // An empty or null message stops the post with a hint toast; images alone are not enough.
        if(TextUtils.isEmpty(message)){
            ContextHelper.showToast(R.string.live_chat_input_hint, Toast.LENGTH_LONG);
            return;
        }

        // only the first uploaded image is sent
        String filePath = null;
        // Walks the paths in order and keeps the first whose upload has finished; e.g. with [a, b]
        // where only b has uploaded, b's url is sent, and if none has, filePath stays null.
        for (String path : photoPaths){
            if(!TextUtils.isEmpty(mUrlMap.get(path))){
                filePath = mUrlMap.get(path);
                break;
            }
        }

        RequestBody requestBody = new RequestBodyBuilder()
                .put("image", filePath)
                .put("message", message)
                .put("category", mCategory)
                .put("to_id", mId)
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        Observable<EmptyModule> observable;
        // Types 1 to 6 each map to their own endpoint; any other value falls back to the user
        // report, the same as type 2.
        switch (mType){
            case 1:
                //举报直播间
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).live(requestBody);
                break;
            case 2:
                //举报用户
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).user(requestBody);
                break;
            case 3:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).moment(requestBody);
                break;
            case 4:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).momentComment(requestBody);
                break;
            case 5:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).userPair(requestBody);
                break;
            case 6:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).userParty(requestBody);
                break;
            default:
                //举报用户
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).user(requestBody);
                break ;
        }

        observable .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The view hears of the post only on a successful status; failures and
                        // errors give no callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            mView.onPostSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
