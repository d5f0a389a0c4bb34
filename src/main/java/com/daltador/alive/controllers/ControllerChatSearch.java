/*
 * Toggles a search bar over a screen. Opening reveals the search view, hides one set of views and
 * disables another, focuses the text field and raises the soft keyboard; closing reverses each of
 * these. Every text change and search action sends the trimmed, lower-cased text to the listener
 * as a filter. The autocomplete suggestions come from ModelSearch, which loads stored searches at
 * construction and stores new ones through saveSearch. _isShow makes show and hide act only on a
 * real state change.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.ModelSearch;

public class ControllerChatSearch implements View.OnClickListener {
    private final Context _context;
    private final View _view;
    /**
     * Either array may be null. _hideViews are set GONE while searching and VISIBLE afterwards,
     * and _enableViews are disabled and later re-enabled through ViewHelper.
     */
    private final View[] _hideViews;
    private final View[] _enableViews;
    private final View _btnSearch;
    private final ModelSearch _modelSearch;

    private ControlSearchCompleteTextView _txtSearch;
    private View _btnCancel;
    private boolean _isShow;
    private IControllerSearchListener _listener;
    /**
     * Applied as a LengthFilter, so typed or pasted text is limited to 30 characters.
     */
    private final int MAX_LENGTH = 30; // symbols

    /**
     * searchAreaType and the account environment go only to ModelSearch; controls are looked up
     * before they are wired.
     */
    public ControllerChatSearch(IHPAccountEnvironment hpAccountEnvironment, Context ctx, View view, View btnSearch,
                                View[] mainViewsToHide, View[] mainViewsToEnable, int searchAreaType) {
        _context = ctx;
        _view = view;
        _btnSearch = btnSearch;
        _hideViews = mainViewsToHide;
        _enableViews = mainViewsToEnable;
        _modelSearch = new ModelSearch(searchAreaType, hpAccountEnvironment);

        loadControls(_view);
        initControls();
    }

    public boolean isShow() {
        return _isShow;
    }

    public void setIsShow(boolean isShow) {
        _isShow = isShow;
    }

    public void setListener(IControllerSearchListener listener) {
        _listener = listener;
    }

    private void loadControls(View view) {
        _txtSearch = view.findViewById(R.id.txtSearch);
        _btnCancel = view.findViewById(R.id.imgCancel);
    }

    private void initControls() {
        // set max length
        _txtSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});

        _btnCancel.setOnClickListener(this);
        _btnSearch.setOnClickListener(this);
        _txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves every other editor
                // action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String value = _txtSearch.getText().toString().trim().toLowerCase();
                    if (_listener != null) _listener.applyTextFilter(value);

                    showKeyboard(false);
                    _txtSearch.dismissDropDown();

                    return true;
                }

                return false;
            }
        });

        // afterTextChanged also runs for programmatic setText, so clearing the text on show or
        // hide sends an empty filter to the listener too.
        _txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //not implemented
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //not implemented
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = _txtSearch.getText().toString().trim().toLowerCase();
                if (_listener != null) _listener.applyTextFilter(value);

                // The suggestion dropdown is closed once the field holds non-blank text.
                if (value.length() > 0 && _txtSearch.isPopupShowing()) _txtSearch.dismissDropDown();
            }
        });
        _txtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) _txtSearch.requestFocus();
            }
        });

        // The adapter is attached before the stored searches load.
        _txtSearch.setAdapter(_modelSearch.getAdapter(_context));
        _modelSearch.loadSearches();

        // hide keyboard
        showKeyboard(false);
    }

    /**
     * Stores the trimmed text without lower-casing it; blank text is not written.
     */
    public void saveSearch() {
        if (_txtSearch != null) {
            String value = _txtSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) _modelSearch.writeNew(value);
        }
    }

    @Override
    public void onClick(View v) {
        // First press on cancel clears non-empty text and keeps the keyboard up; a press on an
        // empty field closes the search and notifies the listener.
        if (v.getId() == _btnCancel.getId()) {
            if (!TextUtils.isEmpty(_txtSearch.getText())) {
                _txtSearch.setText("");
                _txtSearch.requestFocus();
                showKeyboard(true);
            } else {
                hide(true);
            }
        } else if (v.getId() == _btnSearch.getId()) {
            show();
        }
    }

    /**
     * show clears the field, so the given text is set afterwards to survive it.
     */
    public void initSearchText(String searchText) {
        if (!_isShow) {
            show();
        }
        _txtSearch.setText(searchText);
    }

    /**
     * Only replaces the text without changing visibility; the watcher still sends it as a filter.
     */
    public void setText(String searchText) {
        _txtSearch.setText(searchText);
    }

    private void show() {
        if (_isShow) return;

        _txtSearch.setText("");
        _txtSearch.requestFocus();
        _view.setVisibility(View.VISIBLE);
        if (_hideViews != null) {
            for (View view : _hideViews) {
                view.setVisibility(View.GONE);
            }
        }
        if (_enableViews != null) {
            for (View view : _enableViews) {
                ViewHelper.enableView(view, false);
            }
        }
        showKeyboard(true);

        _isShow = true;
    }

    public void close() {
        close(true);
    }

    /**
     * With isNeedNotify false, the text is kept and onSearchClosed is not sent.
     */
    public void close(boolean isNeedNotify) {
        hide(isNeedNotify);
    }

    private void hide(boolean isNeedNotify) {
        if (!_isShow) return;

        if (isNeedNotify) _txtSearch.setText("");

        // INVISIBLE rather than GONE, so the search view keeps its space in the layout.
        _view.setVisibility(View.INVISIBLE);
        if (_hideViews != null) {
            for (View view : _hideViews) {
                view.setVisibility(View.VISIBLE);
            }
        }
        if (_enableViews != null) {
            for (View view : _enableViews) {
                ViewHelper.enableView(view, true);
            }
        }
        showKeyboard(false);

        if (isNeedNotify) {
            // _isShow is still true while the listener runs, because it is cleared only after the
            // callback.
            if (_listener != null) _listener.onSearchClosed();
        }

        _isShow = false;
    }

    /**
     * SHOW_IMPLICIT requests the keyboard for the search field; hiding uses the field's window
     * token with HIDE_NOT_ALWAYS.
     */
    public void showKeyboard(boolean isShow) {
        if (isShow) {
            ((InputMethodManager) _context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(_txtSearch, InputMethodManager.SHOW_IMPLICIT);
        } else {
            ((InputMethodManager) _context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(_txtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public interface IControllerSearchListener {
        void applyTextFilter(String textFilter);

        void onSearchClosed();
    }
}
