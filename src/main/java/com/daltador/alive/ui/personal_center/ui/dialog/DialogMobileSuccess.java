/*
 * A confirmation dialog reports a changed mobile number. newInstance stores the number under
 * "Types". onViewCreated shows a summary prefix followed by that number, and applies any title or
 * button text set through the chained setters. Tapping the button dismisses the dialog before the
 * confirm listener runs. The destroy listener fires whenever the fragment is destroyed, whether it
 * was confirmed, cancelled or torn down.
 */
package com.daltador.alive.ui.personal_center.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;

public class DialogMobileSuccess extends DialogFragment implements View.OnClickListener {
    private TextView tvAction, tvTitle, tvText;
    /**
     * Zero means "not set", so the layout's own title and button text stay.
     */
    private int titleId, confirmTextId;
    /**
     * When null, the default R.string.new_mobile_number prefix is used.
     */
    private String summary;
    private OnConfirmListener onConfirmListener;
    private OnDestroyListener onDestroyListener;

    public static DialogMobileSuccess newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("Types", text);
        DialogMobileSuccess fragment = new DialogMobileSuccess();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so that it chains with setTitle, setSummary and setConfirmText before the
     * dialog is shown.
     */
    public DialogMobileSuccess setCancel(boolean isCancel) {
        setCancelable(isCancel);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_personal_mobile_success
                , container, false);
        tvAction = (TextView) view.findViewById(R.id.tvAction);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvText = (TextView) view.findViewById(R.id.tvText);
        tvAction.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null && getContext() != null) {
            String data = getArguments().getString("Types");

            // The custom summary, if one is set, replaces the resource string. The number is then
            // appended directly with no separator: for example a prefix "New number: " plus
            // "13800000000" gives "New number: 13800000000".
            String summary = getContext().getResources().getString(R.string.new_mobile_number);
            if (this.summary != null) {
                summary = this.summary;
            }

            summary += data;

            tvText.setText(summary);

            // Setters only take effect if called before this runs, because the values are applied
            // only here.
            if (titleId != 0) {
                tvTitle.setText(titleId);
            }

            if (confirmTextId != 0) {
                tvAction.setText(confirmTextId);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // A fully transparent background lets the layout's own shape show. The width is
            // stretched to the screen, while the height follows the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Takes a string resource id, not text; 0 leaves the layout default.
     */
    public DialogMobileSuccess setTitle(int titleId) {
        this.titleId = titleId;
        return this;
    }

    public DialogMobileSuccess setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public DialogMobileSuccess setConfirmText(int confirmTextId) {
        this.confirmTextId = confirmTextId;
        return this;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnDestroyListener(OnDestroyListener onDestroyListener) {
        this.onDestroyListener = onDestroyListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including cancel and configuration teardown, not just after
        // confirmation.
        if (onDestroyListener != null) {
            onDestroyListener.onDestroy();
        }
    }

    public interface OnDestroyListener {
        void onDestroy();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAction:
                // The dialog is dismissed before the listener runs, so the listener must not rely
                // on the dialog still being visible.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                break;
        }
    }
}
