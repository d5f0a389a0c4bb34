/*
 * A security-verification row on ConstraintLayout with a logo, title, summary, status text, arrow,
 * divider and a separate click area. XML attributes set the texts, the logo, the visibility of the
 * status text and divider, and whether the arrow follows the verified state. Taps on the status
 * text or on the click area go to the same OnVerifyClickListener. setVerifyStatus later recolours
 * the status text and, if that is enabled, shows or hides the arrow.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class SafeVerifyItem extends ConstraintLayout {
    private ImageView ivLogo;
    private ImageView ivRightArrow;
    private TextView tvTitle;
    private TextView tvSummary;
    private TextView tvVerify;
    private View viewLine;
    private View viewClick;

    private OnVerifyClickListener onVerifyClickListener;
    /**
     * Set only from the NeedControlArrow attribute; while it is false, setVerifyStatus always
     * shows the arrow.
     */
    private boolean needControlArrow = false;

    public interface OnVerifyClickListener {
        void onVerifyClick(SafeVerifyItem item);
    }

    public SafeVerifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
        initTypedArray(attrs);
        initListener();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_safe_verify_item, this, true);

        ivLogo = view.findViewById(R.id.ivLogo);
        ivRightArrow = view.findViewById(R.id.ivRightArrow);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSummary = view.findViewById(R.id.tvSummary);
        tvVerify = view.findViewById(R.id.tvVerify);
        viewLine = view.findViewById(R.id.viewLine);
        viewClick = view.findViewById(R.id.viewClick);
    }

    private void initTypedArray(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SafeVerifyItem);


        Drawable logo = typedArray.getDrawable(R.styleable.SafeVerifyItem_SafeVerifyLogo);
        if (logo != null) {
            ivLogo.setImageDrawable(logo);
        }

        CharSequence title = typedArray.getText(R.styleable.SafeVerifyItem_SafeVerifyTitle);
        if (title != null) {
            tvTitle.setText(title);
        }

        CharSequence summary = typedArray.getText(R.styleable.SafeVerifyItem_SafeVerifySummary);
        if (summary != null) {
            tvSummary.setText(summary);
        }


        // The default of 8 equals View.GONE, so the status text stays hidden unless the attribute
        // or needVerify shows it.
        int verifyVisibility = typedArray.getInteger(R.styleable.SafeVerifyItem_SafeVerifyVerifyVisibility, 8);

        // The default of 0 equals View.VISIBLE, so the divider shows unless the attribute hides
        // it.
        int lineVisibility = typedArray.getInteger(R.styleable.SafeVerifyItem_ViewLineVisibility, 0);

        needControlArrow = typedArray.getBoolean(R.styleable.SafeVerifyItem_NeedControlArrow, false);

        viewVisibility(tvVerify, verifyVisibility);

        viewVisibility(viewLine, lineVisibility);

        typedArray.recycle();
    }



    /**
     * Values other than 0, 4 and 8 leave the target's visibility as the layout set it.
     */
    private void viewVisibility(View view, int visibility) {
        switch (visibility) {
            case GONE: {
                view.setVisibility(GONE);
                break;
            }

            case INVISIBLE: {
                view.setVisibility(INVISIBLE);
                break;
            }

            case VISIBLE: {
                view.setVisibility(VISIBLE);
                break;
            }
        }
    }


    private void initListener() {
        // The status text and viewClick both report the same item, so the listener cannot tell
        // which one was tapped.
        tvVerify.setOnClickListener(v -> {
            if (onVerifyClickListener != null) {
                onVerifyClickListener.onVerifyClick(this);
            }
        });

        viewClick.setOnClickListener(v -> {
            if (onVerifyClickListener != null) {
                onVerifyClickListener.onVerifyClick(this);
            }
        });
    }

    /**
     * Identical to setVerifyTxt: it writes the status text, not the summary.
     */
    public SafeVerifyItem setContent(String text) {
        setVerifyTxt(text);
        return this;
    }

    public SafeVerifyItem needVerify() {
        tvVerify.setVisibility(VISIBLE);
        return this;
    }

    public void setVerifyStatus(boolean verify) {
        if (needControlArrow) {
            // For example, with needControlArrow true, verify true hides the arrow but keeps its
            // space (INVISIBLE), while verify false shows it.
            ivRightArrow.setVisibility(verify ? INVISIBLE : VISIBLE);
        } else {
            ivRightArrow.setVisibility(VISIBLE);
        }
        // Only the colour changes here; the status wording has to be set separately through
        // setVerifyTxt or setContent.
        tvVerify.setTextColor(ContextHelper.getColor(verify ? R.color.lrp_purple23 : R.color.lrp_gray44));
    }

    public SafeVerifyItem setVerifyTitle(String text) {
        tvTitle.setText(text);
        return this;
    }

    public SafeVerifyItem setVerifyTxt(String text) {
        tvVerify.setText(text);
        return this;
    }

    public SafeVerifyItem setSummaryVisible(boolean visible) {
        tvSummary.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public SafeVerifyItem setSummary(String text) {
        tvSummary.setText(text);
        return this;
    }

    public void setVerifyClickListener(OnVerifyClickListener onVerifyClickListener) {
        this.onVerifyClickListener = onVerifyClickListener;
    }
}
