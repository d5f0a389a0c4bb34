/*
 * Extends the weak model holder so that setting or releasing a model also sets or releases its
 * image view in the image context. URI binds are forwarded to that context.
 */
package com.daltador.alive.ui.view_controller.view_context;

import com.daltador.alive.ui.view_controller.ISupportImageView;

public class ViewWithImageModelContext< T extends ISupportImageView> extends ViewModelContext<T> {

    private final IViewImageContext _imageContext;

    public ViewWithImageModelContext(IViewImageContext avatarBinder) {
        _imageContext = avatarBinder;
    }

    @Override
    public void compareAndReset(T view) {
        super.compareAndReset(view);
        // Runs even when the model was not the one held; the image context does its own equality
        // check on the image view.
        _imageContext.compareAndResetView(view.getImageView());
    }

    @Override
    public void set(T view) {
        super.set(view);
        _imageContext.setView(view.getImageView());
    }

    public void bindImage(String imageUri) {
        _imageContext.bindImage(imageUri);
    }

    public void bindImage(String imageUri, int width, int height) {
        _imageContext.bindImage(imageUri, width, height);
    }

    public void bindImage(int resourceId) {
        T view = get();
        if (view != null) {
            // Sets the resource directly on the view, bypassing the image context and its failure
            // cooldown.
            view.getImageView().setImageResource(resourceId);
        }
    }

}
