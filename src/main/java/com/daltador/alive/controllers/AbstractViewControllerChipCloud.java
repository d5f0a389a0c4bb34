/*
 * Base for a chip-cloud view over a keyed map of catalog models. The constructor inflates
 * R.layout.view_controller_chip_cloud without attaching it to the given parent, then finds the
 * ChipGroup inside it; callers must add getView() to a layout themselves. loadItems replaces both
 * the stored map and the chips, building one chip per key through the subclass's createChip.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractViewControllerChipCloud<T extends ICatalogModel>
{
    public interface IChipCloudCallback
    {
        void onChipDeleted(String key);
    }

    private Context _context;
    private IChipCloudCallback _callback;
    private Map<String, T> _items = new HashMap<>();

    private View _rootView;
    private ChipGroup _chipCloud;
    /**
     * Colour resource IDs for subclasses to read. Changing them through the setters does not
     * restyle chips that already exist.
     */
    protected int bgColor = R.color.lrp_yellow37;
    protected int tvColor = R.color.lrp_white;

    AbstractViewControllerChipCloud(ViewGroup viewRoot, IChipCloudCallback callback)
    {
        _context = viewRoot.getContext();
        _callback = callback;

        // The order matters: initControls searches getView(), so the layout must be inflated
        // first. An override of initControls runs before the subclass's own field initializers.
        loadControls(viewRoot);
        initControls();
    }

    public AbstractViewControllerChipCloud setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }
    public void setTvColor(int tvColor) {
        this.tvColor = tvColor;
    }

    private void loadControls(ViewGroup viewRoot)
    {
        _rootView = LayoutInflater.from(_context).inflate(R.layout.view_controller_chip_cloud, viewRoot, false);
    }

    ChipGroup getCloud()
    {
        return _chipCloud;
    }

    IChipCloudCallback getCallback()
    {
        return _callback;
    }

    protected void initControls()
    {
        _chipCloud = getView().findViewById(R.id.chipCloud);
    }

    /**
     * A null map changes nothing, while an empty map clears all chips. Chips are added in the
     * passed map's iteration order.
     */
    public void loadItems(Map<String, T> items)
    {
        if (items == null)
        {
            return;
        }

        _items.clear();
        getCloud().removeAllViews();

        for (String key : items.keySet())
        {
            _items.put(key, items.get(key));
            Chip entryChip = createChip(key);
            getCloud().addView(entryChip);
        }
    }

    Map<String, T> getItems()
    {
        return _items;
    }

    /**
     * Returns a copy of the item values.
     */
    public List<T> getValues()
    {
        // The stored map is a HashMap, so the order of the returned values is not tied to
        // insertion or chip order.
        return new ArrayList<>(_items.values());
    }

    public View getView()
    {
        return _rootView;
    }

    abstract Chip createChip(String text);

}
