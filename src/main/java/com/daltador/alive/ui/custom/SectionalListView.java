/*
 * A horizontal layout that hosts two list views and a strip of section letters. When the adapter
 * enables sections, the sticky ListView shows it, and unless sections are hidden the letter strip
 * is rebuilt whenever the strip's height changes or the adapter's sorted items change. Otherwise
 * the BottomSheetListView shows the adapter and the strip is hidden. SectionalListAdapter keeps
 * the full item list and a filtered list, and derives from the filtered list an ordered list of
 * (header text, first row) pairs used both for the letters and for jumping. The seek bar callback
 * maps a progress index into that list to scroll the sticky list.
 */
package com.daltador.alive.ui.custom;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SectionalListView extends LinearLayout implements SeekBar.OnSeekBarChangeListener
{
    private FrameLayout _innerContainer;
    private ListView _stickyListView;
    private BottomSheetListView _listView;
    private LinearLayout _innerSectionsLayout;
    /**
     * This is the adapter's own _keysList instance, fetched again on every rebuild. Each pair
     * holds a section's text and the index of its first row.
     */
    private List<Pair<CharSequence, Integer>> _sectionLettersList;
    private boolean _isSectionsEnabled;

    private SectionalListAdapter _adapter;

    /**
     * Last observed strip height. The layout listener rebuilds the letters only when this changes.
     */
    public int _height = 0;
    /**
     * Fade-in of the most recent rebuild. It is cancelled before the next rebuild starts.
     */
    public AnimatorSet _animatorSet = null;
    private Handler _handlerUpdateSectional = new Handler();
    private Runnable _runnableUpdateSectional = new Runnable()
    {
        @Override
        public void run()
        {
            updateSectionsLayout();
        }
    };

    public SectionalListView( Context context )
    {
        super(context);
        initView();
    }

    public SectionalListView( Context context, AttributeSet attrs )
    {
        super(context, attrs);
        initView();
    }

    public SectionalListView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SectionalListView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflated without a parent, so the row sizing comes from the LayoutParams passed to addView.
     */
    private static TextView createSectionLetter( LayoutInflater inflater, CharSequence text )
    {
        TextView result = (TextView)inflater.inflate(R.layout.layout_sectional_letter, null);
        result.setText(text);
        return result;
    }

    /**
     * Adds the children in order: sticky list, plain list (both weight 1 and hidden until an
     * adapter arrives), then the letter container, whose fixed width comes from a dimension
     * resource.
     */
    private void initView()
    {
        setOrientation(HORIZONTAL);
        // Add view to display headers
        {
            _stickyListView = new ListView(getContext());
            _stickyListView.setVerticalScrollBarEnabled(false);
            _stickyListView.setFastScrollEnabled(false);
            _stickyListView.setFastScrollAlwaysVisible(false);

            _stickyListView.setVisibility(View.GONE);

            LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            addView(_stickyListView, layoutParams);
        }

        // Add BottomSheetListView to display view without headers
        {
            _listView = new BottomSheetListView(getContext(), null);
            _listView.setVerticalScrollBarEnabled(false);
            _listView.setFastScrollEnabled(false);
            _listView.setFastScrollAlwaysVisible(false);

            _listView.setVisibility(View.GONE);

            LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            addView(_listView, layoutParams);
        }

        // Add alphabetically sorting layout
        {
            _innerContainer = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.sectional_list_inner_container, null);

            LayoutParams layoutParams = new LayoutParams(ContextHelper.getResources().getDimensionPixelSize(R.dimen.indent_30), ViewGroup.LayoutParams.MATCH_PARENT);
            addView(_innerContainer, layoutParams);

            _innerSectionsLayout = _innerContainer.findViewById(R.id.innerSectionsLayout);
        }
    }

    public void setDivider( Drawable divider )
    {
        _stickyListView.setDivider(divider);
        _listView.setDivider(divider);
    }

    public void setChoiceMode( int choiceMode )
    {
        _stickyListView.setChoiceMode(choiceMode);
        _listView.setChoiceMode(choiceMode);
    }

    /**
     * The same listener is attached to both lists, so whichever one is visible delivers the
     * clicks.
     */
    public void setOnItemClickListener( OnItemClickListener listener )
    {
        listener.setListView(_stickyListView);
        listener.setListView(_listView);
    }

    @Override
    public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser )
    {
        // For example, with sections [(A,0),(B,4),(C,9)], progress 2 selects row 9. A progress at
        // or past the list size is ignored.
        if ( fromUser && _isSectionsEnabled && _sectionLettersList != null && _sectionLettersList.size() > progress )
            _stickyListView.setSelection(_sectionLettersList.get(progress).second);
    }

    public ListAdapter getAdapter()
    {
        return _adapter;
    }

    /**
     * A null adapter is stored but leaves both lists unchanged, because updateSectionalList skips
     * null.
     */
    public void setAdapter( SectionalListAdapter adapter )
    {
        _adapter = adapter;
        updateSectionalList();
    }

    private void updateSectionsLayout()
    {
        // Also reached through the adapter listener after every change to the sorted items, and
        // returns at once when sections are hidden.
        if ( _adapter.isHideSections() ) return;

        _innerSectionsLayout.removeAllViews();

        final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        _sectionLettersList = _adapter.getSectionLettersList();
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        if ( !_sectionLettersList.isEmpty() )
        {
            TextView textView = createSectionLetter(inflater, _sectionLettersList.get(0).first);
            // The measured height of one sample letter is taken as the height of every row.
            textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            int childHeight = textView.getMeasuredHeight();
            int parentHeight = _innerSectionsLayout.getHeight();

            // For example, 26 sections × 40 px = 1040 fits into 1200 px, so every letter gets its
            // own row.
            if ( childHeight * _sectionLettersList.size() <= parentHeight )
            {
                for ( int i = 0; i < _sectionLettersList.size(); i++ )
                {
                    textView = createSectionLetter(inflater, _sectionLettersList.get(i).first);
                    _innerSectionsLayout.addView(textView, layoutParams);
                }
            }
            else
            {
                // If not, the rows are reduced to an odd count, which makes the last row
                // even-indexed and so a letter. For example, 400 / 40 = 10 becomes 9 rows. With 26
                // sections, rows 0, 2, 4, 6 and 8 show sections 0, 5, 11, 17 and 23 (index =
                // floor(26 / 9 × i)), and odd rows show bullets.
                int letterRowsCount = parentHeight / childHeight;

                if ( letterRowsCount % 2 == 0 ) letterRowsCount--;

                // A strip too short for one row (0 rows, reduced to -1) stays empty.
                if ( letterRowsCount > 0 )
                {
                    if ( letterRowsCount == 1 )
                    {
                        // When only one row fits, a single "*" stands for all sections.
                        textView = createSectionLetter(inflater, "*");
                        _innerSectionsLayout.addView(textView, layoutParams);
                    }
                    else
                    {
                        for ( int i = 0; i < letterRowsCount; i++ )
                        {
                            if ( i + 1 >= _sectionLettersList.size() )
                            {
                                textView = createSectionLetter(inflater, _sectionLettersList.get(_sectionLettersList.size() - 1).first);
                                _innerSectionsLayout.addView(textView, layoutParams);
                            }
                            else
                            {
                                int letterPos = (i % 2 == 0) ? (int) (((float) _sectionLettersList.size() / letterRowsCount) * i) : -1;

                                if ( letterPos >= 0 )
                                {
                                    textView = createSectionLetter(inflater, _sectionLettersList.get(letterPos).first);
                                    _innerSectionsLayout.addView(textView, layoutParams);
                                }
                                else
                                {
                                    textView = createSectionLetter(inflater, "\u2022");
                                    _innerSectionsLayout.addView(textView, layoutParams);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The fade-in runs after every rebuild, even one that added no letters.
        _animatorSet = AnimationHelper.getAnimateFadeIn(_innerSectionsLayout, null);
    }

    private ViewTreeObserver.OnGlobalLayoutListener _innerSectionalLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            // A rebuild runs only on a real height change while the strip is shown. The letters
            // are cleared at once, and the rebuild is posted 10 ms later, so a burst of layout
            // passes collapses into one rebuild that reads the settled height.
            if ( _innerSectionsLayout.getHeight() != _height && _innerSectionsLayout.isShown() )
            {
                _height = _innerSectionsLayout.getHeight();

                // Any exception thrown while cancelling the animation is logged rather than
                // propagated.
                try
                {
                    if ( _animatorSet != null )
                    {
                        _animatorSet.cancel();
                        _animatorSet = null;
                    }
                }
                catch ( Exception ex )
                {
                    LogWriter.e(ex);
                }

                _innerSectionsLayout.removeAllViews();
                _handlerUpdateSectional.removeCallbacks(_runnableUpdateSectional);
                _handlerUpdateSectional.postDelayed(_runnableUpdateSectional, 10);
            }
        }
    };

    /**
     * Chooses which list displays the adapter, based on the adapter's isEnableSections.
     */
    private void updateSectionalList()
    {
        if ( _adapter != null )
        {
            _isSectionsEnabled = _adapter.isEnableSections();

            if ( _isSectionsEnabled )
            {
                _stickyListView.setAdapter(_adapter);
                _stickyListView.setVisibility(View.VISIBLE);
                if ( _adapter.isHideSections() )
                {
                    _innerContainer.setVisibility(View.GONE);
                }
                else
                {
                    _innerContainer.setVisibility(View.VISIBLE);
                    _innerSectionsLayout.getViewTreeObserver().addOnGlobalLayoutListener(_innerSectionalLayoutChangeListener);
                }
                // The adapter calls back after every setSortedItems, so searches and restores
                // rebuild the letters synchronously.
                _adapter.setListener(this::updateSectionsLayout);
            }
            else
            {
                _stickyListView.setVisibility(GONE);
                // Detaching the listener here stops height changes from rebuilding letters while
                // sections are off.
                _innerSectionsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(_innerSectionalLayoutChangeListener);
                _innerContainer.setVisibility(GONE);

                _listView.setAdapter(_adapter);
                _listView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartTrackingTouch( SeekBar seekBar )
    {

    }

    @Override
    public void onStopTrackingTouch( SeekBar seekBar )
    {

    }

    /**
     * Scrolls whichever list currently shows the adapter.
     */
    public void setSelection( int position )
    {
        if ( _isSectionsEnabled )
            _stickyListView.setSelection(position);
        else
            _listView.setSelection(position);
    }

    /**
     * getName feeds the search. getHeaderText, or else getUpperKey, gives the section key. Pinned
     * items fall into an empty section unless they supply header text.
     */
    public interface ISortedByLanguageItem
    {
        String getName();

        boolean isPinToTop();

        String getUpperKey();

        String getHeaderText();
    }

    public static abstract class SectionalListAdapter <T extends ISortedByLanguageItem> extends BaseAdapter
    {
        private static final CharSequence EMPTY_TEXT = "";

        /**
         * Sections are recorded in order of first appearance, and the set drops repeats. Headers
         * A, A, B, A give [(A,0),(B,2)], so the sorted list should already be grouped by key.
         */
        protected final List<Pair<CharSequence, Integer>> _keysList = new ArrayList<>();
        protected final Set<CharSequence> _keysSet = new HashSet<>();

        private List<T> _sortedItems = new ArrayList<>();
        private List<T> _allItems = new ArrayList<>();

        private SectionalListAdapterListener _listener;

        @Override
        public long getItemId( int position )
        {
            return position;
        }

        /**
         * A case-insensitive substring match on getName over all items, keeping their original
         * order. An empty search string matches every item.
         */
        public void applySearch( String searchString )
        {
            String searchStringLowerCase = searchString.toLowerCase();
            List<T> filteredItems = new ArrayList<>();
            //---
            for ( T item : _allItems )
                if ( item.getName().toLowerCase().contains(searchStringLowerCase) )
                    filteredItems.add(item);
            //---
            setSortedItems(filteredItems);
            notifyDataSetChanged();
        }

        protected boolean isEnableSections()
        {
            return false;
        }

        /**
         * By default sections are hidden exactly when they are disabled.
         */
        protected boolean isHideSections()
        {
            return !isEnableSections();
        }

        /**
         * Headers show only when a language rule exists for the app language and that rule enables
         * alphabet sections.
         */
        protected boolean isShowHeaders(){
            final HPLanguageHelper.LanguageRule languageRule = HPLanguageHelper.getRule(getAppLanguage());
            return languageRule != null && languageRule.isShowAlphabetSections();
        }

        private void setListener( SectionalListAdapterListener listener )
        {
            _listener = listener;
        }

        final protected List<Pair<CharSequence, Integer>> getSectionLettersList()
        {
            return _keysList;
        }

        /**
         * Builds the header for a row from that row's sorted item. Recycled views get their holder
         * back from the view tag, and the header is set to GONE when headers are off.
         */
        public View getHeaderView( int position, View convertView, ViewGroup parent )
        {
            final HeaderViewHolder holder;
            final View view;
            //---
            if ( convertView == null )
            {
                //The view is not a recycled one: we have to inflate the layout once
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.sectional_list_header, parent, false);
                //---
                holder = new HeaderViewHolder();
                holder.text = view.findViewById(R.id.innerHeaderText);
                //---
                view.setTag(holder);
            }
            else
            {
                //The view has already been created: recycle it and get the holder back
                view = convertView;
                holder = (HeaderViewHolder)view.getTag();
            }
            //---
            // The holder views always need to be populated.
            CharSequence text = getHeaderText(getSortedItems().get(position));
            holder.text.setText(text);
            //---
            view.setVisibility(!isShowHeaders() ? View.GONE : View.VISIBLE);
            //---
            return view;
        }

        protected List<T> getAllItems()
        {
            return _allItems;
        }

        protected List<T> getSortedItems()
        {
            return _sortedItems;
        }

        public void setAllItems( List<T> allItems )
        {
            // Null becomes an empty list. The given list is stored by reference as both the full
            // list and the sorted list.
            if ( allItems == null )
                allItems = new ArrayList<>();

            _allItems = allItems;
            setSortedItems(allItems);
        }

        /**
         * Resets the sorted list to the full list, which drops any search filter and rebuilds the
         * sections.
         */
        public void restore()
        {
            setAllItems(_allItems);
        }

        @Override
        public int getCount()
        {
            return getSortedItems().size();
        }

        @Override
        public T getItem( int position )
        {
            List<T> items = getSortedItems();

            // A position at or past the end returns null instead of throwing.
            if ( items.size() > position )
                return items.get(position);
            return null;
        }

        protected void setSortedItems( List<T> sortedItems )
        {
            _sortedItems = sortedItems;

            _keysSet.clear();
            _keysList.clear();

            for ( int i = 0; i < sortedItems.size(); i++ )
            {
                CharSequence key = getHeaderText(sortedItems.get(i));

                // Set.add returns false for a key already seen, so only a section's first row is
                // recorded.
                if ( _keysSet.add(key) )
                    _keysList.add(new Pair<>(key, i));
            }

            // The listener runs before adapters observers are notified of the change.
            if ( _listener != null )
                _listener.onSortedItemsChanged();

            notifyDataSetChanged();
        }

        /**
         * Returns the first character of the upper key as the id, for example 66 for "B". Pinned
         * items and empty keys get 0.
         */
        private long getHeaderId( T item )
        {
            final String UPPER_KEY = item.getUpperKey();
            //---
            if ( !TextUtils.isEmpty(UPPER_KEY) && !item.isPinToTop() )
                return UPPER_KEY.charAt(0);
            else
                return 0;
        }

        /**
         * Non-empty header text wins. Otherwise unpinned items use their upper key and pinned
         * items use the empty key.
         */
        private CharSequence getHeaderText( T item )
        {
            String headerText = item.getHeaderText();
            if ( !TextUtils.isEmpty(headerText) ) return headerText;
            return !item.isPinToTop() ? item.getUpperKey() : EMPTY_TEXT;
        }

        protected abstract String getAppLanguage();

        public class HeaderViewHolder
        {
            public TextView text;
        }
    }

    public static abstract class OnItemClickListener
    {

        /**
         * Wraps the platform click listener. The callback receives the clicked list's adapter,
         * which is the sectional adapter in either mode.
         */
        private void setListView( ListView listView )
        {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick( AdapterView<?> parent, View view, int position, long id )
                {
                    OnItemClickListener.this.onItemClick(parent.getAdapter(), view, position, id);
                }
            });
        }

        public abstract void onItemClick( Adapter adapterView, View view, int i, long l );


    }

    public interface SectionalListAdapterListener
    {
        void onSortedItemsChanged();
    }
}
