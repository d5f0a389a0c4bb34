/*
 * Binds a language model to an icon-and-text view through the ControllerAdvanced base, which hands
 * it AdvancedModelLanguage wrappers. The constructor is private, so instances come from
 * newInstance or from createInstance. createInstance copies the short-name, upper-case and
 * click-listener settings onto a fresh controller for the same layout. On every model change,
 * beforeSetModel passes _image to the incoming model's compareAndResetView, and afterSetModel
 * writes the name and binds the image. Clicks on the root view are reported together with the
 * current wrapper.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.controllers.IViewLanguage;
import com.daltador.alive.models.AdvancedModelLanguage;
import com.daltador.alive.models.ModelLanguage;

public class ControllerLanguage extends ControllerAdvanced<AdvancedModelLanguage> implements IViewLanguage,
        View.OnClickListener {
    private ImageView _image;
    private TextView _txt;

    private boolean _useShortName;
    private boolean _useUpperCase;
    private ControllerLanguage.IClickListener _clickListener;

    private ControllerLanguage(Context context, int viewId) {
        super(context, viewId);
        // Building the view here means _view is ready for setClickListener, which createInstance
        // calls right after construction.
        getView();
    }

    @Override
    public IControllerPrototype createInstance() {
        return newInstance(_context, _viewId)
                .setUseShortName(_useShortName)
                .setUseUpperCase(_useUpperCase)
                .setClickListener(_clickListener);
    }

    private ControllerLanguage setUseShortName(boolean isUseShortName) {
        _useShortName = isUseShortName;
        return this;
    }

    private ControllerLanguage setClickListener(ControllerLanguage.IClickListener listener) {
        _clickListener = listener;
        // In Android, removing the listener does not reset clickability, so it is switched off
        // explicitly; setting a listener makes the view clickable again.
        if (listener != null) {
            _view.setOnClickListener(this);
        } else {
            _view.setOnClickListener(null);
            _view.setClickable(false);
        }
        return this;
    }

    private ControllerLanguage setUseUpperCase(boolean isUseUpperCase) {
        _useUpperCase = isUseUpperCase;
        return this;
    }

    @Override
    protected void loadControls() {
        _image = _view.findViewById(R.id.imgValue);
        _txt = _view.findViewById(R.id.txtValue);
    }

    @Override
    protected void beforeSetModel(AdvancedModelLanguage advancedModel) {
        super.beforeSetModel(advancedModel);
        // The image is handed back from the previous model before rebinding, so a recycled view
        // does not keep a previous image load attached.
        if (advancedModel != null && advancedModel.getModel() != null) {
            advancedModel.getModel().compareAndResetView(_image);
        }
    }

    @Override
    protected void afterSetModel(AdvancedModelLanguage advancedModel) {
        super.afterSetModel(advancedModel);

        // A wrapper that holds no model gives empty text and leaves _image as it was.
        ModelLanguage languageModel = advancedModel.getModel();
        _txt.setText(getText(languageModel));

        if (languageModel != null) {
            languageModel.bindImage(_image);
        }
    }

    private String getText(ModelLanguage languageModel) {
        if (languageModel == null) {
            return "";
        }

        String result;
        if (_useShortName) {
            result = languageModel.getShortName();
        } else {
            result = languageModel.getName();
        }

        // Case folding uses the default locale; for example, with both flags set, a short name
        // "en" becomes "EN".
        if (_useUpperCase) {
            result = result.toUpperCase();
        }

        return result;
    }


    public void setModel(ModelLanguage languageModel) {
        // Wraps a bare model for callers that have no wrapper; the wrapper's constructor argument
        // and the position are both 0.
        AdvancedModelLanguage advancedModelLanguage = new AdvancedModelLanguage(0);
        advancedModelLanguage.setData(languageModel);
        setModel(advancedModelLanguage, 0);
    }

    public static ControllerLanguage newInstance(Context context, int viewId) {
        return new ControllerLanguage(context, viewId);
    }

    public static ControllerLanguage newInstance(Context context, int viewId, ModelLanguage languageModel) {
        ControllerLanguage controllerLanguage = newInstance(context, viewId);

        controllerLanguage.getView();
        controllerLanguage.setModel(languageModel);

        return controllerLanguage;
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the root view are handled; the listener gets the wrapper, whose model may
        // be null.
        if (v.getId() == _view.getId()) {
            if (_clickListener != null) {
                AdvancedModelLanguage advancedModel = getModel();
                _clickListener.onClick(advancedModel);
            }
        }
    }

    public interface IClickListener {
        void onClick(AdvancedModelLanguage advancedModel);
    }
}
