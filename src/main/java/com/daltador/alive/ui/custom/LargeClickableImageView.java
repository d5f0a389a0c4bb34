/*
 * A FrameLayout that holds one child ImageView whose size, gravity and background come from XML
 * attributes. The frame itself can be laid out larger than that image, and it takes touches across
 * its whole bounds. The image is built once, in the constructor, and the attributes are not read
 * again later.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;

/**
 * 扩大点击区域的自定义View
 *
 */
public class LargeClickableImageView extends FrameLayout {
    public int gravity = Gravity.NO_GRAVITY;

    private int mIVWidth;
    private int mIVHeight;
    private int mIvBg;
    private int mIVGravity;

    public LargeClickableImageView(Context context) {
        this(context, null);
    }

    public LargeClickableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeClickableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains to this one, so init runs exactly once per instance.
     */
    public LargeClickableImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LargeClickableImageview);
        // Each missing attribute falls back: gravity to NO_GRAVITY, width and height to 0 px,
        // background to resource 0.
        mIVGravity = a.getInt(R.styleable.LargeClickableImageview_IVGravity, Gravity.NO_GRAVITY);
        // With no IVWidth or IVHeight the image is 0 px in that dimension and nothing of it is
        // visible.
        mIVWidth = a.getDimensionPixelSize(R.styleable.LargeClickableImageview_IVWidth, 0);
        mIVHeight = a.getDimensionPixelSize(R.styleable.LargeClickableImageview_IVHeight, 0);
        mIvBg = a.getResourceId(R.styleable.LargeClickableImageview_IVBackground, 0);
        // Values are copied into fields before recycling, since the TypedArray must not be read
        // afterwards.
        a.recycle();
        ImageView iv = new ImageView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams
                (mIVWidth, mIVHeight);
        lp.gravity = mIVGravity;
        iv.setLayoutParams(lp);
        // A resource id of 0 leaves the image without a background.
        iv.setBackgroundResource(mIvBg);
        addView(iv);
    }
}
