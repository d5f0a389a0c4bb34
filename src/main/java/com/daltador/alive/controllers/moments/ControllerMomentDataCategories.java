/*
 * Lays out interest categories as wrapped horizontal rows of adapter views inside the given panel.
 * setCategories resolves each category string through the account catalogs and keeps only entries
 * flagged for moments before handing them to the adapter. The adapter's change notification
 * triggers updateListValues, which rebuilds the panel from scratch. A rebuild needs the panel
 * width, which is cached in a static field shared by all instances. While that width is still
 * zero, a one-shot global layout listener waits for a nonzero width and then rebuilds.
 */
package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.web.entities.JInterestEntry;

import java.util.ArrayList;
import java.util.List;

public class ControllerMomentDataCategories extends HPContext {

    private ViewTreeObserver.OnGlobalLayoutListener _layoutListener;
    private AdapterMomentsCategories _adapter;
    private LinearLayout _rootView;
    private Context _context;

    /**
     * Shared across all instances: once any panel reports a nonzero width, later instances reuse
     * it instead of measuring their own panel.
     */
    private static int PanelWidth = 0;

    public ControllerMomentDataCategories(Context context, IHPAccountEnvironment environment, LinearLayout pnlValues) {
        super(environment);
        _context = context;
        _rootView = pnlValues;
        _adapter = new AdapterMomentsCategories(_context);
        // Rebuilds the rows whenever the adapter reports a data change.
        _adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                updateListValues();
            }
        });
    }

    /**
     * Created lazily and kept in a field so the same instance can later be removed. Layout passes
     * that still report zero width leave it attached, so it keeps waiting.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        if (_layoutListener == null)
            _layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = _rootView.getWidth();
                    if (width > 0) {
                        _rootView.getViewTreeObserver().removeOnGlobalLayoutListener(_layoutListener);
                        PanelWidth = width;
                        updateListValues();
                    }
                }
            };
        return _layoutListener;
    }

    /**
     * A null list gives an empty adapter. Categories missing from the catalog or not flagged for
     * moments are dropped, and input order is kept.
     */
    public void setCategories(List<String> categories) {
        List<JInterestEntry> list = new ArrayList<>();
        if (categories != null)
            for (String category : categories) {
                JInterestEntry interest = getEnvironment().catalogs().getInterest(category);
                if (interest != null && interest.getData().isUseInMoments())
                    list.add(interest);
            }

        _adapter.setItems(list);
    }

    private void updateListValues() {
        // Old rows are cleared before the width check, so the panel stays empty while it waits for
        // layout.
        _rootView.removeAllViews();

        // Falls back to this panel's own width and stores it in the static cache. If it is still
        // zero, the rebuild is deferred until layout.
        if (PanelWidth == 0)
            if ((PanelWidth = _rootView.getWidth()) == 0) {
                _rootView.getViewTreeObserver().addOnGlobalLayoutListener(getLayoutListener());
                return;
            }

        int totalWidth = PanelWidth;
        int itemRight;

        if (_adapter.getCount() > 0) {
            // The same indent is used as the horizontal gap budget per item and as the bottom
            // padding between rows.
            itemRight = ContextHelper.getResources().getDimensionPixelSize(R.dimen.indent_5);
            List<List<View>> result = new ArrayList<>();
            List<View> current = null;
            // Remaining space in the row being filled.
            int currentWidth = totalWidth;
            for (int i = 0; i < _adapter.getCount(); i++) {
                View child = _adapter.getView(i, null, null);

                child.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Example: width 300, gap 10, items 120, 120 and 80. After the first item 170
                // remains, the second fits and leaves 40, and the third (40 - 80 < 0) starts a new
                // row. An item wider than the whole panel still gets a row of its own, because an
                // empty row is never added.
                if (currentWidth - child.getMeasuredWidth() < 0) {
                    if (current != null && current.size() > 0)
                        result.add(current);
                    current = null;
                    currentWidth = totalWidth;
                }
                if (current == null)
                    current = new ArrayList<>();
                currentWidth -= child.getMeasuredWidth() + itemRight;
                current.add(child);
            }
            // Flushes the last partial row.
            if (current != null && current.size() > 0) {
                result.add(current);
            }

            for (int i = 0; i < result.size(); i++) {
                List<View> rowItems = result.get(i);

                LinearLayout childRow = new LinearLayout(ContextHelper.getApplicationContext());
                childRow.setOrientation(LinearLayout.HORIZONTAL);
                // The divider is drawn only between items within a row.
                childRow.setDividerDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_5dp));
                childRow.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                // Only rows before the last get bottom padding, so spacing appears between rows
                // but not after the final one.
                if (result.size() > 1 && i + 1 < result.size())
                    childRow.setPadding(0, 0, 0, itemRight);

                for (View item : rowItems)
                    childRow.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                _rootView.addView(childRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

    }

    public void setVisibility(int visibility) {
        _rootView.setVisibility(visibility);
    }
}
