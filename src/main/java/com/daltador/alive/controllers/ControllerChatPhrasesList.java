/*
 * Drives the phrase list panel of a chat input area, switching between category browsing, search
 * and favorites through execute. The owner first calls execute with one of the ON_SELECT ids,
 * which empties the list and toggles the header, search box and favorites views. Results then
 * arrive through onPhrases, onSearchPhrases or onReceiveFavoritePhrase, which flatten entries into
 * _currentPhrases and hand them to AdapterPhrases. Keyboard and show/hide callbacks all go through
 * prepareByKeyboard, which resizes the panel. The inner SearchWorker owns the search field, and
 * adapter events go out to the optional ControllerChatInputPhrasesListener.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPhrases;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.phrasebook.CategoryFake;
import com.daltador.alive.entities.phrasebook.EPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookCategory;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.models.ModelSearch;
import com.daltador.alive.ui.view_controller.input_methods.EPhraseInputMode;
import com.daltador.alive.ui.view_controller.input_methods.InputPhrasebookContext;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControllerChatPhrasesList  {
    /**
     * Smallest number of favorites from one category that earns that category its own group in
     * onReceiveFavoritePhrase. For example, 5 favorites form a group, while 4 go into the shared
     * tail.
     */
    private final static int GROUP_COUNT = 5;

    /**
     * Event ids understood by execute; any other value makes execute do nothing.
     */
    public static final int ON_SELECT_CATEGORY = 0;
    public static final int ON_SELECT_SEARCH = 1;
    public static final int ON_SELECT_FAVORITE = 2;

    private final View _view;
    private final HudRootView _viewHud;
    private final IKeyboardHolder _keyboardHolder;
    private final InputPhrasebookContext _inputContext;
    private final Context _context;
    /**
     * Panel height in pixels. initControls applies it, and every prepareByKeyboard(false) call
     * restores it after keyboard layouts have changed it.
     */
    private int _pnlSize;

    private AdapterPhrases _adapterPhrases;
    private ControlSpriteAnimator _prgrsLvCategorySubItems;
    private SearchWorker _searchWorker;

    private ListView _lvCategorySubItems;

    private RelativeLayout _placeHolder;
    private TextView _txtListInfo;

    /**
     * Flat list of the phrases currently shown, with categories expanded recursively. Every click
     * hands it to the listener. The same instance is cleared and refilled, never reassigned.
     */
    private List<IModelPhrase> _currentPhrases;

    private View _pnlActionHeader;
    private View _favoriteView;

    private ControllerChatInputPhrasesListener _listener;

    /**
     * _inputContext must be assigned before loadControls runs, because constructing SearchWorker
     * evaluates a field initializer that calls inputContext().getEnvironment(). loadControls must
     * also precede initControls, which uses the views it looks up.
     */
    ControllerChatPhrasesList (Context context, InputPhrasebookContext inputContext, View view, HudRootView viewHud, IKeyboardHolder keyboardHolder, int pnlSize) {
        _context = context;
        _view = view;
        _viewHud = viewHud;
        _keyboardHolder = keyboardHolder;
        _pnlSize = pnlSize;
        _currentPhrases = new ArrayList<>();

        _inputContext = inputContext;

        loadControls();
        initControls();
    }

    public View getView() {
        return _view;
    }

    public void setListener (ControllerChatInputPhrasesListener listener) {
        _listener = listener;
    }

    private InputPhrasebookContext inputContext() {
        return _inputContext;
    }

    private boolean isFullScreen () {
        return  inputContext().getInputMode() == EPhraseInputMode.FULL_SCREEN;
    }

    private void loadControls () {
        _lvCategorySubItems = (ListView) _view.findViewById(R.id.lvCategorySubItems);
        _placeHolder = (RelativeLayout) _view.findViewById(R.id.placeHolder);
        _txtListInfo = (TextView) _view.findViewById(R.id.txtListInfo);
        // The SearchWorker constructor hides the search view right away, so search starts hidden
        // until execute(ON_SELECT_SEARCH).
        _searchWorker = new SearchWorker(_view.findViewById(R.id.searchView));

        _pnlActionHeader = _view.findViewById(R.id.pnlActionHeader);
        _favoriteView = _view.findViewById(R.id.favoriteView);
        _prgrsLvCategorySubItems = (ControlSpriteAnimator) _view.findViewById(R.id.prgrsLvCategorySubItems);
    }

    private void initControls () {
        _pnlActionHeader.setVisibility(View.GONE);
        _favoriteView.setVisibility(View.GONE);

        _prgrsLvCategorySubItems.setProgressStyle(ProgressStyleArgs.createArgs());

        // Changing LayoutParams alone does not relayout the view, so requestLayout is needed for
        // the new height to take effect.
        _view.getLayoutParams().height = _pnlSize;
        _view.requestLayout();

        // _listener is checked at call time because setListener may run after construction; until
        // then, adapter events are dropped.
        _adapterPhrases = new AdapterPhrases(_context, _viewHud, new AdapterPhrases.IAdapterPhrasesListener() {
            @Override
            public void showProgressMain(boolean isShowProgress) {
                if (_listener != null)
                    _listener.showProgressMain(isShowProgress);
            }

            @Override
            public void onPhraseClicked(IModelPhrase phrase) {
                if (_listener != null)
                    _listener.onPhraseClicked(phrase, _currentPhrases);
            }
        }, _placeHolder, _lvCategorySubItems);

        _lvCategorySubItems.setHorizontalScrollBarEnabled(false);
        _lvCategorySubItems.setAdapter(_adapterPhrases);
    }

    /**
     * Every branch hides the info text and empties both _currentPhrases and the adapter, so stale
     * results never survive a mode switch. The category branch leaves the progress animator alone,
     * while search and favorites hide it.
     */
    public void execute (int eventId, Object data) {
        if (eventId == ON_SELECT_CATEGORY) {
            hideListInfo();
            _pnlActionHeader.setVisibility(View.GONE);
            // Hiding the search worker also hides the keyboard and, through
            // prepareByKeyboard(false), restores the list and the _pnlSize height.
            _searchWorker.setVisibility(View.GONE);
            _favoriteView.setVisibility(View.GONE);
            _lvCategorySubItems.setVisibility(View.VISIBLE);

            // A null data argument asks to hide the panel; showPnlContent ignores that request in
            // full screen mode.
            if (data != null) {
                showPnlContent(true);
            } else
                showPnlContent(false);

            _currentPhrases.clear();
            _adapterPhrases.setItems(new ArrayList<>());

        } else if (eventId == ON_SELECT_SEARCH) {
            hideListInfo();

            _prgrsLvCategorySubItems.setVisibility(View.GONE);

            _favoriteView.setVisibility(View.GONE);
            _pnlActionHeader.setVisibility(View.VISIBLE);
            // Showing the search worker focuses the field, opens the keyboard and calls
            // prepareByKeyboard(true). Outside full screen, that collapses the list until the
            // keyboard goes away.
            _searchWorker.setVisibility(View.VISIBLE);

            showPnlContent(true);

            _currentPhrases.clear();
            _adapterPhrases.setItems(new ArrayList<>());

        } else if (eventId == ON_SELECT_FAVORITE) {
            hideListInfo();

            _prgrsLvCategorySubItems.setVisibility(View.GONE);
            showPnlContent(true);

            _pnlActionHeader.setVisibility(View.VISIBLE);
            _searchWorker.setVisibility(View.GONE);

            _currentPhrases.clear();
            // The extra true flag marks favorites content, matching the setItems call in
            // onReceiveFavoritePhrase.
            _adapterPhrases.setItems(new ArrayList<>(), true);
            _lvCategorySubItems.setVisibility(View.VISIBLE);
            _favoriteView.setVisibility(View.VISIBLE);
        }
    }

    public void reset () {
        _currentPhrases.clear();
        _adapterPhrases.setItems(new ArrayList<>());
    }

    public void showListInfo (String text) {
        _txtListInfo.setText(text);
        _txtListInfo.setVisibility(View.VISIBLE);
    }

    /**
     * With the keyboard up, full screen keeps the list visible and stretches the panel to its
     * parent. Otherwise the list is hidden and the panel wraps its remaining content. With the
     * keyboard down, the list returns at the fixed _pnlSize height.
     */
    private void prepareByKeyboard (boolean isShowSearch) {
        if (isShowSearch) {
            hideListInfo();

            if (isFullScreen()) {
                _lvCategorySubItems.setVisibility(View.VISIBLE);
                _view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                _lvCategorySubItems.setVisibility(View.GONE);
                _view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            _view.requestLayout();

        } else {
            _lvCategorySubItems.setVisibility(View.VISIBLE);
            _view.getLayoutParams().height = _pnlSize;
            _view.requestLayout();
        }
    }

    public void hideListInfo () {
        _txtListInfo.setVisibility(View.GONE);
    }

    public void showPnlContent (boolean isShow) {
        // In full screen mode the panel is never hidden
        if (isFullScreen() && !isShow) {
            return;
        }

        int visibility = isShow ? View.VISIBLE : View.GONE;

        // The method acts only when the visibility actually changes. Showing is bracketed by
        // startShowPhrases(true) before and startShowPhrases(false) after, while hiding sends no
        // notification.
        if (_view.getVisibility() != visibility) {
            if (isShow && _listener != null)
                _listener.startShowPhrases(true);

            _view.setVisibility(visibility);
            if (isShow && _listener != null)
                _listener.startShowPhrases(false);
        }
    }

    /**
     * Only showing restarts the animation; hiding just sets the animator to GONE.
     */
    public void showProgress (boolean isShowProgress) {
        if (isShowProgress) {
            _prgrsLvCategorySubItems.setVisibility(View.VISIBLE);
            _prgrsLvCategorySubItems.start();
        } else
            _prgrsLvCategorySubItems.setVisibility(View.GONE);
    }

    /**
     * Returns the adapter's answer on whether it handled the back press.
     */
    public boolean onClickBack () {
        return _adapterPhrases != null ? _adapterPhrases.onClickBack() : false;
    }

    public void onHide () {
        prepareByKeyboard(false);

        if (_adapterPhrases != null)
            _adapterPhrases.onHide();
    }

    /**
     * Picks the layout from the keyboard's current state, so reopening the panel while the
     * keyboard is up keeps the collapsed search layout.
     */
    public void onShow () {
        if(_keyboardHolder.getKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN)
            prepareByKeyboard(false);
        else
            prepareByKeyboard(true);

        // Focus moves to the list itself rather than to the search field.
        _lvCategorySubItems.requestFocus();
    }

    public void onKeyboardShow () {
        prepareByKeyboard(true);
    }

    public void onKeyboardHide () {
        prepareByKeyboard(false);
    }

    private void putToCurrentPhrases (List<IModelPhrasebookEntry> items) {
        for (IModelPhrasebookEntry item : items) {
            putToCurrentPhrases(item);
        }
    }

    public void refreshData() {
        _adapterPhrases.notifyDataSetChanged();
    }

    /**
     * Phrases are added, categories are walked through their sub items to any depth, and other
     * entry types are skipped. For example, a category holding two phrases and a subcategory with
     * one phrase adds three phrases.
     */
    private void putToCurrentPhrases (IModelPhrasebookEntry item) {
        if (item.getType() == EPhrasebookEntry.PHRASE) {
            _currentPhrases.add((IModelPhrase) item);
        } else if (item.getType() == EPhrasebookEntry.CATEGORY) {
            IModelPhrasebookCategory category = (IModelPhrasebookCategory) item;
            putToCurrentPhrases(category.getSubItems());
        }
    }

    /**
     * An entry that is the selected category itself is replaced by its sub items, inserted at the
     * front. For [A, C{p1,p2}, B] with C selected, the list becomes [p1,p2,A] after C and
     * [p1,p2,A,B] at the end. Other entries keep their order.
     */
    public void onPhrases(PhrasebookContent result) {
        _currentPhrases.clear();

        List<IModelPhrasebookEntry> items = new ArrayList<>();

        for (IModelPhrasebookEntry entry : result.getPhrases()) {
            // The && means getCategory() is only read for category entries.
            if (entry.getType() == EPhrasebookEntry.CATEGORY && entry.getId() == result.getCategory().getId())
                items.addAll(0, ((IModelPhrasebookCategory)entry).getSubItems());
            else
                items.add(entry);
        }

        putToCurrentPhrases(items);

        _adapterPhrases.setItems(items);
        _prgrsLvCategorySubItems.setVisibility(View.GONE);
    }

    private final Comparator<IModelPhrasebookEntry> _favoritePhraseComparator = (IModelPhrasebookEntry lhs, IModelPhrasebookEntry rhs) ->
            lhs.getSortKey().compareTo(rhs.getSortKey());

    /**
     * Favorites are grouped by category id, skipping non-phrases. Categories are walked in the
     * given order: those with at least GROUP_COUNT favorites become sorted named groups, and the
     * rest join a tail. Recent phrases form the next group. Favorites whose category is not listed
     * also go to the tail. For example, X with 6 favorites, Y with 2 and one orphan, and no
     * recents, gives [X(6), other(3)]. If X had only 4 favorites, the result is a flat sorted list
     * of 7.
     */
    public void onReceiveFavoritePhrase(PhrasebookContent result, List<ModelPhrasebookCategory> categories) {
        Map<Integer, List<IModelPhrase>> categoryPairs = new HashMap<>();


        for (IModelPhrasebookEntry favoritePair : result.getFavoritePhrases()) {
            if (!favoritePair.isPhrase())
                continue;

            IModelPhrase phrase = (IModelPhrase) favoritePair;
            List<IModelPhrase> pair = categoryPairs.get(phrase.getCategoryId());

            if (pair == null) {
                pair = new ArrayList<>();
                categoryPairs.put(phrase.getCategoryId(), pair);
            }

            pair.add(phrase);
        }

        List<IModelPhrasebookEntry> header = new ArrayList<>();
        List<IModelPhrasebookEntry> tail = new ArrayList<>();


        for (ModelPhrasebookCategory category :categories) {

            // Stops early once every grouped id has been consumed. Because remove takes the id
            // out, a category repeated in the list is only processed once.
            if (categoryPairs.size() == 0)
                break;

            final List<IModelPhrase> pair = categoryPairs.remove(category.getId());
            if (pair == null)
                continue;

            // Categories with enough favorites get their own group, the rest go to "other"
            if (pair.size() >= GROUP_COUNT) {
                Collections.sort(pair, _favoritePhraseComparator);
                header.add(new CategoryFake(category.getText(), new ArrayList<IModelPhrasebookEntry>(pair)));
            } else {
                tail.addAll(pair);
            }
        }

        // Recent entries are used as given, unsorted and unfiltered, and placed after the category
        // groups but before "other".
        List<IModelPhrasebookEntry> recent = result.getRecentPhrases();
        if (recent.size() > 0) {
            header.add(new CategoryFake(ContextHelper.getString(R.string.recent_phrases), R.drawable.ic_chat_recent_phrase, recent));
        }

        // The ids still in the map are favorites whose category never appeared in categories.
        // HashMap order does not matter because the tail is sorted next.
        for (Map.Entry<Integer, List<IModelPhrase>> entry : categoryPairs.entrySet()) {
            tail.addAll(entry.getValue());
        }
        if (tail.size() > 0) {
            // The tail becomes a named "other" group only when there is some other group to sit
            // beside. Otherwise the sorted favorites are shown flat.
            if (header.size() > 0) {
                Collections.sort(tail, _favoritePhraseComparator);
                header.add(new CategoryFake(ContextHelper.getString(R.string.other), tail));
            } else {
                Collections.sort(tail, _favoritePhraseComparator);
                header.addAll(tail);
            }
        }

        List<IModelPhrasebookEntry> items = header;

        // _currentPhrases is not cleared here, so these phrases are appended to its contents;
        // execute and reset are the places that clear it.
        putToCurrentPhrases(items);
        _adapterPhrases.setItems(items, true);

        if (items.size() == 0)
            showListInfo(ContextHelper.getString(R.string.no_favorite_items));
        else
            hideListInfo();

        // This also hides the progress animator that execute or a search left running.
        showProgress(false);
    }

    /**
     * Uses the result list directly. _currentPhrases is appended to, relying on the clear done in
     * onEditorAction before the search started.
     */
    public void onSearchPhrases(PhrasebookContent result) {
        List<IModelPhrasebookEntry> items = result.getPhrases();
        putToCurrentPhrases(items);
        _adapterPhrases.setItems(items);

        if (items.size() == 0)
            showListInfo(ContextHelper.getString(R.string.no_search_items));
        else
            hideListInfo();

        showProgress(false);
    }

    public void selectByPhrase (IModelPhrase phrase) {
        // The adapter is notified before selecting, so the selection applies to the current items.
        _adapterPhrases.notifyDataSetChanged();
        _adapterPhrases.selectByPhrase(phrase);
    }

    private class SearchWorker implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {
        private ControlSearchCompleteTextView _txt;
        private View _imgCancel;
        private View _searchView;

        /**
         * A field initializer, so it runs before the constructor body and already needs the outer
         * _inputContext.
         */
        private ModelSearch _modelSearch = new ModelSearch(1, inputContext().getEnvironment());

        private SearchWorker (View searchView) {
            _searchView = searchView;
            searchView.setVisibility(View.GONE);

            loadControls();
            initControls();
        }

        private void loadControls () {
            _txt = (ControlSearchCompleteTextView) _searchView.findViewById(R.id.txt);
            _imgCancel = _searchView.findViewById(R.id.imgCancel);
        }

        private void initControls () {
            _txt.addTextChangedListener(this);
            _imgCancel.setVisibility(View.GONE);
            // The completion dropdown is fed by the adapter that ModelSearch supplies.
            _txt.setAdapter(_modelSearch.getAdapter(_context));
            _modelSearch.loadSearches();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == _txt.getId() && hasFocus) {
                _txt.requestFocus();
                _keyboardHolder.showKeyboard();
                prepareByKeyboard(true);
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String text = _txt.getText().toString().trim();

                if(!StringHelper.isEmpty(text)) {
                    hideListInfo();
                    if(_keyboardHolder != null) {
                        _keyboardHolder.hideKeyboard();
                        prepareByKeyboard(false);
                    }

                    _currentPhrases.clear();
                    _adapterPhrases.setItems(new ArrayList<>());
                    _prgrsLvCategorySubItems.setVisibility(View.VISIBLE);
                    _prgrsLvCategorySubItems.start();

                    if (_listener != null)
                        _listener.startSearch(text);

                    _txt.dismissDropDown();
                    _modelSearch.writeNew(text);
                }
            }

            return false;
        }

        @Override
        public void onClick(View v) {
            // The cancel icon and the text field share this listener, so the view id tells them
            // apart.
            if (_imgCancel.getId() == v.getId()) {
                _txt.setText("");
                // Setting empty text also fires onTextChanged, which hides the icon in the same
                // way.
                _imgCancel.setVisibility(View.GONE);
            } else if (_txt.getId() == v.getId()) {
                _txt.requestFocus();
                _keyboardHolder.showKeyboard();
                prepareByKeyboard(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (_txt.getText().length() > 0)
                _imgCancel.setVisibility(View.VISIBLE);
            else
                _imgCancel.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * Listeners are attached only while the search view is visible and removed when it is
         * hidden, so a hidden field reacts to nothing. Showing also focuses the field and opens
         * the keyboard, and hiding closes it.
         */
        public void setVisibility (int value) {
            _searchView.setVisibility(value);

            if (value == View.VISIBLE) {
                _imgCancel.setOnClickListener(this);

                _txt.setOnEditorActionListener(this);
                _txt.setOnClickListener(this);
                _txt.setOnFocusChangeListener(this);

                _txt.requestFocus();
                _keyboardHolder.showKeyboard();
                prepareByKeyboard(true);
            } else {
                _keyboardHolder.hideKeyboard();
                prepareByKeyboard(false);

                _imgCancel.setOnClickListener(null);

                _txt.setOnEditorActionListener(null);
                _txt.setOnClickListener(null);
                _txt.setOnFocusChangeListener(null);
            }
        }
    }

    /**
     * Callbacks to the owner. In this class sendEvent is never invoked.
     */
    public interface ControllerChatInputPhrasesListener {
        void startSearch(String txt);

        void onPhraseClicked(IModelPhrase phrase, List<IModelPhrase> phrases);

        void showProgressMain(boolean visible);

        void sendEvent (int eventId);

        void startShowPhrases(boolean isShow);
    }
}
