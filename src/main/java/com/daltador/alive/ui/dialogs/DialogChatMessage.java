/*
 * Shows a one-to-one chat with a single user as a bottom dialog three quarters of the screen tall.
 * The arguments UserId, UserName and Type drive it: initControls sets the title, opens a
 * placeholder tab and asks the main presenter for the profile, while bindInfo applies a
 * UserChatModule by colouring the title, showing online state, switching to the chat tab and
 * configuring a ChatMessagePresenter for it. That chat presenter comes either from the tab
 * adapter's callback or from finding the chat fragment by TAG. A header menu offers profile,
 * report, block and message deletion, with confirmations shown one at a time through showDialog.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.ChatGiftData;
import com.daltador.alive.entities.event.ChatMessageActionEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.contract.ChatMessageContract;
import com.daltador.alive.mvp.contract.ChatMessageMainContract;
import com.daltador.alive.mvp.presenter.ChatMessagePresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.fragments.FragmentChatMessage;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterChatMessage;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.utils.ViewUtils;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogChatMessage extends BaseLifecycleDialog implements View.OnClickListener, ChatMessageMainContract.View {
    /**
     * Tag of the chat tab; bindInfo selects it and also uses it to find the chat fragment in the
     * child manager.
     */
    public static final String TAG = "chat_message_fragment";
    /**
     * Presenter of the chat tab, set only by createChatMessagePresenter; it stays null until that
     * tab's view exists.
     */
    private ChatMessagePresenter mChatMessagePresenter;
    private TextView mTvTitle, mTvOnline;
    private String mUid;
    private ChatMessageMainContract.Presenter mPresenter;
    private int type;
    /**
     * Remembered from bindInfo so onlineChange can skip status queries for a user whose settings
     * hide their presence.
     */
    private boolean mStealthy;

    /**
     * The confirmation alert currently on screen, or null; showDialog uses it to keep a second
     * alert from opening.
     */
    private com.daltador.alive.common.ui.dialogs.DialogContainer _dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_message;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null){
            type = getArguments().getInt("Type");
        }
        mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
        mTvOnline = view.findViewById(R.id.tvOnline);

        view.findViewById(R.id.viewBack).setOnClickListener(this);
        view.findViewById(R.id.ivAction).setOnClickListener(this);

        // A missing UserId becomes an empty string here, and mUid is the id used for profile
        // loading, blocking, reporting and clearing messages.
        mUid = getArguments().getString("UserId", "");
        String userName = getArguments().getString("UserName");
        V2TIMUserFullInfo userFullInfo = IMUserManager.getInstance().getUserInfo(getArguments().getString("UserId"));
        // A passed UserName wins; when it is empty, as with the two-argument newInstance, the
        // title falls back to the nickname cached by the IM user manager, and stays blank if that
        // is absent too.
        if (TextUtils.isEmpty(userName)) {
            if (userFullInfo != null) {
                mTvTitle.setText(userFullInfo.getNickName());
            }
        } else {
            mTvTitle.setText(userName);
        }

        // Online state stays hidden until bindInfo knows whether the user is stealthy.
        mTvOnline.setVisibility(View.GONE);
        selectTab("full_screen_fragment");

        // Without a main presenter the profile cannot be requested, so the dialog closes itself
        // instead of staying on the placeholder tab.
        if (mPresenter == null ) {
            dismissAllowingStateLoss();
        } else {
            mPresenter.getProfile(mUid);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, which happens after onCreate, so it
        // takes effect for this dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    public static DialogChatMessage newInstance(String uid, String username, int type) {
        Bundle bundle = new Bundle();
        DialogChatMessage dialogChatMessage = new DialogChatMessage();
        bundle.putString("UserId", uid);
        bundle.putString("UserName", username);
        bundle.putInt("Type", type);
        dialogChatMessage.setArguments(bundle);
        return dialogChatMessage;
    }

    public static DialogChatMessage newInstance(String uid, int type) {
        Bundle bundle = new Bundle();
        DialogChatMessage dialogChatMessage = new DialogChatMessage();
        bundle.putString("UserId", uid);
        bundle.putInt("Type", type);
        dialogChatMessage.setArguments(bundle);
        return dialogChatMessage;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        final Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        // Resize mode makes the window shrink when the keyboard opens, keeping the chat input
        // visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);
        // Height is a fixed 75% of the display, e.g. a 2400 px tall screen gives a 1800 px sheet,
        // regardless of content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int)(My.Device.getDisplayHeightPx()* 0.75f));
    }


    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        // The adapter receives a callback that builds the ChatMessagePresenter for the chat view
        // it creates, so the presenter exists as soon as that fragment does.
        return new TabFragmentAdapterChatMessage(getChildFragmentManager(), this::createChatMessagePresenter);
    }

    @Override
    protected void init() {

    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public <T extends BaseModule> void bindInfo(T module) {
        // The cast assumes the module delivered here is always a UserChatModule; any other module
        // type would throw ClassCastException.
        UserChatModule userModule = (UserChatModule) module;
        // Keeps a title already set from the arguments or the IM cache and only fills an empty
        // one.
        if (TextUtils.isEmpty(mTvTitle.getText())) {
            mTvTitle.setText(userModule.getInfo().getNickname());
        }
        // Only users whose role id is above zero can get a coloured name, and only when the power
        // config lists colours for that role.
        if (userModule.getInfo().getUser_role() != null && userModule.getInfo().getUser_role().getRole_id() > 0) {
            List<String> colorfulNameColor = PowerConfig.getInstance().getColorful_name_color(userModule.getInfo().getUser_role().getRole_id());
            if (colorfulNameColor != null && !colorfulNameColor.isEmpty()) {
                int[] colors = new int[colorfulNameColor.size()];
                for (int i = 0; i < colorfulNameColor.size(); i++) {
                    try {
                        // An unparsable colour string leaves its slot at 0, which is fully
                        // transparent; e.g. ["#FF0000", "bad"] gives {0xFFFF0000, 0} for the
                        // gradient.
                        colors[i] = Color.parseColor(colorfulNameColor.get(i));
                    } catch (IllegalArgumentException e) {

                    }
                }
                ViewUtils.setGradientColorLeft(mTvTitle, colors);
            }
        }

        mTvOnline.setVisibility(View.VISIBLE);
        boolean isStealthy = false;
        // A stealthy user is shown as offline without asking the IM service, so the real status is
        // never looked up.
        if (userModule.getInfo().getSetting() != null && userModule.getInfo().getSetting().isIs_stealthy()) {
            mTvOnline.setText(ContextHelper.getString(R.string.offline));
            isStealthy = true;
        } else {
            IMHelp.getInstance().getUserOnlineStatus(String.valueOf(userModule.getInfo().getUid()), new RequestCallback() {
                @Override
                public void onSuccessForSingle(Object data) {
                    // The IM callback is expected to deliver an Integer; getOnlineClientContent
                    // maps 1 to online and anything else to offline.
                    int onlineType = (int) data;
                    mTvOnline.setText(getOnlineClientContent(onlineType));
                }

                @Override
                public void onFailed(int code) {

                }
            });
        }
        mStealthy = isStealthy;
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putString("UserId", mUid);
        // The chat presenter is configured only when selecting the chat tab succeeds, and the
        // bundle gives that tab the same Type and UserId as this dialog.
        if (selectTab(TAG, bundle)) {
            if (mChatMessagePresenter == null) {
                // If the adapter callback has not created the presenter, for example when the chat
                // fragment already existed, it is built from the fragment found by TAG.
                FragmentChatMessage fragmentChatMessage = (FragmentChatMessage)getChildFragmentManager().findFragmentByTag(TAG);
                if (fragmentChatMessage != null) {
                    createChatMessagePresenter(fragmentChatMessage);
                }
            }
            ChatGiftData chatGiftData = new ChatGiftData();
            chatGiftData.setGift(userModule.getGift_list());
            chatGiftData.setSelf(userModule.getSelf());
            chatGiftData.setNickname(userModule.getInfo().getNickname());
            // The sender id comes from the signed-in account, while the recipient fields come from
            // the loaded profile.
            chatGiftData.setUid(getAccount().getProfile().getUserID());
            chatGiftData.setToUid(String.valueOf(userModule.getInfo().getUid()));
            chatGiftData.setToNikeName(userModule.getInfo().getNickname());
            chatGiftData.setToUidX(String.valueOf(userModule.getInfo().getUidx()));
            mChatMessagePresenter.setGiftData(chatGiftData);
            if (userModule.getInfo().getSetting() != null) {
                // Do-not-disturb is passed on only when the profile carries settings; otherwise
                // the presenter keeps whatever value it already has.
                mChatMessagePresenter.setDisturb(userModule.getInfo().getSetting().isIs_disturb());
            }
            mChatMessagePresenter.setStealthy(isStealthy);
            mChatMessagePresenter.setBlack(userModule.isIs_black());

            // Video chat is allowed only when the viewer's own role explicitly grants it; a
            // missing role or role record means false.
            if (userModule.getSelf().getUser_role() != null && userModule.getSelf().getUser_role().getRole() != null ) {
                mChatMessagePresenter.setVideoChat(userModule.getSelf().getUser_role().getRole().isIs_chat_video());
            } else {
                mChatMessagePresenter.setVideoChat(false);
            }

        }

    }

    @Override
    public void onlineChange() {
        // Stealthy users keep the offline label set in bindInfo, so status change notices are
        // ignored for them.
        if (mStealthy) {
            return;
        }
        IMHelp.getInstance().getUserOnlineStatus(String.valueOf(mUid), new RequestCallback() {
            @Override
            public void onSuccessForSingle(Object data) {
                int onlineType = (int) data;
                mTvOnline.setText(getOnlineClientContent(onlineType));
            }

            @Override
            public void onFailed(int code) {

            }
        });
    }

    @Override
    public void onError() {
        // Dismissing with state loss allowed avoids an exception when the error arrives after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onVideoChatChange(boolean isVideo) {
        // A video chat change can arrive before bindInfo has created the chat presenter, in which
        // case it is dropped.
        if (mChatMessagePresenter != null) {
            mChatMessagePresenter.setVideoChat(isVideo);
        }

    }

    @Override
    public void setPresenter(ChatMessageMainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected boolean needAccount() {
        // An account is required because createChatMessagePresenter and the gift data both read it
        // through getAccount.
        return true;
    }

    @Override
    public void receiveCommonTipEvent(CommonTipEvent event) {

    }

    private void createChatMessagePresenter(ChatMessageContract.View v) {
        mChatMessagePresenter = new ChatMessagePresenter(v, getAccount(), getArguments().getString("UserId"));
    }

    /**
     * Shared by bindInfo and onlineChange; only the value 1 reads as online, so 0, 2 or any other
     * value shows offline.
     */
    public static String getOnlineClientContent(int onlineClientType) {
        if (onlineClientType == 1) {
            return ContextHelper.getString(R.string.online);
        } else {
            return ContextHelper.getString(R.string.offline);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            dismiss();
        } else if (id == R.id.ivAction) {
                if (getActivity() != null) {
                    // The menu is shown through the host activity, which must be an HPActivityBase
                    // for this cast to succeed.
                    HPActivityBase act = (HPActivityBase) getActivity();

                    View.OnClickListener menuItemClickListener =
                            v2 -> {
                                // Every menu choice first closes the menu dialog, then acts on the
                                // tapped item's id.
                                act.cancelMenuDialog();
                                int viewId = v2.getId();
                                if (viewId == R.id.itemArchiveUser) {
                                    // Profile viewing and reporting do nothing when the dialog was
                                    // opened with type 2.
                                    if (type != 2) {
                                        startActivityWithTransition(
                                                (a) -> ActivityProfile.createOpenPersonalProfileOtherIntent(a, mUid));
                                    }

                                } else if (viewId == R.id.itemBlockItemUser) {
                                    showDialog(ContextHelper.getString(R.string.tip),
                                            ContextHelper.getString(R.string.sure_block_user),
                                            ContextHelper.getString(R.string.yes),
                                            (d, w) -> {
                                                // Blocking runs only after the user confirms;
                                                // choosing no passes a null listener and just closes
                                                // the alert.
                                                mPresenter.blockUser(mUid);
                                            },
                                            ContextHelper.getString(R.string.no),
                                            null);

                                } else if (viewId == R.id.itemReportUser) {
                                    if (type != 2) {
                                        startActivityWithTransition(
                                                (a) -> ActivityUserReport.createIntent(a, 2, Integer.parseInt(mUid)));
                                    }
                                } else if (viewId == R.id.itemDeleteMessage) {
                                    showDialog(null,
                                            String.format(ContextHelper.getString(R.string.delete_confirmation),
                                                    ContextHelper.getString(R.string.message)),
                                            ContextHelper.getString(R.string.yes),
                                            (d, w) -> {
                                                // Deleting clears the local IM messages for this
                                                // user and then broadcasts an action event so other
                                                // subscribers can refresh their views.
                                                IMHelp.getInstance().clearUserMessage(mUid, null);
                                                EventBus.getDefault().post(new ChatMessageActionEvent(3));
                                            },
                                            ContextHelper.getString(R.string.no),
                                            null);
                                }
                            };

                    // The menu layout is inflated without a parent because the activity's menu
                    // dialog becomes its container.
                    View menuContainerView = LayoutInflater.from(act).inflate(R.layout.layout_chat_message_menu, null, false);
                    MenuUtil.bindItem(menuContainerView, R.id.itemArchiveUser, EMenuAction.CHAT_ACTION_PREVIEW_PROFILE,
                            R.string.view_profile, menuItemClickListener);
                    MenuUtil.bindItem(menuContainerView, R.id.itemDeleteMessage, EMenuAction.MESSAGE_DELETE,
                            R.string.delete_message, menuItemClickListener);
                    MenuUtil.bindItem(menuContainerView, R.id.itemReportUser, EMenuAction.CHAT_ACTION_REPORT_USER,
                            R.string.report, menuItemClickListener);
                    // The block item is bound only while the user is not already blocked.
                    if (!mPresenter.isBlock()) {
                        MenuUtil.bindItem(menuContainerView, R.id.itemBlockItemUser, EMenuAction.PROFILE_DETAILS_BLOCK,
                                R.string.block_user, menuItemClickListener);
                    }
                    act.showMenuDialog(menuContainerView);
                }
        }
    }

    private void showDialog(String title, String message,
                            String btn1Text, DialogInterface.OnClickListener btn1Listener,
                            String btn2Text, DialogInterface.OnClickListener btn2Listener) {

        // The alert is attached to the application's current activity rather than this dialog's
        // host.
        Activity activity = ((ContextHelper.getApplication()).getCurrentActivity());
        // A request is dropped when an alert is already showing or no activity is current;
        // clearing _dialog on dismiss lets the next request open a new one.
        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(activity, title, message, btn1Text, btn1Listener, null, null, btn2Text, btn2Listener);
            _dialog.setOnDismissListener((d) -> {
                _dialog = null;
            });
        }
    }

}
