/*
 * Base for one page of a zoomable preview pager. It holds the message model, an optional listener,
 * a gesture listener, flags for hidden thumbnails, loading and capture, and the view that the
 * subclass builds once. Subclasses fill that view in setModel and report loading through
 * onLoading, which forwards to the listener.
 */
package com.daltador.alive.controllers.previewer;

import android.content.Context;
import android.view.View;

import com.daltador.alive.common.help_classes.FlipperGestureFilter;
import com.daltador.alive.common.ui.controls.ControlViewZoomedPager;
import com.daltador.alive.models.IMessagePreview;

public abstract class ControllerPreview<T extends IMessagePreview> implements ControlViewZoomedPager.IZoomedView {
    protected final Context _context;
    protected T _model;
    protected IListener _listener;
    protected final View _view;
    protected FlipperGestureFilter.FlipperGestureFilterListener _gestureListener;
    protected boolean _hideThumbnails;
    protected boolean _isLoading;
    private boolean _isCapture;

    /**
     * createView is called from this constructor, before subclass field initializers and
     * constructor bodies run, so it may only assign subclass fields that have no initializer. The
     * tag lets code holding only the view get back this controller.
     */
    public ControllerPreview(Context context) {
        _context = context;
        _view = createView(context);
        _view.setTag(this);
    }

    public void setHideThumbnails(boolean hideThumbnails) {
        _hideThumbnails = hideThumbnails;
    }

    public void setGestureListener(FlipperGestureFilter.FlipperGestureFilterListener gestureListener) {
        _gestureListener = gestureListener;
    }

    public boolean isCapture() {
        return _isCapture;
    }

    public void setCapture(boolean capture) {
        _isCapture = capture;
    }

    public void setModel(T model) {
        _model = model;
    }

    public View getView() {
        return _view;
    }

    /**
     * Records the flag and returns the listener's answer, or false when no listener is set.
     */
    protected boolean onLoading(boolean loading) {
        _isLoading = loading;
        return (_listener != null) ? _listener.onLoading(loading) : false;
    }

    /**
     * Empty by default; ControllerPreviewVideo overrides it to stop playback and reset its view.
     */
    public void unselected() {

    }

    abstract View createView(Context context);

    abstract int getType();

    public void setListener(IListener listener) {
        _listener = listener;
    }

    public interface IListener {
        void onClick(ControllerPreview controller);

        boolean onLoading(boolean loading);
    }
}
