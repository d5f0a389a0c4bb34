/*
 * Builds the same three-way level badge as LiveLevelLayout from ranking URLs, gradient colours or
 * a plain colour, but with its own ranking and gradient layouts and no XML size attributes. In the
 * gradient case the level-band picture goes on a separate ivLevelBg image rather than on ll_level.
 * That image is hidden when no drawable matches the band. The isOld and isRank flags track the
 * inflated layout so only a change of kind re-inflates.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.UserGradeInfo;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

/**
 * Des：用户等级
 */
public class LiveLevelNewLayout extends LinearLayout {
    /**
     * Null until init has inflated a layout, so setLLlevelWidthHeight only works after init.
     */
    private LinearLayout mLlLevel;
    private ImageView mIvLevel;
    private TextView mTvLevel;
    private Context mContext;
    private GradientDrawable mGradientDrawable;
    /**
     * isOld marks the older layout and isRank the ranking layout; both false means the gradient
     * layout, or nothing when there are no children.
     */
    private boolean isOld;
    private boolean isRank;
    /**
     * Only the gradient branch uses this; findViewById leaves it null in layouts without
     * ivLevelBg.
     */
    private ImageView mIvLevelBg;

    public LiveLevelNewLayout(Context context) {
        this(context, null);
    }

    public LiveLevelNewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLevelNewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private void initEvent() {
    }

    private void initView(int resource) {
        // Inflated against this parent without attaching, then added, so the root gets
        // LinearLayout params from its XML.
        View rootView = LayoutInflater.from(mContext).inflate(resource, this, false);
        mLlLevel = (LinearLayout) rootView.findViewById(R.id.ll_level);
        mTvLevel = (TextView) rootView.findViewById(R.id.tv_level);
        mIvLevel = (ImageView) rootView.findViewById(R.id.iv_level);
        mIvLevelBg = rootView.findViewById(R.id.ivLevelBg);
        addView(rootView);
    }

    /**
     * 设置等级
     */
    public void init(IUserGrade userGradeInfo) {
        // A null grade is replaced by a new UserGradeInfo. Levels below 1 are raised to 1 on the
        // passed object, so 0 is shown as 1.
        if (userGradeInfo == null) {
            userGradeInfo = new UserGradeInfo();
        }
        if (userGradeInfo.getLv() < 1) {
            userGradeInfo.setLv(1);
        }
        if (!TextUtils.isEmpty(userGradeInfo.getRanking_bg()) && !TextUtils.isEmpty(userGradeInfo.getRanking_ico())) {
            // 榜单等级
            if (!isRank || this.getChildCount() == 0) {
                this.removeAllViews();
                initView(R.layout.layout_live_new_level_rank);
            }
            isOld = false;
            isRank = true;
            // Level 7 shows as "Lv.7" here and as "7" in the other two layouts.
            mTvLevel.setText("Lv." + userGradeInfo.getLv());
            Glide.with(getContext())
                    .load(userGradeInfo.getRanking_ico())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvLevel);

            // The image becomes ll_level's background through a CustomTarget; onLoadCleared keeps
            // the current background.
            Glide.with(getContext())
                    .load(userGradeInfo.getRanking_bg())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            mLlLevel.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        } else if (!TextUtils.isEmpty(userGradeInfo.getBg_color_from()) && !TextUtils.isEmpty(userGradeInfo.getBg_color_to())
                && !TextUtils.isEmpty(userGradeInfo.getBorder_color())) {
            if (isOld || isRank || this.getChildCount() == 0) {
                this.removeAllViews();
                initView(R.layout.layout_live_new_level);
            }
            isOld = false;
            isRank = false;
            mTvLevel.setText("" + userGradeInfo.getLv());
            // 每 20 级换一张背景图
            int level = (userGradeInfo.getLv() - 1) / 20 + 1;
            String name = "ic_grade_center_lv_bg" + level;
            final int rs = getResources().getIdentifier(name, "drawable", My.Application.getPackageName());
            // getIdentifier returns 0 when the app has no drawable of that name; in that case the
            // band image is hidden instead of being set.
            if (rs != 0) {
                mIvLevelBg.setBackgroundResource(rs);
            } else {
                mIvLevelBg.setVisibility(GONE);
            }
        } else {
            if (!isOld || this.getChildCount() == 0) {
                this.removeAllViews();
                // Shares the older layout with LiveLevelLayout; the cast in initView requires its
                // ll_level to be a LinearLayout.
                initView(R.layout.layout_live_level_old);
            }
            isOld = true;
            isRank = false;
            mTvLevel.setText("" + userGradeInfo.getLv());
            String icon = userGradeInfo.getImage();
            // Hex text without '#', defaulting to white; "00AAFF" becomes "#00AAFF", and
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            String c = TextUtils.isEmpty(userGradeInfo.getColor()) ? "FFFFFF" : userGradeInfo.getColor();
            int strokFill = Color.parseColor("#" + c);

            mGradientDrawable = new GradientDrawable();
            mGradientDrawable.setCornerRadius(25F);
            mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
            mGradientDrawable.setColor(strokFill);
            Glide.with(getContext()).load(icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvLevel);
            mLlLevel.setBackground(mGradientDrawable);
        }
    }

    public void setLLlevelWidthHeight(int width, int height) {
        // The cast requires ll_level's parent in the inflated layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlLevel.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mLlLevel.setLayoutParams(layoutParams);
    }
}
