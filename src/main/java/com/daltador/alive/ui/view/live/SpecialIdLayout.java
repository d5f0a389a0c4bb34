/*
 * Inflates layout_special_id as a child and shows a numeric id in its text view, with an optional
 * background image that Glide loads into the icon. init must be called after construction to fill
 * in the id.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;

public class SpecialIdLayout extends LinearLayout {
    private Context mContext;
    private ImageView mIvIcon;
    private TextView mTvSpecialID;
    private String mSpecialID;

    public SpecialIdLayout(Context context) {
        this(context, null, 0);
    }

    public SpecialIdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialIdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initView(R.layout.layout_special_id);
    }

    private void initView(int layoutId) {
        initView(layoutId, 0, 0);
    }

    private void initView(int layoutId, float width, float height) {
        // Inflated without attaching so that custom size params can be set before addView; a width
        // or height of 0 keeps the inflated params.
        View specialIdViw = LayoutInflater.from(mContext).inflate(layoutId, this, false);
        mIvIcon = specialIdViw.findViewById(R.id.ivIcon);
        mTvSpecialID = specialIdViw.findViewById(R.id.tvSpecialId);
        if (width != 0 && height != 0) {
            LayoutParams params = new LayoutParams((int) width, (int) height);
            specialIdViw.setLayoutParams(params);
        }

        addView(specialIdViw);
        // Lets the inflated child draw outside this layout's bounds.
        setClipChildren(false);
    }

    /**
     * The id is shown as its decimal text; a null or empty background URL returns early and leaves
     * the icon as it was, including any image from an earlier call.
     */
    public void init(int specialID, String specialIdBackground) {
        mSpecialID = specialID + "";
        mTvSpecialID.setText(mSpecialID);

        if (specialIdBackground == null || specialIdBackground.isEmpty()) {
            return;
        }

        Glide.with(mIvIcon.getContext()).load(specialIdBackground)
                .into(mIvIcon);
    }
}
