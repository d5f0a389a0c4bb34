/*
 * Wraps an existing footer view that has an add-image button and a horizontal scrolling strip of
 * previews built from a BaseAdapter. setAdapter observes the adapter, so each data change rebuilds
 * the whole strip. onSelectionChanged marks the preview at a position as selected and scrolls to
 * it; only children whose tag is a ControllerLocalImage take part. Add-button clicks go to an
 * optional listener.
 */
package com.daltador.alive.controllers;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ControllerImageManagerFooter implements View.OnClickListener {

    public ControllerImageManagerFooter(View view, IListener value) {
        _view = view;
        _listener = value;
        // Preview sizes are read once, in pixels, from dimension resources, and every preview gets
        // exactly this size.
        _imgWidth = ContextHelper.getResources().getDimensionPixelSize(R.dimen.img_footer_width);
        _imgHeight = ContextHelper.getResources().getDimensionPixelSize(R.dimen.img_footer_height);

        loadControls();
        initControls();
    }

    private final View _view;
    private IListener _listener;
    private final int _imgWidth, _imgHeight;

    // controls
    private View _btnAddImage;
    private HorizontalScrollView _scroll;
    private LinearLayout _pnlPreview;

    // data
    private BaseAdapter _adapter;

    // methods
    public void setListener(IListener value) {
        _listener = value;
    }

    private void loadControls() {
        _btnAddImage = _view.findViewById(R.id.btnAddImage);
        _scroll = _view.findViewById(R.id.scroll);
        _pnlPreview = _view.findViewById(R.id.pnlImagesFooter);
    }

    private void initControls() {
        _btnAddImage.setOnClickListener(this);
    }

    public void setAdapter(BaseAdapter adapter) {
        _adapter = adapter;
        // Each call registers a new observer on the given adapter, and every notifyDataSetChanged
        // on it rebuilds the strip.
        _adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                reloadItems();
            }
        });
        // Initial fill, so existing items show before any change notification arrives.
        reloadItems();
    }

    private void reloadItems() {
        // The strip is cleared and every item view is built anew with no convertView, so no view
        // is reused and the cost grows with the item count.
        _pnlPreview.removeAllViews();

        for(int i =0; i< _adapter.getCount();i++) {
            // With a null parent the adapter cannot size the view from a container; the
            // LayoutParams built next fix its size.
            View item_view = _adapter.getView(i,null,null);
            LinearLayout.LayoutParams liparam = new LinearLayout.LayoutParams(_imgWidth, _imgHeight);
            _pnlPreview.addView(item_view, liparam);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == _btnAddImage.getId())
            if(_listener!=null) _listener.onAddClick();
    }

    public interface IListener {
        void onAddClick();
    }

    public void onSelectionChanged(final int position) {
        // Posted 20 ms later on the view's thread rather than run at once, so selection and child
        // positions are read in a later UI pass.
        _pnlPreview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If no child matches position, for example one out of range, selected_x stays 0
                // and the strip scrolls back to its start.
                int selected_x = 0;

                for(int i =0; i< _pnlPreview.getChildCount(); i++) {
                    View view = _pnlPreview.getChildAt(i);
                    Object obj_tag = view.getTag();
                    if(obj_tag instanceof ControllerLocalImage) {
                        ControllerLocalImage tag = (ControllerLocalImage) obj_tag;
                        tag.setSelected(i == position);

                        if(tag.isSelected()) {
                            // getLeft is relative to the preview panel inside the scroll view, so
                            // it works directly as a scroll x; with previews of width W and no
                            // margins, position 2 gives 2W.
                            selected_x = view.getLeft();
                        }
                    }
                }

                _scroll.smoothScrollTo(selected_x, 0);
            }
        }, 20);
    }
}
