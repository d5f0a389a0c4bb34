/*
 * Shows the message list as a bottom sheet that hosts FragmentMessageList and acts as the view of
 * MessageListMainContract. Each open method builds a child dialog with the same type argument,
 * passes it to a newly constructed presenter, and adds it through the child fragment manager, so
 * the child dialogs belong to this one.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.MessageListMainContract;
import com.daltador.alive.mvp.presenter.ChatMessageMainPresenter;
import com.daltador.alive.mvp.presenter.ChatTeamMainPresenter;
import com.daltador.alive.mvp.presenter.LiveNoticePresenter;
import com.daltador.alive.mvp.presenter.NewContactMainPresenter;
import com.daltador.alive.ui.fragments.FragmentMessageList;

public class DialogMessageList extends BaseLifecycleDialog implements MessageListMainContract.View {
    public static final String TAG = "message_list_dialog";
    /**
     * Set by setPresenter and returned by getPresenter; null until setPresenter is called.
     */
    private MessageListMainContract.Presenter mPresenter;
    /**
     * Read from the "Type" argument, 0 when absent. It is passed to the hosted fragment and to
     * every child dialog.
     */
    private int type;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_list;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        // A fragment already in flContainer is reused, for example one restored after recreation,
        // so a second copy is not stacked on it.
        FragmentMessageList fragment = (FragmentMessageList) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentMessageList.newInstance(type);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.flContainer);
        }
    }

    public static DialogMessageList newInstance(int type) {
        Bundle args = new Bundle();
        DialogMessageList dialogFragment = new DialogMessageList();
        args.putInt("Type", type);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it creates the
        // dialog later.
        setStyle(STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            //底部
            window.setGravity(Gravity.BOTTOM);

            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            //背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //背景遮罩
            WindowManager.LayoutParams params = window.getAttributes();
            //设置黑暗度
            params.dimAmount = 0f;
            window.setAttributes(params);
            // A dimAmount of 0 leaves the screen behind the sheet undimmed. The sheet spans the
            // full width and 75% of the display height; 2340 px gives 1755.
            int height = (int) (My.Device.getDisplayHeightPx() * 0.75f);
            // 设置弹窗的宽和高
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);

        }
    }

    @Override
    protected boolean needAccount() {
        return true;
    }

    @Override
    protected void init() {

    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(MessageListMainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void openNewChat() {
        DialogNewContact dialogNewContact = DialogNewContact.newInstance(type);
        new NewContactMainPresenter(dialogNewContact);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogNewContact, DialogMessageList.TAG);
    }

    @Override
    public void openChat(String account) {
        DialogChatMessage dialogFragment = DialogChatMessage.newInstance(account, type);
        new ChatMessageMainPresenter(dialogFragment, getAccount());
        // Each call adds a new chat dialog under the same tag, with a presenter bound to the
        // current account.
        FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialogFragment, "chat_message_fragment");
    }

    @Override
    public void openTeam(String tid) {
        // An existing dialog under "chat_team_fragment" is reused, but a new ChatTeamMainPresenter
        // is built for it on every call, with the tid passed in.
        DialogChatTeam fragment = (DialogChatTeam) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "chat_team_fragment");
        if (fragment == null) {
            fragment = DialogChatTeam.newInstance(tid, type);
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), fragment, "chat_team_fragment");
        }

        new ChatTeamMainPresenter(fragment, getAccount(), tid);
    }

    @Override
    public void openFollow() {
        DialogLiveNotice fragment = DialogLiveNotice.newInstance(4, type);
        new LiveNoticePresenter(fragment);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "live_notice_dialog");
    }
}
