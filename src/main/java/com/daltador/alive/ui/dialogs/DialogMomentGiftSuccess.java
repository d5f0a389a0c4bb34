/*
 * Shows a centered, full-width confirmation dialog with the gift receiver's avatar and a close
 * button. The avatar URL travels in the fragment arguments under the key "avatar", written by
 * newInstance or replaced by setData, and init reads it back to load the image.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;

public class DialogMomentGiftSuccess extends BaseLifecycleDialog {

    public static final String TAG = "dialog_moment_gift_success";

    private ImageView mIvAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_moment_gift_success;
    }

    @Override
    protected void initControls(View root) {
        mIvAvatar = root.findViewById(R.id.ivAvatar);

        // The close button is the only control and simply dismisses the dialog.
        root.findViewById(R.id.ivClose).setOnClickListener(view -> dismiss());
    }

    public static DialogMomentGiftSuccess newInstance(String avatar) {
        Bundle args = new Bundle();
        DialogMomentGiftSuccess fragment = new DialogMomentGiftSuccess();
        args.putString("avatar", avatar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the whole arguments bundle rather than editing it. The new avatar takes effect only
     * the next time init reads the arguments; an image already on screen is not reloaded here.
     */
    public void setData(String avatar) {
        Bundle args = new Bundle();
        args.putString("avatar", avatar);
        setArguments(args);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Centered, full width, content height and transparent, so only the layout's own shapes
        // show over the dimmed screen.
        if(window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void init() {
        if(getArguments() != null) {
            String avatar = getArguments().getString("avatar");
            // A null or empty avatar skips loading and leaves the image view as the layout defines
            // it; the context check skips loading when the fragment is detached.
            if(!TextUtils.isEmpty(avatar) && getContext() != null) {
                // Loaded as a bitmap into a BitmapImageViewTarget, showing the placeholder figure
                // while loading and again if the load fails.
                Glide.with(getContext())
                        .asBitmap()
                        .load(avatar)
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvAvatar));
            }
        }
    }
}
