/*
 * Keeps a paged list of follower rows on top of AbstractSimpleAdapter. Each loaded page comes in
 * through addItems. A refresh, or a page arriving while the adapter is empty, replaces the rows
 * through mergeItems. A later page is spliced in before the last row. A row of view type 1 is the
 * progress row (ModelProgressBase(1)) that marks more pages to load. updateRelations picks out
 * follower rows whose entry id is in a given id set and passes them to updateByFilter with
 * PAYLOAD_RELATION.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.models.ModelProgressBase;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.ui.view_controller.ViewListItemEmpty;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryFollowers;
import com.daltador.alive.ui.view_controller.view_factories.IViewFollowerItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdapterFollows extends AbstractSimpleAdapter<IViewFollowerItem, IViewFactoryFollowers, IFollowerModel> {
    private static final int DEFAULT_CAPACITY = 50;
    
    public AdapterFollows(IViewFactoryFollowers viewFactory) {
        super(viewFactory, DEFAULT_CAPACITY);
    }
    
    /**
     * Marker payload handed to updateByFilter for relation changes; as a bare Object it can only
     * be matched by identity.
     */
    public static final Object PAYLOAD_RELATION = new Object();
    
    
    public void addItems(boolean refresh, List<IFollowerModel> items, boolean hasNext) {
        if(refresh || getItemCount() == 0) {
            addTop(items, hasNext);
        }
        else {
            addBottom(items, hasNext);
        }
    }
    
    private void addTop(List<IFollowerModel> items, boolean hasNext) {
        if(!items.isEmpty()) {
            if(hasNext) {
                // When more pages exist, a progress row of view type 1 is appended so the list
                // ends with it; addBottom relies on that last row being the progress row.
                items.add(new ModelProgressBase(1));
            }
            mergeItems(items);
        }
        else {
            // An empty first page or empty refresh leaves the adapter with no rows.
            clearItems();
        }
    }
    
    private void addBottom(List<IFollowerModel> items, boolean hasNext) {
        int count = getItemCount();
        final List<IFollowerModel> newList;
        if(items.isEmpty()) {
            // drop the trailing progress item when nothing more was loaded
            if(count > 0 && getItem(count - 1).getViewType() == 1) {
                removeItem(count - 1);
            }
        }
        else {
            List<IFollowerModel> mItems = getItems();
            // Copies every current row except the last, which is taken to be the progress row,
            // then appends the new page; the old last row is put back at the end only while
            // hasNext holds. Example: rows [A, B, P] plus page [C] gives [A, B, C, P] with hasNext
            // and [A, B, C] without it.
            newList = new ArrayList<>(mItems.subList(0, mItems.size() - 1));
            newList.addAll(items);
            if(hasNext) {
                newList.add(mItems.get(mItems.size() - 1));
            }
            mergeItems(newList);
        }
    }
    
    public void updateRelations(Collection<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        updateByFilter(new FilterFollower(ids), PAYLOAD_RELATION);
    }
    
    private static class FilterFollower extends AbstractSimpleAdapter.FilterBase<IFollowerModel> {
        private final Set<Long> _ids;
        
        /**
         * Parses each non-null id as a long; an id that fails to parse is logged and ends the
         * loop, so ids after it are not added to the set.
         */
        FilterFollower(Collection<String> ids) {
            _ids = new HashSet<>();
            try {
                for (String id : ids) {
                    if (id != null) {
                        _ids.add(Long.valueOf(id));
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        
        @Override
        boolean update(IFollowerModel follow) {
            // Matching rows of view type 100 are reset as ModelFollower before returning; the
            // result tells updateByFilter whether this row matched.
            boolean contains = _ids.contains(follow.getEntryId());
            if (contains && follow.getViewType() == 100) {
                ((ModelFollower) follow).reset();
            }
            return contains;
        }
    }
    
    @Override
    protected IViewFollowerItem createUnsupportedView(ViewGroup parent) {
        return ViewListItemEmpty.viewFollower(parent, R.layout.list_item_empty);
    }
    
    
}
