/*
 * Grid adapter that shows one ImageView per smile group and reports the group's Mask to a listener
 * when the cell is tapped. Views are built in code rather than inflated, and each bind stores the
 * position in the view tag. The click handler resolves the group from that tag.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.smiles.SmileGroup;

import java.util.ArrayList;
import java.util.List;

public class AdapterEmoticons extends BaseAdapter {

    public interface IAdapterEmoticonsListener {
        public void smileSelected(String smile);
    }

    /**
     * Starts as an empty list so getCount works before setItems is called.
     */
    private List<SmileGroup> _smileGroups = new ArrayList<SmileGroup>();
    private Context _context;
    private LayoutInflater _inflater;
    private IAdapterEmoticonsListener _listener;

    public AdapterEmoticons(Context context, IAdapterEmoticonsListener listener) {
        _context = context;
        _inflater = LayoutInflater.from(context);
        _listener = listener;
    }

    /**
     * Stores the given list itself and rebinds; the return value is the adapter, so calls can be
     * chained.
     */
    public AdapterEmoticons setItems(List<SmileGroup> smiles) {
        _smileGroups = smiles;
        notifyDataSetChanged();

        return this;
    }

    @Override
    public int getCount() {
        return _smileGroups.size();
    }

    @Override
    public SmileGroup getItem(int position) {
        return _smileGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new views get the scale type and minimum size; recycled views keep theirs.
        if (convertView == null) {
            convertView = new ImageView(_context);
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int dim = _context.getResources().getDimensionPixelSize(R.dimen.smile_grid_image_size);
            convertView.setMinimumHeight(dim);
            convertView.setMinimumWidth(dim);
        }

        SmileGroup smile = getItem(position);
        ((ImageView) convertView).setImageDrawable(smile.getDrawable(_context,
                _context.getResources().getDimensionPixelSize(R.dimen.smile_image_size)));
        // The tag is rewritten on each bind, so a recycled view reports its current position
        // rather than the one it was created for.
        convertView.setTag(position);
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null listener makes taps do nothing.
                if (_listener != null)
                    _listener.smileSelected(getItem((Integer) v.getTag()).Mask);
            }
        });

        return convertView;
    }
}
