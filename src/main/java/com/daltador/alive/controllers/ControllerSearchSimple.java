/*
 * A lighter search box that watches an EditText and reports queries to a callback after a
 * one-second delay. An emptied field is reported at once. The reset button clears the field and
 * then asks the callback to reset. The handler and runnable are built before the views are wired,
 * because the text watcher can post the runnable.
 */
package com.daltador.alive.controllers;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.wallet.activate.SimpleTextWatcher;

class ControllerSearchSimple implements View.OnClickListener {
    private EditText _txtQuery;
    private View _btnReset;
    private final IControllerSearchSimpleCallback _callback;
    private final Handler _handlerDelay;
    private Runnable _runnableDelay;

    ControllerSearchSimple(final View searchView, final IControllerSearchSimpleCallback callback) {
        _callback = callback;
        _handlerDelay = new Handler();
        // Removes its other queued copies when it fires, so a run of edits gives one search with
        // the current trimmed, lower-cased text, sent only while the search view is shown.
        _runnableDelay = () -> {
            _handlerDelay.removeCallbacks(_runnableDelay);
            if (searchView.isShown() && callback != null) {
                callback.search(getSearchText());
            }
        };

        loadControls(searchView);
        initControls();
    }

    private void loadControls(View parent) {
        _txtQuery = (EditText) parent.findViewById(R.id.txtSearch);
        _btnReset = parent.findViewById(R.id.imgCancel);
    }

    private String getRawText() {
        return _txtQuery.getText().toString().trim();
    }

    private String getSearchText() {
        return getRawText().toLowerCase();
    }

    private void initControls() {
        _txtQuery.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Passes the untrimmed text, so whitespace-only input counts as non-empty here and
                // queues a delayed search that then sends an empty string.
                startSearch(editable.toString());
            }
        });
        _btnReset.setOnClickListener(this);
    }

    private void startSearch(String query) {
        if (TextUtils.isEmpty(query)) {
            _handlerDelay.removeCallbacks(_runnableDelay);
            if (_callback != null) {
                _callback.search(query);
            }
        } else {
            _handlerDelay.postDelayed(_runnableDelay, 1000);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnReset.getId()) {
            // Clearing the text fires the watcher first, so the callback receives search("")
            // before resetSearch().
            _txtQuery.setText("");
            _callback.resetSearch();
        }
    }

    public interface IControllerSearchSimpleCallback {
        void search(String query);

        void resetSearch();
    }
}
