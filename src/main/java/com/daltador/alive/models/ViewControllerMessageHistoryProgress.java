/*
 * Shows and hides a message-history loading view together with its ContentLoadingProgressBar. It
 * tracks visibility itself, starting from hidden, so repeated show or hide calls do nothing.
 */
package com.daltador.alive.models;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.daltador.alive.R;

public class ViewControllerMessageHistoryProgress {

    private View _view;
    private ContentLoadingProgressBar _animator;
    private boolean _isVisible;

    public ViewControllerMessageHistoryProgress(View view) {
        _view = view;
        _animator = view.findViewById(R.id.progress);
        _isVisible = false;
    }

    public void hide() {
        show(false);
    }

    public void show() {
        show(true);
    }

    private void show(boolean show) {
        // Acts only on a real change of visibility.
        if (_isVisible != show) {
            _isVisible = show;
            if (show) {
                // The container is made visible before the bar is shown, and on hide the bar is
                // hidden before the container goes.
                _view.setVisibility(View.VISIBLE);
                _animator.show();
            } else {
                _animator.hide();
                _view.setVisibility(View.GONE);
            }
        }
    }

}
