/*
 * Backs the language-editing screens, where 0 selects native languages and 1 selects learning
 * languages for display, editing and saving. postInfo builds a body from the profile's pending
 * changes plus one language list and sends it to the user edit endpoint. The save goes ahead only
 * when the edited profile belongs to the account held by the environment, and a failed request
 * shows a toast. Requests are tracked in a CompositeDisposable created on ON_CREATE and cleared on
 * ON_DESTROY.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountEnvironment;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPDeviceID;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalLanguagesContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalLanguagesPresenter implements PersonalLanguagesContract.Presenter {
    private PersonalLanguagesContract.View mView;
    private IHPAccountEnvironment mEnvironment;
    private CompositeDisposable mCompositeDisposable;

    public PersonalLanguagesPresenter(PersonalLanguagesContract.View view, IHPAccountEnvironment environment) {
        mView = view;
        mEnvironment = environment;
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
    public void initOriginalData(int type) {
        // Any type other than 0 or 1 leaves the view unchanged.
        if (type == 0) {
            mView.displaySpeaking();
        } else if (type == 1) {
            mView.displayLeaning();
        }
    }

    @Override
    public void addMore(int position) {
        // Same mapping as initOriginalData: 0 edits native languages, 1 edits learning ones, and
        // other positions do nothing.
        if (position == 0) {
            mView.editNativeLanguage();
        } else if (position == 1) {
            mView.editLearnLanguage();
        }
    }

    @Override
    public void exitFragment() {
        mView.exit();
    }

    @Override
    public void postInfo(EditorProfile editProfile, int type) {
        try {
            // Casts the environment to HPAccountEnvironment and returns silently when the uids
            // differ, so edits to a profile other than the environment's own are not posted.
            if (!((HPAccountEnvironment) mEnvironment).getProfile()
                    .getUserID()
                    .equals(editProfile.getUserID())) {
                return;
            }
            // Stamps the profile with this device's UUID before its pending changes are collected
            // into the body.
            editProfile.setVersionMarker(HPDeviceID.readUUID());
            JSONObject object = editProfile.getChanges();
            RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();
            requestBodyBuilder.put("uid", editProfile.getUserID());
            // publicBase carries the collected changes as a single JSON string.
            requestBodyBuilder.put("publicBase", object.toString());
            JSONArray jsonArray = new JSONArray();
            // Unlike initOriginalData, every type other than 0 goes here, so type 2 would also
            // send lang_learning.
            if (type == 0) {
                for (LanguageUser item : editProfile.getNativeLanguages()) {
                    // Each language is turned into JSON with toJson, and the whole array is then
                    // sent as one string value.
                    jsonArray.put(item.toJson());
                }
                requestBodyBuilder.put("lang_native", jsonArray.toString());
            } else {
                for (LanguageUser item : editProfile.getLearningLang()) {
                    jsonArray.put(item.toJson());
                }
                requestBodyBuilder.put("lang_learning", jsonArray.toString());
            }
            RequestBody body = requestBodyBuilder.build();
            RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .edit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // A successful save gives the view no notice; only failures are reported.
                    @Override
                    public void onNext(EmptyModule value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        } catch (JSONException e) {
            // A JSONException thrown while building the body ends the save before any request is
            // made, and it is only logged.
            LogWriter.e(e);
        }

    }
}
