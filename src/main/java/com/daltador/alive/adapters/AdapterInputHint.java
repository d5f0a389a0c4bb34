/*
 * Lists hint buttons in a plain BaseAdapter whose item list is owned and changed only through the
 * add, remove and reset methods, each of which notifies the view. Every row view gets the touch
 * listener passed to the constructor and is tagged with its current model, so the listener can
 * tell which hint was touched. setShowingLocale picks which text each hint shows and refreshes the
 * rows.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.ModelInputHint;

import java.util.ArrayList;
import java.util.List;

public class AdapterInputHint extends BaseAdapter {

    private Context _context;
    private List<ModelInputHint> _items;
    private LayoutInflater _inflater;
    /**
     * Null until setShowingLocale is called; it is passed to getShowingText as it is.
     */
    private String _currentLocale;

    private View.OnTouchListener _touchListener;

    public AdapterInputHint(Context context, View.OnTouchListener touchListener) {
        _context = context;
        _touchListener = touchListener;

        _items = new ArrayList<ModelInputHint>();
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    public void addItem(ModelInputHint value) {
        _items.add(value);
        notifyDataSetChanged();
    }

    public void removeItem(ModelInputHint value) {
        // Removal uses the model's equals, and only the first match is removed.
        _items.remove(value);
        notifyDataSetChanged();
    }

    public void addItems(List<ModelInputHint> values) {
        _items.addAll(values);
        notifyDataSetChanged();
    }

    public void reset() {
        _items.clear();
        notifyDataSetChanged();
    }

    @Override
    public ModelInputHint getItem(int position) {
        // Returns null past the end, but a negative position still throws from the list.
        if (_items.size() > position)
            return _items.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Creates the inflater on first use from the constructor's context.
     */
    private LayoutInflater getInflater() {
        if (_inflater == null)
            _inflater = LayoutInflater.from(_context);
        return _inflater;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with a null parent, so layout attributes on the layout's root element are
            // not applied. The listener, background, text colour and icon are set only here, when
            // the view is new; recycled views keep them.
            view = getInflater().inflate(R.layout.control_btn_icon_left, null);
            view.setOnTouchListener(_touchListener);
            view.setBackgroundResource(R.drawable.skin_input_btn_normal);
            ((TextView) view.findViewById(R.id.txt)).setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            UILHelper.displayImage((ImageView) view.findViewById(R.id.img), R.drawable.ic_speaker_gray);
        }
        // Depends on position being within range, since a null model would throw on the next line.
        ModelInputHint model = getItem(position);
        ((TextView) view.findViewById(R.id.txt)).setText(model.getShowingText(_currentLocale));
        // The tag is replaced on every bind so a recycled view reports the hint it shows now.
        view.setTag(model);
        return view;
    }

    public void setShowingLocale(String locale) {
        _currentLocale = locale;
        notifyDataSetChanged();
    }

}
