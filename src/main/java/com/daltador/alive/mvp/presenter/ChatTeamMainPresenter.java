/*
 * Runs a group chat screen. The group id is resolved once from the session id. While subscribed,
 * an IM SDK group listener watches membership, custom data and group info changes and refetches
 * team info for this group only. getTeam stores the team info for getShareData, updates the shared
 * emoji list and score, and binds the view. If the reply shows the user is no longer a member,
 * getTeam reports an error and deletes the local conversation. Self-update events toggle video
 * chat, and blockUser adds a user to the block list, as in the one-to-one screen. subscribe and
 * unsubscribe follow ON_CREATE and ON_DESTROY, pairing listener and EventBus registration.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateSelfEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ChatTeamMainContract;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatTeamMainPresenter implements ChatTeamMainContract.Presenter {
    private IHPAccount mAccount;
    private ChatTeamMainContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Null when IMTeamManager has no conversation for the session; every group callback then
     * returns early, so no automatic refetch happens.
     */
    private String mGroupId;
    private String mSessionId;
    /**
     * Null until a getTeam call succeeds; getShareData hands it out unchanged.
     */
    private TeamInfoModule.InfoBean mTeamInfo;
    /**
     * Holds the listener registered with V2TIMManager, so that exactly that instance can be
     * removed later.
     */
    private V2TIMGroupListener groupListener;
    private boolean isBlock;
    private boolean isStealthy = true;

    public ChatTeamMainPresenter(ChatTeamMainContract.View view, IHPAccount account, String sessionId) {
        mView = view;
        mAccount = account;
        mSessionId = sessionId;
        V2TIMConversation conversation = IMTeamManager.getInstance().getConversationByID(mSessionId);
        if (conversation != null) {
            mGroupId = conversation.getGroupID();
        }
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(UpdateSelfEvent event) {
        // Refetches the own profile on each UpdateSelfEvent to switch video chat, using the
        // constructor's account uid.
        RequestBodyBuilder builder = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID());
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserSelfModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(UserSelfModule userSelfModule) {
                if (HttpStatusHelp.isSuccess(userSelfModule)) {
                    // Video chat turns on only when user_role and role both exist and
                    // is_chat_video is true; a failed status or an error changes nothing.
                    if (userSelfModule.getSelf().getUser_role() != null && userSelfModule.getSelf().getUser_role().getRole() != null) {
                        mView.onVideoChatChange(userSelfModule.getSelf().getUser_role().getRole().isIs_chat_video());
                    } else {
                        mView.onVideoChatChange(false);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommonTipEvent(CommonTipEvent event) {
        mView.receiveCommonTipEvent(event);
    }

    private void removeListener() {
        if (groupListener != null) {
            // Nulling the field after removal makes a second call a no-op.
            V2TIMManager.getInstance().removeGroupListener(groupListener);
            groupListener = null;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Removing first means a repeated subscribe does not leave two listeners, each of which
        // would trigger its own getTeam.
        removeListener();
        // The SDK reports events for every group, so each callback compares groupID with mGroupId;
        // for example, with mGroupId "100", an event for "200" is ignored and one for "100"
        // refetches team info.
        groupListener = new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {

                if (mGroupId == null || !mGroupId.equals(groupID)) {
                    return;
                }

                getTeam(groupID);
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {

                if (mGroupId == null || !mGroupId.equals(groupID)) {
                    return;
                }

                getTeam(groupID);
            }

            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {

                if (mGroupId == null || !mGroupId.equals(groupID)) {
                    return;
                }

                getTeam(groupID);
            }

            @Override

            public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {

                if (mGroupId == null || !mGroupId.equals(groupID)) {
                    return;
                }

                getTeam(groupID);
            }
        };

        V2TIMManager.getInstance().addGroupListener(groupListener);
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        removeListener();
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void getTeam(String id) {
        // Requests for the big group id are skipped, so the view gets neither bindInfo nor onError
        // for it.
        if (id.equals(IMHelp.BIG_GROUP_ID))
            return;

        // tid must be a decimal string, e.g. "12345" becomes 12345L; a non-numeric id makes
        // parseLong throw NumberFormatException before any request. The uid comes from
        // HPAccountManager's current account, not mAccount.
        RequestBodyBuilder builderInfo = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).put("tid", Long.parseLong(id));
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).getChat(builderInfo.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TeamInfoModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(TeamInfoModule teamInfoModule) {
                if (HttpStatusHelp.isSuccess(teamInfoModule)) {

                    // The shared emoji list and score are updated before the view is bound.
                    HPChatContextHelper.getInstance().setMessageEmojiTagList(teamInfoModule.getEmoticon_tag_list());
                    if (teamInfoModule.getSelf().getBinding() != null) {
                        HPChatContextHelper.getInstance().setUserScore(teamInfoModule.getSelf().getBinding().getScore());
                    }

                    // The info is stored and bound before the membership check, so getShareData
                    // still returns it when the check below fails.
                    mTeamInfo = teamInfoModule.getInfo();
                    mView.bindInfo(teamInfoModule);

                    // A missing team_user, or one with uid 0, counts as no longer being in the
                    // group. The user gets a toast, the view gets onError, and the local
                    // conversation "group_" + id (e.g. "group_12345") is deleted with no callback.
                    if (teamInfoModule.getTeam_user() == null || teamInfoModule.getTeam_user().getUid() == 0) {
                        ContextHelper.showToast(R.string.no_longer_in_group, Toast.LENGTH_SHORT);
                        mView.onError();
                        V2TIMManager.getConversationManager().deleteConversation("group_" + id, null);
                    }


                } else {
                    // A failed status and a network error end the same way: view.onError.
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void blockUser(int id) {
        // Sends the blocked id as an int. On a success status the block flag becomes true and a
        // toast confirms it; a failed status or an error changes nothing.
        RequestBodyBuilder builder = new RequestBodyBuilder().put("black_uid", id).put("uid", mAccount.getProfile().getUserID());
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                if (HttpStatusHelp.isSuccess(emptyModule)) {
                    setBlock(true);
                    ContextHelper.showToast(R.string.block_success, Toast.LENGTH_LONG);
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
    public boolean isBlock() {
        // False until a blockUser call succeeds or setBlock changes it.
        return isBlock;
    }

    @Override
    public TeamInfoModule.InfoBean getShareData() {
        return mTeamInfo;
    }

    @Override
    public void setBlock(boolean block) {
        isBlock = block;
    }
}
