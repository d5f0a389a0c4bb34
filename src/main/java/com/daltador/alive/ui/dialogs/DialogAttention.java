/*
 * Bottom sheet where the user enters text and applies for an attention request through the
 * DialogAttentionContract presenter, which reports back through applySuccess or applyError. The
 * presenter must be attached with setPresenter before init, because init reads its attention
 * image. A help icon posts a ShowWebDialogEvent for the configured attention link. showAttention
 * opens a nested DialogAttentionEdit bound to the presenter's account.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.ShowWebDialogEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.DialogAttentionContract;
import com.daltador.alive.mvp.presenter.DialogAttentionEditPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注页面
 */
public class DialogAttention extends BaseLifecycleDialog implements DialogAttentionContract.View, View.OnClickListener {
    public static final String TAG = "attention_dialog";

    private View mViewTip;
    private TextView mTvApply;
    private ImageView mIvImage;
    private EditText mEdInput;
    private DialogAttentionContract.Presenter mPresenter;
    private DialogAttentionEdit mDialogAttentionEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_attention;
    }

    @Override
    protected void initControls(View root) {
        mViewTip = root.findViewById(R.id.ivAction);
        mTvApply = root.findViewById(R.id.tvApply);
        mIvImage = root.findViewById(R.id.ivImage);
        mEdInput = root.findViewById(R.id.edInput);
        View ivBack = root.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void init() {
        mTvApply.setOnClickListener(this);
        mViewTip.setOnClickListener(this);
        // The image loads only when getAttention is non-null; otherwise mIvImage keeps what the
        // layout gives it.
        if (mPresenter.getAttention() != null) {
            Glide.with(getContext()).load(mPresenter.getAttention().getImage()).into(mIvImage);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvApply) {
            mPresenter.applyAttention(mEdInput.getText().toString());
        } else if (id == R.id.ivAction) {
            // The dialog only posts the event; showing the page is left to whatever subscribes to
            // ShowWebDialogEvent.
            EventBus.getDefault().post(new ShowWebDialogEvent(ShareSettingHelper.getInstance().getAttention()));
        } else if (id == R.id.ivBack) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that the style applies when the Dialog is created afterwards; no
        // title bar is shown.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditInput);
    }

    private void openActivityLink(String linkAddress, String title) {
        IntentActivityBrowser.openWebLink(linkAddress, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage());
    }

    /**
     * The edit dialog and its presenter are created once and reused. Later calls add the same
     * instance again under DialogAttentionEdit.TAG in the child FragmentManager.
     */
    public void showAttention() {
        if (mDialogAttentionEdit == null) {
            mDialogAttentionEdit = DialogAttentionEdit.newInstance();
            new DialogAttentionEditPresenter(mDialogAttentionEdit, mPresenter.getAccount());
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogAttentionEdit, DialogAttentionEdit.TAG);
    }

    public static DialogAttention newInstance() {
        Bundle args = new Bundle();
        DialogAttention dialogAttention = new DialogAttention();
        dialogAttention.setArguments(args);
        return dialogAttention;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            Window window = getDialog().getWindow();

            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams windowParams = window.getAttributes();
                // A dimAmount of 0 keeps the content behind the sheet undimmed.
                windowParams.dimAmount = 0.0f;
                window.setAttributes(windowParams);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void setPresenter(DialogAttentionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        // Returns the presenter as the LifecycleObserver that the base class asks for.
        return mPresenter;
    }

    @Override
    public void applySuccess() {
        // dismissAllowingStateLoss lets a result that arrives after the state is saved still close
        // the dialog without an exception.
        dismissAllowingStateLoss();
    }

    @Override
    public void applyError(String error) {
        DialogContainer dialogContainer = Dialogs.showAlertDialog(getContext(), ContextHelper.getString(R.string.note),
                error, ContextHelper.getString(R.string.contact_waiter),
                null, null, null,
                ContextHelper.getString(R.string.app_cancel), (dialog, which) -> dialog.cancel());
        // Outside taps and back presses are blocked, so only the alert's buttons close it; the
        // app_cancel button cancels it.
        dialogContainer.setCanceledOnTouchOutside(false);
        dialogContainer.setCancelable(false);
        dialogContainer.show();
    }
}
