/*
 * Keeps the set of chosen category short names for a moment filter grid and caps its size. The
 * caller supplies entries and a starting selection through setDataCategory, then calls showGrid to
 * attach the adapter. Each cell reports taps through onCategorySelect and asks isCategorySelected
 * before drawing itself, so selection state lives only here. The cap comes from remote post
 * settings, and the owner is told through showLimitDialog when a tap is refused.
 */
package com.daltador.alive.ui.fragments.moment.filter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.web.entities.JInterestEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ControllerMomentFilterCategory implements ViewControllerCategory.IViewControllerCategoryCallBack {
    private GridView _grid;
    private BaseAdapter _adapter;
    private Set<String> _selectedItems = new HashSet<>();
    private IControllerMomentFilterCategory _callBack;

    private ControllerMomentFilterCategory(View parent, IControllerMomentFilterCategory callBack) {
        _grid = parent.findViewById(R.id.gridCategory);
        _callBack = callBack;
    }

    public static ControllerMomentFilterCategory initGridController(
            View parent,
            IControllerMomentFilterCategory callBack) {
        return new ControllerMomentFilterCategory(parent, callBack);
    }

    /**
     * Stores the caller's set itself, not a copy, so toggles made here show up in that set and
     * through getSelectedItems.
     */
    public void setDataCategory(List<JInterestEntry> interests, Set<String> selectedItems) {
        _selectedItems = selectedItems;
        _adapter = new ImageCategoryAdapter(getModels(interests), this);
    }

    private List<ModelInterest> getModels(List<JInterestEntry> interests) {
        return new ArrayList<>();
    }

    /**
     * Does nothing until setDataCategory has built an adapter.
     */
    public void showGrid() {
        if (_adapter != null) {
            _grid.setAdapter(_adapter);
        }
    }

    public Set<String> getSelectedItems() {
        return _selectedItems;
    }

    public IControllerMomentFilterCategory getParentCallBack() {
        return _callBack;
    }

    /**
     * Tapping a chosen category removes it, and an unchosen one is added only while the set is
     * below the limit. With a limit of 3 and {a, b, c} chosen, tapping d leaves the set unchanged
     * and calls showLimitDialog(3), while tapping b shrinks the set to two.
     */
    @Override
    public void onCategorySelect(String category) {
        if (_selectedItems.contains(category)) {
            _selectedItems.remove(category);
        } else {
            int limit = AppServices.getRemoteConfigService().getPostSettings().getLimitFilterCategories();
            if (_selectedItems.size() >= limit) {
                // Without a callback, the refused tap is dropped silently.
                if (_callBack == null) return;
                _callBack.showLimitDialog(limit);
            } else {
                _selectedItems.add(category);
            }
        }
    }

    @Override
    public boolean isCategorySelected(String category) {
        return _selectedItems.contains(category);
    }

    public interface IControllerMomentFilterCategory {
        void showLimitDialog(int size);
    }
}
