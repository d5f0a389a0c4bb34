/*
 * Loads pages of a gift list for a view and keeps the current page number across refresh and
 * load-more calls. The type given at construction picks one of two endpoints. subscribe on
 * ON_CREATE creates the CompositeDisposable, so it must run before getList. setAccount must also
 * be called first, because each request reads the user id from the account. Replies go to the view
 * without a status check, and a failed load-more rolls the page number back.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ClaimHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClaimHistoryPresenter implements ClaimHistoryContract.Presenter {
    private ClaimHistoryContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private int type;
    private int mode;
    private String date;
    private String fromDate;
    private String toDate;
    private int mPageIndex;
    private int giftType;

    public ClaimHistoryPresenter(ClaimHistoryContract.View mView, int type, int mode, String date, String fromDate, String toDate) {
        this.mView = mView;
        this.date = date;
        this.mode = mode;
        this.fromDate = fromDate;
        this.toDate = toDate;
        // A type of 5 is stored as 1, so both take the same path in getList.
        this.type = type == 5 ? 1 : type;
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // The set is created here instead of in the constructor, so getList and unsubscribe depend
        // on subscribe having run.
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void setAccount(IHPAccount account) {
        mAccount = account;
    }

    @Override
    public void setGiftType(int type) {
        giftType = type;
    }

    @Override
    public String[] getArray() {
        // The five labels are read from resources on each call, in this fixed order.
        return new String[]{ContextHelper.getString(R.string.all),
                ContextHelper.getString(R.string.livestream_gift),
                ContextHelper.getString(R.string.moment_gift),
                ContextHelper.getString(R.string.chat_gift),
                ContextHelper.getString(R.string.party_gift)};
    }

    @Override
    public void getList(LoadType type) {
        // Refresh and the first load restart at page 1, and any other load type advances one page.
        // The page number lives in the presenter, not in each request.
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        Observable<UserGiftModule> observable;
        // Field type 1, 2, 3, 4 or 6 uses giftToList with the date filters; 5 already became 1.
        // Any other value uses tradeGiftToList with giftType.
        if (this.type == 1 || this.type == 2 || this.type == 3 || this.type == 4 || this.type == 6) {
            // Type 6 is sent as mode 5 and the others as themselves. The mode field is sent under
            // gift_type.
            RequestBody body = new RequestBodyBuilder()
                    .put("pageindex", mPageIndex)
                    .put("mode", this.type == 6 ? 5 : this.type)
                    .put("gift_type", mode)
                    .put("date", date)
                    .put("dateline_from", fromDate)
                    .put("dateline_to", toDate)
                    .put("uid", mAccount.getProfile().getUserID())
                    .build();
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).giftToList(body);
        } else {
            RequestBody body = new RequestBodyBuilder()
                    .put("pageindex", mPageIndex)
                    .put("gift_type", giftType)
                    .put("uid", mAccount.getProfile().getUserID())
                    .build();
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).tradeGiftToList(body);
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserGiftModule userGiftModule) {
                        // Here type is the LoadType argument, not the field, so the view receives
                        // which kind of load produced this page.
                        mView.bindList(userGiftModule, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more failure undoes its increment. After page 3, a failed
                        // load-more asks for 4 and drops back to 3, so the next load-more asks for
                        // 4 again. A failed refresh stays at page 1.
                        if (type != LoadType.TYPE_REFRESH && type != LoadType.TYPE_NONE) {
                            mPageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
