/*
 * Builds one phrasebook list item. getView inflates the layout once, tags it with this controller
 * and finds its child views. setData fills in the name and languages, plus a note when the
 * phrasebook lacks the chosen language. It also shows a downloaded icon when every product key of
 * the model is in the given products map. Clicks and long clicks on the item go to IListener.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.products.Product;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.view_controller.ISupportImageView;

import java.util.Map;

public class ControllerPhraseBookItem implements ISupportImageView, View.OnClickListener, View.OnLongClickListener {

    public interface IListener {
        void onItemClick(IModelPhrasebook model);

        void onItemLongClick(IModelPhrasebook model);
    }

    private Context _context;
    private View _view;
    private ImageView _imgView;
    private ImageView _imgState;
    private TextView _txtName;
    private TextView _txtLanguages;
    private TextView _txtNote;

    private IListener _listener;
    private IModelPhrasebook _model;
    private String _phraseBookLanguage;
    /**
     * Products keyed by product key. A model counts as downloaded only when all of its keys are
     * present here.
     */
    private Map<String, Product> _products;


    public ControllerPhraseBookItem(Context context, final String phraseBookLanguage) {
        _context = context;
        _phraseBookLanguage = phraseBookLanguage;
    }

    public void setListener(IListener listener) {
        this._listener = listener;
    }

    /**
     * The layout is inflated once and tagged with this controller. setData uses the child views
     * found in loadControls, so getView must run before setData.
     */
    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.control_phrsebookitem, null);
            _view.setTag(this);
            loadControls();
        }

        return _view;
    }

    private void loadControls() {
        _imgView = (ImageView) _view.findViewById(R.id.imgAva);
        _txtName = (TextView) _view.findViewById(R.id.txtName);
        _txtLanguages = (TextView) _view.findViewById(R.id.txtLanguages);
        _imgState = (ImageView) _view.findViewById(R.id.imgState);
        _txtNote = (TextView) _view.findViewById(R.id.txtNote);

        _view.setOnClickListener(this);
        _view.setOnLongClickListener(this);
    }

    @Override
    public ImageView getImageView() {
        return this._imgView;
    }

    public void setData(final IModelPhrasebook model, Map<String, Product> products) {
        // The previous model is handed this controller through compareAndResetView before the new
        // one is bound.
        if (_model != null) {
            _model.compareAndResetView(this);
        }
        this._products = products;
        this._model = model;

        // model must not be null, because it is used directly here before any check.
        model.addView(this);

        _txtName.setText(_model.getName());
        _txtLanguages.setText(_model.getAllowedLanguagesText());
        // When the phrasebook supports the chosen language, the note is cleared and hidden.
        // Otherwise it shows the language name through the note_translation_not_available format.
        if(_model.isSupportLanguage(this._phraseBookLanguage)) {
            _txtNote.setText("");
            _txtNote.setVisibility(View.GONE);
        } else {
            _txtNote.setText(String.format(ContextHelper.getString(R.string.note_translation_not_available), HPLanguageHelper.getLanguageName(model, this._phraseBookLanguage)));
            _txtNote.setVisibility(View.VISIBLE);
        }
        updateImageState(this._model);
    }


    private void updateImageState(IModelPhrasebook model) {
        // The icon shows only if the model has at least one product key and every key is in the
        // map. For example, keys [a, b] with only a in the map stop the loop at b and hide the
        // icon. An empty key list also hides it.
        boolean showImg = model.getProducts().size() > 0;
        if(showImg) {
            for(String key : model.getProducts()) {
                if( !(showImg = this._products.containsKey(key) )) {
                    break;
                }
            }
        }
        if(showImg) {
            UILHelper.displayImage(this._imgState, R.drawable.ic_chat_pb_downloaded);
            _imgState.setVisibility(View.VISIBLE);
        } else {
            _imgState.setImageDrawable(null);
            _imgState.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on the item view are forwarded with the current model when a listener is set.
        if (v.getId() == this._view.getId() && this._listener != null) {
            _listener.onItemClick(_model);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long click is consumed by returning true only when it was forwarded. Otherwise false
        // lets other handling proceed.
        if (v.getId() == this._view.getId() && this._listener != null) {
            _listener.onItemLongClick(_model);
            return true;
        }
        return false;
    }

}
