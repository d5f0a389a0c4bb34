/*
 * A dialog explains identity verification and the credit score each method is worth. newInstance
 * packs a count string and three scores (ID card, email, mobile) into the arguments. onViewCreated
 * formats them into the text views. User actions are reported through one generic listener, where
 * a type code tells them apart: 0 for the action button and 1 for the "don't show again" checkbox.
 */
package com.daltador.alive.ui.personal_center.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class DialogVerifyHint extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView tvText;
    private OnConfirmListener onConfirmListener;
    private TextView mTvEmail;
    private TextView mTvIdCard;
    private TextView mTvMobile;

    /**
     * The uname value is stored as a string but later parsed with Integer.parseInt, so it must be
     * a decimal integer string such as "3"; anything else throws NumberFormatException when the
     * view is built.
     */
    public static DialogVerifyHint newInstance(String uname, int scoreIdCard, int scoreEmail, int scoreMobile) {
        Bundle args = new Bundle();
        args.putString("Types", uname);
        args.putInt("ScoreIdCard", scoreIdCard);
        args.putInt("ScoreEmail", scoreEmail);
        args.putInt("ScoreMobile", scoreMobile);
        DialogVerifyHint fragment = new DialogVerifyHint();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_hint, container, false);
        // The button and checkbox are kept only as locals, since after their listeners are
        // attached nothing else touches them.
        TextView tvAction = (TextView) view.findViewById(R.id.tvAction);
        tvText = (TextView) view.findViewById(R.id.tvText);
        mTvEmail = (TextView) view.findViewById(R.id.tvEmail);
        mTvIdCard = (TextView) view.findViewById(R.id.tvIdCard);
        mTvMobile = (TextView) view.findViewById(R.id.tvPhone);
        CheckBox tvNotHintAgain = (CheckBox) view.findViewById(R.id.tvNotHintAgain);
        tvAction.setOnClickListener(this);
        tvNotHintAgain.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null && getContext() != null) {
            String data = getArguments().getString("Types");
            int scoreMobile = getArguments().getInt("ScoreMobile");
            int scoreIdCard = getArguments().getInt("ScoreIdCard");
            int scoreEmail = getArguments().getInt("ScoreEmail");

            // The personal_verify_text resource needs an integer placeholder for the parsed
            // number; for example "3" becomes 3 before formatting.
            String hint = ContextHelper.getString(R.string.personal_verify_text);
            tvText.setText(String.format(hint, Integer.parseInt(data)));

            // All three score lines share one format string, so the resource must take exactly one
            // integer argument, for example a mobile score of 5 filled into that placeholder.
            hint = ContextHelper.getString(R.string.personal_settings_phone_credit);
            mTvMobile.setText(String.format(hint, scoreMobile));
            mTvEmail.setText(String.format(hint, scoreEmail));
            mTvIdCard.setText(String.format(hint, scoreIdCard));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dialog is centered and stretched to full width, with a height that wraps its
            // content and a transparent background behind the layout.
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, then the listener gets type 0 with null data.
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(0, null);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The isPressed check limits reports to changes the user makes by touch, so state restored
        // or set in code does not notify the listener. The data is the new checked state as a
        // Boolean, under type 1.
        if (buttonView.isPressed() && onConfirmListener != null) {
            onConfirmListener.onConfirm(1, isChecked);
        }
    }

    /**
     * The generic data type is inferred by each caller. Implementations must switch on type: 0
     * carries null and 1 carries a Boolean, and casting to the wrong type fails at runtime.
     */
    public interface OnConfirmListener {
        <T> void onConfirm(int type, T data);
    }
}
