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
import com.daltador.alive.mvp.contract.NewContactMainContract;
import com.daltador.alive.mvp.presenter.ChatMessageMainPresenter;
import com.daltador.alive.mvp.presenter.NewContactPresenter;
import com.daltador.alive.ui.fragments.FragmentNewContactList;

/**
 * New-chats list shown as a bottom sheet over the message list dialog. It hosts
 * FragmentNewContactList with the given type (which then reports taps through
 * NewContactActionEvent); NewContactMainPresenter turns those into openChat and close.
 */
public class DialogNewContact extends BaseLifecycleDialog implements NewContactMainContract.View {

    private NewContactMainContract.Presenter mPresenter;
    private int type;

    public static DialogNewContact newInstance(int type) {
        Bundle args = new Bundle();
        DialogNewContact dialogFragment = new DialogNewContact();
        args.putInt("Type", type);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Uses the message list dialog's layout: a single flContainer for the hosted list.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_list;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        FragmentNewContactList fragment = (FragmentNewContactList) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentNewContactList.newInstance(type);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.flContainer);
        }
        new NewContactPresenter(fragment);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            window.setAttributes(params);
            // Same size as the message list sheet under it: full width, 75% of the screen height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (My.Device.getDisplayHeightPx() * 0.75f));
        }
    }

    @Override
    public void openChat(String accountId) {
        DialogChatMessage dialogFragment = DialogChatMessage.newInstance(accountId, type);
        new ChatMessageMainPresenter(dialogFragment, getAccount());
        FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialogFragment, "chat_message_fragment");
    }

    @Override
    public void close() {
        dismissAllowingStateLoss();
    }

    @Override
    protected boolean needAccount() {
        return true;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(NewContactMainContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
