/*
 * A bottom-sheet dialog for a matched PK. It fills the first avatar and nickname from the "avatar"
 * and "UserName" arguments and relabels the action text with the app_cancel string. Window styling
 * matches the other PK sheets: bottom gravity, the sheet animation, a transparent background and
 * no dimming. The back arrow and the action text both route clicks to onClick.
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

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class DialogPKSuccess extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG="dialog_pk_success";

    private ImageView mIvAvatar1;
    private ImageView mIvAvatar2;
    private TextView mTvNickname1;
    private TextView mTvNickname2;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_success;
    }

    @Override
    protected void initControls(View view) {
        mIvAvatar1 = view.findViewById(R.id.ivAvatar1);
        mIvAvatar2 = view.findViewById(R.id.ivAvatar2);
        mTvNickname1 = view.findViewById(R.id.tvNickname1);
        mTvNickname2 = view.findViewById(R.id.tvNickname2);

        view.findViewById(R.id.ivBack).setOnClickListener(this);
        TextView tvAction = view.findViewById(R.id.tvAction);
        tvAction.setText(ContextHelper.getString(R.string.app_cancel));
        tvAction.setOnClickListener(this);

        // newInstance always sets a bundle, so this is normally true. The avatar is loaded with
        // Glide and cropped to a circle.
        if(getArguments()!=null){
            Glide.with(getContext()).load(getArguments().getString("avatar")).circleCrop().into(mIvAvatar1);
            mTvNickname1.setText(getArguments().getString("UserName"));
        }
    }

    @Override
    protected void init() {
    }

    public static DialogPKSuccess newInstance(Bundle bundle){
        // A null bundle becomes an empty one, so getArguments() is non-null and missing keys read
        // as null.
        Bundle b=bundle==null?new Bundle():bundle;
        DialogPKSuccess dialog=new DialogPKSuccess();
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists once onStart runs, which is why the sizing and styling are done here.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            // With zero dim the content behind stays fully visible. The full width with
            // wrap-content height anchors the sheet to the bottom edge.
            wlp.dimAmount = 0.0f;
            window.setAttributes(wlp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tvAction){

        }else if(v.getId()==R.id.ivBack){

        }
    }
}
