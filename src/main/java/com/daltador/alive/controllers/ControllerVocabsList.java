/*
 * Builds a lazily inflated vocab list, fills it with an AdapterVocabs and passes the vocab the
 * adapter reports as selected on to the optional listener. After the first layout it keeps the
 * list at least MIN_HEIGHT tall. getView() must be called before setItems(), because setItems()
 * uses the ListView and placeholder that loadControls() finds in the inflated layout.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVocabs;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.models.ModelVocab;

import java.util.Collection;

public class ControllerVocabsList implements AdapterVocabs.IAdapterVocabsListener, ViewTreeObserver.OnGlobalLayoutListener {

    public interface IControllerVocabsListListener {
        void dataSelected(ModelVocab model);
    }

    private final Context _context;
    private final LayoutInflater _inflater;
    private final IControllerVocabsListListener _listener;

    private View _view;
    private ListView _lvVocabs;
    private RelativeLayout _placeHolder;
    private AdapterVocabs _adapterVocabs;

    /**
     * Worked out once when the class loads, as the display height divided by 2.25 and truncated.
     * For example, a 1800 px tall display gives 800 px.
     */
    private static final int MIN_HEIGHT = (int) (My.Device.getDisplayHeightPx() / 2.25f);

    public ControllerVocabsList(Context context, IControllerVocabsListListener listener) {
        _context = context;
        _inflater = LayoutInflater.from(context);
        _listener = listener;
    }

    public View getView() {
        if (_view == null) {
            _view = _inflater.inflate(R.layout.layout_vocabslist, null);
            // Only the root view gets this minimum here; the ListView itself is clamped later in
            // onGlobalLayout.
            _view.setMinimumHeight(MIN_HEIGHT);
            loadControls();
        }
        return _view;
    }

    public void setItems(Collection<ModelVocab> items) {
        // A new adapter replaces any earlier one on every call. If getView() has not run yet,
        // _lvVocabs is null and setAdapter throws a NullPointerException.
        _adapterVocabs = new AdapterVocabs(_context, this
                , _placeHolder
                , _lvVocabs
        );
        _lvVocabs.setAdapter(_adapterVocabs.setItems(items));
        // Each call registers this controller for the next global layout, so the height check runs
        // again once the new items are laid out.
        _lvVocabs.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    private void loadControls() {
        _lvVocabs = _view.findViewById(R.id.lvVocabs);
        _placeHolder = _view.findViewById(R.id.placeHolder);
    }

    @Override
    public void dataSelected(ModelVocab model) {
        if (_listener != null)
            _listener.dataSelected(model);
    }


    @Override
    public void onGlobalLayout() {
        // The 50 ms delay lets the list settle before its measured height is read.
        _lvVocabs.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams p = _lvVocabs.getLayoutParams();
                // Short lists are raised to MIN_HEIGHT (a 600 px list becomes 800 px on a 1800 px
                // display). Taller lists get their layout height fixed to the measured pixel
                // value, and requestLayout runs only when that value actually changes.
                if (_lvVocabs.getHeight() < MIN_HEIGHT) {
                    p.height = MIN_HEIGHT;
                    _lvVocabs.requestLayout();
                } else {
                    if (p.height != _lvVocabs.getHeight()) {
                        p.height = _lvVocabs.getHeight();
                        _lvVocabs.requestLayout();
                    }
                }
                _adapterVocabs.notifyDataSetChanged();
                // Removing the listener makes the adjustment run once per setItems call rather
                // than on every later layout pass.
                _lvVocabs.getViewTreeObserver().removeOnGlobalLayoutListener(ControllerVocabsList.this);
            }
        }, 50);
    }
}
