/*
 * Inflates one of two layouts into this frame, chosen once in the constructor from the hv_type
 * attribute. It then keeps references to the icon and text found in whichever layout was inflated.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;

public class HperHotView extends FrameLayout {
    public static final int SINGLE = 1;
    public static final int GRID = 2;
    /**
     * Stays SINGLE when the view is created in code or the attribute is absent; it is read only
     * during construction, before initViews.
     */
    private int mModeType = SINGLE;

    public HperHotView(Context context) {
        this(context, null);
    }

    public HperHotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HperHotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HperHotView, defStyleAttr, 0);
            mModeType = typedArray.getInt(R.styleable.HperHotView_hv_type, SINGLE);
            typedArray.recycle();
        }
        initViews();
    }

    private ImageView mIvHot;
    private TextView mTvHot;

    public void initViews() {
        // Any value other than SINGLE or GRID inflates nothing, so both findViewById calls below
        // then return null.
        switch (mModeType) {
            case SINGLE: {
                LayoutInflater.from(getContext()).inflate(R.layout.layout_hper_hot_single, this);
                break;
            }
            case GRID: {
                LayoutInflater.from(getContext()).inflate(R.layout.layout_hper_hot_grid, this);
                break;
            }
        }
        mIvHot = findViewById(R.id.iv_hot);
        mTvHot = findViewById(R.id.txtHot);
    }

    public void bindData() {

    }
}
