/*
 * Draws a fan-club level badge from an inflated layout, showing the level number, an info text,
 * and a background and outline color chosen by level type. Optional cardWidth and cardHeight
 * attributes, when both are nonzero, scale the whole badge by cardHeight over its 28 dp design
 * height. initView runs once from the constructor and again at the top of each setter, returning
 * early after the first inflation, so the setters can be called at any time.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.controls.ControlTextView;

public class LiveFansCardLayout extends LinearLayout {
    private Context mContext;
    private ControlTextView tvLevel;
    private ControlTextView tvInfo;
    /**
     * Layout dimensions from the attributes; 0 when absent, which turns scaling off.
     */
    private float height;
    private float width;
    private View rootView;

    public LiveFansCardLayout(Context context) {
        this(context, null, 0);
    }

    public LiveFansCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFansCardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveFansCardLayout);
            try {
                // getLayoutDimension also accepts match_parent and wrap_content, which come back
                // as negative constants and so count as nonzero.
                width = a.getLayoutDimension(R.styleable.LiveFansCardLayout_cardWidth, 0);
                height = a.getLayoutDimension(R.styleable.LiveFansCardLayout_cardHeight, 0);
            } finally {
                a.recycle();
            }
        }
        initView();
    }

    private void initView() {
        if (rootView != null) {
            return;
        }
        // Inflated without attaching, then added with addView at the end of this method.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_fans_card, LiveFansCardLayout.this, false);
        tvLevel = rootView.findViewById(R.id.tvLevel);
        tvInfo = rootView.findViewById(R.id.tvInfo);
        if (width != 0 && height != 0) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // 图标原始高28
                    float scale = height / My.Device.dpToPx(28);
                    // Pivot X at 0 keeps the left edge in place as the badge scales.
                    rootView.setPivotX(0);
                    rootView.setScaleX(scale);
                    rootView.setScaleY(scale);
                }
            });
        }
        addView(rootView);
    }

    public void init(int level, int levelType, String info) {
        setInfo(info);
        setLevelType(levelType);
        setLevel(level);
    }

    public void setInfo(String info) {
        initView();
        // A null info keeps the previous text.
        if (info != null) {
            tvInfo.setText(info);
        }
    }

    public void setLevel(int level) {
        initView();
        // Levels below 1 show as 1, so 0 or -3 both display 1.
        if (level < 1) {
            level = 1;
        }
        tvLevel.setText(level + "");
    }

    public void setLevelType(int levelType) {
        initView();
        // Types 1 and 2 have their own background and outline color; any other value, 0 included,
        // uses the third style. The outline is 2 dp wide in each case.
        if (levelType == 1) {
            rootView.setBackgroundResource(R.drawable.fans_club_level_bg1);
            tvLevel.setOutline(0xff1a6ad6, My.Device.dp2px(2.0f));
        } else if (levelType == 2) {
            rootView.setBackgroundResource(R.drawable.fans_club_level_bg2);
            tvLevel.setOutline(0xffd61ad5, My.Device.dp2px(2.0f));
        } else {
            rootView.setBackgroundResource(R.drawable.fans_club_level_bg3);
            tvLevel.setOutline(0xffea6300, My.Device.dp2px(2.0f));
        }
    }

}
