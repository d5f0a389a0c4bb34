/*
 * Displays a circular avatar inside a card, plus an optional frame image, and scales the avatar
 * card by a different factor depending on whether a frame is shown. Every bindData overload
 * funnels into one of two loaders: one reads the frame from an IUserAvatarFrame, the other from
 * webp and image URLs. Both load the avatar with Glide or a fixed mysterious-avatar drawable, set
 * the frame view's visibility, and finish with updateBorder, which applies the scale and border
 * alpha. The scale, border visibility and border alpha setters store values that updateBorder
 * reads, so most of them take effect on the next bindData.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.github.siyamed.shapeimageview.CircularImageView;

public class AvatarFrameView extends FrameLayout {

    private CircularImageView mIvAvatar;
    private CardView mCvAvatar;
    private ImageView mIvAvatarFrame;
    /**
     * Avatar card scale used while a frame is visible.
     */
    private float mScale      = 0.7f;
    /**
     * Scale used while the frame view is GONE; setAvatarScale raises it to at least the avatar
     * scale.
     */
    private float mEmptyScale = 0.72f;
    /**
     * When false, updateBorder forces the border alpha to 0 instead of using mBorderAlpha.
     */
    private boolean isShowBorder = true;
    private float mBorderAlpha = 1;
    private float mCurAlpha    = Float.NaN;

    public AvatarFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public AvatarFrameView(Context context) {
        this(context, null);
    }

    public AvatarFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        // Inflated without a parent, so the XML root's layout params are not used. The view is
        // added with explicit MATCH_PARENT params (-1) on both axes, and the child lookups below
        // work once it is attached to this view.
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_avatar_frame_view, null);
        LayoutParams     layoutParams = new LayoutParams(-1, -1);
        addView(mainView, layoutParams);
        mIvAvatarFrame = findViewById(R.id.ivAvatarFrame);
        mIvAvatar = findViewById(R.id.ivAvatar);
        mCvAvatar = findViewById(R.id.cvAvatar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置外部边界是否绘制
     *
     * @param isShow true 显示
     */
    public void setBorderShow(boolean isShow) {
        // Stored only; updateBorder applies it at the next bindData.
        isShowBorder = isShow;
    }

    public void setBorderWidth(int width) {
        mIvAvatar.setBorderWidth(width);
    }

    public void setBorderColor(int color) {
        mIvAvatar.setBorderColor(color);
    }

    /**
     * 设置边界透明度
     */
    public void setBorderAlpha(float alpha) {
        // Stored only, like setBorderShow.
        mBorderAlpha = alpha;
    }

    /**
     * 设置头像和边界缩放比例
     */
    public void setAvatarScale(float scale) {
        // Unlike the other setters, this applies to the avatar card at once. A scale of 0.8 lifts
        // mEmptyScale from 0.72 to 0.8, so the frameless size stays at least the framed size until
        // setEmptyScale lowers it; a scale of 0.6 leaves it at 0.72.
        mScale = scale;
        if (scale > mEmptyScale) {
            mEmptyScale = scale;
        }
        mCvAvatar.setScaleX(scale);
        mCvAvatar.setScaleY(scale);
    }

    /**
     * 没有边框的缩放比例
     */
    public void setEmptyScale(float scale) {
        // Stored without the check made in setAvatarScale, so it can go below mScale; updateBorder
        // reads it.
        mEmptyScale = scale;
    }

    private void updateAlpha(float alpha) {
        // Skips redundant calls to the image view. mCurAlpha starts at NaN, so the first update
        // is always applied.
        if (mCurAlpha == alpha) return;
        mCurAlpha = alpha;
        mIvAvatar.setBorderAlpha(alpha);
    }

    private void updateBorder() {
        // Frame visibility must already be set, which is why every full bindData path calls this
        // last.
        if (mIvAvatarFrame.getVisibility() == View.GONE) {
            mCvAvatar.setScaleX(mEmptyScale);
            mCvAvatar.setScaleY(mEmptyScale);
        } else {
            mCvAvatar.setScaleX(mScale);
            mCvAvatar.setScaleY(mScale);
        }
        if (isShowBorder) {
            updateAlpha(mBorderAlpha);
        } else {
            updateAlpha(0);
        }
    }

    public void bindData(String avatarUrl) {
        // The cast selects the IUserAvatarFrame overload rather than the other three-argument one.
        bindData(avatarUrl, (IUserAvatarFrame) null, false);
    }

    public void bindData(String avatarUrl, IUserAvatarFrame userFrameBean) {
        bindData(avatarUrl, userFrameBean, false);
    }

    /**
     * Mysterious mode skips the URL and shows a fixed drawable. A frame is shown only when the
     * bean and its frame are non-null, and its webp URL is preferred over the static image.
     */
    public void bindData(String avatarUrl, IUserAvatarFrame iUserAvatarFrame, boolean isMysterious) {
        if (isMysterious) {
            mIvAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            Glide.with(this).load(avatarUrl).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(mIvAvatar);
        }
        if (iUserAvatarFrame != null && iUserAvatarFrame.getFrame() != null) {
            mIvAvatarFrame.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(iUserAvatarFrame.getFrame().getWebp())) {
                // One CenterCrop serves both still images and animated WebP drawables;
                // WebpDrawableTransformation wraps it for the animated frames. optionalTransform
                // applies each one only to resource types it can handle.
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(this).
                        load(iUserAvatarFrame.getFrame().getWebp()).
                        optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(mIvAvatarFrame);
            } else {
                Glide.with(this).load(iUserAvatarFrame.getFrame().getImage()).into(mIvAvatarFrame);
            }
        } else {
            mIvAvatarFrame.setVisibility(View.GONE);
        }
        updateBorder();
    }

    public void bindData(String avatar, UserSelfModule.SelfBean.UserFrameBean frame) {
        // These frame beans are passed as IUserAvatarFrame, with mysterious set to false.
        bindData(avatar, frame, false);
    }

    public void bindData(String avatar, UserProfileModule.InfoBean.UserFrameBean frame) {
        bindData(avatar, frame, false);
    }

    public void bindData(String avatar, UserInfoModule.InfoBean.UserFrameBean frame) {
        bindData(avatar, frame, false);
    }

    public void bindData(String avatar, LiveUserListModule.ListBean.ListSubBean.UserFrameBean frame, boolean mysterious) {
        // Without the cast this call would resolve to this same overload and recurse.
        bindData(avatar, (IUserAvatarFrame) frame, mysterious);
    }

    public void bindData(String avatarUrl, String frameWebp, String frameImage) {
        bindData(avatarUrl, frameWebp, frameImage, false);
    }

    /**
     * Same flow as the IUserAvatarFrame loader but with a circle placeholder. A non-empty webp URL
     * wins, then the image URL; with both empty the frame is hidden and the frameless scale
     * applies.
     */
    public void bindData(String avatarUrl, String frameWebp, String frameImage, boolean isMysterious) {
        if (isMysterious) {
            mIvAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            Glide.with(this).load(avatarUrl).placeholder(R.drawable.ic_head_portrait_placeholder_circle).error(R.drawable.ic_head_portrait_placeholder_circle).into(mIvAvatar);
        }
        if (!TextUtils.isEmpty(frameWebp)) {
            CenterCrop centerCrop = new CenterCrop();
            Glide.with(this).
                    load(frameWebp).
                    optionalTransform(centerCrop)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                    .into(mIvAvatarFrame);
            mIvAvatarFrame.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(frameImage)) {
            Glide.with(this).load(frameImage).into(mIvAvatarFrame);
            mIvAvatarFrame.setVisibility(View.VISIBLE);
        } else {
            mIvAvatarFrame.setVisibility(View.GONE);
        }
        updateBorder();
    }
}
