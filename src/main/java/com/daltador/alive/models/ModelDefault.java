package com.daltador.alive.models;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

/**
 * Simple list item holding a display text, an optional icon, and the value it stands for.
 */
public class ModelDefault {

    private Object _value;
    private Bitmap _icon;
    private String _text;

    public ModelDefault(String text, Bitmap icon, Object value) {
        _value = value;
        _text = text;
        _icon = icon;
    }

    /**
     * Fills an icon-and-text row with this item's text and icon, inflating the row when
     * {@code convertView} is null. The icon view is hidden when there is no icon.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(ContextHelper.getApplicationContext());
            // Inflated with no parent, so the row's own layout params are dropped.
            view = inflater.inflate(R.layout.control_icontext, null);
        }
        TextView txtName = (TextView) view.findViewById(R.id.txtValue);
        txtName.setText(_text);
        ImageView imgAvatar = (ImageView) view.findViewById(R.id.imgValue);
        imgAvatar.setImageBitmap(_icon);
        // A null icon hides the image view with GONE, so the text takes the freed space.
        if (_icon != null) {
            imgAvatar.setVisibility(View.VISIBLE);
        } else {
            imgAvatar.setVisibility(View.GONE);
        }
        return view;
    }

    public Object getValue() {
        return _value;
    }
}
