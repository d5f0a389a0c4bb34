/*
 * Renders a user's level badge by inflating one of three layouts and styling it from an
 * IUserGrade. init(IUserGrade) picks the layout. A ranking layout is used when both ranking URLs
 * are set. A gradient-style layout with a bundled picture per level band is used when both
 * background colours and the border colour are set. Otherwise an older layout shows a remote icon
 * on a rounded solid-colour background. The isOld and isRank flags record which layout is
 * inflated, so repeated calls reuse it and only re-inflate on a change of kind.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class LiveLevelLayout extends LinearLayout {
    private View mLlLevel;
    private ImageView mIvLevel;
    private TextView mTvLevel;
    private Context mContext;
    private GradientDrawable mGradientDrawable;
    /**
     * Glide target for the ranking background, kept so the next init call can cancel its load
     * before the views are replaced.
     */
    private CustomTarget<Drawable> mBgTarget;
    /**
     * isOld is true while the older layout is inflated and isRank while the ranking layout is;
     * both false means the gradient-style layout or nothing yet, which getChildCount() == 0 tells
     * apart.
     */
    private boolean isOld;
    private boolean isRank;
    /**
     * Raw getLayoutDimension results: a pixel size, or the negative MATCH_PARENT / WRAP_CONTENT
     * constants; 0 when the attribute is absent or no attributes were given.
     */
    private float liveLevelWidth;
    private float liveLevelHeight;

    public LiveLevelLayout(Context context) {
        this(context, null);
    }

    public LiveLevelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLevelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray is recycled in finally so it is released even if reading a dimension
            // throws.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveLevelLayout);
            try {
                liveLevelWidth = typedArray.getLayoutDimension(R.styleable.LiveLevelLayout_liveLevelWidth, 0);
                liveLevelHeight = typedArray.getLayoutDimension(R.styleable.LiveLevelLayout_liveLevelHeight, 0);
            } finally {
                typedArray.recycle();
            }
        }
    }

    private void initEvent() {
    }

    private void initView(int resource) {
        initView(resource, 0, 0);
    }

    /**
     * The root is inflated against this parent but not attached, so it gets LinearLayout params
     * from its XML. Those params are replaced only when both sizes are non-zero: 120 and 40 give a
     * 120 x 40 child, while a width of 0 keeps the XML size.
     */
    private void initView(int resource, float width, float height) {
        View rootView = LayoutInflater.from(mContext).inflate(resource, this, false);
        // These lookups are not null-checked, so every layout passed here must contain ll_level,
        // tv_level and iv_level.
        mLlLevel = rootView.findViewById(R.id.ll_level);
        mTvLevel = (TextView) rootView.findViewById(R.id.tv_level);
        mIvLevel = (ImageView) rootView.findViewById(R.id.iv_level);
        if (width != 0 && height != 0) {
            rootView.setLayoutParams(new LayoutParams((int) width, (int) height));
        }
        addView(rootView);
        // Lets the inflated badge draw past this view's bounds.
        this.setClipChildren(false);
    }

    /**
     * 设置等级
     */
    public void init(IUserGrade userGradeInfo) {
        // Cancels a ranking background still loading so it cannot land on a layout that is about
        // to be removed or restyled.
        if (mBgTarget != null) {
            Glide.with(getContext()).clear(mBgTarget);
            mBgTarget = null;
        }
        // A null grade is replaced by a new UserGradeInfo. A level below 1 is raised to 1 on the
        // passed object itself, so 0 or -3 is shown as 1.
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
                initView(R.layout.layout_live_level_rank);
            }
            isOld = false;
            isRank = true;
            // Only the ranking layout adds a prefix: level 7 shows "Lv.7" here and "7" in the
            // other two layouts.
            mTvLevel.setText("Lv." + userGradeInfo.getLv());
            Glide.with(getContext())
                    .load(userGradeInfo.getRanking_ico())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvLevel);

            // Loaded into a CustomTarget rather than an ImageView because the image becomes
            // ll_level's background; onLoadCleared leaves the current background alone.
            mBgTarget = Glide.with(getContext())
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
                // Only this branch passes the XML size attributes on to initView.
                initView(R.layout.layout_live_level, liveLevelWidth, liveLevelHeight);
            }
            isOld = false;
            isRank = false;
            mTvLevel.setText("" + userGradeInfo.getLv());
            // 每 20 级换一张背景图
            int level = (userGradeInfo.getLv() - 1) / 20 + 1;
            String name = "ic_grade_center_lv_bg" + level;
            // getIdentifier looks the drawable up by name in the app's package and returns 0 when
            // no drawable of that name exists.
            final int rs = getResources().getIdentifier(name, "drawable", My.Application.getPackageName());
            mLlLevel.setBackgroundResource(rs);
        } else {
            if (!isOld || this.getChildCount() == 0) {
                this.removeAllViews();
                initView(R.layout.layout_live_level_old);
            }
            isOld = true;
            isRank = false;
            mTvLevel.setText("" + userGradeInfo.getLv());
            String icon = userGradeInfo.getImage();
            // The colour is hex text without a leading '#' and defaults to white; "FF8800" becomes
            // "#FF8800". Color.parseColor throws IllegalArgumentException for text it cannot
            // parse.
            String c = TextUtils.isEmpty(userGradeInfo.getColor()) ? "FFFFFF" : userGradeInfo.getColor();
            int strokFill = Color.parseColor("#" + c);

            // A fresh drawable per call gives each badge its own colour; the 25 radius is in
            // pixels.
            mGradientDrawable = new GradientDrawable();
            mGradientDrawable.setCornerRadius(25F);
            mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
            mGradientDrawable.setColor(strokFill);
            Glide.with(getContext()).load(icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvLevel);
            mLlLevel.setBackground(mGradientDrawable);
        }
    }

    /**
     * Sets ll_level's size in whatever layout holds it. It must be called after init, because
     * mLlLevel is null until a layout is inflated.
     */
    public void setLLlevelWidthHeight(int width, int height) {
        ViewGroup.LayoutParams layoutParams = mLlLevel.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mLlLevel.setLayoutParams(layoutParams);
    }
}
