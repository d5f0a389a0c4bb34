/*
 * A generic two-button confirm dialog configured only by its argument Bundle, whose keys are
 * Title, Message, Sure, Cancel and IsCancel. Empty strings keep the layout's default texts. Taps
 * on the sure and cancel views go to an optional IObserver as onPositive and onNegative, and
 * neither tap dismisses the dialog by itself.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;

public class DialogContainer extends DialogFragment implements View.OnClickListener {


    public static final String TAG = "dialog_container";
    private IObserver observer;
    private TextView mTvCancel, mTvMsg, mTvTitle, mTvSure;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_container, container, false);
        mTvCancel = view.findViewById(R.id.viewCancel);
        mTvMsg = view.findViewById(R.id.tvMsg);
        mTvTitle = view.findViewById(R.id.tvTitle);
        mTvSure = view.findViewById(R.id.viewSure);
        // With no arguments, the layout texts stay and setCancelable is never called.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            String title, message, sure, cancel;
            boolean is_cancel;
            title = bundle.getString("Title");
            message = bundle.getString("Message");
            sure = bundle.getString("Sure");
            cancel = bundle.getString("Cancel");
            // getBoolean returns false for a missing key, so a bundle without IsCancel makes a
            // dialog that back or outside taps cannot close.
            is_cancel = bundle.getBoolean("IsCancel");
            setCancelable(is_cancel);
            // Null or empty values leave the matching view's layout text in place.
            if (!TextUtils.isEmpty(message)) {
                mTvMsg.setText(message);
            }
            if (!TextUtils.isEmpty(sure)) {
                mTvSure.setText(sure);
            }
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
            Log.e("cancel","==="+cancel);
            if (!TextUtils.isEmpty(cancel)) {
                mTvCancel.setText(cancel);
            }
        }
        mTvSure.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @param args title message sure cancel isCancel
     */
    public static DialogContainer newInstance(Bundle args) {
        // The bundle is stored as given; its keys are only read in onCreateView.
        DialogContainer container = new DialogContainer();
        container.setArguments(args);
        return container;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null)
            return;
        Window window = getDialog().getWindow();
        if (window == null)
            return;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Full width and content height, centered.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    public interface IObserver {
        void onPositive();

        void onNegative();
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }


    /**
     * Only notifies the observer; with no observer set, both buttons do nothing, and closing is
     * left to the observer.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewSure) {
            if (observer != null)
                observer.onPositive();
        } else if (id == R.id.viewCancel) {
            if (observer != null)
                observer.onNegative();
        }
    }
}
