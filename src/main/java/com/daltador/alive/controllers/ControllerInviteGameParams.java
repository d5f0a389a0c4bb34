/*
 * Builds a small panel with a phrasebook button and a progress indicator for invite parameters.
 * getView inflates the layout once, and loadControls wraps the button's image and text in a
 * ControllerPhraseBookButton. That controller's clicks go to the listener given to the
 * constructor, and its model-change callbacks are dropped. setModel pushes a phrasebook into the
 * button controller, and showProgress swaps the button for the spinner and back; both rely on
 * getView having run first.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.help_classes.LogWriter;

public class ControllerInviteGameParams {

    private Context _context;
    private View _view;
    private ControllerPhraseBookButton _controllerPhraseBookButton;

    private View _btnPhraseBook;
    private View _progress;
    private ImageView _imgPhraseBook;
    private TextView _txtPhraseBook;

    private ControllerPhraseBookButton.IControllerPhraseBookButtonListener _listener;

    public ControllerInviteGameParams(Context context, ControllerPhraseBookButton.IControllerPhraseBookButtonListener listener) {
        _context = context;
        _listener = listener;
    }

    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.layout_invitegameparams, null);
            loadControls();
        }

        return _view;
    }

    private void loadControls() {
        _btnPhraseBook = _view.findViewById(R.id.btnPhrasebook);
        // Image and text are looked up inside the button view, so the generic ids imgValue and
        // txtValue resolve to the button's own children.
        _imgPhraseBook = _btnPhraseBook.findViewById(R.id.imgValue);
        _txtPhraseBook = _btnPhraseBook.findViewById(R.id.txtValue);

        _progress = _view.findViewById(R.id.progress);

        _controllerPhraseBookButton = new ControllerPhraseBookButton(_btnPhraseBook, _imgPhraseBook, _txtPhraseBook)
                .setListener(new ControllerPhraseBookButton.IControllerPhraseBookButtonListener() {
                    @Override
                    public void onModelChanged(IModelPhrasebook phrasebook) {

                    }

                    @Override
                    public void onClickButton() {
                        // The constructor accepts a null listener, and clicks are then ignored.
                        if (_listener != null) {
                            _listener.onClickButton();
                        }
                    }
                });
    }

    public void setModel(IModelPhrasebook model) {
        // Any exception from setData is logged and not rethrown, including the
        // NullPointerException raised when getView has not yet run.
        try {
            _controllerPhraseBookButton.setData(model);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public void showProgress(boolean isShowProgress) {
        if (isShowProgress) {
            _btnPhraseBook.setVisibility(View.GONE);
            _progress.setVisibility(View.VISIBLE);
        } else {
            _btnPhraseBook.setVisibility(View.VISIBLE);
            _progress.setVisibility(View.GONE);
        }
    }
}
