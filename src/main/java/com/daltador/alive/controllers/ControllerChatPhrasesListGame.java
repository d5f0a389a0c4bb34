/*
 * Runs a phrase-list panel inside a given content view. It binds the list, progress animator, info
 * text, level label and start/stop button, and passes adapter and button events to one optional
 * listener. Selecting a category through execute clears the list and shows or hides the panel.
 * onReceivePhrase then fills the adapter and counts the phrases, and the start button hands that
 * count on. The panel height switches between a normal and a full size depending on whether the
 * data panel is shown, and it collapses to wrap content while the soft keyboard is up.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPhrasesGame;
import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.phrasebook.EPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookContent;

import java.util.ArrayList;
import java.util.List;

public class ControllerChatPhrasesListGame implements View.OnClickListener {
    private final Context _context;
    private final View _view;
    private final HudRootView _viewHud;
    private final IKeyboardHolder _keyboardHolder;

    /**
     * May be null; every call on it is guarded, so events are simply dropped until setListener is
     * called.
     */
    private ControllerChatInputPhrasesListener _listener;

    private ListView _lvCategorySubItems;
    private RelativeLayout _placeHolder;
    private TextView _txtListInfo;
    private ControlSpriteAnimator _prgrsLvCategorySubItems;
    private AdapterPhrasesGame _adapterPhrases;
    private TextView _txtLevel;
    private TextView _btnStartStop;

    /**
     * True after onHandlePanelDataShow(false); prepareByKeyboard reads it to restore the full
     * height instead of the normal one once the keyboard hides.
     */
    private boolean _isPanelDataHide;
    /**
     * Heights are assigned directly to LayoutParams.height, so they are in pixels; _pnlSize is
     * used while the data panel is shown and _pnlSizeFull while it is hidden.
     */
    private int _pnlSize;
    private int _pnlSizeFull;

    /**
     * Number of phrases counted by the last onReceivePhrase; it is reported through onClickStart
     * when the start button is pressed.
     */
    private int _currentPhrasesCount;
    /**
     * Set once a tooltip check has been handed to the listener and never cleared here, so the
     * check happens at most once per instance.
     */
    private boolean _isCheckToolTips;

    public static final int ON_SELECT_CATEGORY = 0;

    public View getView() {
        return _view;
    }

    public void setListener(ControllerChatInputPhrasesListener listener) {
        _listener = listener;
    }

    /**
     * loadControls must run before initControls, because initControls uses the views it looks up.
     */
    ControllerChatPhrasesListGame(Context context, View pnlContent, HudRootView viewHud, IKeyboardHolder keyboardHolder, int pnlSize, int pnlSizeFull) {
        _context = context;
        _viewHud = viewHud;
        _view = pnlContent;
        _keyboardHolder = keyboardHolder;
        _pnlSize = pnlSize;
        _pnlSizeFull = pnlSizeFull;

        loadControls();
        initControls();
    }

    private void loadControls() {
        _lvCategorySubItems = _view.findViewById(R.id.lvCategorySubItems);
        _btnStartStop = getView().findViewById(R.id.btnStartStop);
        _placeHolder = _view.findViewById(R.id.placeHolder);
        _txtListInfo = _view.findViewById(R.id.txtListInfo);
        _txtLevel = _view.findViewById(R.id.txtLevel);
        _prgrsLvCategorySubItems = _view.findViewById(R.id.prgrsLvCategorySubItems);
    }

    private void initControls() {
        // The cast requires the content view to sit in a LinearLayout; the panel starts at the
        // normal height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) _view.getLayoutParams();
        lp.height = _pnlSize;
        _view.setLayoutParams(lp);

        _btnStartStop.setOnClickListener(this);

        _prgrsLvCategorySubItems.setProgressStyle(ProgressStyleArgs.createArgs());

        // Adapter callbacks are routed to the listener; a phrase click also passes the adapter's
        // current phrase list.
        _adapterPhrases = new AdapterPhrasesGame(_context, _viewHud, new AdapterPhrasesGame.IAdapterPhrasesListener() {
            @Override
            public void showProgressMain(boolean isShowProgress) {
                if (_listener != null) _listener.showProgressMain(isShowProgress);
            }

            @Override
            public void onPhraseClicked(IModelPhrase phrase) {
                if (_listener != null)
                    _listener.onPhraseClicked(phrase, _adapterPhrases.getCurrentPhrases());
            }
        }, _placeHolder, _lvCategorySubItems);

        _lvCategorySubItems.setHorizontalScrollBarEnabled(false);
        _lvCategorySubItems.setAdapter(_adapterPhrases);
    }

    public void setLevelInfo(CharSequence levelText) {
        _txtLevel.setText(levelText);
    }

    /**
     * Only ON_SELECT_CATEGORY is handled and other call types do nothing. A non-null param shows
     * the panel and null hides it, and the list is emptied in both cases until onReceivePhrase
     * delivers items.
     */
    public void execute(int callType, Object param) {
        switch (callType) {
            case ON_SELECT_CATEGORY:
                hideListInfo();
                _lvCategorySubItems.setVisibility(View.VISIBLE);

                if (param != null) {
                    showPnlContent(true);
                } else {
                    showPnlContent(false);
                }

                reset();
                break;
        }
    }

    public void reset() {
        _adapterPhrases.setItems(new ArrayList<>());
    }

    public void showListInfo(String infoMessage) {
        _txtListInfo.setText(infoMessage);
        _txtListInfo.setVisibility(View.VISIBLE);
    }

    /**
     * When the keyboard is shown, the list is removed and the panel height becomes wrap content,
     * so only the remaining controls take space. When it hides, the list returns and the height
     * follows _isPanelDataHide. The existing params are changed in place, so requestLayout is
     * needed to apply them.
     */
    private void prepareByKeyboard(boolean isKeyboardShow) {
        if (isKeyboardShow) { // keyboard is visible - minimize
            hideListInfo();
            _lvCategorySubItems.setVisibility(View.GONE);

            _view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            _view.requestLayout();
        } else {
            _lvCategorySubItems.setVisibility(View.VISIBLE);

            _view.getLayoutParams().height = _isPanelDataHide ? _pnlSizeFull : _pnlSize;
            _view.requestLayout();
        }
    }

    public void hideListInfo() {
        _txtListInfo.setVisibility(View.GONE);
    }

    /**
     * Nothing happens when the visibility already matches. When showing, the listener gets
     * startShowPhrases(true) before the change and startShowPhrases(false) after it; hiding sends
     * no notification.
     */
    public void showPnlContent(boolean isShow) {

        int newVisibility = isShow ? View.VISIBLE : View.GONE;
        if (_view.getVisibility() != newVisibility) {

            if (isShow && _listener != null) _listener.startShowPhrases(true);

            _view.setVisibility(newVisibility);

            if (isShow && _listener != null) _listener.startShowPhrases(false);
        }
    }

    /**
     * Showing also starts the animator, while hiding only changes its visibility.
     */
    public void showProgress(boolean isShowProgress) {
        if (isShowProgress) {
            _prgrsLvCategorySubItems.setVisibility(View.VISIBLE);
            _prgrsLvCategorySubItems.start();
        } else {
            _prgrsLvCategorySubItems.setVisibility(View.GONE);
       }
    }

    public boolean onClickBack() {
        if (_adapterPhrases != null) return _adapterPhrases.onClickBack();
        return false;
    }

    public View getBtnStartStop() {
        return _btnStartStop;
    }

    /**
     * Puts back the keyboard-hidden layout before the adapter is told about the hide.
     */
    public void onHide() {
        prepareByKeyboard(false);

        if (_adapterPhrases != null) _adapterPhrases.onHide();
    }

    public void onShow() {
        // Every keyboard state other than HIDDEN is treated as the keyboard being visible.
        if (_keyboardHolder.getKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            prepareByKeyboard(false);
        } else {
            prepareByKeyboard(true);
        }

        _lvCategorySubItems.requestFocus();
    }

    public void onKeyboardShow() {
        prepareByKeyboard(true);
    }

    public void onKeyboardHide() {
        prepareByKeyboard(false);
    }

    /**
     * Sub-items of a category entry whose id equals the selected category's id are inserted at the
     * front, and all of them count as phrases; the category entry itself is not added. Phrase
     * entries are appended and counted, and other entries are appended without counting. For
     * example, [phrase A, matching category with 3 sub-items, category C] gives [s1, s2, s3, A, C]
     * with a count of 4.
     */
    public void onReceivePhrase(PhrasebookContent content) {
        _currentPhrasesCount = 0;
        // Raw list, because it holds sub-items and entries of mixed types.
        List items = new ArrayList<>();
        for (IModelPhrasebookEntry entry : content.getPhrases()) {
            if (entry.getType() == EPhrasebookEntry.CATEGORY && entry.getId() == content.getCategory().getId()) {
                ModelPhrasebookCategory category = (ModelPhrasebookCategory) entry;
                List<IModelPhrasebookEntry> subItems = category.getSubItems();
                _currentPhrasesCount += subItems.size();
                items.addAll(0, subItems);
            } else if (entry.getType() == EPhrasebookEntry.PHRASE) {
                _currentPhrasesCount++;
                items.add(entry);
            } else {
                items.add(entry);
            }
        }

        _adapterPhrases.setItems(items);
        _prgrsLvCategorySubItems.setVisibility(View.GONE);
    }

    public void selectByPhrase(IModelPhrase phrase) {
        // The data is refreshed before the adapter selects the phrase.
        _adapterPhrases.notifyDataSetChanged();
        _adapterPhrases.selectByPhrase(phrase);
    }

    public void setChooseStart(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        // Visibility is changed only when it differs; then the one-time tooltip check is tried
        // again, since the button may have just become visible.
        if (_btnStartStop.getVisibility() != visibility) _btnStartStop.setVisibility(visibility);

        checkToolTips();
    }

    /**
     * Fires only when the button is visible, actually on screen (isShown also checks its
     * ancestors), and a listener is set. Otherwise a later call retries. The flag is set whatever
     * the listener returns.
     */
    public void checkToolTips() {
        if (_isCheckToolTips) return;

        if (_btnStartStop.getVisibility() == View.VISIBLE && _btnStartStop.isShown() && _listener != null) {
            _listener.checkShowToolTipsStartGame(_btnStartStop, _btnStartStop);
            _isCheckToolTips = true;
        }
    }

    /**
     * isShow=true selects the normal size and false selects the full size. The flag is stored so
     * that a later keyboard hide restores the same size, and layout params are reapplied only when
     * the height actually changes.
     */
    public void onHandlePanelDataShow(boolean isShow) {
        _isPanelDataHide = !isShow;
        final int PNL_SIZE = isShow ? _pnlSize : _pnlSizeFull;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) _view.getLayoutParams();
        if (lp.height != PNL_SIZE) {
            lp.height = PNL_SIZE;
            _view.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the start/stop button registers this listener; it reports the current phrase count.
        if (v.getId() == _btnStartStop.getId()) {
            if (_listener != null) _listener.onClickStart(_currentPhrasesCount);
        }
    }

    public void refreshData() {
        _adapterPhrases.notifyDataSetChanged();
    }

    public void setState(boolean isEnable, List<EPhraseBookContentOrder> intentions) {
        _adapterPhrases.setState(isEnable, intentions);
    }

    public void setQuestionSalt(List<Integer> salts) {
        _adapterPhrases.setCurrentQuestionSalt(salts);
    }

    /**
     * Callbacks from the panel to its host.
     */
    public interface ControllerChatInputPhrasesListener {
        void onPhraseClicked(IModelPhrase phrase, List<IModelPhrase> currentPhrases);

        boolean checkShowToolTipsStartGame(View btnStartGame, View hostView);

        void showProgressMain(boolean isShowProgress);

        void startShowPhrases(boolean isShow);

        void onClickStart(int count);
    }
}
