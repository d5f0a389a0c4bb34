/*
 * Requests the club earnings for the day before the current date for one user id and passes the
 * server's settlement reply to the view on the main thread. The disposable container is created on
 * ON_CREATE and cleared on ON_DESTROY, so getEarnings must run between those two lifecycle events.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubSettleModule;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.mvp.contract.ClubDailyEarningsContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

public class ClubDailyEarningsPresenter implements ClubDailyEarningsContract.Presenter {

    private ClubDailyEarningsContract.View mView;
    /**
     * Null until subscribe runs. onSubscribe adds to it, so calling getEarnings before ON_CREATE
     * would fail.
     */
    private CompositeDisposable mDisposable;
    private String mUid;

    public ClubDailyEarningsPresenter(ClubDailyEarningsContract.View view, String uid) {
        mView = view;
        mUid = uid;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mDisposable.clear();
    }

    @Override
    public void getEarnings() {

        // This fallback is sent as the date only if building or formatting yesterday's date
        // throws.
        String date = "1970-01-01";
        Calendar calendar;

        try {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Calendar.add rolls the larger fields as needed, so on the first day of a year this
            // yields the last day of the previous year.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            date = DateTimeHelper.dateToStringUS(calendar.getTime());
        } catch (Exception ignore) {
        }

        RequestBody requestBody = new RequestBodyBuilder()
                .put("date", date)
                .put("uid", mUid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).familyEarnings(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubSettleModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets unsubscribe cancel the request if the
                        // screen is destroyed first.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubSettleModule module) {
                        // The module goes to the view without a status check.
                        mView.bindEarnings(module);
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
