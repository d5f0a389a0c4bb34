/*
 * Drives the user profile info screen. It reacts to profile-update events from the EventBus,
 * fetches the labels between the current user and another user, and shows a running clock for a
 * given time. EventBus registration follows ON_CREATE and ON_DESTROY. The disposable container is
 * created in the constructor and holds both the label request and the minute timer, so unsubscribe
 * stops them together.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.entities.event.UpdateUserProfileEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.UserProfileInfoContract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserProfileInfoPresenter implements UserProfileInfoContract.Presenter {
    private UserProfileInfoContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Set by the first startTime call and advanced one minute per timer tick. While it is
     * non-null, later startTime calls do nothing.
     */
    private Calendar mCalendar;

    public UserProfileInfoPresenter(UserProfileInfoContract.View view) {
        this.mView = view;
        this.mCompositeDisposable = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserProfile(UpdateUserProfileEvent<? extends BaseModule> event){
        // Type 1 carries a module to bind as profile info, and type 2 carries a follow flag for
        // the follower display. Any other type is ignored.
        switch (event.getType()){
            case 1:
                mView.bindInfo(event.getModule());
                break;
            case 2:
                mView.updateFollower(event.isFollow());
                break;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getUserLabel(int userID) {
        // The sender ID comes from HPAccountManager's current account, since this presenter is
        // given no account. toUid is the user whose labels are requested.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("toUid", userID)
                .build();

        // This request goes through retrofitNewAPI, unlike the retrofitAPI calls in the other
        // presenters here.
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getUserLabelOther(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLabelModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserLabelModule userLabelModule) {
                        // A ret of 0 means success. Any other value shows the server's message in
                        // a short toast.
                        if (userLabelModule.getRet() == 0) {
                            UserLabelModule.DataBean dataBean = userLabelModule.getData();
                            // Null label lists are replaced with empty ones, so the view always
                            // receives non-null lists.
                            if (dataBean.getUserLabels() == null) {
                                dataBean.setUserLabels(new ArrayList<>());
                            }
                            if (dataBean.getLabelConfig() == null) {
                                dataBean.setLabelConfig(new ArrayList<>());
                            }
                            mView.bindUserLabel(userLabelModule);
                        } else {
                            ContextHelper.showToast(userLabelModule.getMsg(), Toast.LENGTH_SHORT);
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
    public void startTime(String zoneTime) {
        try {
            // Locale.ENGLISH keeps the AM/PM marker in English on any device locale. The same
            // formatter parses the input and, after applyPattern, formats the output, including
            // inside the timer lambda.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            if (mCalendar == null) {
                mCalendar = Calendar.getInstance();
                // mCalendar is already set when this parse runs, so a parse failure goes to the
                // catch with no timer started, and later calls skip as well.
                mCalendar.setTime(sdf.parse(zoneTime));
                sdf.applyPattern("hh:mm a");
                // Example: an input ending in 14:05:00 is shown as 02:05 PM, and as 02:06 PM after
                // one tick.
                mView.bindTimer(sdf.format(mCalendar.getTime()));
                // The first tick comes one minute after subscription. The clock moves forward
                // locally by adding a minute per tick instead of reading the time again, and tick
                // errors go to LogWriter.e.
                mCompositeDisposable.add(Flowable.interval(1, TimeUnit.MINUTES)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            mCalendar.add(Calendar.MINUTE, 1);
                            mView.bindTimer(sdf.format(mCalendar.getTime()));
                        }, LogWriter::e));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


}
