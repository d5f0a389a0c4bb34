/*
 * Builds lists of users who can be invited into one team, and sends the invitations. list first
 * fetches the team's member ids, then reads the IM conversation list and collects the peer user
 * ids. It then asks the Tencent IM SDK for those users' profiles and turns each one into a
 * VideoChatInfo.UserBean through dealUser, giving current members status 3. search also starts
 * from the member ids, then queries the user search endpoint one page at a time and marks members
 * the same way. invite posts an invite check and, on success, broadcasts a ChatTeamActionEvent and
 * tells the view. Network Disposables are collected in one CompositeDisposable, which is cleared
 * on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.TeamAllUserModule;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.entities.event.ChatTeamActionEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.TeamGroupInviteContract;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.chat.entities.NimUserExtra;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class TeamGroupInvitePresenter implements TeamGroupInviteContract.Presenter {

	private List<VideoChatInfo.UserBean> mList;
    private TeamGroupInviteContract.View mView;
    /**
     * Page counter used only by search; a none or refresh load resets it to 1, and any other load
     * type advances it by one.
     */
    private int mPageIndex;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Fixed when the presenter is built and sent with every member, search-base and invite
     * request.
     */
    private int mTeamId;
    /**
     * One Gson instance, reused by dealUser to parse each user's custom info.
     */
    private Gson gson;

    public TeamGroupInvitePresenter(TeamGroupInviteContract.View view,int team_id){
        mView = view;
        mTeamId = team_id;
        gson = new Gson();
        // Created in the constructor, so list, search and invite can run before the ON_CREATE
        // event.
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void list() {
        // The user id is read from HPAccountManager at call time, since this presenter keeps no
        // account of its own.
        RequestBody body = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).put("team_id",mTeamId).build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .allMembers(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamAllUserModule>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(TeamAllUserModule statusModule) {
                        // Member ids are needed inside the nested IM callbacks to mark existing
                        // members. The conversation lookup therefore starts only after a
                        // successful member reply; otherwise the view is never called.
                        if (HttpStatusHelp.isSuccess(statusModule)){
                            IMHelp.getInstance().getConversationList(new RequestCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    // The cast relies on IMHelp passing a List<V2TIMConversation>
                                    // as its success data.
                                    List<V2TIMConversation> list = (List<V2TIMConversation>) data;
                                    final List<VideoChatInfo.UserBean> listNew = new ArrayList<>();
                                    List<String> ids = new ArrayList<>();
                                    for (V2TIMConversation conversation:list) {
                                        // The conversation with id c2c_1 is left out of the
                                        // candidates.
                                        if(conversation.getConversationID().equals("c2c_1")){
                                            continue;
                                        }

                                        // Conversations with no peer user id are skipped, so
                                        // getUsersInfo receives only real ids.
                                        if(conversation.getUserID()==null){
                                            continue;
                                        }

                                        ids.add(conversation.getUserID());
                                    }

                                    // All ids are resolved in a single SDK call. listNew follows
                                    // the order in which the SDK returns the profiles, not the
                                    // conversation order.
                                    V2TIMManager.getInstance().getUsersInfo(ids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                                        @Override
                                        public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                                            for (V2TIMUserFullInfo info: v2TIMUserFullInfos){
                                                // The conversation id is rebuilt from the user id so
                                                // that dealUser can strip the prefix again. For
                                                // example, user id 123 becomes c2c_123, which parses
                                                // back to uid 123.
                                                final VideoChatInfo.UserBean user = dealUser(info,"c2c_"+info.getUserID(),statusModule);
                                                // A null from dealUser drops only that user, so one
                                                // bad profile does not stop the rest.
                                                if(user!=null){
                                                    listNew.add(user);
                                                }
                                            }

                                            // The view is called even when listNew is empty. IM
                                            // failures in either callback produce no view call.
                                            mView.bindList(listNew);
                                        }

                                        @Override
                                        public void onError(int i, String s) {

                                        }
                                    });
                                }

                                @Override
                                public void onFailed(int errorCode) {

                                }
                            });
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
     * Turns one IM profile into a UserBean. The uid is parsed from the conversation id, nickname
     * and avatar come from the profile, and the flag fields come from the custom info. It returns
     * null for a null profile or for any exception along the way, such as a non-numeric id
     * reaching parseInt.
     */
    private VideoChatInfo.UserBean dealUser(V2TIMUserFullInfo user,String conID,TeamAllUserModule statusModule){
        try {
            final VideoChatInfo.UserBean bean = new VideoChatInfo.UserBean();
            if(user==null){
                return null;
            }

            // The custom info is turned into a string and parsed as NimUserExtra. A parse failure,
            // or a null result that makes getFlag throw below, ends in the catch and gives null.
            NimUserExtra extra = gson.fromJson(user.getCustomInfo().toString(), NimUserExtra.class);
            // conversation ids carry a "c2c_" prefix before the numeric user id
            bean.setUid(Integer.parseInt(conID.replace("c2c_", "")));
            bean.setNickname(user.getNickName());
            bean.setAvatar(user.getFaceUrl());
            bean.setFlag(extra.getFlag());
            bean.setFlag_circle(extra.getFlag_circle());

            // Linear scan of the member ids. With members [5, 9], uid 9 gets status 3 and the loop
            // stops, while uid 7 keeps the bean's default status.
            for (Integer uid : statusModule.getList()){
                if (bean.getUid() == uid) {
                    bean.setStatus(3);
                    break;
                }
            }
            return bean;
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public void search(String word, final LoadType type) {
        // Each search re-fetches the member ids, so the marking reflects membership at the time of
        // that search.
        RequestBody body = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).put("team_id",mTeamId).build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .allMembers(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamAllUserModule>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(final TeamAllUserModule statusModule) {
                        if (HttpStatusHelp.isSuccess(statusModule)){
                            // For example, a first search with TYPE_NONE asks for page 1, a
                            // following load-more asks for page 2, and a refresh goes back to 1.
                            // The counter changes only after the member request succeeds.
                            if(type == LoadType.TYPE_NONE||type ==LoadType.TYPE_REFRESH){
                                mPageIndex = 1;
                            }else {
                                mPageIndex++;
                            }

                            // The page number and keyword are sent together, so a load-more with a
                            // changed keyword continues the old page count.
                            RequestBody body = new RequestBodyBuilder()
                                    .put("keyword",word)
                                    .put("pageindex",mPageIndex)
                                    .put("uid",HPAccountManager.getHPAccount().getProfile().getUserID()).build();
                            RetrofitNetwork.retrofitAPI
                                    .create(API.UserApi.class)
                                    .userFind(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<UserSearchModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(UserSearchModule userSearchModule) {
                                            if (HttpStatusHelp.isSuccess(userSearchModule)){
                                                List<VideoChatInfo.UserBean> list = new ArrayList<>();
                                                // Each result is copied field by field. Unlike the
                                                // conversation path, age and gender are filled in
                                                // here too.
                                                for (UserSearchModule.ListBean bean :userSearchModule.getList()){
                                                    VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
                                                    userBean.setFlag_circle(bean.getFlag_circle());
                                                    userBean.setFlag(bean.getFlag());
                                                    userBean.setNickname(bean.getNickname());
                                                    userBean.setAge(bean.getAge());
                                                    userBean.setGender(bean.getGender());
                                                    userBean.setUid(bean.getUid());
                                                    userBean.setAvatar(bean.getAvatar());

                                                    // Members are marked exactly as dealUser marks them,
                                                    // so both lists show status 3 for existing members.
                                                    for (Integer uid : statusModule.getList()){
                                                        if (userBean.getUid() == uid) {
                                                            userBean.setStatus(3);
                                                            break;
                                                        }
                                                    }

                                                    list.add(userBean);
                                                }
                                                // The load type goes back with the page, letting the
                                                // view replace its rows on refresh and append them
                                                // otherwise.
                                                mView.bindSearch(list,type);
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
    public void invite(final int type, final int id, final int position) {
        // The server receives the team id and the target id. The type and position are kept only
        // to hand back to the view.
        RequestBody body = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).put("team_id",mTeamId).put("to_uid",id).build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .inviteCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            // The event goes out before the view is updated, so its subscribers
                            // see the invitation first; it carries the invited id as a string.
                            EventBus.getDefault().post(new ChatTeamActionEvent(6,"",String.valueOf(id)));
                            // The view gets the caller's type and position back, so it can update
                            // that row without reloading.
                            mView.bindInvite(type,position);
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
}
