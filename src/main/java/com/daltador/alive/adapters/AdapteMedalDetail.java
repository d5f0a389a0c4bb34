/*
 * Binds medal task rows, each from a MedalWearListModule.ListBean that gives a description, active
 * and inactive images, a current value and a task target. convert scales the long target and
 * current value down before passing them to the ProgressBar, whose max and progress are ints. The
 * raw numbers are shown as text beside the bar. The star background is loaded again on every bind.
 * startBounceAnimationByCode builds a looping up-and-down motion for an ImageView.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapteMedalDetail extends BaseQuickAdapter<MedalWearListModule.ListBean, BaseViewHolder> {
    public AdapteMedalDetail(List<MedalWearListModule.ListBean> data) {
        super(R.layout.layout_medal_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalWearListModule.ListBean item) {

        ProgressBar progressBar = helper.getView(R.id.progress);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvDes = helper.getView(R.id.tvDes);
        TextView tvProgressBar = helper.getView(R.id.tvProgressBar);
        ImageView ivDetailBg = helper.getView(R.id.ivDetailBg);

        // The block runs only for a positive target, so the division never meets zero. A target of
        // 0 or less leaves the bar's max and progress as they already were.
        long target = item.getTaskTarget();
        if (target > 0){
            // max and progress are both scaled down by 10 to fit into an int, unless the target is below 10
            long scale = target >= 10 ? 10 : 1;
            // A target of 10000 gives scale 10 and max 1000, while a target of 7 gives scale 1 and
            // max 7.
            progressBar.setMax((int)(target/scale));
            long currentValue = item.getCurrentValue();
            long l = Integer.MAX_VALUE * currentValue / target;

            // Both values go through the same division, so the ratio stays the same: 2500 of
            // 10000 becomes 250 of 1000.
            progressBar.setProgress((int) (currentValue/scale)) ;
        }

        // The description is set on every bind, before the image and progress text.
        tvDes.setText(item.getDes());

        // isUse values 1 and 0 both load the active image, and any other value loads the inactive
        // one. A null URL starts no request and leaves ivIcon unchanged.
        if (item.getIsUse() == 1 || item.getIsUse() == 0){
            if (item.getImage() != null){
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getImage())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(ivIcon));
            }
        } else {
            if (item.getInactiveImage() != null){
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getInactiveImage())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(ivIcon));
            }
        }

        // The background is a local drawable, but it still goes through Glide on every bind.
        Glide.with(mContext).load(R.drawable.icon_medal_star_detail_bg).into(ivDetailBg);

        // The same positive-target test as above decides the label. Current 2500 with target 10000
        // shows both numbers formatted by StringUtils.formatNumberSplitDotUnLimit, joined by a
        // slash; otherwise the label is GONE.
        if (item.getTaskTarget() > 0){
            tvProgressBar.setVisibility(View.VISIBLE);
            tvProgressBar.setText(StringUtils.formatNumberSplitDotUnLimit(item.getCurrentValue())+"/"+ StringUtils.formatNumberSplitDotUnLimit(item.getTaskTarget()));
        } else {
            tvProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the view up by a tenth of its own height, since toYDelta is -0.1 relative to itself,
     * and then back again endlessly. All the x values are 0, so the view never moves sideways.
     */
    private void startBounceAnimationByCode(ImageView imageView) {
        // 创建平移动画
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -0.1f
        );

        // 设置动画参数
        animation.setDuration(1000); // 动画持续时间
        animation.setRepeatCount(Animation.INFINITE); // 无限重复
        animation.setRepeatMode(Animation.REVERSE); // 反向重复（上下往返）
        animation.setInterpolator(new LinearInterpolator()); // 线性插值器

        // 应用动画到ImageView
        imageView.startAnimation(animation);
    }

}
