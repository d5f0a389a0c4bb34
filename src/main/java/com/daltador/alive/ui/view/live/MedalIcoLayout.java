/*
 * Shows a horizontal, vertically centred row of small icons loaded by Glide from a list of URIs,
 * reusing its child ImageViews across calls. The constructor reads the icon size in dp from
 * attributes, and init then converts that size and the margin to pixels. bindData and getIndent
 * both depend on those pixel values, so they expect construction to have finished. bindData hides
 * the whole row when there is nothing to show, and getIndent reports the width the same list would
 * take.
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

/*
 * 圖標控件排列
 *
 */
public class MedalIcoLayout extends LinearLayout {

    //圖標控件大小
    private int ICON_SIZE_NUM = 16;
    private static final int MARGIN_SIZE_NUM = 4;
    private int ICON_INDENT;
    private int ICON_SIZE;
    private int MARGIN_SIZE;
    private static final int ICON_INDENT_NUM = 18;

    public MedalIcoLayout(Context context) {
        this(context, null);
    }

    public MedalIcoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The liveIconSize attribute is read as a plain int of dp, falling back to 16; init runs after
     * it because it converts this number to pixels.
     */
    public MedalIcoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LiveIcoLayout, defStyleAttr, 0);
        ICON_SIZE_NUM = ta.getInt(R.styleable.LiveIcoLayout_liveIconSize, ICON_SIZE_NUM);

        ta.recycle();
        init();
    }

    private void init() {
        this.setGravity(Gravity.CENTER_VERTICAL);

        ICON_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ICON_SIZE_NUM, this.getContext().getResources().getDisplayMetrics());
        MARGIN_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MARGIN_SIZE_NUM, this.getContext().getResources().getDisplayMetrics());
    }

    public void bindData(List<String> uriList) {
        // Glide cannot load into a destroyed Activity, so the row is hidden instead.
        if (getContext() == null || getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            setVisibility(GONE);
            return;
        }

        if (uriList == null || uriList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        //動態增刪控件
        if (getChildCount() < uriList.size()) {
            // Each added ImageView is ICON_SIZE tall with MARGIN_SIZE before it, the same spacing
            // getIndent counts. After this loop the child count is at least the list size.
            for (int i = 0; i < uriList.size(); i++) {
                ImageView iconView = new ImageView(getContext());

                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ICON_SIZE);
                layoutParams.setMarginStart(MARGIN_SIZE);
                iconView.setLayoutParams(layoutParams);
                this.addView(iconView);
            }
        }

        //控件顯示與隱藏
        for (int i = 0; i < this.getChildCount(); i++) {
            // Children past the list length stay attached but GONE, so a shorter list after a
            // longer one reuses views without showing stale icons.
            if (i < uriList.size()) {
                getChildAt(i).setVisibility(VISIBLE);
            } else {
                getChildAt(i).setVisibility(GONE);
            }
        }

        //控件賦值
        for (int i = 0; i < uriList.size(); i++) {
            // The cast holds because bindData only ever adds ImageViews as children.
            ImageView iconView = (ImageView) getChildAt(i);
            Log.d("1=1=", uriList.get(i));
            Glide.with(getContext())
                    .load(uriList.get(i))
                    .into(iconView);
        }
    }

    /**
     * Counts each icon as ICON_SIZE plus its margin. For example, at a density of 2, 16 dp and 4
     * dp give 32 + 8 = 40 px each, so three URIs give 120 px; a null or empty list gives 0.
     */
    public int getIndent(List<String> uriList) {
        if (null != uriList && !uriList.isEmpty())
            return uriList.size() * (MARGIN_SIZE + ICON_SIZE);
        else
            return 0;
    }
}
