/*
 * Shows a gift count with the avatars of up to three users from a list, in a fixed layout whose
 * text and three image slots are looked up once at construction. setData hides the whole view for
 * a null or empty list. Otherwise it fills in the count and reveals as many avatar slots as there
 * are users, capped at three.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class MomentGiftView extends LinearLayout {
    private TextView mTvNum;
    private ImageView mIvImage1, mIvImage2, mIvImage3;

    public MomentGiftView(Context context) {
        this(context, null);
    }

    public MomentGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout, so the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_gift, this);
        mTvNum = findViewById(R.id.tvGiftNum);
        mIvImage1 = findViewById(R.id.ivImage1);
        mIvImage2 = findViewById(R.id.ivImage2);
        mIvImage3 = findViewById(R.id.ivImage3);
    }

    /**
     * giftNum is only formatted into text and does not depend on the list size.
     */
    public void setData(int giftNum, List<MomentInfo.UserBean> items) {
        if (items == null || items.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        mTvNum.setText(String.format(ContextHelper.getString(R.string.gifts_format), giftNum));
        // After the empty check this branch always runs. The size tests map list positions 0, 1
        // and 2 to the three slots: for example, two users show slots 1 and 2 and hide slot 3, and
        // any user from the fourth on is ignored.
        if (items.size() > 0) {
            mIvImage1.setVisibility(VISIBLE);
            // The placeholder portrait shows while each avatar loads, and the bitmap target draws
            // the decoded bitmap into the slot.
            Glide.with(getContext())
                    .asBitmap()
                    .load(items.get(0).getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new BitmapImageViewTarget(mIvImage1));
        } else {
            mIvImage1.setVisibility(GONE);
        }

        // Unused slots are hidden rather than left alone, so a shorter list after a longer one
        // does not keep an old avatar visible.
        if (items.size() > 1) {
            mIvImage2.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .asBitmap()
                    .load(items.get(1).getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new BitmapImageViewTarget(mIvImage2));
        } else {
            mIvImage2.setVisibility(GONE);
        }

        if (items.size() > 2) {
            mIvImage3.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .asBitmap()
                    .load(items.get(2).getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new BitmapImageViewTarget(mIvImage3));
        } else {
            mIvImage3.setVisibility(GONE);
        }

    }
}
