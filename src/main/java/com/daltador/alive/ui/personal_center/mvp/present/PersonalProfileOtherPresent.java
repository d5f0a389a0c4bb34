/*
 * Presenter for another user's profile screen. It blocks and unblocks that user, toggles following
 * through ProfileRelationsService, and runs a clock that starts from a supplied time string and
 * advances one minute per minute. A successful follow is broadcast as a sticky ProfileEditEvent.
 * The clock's interval subscription lives in the CompositeDisposable created on ON_CREATE and
 * cleared on ON_DESTROY, so startTime needs subscribe to have run. getMoments, initLanguages and
 * initOtherInterest have empty bodies.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.hprelations.ProfileRelationsService;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.ui.personal_center.eventbus.ProfileEditEvent;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalProfileOtherContract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PersonalProfileOtherPresent implements PersonalProfileOtherContract.Presenter {

    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private PersonalProfileOtherContract.View mView;
    /**
     * Set on the first startTime call. While it is non-null, later startTime calls do nothing, so
     * only one clock subscription is ever started.
     */
    private Calendar mCalendar;


    public PersonalProfileOtherPresent(PersonalProfileOtherContract.View view, IHPAccount IHPAccount) {
        this.mView = view;
        mAccount = IHPAccount;
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void blockUser(int userId) {
        // black_uid is the user being blocked; uid is the signed-in account making the request.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("black_uid", userId)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .blackAdd(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Only a reply that HttpStatusHelp accepts reaches the view. Other replies
                        // and errors produce no callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.blockSuccess();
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
    public void unBlockUser(int userId) {
        // Same body as blockUser, but sent to blackDel to lift the block.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("black_uid", userId)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .blackDel(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // As in blockUser, only an accepted reply notifies the view.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.unBlockSuccess();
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
    public void getMoments(IHPAccountEnvironment environment, String userId) {

    }

    @Override
    public void initLanguages() {

    }

    @Override
    public void initOtherInterest() {
    }

    @Override
    public void startTime(String timestamp) {
        try {
            // The input must match yyyy-MM-dd HH:mm:ss. The English locale keeps the AM/PM marker
            // produced later in English.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            if (mCalendar == null) {

                mCalendar = Calendar.getInstance();
                // mCalendar is assigned before parsing. After a ParseException it therefore stays
                // non-null, nothing is bound, and later calls skip the block.
                mCalendar.setTime(format.parse(timestamp));
                // The same formatter is reused with the display pattern, so a parsed 13:05:00 is
                // shown as "01:05 PM".
                format.applyPattern("hh:mm a");
                mView.bindTimer(format.format(mCalendar.getTime()));

                // Emits once a minute on a new thread and is observed on the main thread. The
                // first tick comes one minute after the initial bind.
                mCompositeDisposable.add(Flowable.interval(1, TimeUnit.MINUTES).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            // Advances the stored calendar instead of reading the device clock:
                            // after three ticks "01:05 PM" shows "01:08 PM". Errors go to
                            // LogWriter.e.
                            mCalendar.add(Calendar.MINUTE, 1);
                            mView.bindTimer(format.format(mCalendar.getTime()));
                        }, LogWriter::e));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFollow(IHPAccount account, int showUserId, int liveUserId, boolean isFollow) {
        // The account argument, not mAccount, supplies the environment and the acting uid. Both
        // numeric ids are converted to strings for the service call.
        ProfileRelationsService.toggleFollow4(account.getEnvironment(), account.getProfile().getUserID(), String.valueOf(showUserId), String.valueOf(liveUserId), isFollow, new ProfileRelationsService.FollowerCallback() {
            @Override
            public void onNext() {
                mView.followerSuccess();
                // Posted sticky, so EventBus keeps the latest ProfileEditEvent. Registered
                // subscribers such as PersonalProfilePresenter.onProfileEdit receive it at once.
                EventBus.getDefault().postSticky(new ProfileEditEvent());
            }

            @Override
            public void onError() {
                // On failure only the view is told; no event is posted.
                mView.followerError();
            }
        });

    }


}
