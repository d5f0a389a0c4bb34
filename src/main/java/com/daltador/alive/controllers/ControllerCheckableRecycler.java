/*
 * Multi-select list over a catalog. It keeps a set of selected item UIDs, which is the set passed
 * in and is changed in place, and an adapter whose item views call back here to toggle and query
 * selection. Selection is capped at _limitation, and each change reports the new count to the
 * callback. Name filtering goes through the loader, whose search results are merged into the
 * adapter.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AbstractAdapterCatalog2;
import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.adapters.decorators.RecyclerSectionItemDecoration;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogCheckableCallBack;
import com.daltador.alive.help_classes.DividerItemMiddleDecoration;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalogMultiply;

import java.util.List;
import java.util.Set;

public class ControllerCheckableRecycler implements IViewControllerCatalogCheckableCallBack {

    private Set<String> _selectedItems;
    private IControllerCheckableChangedCallBack _callback;
    private int _limitation;
    private AbstractAdapterCatalog2 _adapter;
    private final BaseService _loader;

    ControllerCheckableRecycler(final BaseService loader, Set<String> selectedInterests, int limitation, IControllerCheckableChangedCallBack callBack) {
        _loader = loader;
        _selectedItems = selectedInterests;
        // createAdapter runs inside the constructor, before _limitation and _callback are set, so
        // an override must not rely on those or on its own subclass fields.
        _adapter = createAdapter(_loader);
        _limitation = limitation;
        _callback = callBack;

        // The loader pushes its filtered results into the adapter through mergeItems.
        loader.setSearchResultCallback(_adapter::mergeItems);
    }

    protected AbstractAdapterCatalog2 createAdapter(BaseService _loader) {
        return new AdapterSimpleCategory2(_loader, new ViewFactoryCatalogMultiply(this));
    }

    void loadControls(View view) {
        AttractionsRecyclerView lstItems = view.findViewById(R.id.lvItems);
        lstItems.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A section decoration is added only when the adapter provides one, and it goes before the
        // divider.
        RecyclerSectionItemDecoration sectionItemDecoration = _adapter.getSectionDecorator();
        if (sectionItemDecoration != null)
            lstItems.addItemDecoration(sectionItemDecoration);
        lstItems.addItemDecoration(new DividerItemMiddleDecoration(view.getContext(), LinearLayout.VERTICAL));
        lstItems.setAdapter(_adapter);
    }

    /**
     * Empties the shared selection set, redraws the rows and reports a count of 0.
     */
    void resetSelected() {
        _selectedItems.clear();
        _adapter.notifyDataSetChanged();
        _callback.onCheckedChanged(getSelectedCount());
    }

    int getSelectedCount() {
        return _selectedItems.size();
    }

    List<ICatalogModel> getSelectedItems() {
        return _adapter.getSelectedItems(_selectedItems);
    }

    @Override
    public void onChooseCatalogItem(final ICatalogModel item) {
        final String id = item.getUID();
        // Selecting a selected item removes it. Otherwise the item is added only while under the
        // limit, and at the limit the click is ignored without a callback. With limit 3 and 3
        // selected, a new item is ignored, while a selected item drops the count to 2.
        if (!_selectedItems.remove(id)) {
            if (canSelect()) {
                _selectedItems.add(id);
            } else {
                return;
            }
        }
        _callback.onCheckedChanged(getSelectedCount());
    }

    @Override
    public boolean isSelected(ICatalogModel item) {
        return _selectedItems.contains(item.getUID());
    }

    void updateList(String query) {
        // Matching is a case-insensitive prefix test on the name, so "mu" keeps "Music" but not
        // "Film music".
        final String queryLow = query.toLowerCase();
        _loader.applyFilter(item -> matcher((ICatalogModel) item, queryLow));
    }

    private ICatalogModel matcher(ICatalogModel item, String query) {
        // Returns null for a non-matching item, which is how rejection is signalled to
        // applyFilter.
        return !item.getName().toLowerCase().startsWith(query) ? null : item;
    }

    @Override
    public boolean canSelect() {
        // A limitation of 0 or below allows no selection at all.
        return _selectedItems.size() < _limitation;
    }

    public interface IControllerCheckableChangedCallBack {
        void onCheckedChanged(int selectedSize);
    }
}
