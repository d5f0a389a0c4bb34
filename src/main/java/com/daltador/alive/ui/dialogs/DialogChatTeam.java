/*
 * Shows a team (group) chat as a bottom sheet that fills three quarters of the screen.
 * initControls reads the session id, user name and type from the arguments and builds a
 * ChatTeamMainPresenter. It then resolves the IM conversation to a group id and asks the presenter
 * for the team. The presenter answers through bindInfo. bindInfo sets the title and online count,
 * switches to the chat tab and hands a TeamData to the ChatTeamPresenter, which the tab adapter
 * creates through createChatTeamPresenter. initControls marks the shared HPChatContextHelper as
 * being in a group chat, and onDestroy undoes that, clears the "team_at" flag and posts a
 * TeamStatusUpdateEvent.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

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
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.TeamData;
import com.daltador.alive.entities.event.TeamStatusUpdateEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.ChatTeamContract;
import com.daltador.alive.mvp.contract.ChatTeamMainContract;
import com.daltador.alive.mvp.presenter.ChatTeamMainPresenter;
import com.daltador.alive.mvp.presenter.ChatTeamPresenter;
import com.daltador.alive.ui.activities.ActivityTeamSettings;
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

public class DialogChatTeam extends BaseLifecycleDialog implements ChatTeamMainContract.View, View.OnClickListener {
    /**
     * Fragment tag that is also passed to selectTab in bindInfo to open the chat tab.
     */
    public static final String TAG = "chat_team_fragment";
    private TextView mTvTitle;
    private ImageView mIvCover;
    private Disposable disposable;

    /**
     * mSessionId is the conversation id from the "ChatId" argument; mGroupId is the IM group id of
     * that conversation and stays null when no conversation is found.
     */
    private String mSessionId, mGroupId;
    private TextView mTvOnline;
    private ChatTeamMainContract.Presenter mPresenter;
    private ChatTeamPresenter mChatTeamPresenter;
    /**
     * Stays 0 when the "Type" argument is absent, because Bundle.getInt defaults to 0; it is
     * forwarded unchanged to the chat tab in bindInfo.
     */
    private int type = 0;
    private int mId;
    private TeamInfoModule.InfoBean mTeam;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_team;
    }

    @Override
    protected void initControls(@NonNull View view) {
        //  标识为群聊信息
        HPChatContextHelper.getInstance().setMessageChat(true);
        String userName = "";
        // newInstance never puts "UserName", so userName is usually null here; TextUtils.isEmpty
        // below treats null like "", which leaves the layout's title in place.
        if (getArguments() != null) {
            mSessionId = getArguments().getString("ChatId");
            userName = getArguments().getString("UserName");
            type = getArguments().getInt("Type");
        }
        // mPresenter is assigned only in setPresenter, so the getTeam call below depends on the
        // presenter having registered itself through setPresenter by then.
        new ChatTeamMainPresenter(this, getAccount(), mSessionId);

        mTvTitle = view.findViewById(R.id.tvTitle);
        mTvOnline = view.findViewById(R.id.tvOnline);
        mIvCover = view.findViewById(R.id.ivCover);

        view.findViewById(R.id.viewBack).setOnClickListener(this);
        View ivAction = view.findViewById(R.id.ivAction);
        ivAction.setOnClickListener(this);
        ivAction.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(userName)) {
            mTvTitle.setText(userName);
        }

        // Clears the per-user, per-session "team_at" flag when the chat opens, e.g. user 42 and
        // session "abc" give the key "team_at_42_abc"; onDestroy clears the same key again.
        SaveGlobalHelper.getInstance().putBoolean(String.format("team_at_%s_%s",
                HPAccountManager.getHPAccount().getProfile().getUserID(), mSessionId), false);

        mTvOnline.setVisibility(View.GONE);

        // Shows the full-screen tab first; the chat tab is selected only once team data arrives in
        // bindInfo.
        selectTab("full_screen_fragment");

        // When the conversation is unknown, mGroupId stays null and the team is never requested,
        // so bindInfo is not reached from here.
        V2TIMConversation conversation = IMTeamManager.getInstance().getConversationByID(mSessionId);
        if (conversation != null) {
            mGroupId = conversation.getGroupID();
            mPresenter.getTeam(mGroupId);
            setTeamInfo(conversation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogEditNothing);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterChatTeam(getChildFragmentManager(), this::createChatTeamPresenter);
    }

    /**
     * Callback given to the tab adapter; it reads mGroupId when it is called, so the chat
     * presenter gets whatever group id has been resolved by that time.
     */
    private void createChatTeamPresenter(ChatTeamContract.View view) {
        mChatTeamPresenter = new ChatTeamPresenter(view, getAccount(), mGroupId);
    }

    /**
     * Loads the conversation's face URL as a 56 dp circle-cropped bitmap into the cover, showing
     * the placeholder portrait while loading and on failure.
     */
    private void setTeamInfo(V2TIMConversation conversation) {
        if (conversation != null)
            Glide.with(getContext())
                    .asBitmap()
                    .load(conversation.getFaceUrl())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .override((int) My.Device.dpToPx(56), (int) My.Device.dpToPx(56))
                    .circleCrop()
                    .into(new BitmapImageViewTarget(mIvCover));
    }

    /**
     * Maps an online state to a label: a null state and Offline both give "offline", Busy gives
     * "busy", and every other code gives "online".
     */
    public static String getOnlineClientContent(OnlineState state) {
        if (state == null) return ContextHelper.getString(R.string.offline);
        if (state.getOnlineState() == OnlineStateCode.Offline)
            return ContextHelper.getString(R.string.offline);
        else if (state.getOnlineState() == OnlineStateCode.Busy)
            return ContextHelper.getString(R.string.busy);
        return ContextHelper.getString(R.string.online);
    }

    /**
     * Only "ChatId" and "Type" are stored, so the title starts from the layout until bindInfo
     * supplies the team name.
     */
    public static DialogChatTeam newInstance(String session_id, int type) {
        Bundle args = new Bundle();
        final DialogChatTeam dialog = new DialogChatTeam();
        args.putString("ChatId", session_id);
        args.putInt("Type", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            // The sheet sits at the bottom with a transparent background and no dim behind it, and
            // SOFT_INPUT_ADJUST_RESIZE shrinks it when the keyboard opens.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);

            // Full width and 75% of the display height, e.g. a 2000 px display gives a 1500 px
            // tall window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (My.Device.getDisplayHeightPx() * 0.75f));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.viewBack) {
            dismiss();
        } else if (id == R.id.ivAction) {
            // Opens team settings for the resolved group id through the base class's transition
            // helper.
            startActivityWithTransition(activity -> {
                return ActivityTeamSettings.createIntent(activity, mGroupId);
            });
        }
    }

    /**
     * The alert currently shown by showDialog, or null; the dismiss listener resets it so a later
     * call can show a new alert.
     */
    private com.daltador.alive.common.ui.dialogs.DialogContainer _dialog;

    private void showDialog(String charSequence, String message, String positiveButtonText,
                            final DialogInterface.OnClickListener positiveClick,
                            String negativeButtonText, final DialogInterface.OnClickListener negativeClick) {
        Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
        // Only one alert is shown at a time: the call is ignored while one is open, and also when
        // no current activity exists.
        if (_dialog == null && currentActivity != null) {
            _dialog = Dialogs.showAlertDialog(currentActivity, charSequence, message,
                    positiveButtonText, positiveClick, null,
                    null, negativeButtonText, negativeClick);
            _dialog.setOnDismissListener(dialog -> {
                _dialog = null;
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes any pending subscription only if it is still live.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Resets the shared chat context set up for this team: role list, the "team_at" flag, the
        // message-chat flag and uid; the posted event tells listeners this session's status may
        // have changed.
        HPChatContextHelper.getInstance().setTeamRoleList(null);
        SaveGlobalHelper.getInstance().putBoolean(String.format("team_at_%s_%s",
                HPAccountManager.getHPAccount().getProfile().getUserID(), mSessionId), false);
        EventBus.getDefault().post(new TeamStatusUpdateEvent(mSessionId));
        HPChatContextHelper.getInstance().setMessageChat(false);
        HPChatContextHelper.getInstance().setMessageChatUid("");
    }

    @Override
    protected void init() {

    }

    @Override
    public <T extends BaseModule> void bindInfo(T info) {
        // The cast throws a ClassCastException if the presenter passes any module other than
        // TeamInfoModule.
        TeamInfoModule module = (TeamInfoModule) info;
        mTeam = module.getInfo();
        // The title becomes the name and member count through str_num_format; an empty name keeps
        // the previous title.
        if (!TextUtils.isEmpty(module.getInfo().getName()))
            mTvTitle.setText(String.format(ContextHelper.getString(R.string.str_num_format), module.getInfo().getName(), module.getInfo().getSum_member()));
        mId = module.getInfo().getId();
        updateOnlineCount();

        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putString("ChatId", mSessionId);

        // Opens the chat tab with the type and session id; if that tab reports success but its
        // presenter was never created, the dialog closes instead of running without one.
        if (selectTab(DialogChatTeam.TAG, bundle)) {
            if (mChatTeamPresenter == null) {
                dismissAllowingStateLoss();
                return;
            }
            // Publishes the role list globally and copies the team fields into a TeamData for the
            // chat presenter.
            HPChatContextHelper.getInstance().setTeamRoleList(module.getRole_list());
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
    public void onUpdateTeam(V2TIMGroupInfo groupInfo) {

    }

    @Override
    public void updateTeam(V2TIMGroupInfo info, TeamInfoModule value) {
        V2TIMConversation conversation = IMHelp.getInstance().getConversationByID(mSessionId);
        if (conversation != null) {
            setTeamInfo(conversation);
        }

        if (!TextUtils.isEmpty(value.getInfo().getName()))
            mTvTitle.setText(String.format(ContextHelper.getString(R.string.str_num_format), value.getInfo().getName(), value.getInfo().getSum_member()));
        updateOnlineCount();
    }

    @Override
    public void onlineChange() {
        updateOnlineCount();
    }

    /**
     * Asks the IM SDK for the group's online member count; success shows it through
     * user_online_format and any error hides the label.
     */
    public void updateOnlineCount() {
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(mGroupId, new V2TIMValueCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mTvOnline.setVisibility(View.VISIBLE);
                mTvOnline.setText(String.format(ContextHelper.getString(R.string.user_online_format), integer));
            }

            @Override
            public void onError(int i, String s) {
                mTvOnline.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected boolean needAccount() {
        return true;
    }


    @Override
    public void receiveCommonTipEvent(CommonTipEvent event) {

    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host's state has been saved.
     */
    @Override
    public void onError() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onVideoChatChange(boolean isVideoChat) {
        // Ignored until the chat tab has created its presenter.
        if (mChatTeamPresenter != null) mChatTeamPresenter.setVideoChat(isVideoChat);
    }


    @Override
    public void setPresenter(ChatTeamMainContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering as a lifecycle observer lets the presenter follow this dialog's lifecycle.
        getLifecycle().addObserver(mPresenter);
    }
}
