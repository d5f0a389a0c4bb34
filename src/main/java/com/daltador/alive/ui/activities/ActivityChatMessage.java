/*
 * Shows a one-to-one chat screen for the user id carried in the launching intent, with a title, an
 * online-status label and a tab area that starts on a full-screen fragment. On start it records in
 * HPChatContextHelper that a chat is open and with which uid, fills the title and asks the main
 * presenter for the peer's profile; onDestroy clears both values again. The profile comes back
 * through bindInfo, which colours the title by role, sets the online label, switches to the chat
 * message tab and passes gift, disturb, stealth, block and video-chat settings to the chat message
 * presenter that the tab adapter creates. A top-right menu opens the peer's profile or a report
 * screen, or, after a yes/no dialog, deletes the history or blocks the user. Static helpers build
 * launch intents and turn online states into label text.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.ChatGiftData;
import com.daltador.alive.entities.event.ChatMessageActionEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.ChatMessageContract;
import com.daltador.alive.mvp.contract.ChatMessageMainContract;
import com.daltador.alive.mvp.presenter.ChatMessageMainPresenter;
import com.daltador.alive.mvp.presenter.ChatMessagePresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterChatMessage;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.utils.ViewUtils;
import com.daltador.chat.event.OnlineState;
import com.daltador.chat.event.OnlineStateCode;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds two presenters: mPresenter drives profile loading and the block flag for this screen,
 * while mChatMessagePresenter is built for the chat message fragment and only exists once
 * createChatMessagePresenter has run.
 */
public class ActivityChatMessage extends HPLifecycleActivityBase implements ChatMessageMainContract.View, View.OnClickListener {
    private TextView mTvTitle, mTvOnline;
    private ChatMessagePresenter mChatMessagePresenter;
    private ChatMessageMainContract.Presenter mPresenter;
    private String mUid;
    /**
     * At most one confirmation dialog at a time; non-null while one is showing.
     */
    private DialogContainer _dialog;


    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {
        setContentView(R.layout.activity_chat_message);
        HPChatContextHelper.getInstance().setMessageChat(true);
        // mPresenter is only assigned in setPresenter, so the getProfile call below depends on
        // setPresenter having run before it.
        new ChatMessageMainPresenter(this, getAccount());
        mTvTitle = findViewById(R.id.tvTitle);
        mTvOnline = findViewById(R.id.tvOnline);
        findViewById(R.id.viewBack).setOnClickListener(this);
        findViewById(R.id.ivAction).setOnClickListener(this);
        // Every other use of the peer id reads this field or the same "UserId" extra.
        mUid = getIntent().getStringExtra("UserId");
        HPChatContextHelper.getInstance().setMessageChatUid(mUid);
        String name = getIntent().getStringExtra("UserName");
        // A name passed in the intent is shown directly; otherwise the IM user lookup supplies the
        // nickname.
        if (TextUtils.isEmpty(name)) {
            // The returned info, when non-null, sets the title at once, and the callback sets it
            // again when it delivers; a failure leaves the title empty so bindInfo can fill it
            // later.
            V2TIMUserFullInfo userInfo = IMUserManager.getInstance().getUserInfo(getIntent().getStringExtra("UserId"), new RequestCallback() {
                @Override
                public void onSuccessForSingle(Object data) {
                    V2TIMUserFullInfo info = (V2TIMUserFullInfo) data;
                    mTvTitle.setText(info.getNickName());
                }

                @Override
                public void onFailed(int code) {

                }
            });
            if (userInfo != null) {
                mTvTitle.setText(userInfo.getNickName());
            }
        } else {
            mTvTitle.setText(name);
        }
        // Kept hidden until bindInfo has the profile and shows it.
        mTvOnline.setVisibility(View.GONE);
        // The first tab shown; bindInfo later switches to the chat message tab.
        selectTab("full_screen_fragment");
        mPresenter.getProfile(mUid);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        // The adapter receives createChatMessagePresenter as a factory, which is the only place
        // mChatMessagePresenter is assigned.
        return new TabFragmentAdapterChatMessage(getSupportFragmentManager(), this::createChatMessagePresenter);
    }

    /**
     * Binds the chat message presenter to the fragment's view and the peer id from the intent.
     */
    private void createChatMessagePresenter(ChatMessageContract.View view) {
        mChatMessagePresenter = new ChatMessagePresenter(view, getAccount(), getIntent().getStringExtra("UserId"));
    }


    /**
     * A null state counts as offline, Busy gives the busy text, and any code other than Offline or
     * Busy gives online.
     */
    public static String getOnlineClientContent(OnlineState state) {
        if (state == null)
            return ContextHelper.getString(R.string.offline);
        if (state.getOnlineState() == OnlineStateCode.Offline) {
            return ContextHelper.getString(R.string.offline);
        } else if (state.getOnlineState() == OnlineStateCode.Busy) {
            return ContextHelper.getString(R.string.busy);
        } else {
            return ContextHelper.getString(R.string.online);
        }
    }

    /**
     * Only the value 1 means online; for example 0 or 2 both give the offline text.
     */
    public static String getOnlineClientContent(int online) {
        if (online == 1) {
            return ContextHelper.getString(R.string.online);
        } else {
            return ContextHelper.getString(R.string.offline);
        }
    }

    public static Intent createIntent(Context context, String uid) {
        Intent intent = new Intent(context, ActivityChatMessage.class);
        intent.putExtra("UserId", uid);
        return intent;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of this activity in the task and removes
     * the activities above it, instead of stacking a new chat screen.
     */
    public static Intent createIntentClearTop(Context context, String uid) {
        Intent intent = new Intent(context, ActivityChatMessage.class);
        intent.putExtra("UserId", uid);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Adding "UserName" lets onInitialize set the title without the IM user lookup.
     */
    public static Intent createIntent(Context context, String uid, String name) {
        Intent intent = new Intent(context, ActivityChatMessage.class);
        intent.putExtra("UserId", uid);
        intent.putExtra("UserName", name);
        return intent;
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        if (viewId == R.id.viewBack) {
            finishWithTransition();
        } else if (viewId == R.id.ivAction) {
            // Each menu action first closes the menu, then acts on the item id that was tapped.
            View.OnClickListener menuOnClickListener = v1 -> {
                cancelMenuDialog();
                final int menuId = v1.getId();
                if (menuId == R.id.itemArchiveUser) {
                    startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, mUid));
                } else if (menuId == R.id.itemBlockItemUser) {
                    showDialog(ContextHelper.getString(R.string.tip), ContextHelper.getString(R.string.sure_block_user), ContextHelper.getString(R.string.yes), (dialog, which) -> {
                        // The request names the user being blocked and the signed-in user's id.
                        RequestBody requestBody = new RequestBodyBuilder().put("black_uid", mUid).put("uid", getAccount().getProfile().getUserID()).build();
                        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(requestBody).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<EmptyModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(EmptyModule emptyModule) {
                                        // Only a success status sets the block flag and shows the
                                        // toast, so after a success the block item is left out of
                                        // the menu the next time it opens; errors and failed
                                        // statuses show nothing.
                                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                                            mPresenter.setBlock(true);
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
                    }, ContextHelper.getString(R.string.no), null);

                } else if (menuId == R.id.itemReportUser) {
                    // mUid must be a decimal integer string here, since parseInt throws
                    // NumberFormatException otherwise.
                    startActivityWithTransition(activity -> ActivityUserReport.createIntent(activity, 2, Integer.parseInt(mUid)));
                } else if (menuId == R.id.itemDeleteMessage) {
                    // The delete text is built by inserting the "message" string into the
                    // delete_confirmation format.
                    showDialog(null, String.format(ContextHelper.getString(R.string.delete_confirmation), ContextHelper.getString(R.string.message)), ContextHelper.getString(R.string.yes), (dialog, which) -> {
                        // The clear is started with no callback, and the event is posted straight
                        // away without waiting for it to finish.
                        V2TIMManager.getMessageManager().clearC2CHistoryMessage(mUid, null);
                        EventBus.getDefault().post(new ChatMessageActionEvent(3));
                    }, ContextHelper.getString(R.string.no), null);
                }
            };
            View view = LayoutInflater.from(this).inflate(R.layout.layout_chat_message_menu, null, false);
            MenuUtil.bindItem(view, R.id.itemArchiveUser, EMenuAction.CHAT_ACTION_PREVIEW_PROFILE, R.string.view_profile, menuOnClickListener);
            MenuUtil.bindItem(view, R.id.itemDeleteMessage, EMenuAction.MESSAGE_DELETE, R.string.delete_message, menuOnClickListener);
            MenuUtil.bindItem(view, R.id.itemReportUser, EMenuAction.CHAT_ACTION_REPORT_USER, R.string.report, menuOnClickListener);
            // The block item is bound only while the presenter reports the peer as not blocked, so
            // an already-blocked user is not offered it.
            if (!mPresenter.isBlock()) {
                MenuUtil.bindItem(view, R.id.itemBlockItemUser, EMenuAction.PROFILE_DETAILS_BLOCK, R.string.block_user, menuOnClickListener);
            }
            showMenuDialog(view);
        }
    }

    /**
     * The dialog is shown on the application's current activity, not necessarily this one; nothing
     * is shown if there is none.
     */
    private void showDialog(String title, String message, String positiveButtonText, DialogInterface.OnClickListener positiveListener, String negativeButtonText, DialogInterface.OnClickListener negativeListener) {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        // While a dialog is open, further calls are ignored, so a second tap cannot stack another
        // dialog.
        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(activity, title, message, positiveButtonText, positiveListener, null, null, negativeButtonText, negativeListener);
            // Clearing the field on dismiss is what allows the next dialog to open.
            _dialog.setOnDismissListener(dialog -> _dialog = null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the two values set in onInitialize, so HPChatContextHelper no longer reports an
        // open chat or a peer uid.
        HPChatContextHelper.getInstance().setMessageChat(false);
        HPChatContextHelper.getInstance().setMessageChatUid("");
    }

    @Override
    public <T extends BaseModule> void bindInfo(T infoModule) {
        UserChatModule userChatModule = (UserChatModule) infoModule;
        // The nickname from the profile is used only if neither the intent name nor the IM lookup
        // has filled the title.
        if (TextUtils.isEmpty(mTvTitle.getText())) {
            mTvTitle.setText(userChatModule.getInfo().getNickname());
        }
        if (userChatModule.getInfo().getUser_role() != null && userChatModule.getInfo().getUser_role().getRole_id() > 0) {
            // Role ids above zero look up a list of colour strings for a gradient title.
            List<String> color = PowerConfig.getInstance().getColorful_name_color(userChatModule.getInfo().getUser_role().getRole_id());
            if (color != null && !color.isEmpty()) {
                int[] colors = new int[color.size()];
                for (int i = 0; i < color.size(); i++) {
                    try {
                        // An unparseable entry leaves its slot at the array default 0, which is a
                        // fully transparent colour, so the gradient keeps its length instead of
                        // failing.
                        colors[i] = Color.parseColor(color.get(i));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                ViewUtils.setGradientColorLeft(mTvTitle, colors);
            }
        }
        mTvOnline.setVisibility(View.VISIBLE);
        boolean isStealthy = false;
        // A stealthy user is shown as offline; the status query below does not overwrite the
        // label for them.
        if (userChatModule.getInfo().getSetting() != null && userChatModule.getInfo().getSetting().isIs_stealthy()) {
            isStealthy = true;
            mTvOnline.setText(ContextHelper.getString(R.string.offline));
        }
        List<String> userIdList = new ArrayList<>();
        userIdList.add(String.valueOf(userChatModule.getInfo().getUid()));
        // A final copy is needed because isStealthy is reassigned above and the anonymous callback
        // can only capture effectively final locals.
        final boolean stealthy = isStealthy;
        IMHelp.getInstance().getUserOnlineStatus(String.valueOf(userChatModule.getInfo().getUid()), new RequestCallback() {
            @Override
            public void onSuccessForSingle(Object data) {
                // The callback delivers the status as a boxed int, which
                // getOnlineClientContent(int) maps to text.
                int status = (int) data;
                if (!stealthy) {
                    mTvOnline.setText(getOnlineClientContent(status));
                }
            }

            @Override
            public void onFailed(int code) {

            }
        });

        Bundle data = new Bundle();
        data.putString("UserId", mUid);
        // The presenter setup runs only when selectTab reports success; if the chat message
        // presenter still does not exist after switching, the screen closes.
        if (selectTab("chat_message_fragment", data)) {
            if (mChatMessagePresenter == null) {
                finish();
                return;
            }
            // Sender fields come from the signed-in account and the response's self data, receiver
            // fields from the peer's profile.
            ChatGiftData giftData = new ChatGiftData();
            giftData.setGift(userChatModule.getGift_list());
            giftData.setSelf(userChatModule.getSelf());
            giftData.setNickname(userChatModule.getInfo().getNickname());
            giftData.setUid(getAccount().getProfile().getUserID());
            giftData.setToUid(String.valueOf(userChatModule.getInfo().getUid()));
            giftData.setToNikeName(userChatModule.getInfo().getNickname());
            giftData.setToUidX(String.valueOf(userChatModule.getInfo().getUidx()));
            mChatMessagePresenter.setGiftData(giftData);
            // Disturb is set only when the peer's setting block is present; otherwise the
            // presenter keeps its own value.
            if (userChatModule.getInfo().getSetting() != null) {
                mChatMessagePresenter.setDisturb(userChatModule.getInfo().getSetting().isIs_disturb());
            }
            mChatMessagePresenter.setStealthy(isStealthy);
            mChatMessagePresenter.setBlack(userChatModule.isIs_black());
            // Video chat is enabled only when the signed-in user's role and its role object are
            // both present and allow it; otherwise it is turned off.
            if (userChatModule.getSelf().getUser_role() != null && userChatModule.getSelf().getUser_role().getRole() != null) {
                mChatMessagePresenter.setVideoChat(userChatModule.getSelf().getUser_role().getRole().isIs_chat_video());
            } else {
                mChatMessagePresenter.setVideoChat(false);
            }
        }
    }

    @Override
    public void onlineChange() {
        // Unlike bindInfo, this refresh does not check the stealth setting and always replaces the
        // label with the queried status.
        IMHelp.getInstance().getUserOnlineStatus(String.valueOf(mUid), new RequestCallback() {
            @Override
            public void onSuccessForSingle(Object data) {
                int status = (int) data;
                mTvOnline.setText(getOnlineClientContent(status));
            }

            @Override
            public void onFailed(int code) {

            }
        });
    }

    @Override
    public void receiveCommonTipEvent(CommonTipEvent event) {
        DialogTipSureCancel dialogTipSureCancel = DialogTipSureCancel.newInstanceSimpleTips(event.getData());
        // The confirm action is empty, so confirming only closes the tip.
        dialogTipSureCancel.setConfirmClickListener(() -> {

        });
        // The tip dialog is added under the tag "dialog_tip_sure_cancel".
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialogTipSureCancel, "dialog_tip_sure_cancel");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Every added fragment receives the result directly, so hosted fragments see results for
        // requests started from this activity.
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onError() {
        // Any error reported by the main presenter closes the screen.
        finishWithTransition();
    }

    @Override
    public void onVideoChatChange(boolean enable) {
        // Video-chat changes can arrive before the tab adapter has created the chat message
        // presenter; in that case they are dropped.
        if (mChatMessagePresenter != null) {
            mChatMessagePresenter.setVideoChat(enable);
        }
    }

    @Override
    public void setPresenter(ChatMessageMainContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }
}
