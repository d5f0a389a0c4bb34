/*
 * Backs a feedback form: the user picks or photographs images, ControllerAliyunFiles uploads them,
 * and the message, contact and image URLs are posted to the feedback endpoint. chooseImage and
 * takePhoto record the target slot and the isAdd flag in fields that the upload listener reads
 * back later. The host must forward onActivityResult so the chooser can deliver the picked file.
 * The post is tracked in a CompositeDisposable created on ON_CREATE and cleared on ON_DESTROY.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalFeedbackContract;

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

import org.json.JSONArray;

public class PersonalFeedbackPresent implements PersonalFeedbackContract.Presenter {
    private PersonalFeedbackContract.View mView;
    private ControllerAliyunFiles mFileController;
    /**
     * Slot of the image being chosen right now; a second choose before the first result arrives
     * overwrites it.
     */
    private int mCurrentIndex;
    /**
     * Upload results arrive later and are keyed by object name, so each name is mapped to the slot
     * it was chosen for. Example: an image chosen for slot 2 is stored as name→2, and its upload
     * still reports slot 2 even if slot 3 is being chosen by then.
     */
    private Map<String, Integer> mMapPath;
    private boolean isAdd;
    private CompositeDisposable mCompositeDisposable;

    public PersonalFeedbackPresent(PersonalFeedbackContract.View view, ControllerAliyunFiles.Config config) {
        mView = view;
        mMapPath = new HashMap<>();
        mFileController = new ControllerAliyunFiles(config, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void chooseSuccess(File file, String objectName) {
                // Records the slot at choose time, before the upload finishes, so uploadSuccess
                // can look it up.
                mMapPath.put(objectName, mCurrentIndex);
                mView.chooseImage(file.getPath(), mCurrentIndex, isAdd);
            }

            @Override
            public void uploadSuccess(String endPoint, String objectName, String realUrl) {
                // The slot comes from the map, while isAdd is whatever value the field holds when
                // the upload finishes.
                mView.uploadImageFinished(realUrl, endPoint, mMapPath.get(objectName), isAdd);
            }

            @Override
            public void uploadProgress(String endPoint, float progress) {

            }

            @Override
            public void uploadError(String endPoint) {

            }
        });

        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void chooseImage(int index, boolean isAdd) {
        mCurrentIndex = index;
        this.isAdd = isAdd;
        // Stores the slot and mode first, because chooseSuccess reads these fields when the picked
        // file comes back.
        mFileController.getChooseHelper().startChooseImage();
    }

    @Override
    public void takePhoto(int index, boolean isAdd) {
        mCurrentIndex = index;
        this.isAdd = isAdd;
        // Only the camera path sets the square lock; the gallery path in chooseImage leaves the
        // helper's setting as it is.
        mFileController.getChooseHelper().setLockSquare(true).startTakePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chooser receives picker and camera results only through this call.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void postInfo(EditorProfile mEditorProfile, String message, String contact, List<String> list) {
        JSONArray jsonArray = new JSONArray();
        // list must be non-null, since it is both iterated and sized; each image URL is copied
        // into the array in order.
        for (String item : list) {
            jsonArray.put(item);
        }
        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder().put("message", message)
            .put("uid", mEditorProfile.getUserID())
            .put("contact", contact);
        // With no images, the image_list key is left out of the body entirely rather than sent as
        // an empty array.
        if (list.size() != 0) {
            requestBodyBuilder.put("image_list", jsonArray);
        }
        RequestBody body = requestBodyBuilder.build();
        RetrofitNetwork.retrofitAPI
            .create(API.UserApi.class)
            .feedback(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<EmptyModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(EmptyModule value) {
                    // Progress is dismissed on success and on error alike; only success reaches
                    // postInfoFinished.
                    mView.dismissProgress();
                    mView.postInfoFinished(value);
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
