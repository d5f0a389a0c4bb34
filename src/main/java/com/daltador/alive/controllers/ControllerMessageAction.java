/*
 * Drives a message's status area from an EAssetState: it hides the area for NONE and NORMAL, shows
 * a progress bar for PROCESSING, shows a broken icon for BROKEN, and shows the bare area for
 * REPEAT. show(false) hides the area and makes showState ignore every state until show(true) is
 * called.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daltador.alive.R;
import com.daltador.alive.models.EAssetState;

public class ControllerMessageAction {

    private ProgressBar _progressMessagePartial;
    private ImageView _imgMessageBroken;

    private final View _view;

    /**
     * Set by show; while true, showState changes nothing.
     */
    private boolean _isHideActions;

    public ControllerMessageAction(View actionView) {
        _view = actionView;

        loadControls();
    }

    public void show(boolean visible) {
        // show(true) makes the area visible at once, even if the last state was NORMAL, until the
        // next showState call.
        _isHideActions = !visible;
        _view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void loadControls() {
        _imgMessageBroken = _view.findViewById(R.id.imgMsgBroken);
        _progressMessagePartial = _view.findViewById(R.id.progressMsgPartial);
    }

    public void showState(EAssetState state) {
        if (_isHideActions) {
            return;
        }

        // state must not be null, because switching on a null enum throws NullPointerException.
        switch (state) {
            case NONE:
            case NORMAL:
                _view.setVisibility(View.GONE);
                break;

            case PROCESSING:
                _imgMessageBroken.setVisibility(View.GONE);
                _progressMessagePartial.setVisibility(View.VISIBLE);

                _view.setVisibility(View.VISIBLE);

                break;

            case BROKEN:
                _progressMessagePartial.setVisibility(View.GONE);
                _imgMessageBroken.setVisibility(View.VISIBLE);

                _view.setVisibility(View.VISIBLE);
                break;

            case REPEAT:
                _imgMessageBroken.setVisibility(View.GONE);
                _progressMessagePartial.setVisibility(View.GONE);

                _view.setVisibility(View.VISIBLE);
                break;
        }
    }

}
