/*
 * Backs the profile-edit screen: it picks or shoots photos through the file controller, follows
 * their uploads, and sends image lists, profile fields and label choices to the server. The upload
 * listener fills two maps. The first links each controller path to the local file path. The second
 * links each local file path to its uploaded path. Later image submissions use the second map to
 * swap local paths for remote ones. subscribe() must run before any tracked request, because it
 * creates the CompositeDisposable those requests add to. A ProfileEditEvent, posted after a
 * successful save, reloads the user's own data. The last task list is cached so that a later fetch
 * can show a toast only when a task turns from incomplete to completed.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusConstant;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.CatalogsModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserInfoTaskModule;
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.ImageAddInfo;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.ui.personal_center.eventbus.ProfileEditEvent;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalEditContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Tracks only one pending image target, mCurrentIndex plus isAdd. Each choose or take-photo call
 * overwrites it, so upload callbacks always report the most recently requested slot.
 */
public class PersonalEditPresent implements PersonalEditContract.Presenter {
    private PersonalEditContract.View mView;

    private IHPAccountEnvironment environment;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Runs image picking, cropping, camera capture and uploading. Its listener callbacks are how
     * results come back to this presenter.
     */
    private ControllerAliyunFiles mFileController;
    /**
     * Maps a local file path to the uploaded path from uploadSuccess. sortImage and editImage read
     * it to send uploaded paths instead of local ones.
     */
    private Map<String, String> mUrlMap = new HashMap<>();
    /**
     * Maps the path the controller reports in its callbacks to the chosen file's local path. The
     * local path is the key the view uses to find its image.
     */
    private Map<String, String> mPathMap = new HashMap<>();

    /**
     * Set only after initLabelData has marked the user's selected sub-labels, so readers see a
     * list with selections already applied.
     */
    private UserLabelModule mUserLabelModule;
    /**
     * The last successfully fetched task list. It stays null until the first fetch.
     * getUserInfoTask uses it to skip needless requests and to detect newly completed tasks.
     */
    private UserInfoTaskModule mUserInfoTaskModule;
    private int mCurrentIndex;
    private boolean isAdd;

    /**
     * Builds the file controller with a listener that turns raw controller callbacks into view
     * calls, then attaches itself to the view.
     */
    public PersonalEditPresent(PersonalEditContract.View view, ControllerAliyunFiles.Config config,
                               IHPAccountEnvironment environment) {
        this.mView = view;
        this.environment = environment;
        mFileController = new ControllerAliyunFiles(config, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void chooseSuccess(File file, String path) {
                // Recorded before the view is told, so the upload callbacks that follow can
                // resolve this path. A path never recorded here makes those callbacks do nothing.
                mPathMap.put(path, file.getPath());
                mView.chooseImage(file, mCurrentIndex, isAdd);

            }

            @Override
            public void uploadSuccess(String aLiYunPath, String path, String fileUrl) {
                // Stores the uploaded path under the local path, so a later sortImage or editImage
                // sends the uploaded value for this image.
                String originPath = mPathMap.get(path);
                if (null != originPath) {
                    mUrlMap.put(originPath, aLiYunPath);
                    mView.uploadImageFinished(fileUrl, originPath, mCurrentIndex, isAdd);

                }
            }

            @Override
            public void uploadProgress(String path, float progress) {
                // Progress for a path that was never chosen through chooseSuccess is dropped.
                String originPath = mPathMap.get(path);
                if (null != originPath)
                    mView.uploadProgress(progress, originPath, mCurrentIndex, isAdd);
            }

            @Override
            public void uploadError(String path) {
                String originPath = mPathMap.get(path);
                if (null != originPath)
                    mView.uploadError(originPath);
            }
        });
        // Registers with the view only after the controller exists, so any view call made from
        // setPresenter can already use it.
        mView.setPresenter(this);
    }


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registers for ProfileEditEvent and creates the disposable container. Every request that
        // calls mCompositeDisposable.add depends on this having run first.
        EventBus.getDefault().register(this);
        mCompositeDisposable = new CompositeDisposable();

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear() disposes pending requests but leaves the container usable, unlike dispose().
        mCompositeDisposable.clear();
    }

    /**
     * Runs on the main thread for each ProfileEditEvent, including the ones this presenter posts
     * after its own saves. It always reloads the user's own data. It forwards the event's module
     * to the view only when one is attached, which only postInfo's event does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdate(ProfileEditEvent event) {
        getSelf();
        if (event != null && event.getModule() != null)
            mView.postCallBack(event.getModule());

    }

    @Override
    public UserLabelModule getUserLabelModel() {
        return mUserLabelModule;
    }

    @Override
    public void initOriginalData() {
        mView.displayOriginalData();
        mView.displayNowData();
    }

    @Override
    public void updateOriginalData(EditorProfile profile) {
        mView.updateOriginalData(profile);


    }

    @Override
    public void updateBirthDate() {
        mView.updateBirthDate();
    }

    @Override
    public void chooseImage(int position, boolean isAdd, boolean isCrop) {
        this.mCurrentIndex = position;
        this.isAdd = isAdd;
        // The same flag drives both cropping and GIF choice, so they are switched on and off
        // together.
        mFileController.getChooseHelper().isCropAfterChoice(isCrop).isGifChoice(isCrop)
                .startChooseImageMatisse();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takePhoto(int position, boolean isAdd) {
        this.mCurrentIndex = position;
        this.isAdd = isAdd;
        // Camera capture is locked to a square crop, whatever was used for gallery picks.
        mFileController.getChooseHelper().setLockSquare(true).startTakePhoto();
    }

    @Override
    public void onSaveData(Bundle in) {
        // Only isAdd is saved and restored under "Extra". mCurrentIndex is not part of the bundle,
        // and the chooser keeps its own state.
        isAdd = in.getBoolean("Extra");
        mFileController.getChooseHelper().onSaveData(in);
    }

    @Override
    public void putSaveData(Bundle out) {
        out.putBoolean("Extra", isAdd);
        mFileController.getChooseHelper().putSaveData(out);
    }

    /**
     * Requests the country catalog in the current app language. The response is only passed to
     * HttpStatusHelp.isSuccess and nothing is bound. This subscription is not added to the
     * disposable container.
     */
    public void getCountry() {
        RequestBody body = new RequestBodyBuilder()
                .put("lng", HPLanguageHelper.getCurrentAppLanguage())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.HPApi.class)
                .countryList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CatalogsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CatalogsModule catalogsModule) {
                        HttpStatusHelp.isSuccess(catalogsModule);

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
    public void getSelf() {
        // Uses the signed-in account's user id. The response goes straight to the view. onError is
        // empty, so a failure leaves the view as it was.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        mView.bindSelf(module);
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
    public void getUserLabelSelf() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        // Label calls go through retrofitNewAPI, not the retrofitAPI instance used for profile and
        // image edits.
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .getUserLabelSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLabelModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserLabelModule module) {
                        if (module.getRet() == HttpStatusConstant.SUCCESS) {
                            UserLabelModule.DataBean data = module.getData();
                            // Null lists are replaced with empty ones so the nested loops in
                            // initLabelData can iterate without a null check.
                            if (data.getUserLabels() == null) {
                                data.setUserLabels(new ArrayList<>());
                            }
                            if (data.getLabelConfig() == null) {
                                data.setLabelConfig(new ArrayList<>());
                            }
                            initLabelData(module);

                        } else {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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

    /**
     * Marks every sub-label the user already holds as selected inside the config lists. The module
     * is changed in place, then cached and bound.
     */
    private void initLabelData(UserLabelModule module) {
        UserLabelModule.DataBean data = module.getData();
        List<UserLabelModule.UserLabel> userLabels = data.getUserLabels();
        List<UserLabelModule.LabelConfig> labelConfigs = data.getLabelConfig();

        // Only parent label ids 1 through 5 are processed. A user label or config with any other
        // parent id is ignored. For each id, only the first user label and the first config with
        // that parent id are used.
        for (int i = 1; i < 6; i++) {
            UserLabelModule.UserLabel userLabel = null;
            for (UserLabelModule.UserLabel label : userLabels) {
                if (label.getParentLabelId() == i) {
                    userLabel = label;
                    break;
                }
            }
            if (userLabel == null) {
                continue;
            }

            UserLabelModule.LabelConfig labelConfig = null;
            for (UserLabelModule.LabelConfig config : labelConfigs) {
                if (userLabel.getParentLabelId() == config.getParentLabelId()) {
                    labelConfig = config;
                    break;
                }
            }
            if (labelConfig == null) {
                continue;
            }

            String labelSubIds = userLabel.getLabelSubIds();
            if (!TextUtils.isEmpty(labelSubIds)) {
                // For example, if the parent 2 label has labelSubIds "3,7", the sub configs with
                // ids 3 and 7 under parent 2's config are set selected. Integer.parseInt throws on
                // any non-numeric piece, including one with spaces such as " 7". Ids with no
                // matching sub config are ignored.
                String[] ids = labelSubIds.split(",");
                for (String id : ids) {
                    for (UserLabelModule.SubConfig config : labelConfig.getSubConfigs()) {
                        if (config.getSubLabelId() == Integer.parseInt(id)) {
                            config.setSelected(true);
                            break;
                        }
                    }
                }
            }
        }


        mUserLabelModule = module;
        mView.bindUserLabel(module);
    }


    @Override
    public void saveUserLabel(int type, List<UserLabelModule.SubConfig> subConfigs) {
        StringBuilder builder = new StringBuilder();
        for (UserLabelModule.SubConfig config : subConfigs) {
            if (config.isSelected()) {
                // Joins the ids of selected configs with commas and no leading separator. Selected
                // ids 3 and 7 give "3,7". With nothing selected, an empty string is sent, which
                // the request still goes through with.
                if (builder.length() == 0) {
                    builder.append(config.getSubLabelId());
                } else {
                    builder.append(",").append(config.getSubLabelId());
                }
            }
        }


        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("parentId", type)
                .put("subLabelIds", builder.toString())
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .saveUserLabel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (module.getRet() == HttpStatusConstant.SUCCESS) {
                            // After a successful save, checks task type 3, whose completion toast
                            // is profile_edit_task_finish_3.
                            getUserInfoTask(3);
                        } else {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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
    public void getUserInfoTask(int mark) {
        // Skips the request when the cache shows the requested type already completed, or shows
        // every task completed. An empty cached list counts as all completed. Mark 0 only matches
        // a task whose type is 0 here, even though the response handling treats it as types 2 and
        // 4.
        if (mUserInfoTaskModule != null) {
            boolean isAll = true;
            for (UserInfoTaskModule.DataBean dataBean : mUserInfoTaskModule.getData()) {
                isAll = isAll && dataBean.isCompleted();
                if (dataBean.getInfoType() == mark && dataBean.isCompleted()) {
                    return;
                }
            }
            if (isAll) {
                return;
            }
        }

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .getUserInfoTask(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoTaskModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserInfoTaskModule module) {
                        if (module.getRet() == HttpStatusConstant.SUCCESS) {
                            // The first fetch has nothing to compare with, so it shows no toast
                            // and only fills the cache.
                            if (mUserInfoTaskModule != null) {
                                List<Integer> completedTypeList = new ArrayList<>();
                                // Mark 0, sent after postInfo, checks task types 2 and 4. Any
                                // other mark checks only its own type.
                                if (mark == 0) {
                                    completedTypeList.add(2);
                                    completedTypeList.add(4);
                                } else {
                                    completedTypeList.add(mark);
                                }

                                for (int i = 0; i < completedTypeList.size(); i++) {
                                    int markType = completedTypeList.get(i);
                                    // Stays true unless a cached entry of this type is incomplete.
                                    // If the cache has no entry of this type, it stays true and no
                                    // toast can follow.
                                    boolean oldCompleted = true;
                                    for (UserInfoTaskModule.DataBean dataBean : mUserInfoTaskModule.getData()) {
                                        if (dataBean.getInfoType() == markType) {
                                            oldCompleted = oldCompleted && dataBean.isCompleted();
                                            if (!dataBean.isCompleted()) {
                                                break;
                                            }
                                        }
                                    }

                                    // Takes the exp of the first completed entry of this type in
                                    // the new response.
                                    int addExp = 0;
                                    boolean nowCompleted = false;
                                    for (UserInfoTaskModule.DataBean dataBean : module.getData()) {
                                        if (dataBean.getInfoType() == markType) {
                                            nowCompleted = nowCompleted || dataBean.isCompleted();
                                            if (dataBean.isCompleted()) {
                                                addExp = dataBean.getExp();
                                                break;
                                            }
                                        }
                                    }

                                    // A toast appears only on a change from incomplete to
                                    // completed. For example, cached type 2 incomplete and new
                                    // type 2 completed with exp 20 gives
                                    // profile_edit_task_finish_2 formatted with 20. Types outside
                                    // 1 to 4 show nothing.
                                    if (!oldCompleted && nowCompleted) {
                                        if (markType == 1) {
                                            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.profile_edit_task_finish_1), addExp), Toast.LENGTH_SHORT);
                                        } else if (markType == 2) {
                                            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.profile_edit_task_finish_2), addExp), Toast.LENGTH_SHORT);
                                        } else if (markType == 3) {
                                            //标签
                                            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.profile_edit_task_finish_3), addExp), Toast.LENGTH_SHORT);
                                        } else if (markType == 4) {
                                            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.profile_edit_task_finish_4), addExp), Toast.LENGTH_SHORT);
                                        }
                                    }
                                }

                            }

                            // The cache is replaced only on success. A failed response keeps the
                            // old list for the next comparison.
                            mUserInfoTaskModule = module;
                            mView.bindUserInfoEditTask(module);
                        } else {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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
    public void sortImage(List<ImageAddInfo> data) {
        // Builds the ordered list of image references. Entries with an empty url are skipped.
        JSONArray imageArray = new JSONArray();
        for (ImageAddInfo bean : data) {
            // Status 1 stops the whole submission before any request, with a toast about pictures
            // still uploading.
            if (bean.getStatus() == 1) {
                ContextHelper.showToast(R.string.still_have_picture_upload, Toast.LENGTH_LONG);
                return;
            }
            if (!TextUtils.isEmpty(bean.getUrl())) {
                // Values starting with "http" are sent unchanged. Any other value is treated as a
                // local path and replaced by its uploaded path from mUrlMap. When no upload
                // finished for that path, the local value itself is sent.
                if (bean.getUrl().startsWith("http")) {
                    imageArray.put(bean.getUrl());
                } else {
                    if (!TextUtils.isEmpty(mUrlMap.get(bean.getUrl()))) {
                        imageArray.put(mUrlMap.get(bean.getUrl()));
                    } else {
                        imageArray.put(bean.getUrl());
                    }
                }
            }
        }
        RequestBody body = new RequestBodyBuilder()
                .put("image_list", imageArray)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .editSortImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // A successful reorder posts an event with no module, so onProfileUpdate
                        // only reloads the user's own data. Only onError dismisses the progress
                        // indicator here.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            EventBus.getDefault().post(new ProfileEditEvent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgress();

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void editImage(List<ImageAddInfo> data) {
        // Builds the image list by the same rules as sortImage, but sends it to the edit endpoint
        // instead of the reorder one.
        JSONArray imageArray = new JSONArray();
        for (ImageAddInfo bean : data) {
            if (bean.getStatus() == 1) {
                ContextHelper.showToast(R.string.still_have_picture_upload, Toast.LENGTH_LONG);
                return;
            }
            if (!TextUtils.isEmpty(bean.getUrl())) {
                if (bean.getUrl().startsWith("http")) {
                    imageArray.put(bean.getUrl());
                } else {
                    if (!TextUtils.isEmpty(mUrlMap.get(bean.getUrl()))) {
                        imageArray.put(mUrlMap.get(bean.getUrl()));
                    } else {
                        imageArray.put(bean.getUrl());
                    }
                }
            }
        }
        RequestBody body = new RequestBodyBuilder()
                .put("image_list", imageArray)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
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
                            EventBus.getDefault().post(new ProfileEditEvent());
                            // Task type 1 is checked only when at least six references were sent.
                            // Six images give length 6 and trigger the check, five do not.
                            if (imageArray.length() >= 6) {
                                getUserInfoTask(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgress();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void postInfo(EditorProfile profile, List<String> data) {
        JSONArray imageArray = new JSONArray();
        for (String bean : data) {
            imageArray.put(bean);
        }
        // Sends the profile text fields and avatar. The user id comes from the passed profile, not
        // from the account manager as in the other requests.
        RequestBody body = new RequestBodyBuilder()
                .put("nickname", profile.getFirstName())
                .put("avatar", profile.getAvatar())
                .put("sign", profile.getAbout())
                .put("job", profile.getOccupation())
                .put("gender", profile.getGender())
                .put("bday", profile.getUserBirthday())
                .put("nationality", profile.getNationality())
                .put("uid", profile.getUserID())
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
                        // Runs for any response without checking ret, so a rejected save also
                        // dismisses progress, posts the module and checks tasks.
                        mView.dismissProgress();
                        // The event carries the response module, so onProfileUpdate both reloads
                        // the user's own data and passes the module to view.postCallBack.
                        EventBus.getDefault().post(new ProfileEditEvent(emptyModule));
                        // Mark 0 makes the task check compare task types 2 and 4.
                        getUserInfoTask(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgress();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
