/*
 * Builds the emoticon popup once and caches it. It inflates a layout, attaches a pager to a lazily
 * created emoticons adapter, and draws a row of paging dots, with an optional leading icon for the
 * recent page. Adapter callbacks pass smile selection and backspace to the listener and rebuild
 * the dots whenever the page count changes. init decides whether the recent page is shown.
 * updateByKeyboardHeight only has an effect after getPopupView has created the content view.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPagerEmoticons;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.ControlViewPager;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.smiles.RecentSmilesProvider;

public class ControllerPopupSmiles {
    /**
     * The recent page is shown only when at least this many recent entries exist; for example, 11
     * entries hide it and 12 show it.
     */
    private static final int MIN_COUNT_RECENT_SMILES = 12;

    private Context _context;
    private View _popupView;
    private View _viewContent;
    private LinearLayout _pagingDotsPanel;
    private ControlViewPager _pager;
    private IControllerPopupSmilesListener _listener;
    private AdapterPagerEmoticons _adapterPagerEmoticons;
    /**
     * A Boolean rather than a boolean, so that null can mean no page-count callback has arrived
     * yet while the pager existed; the first value is recorded without changing the current page.
     */
    private Boolean _withRecent;
    private IKeyboardHolder _keyboardHolder;

    ControllerPopupSmiles(Context context, IKeyboardHolder keyboardHolder) {
        _context = context;
        _keyboardHolder = keyboardHolder;
    }

    public void setListener(IControllerPopupSmilesListener listener) {
        _listener = listener;
    }

    /**
     * One adapter instance is shared by init, the pager and the size listener, whichever of them
     * asks first.
     */
    private AdapterPagerEmoticons getAdapterPagerEmoticons() {
        if (_adapterPagerEmoticons == null)
            _adapterPagerEmoticons = createAdapter();
        return _adapterPagerEmoticons;
    }

    private AdapterPagerEmoticons createAdapter() {
        return new AdapterPagerEmoticons(_context, new AdapterPagerEmoticons.IAdapterPagerEmoticonsListener() {
            @Override
            public void smileSelected(String mask) {
                if (_listener != null) {
                    _listener.smileSelected(mask);
                }
            }

            @Override
            public void onBackspaceClicked() {
                if (_listener != null) {
                    _listener.backSpaceClicked();
                }
            }

            @Override
            public void onPagesCountChanged(int newPagesCount, boolean withRecent) {
                // Callbacks that arrive before getPopupView has created the pager are dropped, so
                // the dots are only built by a later callback.
                if (_pager != null) {
                    if (_withRecent == null) {
                        _withRecent = withRecent;
                    } else if (_withRecent != withRecent) {
                        _withRecent = withRecent;
                        _pager.setCurrentItem(0);
                    }
                    updatePagingView(newPagesCount, withRecent);
                }
            }
        });
    }

    View getPopupView() {
        if (_popupView == null) {
            _popupView = View.inflate(_context, R.layout.layout_pager_emoticons, null);

            _viewContent = _popupView.findViewById(R.id.viewContent);
            _pagingDotsPanel = _viewContent.findViewById(R.id.pagingDotsPanel);

            _pager = _viewContent.findViewById(R.id.pagerEmoticons);
            _pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Page indexes map directly onto dot indexes; when the recent page is shown,
                    // page 0 is the recent page and dot 0 is its icon.
                    updateDotsBySelectedPage(i, getAdapterPagerEmoticons().isShowRecent() ? 1 : 0);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // When the pager reports a new size, it waits 50 ms, gives the adapter the measured
            // width and height, and sets the adapter again so pages are rebuilt for the new
            // dimensions; the pager stays invisible during the swap.
            _pager.setListener((w, h) -> {
                _pager.postDelayed(() -> {
                    _pager.setVisibility(View.INVISIBLE);
                    getAdapterPagerEmoticons().setSize(_pager.getWidth(), _pager.getHeight());
                    _pager.setAdapter(getAdapterPagerEmoticons());
                    _pager.setVisibility(View.VISIBLE);
                    updateDotsBySelectedPage(_pager.getCurrentItem(), getAdapterPagerEmoticons().isShowRecent() ? 1 : 0);
                }, 50);
            });

            // The freshly inflated view has not been laid out yet, so width and height are 0 here;
            // the size listener above supplies the real dimensions later.
            getAdapterPagerEmoticons().setSize(_pager.getWidth(), _pager.getHeight());
            _pager.setAdapter(getAdapterPagerEmoticons());
            updateDotsBySelectedPage(_pager.getCurrentItem(), getAdapterPagerEmoticons().isShowRecent() ? 1 : 0);
        }
        return _popupView;
    }

    /**
     * recentButtonsCount is 0 or 1. When it is 1, child 0 is the recent icon and uses its light
     * variant while page 0 is selected. The loop starts past that icon, so dot i still matches
     * page i; for example, with the recent page and 3 answer pages, selecting page 2 makes child 2
     * active.
     */
    private void updateDotsBySelectedPage(int selectedPageIndex, int recentButtonsCount) {
        if (recentButtonsCount == 1 && _pagingDotsPanel.getChildCount() > 0) {
            ImageView imageView = (ImageView) _pagingDotsPanel.getChildAt(0);
            imageView.setImageBitmap(UILHelper.loadImage(selectedPageIndex == 0 ? R.drawable.ic_chat_recent_phrase_light : R.drawable.ic_chat_recent_phrase));
        }
        for (int i = recentButtonsCount; i < _pagingDotsPanel.getChildCount(); i++) {
            ImageView imageView = (ImageView) _pagingDotsPanel.getChildAt(i);
            imageView.setImageBitmap(UILHelper.loadImage(selectedPageIndex == i ? R.drawable.ic_settings_pagination_active : R.drawable.ic_settings_pagination));
        }
    }

    private void updatePagingView(int answersPagesCount, boolean withRecent) {
        // Every dot is rebuilt from scratch, so repeated page-count changes never leave stale dots
        // behind.
        _pagingDotsPanel.removeAllViews();
        if (withRecent) {
            ImageView imageView = new ImageView(_context);
            imageView.setImageBitmap(UILHelper.loadImage(R.drawable.ic_chat_recent_phrase));
            int size = _context.getResources().getDimensionPixelSize(R.dimen.pagination_recent_item_size);
            _pagingDotsPanel.addView(imageView, new LinearLayout.LayoutParams(size, size));
        }

        for (int i = 0; i < answersPagesCount; i++) {
            ImageView imageView = new ImageView(_context);
            imageView.setImageBitmap(UILHelper.loadImage(R.drawable.ic_settings_pagination));
            int size = _context.getResources().getDimensionPixelSize(R.dimen.pagination_item_size_15);
            _pagingDotsPanel.addView(imageView, new LinearLayout.LayoutParams(size, size));
        }

        // The dots are recreated in the inactive state, so the current page has to be highlighted
        // again.
        updateDotsBySelectedPage(_pager.getCurrentItem(), withRecent ? 1 : 0);
    }

    /**
     * Reads the size of the recent list at call time; the decision is not revisited until init
     * runs again.
     */
    public void init() {
        getAdapterPagerEmoticons().setShowRecent(RecentSmilesProvider.INSTANCE.getRecentData().size() >= MIN_COUNT_RECENT_SMILES);
    }

    /**
     * Does nothing before getPopupView has run, because _viewContent is still null; otherwise it
     * sets the content height to the current keyboard height so the popup fills the same area as
     * the keyboard.
     */
    public void updateByKeyboardHeight() {
        if (_viewContent != null) {
            ViewGroup.LayoutParams layoutParams = _viewContent.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = _keyboardHolder.getKeyboardHeight();
                _viewContent.requestLayout();
            }
        }
    }

    public interface IControllerPopupSmilesListener {
        void smileSelected(String mask);

        void backSpaceClicked();
    }
}
