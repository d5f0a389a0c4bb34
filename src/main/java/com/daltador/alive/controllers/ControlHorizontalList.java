/*
 * Shows entries as a single horizontally scrolling row of text items with thin dividers between
 * them, and at most one item selected. setEntries copies the list and rebuilds every item view
 * through updateLayout. It then calls selectFirst, which may pre-select and scroll to one item.
 * Clicks toggle the selection, and each change is reported to the listener, including null when
 * nothing is selected. The Decorator sets each item's look: a highlighted background with white
 * text when selected, and a transparent background with black text otherwise.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.TableListEntry;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

public class ControlHorizontalList extends HorizontalScrollView
                                                implements View.OnClickListener,View.OnAttachStateChangeListener,ViewTreeObserver.OnGlobalLayoutListener
{
    private IControlTableListListener _listener;
    private TableListEntry _selectedEntry;

    /**
     * Holds one view per entry, in the same order as _entries, with no dividers; selection
     * decoration walks this list.
     */
    private List<View> _lineCache;
    private LinearLayout _rootLinearLayout;
    private final int _defaultSpaceBetween;
    private View _currentView;
    private List<TableListEntry> _entries;
    private boolean _isSelectFirst;
    /**
     * The view that selectFirst scrolls to and may select; null when no entry qualifies.
     */
    private View _viewFirst;
    private int _selectPosition;
    private Decorator _decorator = new Decorator();

    public ControlHorizontalList(Context context)
    {
        this(context,null);
    }

    public ControlHorizontalList(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        _defaultSpaceBetween = (int)getResources().getDimension(R.dimen.indent_10);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        _rootLinearLayout = new LinearLayout(context);
        _rootLinearLayout.setOrientation(LinearLayout.VERTICAL);
        addOnAttachStateChangeListener(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        addView(_rootLinearLayout,lp);
    }

    public void setEntries(List<TableListEntry> entries, boolean isSelectFirst)
    {
        setEntries(entries,isSelectFirst,-1);
    }
    /**
     *
     * @param selectPosition - 0 based position of the entry to select, or -1 for none
     */
    public void setEntries(List<TableListEntry> entries, boolean isSelectFirst,int selectPosition)
    {
        // The list is copied, so later changes to the caller's list do not affect the views built
        // here.
        _entries = new ArrayList<>(entries);
        _isSelectFirst = isSelectFirst;
        _selectPosition = selectPosition;
        updateLayout();
        // Must follow updateLayout, because selectFirst depends on the _viewFirst that the rebuild
        // picks.
        selectFirst();
    }

    public TableListEntry getSelectedEntry()
    {
        return _selectedEntry;
    }

    public List<TableListEntry> getEntries()
    {
        return _entries;
    }

    private void updateLayout()
    {
        _rootLinearLayout.removeAllViews();
        _viewFirst = null;
        _lineCache = new ArrayList<>();
        int index = 0;

        for (TableListEntry tableListEntry : _entries)
        {
            View newView = createView(tableListEntry);
            newView.measure(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

            // Only DEFAULT-type entries can be picked. With no position given, the first DEFAULT
            // entry wins. With a position, only the entry at that index counts: selectPosition 2
            // over entries [DEFAULT, DEFAULT, other] leaves _viewFirst null.
            if(_viewFirst == null && tableListEntry.getType() == TableListEntry.ETableListEntry.DEFAULT)
            {
                if(_selectPosition >= 0)
                {
                    if(index == _selectPosition) _viewFirst = newView;
                }
                else
                {
                    _viewFirst = newView;
                }
            }
            _lineCache.add(newView);
            index++;
        }


        int controlHeight = (int) getContext().getResources().getDimension(com.daltador.alive.R.dimen.chat_tablecontrolheight);

        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);

        int showDividers = 7;

        rootLayout.setShowDividers(showDividers);
        rootLayout.setDividerDrawable(ContextHelper.getDrawable(R.drawable.divider_10dp));
        // Divider views go only between neighbouring items, so n entries yield 2n−1 children; for
        // example, 3 entries give 5.
        for(int i =0;i<_lineCache.size();i++)
        {
            View child = _lineCache.get(i);
            // Items take 80% of the control height and dividers 60%, and the row is centered
            // vertically.
            FrameLayout.LayoutParams childLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (0.8f * controlHeight));

            rootLayout.addView(child, childLp);

            if(i+1!= _lineCache.size())
            {
                View view = new View(getContext());
                view.setBackgroundResource(R.drawable.divider7);
                FrameLayout.LayoutParams viewLp = new FrameLayout.LayoutParams((int) getContext().getResources().getDimension(com.daltador.alive.R.dimen.chat_input_control_divider), (int) (0.6f * controlHeight));
                rootLayout.addView(view, viewLp);
            }
        }

        FrameLayout.LayoutParams rootLayoutLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, controlHeight);
        _rootLinearLayout.addView(rootLayout, rootLayoutLp);
    }

    public void setListener(IControlTableListListener listener)
    {
        _listener = listener;
    }

    private View createView(TableListEntry tableListEntry)
    {
        // The layout root is cast to TextView, so the inflated item layout must be a TextView. The
        // tag carries the entry for onClick and selectFirst.
        View textContainer = LayoutInflater.from(getContext()).inflate(com.daltador.alive.R.layout.control_horizontallistitem, null);
        ((TextView)textContainer).setText(tableListEntry.getText());
        textContainer.setOnClickListener(this);
        textContainer.setTag(tableListEntry);


        return textContainer;
    }

    @Override
    public void onClick(View v)
    {
        // Clicking the already-selected entry (compared with equals on the tag) clears every
        // highlight and reports null. Any other click un-highlights all the other items and
        // selects the clicked one.
        if(_selectedEntry != null && _selectedEntry.equals(v.getTag()))
        {
            _selectedEntry = null;
            selectAllControls(false,null);
            if (_listener != null) _listener.itemSelected(_selectedEntry);
            return;

        }
        selectAllControls(false,v);
        _decorator.setSelection(v,true);
        _selectedEntry = (TableListEntry) v.getTag();
        if (_listener != null) _listener.itemSelected(_selectedEntry);
    }

    /**
     * Returns true only if something was selected before the call; the listener is notified only
     * in that case.
     */
    public boolean unSelectAll()
    {
        if(_selectedEntry != null)
        {
            _selectedEntry = null;
            selectAllControls(false,null);
            if (_listener != null) _listener.itemSelected(_selectedEntry);
            return true;
        }
        return false;

    }

    /**
     * Applies one state to every cached item except exceptView, which is left untouched.
     */
    private void selectAllControls(boolean isSelect, View exceptView)
    {
        for (View lineEntry : _lineCache)
        {
            if(exceptView != null && exceptView.equals(lineEntry))
                continue;
            _decorator.setSelection(lineEntry,isSelect);
        }
    }

    /**
     * Every highlight is cleared first. The item is then selected only if selecting the first item
     * was requested or a position was given; otherwise the call just scrolls to it.
     */
    private void selectFirst()
    {
        selectAllControls(false, null);
        scrollToView(_viewFirst);
        if(_viewFirst != null && (_isSelectFirst || _selectPosition >= 0))
        {
            _decorator.setSelection(_viewFirst,true);
            _selectedEntry = (TableListEntry) _viewFirst.getTag();
            if (_listener != null) _listener.itemSelected(_selectedEntry);
        }
    }

    /**
     * Scrolls only when the view sticks out past the display width or starts left of the current
     * scroll. It leaves a gap of _defaultSpaceBetween to the view's left. A view whose right edge
     * is still 0 has not been laid out, so the check is retried once after 50 ms.
     */
    private void scrollToView(View view)
    {
        _currentView = view;
        if(_currentView != null)
        {
            if(_currentView.getRight() > 0)
            {
                if(getScrollX() + _currentView.getRight() > My.Device.getDisplayWidthPx() || _currentView.getLeft() < getScrollX())
                {
                    scrollTo(_currentView.getLeft()-_defaultSpaceBetween,getScrollY());
                }
            }
            else
            {
                // not laid out yet, retry shortly
                _currentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(_currentView != null && _currentView.getRight() > 0)
                        {
                            if(getScrollX() + _currentView.getRight() > My.Device.getDisplayWidthPx() || _currentView.getLeft() < getScrollX())
                            {
                                scrollTo(_currentView.getLeft()-_defaultSpaceBetween,getScrollY());
                            }

                        }

                    }
                },50);
            }

        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Registers the layout listener on every attach; onGlobalLayout removes it again after the
        // first layout with a positive width.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Pins the minimum width to the first real width, so later layouts do not shrink the
        // control below it.
        if(getWidth() >0)
        {
            setMinimumWidth(getWidth());
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    public interface IControlTableListListener
    {
        void itemSelected(TableListEntry entry);
    }

    private class Decorator
    {

        private void setSelection(View parent,boolean select)
        {
            setBackground(parent,select);

            if(select)
                ((TextView)parent).setTextColor(ContextHelper.getColor(com.daltador.alive.R.color.lrp_white1));
            else
                ((TextView)parent).setTextColor(ContextHelper.getColor(com.daltador.alive.R.color.lrp_black1));
        }

        private void setBackground(View parent,boolean select)
        {
            parent.setBackgroundColor(select?ContextHelper.getColor(com.daltador.alive.R.color.lrp_tableitemselected):Color.TRANSPARENT);
        }

    }
}
