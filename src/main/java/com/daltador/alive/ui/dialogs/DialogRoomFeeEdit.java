/*
 * A dialog for editing a whole-number fee that must lie between a minimum and a maximum passed in
 * as arguments. newInstance stores the minimum, the maximum and the starting fee in the argument
 * bundle. init reads them back, pre-fills the field when the fee is positive and shows the allowed
 * range. An input filter drops any keystroke that is not digits or that would push the number
 * above max. The click handler raises values below min to min, lowers values above max to max, and
 * otherwise reports the number through IInputListener and closes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogRoomFeeEdit extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "room_fee_edit_dialog";
    /**
     * Both bounds are set only in init from the arguments; the filter and onClick read them, so
     * both stay 0 if no arguments exist.
     */
    private int min, max;
    private EditText mEdText;
    private TextView mTvAction, mTvFeeLimit;

    private IInputListener mInputListener;

    /**
     * The bundle is attached before it is filled, and the puts still take effect because the
     * fragment holds that same Bundle object.
     */
    public static DialogRoomFeeEdit newInstance(int min, int max, int fee) {
        Bundle bundle = new Bundle();
        DialogRoomFeeEdit dialog = new DialogRoomFeeEdit();
        dialog.setArguments(bundle);
        bundle.putInt("Min", min);
        bundle.putInt("Max", max);
        bundle.putInt("Extra", fee);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_fee_edit;
    }

    @Override
    protected void initControls(View view) {
        mTvAction = view.findViewById(R.id.tvAction);
        mEdText = view.findViewById(R.id.edInput);
        mTvFeeLimit = view.findViewById(R.id.tvFeeLimit);
        mEdText.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // An empty source is a deletion; returning "" lets it go through unchanged.
                    if (TextUtils.isEmpty(source)) {
                        return "";
                    }
                    // matches() needs the whole inserted text to be digits, so a minus sign, a
                    // decimal point or pasted letters are refused outright.
                    Pattern p = Pattern.compile("[0-9]*");
                    Matcher m = p.matcher(source);
                    if (!m.matches())
                        return "";
                    try {
                        // The candidate is the existing text with the new text appended; for
                        // example, existing 12 plus typed 5 gives 125, which is refused when max
                        // is 100. A result too large for int throws and is also refused.
                        int number = Integer.parseInt(dest.toString() + source.toString());
                        if (number > max)
                            return "";
                    } catch (Exception e) {
                        return "";
                    }
                    return source;
                }
        });
    }

    @Override
    protected void init() {
        int fee = 0;
        if (getArguments() != null) {
            min = getArguments().getInt("Min");
            max = getArguments().getInt("Max");
            fee = getArguments().getInt("Extra");
        }

        // A fee of 0 or less leaves the field empty.
        if (fee > 0) {
            mEdText.setText(String.valueOf(fee));
            mEdText.setSelection(mEdText.length());
        }

        // With min 10 and max 500 the label ends in "10-500".
        mTvFeeLimit.setText(ContextHelper.getString(R.string.membership_fee) + " " + min + "-" + max);
        mTvAction.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        // This overrides the BOTTOM set just above, because these attributes are written last, so
        // the dialog ends up centered.
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        // The width is three quarters of the display width, and the height follows the content.
        window.setLayout((int) (My.Device.getDisplayWidthPx() * 0.75F),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setInputListener(IInputListener inputListener) {
        mInputListener = inputListener;
    }

    @Override
    public void onClick(View v) {
        try {
            // Empty text makes parseInt throw, which lands in the catch and reports 0.
            int number = Integer.parseInt(mEdText.getText().toString());
            // With min 10, typing 5 resets the field to 10 and keeps the dialog open for another
            // tap; 0 skips this check and is reported as is.
            if (number < min && number > 0) {
                mEdText.setText(min + "");
                mEdText.setSelection(mEdText.length());
                return;
            }
            // The filter blocks typing past max, but a pre-filled fee above max can still reach
            // here and is replaced by max.
            if (number > max) {
                mEdText.setText(max + "");
                mEdText.setSelection(mEdText.length());
                return;
            }
            if (mInputListener != null)
                mInputListener.onInput(number);
            dismiss();
        } catch (Exception e) {
            if (mInputListener != null)
                mInputListener.onInput(0);
            dismiss();
        }
    }

    public interface IInputListener {
        void onInput(int number);
    }
}
