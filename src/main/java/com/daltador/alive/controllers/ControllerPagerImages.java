/*
 * Runs a ViewPager of images whose adapter is supplied from outside, mapping raw indexes to real
 * positions through the adapter's ITEMS_MIDDLE offset. Paging dots track the selected real item
 * and are hidden when there are fewer than two items. A Handler posts an animated auto-swipe every
 * 7000 ms. It is restarted after each animation and whenever scrolling goes idle, and cancelled
 * during drags or when hidden. setPagerAdapter must be called before setCurrentItem, because
 * setCurrentItem reads the adapter.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPagerImages;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.help_classes.UILHelper;

public class ControllerPagerImages implements ViewPager.OnPageChangeListener, AnimationHelper.IAnimationListener {
    private static final int NEXT_SLIDE_VELOCITY = 225;
    private static final int NEXT_SLIDE_DELAY = 7000;

    /**
     * A shared listener that returns false, so a long click is never consumed.
     */
    private static final View.OnLongClickListener EmptyLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    private final ViewPager _pager;
    private final LinearLayout _pagingDotsPanel;
    private final View _rootView;
    private final Context _context;

    private AdapterPagerImages _pagerAdapter;

    public ControllerPagerImages(View rootView) {
        _context = rootView.getContext();
        _rootView = rootView;
        _pager = (ViewPager) rootView.findViewById(R.id.pager);
        _pagingDotsPanel = (LinearLayout) rootView.findViewById(R.id.pagingDotsPanel);

        initControls();
    }

    public View getRootView() {
        return _rootView;
    }

    public void setVisibility(int visibility) {
        _rootView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            startAutoSwipe();
        } else {
            stopAutoSwipe();
        }
    }

    private void initControls() {
        _pager.addOnPageChangeListener(this);
        // Setting the listener on the pager, the dots panel and the root makes those views
        // long-clickable without handling the long click.
        _pager.setOnLongClickListener(EmptyLongClickListener);
        _pagingDotsPanel.setOnLongClickListener(EmptyLongClickListener);
        _rootView.setOnLongClickListener(EmptyLongClickListener);
    }

    public void setPagerAdapter(AdapterPagerImages adapter) {
        this._pagerAdapter = adapter;
        _pager.setAdapter(_pagerAdapter);
        // Each new adapter starts at real item 0 and gets its dots rebuilt.
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        // Real index item is shifted by ITEMS_MIDDLE. For example, item 2 becomes raw index
        // ITEMS_MIDDLE+2, which leaves room to swipe back from the first item.
        _pager.setCurrentItem(item + this._pagerAdapter.ITEMS_MIDDLE, false);
        updatePagingView(_pagerAdapter.getRealItemsCount());
    }

    private void updatePagingView(int paginCount) {
        _pagingDotsPanel.removeAllViews();
        // With zero or one real item the dots panel is emptied and hidden, so no lone dot is
        // shown.
        if (paginCount > 1) {
            for (int i = 0; i < paginCount; i++) {
                ImageView item = new ImageView(_pager.getContext());
                item.setImageBitmap(UILHelper.loadImage(R.drawable.ic_startscreen_pagination));
                int size = _pager.getContext().getResources().getDimensionPixelSize(R.dimen.pagination_item_size_8);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                _pagingDotsPanel.addView(item, lp);
            }
            _pagingDotsPanel.setVisibility(View.VISIBLE);
            // The active dot is marked from the real position of the pager's current raw index.
            updateDotsBySelectedPage(_pagerAdapter.calculateRealPosition(_pager.getCurrentItem()));
        } else {
            _pagingDotsPanel.setVisibility(View.GONE);
        }
    }

    private void updateDotsBySelectedPage(int pagePosition) {
        for (int i = 0; i < _pagingDotsPanel.getChildCount(); i++) {
            ImageView image = (ImageView) _pagingDotsPanel.getChildAt(i);
            image.setImageBitmap(UILHelper.loadImage(pagePosition == i ? R.drawable.ic_startscreen_pagination_active : R.drawable.ic_startscreen_pagination));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every selection, whether automatic or by the user, moves the active dot. There is no
        // logging here.
        updateDotsBySelectedPage(_pagerAdapter.calculateRealPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // An idle state restarts the countdown, and dragging or settling cancels it.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            startAutoSwipe();
        } else {
            stopAutoSwipe();
        }
    }

    @Override
    public void onAnimationEnd() {
        startAutoSwipe();
    }

    private Handler _handler = new Handler();
    private Runnable _autoSwipe = new Runnable() {
        @Override
        public void run() {
            AnimationHelper.animateViewLeftRight(_pager, NEXT_SLIDE_VELOCITY, 1, ControllerPagerImages.this);
        }
    };

    public void startAutoSwipe() {
        // Removing the pending callback first keeps at most one auto-swipe queued.
        stopAutoSwipe();
        _handler.postDelayed(_autoSwipe, NEXT_SLIDE_DELAY);
    }

    public void stopAutoSwipe() {
        _handler.removeCallbacks(_autoSwipe);
    }

    /**
     * startShow and finishShow only start or stop the auto-swipe timer.
     */
    public void startShow() {
        startAutoSwipe();
    }

    public void finishShow() {
        stopAutoSwipe();
    }
}
