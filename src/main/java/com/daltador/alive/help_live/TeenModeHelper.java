/*
 * Runs the teen-mode check for an account and enforces a time limit. check posts the uid and, on a
 * successful reply, does one of three things: offers the teen-mode dialog, opens the setting
 * screen at once when the countdown is zero, or starts a countdown and opens the teen list screen.
 * countDown and finishTeen share one timer in the single lazily created instance, and when the
 * timer fires it opens the setting screen from the application context.
 */
package com.daltador.alive.help_live;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TeenModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.ui.activities.ActivityTeenList;
import com.daltador.alive.ui.activities.ActivityTeenSetting;
import com.daltador.alive.ui.dialogs.DialogTeensMode;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class TeenModeHelper {
    /**
     * Created on the first getInstance call and never cleared, so the timer and dialog outlive any
     * one activity.
     */
    private static TeenModeHelper INSTANCE;
    /**
     * The pending countdown. It is null until countDown runs and is kept after it is disposed.
     */
    private Disposable timer;
    private DialogTeensMode dialog;

    public static TeenModeHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TeenModeHelper();
        }
        return INSTANCE;
    }

    public void check(AppCompatActivity activity, IHPAccount iAccount){
        RequestBody body = new RequestBodyBuilder()
                .put("uid",iAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeenApi.class)
                .check(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeenModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeenModule teenModule) {
                        if (HttpStatusHelp.isSuccess(teenModule)){
                            if (teenModule.getInfo() == null){
                                // With no info, the dialog is shown only when the server sets
                                // display, 800 ms later, on this main-thread callback's looper.
                                if (teenModule.isDisplay()) {
                                    new Handler().postDelayed(()->showDialog(activity.getSupportFragmentManager()),800);
                                }
                            }else {
                                // A zero countdown opens the setting screen right away and starts
                                // neither a timer nor the list screen.
                                if (teenModule.getInfo().getCountdown() == 0){
                                    ContextHelper.getApplicationContext().startActivity(ActivityTeenSetting.createIntent(ContextHelper.getApplicationContext(), 4));
                                    return;
                                }
                                // The countdown is in seconds, and the timer starts before the
                                // list screen opens.
                                countDown(teenModule.getInfo().getCountdown());
                                activity.startActivity(ActivityTeenList.createIntent(activity));
                            }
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


    public void countDown(int time) {
        // A running timer is not replaced: countDown(600) followed by countDown(60) still fires
        // after 600 seconds. Once the timer has fired or been disposed, a new call starts a fresh
        // one.
        if (timer == null || timer.isDisposed()) {
            timer = Flowable.timer(time, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> ContextHelper.getApplicationContext().startActivity(ActivityTeenSetting.createIntent(ContextHelper.getApplicationContext(), 4)), LogWriter::e);
        }
    }

    public void finishTeen(){
        // Cancels a pending countdown so the setting screen does not open. The isDisposed check
        // lets the next countDown start again.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    private void showDialog(FragmentManager fragmentManager) {
        // The same dialog instance is added each time, under the tag "dialog_teens_mode".
        if (dialog == null) {
            dialog = DialogTeensMode.newInstance();
        }
        FragmentAddUtils.addFragmentDialog(fragmentManager, dialog, "dialog_teens_mode");
    }

}
