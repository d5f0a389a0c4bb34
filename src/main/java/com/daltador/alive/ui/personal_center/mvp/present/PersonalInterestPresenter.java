/*
 * Backs the interests-editing screen. Showing the current data, opening the editor and leaving are
 * handed straight to the view. postInfo sends the edited hobby list to the user edit endpoint on
 * an IO thread and delivers the outcome on the main thread. Its disposable lives in a
 * CompositeDisposable created on ON_CREATE and cleared on ON_DESTROY, so subscribe must run before
 * postInfo.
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
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalInterestsContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class PersonalInterestPresenter implements PersonalInterestsContract.Presenter {

    private PersonalInterestsContract.View mView;
    private IHPAccountEnvironment mEnvironment;
    private CompositeDisposable mCompositeDisposable;

    public PersonalInterestPresenter(PersonalInterestsContract.View view, IHPAccountEnvironment environment) {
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
    public void initOriginalData(IPublicProfile iPublicProfile) {
        // The presenter adds no logic: the environment and the profile are passed on unchanged for
        // the view to render.
        mView.updateInterests(mEnvironment, iPublicProfile);
    }

    @Override
    public void addMore() {
        mView.editInterests();
    }

    @Override
    public void exitFragment() {
        mView.exit();
    }

    @Override
    public void postInfo(EditorProfile editProfile) {
        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();
        // Only uid and hobby are sent, so no other profile field changes through this request.
        requestBodyBuilder.put("uid", editProfile.getUserID());
        JSONArray jsonArray = new JSONArray();
        for (String interest : editProfile.getInterestsArray()) {
            jsonArray.put(interest);
        }
        // The list is sent as one JSON text value, not a nested array: interests "music" and
        // "travel" become the string ["music","travel"].
        requestBodyBuilder.put("hobby", jsonArray.toString());
        RequestBody body = requestBodyBuilder.build();
        RetrofitNetwork.retrofitAPI
            .create(API.UserApi.class)
            .edit(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<EmptyModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the disposable lets ON_DESTROY cancel a save that is still
                    // pending.
                    mCompositeDisposable.add(d);
                }

                // The answer is discarded: the view is not told whether the server took the
                // change; a request that fails shows a network-failure toast.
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
    }
}
