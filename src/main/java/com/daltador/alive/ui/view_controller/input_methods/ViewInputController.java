/*
 * Manages a chat screen's bottom input area, which has a tab bar, one visible input panel at a
 * time (text, audio, phrasebook or attachment menu) and a sticker keyboard. Each panel controller
 * is created lazily on first request, cached by type, and wired so that its sends go to the chat
 * model and its menu and download requests go to the host callback. Tab clicks, resume, back
 * presses and enable changes all go through showInputControl, which swaps panel views with short
 * slide animations and ignores new requests until the current animation ends. The chosen panel
 * type is stored per chat in the user settings so that a resumed chat can reopen it.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.TableListEntry;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.controllers.ControllerChatInputAudio;
import com.daltador.alive.controllers.ControllerChatInputBase;
import com.daltador.alive.controllers.ControllerChatInputMenu;
import com.daltador.alive.controllers.ControllerChatInputPhraseBook;
import com.daltador.alive.controllers.ControllerChatInputText;
import com.daltador.alive.controllers.ControllerStickers;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.DecoratorChatInputPanel;
import com.daltador.alive.help_classes.InsertInfo;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.TranslateInfo;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.help_classes.chat_input.SendDataSticker;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.help_classes.chat_input.SendDataTranslation;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.IChatRoomNormalModel;
import com.daltador.alive.tooltips.ToolTipsManager;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.chat.servers.chat.ESticker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewInputController  extends ViewInputAbstractController<IChatRoomNormalModel>
        implements View.OnClickListener,
        ControlKeyboardDetector.IControlKeyboardDetectorListener, IKeyboardHolder {

    /**
     * Bundle key under which getInstanceState saves the sticker-store flag and onStartDelayed
     * restores it.
     */
    private static final String IS_OPENED_AFTER_STICKERS_STORE = "AfterStickersStore";

    //region Controllers fields
    private Map<Common.EChatInputControl, ControllerChatInputBase> _inputControls = new HashMap<>();
    /**
     * Type of the panel currently selected. It can be NONE after a panel is closed.
     * getInputControl() returns null for it until a controller of that type exists.
     */
    private Common.EChatInputControl _inputType = Common.EChatInputControl.TEXT;

    //region controllers
    private boolean _isPhraseBookFirstControl = false;
    //endregion

    private ControllerStickers _controllerStickers;
    /**
     * Restored from saved state and used once: the next time the text panel is shown, it opens the
     * sticker picker and clears this flag.
     */
    private boolean _isOpenedAfterStickersStore;
    /**
     * Set while a panel swap animation runs. showInputControl returns at once while it is set, so
     * taps made during the animation are dropped.
     */
    private boolean _isChangingInputControlProcessRun;

    /**
     * Duration in milliseconds of each half of a swap. A full hide-then-show swap takes two of
     * these, 240 ms.
     */
    private final int ANIMATION_TIME = 120;
    //endregion

    //region Views fields
    private View _pnlInputNavigation;
    private RecyclerView _stickersSuggestsList;
    private RelativeLayout _rootLayout;
    private LinearLayout _viewInput;

    private View _btnInputText;
    private View _btnInputAudio;
    private View _btnInputPhraseBook;
    private View _btnInputQAndA;
    private View _btnInputAdd;

    /**
     * Links each panel type to its tab button so that tabs can be highlighted and cleared
     * together.
     */
    private Map<Common.EChatInputControl, View> _inputTabControls = new HashMap<>();
    //endregion

    private final IViewInputControllerCallback _callback;

    //region Constructor
    public ViewInputController(View view, IChatRoomNormalModel chat, IViewInputControllerCallback callback) {
        super(view, chat);

        _pnlInputNavigation = view.findViewById(R.id.pnlInputNavigation);
        _stickersSuggestsList =  view.findViewById(R.id.suggests_list);
        _rootLayout = view.findViewById(R.id.rootLayout);
        _viewInput =  view.findViewById(R.id.viewInput);

        _btnInputText =  view.findViewById(R.id.btnInputText);
        _btnInputAudio =  view.findViewById(R.id.btnInputAudio);
        _btnInputPhraseBook =  view.findViewById(R.id.btnInputPhraseBook);
        _btnInputQAndA =  view.findViewById(R.id.btnInputQAndA);
        _btnInputAdd =  view.findViewById(R.id.btnInputAdd);

        // Five tabs are registered here, and unSelectAllTabs clears all five.
        _inputTabControls.put(Common.EChatInputControl.TEXT, _btnInputText);
        _inputTabControls.put(Common.EChatInputControl.AUDIO, _btnInputAudio);
        _inputTabControls.put(Common.EChatInputControl.PHRASE_BOOK, _btnInputPhraseBook);
        _inputTabControls.put(Common.EChatInputControl.Q_AND_A, _btnInputQAndA);
        _inputTabControls.put(Common.EChatInputControl.ADD, _btnInputAdd);

        // All five tab buttons go to onClick, which sorts them by view id.
        _btnInputText.setOnClickListener(this);
        _btnInputAudio.setOnClickListener(this);
        _btnInputPhraseBook.setOnClickListener(this);
        _btnInputQAndA.setOnClickListener(this);
        _btnInputAdd.setOnClickListener(this);

        _callback = callback;
    }

    private IViewInputControllerCallback getCallback() {
        return _callback;
    }
    //endregion

    //region Abstract implementation
    private ControllerChatInputBase getInputControl() {
        // Only looks up the cache for the current type and never creates anything, so it can
        // return null.
        return _inputControls.get(_inputType);
    }

    /**
     * Creates the controller on the first request for a type and caches it. Later calls return the
     * same instance, so panel state lasts across tab switches.
     */
    private ControllerChatInputBase getInputControl(Common.EChatInputControl type) {
        if (!_inputControls.containsKey(type)) {
            ControllerChatInputBase input = createInputControl(type);
            _inputControls.put(type, input);
        }

        return _inputControls.get(type);
    }

    /**
     * Builds the controller for one panel type and hooks up its listener. Types without a case
     * here leave the result null.
     */
    private ControllerChatInputBase createInputControl(Common.EChatInputControl type) {
        ControllerChatInputBase input = null;
        switch (type) {
            case TEXT:
                ControllerChatInputText text;
                // The text panel gets the chat's input context and this controller, which acts as
                // its keyboard holder. Its listener sends text, stickers and translations to the
                // chat as activities and sends events through addEvent.
                input = text = new ControllerChatInputText(getContext(), getChat().inputContext(), getHUD(), this);
                    text.setListener(new ControllerChatInputText.IChatInputTextListener() {
                        @Override
                        public void heightChanged(int height) {
                        }

                        @Override
                        public void sendText(String text) {
                            getChat().sendActivity(new SendDataText(text));
                        }

                        @Override
                        public void onClickChangeInput(TranslateInfo translateInfo) {
                            // Switching from text carries the TranslateInfo to the audio panel; it
                            // reaches that panel's onShow as receivedData.
                            showInputControl(Common.EChatInputControl.AUDIO, translateInfo);
                        }

                        @Override
                        public void sendSticker(ESticker.Provider provider, String stickerId, EntriesText stickerText) {
                            getChat().sendActivity(new SendDataSticker(stickerId, stickerText, provider));
                        }

                        @Override
                        public void sendEvent(int info) {
                            getChat().addEvent(info);
                        }

                        @Override
                        public void sendTranslation(String text, String translate, String transcription, String from, String to, String image, String image2x) {
                            // Each optional translation field is set on the SendDataTranslation
                            // through its chained setters before the activity is sent.
                            getChat().sendActivity(new SendDataTranslation(text)
                                    .setTranslation(translate).setTranscription(transcription)
                                    .setFrom(from).setTo(to).setImage(image).setImage2x(image2x));
                        }
                    });
                break;
            case AUDIO:
                ControllerChatInputAudio audio;
                // The audio panel shares the same input context and HUD as the text panel.
                input = audio = new ControllerChatInputAudio(getContext(), getChat().inputContext(), getHUD(), this);
                audio.setListener(new ControllerChatInputAudio.IChatInputAudioListener() {

                    @Override
                    public void heightChanged(int height) {
                    }

                    @Override
                    public void sendData(SendDataAudio data) {
                        getChat().sendActivity(data);
                    }

                    @Override
                    public void onClickChangeInput(TranslateInfo info) {
                        // The audio panel switches back to text and passes its TranslateInfo along
                        // the same way.
                        showInputControl(Common.EChatInputControl.TEXT, info);
                    }

                    @Override
                    public void sendData(SendDataTranslation data) {
                        getChat().sendActivity(data);
                    }

                    @Override
                    public void sendEvent(final int info) {
                        getChat().addEvent(info);
                    }
                });
                break;
            case ADD:
                ControllerChatInputMenu menu;
                // Unlike the other panels, the attachment menu gets the whole chat model instead
                // of its input context.
                input = menu = new ControllerChatInputMenu(getContext(), getChat(), getHUD(), this);
                menu.setListener(new ControllerChatInputMenu.IChatInputImageListener() {
                    @Override
                    public void createAgoraMenu(Context context) {
                        // The menu view built here binds its items to this controller, so a tap on
                        // a call option comes back through onClick.
                        getCallback().showMenuDialog(createCallMenu(context));
                    }
                    @Override
                    public void createPicMenu(Context context) {
                        getCallback().showMenuDialog(createPictureMenu(context));
                    }

                    @Override
                    public void createWalletTransaction(int typeTransaction) {
                        getCallback().onSendTransaction(typeTransaction);
                    }
                });
                break;
            case PHRASE_BOOK:
                ControllerChatInputPhraseBook phrasesView;
                // The phrasebook panel gets the phrasebook part of the input context and the
                // one-time first-control flag.
                input = phrasesView = new ControllerChatInputPhraseBook(getContext(), getChat().inputContext().inputPhrasebook(), getHUD(), this, _isPhraseBookFirstControl, false);
                phrasesView.setListener(new ControllerChatInputPhraseBook.IChatInputPhraseBookListener() {

                    @Override
                    public void startShowPhrases(boolean isShow) {
                    }

                    @Override
                    public void sendEvent(final int info) {
                        getChat().addEvent(info);
                    }

                    @Override
                    public void sendData(SendDataPhrasebook data) {
                        getChat().sendActivity(data);
                    }

                    @Override
                    public void downloadPhraseBooks() {
                        getCallback().onStartDownloadPhrasebooks();
                    }

                    @Override
                    public boolean checkShowToolTipsPhrasebook(final View view, final List<TableListEntry> list) {
                        // System chats never show the phrasebook tooltip, because the tooltip
                        // manager is only called for other chats.
                        return !getChat().isSystem() &&
                                ToolTipsManager.showChatPhraseBooksInput(getChat().getEnvironment(), view, list, getHUD());
                    }
                });
                // Cleared so that a later recreation does not again treat the phrasebook as the
                // first control.
                _isPhraseBookFirstControl = false;
                break;
        }

        return input;
    }

    /**
     * Switches the visible panel to type, or closes it when type is NONE. receivedData is handed
     * to the new panel's onShow once its show animation ends.
     */
    private void showInputControl(final Common.EChatInputControl type, final Object receivedData) {
        if (_isChangingInputControlProcessRun)
            return;

        // Closing with NONE is always allowed. Opening a panel is refused while the chat is
        // offline or the navigation is disabled, which is why onEnabled enables the navigation
        // before it asks for the text panel.
        if (type != Common.EChatInputControl.NONE) {
            if (getChat().isOffline())
                return;

            if (!_pnlInputNavigation.isEnabled())
                return;
        }

        // Sticker suggestions are hidden whenever a non-text panel is requested; this method never
        // makes them visible again.
        if (type != Common.EChatInputControl.TEXT)
            _stickersSuggestsList.setVisibility(View.GONE);

        unSelectAllTabs();
        // Clears every tab first, then highlights only the requested one.
        DecoratorChatInputPanel.INSTANCE.setTabSelected(type, _inputTabControls.get(type), true);

        ControllerChatInputBase hidingInput = null;
        View hidingContainer = null;
        ControllerChatInputBase showingInput = null;
        View showingContainer = null;

        // The current panel is hidden only when its type differs from the one requested. Example:
        // if TEXT is visible and TEXT is requested, nothing is hidden, and the showing container
        // is already visible, so neither animation branch runs.
        final ControllerChatInputBase _control = _inputControls.get(_inputType);
        if (_control != null) {
            if (_control.getType() != type) {
                hidingInput = _control;
                hidingInput.onHide();
                hidingContainer = hidingInput.getView();
            }
        }

        if (type != Common.EChatInputControl.NONE) {
            showingInput = getInputControl(type);
            showingContainer = showingInput.getView();
        }

        // Full swap: there is an old panel, and the new panel is not yet visible. The old panel
        // slides out, and only after that is the new panel added and slid in, so the two never
        // animate at the same time.
        if (hidingContainer != null && showingContainer != null && showingContainer.getVisibility() != View.VISIBLE) {
            _isChangingInputControlProcessRun = true;

            //region Start animation

            //set views final state
            final View hidingView = hidingContainer;
            final View showingView = showingContainer;
            final ControllerChatInputBase showingInputControl = showingInput;

            Animation animation = AnimationHelper.getAnimateFromTopToBottom(() -> {

                //after animation done set states
                try {
                    // Defers the view swap to the next animation frame, so the layout is not
                    // changed inside the finishing animation's callback.
                    hidingView.postOnAnimation(() -> {
                        _viewInput.removeView(hidingView);
                        hidingView.setVisibility(View.GONE);

                        showingView.setVisibility(View.VISIBLE);
                        // The new panel is appended to the input container at full width and
                        // wrap-content height.
                        _viewInput.addView(showingView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Runs after addView so the panel measures itself while attached to its
                        // container.
                        showingInputControl.calculateLayoutParams();

                        //start animation from bottom to top
                        Animation animation2 = AnimationHelper.getAnimateFromBottomToTop(() -> {
                            //after animation done prepare view
                            _isChangingInputControlProcessRun = false;
                            // onShow is called only after the panel is fully in place, so anything
                            // it does with receivedData (for example inserting text) happens on a
                            // visible panel.
                            showingInputControl.onShow(receivedData);
                            checkOpenedAfterStickersStore(type);
                            // This reads _inputType when the animation ends, and by then it
                            // already holds the new type because it was set at the end of
                            // showInputControl.
                            checkShowTooltips(_inputType, showingView);
                        });
                        animation2.setDuration(ANIMATION_TIME);
                        showingView.startAnimation(animation2);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            animation.setDuration(ANIMATION_TIME);
            hidingView.startAnimation(animation);
            //endregion
        }
        else {
            // Reached when there is no old panel, no new panel (closing), or the new panel is
            // already visible. Hiding and showing are then handled separately.
            if (hidingContainer != null) {

                //region Hidden old control
                _isChangingInputControlProcessRun = true;

                final View hidingView = hidingContainer;
                // Removal is posted after the slide-out so that the view is detached outside the
                // animation callback. The guard flag is cleared only once that has run.
                Animation animation = AnimationHelper.getAnimateFromTopToBottom(() -> hidingView.post(() -> {
                    hidingView.setVisibility(View.GONE);
                    _viewInput.removeView(hidingView);
                    _isChangingInputControlProcessRun = false;
                }));

                animation.setDuration(ANIMATION_TIME);
                hidingView.startAnimation(animation);
                //endregion
            }

            // With no old panel to hide, the new panel is added and slid in straight away.
            if (showingContainer != null && showingContainer.getVisibility() != View.VISIBLE) {
                //region Show control
                _isChangingInputControlProcessRun = true;

                showingContainer.setVisibility(View.VISIBLE);
                _viewInput.addView(showingContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                showingInput.calculateLayoutParams();

                final ControllerChatInputBase showingControl = showingInput;
                final View showingView = showingContainer;
                Animation animation = AnimationHelper.getAnimateFromBottomToTop(() -> {
                    //after animation done prepare view
                    _isChangingInputControlProcessRun = false;

                    showingControl.onShow(receivedData);
                    checkOpenedAfterStickersStore(type);
                    // As in the swap branch, tooltips are chosen by _inputType, which has been
                    // updated by the time this callback runs.
                    checkShowTooltips(_inputType, showingView);
                });
                animation.setDuration(ANIMATION_TIME);
                showingContainer.startAnimation(animation);
                //endregion
            }
        }

        // Updated right away, before any animation ends, so lookups made during the animation
        // (keyboard callbacks, back presses) already see the new type.
        _inputType = type;
    }

    /**
     * Shows a first-use tooltip for the audio and attachment panels only; other types and system
     * chats get none.
     */
    private void checkShowTooltips(Common.EChatInputControl type, final View view) {
        if (getChat().isSystem())
            return;

        IHPAccountEnvironment environment = getChat().getEnvironment();
        if (environment == null)
            return;

        switch (type) {
            case AUDIO:
                ToolTipsManager.showChatAudioInput(environment, view, getHUD());
                break;
            case ADD:
                ToolTipsManager.showChatMediaInput(environment, view, getHUD());
                break;
        }
    }

    //endregion

    //region Fragment implementation
    @Override
    protected void onStartDelayed(Bundle savedInstanceState) {
        //Restore last state
        if (savedInstanceState != null) {
            // Brings back the one-time sticker-store flag, which defaults to false when the saved
            // state has no value.
            _isOpenedAfterStickersStore = savedInstanceState.getBoolean(IS_OPENED_AFTER_STICKERS_STORE, false);
        }

        //Init controls
        IChatRoomModel chat = getChat();
        Common.EChatInputControl inputMethod = Common.EChatInputControl.NONE;

        // Blocked or offline chats start with the input disabled, and onEnabled then closes the
        // panel and hides the tabs.
        if (chat.isBlocked() || chat.isOffline())
            enable(false);

        // Sets up the sticker keyboard early; this also creates the text controller.
        initStickers();

        //Show tooltips
        if (isEnabled() && !chat.isSystem()) {
            // The main chat tooltip is shown only when input remains enabled and the chat is not a
            // system chat.
            ToolTipsManager.showChatMain(chat.getEnvironment(), getView(), getHUD());
        }
    }

    @Override
    protected void onResumeDelayed() {
        //Resume Sticker keyboard
        if (_controllerStickers != null)
            _controllerStickers.resume();

        //Show default controller when chat is resumed
        IChatRoomNormalModel chat = getChat();
        // On each resume, input is disabled again if the chat went offline or became blocked, and
        // no panel is opened.
        if (chat.isOffline() || chat.isBlocked()) {
            enable(false);
        }
        else {
            // Activated chats reopen the panel type saved for that chat; other chats keep the type
            // already held in memory.
            Common.EChatInputControl inputControl = chat.isActivated() ?
                    AppConfig.getInstance().getSettingsUser().getChatInputControl(chat.getChatId()) :
                    _inputType;

            // A saved NONE (panel closed) still reopens as text, so resuming always shows a panel.
            if (inputControl == Common.EChatInputControl.NONE)
                inputControl = Common.EChatInputControl.TEXT;

            // While the main tooltips are still due, text is forced so those tooltips point at the
            // text panel.
            if (ToolTipsManager.needShowChatMainTooltips(chat.getEnvironment().getAccount()))
                inputControl = Common.EChatInputControl.TEXT;

            // Set before showInputControl so that a phrasebook created during this resume knows it
            // was the first control.
            _isPhraseBookFirstControl = inputControl == Common.EChatInputControl.PHRASE_BOOK;

            // The setting is written only when the type really changes, which avoids a needless
            // save on every resume.
            if (_inputType != inputControl) {
                _inputType = inputControl;
                AppConfig.getInstance().getSettingsUser().setChatInputControl(chat.getChatId(), inputControl);
            }

            // Opens with no received data. The call is dropped if a swap animation is still
            // running.
            showInputControl(inputControl, null);
            // Also called from the show-animation callbacks. Because the flag clears on first use,
            // the sticker picker opens once at most.
            checkOpenedAfterStickersStore(inputControl);
        }
    }

    @Override
    public void onPauseDelayed() {

        //Pause Sticker keyboard
        if (_controllerStickers != null)
            _controllerStickers.pause();

        //Hide current controller
        if (_inputControls == null)
            return;

        // Only the current panel is told to hide; its view stays in the layout for the next
        // resume.
        ControllerChatInputBase input = _inputControls.get(_inputType);
        if (input != null)
            input.onHide();
    }

    private void checkOpenedAfterStickersStore(Common.EChatInputControl inputType) {
        // Runs only for the text panel and only while the restored flag is set. Clearing the flag
        // before opening makes it one-shot.
        if (_isOpenedAfterStickersStore && inputType == Common.EChatInputControl.TEXT) {
            ControllerChatInputBase input = getInputControl(inputType);

            if (input != null) {
                _isOpenedAfterStickersStore = false;

                if (input.getType() == Common.EChatInputControl.TEXT)
                    ((ControllerChatInputText) input).performOpenStickers();
                ;
            }
        }
    }
    //endregion

    //region Stickers
    private void initStickers() {
        // Without a root view, neither the keyboard detector nor the suggestions list can be
        // found, so the sticker keyboard is skipped.
        View rootView = getView();
        if (rootView == null)
            return;

        //Init input for stickers keyboard
        ControllerChatInputText textController = (ControllerChatInputText)getInputControl(Common.EChatInputControl.TEXT);
        textController.getView();

        try {
            //Init controller
            _controllerStickers = new ControllerStickers(
                    getChat().getEnvironment(),
                    getCallback().getFragmentManager(),
                    (ControlKeyboardDetector) rootView.findViewById(R.id.keyboardDetector),
                    getChat().isShowStickersSuggestions() ? _stickersSuggestsList : null);

            // Registers this controller so that keyboard show, hide and height changes reach the
            // current panel and the tab bar.
            _controllerStickers.addKeyboardListener(this);
        } catch (Exception exc) {
            // On failure _controllerStickers stays null; resume, pause, hideKeyboard and onCancel
            // check for null before using it.
            LogWriter.e(exc);
        }
    }
    //endregion

    //region Abstract Implementations

    @Override
    protected void onEnabled(boolean enabled) {
        // The enabled state of the navigation panel is the stored state, so a repeated call with
        // the same value does nothing.
        if (_pnlInputNavigation.isEnabled() == enabled)
            return;

        if  (!enabled)
            unSelectAllTabs();

        // The current panel is hidden before the switch, whether input is being enabled or
        // disabled.
        ControllerChatInputBase input = getInputControl();
        if (input != null)
            input.onHide();

        // Enabling always lands on the text panel, and disabling closes the panel. The navigation
        // is enabled or disabled first, since no panel is shown while it is disabled.
        _pnlInputNavigation.setEnabled(enabled);
        showInputControl(enabled ? Common.EChatInputControl.TEXT : Common.EChatInputControl.NONE, false);

        // The tab bar is shown only while input is enabled.
        _pnlInputNavigation.setVisibility(enabled ? View.VISIBLE : View.GONE);

        _btnInputAdd.setEnabled(enabled);
        _btnInputAudio.setEnabled(enabled);
        _btnInputPhraseBook.setEnabled(enabled);
        _btnInputText.setEnabled(enabled);
    }

    private void unSelectAllTabs() {
        for (Map.Entry<Common.EChatInputControl, View> tab : _inputTabControls.entrySet()) {
            DecoratorChatInputPanel.INSTANCE.setTabSelected(tab.getKey(), tab.getValue(), false);
        }
    }

    //endregion

    public void onPhrasebook(String productId) {
        //Notify phrasebook controller
        ControllerChatInputBase input = getInputControl();

        // Product changes are forwarded only when the phrasebook is the current panel; any other
        // panel ignores them.
        if (input != null && input.getType() == Common.EChatInputControl.PHRASE_BOOK)
            ((ControllerChatInputPhraseBook)input).onProductsChanged();
    }

    @Override
    public boolean onCancel() {
        //Close stickers keyboard
        if (_controllerStickers != null && _controllerStickers.onBackPress())
            return true;

        //Close keyboard
        Common.EChatInputControl inputType = _inputType;
        // With a panel open, back is always consumed. The panel may handle it itself; otherwise
        // the panel is closed, its type is saved so resume reopens it, and the HUD is cleared.
        if (inputType != Common.EChatInputControl.NONE) {
            ControllerChatInputBase input = getInputControl(inputType);
            if (input == null || !input.onClickBack()) {
                showInputControl(Common.EChatInputControl.NONE, false);
                AppConfig.getInstance().getSettingsUser().setChatInputControl(getChat().getChatId(), inputType);
                clearHUD();
            }
            return true;
        }

        // With no panel open, back handling falls to the base class.
        return super.onCancel();
    }

    public void insertText(String text) {
        try {
            // If text is current, the text is inserted at once. Otherwise the text panel is opened
            // and gets the InsertInfo through onShow when its animation ends. Any exception is
            // logged, not thrown.
            if (_inputType == Common.EChatInputControl.TEXT) {
                ControllerChatInputText inputControl = (ControllerChatInputText)getInputControl(_inputType);
                inputControl.insertInfo(new InsertInfo(text));
            }
            else {
                showInputControl(Common.EChatInputControl.TEXT, new InsertInfo(text));
            }
        } catch (Exception exc) {
            LogWriter.e(exc);
        }
    }

    //region Views implementation
    @Override
    public void onClick(View v) {
        // Clicks of every kind, tabs and menu items alike, are ignored while the chat is offline
        // with a message.
        if (getChat().isOfflineWithMessage())
            return;

        //region check main menu
        int viewId = v.getId();
        if (viewId == R.id.btnInputText) {
            changeInputType(Common.EChatInputControl.TEXT);
        }
        else if (viewId == R.id.btnInputAudio) {
            changeInputType(Common.EChatInputControl.AUDIO);
        }
        else if (viewId == R.id.btnInputPhraseBook) {
            changeInputType(Common.EChatInputControl.PHRASE_BOOK);
        }
        else if (viewId == R.id.btnInputAdd) {
            changeInputType(Common.EChatInputControl.ADD);
        }
        //endregion

        //region check sub menu
        else if (viewId == R.id.fromCamera) {
            // Camera and gallery pass 2 and 1 to the host. The call items below pass 1 for audio
            // and 2 for video.
            getCallback().onSourceImage(2);
        }
        else if (viewId == R.id.fromGallery) {
            getCallback().onSourceImage(1);
        }
        else if (viewId == R.id.withAudio) {
            getCallback().onStartCall(1);
        }
        else if (viewId == R.id.withVideo) {
            getCallback().onStartCall(2);
        }
        //endregion

        getCallback().cancelMenuDialog();
    }

    private void changeInputType(Common.EChatInputControl type) {
        // Tapping the active tab closes the panel, yet the tapped type is still saved. Example:
        // with TEXT open, tapping Text shows NONE but stores TEXT, so the next resume of an
        // activated chat reopens text.
        showInputControl(_inputType == type ? Common.EChatInputControl.NONE : type, false);
        AppConfig.getInstance().getSettingsUser().setChatInputControl(getChat().getChatId(), type);
    }

    /**
     * Host-side actions that this controller cannot perform itself: downloads, transactions, image
     * sources, calls, menu dialogs, and the fragment manager that the sticker keyboard needs.
     */
    public interface IViewInputControllerCallback {
        void onStartDownloadPhrasebooks();
        void onSendTransaction(int type);
        void onSourceImage(int type);
        void onStartCall(int type);
        FragmentManager getFragmentManager();
        void showMenuDialog(View v);
        void cancelMenuDialog();
    }
    //endregion

    //region ControlKeyboardDetector implementation
    @Override
    public ControlKeyboardDetector.EKeyboardState getKeyboardState() {
        // Keyboard state and control go to the sticker controller, which tracks the system and
        // sticker keyboards together.
        return _controllerStickers.getKeyboardState();
    }

    @Override
    public void showKeyboard() {
        _controllerStickers.showKeyboard();
    }

    @Override
    public void hideKeyboard() {
        // Only hiding checks for a missing sticker controller, so it is the one call that is safe
        // before setup or after a failed setup.
        if (_controllerStickers != null) {
            _controllerStickers.hideKeyboard();
        }
    }

    @Override
    public int getKeyboardHeight() {
        return _controllerStickers.getKeyboardHeight();
    }

    @Override
    public void addKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener) {
        _controllerStickers.addKeyboardListener(listener);
    }

    @Override
    public void removeKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener) {
        _controllerStickers.removeKeyboardListener(listener);
    }
    //endregion

    //region IControlKeyboardDetectorListener implementation
    @Override
    public void onKeyboardShow() {
        // The current panel hears of the keyboard first. The tab bar is then hidden after a 1 ms
        // delay, and only if the keyboard is still shown at that point, so a quick show-then-hide
        // leaves the tabs visible.
        ControllerChatInputBase input = getInputControl();
        if (input != null)
            input.onKeyboardShow();

        //Hide main menu
        _pnlInputNavigation.postDelayed(() -> {
            if (getKeyboardState() == ControlKeyboardDetector.EKeyboardState.SHOWN)
                _pnlInputNavigation.setVisibility(View.GONE);
        }, 1);
    }

    @Override
    public void onKeyboardHide() {
        // Mirrors onKeyboardShow: the tab bar comes back only if the keyboard is still hidden
        // after the delay.
        ControllerChatInputBase input = getInputControl();
        if (input != null)
            input.onKeyboardHide();

        //Show main menu
        _pnlInputNavigation.postDelayed(() -> {
            if (getKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN)
                _pnlInputNavigation.setVisibility(View.VISIBLE);
        }, 1);
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        // Height changes go only to the current panel; nothing happens if no panel of that type
        // exists.
        ControllerChatInputBase input = getInputControl();
        if (input != null)
            input.onKeyboardHeightChanged(height);
    }
    //endregion

    @Override
    public void resetFocus() {
        // A touch outside is passed to the current panel as onClickOutside, if such a panel
        // exists.
        ControllerChatInputBase input = getInputControl();
        if (input != null)
            input.onClickOutside();
    }

    //region Saving state
    public Bundle getInstanceState() {
        // Only the sticker-store flag is saved; the panel type is kept in the user settings
        // instead.
        Bundle result = new Bundle();
        result.putBoolean(IS_OPENED_AFTER_STICKERS_STORE, _isOpenedAfterStickersStore);

        return result;
    }
    //endregion

    //region BubbleMenu
    private View createCallMenu(Context context) {
        // Inflates the shared actions menu and makes only its call section visible. Both items
        // click back into onClick as withAudio and withVideo.
        View parent = LayoutInflater.from(context).inflate(R.layout.layout_chat_actions_menu, null, false);
        View vLayout = parent.findViewById(R.id.call);
        vLayout.setVisibility(View.VISIBLE);

        MenuUtil.bindItem(parent, R.id.withAudio, EMenuAction.AGORA_CALL, R.string.audio_call, this);
        MenuUtil.bindItem(parent, R.id.withVideo, EMenuAction.AGORA_VIDEO_CALL, R.string.video_call, this);

        return parent;
    }

    private View createPictureMenu(Context context) {
        // Uses the same layout but reveals the picture-upload section; its camera and gallery
        // items are handled in onClick.
        View parent = LayoutInflater.from(context).inflate(R.layout.layout_chat_actions_menu, null, false);
        View vLayout = parent.findViewById(R.id.picUpload);
        vLayout.setVisibility(View.VISIBLE);

        MenuUtil.bindItem(parent, R.id.fromCamera, EMenuAction.TAKE_FROM_CAMERA, R.string.camera, this);
        MenuUtil.bindItem(parent, R.id.fromGallery, EMenuAction.TAKE_FROM_GALLERY, R.string.gallery, this);

        return parent;
    }
    //endregion
}
