/*
 * Coordinates two child controllers in the chat input area, a phrase list and a phrase details
 * panel, so that only one shows at a time. The constructor works out panel heights from the
 * display, builds both children, hooks their listeners back into this class and hides both. Moving
 * between them goes through show() and a private NONE/LIST/DETAILS mode, with an optional swipe
 * animation. Child events are passed on to the outer listener, which may be null, and most public
 * calls are handed to the list controller.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.controls.SwipeView;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.ui.view_controller.input_methods.IChatInputContext;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookContent;

import java.util.List;

/**
 * Container for controller list of phrases and controller phrase details
 */
public class ControllerChatInputPhrasesGame {
    /**
     * Share of the leftover screen height given to the phrase list.
     */
    private final static float SIZE_PERCENT = 0.5f;
    private final static int ANIMATION_DURATION = 200;
    private ControllerChatPhrasesListGame _controllerChatPhrasesList;
    private ControllerChatPhraseDetails _controllerChatPhrasesDetails;
    private final Context _context;
    private final View _viewRoot;
    private IChatInputContext _inputContext;
    private final View _pnlPhraseDetail;
    private final HudRootView _hud;
    private final IControllerChatInputPhrasesListener _listener;
    /**
     * Heights in pixels, set once by calculatePanelSize and passed to the child controllers when
     * they are built.
     */
    private int _sizePhraseList;
    private int _sizePhraseListFull;
    private int _sizePhraseDetails;
    private EShowMode _showMode;
    private final IKeyboardHolder _keyboardHolder;

    ControllerChatInputPhrasesGame(Context context, IChatInputContext inputContext, View viewRoot, View pnlPhraseDetail,
                                   HudRootView hud, IKeyboardHolder keyboardHolder, IControllerChatInputPhrasesListener listener) {
        _context = context;
        _viewRoot = viewRoot;
        _inputContext = inputContext;
        _pnlPhraseDetail = pnlPhraseDetail;
        _hud = hud;
        _keyboardHolder = keyboardHolder;
        _listener = listener;

        // The order matters: sizes must exist before loadControls passes them on, and both
        // children must exist before initControls and show use them. Because _showMode starts as
        // null, show(NONE) is not skipped by its equality check, and it does not notify the
        // listener, since null is not NONE.
        calculatePanelSize();
        loadControls();
        initControls();
        show(EShowMode.NONE, false);
    }

    private IChatInputContext inputContext() {
        return _inputContext;
    }

    private void calculatePanelSize() {
        int displayHeight = My.Device.getDisplayHeightPx();
        int headerSize = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.fragment_header_height);
        int panelAllSize = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.chat_input_panel_height);
        int containerMinSize = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.chat_tablecontrolheight);
        int controlDivider = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.chat_input_control_divider);

        // The space left after the header, input panel and minimum container is halved and
        // truncated. Example: display 1920, header 150, panel 300, minimum 100 gives (1920 - 550)
        // * 0.5 = 685. Full list is then 785, and details with a divider of 10 is 795.
        _sizePhraseList = (int) ((float) (displayHeight - (headerSize + panelAllSize + containerMinSize)) * SIZE_PERCENT);
        _sizePhraseListFull = _sizePhraseList + containerMinSize;
        _sizePhraseDetails = _sizePhraseListFull + controlDivider;

    }

    ControllerChatPhrasesListGame getControllerChatPhrasesList() {
        return _controllerChatPhrasesList;
    }

    private ControllerChatPhraseDetails getControllerChatPhrasesDetails() {
        return _controllerChatPhrasesDetails;
    }

    /**
     * Clearing the details change flag first stops the LIST branch of show from refreshing the
     * list, so the list only shows the newly received content.
     */
    public void onReceivePhrase(PhrasebookContent content) {
        if (_showMode == EShowMode.DETAILS)
            getControllerChatPhrasesDetails().resetDataChanged();
        show(EShowMode.LIST, true);
        getControllerChatPhrasesList().onReceivePhrase(content);
    }

    private enum EShowMode {
        NONE,
        LIST,
        DETAILS
    }

    /**
     * Does nothing when the mode is unchanged. When leaving NONE, the listener gets
     * startShowPhrases(true) before the switch and startShowPhrases(false) after it.
     */
    private void show(EShowMode mode, boolean withAnimation) {
        if (_showMode == mode)
            return;
        boolean startListShow = _showMode == EShowMode.NONE;
        if (startListShow && _listener != null)
            _listener.startShowPhrases(true);
        _showMode = mode;
        switch (_showMode) {
            case NONE:
                _controllerChatPhrasesList.getView().setVisibility(View.GONE);
                _controllerChatPhrasesDetails.getView().setVisibility(View.GONE);
                break;
            case LIST:
                // when the list is shown after the details data changed, refresh the list and reset the changed flag
                if (_controllerChatPhrasesDetails.isDataChanged()) {
                    _controllerChatPhrasesList.refreshData();
                    _controllerChatPhrasesDetails.resetDataChanged();
                }
                // The list is only animated in when details is on screen. The list is made visible
                // first so it is revealed by the swipe. Hiding details and checking tooltips are
                // posted to the list view's queue after the animation callback.
                if (withAnimation && _controllerChatPhrasesDetails.getView().getVisibility() == View.VISIBLE) {
                    _controllerChatPhrasesList.getView().setVisibility(View.VISIBLE);
                    AnimationHelper.animateSwipeRight(_controllerChatPhrasesDetails.getView(), _viewRoot, () -> _controllerChatPhrasesList.getView().post(() -> {
                        _controllerChatPhrasesDetails.getView().setVisibility(View.GONE);
                    _controllerChatPhrasesList.checkToolTips();
                }), ANIMATION_DURATION);
                } else {
                    _controllerChatPhrasesDetails.getView().setVisibility(View.GONE);
                    _controllerChatPhrasesList.getView().setVisibility(View.VISIBLE);
                _controllerChatPhrasesList.checkToolTips();
                }
                break;
            case DETAILS:
                // This mirrors the LIST case: details becomes visible and swipes in, and the list
                // is hidden only after the animation ends. Without animation, or when the list is
                // not visible, the swap happens at once.
                if (withAnimation && _controllerChatPhrasesList.getView().getVisibility() == View.VISIBLE) {
                    _controllerChatPhrasesDetails.getView().setVisibility(View.VISIBLE);
                    AnimationHelper.animateSwipeLeft(_viewRoot, _controllerChatPhrasesDetails.getView(),
                            () ->
                                    _controllerChatPhrasesDetails.getView().post(() ->
                                            _controllerChatPhrasesList.getView().setVisibility(View.GONE)),
                            ANIMATION_DURATION);
                } else {
                    _controllerChatPhrasesList.getView().setVisibility(View.GONE);
                    _controllerChatPhrasesDetails.getView().setVisibility(View.VISIBLE);
                }
                break;
        }
        // This fires as soon as the switch returns, so it runs before any animation has finished.
        if (startListShow && _listener != null)
            _listener.startShowPhrases(false);
    }

    /**
     * A category selection forces the list view without animation. Every event, including that
     * one, is then passed to the list controller.
     */
    public void execute(int eventId, Object data) {
        if (eventId == ControllerChatPhrasesListGame.ON_SELECT_CATEGORY) {
            show(EShowMode.LIST, false);
        }
        _controllerChatPhrasesList.execute(eventId, data);
    }

    /**
     * Leaves details for the list without animation. Nothing changes in NONE or LIST mode.
     */
    public void reset() {
        _controllerChatPhrasesList.reset();
        if (_showMode == EShowMode.DETAILS)
            show(EShowMode.LIST, false);
    }

    /**
     * Details gets the first chance to handle back. If it does not consume it while in DETAILS
     * mode, the view returns to the list. Otherwise the list's own back handler runs, but its
     * outcome is ignored, so this method returns false.
     */
    public boolean onClickBack() {
        boolean result = _controllerChatPhrasesDetails.onClickBack();
        if (!result && _showMode == EShowMode.DETAILS) {
            // The list is positioned on the phrase being viewed before it is shown again.
            _controllerChatPhrasesList.selectByPhrase(_controllerChatPhrasesDetails.getPhrase());
            show(EShowMode.LIST, true);
            result = true;
        }
        if (!result)
            _controllerChatPhrasesList.onClickBack();
        return result;
    }

    /**
     * Only takes action in DETAILS mode, sliding back to the list.
     */
    public void showInvite() {
        if (_showMode == EShowMode.DETAILS)
            show(EShowMode.LIST, true);
    }

    private void loadControls() {
        _controllerChatPhrasesList = new ControllerChatPhrasesListGame(_context, _viewRoot.findViewById(R.id.pnlPhrasesList),
                _hud, _keyboardHolder, _sizePhraseList, _sizePhraseListFull);
        // The details panel gets the voice input from the input context. pnlPhraseDetail must be a
        // SwipeView, or the cast throws ClassCastException.
        _controllerChatPhrasesDetails = new ControllerChatPhraseDetails(_context, inputContext().inputVoice(),
                (SwipeView) _pnlPhraseDetail, _hud, _sizePhraseDetails);
    }

    private void initControls() {
        _controllerChatPhrasesList.setListener(new ControllerChatPhrasesListGame.ControllerChatInputPhrasesListener() {
            @Override
            public void showProgressMain(boolean show) {
                if (_listener != null)
                    _listener.showProgressMain(show);
            }

            @Override
            public void onPhraseClicked(IModelPhrase model, List<IModelPhrase> list) {
                // The model and its sibling list are loaded before the swipe, so details appear
                // already filled.
                _controllerChatPhrasesDetails.setModel(model, list);
                show(EShowMode.DETAILS, true);
            }

            @Override
            public void onClickStart(int eventType) {
                if (_listener != null)
                    _listener.onClickStartStop(eventType);
            }

            @Override
            public boolean checkShowToolTipsStartGame(View mainAnchor, View targetView) {
                // The start-game tooltip is only allowed while the list is the visible mode.
                if (_showMode == EShowMode.LIST && _listener != null)
                    return _listener.checkShowToolTipsStartGame(mainAnchor, targetView);
                else
                    return false;
            }

            @Override
            public void startShowPhrases(boolean start) {
                if (_listener != null)
                    _listener.startShowPhrases(start);
            }
        });
        _controllerChatPhrasesDetails.setListener(new ControllerChatPhraseDetails.IControllerChatPhraseDetailsListener() {
            @Override
            public void onClickBack() {
                // Does the same as the unconsumed-back path in onClickBack: reselect the phrase,
                // then animate back to the list.
                _controllerChatPhrasesList.selectByPhrase(_controllerChatPhrasesDetails.getPhrase());
                show(EShowMode.LIST, true);
            }

            @Override
            public void sendData(SendDataPhrasebook data) {
                // The view returns to the list before the data is sent, even when there is no
                // outer listener.
                show(EShowMode.LIST, true);
                if (_listener != null)
                    _listener.sendData(data);
            }

            @Override
            public void sendEvent(int eventType) {
                if (_listener != null)
                    _listener.sendEvent(eventType);
            }
        });
    }

    /**
     * Both children get the same alive flag and content order list.
     */
    public void setState(boolean isAlive, List<EPhraseBookContentOrder> list) {
        _controllerChatPhrasesList.setState(isAlive, list);
        _controllerChatPhrasesDetails.setState(isAlive, list);
    }

    public void setChooseStart(boolean b) {
        _controllerChatPhrasesList.setChooseStart(b);
    }

    public void onHandlePanelDataShow(boolean show) {
        _controllerChatPhrasesList.onHandlePanelDataShow(show);
    }

    public void disableActions(boolean isDisabled) {
        _controllerChatPhrasesDetails.disableActions(isDisabled);
    }

    /**
     * Details is only refreshed while it is displayed, while the list is always refreshed.
     */
    public void refreshData() {
        _controllerChatPhrasesList.refreshData();
        if (_showMode == EShowMode.DETAILS)
            _controllerChatPhrasesDetails.refreshData();
    }

    public void setQuestionSalt(List<Integer> questionSalt) {
        _controllerChatPhrasesList.setQuestionSalt(questionSalt);
    }

    /**
     * Callbacks to the owner. Every call site checks for a null listener first, so passing null
     * only drops these notifications.
     */
    public interface IControllerChatInputPhrasesListener {
        void showProgressMain(boolean show);

        void sendData(SendDataPhrasebook data);

        void sendEvent(int eventType);

        void startShowPhrases(boolean b);

        void onClickStartStop(int eventType);

        boolean checkShowToolTipsStartGame(View mainAnchor, View targetView);
    }
}
