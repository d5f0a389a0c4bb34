/*
 * Base for moment content views: it inflates the given layout without attaching it to the parent,
 * tags the view with this controller, and holds the current model. setModel asks
 * beforeModelChanged whether to switch, and only then stores the model and calls showModel, so
 * subclasses can detach the old model first. Long clicks are not consumed and stop does nothing
 * unless a subclass overrides it.
 */
package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.controllers.IControllerView;
import com.daltador.alive.models.moment.IModelMomentContent;

public abstract class ControllerMomentDataBase<T extends IModelMomentContent> implements View.OnLongClickListener, IControllerView<T>  {
    private View _view;
    protected final Context _context;

    private T _model;

    protected ControllerMomentDataBase(ViewGroup parent, int layout) {
        _context = parent.getContext();
        // Not attached here: the parent only supplies layout params, and the caller adds the view.
        _view = LayoutInflater.from(_context).inflate(layout, parent, false);
        // Tagging lets code holding only the view find its controller.
        _view.setTag(this);
    }


    @Override
    public View getView() {
        return _view;
    }

    @Override
    public void setModel(IModelMomentContent model) {
        // The casts are unchecked; the model is stored before showModel runs, so showModel can
        // rely on getModel.
        if(beforeModelChanged(_model, (T) model)) {
            _model = (T) model;
            showModel((T) model);
        }
    }

    @Override
    public T getModel() {
        return _model;
    }

    protected abstract void showModel(T model);

    /**
     * Returns a view to wrap-content sizing, undoing any fixed width or height, and asks for a new
     * layout.
     */
    protected void resetSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.requestLayout();
    }

   public  boolean beforeModelChanged(T oldModel, T newModel) {
        return true;
    }

     @Override
        public boolean onLongClick(View v) {
            return  false;
    }

    public void stop() {
    }
}
