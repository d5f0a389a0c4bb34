/*
 * Guardian badge: shows a level number over a background and text colour chosen by the guard id.
 * The two bindData overloads take different info types but share the same rules. The badge is
 * hidden when the info or its id is missing or the id is not positive; ids 2, 3 and 4 get their
 * own styles, and every other positive id gets style 1. getWidth estimates the badge width from
 * the text view's current text.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

public class GuardianIcoView extends LinearLayout {
    private TextView mTvText;
    private TextView mTvLevel;
    private ImageView mViewBg;

    public GuardianIcoView(Context context) {
        this(context, null);
    }

    public GuardianIcoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuardianIcoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_guardian_ico, this);
        mTvLevel = findViewById(R.id.tvLevel);
        mTvText = findViewById(R.id.tvText);
        mViewBg = findViewById(R.id.viewBg);
    }

    /**
     * The guard id comes from the nested getGuard(). A null info, a null guard or an id of 0 or
     * less hides the badge; otherwise the badge shows the outer info's level.
     */
    public void bindData(LiveGuardianInfo guardianInfo) {
        if(guardianInfo == null || guardianInfo.getGuard() == null || guardianInfo.getGuard().getId() <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            mTvLevel.setText(String.valueOf(guardianInfo.getLevel()));

            // The background and the level colour always change together, so each id keeps a
            // matching pair; an id of 1, or above 4, falls to the default pair.
            switch (guardianInfo.getGuard().getId()) {
                case 2:
                    mViewBg.setBackgroundResource(R.drawable.shape_guardian_ico_bg_2);
                    mTvLevel.setTextColor(ContextHelper.getColor(R.color.guardian2));
                    break;

                case 3:
                    mViewBg.setBackgroundResource(R.drawable.shape_guardian_ico_bg_3);
                    mTvLevel.setTextColor(ContextHelper.getColor(R.color.guardian3));
                    break;

                case 4:
                    mViewBg.setBackgroundResource(R.drawable.shape_guardian_ico_bg_4);
                    mTvLevel.setTextColor(ContextHelper.getColor(R.color.guardian4));
                    break;

                default:
                    mViewBg.setBackgroundResource(R.drawable.shape_guardian_ico_bg_1);
                    mTvLevel.setTextColor(ContextHelper.getColor(R.color.guardian1));
                    break;
            }
        }
    }

    /**
     * Same rules as the other overload, but the id and level are read directly from a
     * GuardianInfo, which has no nested guard.
     */
    public void bindData(GuardianInfo guardianInfo) {
        if(guardianInfo == null ||  guardianInfo.getId() <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            mTvLevel.setText(String.valueOf(guardianInfo.getLevel()));

            switch (guardianInfo.getId()) {
                case 2:
                    mViewBg.setBackgroundResource(R.drawable.shape_guardian_ico_bg_2);
                    mTvLevel.setTextColor(ContextHelper.getColor(R.color.guardian2));
                    break;

                case 3:
                    mViewBg.setBackgroundResource(R.drawable.shape_guardian_ico_bg_3);
                    mTvLevel.setTextColor(ContextHelper.getColor(R.color.guardian3));
                    break;

                case 4:
                    mViewBg.setBackgroundResource(R.drawable.shape_guardian_ico_bg_4);
                    mTvLevel.setTextColor(ContextHelper.getColor(R.color.guardian4));
                    break;

                default:
                    mViewBg.setBackgroundResource(R.drawable.shape_guardian_ico_bg_1);
                    mTvLevel.setTextColor(ContextHelper.getColor(R.color.guardian1));
                    break;
            }
        }
    }


    /**
     * This overload takes arguments, so it does not replace View.getWidth(). It measures the text
     * currently in mTvText with its paint, then adds 10dp and twice textSize. For text measuring
     * 30px and textSize 12, the result is 30 + 10dp + 24 pixels.
     */
    public int getWidth(String name, int textSize) {
        int width = (int) (mTvText.getPaint().measureText(mTvText.getText().toString())
                + My.Device.dpToPx(10) + textSize * 2);
        return width;
    }
}
