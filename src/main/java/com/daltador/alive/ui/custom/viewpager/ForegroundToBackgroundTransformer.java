package com.daltador.alive.ui.custom.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer: the page leaving to the left shrinks towards the background (down to half
 * size) while the page on the right stays full size; pivots keep the pages' inner edges together.
 */
public class ForegroundToBackgroundTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float height = page.getHeight();
        float width = page.getWidth();
        float scale = position < 0 ? Math.max(0.5f, 1f + position / 2f) : 1f;
        if (position < -1 || position > 1) {
            scale = position < 0 ? 0.5f : 1f;
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(width * 0.5f);
        page.setPivotY(height * 0.5f);
        page.setTranslationX(position < 0 ? width * position * -0.5f : 0f);
    }
}
