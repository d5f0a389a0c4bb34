/*
 * Shows a group chat for one IM conversation, whose ID arrives in the "ChatId" extra. onInitialize
 * builds the main presenter, finds the conversation, takes its group ID and asks the presenter for
 * team info; if there is no conversation the screen closes. The presenter's answer reaches
 * bindInfo, which switches to the chat tab; the tab adapter calls createChatTeamPresenter, and
 * bindInfo then hands the assembled TeamData to that chat presenter. Shared HPChatContextHelper
 * state (message-chat flag, team role list) is set while the screen lives and reset in onDestroy.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.TeamData;
import com.daltador.alive.entities.event.TeamStatusUpdateEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.ChatTeamContract;
import com.daltador.alive.mvp.contract.ChatTeamMainContract;
import com.daltador.alive.mvp.presenter.ChatTeamMainPresenter;
import com.daltador.alive.mvp.presenter.ChatTeamPresenter;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterChatTeam;
import com.daltador.chat.event.OnlineState;
import com.daltador.chat.event.OnlineStateCode;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 会话
 */
public class ActivityChatTeam extends HPLifecycleActivityBase implements ChatTeamMainContract.View, View.OnClickListener {
    /**
     * Holds at most one alert from showDialog; cleared on dismiss so a later call can show
     * another.
     */
    private DialogContainer _dialog;
    private TeamInfoModule.InfoBean mTeam;
    private TextView mTvTitle;
    private TextView mTvOnline;
    /**
     * Conversation ID from the "ChatId" extra. It is not the group ID, which is read from the
     * conversation into mGroupId.
     */
    private String mSessionId;
    private ChatTeamMainContract.Presenter mPresenter;
    private ImageView mIvCover;
    private ChatTeamPresenter mChatTeamPresenter;
    private int mId;
    private Disposable disposable;
    /**
     * Stays null when no conversation is found, in which case the activity finishes before using
     * it.
     */
    private String mGroupId;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_chat_team);
        // Marks a message chat as open; onDestroy sets it back to false.
        HPChatContextHelper.getInstance().setMessageChat(true);
        mSessionId = getIntent().getStringExtra("ChatId");
        // The presenter is expected to register itself through setPresenter while being
        // constructed, because mPresenter is used below without being assigned here.
        new ChatTeamMainPresenter(this, getAccount(), mSessionId);

        mTvTitle = findViewById(R.id.tvTitle);
        mTvOnline = findViewById(R.id.tvOnline);
        mIvCover = findViewById(R.id.ivCover);
        findViewById(R.id.viewBack).setOnClickListener(this);
        findViewById(R.id.ivAction).setOnClickListener(this);
        // Optional title from the three-argument createIntent; bindInfo replaces it with the team
        // name and member count once they load.
        String name = getIntent().getStringExtra("UserName");
        if (!TextUtils.isEmpty(name)) {
            mTvTitle.setText(name);
        }
        // 清除@标记
        SaveGlobalHelper.getInstance().putBoolean(String.format("team_at_%s_%s", HPAccountManager.getHPAccount().getProfile().getUserID(), mSessionId), false);
        mTvOnline.setVisibility(View.GONE);
        // Starts on the full_screen_fragment tab; bindInfo switches to chat_team_fragment once
        // team data arrives.
        selectTab("full_screen_fragment");
        /**
         * 这里mSessionId传的是会话ID
         */
        V2TIMConversation conversation = IMTeamManager.getInstance().getConversationByID(mSessionId);
        Log.e("conversation" + mSessionId, "===" + conversation);
        if (conversation != null) {
            mGroupId = conversation.getGroupID();
            // The team request uses the group ID; its result comes back through bindInfo, or
            // onError, which closes the screen.
            mPresenter.getTeam(mGroupId);
            setTeamInfo(conversation);
        } else {
            finishWithTransition();
        }
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        // The callback is how the chat fragment's presenter is created; it runs when the adapter
        // builds that fragment, not here.
        return new TabFragmentAdapterChatTeam(getSupportFragmentManager(), this::createChatTeamPresenter);
    }

    /**
     * Reads mGroupId when invoked, so it gets the value resolved in onInitialize as long as the
     * chat tab is selected afterwards, as bindInfo does.
     */
    private void createChatTeamPresenter(ChatTeamContract.View view) {
        mChatTeamPresenter = new ChatTeamPresenter(view, getAccount(), mGroupId);
    }

    private void setTeamInfo(V2TIMConversation conversation) {
        if (conversation != null) {
            // Loads the conversation avatar as a 56 dp circle, with the placeholder shown both
            // while loading and on failure.
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(conversation.getFaceUrl())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .override((int) My.Device.dpToPx(56), (int) My.Device.dpToPx(56))
                    .circleCrop()
                    .into(new BitmapImageViewTarget(mIvCover));
        }
    }

    /**
     * Null and Offline give "offline", Busy gives "busy", and any other state gives "online".
     */
    public static String getOnlineClientContent(OnlineState onlineState) {
        if (onlineState == null) {
            return ContextHelper.getString(R.string.offline);
        }
        if (onlineState.getOnlineState() == OnlineStateCode.Offline) {
            return ContextHelper.getString(R.string.offline);
        } else if (onlineState.getOnlineState() == OnlineStateCode.Busy) {
            return ContextHelper.getString(R.string.busy);
        }
        return ContextHelper.getString(R.string.online);
    }

    public static Intent createIntent(Context context, String sessionId) {
        Intent intent = new Intent(context, ActivityChatTeam.class);
        intent.putExtra("ChatId", sessionId);
        return intent;
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is brought forward and the
     * activities above it are closed.
     */
    public static Intent createIntentClearTop(Context context, String sessionId) {
        Intent intent = new Intent(context, ActivityChatTeam.class);
        intent.putExtra("ChatId", sessionId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntent(Context context, String sessionId, String name) {
        Intent intent = new Intent(context, ActivityChatTeam.class);
        intent.putExtra("ChatId", sessionId);
        intent.putExtra("UserName", name);
        return intent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewBack:
                finishWithTransition();
                break;
            case R.id.ivAction:
                // Settings are opened with the group ID rather than the conversation ID.
                startActivityWithTransition(activity -> ActivityTeamSettings.createIntent(activity, mGroupId));
                break;
        }
    }

    private void showDialog(String content, String title,
                            String button1, DialogInterface.OnClickListener listener1,
                            String button2, DialogInterface.OnClickListener listener2) {
        // Shows the dialog on the app's current foreground activity, which may differ from this
        // one; nothing is shown if none is known or a dialog is already open.
        Activity context = ContextHelper.getApplication().getCurrentActivity();
        if (_dialog == null && context != null) {
            _dialog = Dialogs.showAlertDialog(context, content, title, button1, listener1, null
                    , null, button2, listener2);
            _dialog.setOnDismissListener(dialogInterface -> {
                _dialog = null;
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Drops the role list that bindInfo stored globally.
        HPChatContextHelper.getInstance().setTeamRoleList(null);
        // 清除@标记
        SaveGlobalHelper.getInstance().putBoolean(String.format("team_at_%s_%s", HPAccountManager.getHPAccount().getProfile().getUserID(), mSessionId), false);
        // Tells listeners that this conversation's state may have changed after the screen closes.
        EventBus.getDefault().post(new TeamStatusUpdateEvent(mSessionId));
        HPChatContextHelper.getInstance().setMessageChat(false);
        // Clears the chat user ID along with the chat flag.
        HPChatContextHelper.getInstance().setMessageChatUid("");
    }

    @Override
    public <T extends BaseModule> void bindInfo(T t) {
        // Assumes the presenter always passes a TeamInfoModule; any other BaseModule would fail
        // this cast.
        TeamInfoModule module = (TeamInfoModule) t;
        mTeam = module.getInfo();
        if (!TextUtils.isEmpty(module.getInfo().getName())) {
            // Title joins the team name and member count via str_num_format; an empty name keeps
            // the previous title.
            mTvTitle.setText(String.format(ContextHelper.getString(R.string.str_num_format), module.getInfo().getName(), module.getInfo().getSum_member()));
        }
        mId = module.getInfo().getId();
        updateOnlineCount();
        Bundle args = new Bundle();
        args.putString("ChatId", mSessionId);
        // After selecting the chat tab the adapter callback should have set mChatTeamPresenter; if
        // it is still null the screen finishes instead of binding data.
        if (selectTab("chat_team_fragment", args)) {
            if (mChatTeamPresenter == null) {
                finish();
                return;
            }
            // Stored globally for other chat code and cleared again in onDestroy.
            HPChatContextHelper.getInstance().setTeamRoleList(module.getRole_list());
            // Bundles the user's own entry, team identity, roles, members and welcome text for the
            // chat presenter.
            TeamData data = new TeamData();
            data.setSelf(module.getSelf());
            data.setNickname(module.getInfo().getName());
            data.setFamilyId(module.getInfo().getFamily_id());
            data.setUid(getAccount().getProfile().getUserID());
            data.setTeamId(module.getInfo().getId());
            data.setRoleList(module.getRole_list());
            data.setTeamUser(module.getTeam_user());
            data.setTeamUserList(module.getInfo().getTeam_user_list());
            data.setWelcome(module.getInfo().getWelcome());
            mChatTeamPresenter.setTeamData(data);
        }
    }

    @Override
    public void updateTeam(V2TIMGroupInfo info, TeamInfoModule module) {
        // Refreshes the avatar from the conversation held by IMHelp, then the title and online
        // count, as in bindInfo.
        V2TIMConversation conversation = IMHelp.getInstance().getConversationByID(mSessionId);
        if (conversation != null) {
            setTeamInfo(conversation);
        }
        if (!TextUtils.isEmpty(module.getInfo().getName())) {
            mTvTitle.setText(String.format(ContextHelper.getString(R.string.str_num_format), module.getInfo().getName(), module.getInfo().getSum_member()));
        }
        updateOnlineCount();
    }

    @Override
    public void onUpdateTeam(V2TIMGroupInfo teamInfo) {

    }

    @Override
    public void onlineChange() {
        updateOnlineCount();
    }

    public void updateOnlineCount() {
        // Asynchronous query by group ID: the count line is shown with the number on success and
        // hidden on any error.
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(mGroupId, new V2TIMValueCallback<Integer>() {
            @Override
            public void onSuccess(Integer onlineCount) {
                mTvOnline.setVisibility(View.VISIBLE);
                mTvOnline.setText(String.format(ContextHelper.getString(R.string.user_online_format), onlineCount));
            }

            @Override
            public void onError(int code, String desc) {
                mTvOnline.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onError() {
        finishWithTransition();
    }

    @Override
    public void onVideoChatChange(boolean isEnterRoom) {
        // Ignored until bindInfo has produced the chat presenter.
        if (mChatTeamPresenter != null) {
            mChatTeamPresenter.setVideoChat(isEnterRoom);
        }
    }

    @Override
    public void receiveCommonTipEvent(CommonTipEvent commonTipEvent) {
        // Shows the event's text in a confirm dialog tagged "dialog_tip_sure_cancel".
        DialogTipSureCancel fragment = DialogTipSureCancel.newInstanceSimpleTips(commonTipEvent.getData());
        fragment.setConfirmClickListener(() -> {

        });
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), fragment, "dialog_tip_sure_cancel");
    }

    @Override
    public void setPresenter(ChatTeamMainContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering as a lifecycle observer lets the presenter follow this activity's lifecycle.
        getLifecycle().addObserver(mPresenter);
    }

}
