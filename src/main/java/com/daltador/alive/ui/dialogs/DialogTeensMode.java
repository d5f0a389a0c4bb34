/*
 * Shows a centred dialog with two actions: one opens the teen tip screen with a scene transition
 * while the dialog stays open, the other closes it. It extends DialogFragment directly, so
 * onCreateView inflates the layout and wires both click targets itself.
 * startActivityWithTransition turns a factory taking the host activity into an intent and starts
 * it, stopping quietly if there is no activity or no intent.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.ui.activities.ActivityTeenTip;

public class DialogTeensMode extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "dialog_teens_mode";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to the dialog
        // itself.
        View root = inflater.inflate(R.layout.dialog_teens_mode,container,false);
        root.findViewById(R.id.tvTeenMode).setOnClickListener(this);
        root.findViewById(R.id.tvAction).setOnClickListener(this);

        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Passes an empty bundle; this dialog reads no arguments.
     */
    public static DialogTeensMode newInstance(){
        Bundle bundle=new Bundle();
        DialogTeensMode dialog = new DialogTeensMode();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams param = window.getAttributes();
            param.gravity = Gravity.CENTER;
            window.setAttributes(param);
            // Full width and wrap height, centred, over a transparent window background so the
            // layout draws its own edges.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The factory receives the host activity and builds the intent; a detached fragment or a null
     * intent means nothing starts.
     */
    private void startActivityWithTransition(@NonNull Functions.IF1<Intent, Activity> f) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        Intent intent = f.call(activity);
        if (intent == null) return;
        // makeSceneTransitionAnimation with no shared elements applies the activity's window
        // transition to the launch.
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
         if(id==R.id.tvTeenMode){
             startActivityWithTransition(ActivityTeenTip::createIntent);
         }else if(id==R.id.tvAction){
             // dismissAllowingStateLoss closes the dialog even after the host's state has been
             // saved, where a plain dismiss could throw.
             dismissAllowingStateLoss();
         }
    }
}
