/*
 * Shows an animated sprite progress indicator as a list row, and restarts the animation each time
 * a model is bound.
 */
package com.daltador.alive.controllers;

import android.content.Context;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.models.AdvancedModelProgress;

public class ControllerProgress extends ControllerAdvanced<AdvancedModelProgress> {

    private ControlSpriteAnimator _progress;

    public ControllerProgress(Context context) {
        this(context,R.layout.layout_li_progress);
    }

    public ControllerProgress(Context context, int viewId) {
        super(context, viewId);
    }

    @Override
    protected void loadControls() {
        _progress=(ControlSpriteAnimator) getView().findViewById(R.id.progress);
        _progress.setProgressStyle(ProgressStyleArgs.createArgs());
        _progress.start();
    }

    @Override
    protected void afterSetModel(AdvancedModelProgress model){
        // Stopping before starting makes a recycled row begin its animation again instead of
        // carrying on.
        _progress.stop();
        _progress.start();
    }

    @Override
    public IControllerPrototype createInstance() {
        // Passing _viewId keeps the layout of a controller built with the two-argument
        // constructor.
        return new ControllerProgress(_context,_viewId);
    }

}
