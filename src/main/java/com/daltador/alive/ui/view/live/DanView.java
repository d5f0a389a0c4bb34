/*
 * Renders a rank badge from an IUserDan. The view stays hidden until setData gets a non-null
 * grade. It then loads the grade image with Glide and tints a private copy of the badge background
 * with the grade's stroke and text colors. After that it picks one of two layouts: level 7 gets a
 * fixed king label and an optional "xN" star count, and other levels get a formatted label with
 * the sub-level plus a rating bar. A userSource of 1 turns on the framed root background and the
 * star widgets, and any other value hides them.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IUserDan;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

/**
 * Shows a user's rank (dan) badge with its stars.
 */
public class DanView extends ConstraintLayout {

    private View mViewRoot;
    private TextView mTvDan;
    private View mViewStar;
    private TextView mTvStarNum;
    private ImageView mIvDan;
    private RatingBar mRatingBar;
    /**
     * Mutated once in initViews, so setStroke here does not change other views that load the same
     * drawable resource.
     */
    private GradientDrawable mGradientDrawable;


    public DanView(Context context) {
        this(context, null);
    }

    public DanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        // Hidden from construction, so nothing shows before setData supplies a grade.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dan, this);
        mTvDan = findViewById(R.id.tvDan);
        mIvDan = findViewById(R.id.ivDan);
        mRatingBar = findViewById(R.id.viewRating);
        mViewRoot = findViewById(R.id.viewRoot);
        mViewStar = findViewById(R.id.viewStar);
        mTvStarNum = findViewById(R.id.tvStarNum);
        mGradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.skin_dan_bg).mutate();
    }

    public void setData(IUserDan grade, int userSource) {
        if (grade == null) {
            setVisibility(GONE);
            return;
        } else if (!String.valueOf(getTag()).equals("simpleUi")) {
            setVisibility(VISIBLE);
        }

        Glide.with(mIvDan.getContext())
                .load(grade.getPk_grade().getImage())
                .into(mIvDan);

        // The colors arrive as hex digits without '#', for example "FF8800" becomes "#FF8800". An
        // empty value falls back to a white stroke, and a malformed value makes Color.parseColor
        // throw IllegalArgumentException.
        int strokeColor = Color.parseColor("#" + (TextUtils.isEmpty(grade.getPk_grade().getColor()) ? "FFFFFF" : grade.getPk_grade().getColor()));
        // The stroke width is 1dp converted to pixels, so the border looks the same on every
        // screen density.
        mGradientDrawable.setStroke((int) My.Device.dpToPx(1), strokeColor);
        int frontColor = Color.parseColor("#" + (TextUtils.isEmpty(grade.getPk_grade().getColor_from()) ? "000000" : grade.getPk_grade().getColor_from()));
        mTvDan.setTextColor(frontColor);
        mTvDan.setBackground(mGradientDrawable);
        // Level 7 shows stars as a number instead of the rating bar.
        if (grade.getPk_grade().getLv() == 7) {
            mRatingBar.setVisibility(GONE);
            if (userSource == 1) {
                mViewRoot.setBackgroundResource(R.drawable.skin_dan_root_bg);
                if (grade.getPk_grade().isIs_star_digital()) {
                    mTvStarNum.setVisibility(VISIBLE);
                    mViewStar.setVisibility(VISIBLE);
                    // For example, a star value of 12 shows "x12".
                    mTvStarNum.setText("x" + grade.getPk_grade().getStar());
                } else {
                    mViewStar.setVisibility(GONE);
                    mTvStarNum.setVisibility(GONE);
                }
            } else {
                // Resource id 0 clears the framed background.
                mViewRoot.setBackgroundResource(0);
                mViewStar.setVisibility(GONE);
                mTvStarNum.setVisibility(GONE);
            }
            mTvDan.setText(ContextHelper.getString(R.string.king_dan));
        } else {
            if (userSource == 1) {
                mRatingBar.setVisibility(VISIBLE);
                mViewRoot.setBackgroundResource(R.drawable.skin_dan_root_bg);
            } else {
                mRatingBar.setVisibility(GONE);
                mViewRoot.setBackgroundResource(0);
            }

            mViewStar.setVisibility(GONE);
            // Levels 1 to 6 each insert the sub-level into their own format string. Any other
            // level keeps whatever text the label already had.
            switch (grade.getPk_grade().getLv()) {
                case 1:
                    mTvDan.setText(String.format(ContextHelper.getString(R.string.bronze_dan), grade.getPk_grade().getSub_lv()));
                    break;
                case 2:
                    mTvDan.setText(String.format(ContextHelper.getString(R.string.silver_dan), grade.getPk_grade().getSub_lv()));
                    break;
                case 3:
                    mTvDan.setText(String.format(ContextHelper.getString(R.string.gold_dan), grade.getPk_grade().getSub_lv()));
                    break;
                case 4:
                    mTvDan.setText(String.format(ContextHelper.getString(R.string.platinum_dan), grade.getPk_grade().getSub_lv()));
                    break;
                case 5:
                    mTvDan.setText(String.format(ContextHelper.getString(R.string.diamond_dan), grade.getPk_grade().getSub_lv()));
                    break;
                case 6:
                    mTvDan.setText(String.format(ContextHelper.getString(R.string.star_dan), grade.getPk_grade().getSub_lv()));
                    break;
                default:
                    break;
            }
            // The rating is set even when the bar is hidden for a userSource other than 1.
            mRatingBar.setRating(grade.getPk_grade().getStar());
        }
    }
}
