/*
 * Builds the title for a contact list screen whose tabs are friends, group chats, following and
 * followers, each shown with a count. getSelf fetches the user's totals, stores them and pushes a
 * fresh title to the view. ContactPageEvent from EventBus updates the selected tab and an optional
 * group chat count, and some of these events also rebuild the title. The CompositeDisposable is
 * created in the constructor. EventBus registration starts at ON_CREATE, and both the registration
 * and the container are released at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.ContactPageEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ContactListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactListPresenter implements ContactListContract.Presenter {

    private IHPAccount mAccount;

    /**
     * Selected tab: 0 friends, 1 group chat, 2 following, 3 followers. Any other value gives a
     * plain friends title.
     */
    private int index ;
    /**
     * Totals from the last successful getSelf. While it is null, getTitle() returns a plain
     * friends label with no count.
     */
    private UserSelfModule.SelfBean mSelf;
    /**
     * Group chat count taken from events; it keeps its last positive value.
     */
    private int num;

    private CompositeDisposable mCompositeDisposable;
    private ContactListContract.View mView;

    public ContactListPresenter(ContactListContract.View view,IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable =  new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(ContactPageEvent event){
        // An index of -1 means the event carries no tab change.
        if (event.getIndex() != -1){
            this.index = event.getIndex();
        }
        // Only a positive count is stored; 0 or a negative value keeps the previous one.
        if (event.getNum() > 0){
            this.num = event.getNum();
        }

        // The title is rebuilt only for events whose count is exactly 0. A positive count is
        // stored but shown only when a later 0-count event arrives. For example, event (index 1,
        // num 5) followed by event (index -1, num 0) shows the group chat title with (5).
        if (event.getNum() == 0){
            mView.dealPageChange(getTitle(num));
        }
    }

    @Override
    public void getSelf() {

        RequestBody body = new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {

                        // A non-success status, or a request error, leaves mSelf and the title
                        // unchanged.
                        if(HttpStatusHelp.isSuccess(userSelfModule)){
                            mSelf = userSelfModule.getSelf();
                            mView.dealPageChange(getTitle());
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
     * On the group chat tab the event count takes the place of mSelf's team total and works before
     * getSelf returns. With index 1 and num 5 the result is the group chat string followed by (5),
     * or (0) if no count has arrived yet. Other tabs fall back to getTitle().
     */
    private String getTitle(int num) {

        if (index == 1){
            return ContextHelper.getString(R.string.group_chat) + "(" +  num  + ")";
        }

        return getTitle();
    }

    private String getTitle() {

        if (mSelf == null) return ContextHelper.getString(R.string.friends);

        switch (index){
            case 1 :
                return ContextHelper.getString(R.string.group_chat) + "(" +  mSelf.getSum_team() + ")";
            case 2 :
                return ContextHelper.getString(R.string.following) + "(" + mSelf.getSum_follow() + ")";
            case 3 :
                return ContextHelper.getString(R.string.followers) + "(" + mSelf.getSum_fans() + ")";
            case 0:
                return ContextHelper.getString(R.string.friends) + "(" + mSelf.getSum_friend() + ")";
            default :
                return ContextHelper.getString(R.string.friends);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }
}
