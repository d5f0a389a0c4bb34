/*
 * Edits the signed-in user's gender, birthday, nationality and avatar. Each edit posts the changed
 * field with the user id. Only after HttpStatusHelp reports success does it write the value into
 * one EditorProfile taken at construction and apply it locally through HPAccountManager, so these
 * methods change the local copy only once the server has accepted. Avatars go through
 * ControllerAliyunFiles: choosing an image previews it in the view, and a finished upload calls
 * editAvatar. Every subscription is held in a CompositeDisposable that ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.mvp.contract.ChooseEditContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class ChooseEditPresenter implements ChooseEditContract.Presenter {
    /**
     * Only the constructor that takes a Config sets this. With the other constructor it stays
     * null, so chooseAvatar and onActivityResult must not be called then.
     */
    private ControllerAliyunFiles mFileController;
    private ChooseEditContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    /**
     * One editor is obtained at construction and reused by every edit. Each successful change is
     * written into this same object before applyLocal.
     */
    private EditorProfile mEditProfile;
    /**
     * Picks the endpoint in editNational: 1 sends to editNationality, and any other value sends to
     * edit.
     */
    private int type;

    /**
     * Runs the three-argument constructor first, so the view already holds this presenter and the
     * disposable set exists before the upload listener is wired.
     */
    public ChooseEditPresenter(ChooseEditContract.View mView, ControllerAliyunFiles.Config config, IHPAccount mAccount,int type) {
        this(mView, mAccount,type);
        mFileController = new ControllerAliyunFiles(config, new ControllerAliyunFiles.IChooseUploadListener() {
            // When an upload finishes, the compressed URL is what the server receives and the file
            // name is what editAvatar stores locally.
            @Override
            public void uploadSuccess(String compressUrl, String materialUrl, String fileName) {
                editAvatar(compressUrl, fileName);
            }

            // Upload progress and upload errors are not passed on to the view.
            @Override
            public void uploadProgress(String localUrl, float progress) {
            }

            @Override
            public void uploadError(String localUrl) {
            }

            @Override
            public void chooseSuccess(File file, String localUrl) {
                // The chosen file is shown in the view by its path before any upload result
                // arrives.
                mView.onChooseAvatar(file.getPath());
            }
        });
    }

    public ChooseEditPresenter(ChooseEditContract.View mView, IHPAccount mAccount,int type) {
        this.mView = mView;
        this.mAccount = mAccount;
        this.type = type;
        mCompositeDisposable = new CompositeDisposable();
        mEditProfile = HPAccountManager.edit(mAccount.getEnvironment());
        this.mView.setPresenter(this);
    }

    @Override
    public void editGender(final int gender) {
        // The gender goes out as given; no range check is made here.
        RequestBody body = new RequestBodyBuilder()
                .put("gender", gender)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .edit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // On success the profile is updated, applied locally and the view is told,
                        // in that order. A failed status or a network error leaves both the
                        // profile and the view unchanged.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mEditProfile.setGender(gender);
                            HPAccountManager.applyLocal(mEditProfile);
                            mView.onEditComplete();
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
    public void chooseAvatar() {
        // Starts the image chooser. Its result comes back only if the host forwards it through
        // onActivityResult.
        mFileController.getChooseHelper().startChooseImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes all three values unchanged to the chooser helper.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void editAvatar(String avatar, final String realAvatar) {
        // The new avatar goes first, followed by the URLs of the avatars already on the account
        // profile. With existing a and b and new c, image_list is [c, a, b]. A null or empty
        // avatar list sends only the new one.
        JSONArray array = new JSONArray();
        array.put(avatar);
        if(mAccount.getProfile().getAvatars() != null && !mAccount.getProfile().getAvatars().isEmpty()){
            for(Avatar a : mAccount.getProfile().getAvatars()){
                array.put(a.getUrl());
            }
        }
        RequestBody body = new RequestBodyBuilder()
                .put("image_list", array)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .edit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // The primary avatar is set to realAvatar, the name passed from the
                            // upload, not to the URL sent to the server.
                            mEditProfile.setAvatar(realAvatar);
                            // A fresh list puts the new entry first and the editor's existing
                            // avatars after it, so the newest is at index 0. Both branches add the
                            // new entry; only the second appends the old ones. The zeros are
                            // passed to Avatar's constructor as they stand.
                            List<Avatar> avatars = new ArrayList<>();
                            if(mEditProfile.getAvatars() == null){
                                avatars.add(new Avatar(realAvatar,0,0,0));
                            }else{
                                avatars.add(new Avatar(realAvatar,0,0,0));
                                avatars.addAll(mEditProfile.getAvatars());
                            }

                            mEditProfile.setAvatars(avatars);
                            // Unlike the other edits, a successful avatar change sends no
                            // onEditComplete to the view.
                            HPAccountManager.applyLocal(mEditProfile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The preview already shows the chosen image, so the user is told it was
                        // not saved.
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void editBirthday(final String birthday) {
        // The birthday string is sent exactly as the caller supplies it, with no format check
        // here.
        RequestBody body = new RequestBodyBuilder()
                .put("bday", birthday)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .edit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mEditProfile.setUserBirthday(birthday);
                            HPAccountManager.applyLocal(mEditProfile);
                            mView.onEditComplete();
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
    public void editNational(final String national) {
        RequestBody body = new RequestBodyBuilder()
                .put("nationality", national)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        // Both branches send the same body and handle success the same way; only the endpoint
        // differs.
        if(type == 1){
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                    .editNationality(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                mEditProfile.setNationality(national);
                                HPAccountManager.applyLocal(mEditProfile);
                                mView.onEditComplete();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                    .edit(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                mEditProfile.setNationality(national);
                                HPAccountManager.applyLocal(mEditProfile);
                                mView.onEditComplete();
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

    /**
     * ON_CREATE needs no work because the disposable set is created in the constructor.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    /**
     * Disposes all pending edits on ON_DESTROY so no callback touches a destroyed view. clear
     * keeps the set usable.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }


}
