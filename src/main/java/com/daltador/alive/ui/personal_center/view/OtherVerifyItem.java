/*
 * A verification row with a logo, title, status text, arrow and divider, configured from XML
 * attributes when it is constructed. The integer read from OtherVerifyArrow is kept as type.
 * Together with the verified flag from setVerify, it decides whether the arrow hides and whether
 * taps on the status text reach the listener. Until setVerify has run, isVerify is false and every
 * tap passes through.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class OtherVerifyItem extends RelativeLayout {
    private ImageView ivLogo;
    private TextView tvTitle;
    private TextView tvVerify;
    private ImageView ivArrow;
    private View viewLine;
    
    private OnVerifyClickListener onVerifyClickListener;
    private boolean isVerify;
    /**
     * Defaults to 0, and only the value 0 is treated specially: a verified row then hides its
     * arrow and ignores taps.
     */
    private int type;

    public interface OnVerifyClickListener {
        void onVerifyClick(OtherVerifyItem item);
    }

    public OtherVerifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
        initTypedArray(attrs);
        initListener();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_other_verify_item, this, true);

        ivLogo = view.findViewById(R.id.ivLogo);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvVerify = view.findViewById(R.id.tvVerify);
        ivArrow = view.findViewById(R.id.ivArrow);
        viewLine = view.findViewById(R.id.viewLine);
    }

    private void initTypedArray(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OtherVerifyItem);


        Drawable logo = typedArray.getDrawable(R.styleable.OtherVerifyItem_OtherVerifyLogo);
        if (logo != null) {
            ivLogo.setImageDrawable(logo);
        }

        CharSequence title = typedArray.getText(R.styleable.OtherVerifyItem_OtherVerifyTitle);
         if (title != null) {
            tvTitle.setText(title);
         }

        // Read once here; setVerify and the click lambda later compare it against 0.
        type = typedArray.getInteger(R.styleable.OtherVerifyItem_OtherVerifyArrow, 0);

        int lineVisibility = typedArray.getInteger(R.styleable.OtherVerifyItem_OtherVerifyLineVisibility, 0);
        viewVisibility(viewLine, lineVisibility);

        typedArray.recycle();
    }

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
        tvVerify.setOnClickListener(v -> {
            if (onVerifyClickListener != null) {
                // The tap passes unless the row is verified and type is 0. For example, a verified
                // row with type 1 still calls back, and so does an unverified row with type 0.
                if (!isVerify || type != 0) {
                    onVerifyClickListener.onVerifyClick(this);
                }
            }
        });
    }

    public OtherVerifyItem setVerify(boolean isVerify) {
        this.isVerify = isVerify;
        if (isVerify) {
            tvVerify.setTextColor(ContextHelper.getColor(R.color.lrp_blue29));
            tvVerify.setText(ContextHelper.getString(R.string.bound));
            if (type == 0) {
                // With a nonzero type, the arrow keeps its current visibility.
                ivArrow.setVisibility(INVISIBLE);
            }
        } else {
            tvVerify.setTextColor(ContextHelper.getColor(R.color.lrp_gray44));
            tvVerify.setText(ContextHelper.getString(R.string.not_verified2));
            // The unverified branch always shows the arrow, which undoes an earlier INVISIBLE.
            ivArrow.setVisibility(VISIBLE);
        }

        return this;
    }

    /**
     * Replaces only the text; the colour and isVerify from the last setVerify stay as they were.
     */
    public OtherVerifyItem setVerifyTxt(String text) {
        tvVerify.setText(text);
        return this;
    }

    public void setOnVerifyClickListener(OnVerifyClickListener onVerifyClickListener) {
        this.onVerifyClickListener = onVerifyClickListener;
    }

    @Override
    public int getId() {
        return super.getId();
    }
}
