/*
 * Shows a centred prompt that invites the user to join a fan club, with an icon loaded from a URL
 * passed through newInstance. The views come from the view binding supplied by the base class.
 * Tapping the confirm view notifies an optional observer once and then closes the dialog.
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

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.databinding.DialogGuideJoinFansClubBinding;

public class DialogGuideJoinFansClub extends BaseBindLifecycleDialog<DialogGuideJoinFansClubBinding> implements View.OnClickListener {

    public static final String TAG = "DialogGuideJoinFansClub";
    /**
     * Set only through setClickObserver and not kept in the arguments, so it can be null.
     */
    private IObserver mObserver;

    /**
     * Set on the first confirm tap and never cleared for this instance.
     */
    private boolean mIsClose = false;

    @Override
    protected void initControls() {
        bindingView.viewSure.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Without arguments, the icon keeps whatever the layout defines.
        if(getArguments() == null){
            return;
        }
        String url = getArguments().getString("url");
        // A null URL shows the placeholder directly; a URL that fails to load falls back to the
        // same placeholder through error().
        if(url != null){
            Glide.with(requireContext())
                    .load(url)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(bindingView.ivIcon);
        }else{
            bindingView.ivIcon.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
        }

    }

    public static DialogGuideJoinFansClub newInstance(String url){
        DialogGuideJoinFansClub dialog = new DialogGuideJoinFansClub();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewSure) {
            // Guards against a second tap before the dialog is gone
            if (mIsClose) {
                return;
            }
            mIsClose = true;
            if(mObserver != null){
                // The observer runs before the dismiss call below.
                mObserver.onPositive();
            }
            dismiss();
        } else if (id == R.id.viewCancel) {
            dismiss();
        }
    }

    public void setClickObserver(IObserver observer){
        this.mObserver = observer;
    }

    public interface IObserver{
        void onPositive();
    }
}
