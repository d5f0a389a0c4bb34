/*
 * Drives a status area that shows a progress animation, a "more comments" button or a no-comments
 * text, or hides entirely, as chosen through setState. Tapping the button asks the callback to
 * load more and switches to PROGRESS only when the callback reports that it took the request.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public class ViewControllerCommentsState implements View.OnClickListener {
    private final View _view;
    private View _viewMoreComments;
    private View _viewTxtInfo;
    private HPControlSpriteAnimator _viewProgress;
    private View _viewProgressPanel;

    private final IControllerCommentsStateCallback _callback;

    public ViewControllerCommentsState(View rootView, IControllerCommentsStateCallback callback) {
        _view = rootView;

        _viewProgress = (HPControlSpriteAnimator) rootView.findViewById(R.id.progress);
        // Binds the panels once here, applies the progress style and fills the info text, so
        // setState only toggles visibility.
        _viewProgress.setProgressStyle(ProgressStyleArgs.createArgs());
        _viewProgressPanel = rootView.findViewById(R.id.progressLayout);

        TextView _txtInfo = (TextView) rootView.findViewById(R.id.txtInfo);
        _txtInfo.setText(ContextHelper.getString(R.string.there_are_no_any_comments));
        _viewTxtInfo = rootView.findViewById(R.id.txtInfoLayout);

        _viewMoreComments = rootView.findViewById(R.id.moreComments);

        _callback = callback;

        _viewMoreComments.setOnClickListener(this);
    }

    /**
     * Starts out null, so the first setState call goes ahead even for NONE.
     */
    private EState _state;

    public void setState(EState state) {
        if (_state == state)
            return;

        // Stops the animation whenever PROGRESS is left, including a move to NONE, so it does not
        // keep running while hidden.
        if (_state == EState.PROGRESS) {
            progress(false);
        }

        if (state == EState.NONE) {
            _state = state;
            _view.setVisibility(View.GONE);
        } else {
            _view.setVisibility(View.VISIBLE);

            _state = state;

            if (_state == EState.PROGRESS) {
                _viewMoreComments.setVisibility(View.GONE);
                _viewTxtInfo.setVisibility(View.GONE);

                progress(true);
            } else {
                if (_state == EState.MORE) {
                    _viewTxtInfo.setVisibility(View.GONE);
                    _viewMoreComments.setVisibility(View.VISIBLE);
                } else {
                    _viewMoreComments.setVisibility(View.GONE);
                    _viewTxtInfo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void progress(boolean running) {
        if (running) {
            _viewProgressPanel.setVisibility(View.VISIBLE);
            _viewProgress.start();
        } else {
            _viewProgress.stop();
            _viewProgressPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is attached only to the more button; comparing ids guards the handler all
        // the same.
        if (_viewMoreComments.getId() == v.getId()) {
            boolean processed = _callback.onMoreComments();
            // When the callback returns false the state is unchanged and the button stays visible.
            if (processed) {
                setState(EState.PROGRESS);
            }
        }
    }

    public enum EState {
        NONE,
        PROGRESS,
        MORE,
        EMPTY
    }

    public interface IControllerCommentsStateCallback {
        boolean onMoreComments();
    }
}
