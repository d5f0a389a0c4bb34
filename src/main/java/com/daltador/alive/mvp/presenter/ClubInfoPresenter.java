/*
 * Drives a club detail screen. It loads the club's info from one of two endpoints, depending on
 * whether the signed-in user matches the stored owner id, and then loads the linked team if there
 * is one. It also fetches the first page of fans, streamers and members, toggles following, edits
 * the club avatar and joins a team. subscribe creates the disposable container and registers with
 * EventBus, and unsubscribe undoes both. Edit-status events then switch the view between editing
 * and saving, and join events reload the info. For the avatar, the picker result arrives through
 * onActivityResult, the file controller's listener records the uploaded URL, and editClub sends
 * that URL.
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
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.ClubEditStatusEvent;
import com.daltador.alive.entities.event.UpdateClubJoinEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubInfoContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubInfoPresenter implements ClubInfoContract.Presenter{

    private ClubInfoContract.View mView;
    private int mClubId;
    private CompositeDisposable mDisposable;
    private IHPAccount mAccount;
    /**
     * getClubInfo calls equals on this value, so it must not be null.
     */
    private String mUid;//俱乐部主的id
    /**
     * Only the constructor that takes a Config sets this. chooseImage, takePhoto and
     * onActivityResult all use it, so they need a presenter built that way.
     */
    private ControllerAliyunFiles mFileController;//文件上传工具
    /**
     * null after a new image is chosen until its upload succeeds. editClub sends whatever this
     * holds as the avatar, so calling it before the upload finishes puts null in that field.
     */
    private String mImageUrl;//处理后的图片链接
    public ClubInfoPresenter(ClubInfoContract.View view, IHPAccount account, int clubId, String uid) {
        mView = view;
        mAccount = account;
        mClubId = clubId;
        mUid = uid;
        view.setPresenter(this);
    }

    /**
     * Same setup as the first constructor, plus a file controller whose listener feeds choose and
     * upload events back into this presenter and its view.
     */
    public ClubInfoPresenter(ClubInfoContract.View view, IHPAccount account, int clubId, String uid, ControllerAliyunFiles.Config config) {
        mView = view;
        mAccount = account;
        mClubId = clubId;
        mUid = uid;
        mFileController = new ControllerAliyunFiles(config, new ControllerAliyunFiles.IChooseUploadListener() {//选择与上传通知
            @Override
            public void chooseSuccess(File file, String simpleName) {//选择文件
                mView.chooseImage(file.getPath());//通知view选择成功
                // Clearing the URL means an earlier upload is not saved as the avatar for the
                // newly chosen image.
                mImageUrl = null;//重置url
            }

            @Override
            public void uploadSuccess(String url, String fileName, String realUrl) {
                mImageUrl = url;//设置处理后的图片链接
                mView.uploadComplete(url);//通知view上传完成
            }

            @Override
            public void uploadProgress(String url, float progress) {//进度通知
                // Turns the progress value into a percentage with one decimal, for example 0.4567
                // becomes "45.7%". Locale.US makes sure a dot is used as the decimal separator.
                mView.dealImageProgress(String.format(Locale.US, "%.1f%%", progress * 100));
            }

            @Override
            public void uploadError(String url) {

            }
        });
        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mDisposable = new CompositeDisposable();
        // Registration is what lets the two @Subscribe methods below receive events. It must be
        // paired with the unregister in unsubscribe.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so the view can be called directly. isEdit true starts
     * editing, and false saves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditStatusChange(ClubEditStatusEvent event) {
        if (event.isEdit()) {
            mView.onStartEdit();
        } else {
            mView.onSaveEdit();
        }
    }
    /**
     * 监听俱乐部加入事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditStatusChange(UpdateClubJoinEvent event) {
        // After a join, the whole info request runs again, which also refreshes the team part
        // through getClubInfo.
        getClubInfo();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregisters first so no event can start a new request after the existing ones are
        // disposed.
        EventBus.getDefault().unregister(this);
        mDisposable.clear();
    }

    @Override
    public void getClubInfo() {

        RequestBody body = new RequestBodyBuilder().put("id", mClubId)
                .put("uid", mAccount.getProfile().getUserID()).build();
        //判断团队页为团长
        boolean isSelf = mUid.equals(HPAccountManager.getHPAccount().getProfile().getUserID());
        Observable<ClubInfoModule> mObserble;
        if (!isSelf) {
            mObserble = RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .clubInfo(body);  //团队页面为普通用户
        } else {
            mObserble = RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .clubSelf2(body);  //团队页面为团长
        }
        mObserble.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubInfoModule clubInfoModule) {
                        // The team is only looked at when the status is a success. A team_id above
                        // 0 starts a second request whose result arrives later through dealTeam,
                        // while 0 or below clears the team with null. dealInfo is called whether
                        // or not the status is a success, so the view handles failure statuses
                        // itself.
                        if (HttpStatusHelp.isSuccess(clubInfoModule)) {
                            if (clubInfoModule.getInfo().getTeam_id() > 0) {
                                getTeam(clubInfoModule.getInfo().getTeam_id());
                            } else {
                                mView.dealTeam(null);
                            }
                        }
                        mView.dealInfo(clubInfoModule);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error only a toast is shown. The view gets no dealInfo
                        // call.
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called only from getClubInfo, once the club reports a team id above 0. Errors are ignored,
     * so the view keeps its previous team state.
     */
    private void getTeam(int teamId) {
        RequestBody body = new RequestBodyBuilder().put("id", teamId)
                .put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI
                .create(API.TeamApi.class)
                .getInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(TeamInfoModule module) {
                        mView.dealTeam(module);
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
    public void getClubFans() {
        // Always asks for page 1 of this club's fans. The view is bound only when the status is a
        // success.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                .put("family_id", mClubId)
                .put("pageindex", 1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubFanList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubFansModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubFansModule clubFansModule) {
                        if (HttpStatusHelp.isSuccess(clubFansModule)) {
                            mView.bindClubFans(clubFansModule);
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
    public void getClubStreams() {
        // Same pattern as getClubFans, but for the club's streamers, using page 1 only.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                .put("family_id", mClubId)
                .put("pageindex", 1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubLiveList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubStreamersModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubStreamersModule clubStreamersModule) {
                        if (HttpStatusHelp.isSuccess(clubStreamersModule)) {
                            mView.bindClubStreamers(clubStreamersModule);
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
    public void getClubMembers() {
        // Same pattern for the member list. Nothing reaches the view on failure.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                .put("family_id", mClubId)
                .put("pageindex", 1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubMemberList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubMembersModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubMembersModule membersModule) {
                        if (HttpStatusHelp.isSuccess(membersModule)) {
                            mView.bindClubMembers(membersModule);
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
    public void followClub(boolean isFollow) {
        RequestBody body = new RequestBodyBuilder()
                .put("family_id", mClubId)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        Observable<EmptyModule> observable;
        if (isFollow) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowDel(body);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowAdd(body);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.dealFollow(emptyModule);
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
    public void editClub() {
        // Sends the image URL last recorded by the upload listener as the club's avatar. The view
        // gets the raw response through editFinish.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("avatar", mImageUrl)
                .put("id", mClubId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubEdit(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.editFinish(emptyModule);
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
    public void chooseImage() {
        mFileController
                .getChooseHelper()
                .startChooseImage();
    }

    @Override
    public void takePhoto() {
        // Unlike chooseImage, the camera path calls setLockSquare(true) before starting.
        mFileController
                .getChooseHelper()
                .setLockSquare(true)
                .startTakePhoto();
    }

    @Override
    public void addTeam(int teamId) {
        // Asks for the signed-in user to join the given team. The view gets the team response
        // through bindAddTeam.
        final RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("team_id", teamId)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.TeamApi.class).addTeam(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(TeamInfoModule module) {
                        mView.bindAddTeam(module);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the activity result lets the chooser finish the pick or capture, which then
        // triggers chooseSuccess and the upload callbacks set up in the constructor.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }
}
