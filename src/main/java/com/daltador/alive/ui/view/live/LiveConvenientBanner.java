/*
 * Builds the banner's indicator dots itself. It re-margins the dot container and creates one
 * ImageView per data item, spaced only between neighbours. It marks the dot of the first item
 * position, then hooks a fresh page-change listener into the loop helper.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.CBPageChangeListener;
import com.daltador.alive.help_classes.My;

/**
 * ConvenientBanner whose page indicator has its own margins and dot spacing.
 */
public class LiveConvenientBanner<T> extends ConvenientBanner<T> {

    public LiveConvenientBanner(Context context) {
        super(context);
    }
    public LiveConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) loPageTurningPoint.getLayoutParams();
        // The container sits 5 dp from the right and 3 dp from the bottom.
        int   rightMargin = My.Device.dp2px(5.0f);
        int   bottomMargin = My.Device.dp2px(3.0f);
        marginLayoutParams.setMargins(0, 0, rightMargin, bottomMargin); // 右侧和底部间距
        loPageTurningPoint.requestLayout();
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        this.page_indicatorId = page_indicatorId;
        // With no data, the old dots are still cleared and the ids kept, but no dots or listener
        // are built.
        if (mDatas == null) return this;
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView pointView = new ImageView(getContext());
            int paddingSize = My.Device.dp2px(1.5f);
            // 设置小圆点左右间距
            if (i == 0){
                pointView.setPadding(0, 0, paddingSize, 0);
            } else if (i == mDatas.size() - 1){
                pointView.setPadding(paddingSize, 0, 0, 0);
            } else {
                pointView.setPadding(paddingSize, 0, paddingSize, 0);
            }

            // The selected dot is the first item position modulo the item count, e.g. position 7
            // with 3 items marks dot 1 with page_indicatorId[1].
            if (cbLoopScaleHelper.getFirstItemPos() % mDatas.size() == i) {
                pointView.setImageResource(page_indicatorId[1]);
            } else {
                pointView.setImageResource(page_indicatorId[0]);
            }
            mPointViews.add(pointView);
            loPageTurningPoint.addView(pointView);
        }
        // A new listener replaces the old one on every call and forwards page changes to any
        // onPageChangeListener that is set.
        pageChangeListener = new CBPageChangeListener(mPointViews, page_indicatorId);
        cbLoopScaleHelper.setOnPageChangeListener(pageChangeListener);
        if (onPageChangeListener != null) {
            pageChangeListener.setOnPageChangeListener(onPageChangeListener);
        }
        return this;
    }

}
