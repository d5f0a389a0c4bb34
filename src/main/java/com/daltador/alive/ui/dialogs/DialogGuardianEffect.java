/*
 * Shows a short centred notice that a guardian was activated, with an image and a line naming both
 * parties, and closes itself when a presenter-driven timer ends. init fills the views from the
 * arguments, creates a GuardianEffectPresenter that hands itself back through setPresenter, and
 * then starts its timer. onTimerEnd dismisses the dialog.
 */
package com.daltador.alive.ui.dialogs;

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

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.GuardianEffectContract;
import com.daltador.alive.mvp.presenter.GuardianEffectPresenter;

public class DialogGuardianEffect extends BaseLifecycleDialog implements GuardianEffectContract.View {

    public static final String TAG = "guardian_effect_dialog";

    private ImageView mIvImage;
    private TextView mTvText;
    private GuardianEffectContract.Presenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guardian_effect;
    }

    @Override
    protected void initControls(View view) {
        mIvImage = view.findViewById(R.id.ivImage);
        mTvText = view.findViewById(R.id.tvText);
    }

    @Override
    protected void init() {
        String name = "";
        String user_name = "";
        // Stays null unless the arguments supply it, and a null image skips both the picture and
        // the text.
        String image = null;

        if(getArguments() != null){
            name = getArguments().getString("Name");
            user_name = getArguments().getString("UserName");
            image = getArguments().getString("Image");
        }

        // With an empty or missing image, the text keeps whatever the layout defines.
        if(!TextUtils.isEmpty(image)){
            Glide.with(this).load(image).into(mIvImage);

            // The format receives the user name first and the other name second.
            mTvText.setText(String.format(ContextHelper.getString(R.string.guardian_top_up_format), user_name, name));
        }


        // The presenter hands itself back through setPresenter
        new GuardianEffectPresenter(this);
        // This relies on the constructor above having called setPresenter; otherwise mPresenter is
        // still null here.
        mPresenter.startTimer();
    }

    /**
     * The argument keys must match the ones init reads back.
     */
    public static DialogGuardianEffect newInstance(String image, String user_name, String name){
        Bundle args = new Bundle();
        DialogGuardianEffect dialog = new DialogGuardianEffect();
        args.putString("Image", image);
        args.putString("UserName", user_name);
        args.putString("Name", name);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        params.dimAmount = 0f;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(GuardianEffectContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this dialog's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onTimerEnd() {
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws if the
        // timer ends after the host's state is saved.
        dismissAllowingStateLoss();
    }
}
