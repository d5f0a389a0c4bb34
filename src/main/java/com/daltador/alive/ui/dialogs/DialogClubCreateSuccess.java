/*
 * Confirms that a club was created: a centered, full-width dialog whose only action button closes
 * the dialog and finishes the host activity with its exit transition.
 */
package com.daltador.alive.ui.dialogs;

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
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;

/**
 * 创建成功
 */
public class DialogClubCreateSuccess extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "dialog_club_create_success";


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_club_create_success, container, false);
        view.findViewById(R.id.tvAction).setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public static DialogClubCreateSuccess newInstance() {
        Bundle args = new Bundle();
        final DialogClubCreateSuccess dialog = new DialogClubCreateSuccess();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is used without a null check; only the window is checked.
        Window window = getDialog().getWindow();

        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width, content-height
            // window.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onClick(View v) {
        // Besides closing itself, the action finishes the whole host activity through
        // finishAfterTransition, so the create-club screen goes away with it.
        if (R.id.tvAction == v.getId()) {
            dismiss();
            if(getActivity() != null){
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }
}
