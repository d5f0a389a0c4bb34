/*
 * Shows a horizontal row of small icons loaded from URLs. bindData reuses its ImageView children,
 * adding more when there are too few, and hides any it does not need; getIndent returns the pixel
 * width those icons are expected to take. Icon height comes from the liveIconSize attribute in dp
 * (default 16), and each icon gets a 2dp start margin.
 */
package com.daltador.alive.ui.view.live;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;

import java.util.List;

public class LiveIcoLayout extends LinearLayout {

    private static final int MARGIN_SIZE_NUM = 2;
    /**
     * This is static and non-final, and each constructor overwrites it from its attributes, so a
     * layout without liveIconSize inherits the size of the last one created. ICON_INDENT_NUM is
     * computed once at class load from the initial 16, giving 18.
     */
    private static  int ICON_SIZE_NUM  = 16;
    private static final int ICON_INDENT_NUM = ICON_SIZE_NUM + MARGIN_SIZE_NUM;



    private int ICON_SIZE;
    private int MARGIN_SIZE;
    private int ICON_INDENT;

    public LiveIcoLayout(Context context) {
        this(context, null);
    }

    public LiveIcoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveIcoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveIcoLayout, defStyleAttr, 0);
        // The fallback is the current static value, not necessarily 16.
        ICON_SIZE_NUM = a.getInt(R.styleable.LiveIcoLayout_liveIconSize, ICON_SIZE_NUM);
        a.recycle();
        init();

    }

    private void init(){
        setGravity(Gravity.CENTER_VERTICAL);

        // Converts dp to pixels and truncates; for example, 16dp at density 2.0 gives 32px and 2dp
        // gives 4px.
        ICON_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,ICON_SIZE_NUM, getContext().getResources().getDisplayMetrics());
        MARGIN_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,MARGIN_SIZE_NUM, getContext().getResources().getDisplayMetrics());

    }

    public void bindData(List<String> data){

        // Glide refuses loads for a destroyed Activity, so the row is hidden instead.
        if (getContext() == null || (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed())){
            setVisibility(GONE);
            return;
        }

        if (data == null || data.isEmpty()){

            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // This adds data.size() new views rather than only the shortfall; for example, 2 existing
        // children and 3 URLs give 5 children, and the loop below hides the two extra.
        if (getChildCount() < data.size()){
            for (int i = 0;i<data.size();i++){

                ImageView iv = new ImageView(getContext());

                // Width wraps the image while height is fixed at ICON_SIZE, so every icon shares
                // one row height.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,ICON_SIZE);

                lp.setMarginStart(MARGIN_SIZE);

                iv.setLayoutParams(lp);

                addView(iv);
            }

        }

        // Only the first data.size() children stay visible, which keeps old icons from lingering
        // when the list shrinks.
        for (int i = 0;i<getChildCount();i++){
            if (i <data.size()){
                getChildAt(i).setVisibility(VISIBLE);
            }else{
                getChildAt(i).setVisibility(GONE);
            }
        }
        for (int i = 0;i<data.size();i++){
            ImageView iv = (ImageView) getChildAt(i);
            Log.d("test",data.get(i));
            Glide.with(getContext()).load(data.get(i))
                    .into(iv);
        }
    }

    public int getIndent(List<String> data){

        if (data != null && !data.isEmpty()){
            // Assumes each icon is ICON_SIZE wide; for example, 3 URLs at density 2.0 give 3 × (4
            // + 32) = 108px.
            return data.size()*(MARGIN_SIZE+ICON_SIZE);
        }else{
            return 0;
        }

    }

}
