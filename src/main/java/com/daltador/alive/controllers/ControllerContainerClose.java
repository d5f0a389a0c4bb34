/*
 * Frames another controller's view in a container that has a close button and a foreground panel.
 * setInternalController puts the inner view into the frame, and setModel and getModel pass through
 * to the inner controller. Taps on the close button go to IListener.onClose with this controller.
 * Click and long-click listeners given by the caller are attached to the foreground panel and
 * called with the outer view. The position field is only stored and returned for the caller.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;

public class ControllerContainerClose implements IControllerView, View.OnClickListener {

    public interface IListener {
        void onClose(ControllerContainerClose controller);
    }

    private IControllerView _internalController;
    private final View _view;
    private View _btnClose;
    private View _pnlForeground;
    private FrameLayout _pnlContainer;

    private View.OnLongClickListener _longClickListener;
    private View.OnClickListener _clickListener;
    private int _position;

    private IListener _listener;

    /**
     * Forwards the outer view, not the panel that got the touch, so a caller's listener receives
     * the same view that getView returns.
     */
    private View.OnClickListener _foregroundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (_clickListener != null) {
                _clickListener.onClick(_view);
            }
        }
    };

    private View.OnLongClickListener _foregroundLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (_longClickListener != null) {
                return _longClickListener.onLongClick(_view);
            }
            // Returns false when no listener is set, so the long press is not reported as
            // handled.
            return false;
        }
    };

    public ControllerContainerClose(Context context) {
        super();
        _view = LayoutInflater.from(context).inflate(R.layout.layout_closecontainer, null);
        // The tag lets code that holds the view reach this controller.
        _view.setTag(this);

        _btnClose = _view.findViewById(R.id.btnClose);
        _pnlForeground = _view.findViewById(R.id.pnlForeground);
        _pnlContainer = (FrameLayout) _view.findViewById(R.id.pnlContainer);

        _btnClose.setOnClickListener(this);
    }

    public void setListener(IListener listener) {
        _listener = listener;
    }

    @Override
    public View getView() {
        return _view;
    }

    @Override
    public void setModel(Object model) {
        // Without an inner controller the model is dropped, and getModel then returns null.
        if (_internalController != null) {
            _internalController.setModel(model);
        }
    }

    /**
     * A null listener removes the panel's handler. Otherwise the forwarding wrapper is installed,
     * and it reads _longClickListener at the time of each press.
     */
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        _longClickListener = listener;
        if (listener == null) {
            _pnlForeground.setOnLongClickListener(null);
        } else {
            _pnlForeground.setOnLongClickListener(_foregroundLongClickListener);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        _clickListener = listener;
        if (listener == null) {
            _pnlForeground.setOnClickListener(null);
        } else {
            _pnlForeground.setOnClickListener(_foregroundClickListener);
        }
    }

    @Override
    public Object getModel() {
        return _internalController != null ? _internalController.getModel() : null;
    }

    public void setInternalController(IControllerView controller) {
        _internalController = controller;

        // The frame is cleared first, so only one inner view is shown at a time. The controller
        // must not be null, because its view is read at once, and the inner view is sized
        // wrap-content in both directions.
        _pnlContainer.removeAllViews();
        _pnlContainer.addView(_internalController.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public IControllerView getInternalController() {
        return _internalController;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnClose.getId()) {
            if (_listener != null) {
                _listener.onClose(ControllerContainerClose.this);
            }
        }
    }

    public void setPosition(int position) {
        _position = position;
    }

    public int getPosition() {
        return _position;
    }
}
