/*
 * A bottom-sheet dialog shown while a random PK match is being looked for. It shows the current
 * user's avatar and nickname from its arguments and lets the user back out of the match. Both the
 * back arrow and the cancel text open a confirmation alert. Confirming calls the presenter's
 * matchCancel, and the presenter's matchCancelSuccess callback then shows a toast and closes this
 * dialog. setPresenter has to run before a cancel is confirmed, because the confirm handler calls
 * mPresenter directly.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LivePKRandomContract;

/**
 * pk匹配进度弹窗
 */
public class DialogPKRandom extends BaseLifecycleDialog implements View.OnClickListener, LivePKRandomContract.View {

    public static final String TAG="dialog_pk_random";

    private LivePKRandomContract.Presenter mPresenter;

    private ImageView mIvAvatar1;
    private ImageView mIvAvatar2;
    private TextView mTvNickname1;
    private TextView mTvNickname2;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_random;
    }

    @Override
    protected void initControls(View view) {
        mIvAvatar1 = view.findViewById(R.id.ivAvatar1);
        mIvAvatar2 = view.findViewById(R.id.ivAvatar2);
        mTvNickname1 = view.findViewById(R.id.tvNickname1);
        mTvNickname2 = view.findViewById(R.id.tvNickname2);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.pk_random));
        view.findViewById(R.id.ivBack).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);

        // Arguments are normally set by newInstance, so this check only matters if the fragment
        // was built another way. A missing "avatar" or "UserName" key reads as null.
        if(getArguments()!=null){
            // Glide.with needs a non-null Context, so the avatar load is skipped if the fragment
            // is not attached yet.
            if (getContext() != null) {
                Glide.with(getContext()).load(getArguments().getString("avatar")).circleCrop().into(mIvAvatar1);
            }
            mTvNickname1.setText(getArguments().getString("UserName"));
        }

    }

    @Override
    protected void init() {

    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    public static DialogPKRandom newInstance(Bundle bundle){
        // A null bundle is replaced by an empty one, so getArguments() is non-null later and each
        // key simply reads as absent.
        Bundle b=bundle==null?new Bundle():bundle;
        DialogPKRandom dialog=new DialogPKRandom();
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window tweaks are applied in onStart because the dialog and its window exist by then.
        // Making it non-cancelable stops the back key and outside taps from closing it, so the
        // confirm-cancel flow is the only way out.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            getDialog().setCancelable(false);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            // A dim of zero leaves the screen behind the sheet undimmed. MATCH_PARENT width with
            // WRAP_CONTENT height gives a full-width sheet sized to its content.
            wlp.dimAmount = 0.0f;
            window.setAttributes(wlp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel || v.getId() == R.id.ivBack) {
            // The yes action only asks the presenter to cancel. This dialog stays open until
            // matchCancelSuccess arrives. The app_cancel action just closes the alert and leaves
            // matching running.
            DialogContainer container = Dialogs.showAlertDialog(getActivity(), ContextHelper.getString(R.string.tip),
                    ContextHelper.getString(R.string.pk_match_random_cancel),
                    ContextHelper.getString(R.string.yes),
                    (dialog, which) -> {

                        mPresenter.matchCancel();

                    }, null,null, ContextHelper.getString(R.string.app_cancel),(dialog, which) -> dialog.cancel() );
            // The alert itself is made non-cancelable, so the user has to pick one of its buttons.
            container.setCanceledOnTouchOutside(false);
            container.setCancelable(false);
            container.show();
        }
    }

    /**
     * Callback from the presenter once the cancel request has succeeded.
     */
    @Override
    public void matchCancelSuccess() {
        ContextHelper.showToast(R.string.cancel_success,Toast.LENGTH_LONG);
        FragmentAddUtils.dismissDialog(this);
    }

    @Override
    public void setPresenter(LivePKRandomContract.Presenter presenter) {
        // This only stores the reference, and getPresenter returns this same object.
        this.mPresenter=presenter;
    }


}
