/*
 * Pages a grid of emoticons across a ViewPager, building each page's GridView when the pager asks
 * for it, from either the recent-smile history or a slice of SmilesHolder groups. setSize must run
 * before any page is built: it works out how many smiles fit on a page from the pixel size and
 * dimension resources, then recomputes the page count. Each page is padded with empty placeholders
 * to a full page and ends with a backspace cell. Taps from the inner AdapterEmoticons come back
 * through smileSelected, which routes backspace to the listener, ignores placeholders, and records
 * real picks in the history before forwarding them.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.smiles.RecentSmilesProvider;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.help_classes.smiles.SmileGroupFake;
import com.daltador.alive.help_classes.smiles.SmilesHolder;

import java.util.ArrayList;
import java.util.List;

public class AdapterPagerEmoticons extends PagerAdapter implements AdapterEmoticons.IAdapterEmoticonsListener {
    public interface IAdapterPagerEmoticonsListener extends AdapterEmoticons.IAdapterEmoticonsListener {
        void onBackspaceClicked();

        void onPagesCountChanged(int pagesCount, boolean isShowRecent);
    }

    private Context _context;
    private IAdapterPagerEmoticonsListener _listener;
    private LayoutInflater _inflater;

    // Кол-во итемов на странице
    private int _itemsPerPage;

    // Кол-во страниц на 1 набор смайтов
    private int _pagesPerCount;

    private int _height, _width;
    private int _recentCount = -1;

    // Грузим ли набор из истории выбора
    private boolean _isShowRecent;

    public AdapterPagerEmoticons(Context context, IAdapterPagerEmoticonsListener listener) {
        _context = context;
        _inflater = LayoutInflater.from(context);
        _listener = listener;
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public int getCount() {
        // The recent page, when shown, is one extra page in front of the smile pages.
        return _pagesPerCount + (_isShowRecent ? 1 : 0);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        List<SmileGroup> listSmiles = new ArrayList<>();

        int countRecent = _isShowRecent ? 1 : 0;
        // Position 0 is the history page only while recent is enabled; otherwise every position,
        // including 0, maps to SmilesHolder groups.
        if (position == 0 && countRecent > 0) {
            List<RecentSmilesProvider.SmileData> listRecent = RecentSmilesProvider.INSTANCE.getRecentData();
            // Takes at most _itemsPerPage history entries, so a longer history is cut to one page.
            for (int i = 0; i < _itemsPerPage; i++) {
                if (i < listRecent.size()) {
                    listSmiles.add(listRecent.get(i).getSmileGroup());
                }
            }

            // Pads from the history size, so when the history already fills the page this loop
            // adds nothing.
            for (int i = listRecent.size(); i < _itemsPerPage; i++) {
                listSmiles.add(new SmileGroupFake("EmptySpace", R.drawable.ic_smiley_empty, "ic_smiley_empty", ""));
            }

            listSmiles.add(new SmileGroupFake("BackSpace", R.drawable.ic_chat_backspace, "ic_chat_backspace", ""));
        } else {

            // Skips the recent page when computing the slice; with recent shown and 26 per page,
            // position 2 starts at (2 - 1) * 26 = 26.
            int index = (position - countRecent) * _itemsPerPage;
            for (int i = index; (i < index + _itemsPerPage) && (i < SmilesHolder.INSTANCE.Groups.size()); i++) {
                listSmiles.add(SmilesHolder.INSTANCE.Groups.get(i));
            }

            // A partly filled last page is padded with placeholders so the grid keeps the same
            // layout as full pages.
            for (int i = listSmiles.size(); i < _itemsPerPage; i++) {
                listSmiles.add(new SmileGroupFake("EmptySpace", R.drawable.ic_smiley_empty, "ic_smiley_empty", ""));
            }

            // Backspace comes after the _itemsPerPage cells, so every page has _itemsPerPage + 1
            // cells; that is why setSize subtracts 1.
            listSmiles.add(new SmileGroupFake("BackSpace", R.drawable.ic_chat_backspace, "ic_chat_backspace", ""));
        }

        // Inflated without a parent and attached by container.addView; the returned view is the
        // key that isViewFromObject compares.
        View view = _inflater.inflate(R.layout.layout_gridemoticons, null);
        ((GridView) view.findViewById(R.id.gridEmoticons)).setAdapter(new AdapterEmoticons(_context, this).setItems(listSmiles));

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Ids are matched against the placeholder ids "BackSpace" and "EmptySpace". With no listener
     * nothing happens, not even the history update.
     */
    public void smileSelected(String id) {
        if (_listener != null) {
            if (id.compareTo("BackSpace") == 0) {
                _listener.onBackspaceClicked();
            } else if (id.compareTo("EmptySpace") == 0) {
                // Пустые ячейки ничего не делают
            } else {
                RecentSmilesProvider.INSTANCE.addToRecent(id);
                _listener.smileSelected(id);
            }
        }
    }

    public void setSize(int width, int height) {
        if (_width != width || _height != height) {
            _width = width;
            _height = height;

            int padding = _context.getResources().getDimensionPixelSize(R.dimen.smile_grid_spacing);
            int columnWidth = _context.getResources().getDimensionPixelSize(R.dimen.smile_grid_image_size) + padding;

            // Cells per row and per column, minus one cell reserved for backspace; e.g. 1000x400
            // px, padding 10, image 90 gives columnWidth 100, (990/100) * (390/100) = 9 * 3 = 27,
            // so 26 smiles per page.
            int itemsPerPage = ((_width - padding) / columnWidth) * ((_height - padding) / columnWidth) - 1;
            if (_itemsPerPage != itemsPerPage) {
                _itemsPerPage = itemsPerPage;

                // Устанавливаем общее кол-во видов
                int pagesPerCount = (int) Math.ceil((double) SmilesHolder.INSTANCE.Groups.size() / (double) _itemsPerPage);
                // Rounds up, so 60 groups at 26 per page give ceil(2.31) = 3 pages; the listener
                // hears only when the count actually changes.
                if (pagesPerCount != _pagesPerCount) {
                    _pagesPerCount = pagesPerCount;

                    if (_listener != null) {
                        _listener.onPagesCountChanged(_pagesPerCount, _isShowRecent);
                    }
                }
            }
        }
    }

    public void setShowRecent(boolean showRecent) {
        if (_isShowRecent != showRecent) {
            _isShowRecent = showRecent;
            // getItemPosition returns POSITION_NONE, so this rebuilds every page, which matters
            // because toggling recent shifts all smile pages by one.
            notifyDataSetChanged();

            if (_listener != null) {
                _listener.onPagesCountChanged(_pagesPerCount, _isShowRecent);
            }
        }
    }

    public boolean isShowRecent() {
        return _isShowRecent;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
