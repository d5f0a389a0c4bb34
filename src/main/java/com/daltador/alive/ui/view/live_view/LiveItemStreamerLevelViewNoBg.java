/*
 * Compound view that draws a streamer level badge as stroked, gradient-filled text. It inflates
 * one layout holding three StrokeGradientTextViews: a middle one for single-label levels and a
 * left/right pair for the double-S level. An integer level is mapped through
 * GlobalDef.ANCHOR_LEVEL_MAP to a label, which the string overload then styles. Unknown levels and
 * null or empty labels hide the whole view. setTextSize sizes the three texts and spaces the pair
 * apart by half the pixel size.
 */
package com.daltador.alive.ui.view.live_view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.ui.custom.StrokeGradientTextView;

public class LiveItemStreamerLevelViewNoBg extends ConstraintLayout {

    /**
     * Kept only for inflating the layout in initView.
     */
    private Context mContext;

    private StrokeGradientTextView mTvMidLevel;

    private StrokeGradientTextView mTvLeftLevel;

    private StrokeGradientTextView mTvRightLevel;

    public LiveItemStreamerLevelViewNoBg(Context context) {
        this(context, null);
    }

    public LiveItemStreamerLevelViewNoBg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveItemStreamerLevelViewNoBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Must run in the constructor so the three text fields exist before any setLevel or
        // setTextSize call.
        initView(R.layout.layout_streamer_level_no_bg);
    }

    private void initView(int resId) {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // single child of this view.
        View view = LayoutInflater.from(mContext).inflate(resId, this, false);
        mTvMidLevel = view.findViewById(R.id.tvMidLevel);
        mTvLeftLevel = view.findViewById(R.id.tvLeftLevel);
        mTvRightLevel = view.findViewById(R.id.tvRightLevel);

        addView(view);
    }

    /**
     * A map hit shows the mapped label through setLevel(String). A miss hides the view, and a
     * mapped null or empty label is hidden by the string overload as well.
     */
    public void setLevel(int level) {
        if (GlobalDef.ANCHOR_LEVEL_MAP.containsKey(level)) {
            setVisibility(View.VISIBLE);
            setLevel(GlobalDef.ANCHOR_LEVEL_MAP.get(level));
        } else {
            setVisibility(GONE);
        }
    }

    public void setLevel(String txt) {
        // Matching ignores case, since the input is upper-cased before it is compared with the
        // GlobalDef labels.
        if (!TextUtils.isEmpty(txt)) {
            setVisibility(View.VISIBLE);
            String upperTxt = txt.toUpperCase();

            // Every branch sets the visibility of all three text views and resets moveUp on the
            // visible ones, so the result does not depend on the level shown before.
            if (upperTxt.equals(GlobalDef.ANCHOR_LEVEL_C_STR)) {
                mTvMidLevel.moveUp(0);
                mTvMidLevel.setText(GlobalDef.ANCHOR_LEVEL_C_STR);
                mTvMidLevel.setVisibility(View.VISIBLE);
                mTvLeftLevel.setVisibility(View.GONE);
                mTvRightLevel.setVisibility(View.GONE);

                // Each branch passes dp2px(2) as the stroke width.
                mTvMidLevel.setStroke(Color.parseColor("#6A420D"), My.Device.dp2px(2));
                mTvMidLevel.setGradientColor(Color.parseColor("#FDD596"), Color.parseColor("#E18815"));
            } else if (upperTxt.equals(GlobalDef.ANCHOR_LEVEL_B_STR)) {
                mTvMidLevel.moveUp(0);
                mTvMidLevel.setText(GlobalDef.ANCHOR_LEVEL_B_STR);
                mTvMidLevel.setVisibility(View.VISIBLE);
                mTvLeftLevel.setVisibility(View.GONE);
                mTvRightLevel.setVisibility(View.GONE);

                mTvMidLevel.setStroke(Color.parseColor("#2E460C"), My.Device.dp2px(2));
                mTvMidLevel.setGradientColor(Color.parseColor("#E2FD96"), Color.parseColor("#88E115"));
            } else if (upperTxt.equals(GlobalDef.ANCHOR_LEVEL_A_STR)) {
                mTvMidLevel.moveUp(0);
                mTvMidLevel.setText(GlobalDef.ANCHOR_LEVEL_A_STR);
                mTvMidLevel.setVisibility(View.VISIBLE);
                mTvLeftLevel.setVisibility(View.GONE);
                mTvRightLevel.setVisibility(View.GONE);

                mTvMidLevel.setStroke(Color.parseColor("#12516B"), My.Device.dp2px(2));
                mTvMidLevel.setGradientColor(Color.parseColor("#96FCFD"), Color.parseColor("#19CEFD"));
            } else if (upperTxt.equals(GlobalDef.ANCHOR_LEVEL_S_STR)) {
                mTvMidLevel.moveUp(0);
                mTvMidLevel.setText(GlobalDef.ANCHOR_LEVEL_S_STR);
                mTvMidLevel.setVisibility(View.VISIBLE);
                mTvLeftLevel.setVisibility(View.GONE);
                mTvRightLevel.setVisibility(View.GONE);
                mTvMidLevel.setStroke(Color.parseColor("#773195"), My.Device.dp2px(2));
                mTvMidLevel.setGradientColor(Color.parseColor("#FFA3F5"), Color.parseColor("#B853FF"));
            } else if (upperTxt.equals(GlobalDef.ANCHOR_LEVEL_SS_STR)) {
                // Double S is drawn as two separate S labels using the left/right pair. Their
                // spacing and the smaller right size come from setTextSize.
                mTvLeftLevel.moveUp(0);
                mTvRightLevel.moveUp(0);
                mTvMidLevel.setVisibility(View.GONE);

                mTvLeftLevel.setText(GlobalDef.ANCHOR_LEVEL_S_STR);
                mTvRightLevel.setText(GlobalDef.ANCHOR_LEVEL_S_STR);

                mTvLeftLevel.setVisibility(View.VISIBLE);
                mTvRightLevel.setVisibility(View.VISIBLE);

                mTvLeftLevel.setStroke(Color.parseColor("#AF3D15"), My.Device.dp2px(2));
                mTvLeftLevel.setGradientColor(Color.parseColor("#FFF620"), Color.parseColor("#FFA939"));
                mTvRightLevel.setStroke(Color.parseColor("#AF3D15"), My.Device.dp2px(2));
                mTvRightLevel.setGradientColor(Color.parseColor("#FFF620"), Color.parseColor("#FFA939"));
            } else if (upperTxt.equals(GlobalDef.ANCHOR_LEVEL_SSS_STR)) {
                // SSS uses the middle view with the same stroke and gradient colors as the SS
                // pair.
                mTvMidLevel.moveUp(0);
                mTvMidLevel.setText(upperTxt);

                mTvMidLevel.setVisibility(View.VISIBLE);
                mTvLeftLevel.setVisibility(View.GONE);
                mTvRightLevel.setVisibility(View.GONE);

                mTvMidLevel.setStroke(Color.parseColor("#AF3D15"), My.Device.dp2px(2));
                mTvMidLevel.setGradientColor(Color.parseColor("#FFF620"), Color.parseColor("#FFA939"));
            } else {
                // Any other non-empty label is shown upper-cased in a default color scheme.
                mTvMidLevel.moveUp(0);
                mTvMidLevel.setText(upperTxt);

                mTvMidLevel.setVisibility(View.VISIBLE);
                mTvLeftLevel.setVisibility(View.GONE);
                mTvRightLevel.setVisibility(View.GONE);

                mTvMidLevel.setStroke(Color.parseColor("#6A2E0D"), My.Device.dp2px(2));
                mTvMidLevel.setGradientColor(Color.parseColor("#FDC696"), Color.parseColor("#E16215"));
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Example: if dp2px(textSize) returns 24, the middle text is 24 px and the left is (int) 24 =
     * 24 px. The right is (int) (24 * 3 / 4) = 18 px, and offset is 12.
     */
    public void setTextSize(float textSize) {
        float textSizePx = My.Device.dp2px(textSize);
        mTvMidLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);

        int offset = (int) (textSizePx / 2);
        mTvLeftLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)textSizePx);
        // Requires the text views' layout params to be ConstraintLayout.LayoutParams; the cast
        // fails for any other type.
        LayoutParams layoutParams = (LayoutParams) mTvLeftLevel.getLayoutParams();
        // setMargins overwrites all four margins, so only the right margin of the left text is
        // non-zero.
        layoutParams.setMargins(0, 0, offset, 0);
        mTvLeftLevel.setLayoutParams(layoutParams);

        mTvRightLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (textSizePx * 3 / 4));
        layoutParams = (LayoutParams) mTvRightLevel.getLayoutParams();
        // Mirrors the left text: only the left margin is set, pushing the pair apart on both sides
        // of the gap.
        layoutParams.setMargins(offset, 0, 0, 0);
        mTvRightLevel.setLayoutParams(layoutParams);
    }

}
