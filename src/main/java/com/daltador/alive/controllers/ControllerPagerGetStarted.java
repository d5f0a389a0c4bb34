/*
 * Runs a get-started ViewPager that starts at the adapter's ITEMS_MIDDLE index, so the user can
 * swipe either way. Raw pager indexes are mapped back to real item positions to pick the active
 * paging dot. A Handler posts an auto-swipe after 7000 ms. The swipe animates the pager, and the
 * timer restarts when the animation ends or when scrolling goes idle. It is cancelled while the
 * user drags or when the panel is hidden. As pages move, the page transformer fades matching
 * images in a separate image panel. User swipes are logged to Flurry, and a listener is told once
 * when the user has gone a full circle from the middle.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPagerGetStarted;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.ModelGetStarted;
import com.daltador.alive.services.FlurryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ControllerPagerGetStarted implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer, AnimationHelper.IAnimationListener {
    private static final int NEXT_SLIDE_VELOCITY = 225;
    private static final int NEXT_SLIDE_DELAY = 7000;

    public interface IControllerPagerGetStartedListener {
        void onCircleCompleted();
    }

    private final ViewPager _pager;
    private final RelativeLayout _pnlImages;
    private final LinearLayout _pagingDotsPanel;
    private final RelativeLayout _pnlRoot;
    private final Context _context;

    /**
     * Holds the fading image views in the image panel, keyed by each page's Integer tag, so each
     * image is created once.
     */
    private final Map<Integer, ImageView> _imageViews = new HashMap<>();
    private AdapterPagerGetStarted _pagerAdapter;
    /**
     * Raw pager index of the last selected page, compared with the new index to tell a swipe back
     * from a swipe forward.
     */
    private int _lastPosition = 0;
    private boolean _isCircleComplete = false;
    /**
     * True while the code itself changes the page, so onPageSelected does not log that change as a
     * user swipe.
     */
    private boolean _isChangedAutomatically;
    private IControllerPagerGetStartedListener _listener;


    public ControllerPagerGetStarted(View rootView, boolean isCircleComplete) {
        _context = rootView.getContext();
        _isCircleComplete = isCircleComplete;
        _pnlRoot = (RelativeLayout) rootView;
        _pager = (ViewPager) rootView.findViewById(R.id.pager);
        _pnlImages = (RelativeLayout) rootView.findViewById(R.id.pnlImages);
        _pagingDotsPanel = (LinearLayout) rootView.findViewById(R.id.pagingDotsPanel);
        // initControls needs the pager, image panel and dots panel found above, so it runs last.
        initControls();
    }

    @Override
    public void onAnimationEnd() {
        // The flag is cleared once the auto-swipe animation is done, so later swipes count as the
        // user's. The timer is then restarted for the next slide.
        _isChangedAutomatically = false;
        startAutoSwipe();
    }

    public void setListener(IControllerPagerGetStartedListener listener) {
        this._listener = listener;
    }

    public void startAutoSwipe() {
        // Any pending swipe is removed before posting, so at most one is queued. Repeated calls
        // from idle scrolling, animation end or visibility changes just restart the 7 s wait.
        stopAutoSwipe();
        _handler.postDelayed(_autoSwipe, NEXT_SLIDE_DELAY);
    }

    public void stopAutoSwipe() {
        _handler.removeCallbacks(_autoSwipe);
    }

    private Handler _handler = new Handler();
    private Runnable _autoSwipe = new Runnable() {
        @Override
        public void run() {
            // The flag is set before the animation so the page change it causes is not logged as a
            // swipe.
            _isChangedAutomatically = true;
            AnimationHelper.animateViewLeftRight(_pager, NEXT_SLIDE_VELOCITY, 1, ControllerPagerGetStarted.this);
        }
    };

    /**
     * The adapter is created on first use and then reused, so every later call sees the same
     * instance.
     */
    private AdapterPagerGetStarted getPagerAdapter() {
        if (_pagerAdapter == null) {
            ArrayList<ModelGetStarted> _images = new ArrayList<>();

            _pagerAdapter = new AdapterPagerGetStarted(_context, _images);
        }
        return _pagerAdapter;
    }

    public void setVisibility(int visibility) {
        _pnlRoot.setVisibility(visibility);
        // The timer runs only while the panel is visible, so a hidden panel does not keep swiping.
        if (visibility == View.VISIBLE) {
            startAutoSwipe();
        } else {
            stopAutoSwipe();
        }
    }

    private void initControls() {
        _pager.setAdapter(getPagerAdapter());
        _pager.addOnPageChangeListener(this);
        _pager.setPageTransformer(true, this);

        // The jump to the middle item is wrapped in the flag so it is not logged. _lastPosition
        // starts at that middle index.
        _isChangedAutomatically = true;
        _pager.setCurrentItem(_lastPosition = getPagerAdapter().ITEMS_MIDDLE, false);
        _isChangedAutomatically = false;
        // One paging dot is drawn per real item, not per raw pager index.
        updatePagingView(getPagerAdapter().getRealItemsCount());
    }

    private void updatePagingView(int paginCount) {
        _pagingDotsPanel.removeAllViews();

        for (int i = 0; i < paginCount; i++) {
            ImageView item = new ImageView(_pager.getContext());
            UILHelper.displayImage(item, R.drawable.ic_startscreen_pagination);
            int size = _pager.getContext().getResources().getDimensionPixelSize(R.dimen.pagination_item_size_8);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            _pagingDotsPanel.addView(item, lp);
        }
        // After the dots are rebuilt, the current raw index is mapped to its real position to mark
        // the active dot.
        updateDotsBySelectedPage(getPagerAdapter().calculateRealPosition(_pager.getCurrentItem()));
    }

    private void updateDotsBySelectedPage(int pagePosition) {
        for (int i = 0; i < _pagingDotsPanel.getChildCount(); i++) {
            ImageView item = (ImageView) _pagingDotsPanel.getChildAt(i);
            UILHelper.displayImage(item, pagePosition == i ? R.drawable.ic_startscreen_pagination_active : R.drawable.ic_startscreen_pagination);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // Only user changes are logged. Selecting the same index again logs nothing.
        if (!_isChangedAutomatically) {
            if (_lastPosition > position) {
                Map<String, String> params = new HashMap<>();
                params.put("Action", "Swipe Back");
                FlurryService.logEvent("Action Get Started", params);
            } else if (_lastPosition < position) {
                Map<String, String> params = new HashMap<>();
                params.put("Action", "Swipe Forward");
                FlurryService.logEvent("Action Get Started", params);
            }
        }

        _lastPosition = position;
        // Completion is reached when the page is at least realCount-1 away from the middle. For
        // example, with 4 real items, reaching ITEMS_MIDDLE+3 or ITEMS_MIDDLE-3 sets the flag. The
        // listener fires only once, and never if the constructor already passed true.
        if (!_isCircleComplete && Math.abs(position - getPagerAdapter().ITEMS_MIDDLE) >= getPagerAdapter().getRealItemsCount() - 1) {
            _isCircleComplete = true;
            if (_listener != null) _listener.onCircleCompleted();
        }
        updateDotsBySelectedPage(getPagerAdapter().calculateRealPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // An idle state restarts the countdown. Dragging or settling cancels it, so the auto-swipe
        // never fights the user.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            startAutoSwipe();
        } else {
            stopAutoSwipe();
        }
    }

    @Override
    public void transformPage(View page, float position) {
        // The page's tag must hold an Integer item index, set by the adapter. The fade is applied
        // to the matching image in the separate panel, not to the page itself.
        int tag = (Integer) page.getTag();
        ImageView pnl = getCurrentImageView(tag);

        // Pages a full width or more away are hidden, and the centred page is fully shown. Between
        // those, alpha falls off linearly, so a position of -0.25 gives alpha 0.75.
        if (position <= -1.0f || position >= 1.0f) {
            pnl.setAlpha(0);
        } else if (position == 0.0f) {
            pnl.setAlpha(1.0f);
        } else {
            pnl.setAlpha(1 - Math.abs(position));
        }
    }

    private ImageView getCurrentImageView(int tag) {
        // The image view is created lazily, starting transparent and filling the image panel.
        // _pagerAdapter is already set by then because initControls built it first.
        if (!_imageViews.containsKey(tag) || _imageViews.get(tag) == null) {
            ImageView imageView = new ImageView(_context);
            imageView.setAlpha(0);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            UILHelper.displayImage(imageView, _pagerAdapter.getItem(tag).getImg());
            _pnlImages.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            _imageViews.put(tag, imageView);
        }
        return _imageViews.get(tag);
    }
}
