/*
 * Drives a search box inside a parent view. It has a length-limited autocomplete field, a cancel
 * button shown only while there is text, and a listener that receives the trimmed, lower-cased
 * query. Each text change goes through startSearch, which either reports at once or, when built
 * with a delay, queues a shared Runnable on a Handler. The keyboard's search action forces an
 * immediate report and hides the keyboard. ModelSearch supplies the suggestion adapter and loads
 * stored searches, and saveSearch writes the current text back to it. loadControls must run before
 * initControls, since initControls uses the views it finds.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.ModelSearch;
import com.daltador.alive.wallet.activate.SimpleTextWatcher;

public class ControllerSearch implements View.OnClickListener {
    /**
     * Applied through the LengthFilter set in initControls, so characters beyond 30 are dropped
     * whether they are typed or set.
     */
    private final static int MAX_LENGTH = 30;
    private final ModelSearch _modelSearch;
    private ControlSearchCompleteTextView _txtSearch;
    private View _btnCancel;

    private final Context _context;
    /**
     * Fixed at construction; when false, _handlerDelay and _runnableDelay stay null and
     * startSearch never touches them.
     */
    private final boolean _withDelay;
    private IControllerSearchListener _listener;
    private final View _view;

    private Handler _handlerDelay;
    private Runnable _runnableDelay;

    public ControllerSearch(IHPAccountEnvironment accountEnvironment, Context context, View parent, int keyComplete, boolean withDelay) {
        _context = context;
        _view = parent;
        _withDelay = withDelay;
        if (withDelay) {
            _handlerDelay = new Handler();
            // On running, the runnable first removes any other queued copies of itself, so several
            // keystrokes queued within the second give one report, about a second after the
            // earliest. It reads the field at run time rather than the text that queued it, and
            // reports only while the view is shown and a listener is set.
            _runnableDelay = () -> {
                _handlerDelay.removeCallbacks(_runnableDelay);
                if (_view.isShown() && _listener != null) {
                    _listener.applyTextFilter(getSearchText());
                }
            };
        }

        _modelSearch = new ModelSearch(keyComplete, accountEnvironment);
        loadControls(parent);
        initControls();
    }

    public ControllerSearch(IHPAccountEnvironment accountEnvironment, Context context, View parent, int keyComplete) {
        this(accountEnvironment, context, parent, keyComplete, false);
    }

    public void setListener(IControllerSearchListener listener) {
        _listener = listener;
    }

    private void loadControls(View view) {
        _txtSearch = (ControlSearchCompleteTextView) view.findViewById(R.id.txtSearch);
        _btnCancel = view.findViewById(R.id.imgCancel);
    }

    public String getRawText() {
        return _txtSearch.getText().toString().trim();
    }

    /**
     * Trims, then lower-cases with the default locale, e.g. "  Cafe " becomes "cafe"; saveSearch
     * stores the trimmed text without lower-casing.
     */
    public String getSearchText() {
        return getRawText().toLowerCase();
    }

    private void initControls() {
        _txtSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        _btnCancel.setOnClickListener(this);
        _txtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText and the cancel button, so clearing the
                // field also reports an empty query.
                updateBtnCancelSearch();
                startSearch(getSearchText(), false);
            }
        });
        _txtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Passes force=true so a delayed search is skipped and any queued one is
                // cancelled.
                startSearch(getSearchText(), true);
                showKeyboard(false);
                _txtSearch.dismissDropDown();
                return true;
            }
            return false;
        });
        _txtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                _txtSearch.requestFocus();
            }
        });
        _txtSearch.setAdapter(_modelSearch.getAdapter(_context));

        _modelSearch.loadSearches();

        updateBtnCancelSearch();
        showKeyboard(false);
    }

    private void startSearch(String s, boolean force) {
        if (_withDelay) {
            // An empty query or a forced search cancels any queued run and reports at once, so a
            // cleared field does not wait a second.
            if (TextUtils.isEmpty(s) || force) {
                _handlerDelay.removeCallbacks(_runnableDelay);
                if (_listener != null) {
                    _listener.applyTextFilter(s);
                }
            } else {
                // The runnable ignores the string passed here and re-reads the field when it
                // fires.
                _handlerDelay.postDelayed(_runnableDelay, 1000);
            }
        } else if (_listener != null) {
            _listener.applyTextFilter(s);
        }
    }

    private void updateBtnCancelSearch() {
        if (_txtSearch.getText().length() > 0) {
            _btnCancel.setVisibility(View.VISIBLE);
        } else {
            _btnCancel.setVisibility(View.GONE);
        }
    }

    public void saveSearch() {
        if (_txtSearch != null) {
            String searchText = _txtSearch.getText().toString().trim();
            // Blank input is not stored: "   " trims to empty and nothing is written.
            if (!TextUtils.isEmpty(searchText)) {
                _modelSearch.writeNew(searchText);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnCancel.getId()) {
            // Acts only when there is text; clearing fires the text watcher, which hides the
            // button and reports an empty query, and then focus and the keyboard return to the
            // field.
            if (!TextUtils.isEmpty(_txtSearch.getText())) {
                _txtSearch.setText("");
                _txtSearch.requestFocus();
                _btnCancel.setVisibility(View.GONE);
                showKeyboard(true);
            }
        }
    }

    public void setText(String text) {
        _txtSearch.setText(text);
    }

    public void showKeyboard(boolean show) {
        if (show)
            ((InputMethodManager) _context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(_txtSearch, InputMethodManager.SHOW_IMPLICIT);
        else
            ((InputMethodManager) _context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(_txtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public interface IControllerSearchListener {
        void applyTextFilter(String filter);
    }

    public void setVisibility(int val) {
        _view.setVisibility(val);
    }
}
