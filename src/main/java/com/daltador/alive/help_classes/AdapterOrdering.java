package com.daltador.alive.help_classes;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for adapters whose items can be reordered; subclasses receive the views in their new order.
 */
public abstract class AdapterOrdering extends BaseAdapter {
    /**
     * Called if the order of views has been changed
     */
    public abstract void onOrderChanged(List<View> arrViews) ;
}
