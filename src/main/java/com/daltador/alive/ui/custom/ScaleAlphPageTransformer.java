/*
 * Shrinks and fades ViewPager2 pages as they move away from the centre. Each page pivots on its
 * inner edge, so it stays against the centred page.
 */
package com.daltador.alive.ui.custom;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleAlphPageTransformer implements ViewPager2.PageTransformer
{

    final float SCALE_MAX = 0.8f; //页面最小缩放率为0.8
    final float ALPHA_MAX = 0.5f; //透明度最大变化值


    /**
     * For position -0.5, scale is 1 + 0.2 × -0.5 = 0.9 and alpha is 1 + 0.5 × -0.5 = 0.75.
     * Position 0.5 gives the same values by the mirrored factors.
     */
    @Override
    public void transformPage(View page, float position)
    {
        //缩放公式   y = kx + 1
        float scale = 1 + (position < 0 ? 1 - SCALE_MAX : SCALE_MAX - 1) * position;
        //透明度的公式
        float alpha = 1 + (position < 0 ? ALPHA_MAX : -ALPHA_MAX) * position;
        //设置缩放的基点 .  右侧页面从左边缩放到中间（左边尺寸增加） 左侧页面相反。
        if (position < 0)
        {
            // Pages to the left scale around their right edge, and pages to the right around their
            // left edge.
            page.setPivotX(page.getWidth());
            page.setPivotY(page.getHeight() / 2f);
        }
        else
        {
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2f);
        }
        //设置缩放和透明度的属性
        page.setScaleX(scale);
        page.setScaleY(scale);
        // The absolute value keeps alpha positive far from the centre. For example, position 3
        // gives 1 - 1.5 = -0.5, which becomes 0.5.
        page.setAlpha(Math.abs(alpha));
    }
}
