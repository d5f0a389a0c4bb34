/*
 * Drives the phrasebook input panel of a chat game: it loads phrasebooks, then the categories of
 * the chosen phrasebook, then the phrases of the selected category, and shows the panels that fit
 * the current game state. Every load goes through the shared EventListener, whose callbacks clear
 * the matching loading flag and drop results that no longer match the current phrasebook or
 * selected category. The current phrasebook is whatever the phrasebook button holds. Changing it
 * empties the category list and starts a category load. updateByGameState and checkContent keep
 * the shown phrasebook and category in line with the running game. Dialogs for choosing a
 * phrasebook, starting a game and accepting an invite share the single _alertDialog slot, so only
 * one can be open at a time.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPhraseBooks;
import com.daltador.alive.adapters.AdapterPhrases;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.TableListEntry;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContainerShownWaiter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.servers.phrasebook.PhrasebookContentCallback;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.view_controller.input_methods.InputChatGameContext;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ControllerChatGameInputPhraseBook extends ControllerChatGameInputBase
        implements View.OnClickListener, AdapterPhrases.IAdapterPhrasesListener,
        ControllerChatInputPhrasesGame.IControllerChatInputPhrasesListener {

    /**
     * Values for _showMode, chosen in checkShowMode from whether a game exists and whether it is
     * running.
     */
    private static final int SHOW_MODE_NORMAL = 0;
    private static final int SHOW_MODE_GAME = 1;
    private static final int SHOW_MODE_GAME_STARTED = 2;
    /**
     * Tags stored on _btnReload that record which load failed, so a tap retries the right one;
     * NONE makes a tap do nothing.
     */
    private static final int RELOAD_PB = 1;
    private static final int RELOAD_CATS = 2;
    private static final int NONE = 0;
    /**
     * Upper bound for _loadCatsCounter: onCategories retries a failed category load on its own
     * only while the counter is below this value.
     */
    private static final int MAX_LOAD_CATS_ATTEMPTS = 2;
    private View _view;
    private TextView _txtPhrasebookCategoriesCount;
    private ControllerPhraseBookButton _controllerPhraseBookIcon;
    private ControlHorizontalList _listCategories;
    private ControllerChatInputPhrasesGame _controllerPhrases;

    private View _pnlData;
    private View _pnlInviteGame;
    private View _pnlProgress;
    private View _pnlHideActions;
    private TextView _txtHideActionsFirst;
    private TextView _txtHideActionsSecond;
    private View _pnlHideActionsInfo;
    private View _btnInviteAccept;
    private View _btnInviteReject;
    private View _pnlProgressMain;
    private View _btnReload;
    private View _pnlCatsAction;
    private View _progressCats;

    private AdapterPhraseBooks _adapterPhraseBooks;
    private ControlSpriteAnimator _progress;
    private EventListener _eventListener = new EventListener();
    /**
     * Raised by loadData and cleared in onPhrasebook. While it is set, category loads, content
     * checks, starting a game and accepting or rejecting invites are ignored or deferred.
     */
    private boolean _isLoadPhrasebooks;
    private boolean _isLoadCategories;
    /**
     * Holds whichever dialog is open (phrasebook list, game settings or invite). Each dismiss
     * listener sets it back to null, and the show methods return early while it is non-null.
     */
    private DialogContainer _alertDialog;
    private DialogContainer _alertDialogInternal;
    /**
     * Category selected before the phrasebook changed; showCategories preselects the category with
     * the same id in the new list when the game gives no category id.
     */
    private TableListEntry _lastSelectedCategoryEntry;
    private ControllerInviteGameParams _controllerInviteGameParams;
    /**
     * Counts category loads dispatched since the last manual retry; reset to 0 only by the reload
     * button.
     */
    private int _loadCatsCounter = 0;
    /**
     * Set when categories arrive while the panel is hidden; onShow then shows the cached
     * _categories and clears it.
     */
    private boolean _isNotShowCats = false;
    /**
     * When true, the first category list is set without the animated choose, and the content panel
     * starts hidden; showCategories clears it after the first use.
     */
    private boolean _isSelectFirstAutomatically;
    /**
     * Last game state value, read as bit flags. It starts at -1 until the first updateByGameState.
     */
    private int _gameState = -1;
    private int _showMode = SHOW_MODE_NORMAL;
    /**
     * Set when Start is pressed in the invite dialog while data is still loading; showCategories
     * then completes the acceptance once a matching category position is found.
     */
    private boolean _inviteAccepted;
    private boolean _isCheckToolTipInvite;
    private IChatInputPhraseBookListener _listener;
    private boolean _isCheckToolTipMain;
    private boolean _isShowed;
    /**
     * Set when the phrasebook language changes in the list dialog, so onPhrasebook reopens the
     * list after the reload; onHide clears it.
     */
    private boolean _isNeedReopenChoosePhrasebookDlg;

    public ControllerChatGameInputPhraseBook(Context context, InputChatGameContext inputContext,
                                             HudRootView viewHud, IKeyboardHolder keyboardHolder,
                                             boolean isSelectFirstAutomatically) {
        // The input context must be assigned here, before getView is first called, because the
        // inflation path reads it in initControls and updateByGameState.
        super(context, viewHud, keyboardHolder);
        this._inputContext = inputContext;
        _isSelectFirstAutomatically = isSelectFirstAutomatically;
    }

    @Override
    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(getContext()).inflate(R.layout.control_chatgameinputphrasebook, null);
            _view.setVisibility(View.GONE);
            loadControls();
            reloadControl();
        }
        return _view;
    }

    @Override
    public Common.EChatGameInputControl getType() {
        return Common.EChatGameInputControl.PHRASE_BOOK;
    }

    private final InputChatGameContext _inputContext;

    private InputChatGameContext inputContext() {
        return _inputContext;
    }

    protected IHPAccountEnvironment getEnvironment() {
        return inputContext().getEnvironment();
    }

    private void reloadControl() {
        // The button may have been disabled after a failed phrasebook load, so it is enabled again
        // before data is requested. The order is: reset controls, request phrasebooks, then apply
        // the current game state.
        _controllerPhraseBookIcon.setEnabled(true);
        initControls();
        loadData();
        updateByGameState(null);
    }

    private void loadControls() {
        // _view is already assigned by getView here, so this returns the inflated layout rather
        // than inflating again.
        View pnlMain = getView();
        ImageView btnPhraseBook = (ImageView) pnlMain.findViewById(R.id.btnPhrasebookList);
        _controllerPhraseBookIcon = new ControllerPhraseBookButton(btnPhraseBook, btnPhraseBook, null);
        _controllerPhrases = new ControllerChatInputPhrasesGame(_context, inputContext(),
                pnlMain.findViewById(R.id.pnlPhraseBooks),
                pnlMain.findViewById(R.id.pnlPhraseDetails),
                _viewHud, getKeyboardHolder(), this);
        _listCategories = (ControlHorizontalList) pnlMain.findViewById(R.id.listCategories);
        _pnlData = pnlMain.findViewById(R.id.pnlData);
        _pnlHideActions = pnlMain.findViewById(R.id.pnlHideActions);
        _pnlHideActionsInfo = pnlMain.findViewById(R.id.pnlHideActionsInfo);
        _txtHideActionsFirst = (TextView) pnlMain.findViewById(R.id.txtHideActionsFirst);
        _txtHideActionsSecond = (TextView) pnlMain.findViewById(R.id.txtHideActionsSecond);
        _pnlInviteGame = pnlMain.findViewById(R.id.pnlInviteGame);
        _btnInviteAccept = pnlMain.findViewById(R.id.btnInviteAccept);
        _btnInviteReject = pnlMain.findViewById(R.id.btnInviteDiscard);
        _pnlCatsAction = pnlMain.findViewById(R.id.pnlCatsAction);
        _progressCats = _pnlCatsAction.findViewById(R.id.progressCats);
        _btnReload = _pnlCatsAction.findViewById(R.id.btnRetryLoadCats);
        _txtPhrasebookCategoriesCount = (TextView) pnlMain.findViewById(R.id.txtPhrasebookCategoriesCount);
        // The reload button starts with the NONE tag, so taps do nothing until a load fails and
        // sets RELOAD_PB or RELOAD_CATS.
        _btnReload.setOnClickListener(this);
        _btnReload.setTag(NONE);
        _controllerPhrases.getControllerChatPhrasesList().hideListInfo();
        showReloadAction(false, false);
        _pnlProgressMain = pnlMain.findViewById(R.id.pnlProgressMain);
        // The main progress overlay is prepared and its animator started, then hidden right away.
        // showMainProgress and hideMainProgress later start and stop it together with the
        // visibility.
        _pnlProgressMain.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_back_white_transparency);
        _pnlProgress = _pnlProgressMain.findViewById(R.id.pnlProgress);
        _progress = (ControlSpriteAnimator) _pnlProgressMain.findViewById(R.id.progress);
        _progress.setProgressStyle(ProgressStyleArgs.createArgs());
        _progress.start();
        showProgressMain(false);
        // With automatic first selection, the phrase content stays hidden until categories arrive
        // and one is chosen.
        if (_isSelectFirstAutomatically) {
            _controllerPhrases.getControllerChatPhrasesList().showPnlContent(false);
        }
    }

    private void initControls() {
        // On a reload the existing adapter is kept: its items are emptied, it takes the possibly
        // new phrasebook language, and the button model is cleared. Only the first call creates
        // the adapter.
        String phrasebookLanguage = inputContext().inputPhrasebook().getPhrasebookLanguage();
        if (_adapterPhraseBooks != null) {
            _adapterPhraseBooks.setItems(new ArrayList<IModelPhrasebook>());
            _adapterPhraseBooks.setPhraseBookLanguage(phrasebookLanguage);
            _controllerPhraseBookIcon.setData(null);
        } else
            _adapterPhraseBooks = new AdapterPhraseBooks(ContextHelper.getApplicationContext(), phrasebookLanguage, getEnvironment());
        _controllerPhraseBookIcon.setListener(_controllerPhraseBookButtonListener);
        // Category selection handler. A null entry means the selection was cleared, so only the
        // level text is reset. A non-null entry starts a phrase load whose result arrives in
        // EventListener.onPhrases.
        _listCategories.setListener(entry -> {
            showProgressMain(false);
            _controllerPhrases.execute(ControllerChatPhrasesListGame.ON_SELECT_CATEGORY, entry);
            if (entry != null) {
                // The analytics event is sent only once per user, guarded by a persisted user
                // setting that is set before logging.
                if (!AppConfig.getInstance().getSettingsUser().isPBCategoryOnce()) {
                    AppConfig.getInstance().getSettingsUser().setPBCategoryOnce(true);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("Action", "PB JPhrasebookCategory once");
                    FlurryService.logEvent("Action Chat", map);
                }
                //cat chosen
                ModelPhrasebookCategory category = (ModelPhrasebookCategory) entry.getData();
                IModelPhrasebook phraseBook = _controllerPhraseBookIcon.getModel();
                _controllerPhrases.getControllerChatPhrasesList().setLevelInfo(category.getText());
                //show progress
                if (_pnlProgressMain.getVisibility() != View.VISIBLE) {
                    _controllerPhrases.getControllerChatPhrasesList().showProgress(true);
                }
                // Without a current phrasebook the selection still updates the level text, but no
                // phrases are requested.
                if (phraseBook != null)
                    phraseBook.loadPhrases(category, _eventListener);
            } else {
                _controllerPhrases.getControllerChatPhrasesList().setLevelInfo("");
            }
        });
        _btnInviteAccept.setOnClickListener(this);
        _btnInviteReject.setOnClickListener(this);
    }

    private void showReloadAction(boolean isShowProgress, boolean isShowBtnRetry) {
        // A progress spinner takes priority over the retry button when both are asked for. Showing
        // the retry button also hides the phrase content. Passing false for both hides the whole
        // action panel.
        if (isShowProgress || isShowBtnRetry) {
            _pnlCatsAction.setVisibility(View.VISIBLE);
            if (isShowProgress) {
                _progressCats.setVisibility(View.VISIBLE);
                _btnReload.setVisibility(View.GONE);
            } else {
                _btnReload.setVisibility(View.VISIBLE);
                _progressCats.setVisibility(View.GONE);
                _controllerPhrases.getControllerChatPhrasesList().showPnlContent(false);
            }
        } else {
            _pnlCatsAction.setVisibility(View.GONE);
        }
    }

    public void onGameStateChanged(Integer gameState) {
        updateByGameState(gameState);
    }

    private void updateByGameState(Integer gameState) {
        // A null argument means "read the state from the context". The exact values 0, 32 and 1
        // are tested before the bit tests, so for example state 1 never reaches the bit 2 branch.
        // State 6 (bits 2 and 4) enables actions, while state 2 alone disables them and, outside
        // solo games, shows the waiting text.
        _gameState = gameState == null ? inputContext().getCurrentGameState() : gameState;
        _controllerPhrases.setQuestionSalt(inputContext().getCurrentQuestionSalt());
        if (_gameState == 0) {
            showPanelData(false, false);
            disableActions(true);
            showDisableActionsInfo(false, null, null);
            _controllerPhrases.setChooseStart(false);
            _controllerPhrases.setState(true, null);
        } else if (_gameState == 32) {
            disableActions(true);
            showDisableActionsInfo(false, null, null);
            _controllerPhrases.setState(true, inputContext().getPhraseStyle());
        } else if (_gameState == 1) {
            _controllerPhrases.setState(true, null);
            _controllerPhrases.setChooseStart(true);
            showPanelData(true, false);
            disableActions(false);
            showDisableActionsInfo(false, null, null);
            if (!_isLoadCategories && !_isLoadPhrasebooks)
                checkShowToolTipMain();
        } else if ((_gameState & 2) == 2) {
            _controllerPhrases.setState(false, inputContext().getPhraseStyle());
            _controllerPhrases.setChooseStart(false);
            showPanelData(false, false);
            checkContent();
            if ((_gameState & 4) == 4) {
                disableActions(false);
                showDisableActionsInfo(false, null, null);
            } else {
                disableActions(true);
                if (!inputContext().isSoloGame())
                    showDisableActionsInfo(true, ContextHelper.getString(R.string.waiting_for_pal),
                            ContextHelper.getString(R.string.you_can_also_switch_to_chat));
            }
        } else if ((_gameState & 16) == 16) {
            _controllerPhrases.setState(true, inputContext().getPhraseStyle());
            if ((_gameState & 4) == 4) {
                showPanelData(true, true);
                _controllerPhrases.setChooseStart(false);
                disableActions(false);
                showDisableActionsInfo(false, null, null);
            } else {
                showPanelData(false, false);
                _controllerPhrases.setChooseStart(false);
                disableActions(true);
                if (!inputContext().isSoloGame())
                    showDisableActionsInfo(true, ContextHelper.getString(R.string.waiting_for_pal),
                            ContextHelper.getString(R.string.you_can_also_switch_to_chat));
            }
            checkContent();
        }
        // Runs after every state update, so the phrases list is refreshed whenever the game moves
        // between none, existing and running.
        checkShowMode();
    }

    private boolean isWaitMeStart() {
        // True only when both bit 4 and bit 16 are set; 20 is 16 + 4. For example, state 20 or 22
        // passes, while 16 or 4 alone fails.
        return (_gameState & 20) == 20;
    }

    private void checkShowMode() {
        // Later checks override earlier ones, so a running game gives SHOW_MODE_GAME_STARTED even
        // though it also exists. A refresh is done only when the mode actually changes.
        int mode = SHOW_MODE_NORMAL;
        if (inputContext().isGameExist())
            mode = SHOW_MODE_GAME;
        if (inputContext().isGameRunning())
            mode = SHOW_MODE_GAME_STARTED;
        if (_showMode != mode) {
            _showMode = mode;
            _controllerPhrases.refreshData();
        }
    }

    private void disableActions(boolean isDisable) {
        // Disabling shows the covering panel and also tells the phrases controller. Visibility is
        // written only when it differs from the current value.
        int visibility = isDisable ? View.VISIBLE : View.GONE;
        if (_pnlHideActions.getVisibility() != visibility)
            _pnlHideActions.setVisibility(visibility);
        _controllerPhrases.disableActions(isDisable);
    }

    private void showDisableActionsInfo(boolean isShow, String strText, String strText2) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        if (_pnlHideActionsInfo.getVisibility() != visibility)
            _pnlHideActionsInfo.setVisibility(visibility);
        // The texts are written even when the panel is hidden; callers pass null to clear them.
        _txtHideActionsFirst.setText(strText);
        _txtHideActionsSecond.setText(strText2);
    }

    private void showPanelData(boolean isShow, boolean isShowInvite) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        int visibilityInvite = isShowInvite ? View.VISIBLE : View.GONE;
        // The phrases controller is told about the data panel on every call, but showInvite runs
        // only when the invite panel's visibility actually flips.
        if (_pnlData.getVisibility() != visibility)
            _pnlData.setVisibility(visibility);
        _controllerPhrases.onHandlePanelDataShow(isShow);
        if (_pnlInviteGame.getVisibility() != visibilityInvite) {
            _pnlInviteGame.setVisibility(visibilityInvite);
            _controllerPhrases.showInvite();
        }
    }

    private IModelPhrasebook getCurrentPhrasebook() {
        return _controllerPhraseBookIcon.getModel();
    }

    /**
     * Returns null when nothing is selected or when the selected entry does not hold a category.
     */
    private ModelPhrasebookCategory getCurrentCategory() {
        ModelPhrasebookCategory category = null;
        TableListEntry entry = _listCategories.getSelectedEntry();
        if (entry != null && entry.getData() instanceof ModelPhrasebookCategory) {
            category = (ModelPhrasebookCategory) entry.getData();
        }
        return category;
    }

    private void checkContent() {
        // A game phrasebook id of 0 or less means there is no game content to match, so nothing is
        // done.
        int phrasebookId = inputContext().getCurrentGamePhraseBookId();
        if (phrasebookId > 0) {
            // In the waiting-to-start state (see isWaitMeStart), the default phrasebook from the
            // loaded list replaces the game's id when one is found.
            if (isWaitMeStart()) {
                //need change phrasebook
                List<IModelPhrasebook> items = _adapterPhraseBooks.getItems();
                if (items != null && !items.isEmpty()) {
                    IModelPhrasebook defaultPB = inputContext().inputPhrasebook().findDefaultPhrasebook(items);
                    if (defaultPB != null)
                        phrasebookId = defaultPB.getId();
                }
            }
            IModelPhrasebook phraseBook = getCurrentPhrasebook();
            // While phrasebooks are loading, the check waits; it runs again on a later state
            // update.
            if (_isLoadPhrasebooks) {
                return;
            } else if (phraseBook == null || phraseBook.getId() != phrasebookId) {
                //find pb in list
                List<IModelPhrasebook> items = _adapterPhraseBooks.getItems();
                if (items != null && !items.isEmpty()) {
                    IModelPhrasebook newPhrasebook = null;
                    for (int i = 0; i < items.size(); i++) {
                        IModelPhrasebook modelPhraseBook = items.get(i);
                        if (modelPhraseBook.getId() == phrasebookId) {
                            newPhrasebook = modelPhraseBook;
                            break;
                        }
                    }
                    if (newPhrasebook != null) {
                        _controllerPhraseBookIcon.setData(newPhrasebook);
                    } else {
                        loadData();
                    }
                } else {
                    loadData();
                }
            } else {
                checkToolTipInvite();
                // The phrasebook already matches, so the category is aligned next. A game category
                // id of 0 or less leaves the selection alone.
                int catId = inputContext().getCurrentGameCategoryId();
                if (catId > 0) {
                    if (_isLoadCategories)
                        return;
                    ModelPhrasebookCategory modelPhraseBookCategory = getCurrentCategory();
                    if (modelPhraseBookCategory == null || modelPhraseBookCategory.getId() != catId) {
                        //need load categories
                        if (_categories == null || _categories.isEmpty()) {
                            loadCategories();
                        } else {
                            if (!showCategories(_categories)) {
                                loadCategories();
                            }
                        }
                    }
                }
            }
        }
    }

    private void checkToolTipInvite() {
        // The invite tooltip is tried once, and only when the invite panel is on screen and a
        // listener exists. If the listener shows none, own tooltips are checked instead. After the
        // first try, only own tooltips are checked.
        if (!_isCheckToolTipInvite) {
            if (_pnlInviteGame.isShown()) {
                if (_listener != null) {
                    _isCheckToolTipInvite = true;
                    if (!_listener.checkShowToolTipsInvite(_pnlData, _controllerPhraseBookIcon.getImageView(), _pnlInviteGame)) {
                        _listener.checkOwnToolTips();
                    }
                }
            }
        } else {
            if (_listener != null)
                _listener.checkOwnToolTips();
        }
    }

    private void showPhrasebookList() {
        // Clears any pending invite acceptance. Nothing opens while another dialog holds the lock,
        // without an activity, or before a current phrasebook exists.
        _inviteAccepted = false;
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (_adapterPhraseBooks == null || _dlgLock || activity == null)
            return;
        if (getCurrentPhrasebook() == null)
            return;
        // Locks against a second list dialog; the dismiss listener below releases the lock and
        // clears _alertDialog.
        _dlgLock = true;
        final ControllerPhrasebookList controller = new ControllerPhrasebookList(activity, inputContext().inputPhrasebook(), _adapterPhraseBooks);
        controller.setListener(new ControllerPhrasebookList.IControllerPhrasebookListListener() {
            @Override
            public void onItemSelected(IModelPhrasebook modelPhraseBook) {
                // Picking an item makes it the button's phrasebook and updates the adapter's
                // counts for it.
                if (_alertDialog != null)
                    _alertDialog.dismiss();
                _controllerPhraseBookIcon.setData(modelPhraseBook);
                _adapterPhraseBooks.updateCounts(modelPhraseBook);
            }

            @Override
            public void onClickDownloadMore() {
                if (_alertDialog != null)
                    _alertDialog.dismiss();
                if (_listener != null) {
                    _listener.downloadPhraseBooks();
                }
            }

            @Override
            public void onPhrasebookLanguageChanged() {
                // A language change dismisses the list, remembers the selected category, and
                // reloads everything. onPhrasebook then reopens this list because
                // _isNeedReopenChoosePhrasebookDlg is set.
                if (_alertDialog != null) {
                    _alertDialog.dismiss();
                    //reload all
                    _lastSelectedCategoryEntry = _listCategories.getSelectedEntry();
                    _isNeedReopenChoosePhrasebookDlg = true;
                    reloadControl();
                }
            }
        });
        // The list is filled only once its container is shown, through onShown.
        ContainerShownWaiter containerShownWaiter = new ContainerShownWaiter(activity) {
            @Override
            protected void onShown() {
                controller.updateList();
            }
        };
        containerShownWaiter.setView(controller.getView());
        DialogView view = new DialogView(getContext());
        view.setContentView(containerShownWaiter);
        view.addButton(1, getContext().getString(R.string.app_cancel), null);

        _alertDialog = Dialogs.showAlertDialogCustom(activity, view);
        _alertDialog.setOnDismissListener(di -> {
            _dlgLock = false;
            _alertDialog = null;
        });
    }

    private boolean _dlgLock;

    public void setListener(IChatInputPhraseBookListener listener) {
        this._listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == _btnReload.getId()) {
            // The tag tells which load failed. It is reset to NONE before retrying, so repeated
            // taps do nothing until the next failure sets a tag again.
            if ((Integer) _btnReload.getTag() == RELOAD_PB) {
                _btnReload.setTag(NONE);
                showReloadAction(true, false);
                reloadControl();
            } else if ((Integer) _btnReload.getTag() == RELOAD_CATS) {
                _btnReload.setTag(NONE);
                showReloadAction(true, false);
                // A manual category retry resets the counter, so two automatic attempts are
                // allowed again.
                _loadCatsCounter = 0;
                loadCategories();
            }
        } else if (view.getId() == _btnInviteAccept.getId()) {
            // Invite buttons are ignored while phrasebooks or categories load, because the invite
            // needs a settled phrasebook and category.
            if (_isLoadPhrasebooks || _isLoadCategories) {
                return;
            }
            showAcceptInviteDialog();
        } else if (view.getId() == _btnInviteReject.getId()) {
            if (_isLoadPhrasebooks || _isLoadCategories) {
                return;
            }
            if (_listener != null) {
                _listener.onClickRejectInvite();
            }
        }
    }

    @Override
    public void calculateLayoutParams() {
    }

    @Override
    public void onHide() {
        // Clears show-related flags, stops the progress animator, hides the keyboard and stops
        // audio playback for the environment.
        _isShowed = false;
        _inviteAccepted = false;
        _isNeedReopenChoosePhrasebookDlg = false;
        _progress.stop();
        getKeyboardHolder().hideKeyboard();
        _controllerPhrases.getControllerChatPhrasesList().onHide();
        AudioService.stop(getEnvironment());
    }

    @Override
    public void onShow(boolean isFirst, Object data) {
        // Categories that arrived while hidden are shown now, then the panel is brought up to date
        // with the current game state.
        _isShowed = true;
        _controllerPhrases.getControllerChatPhrasesList().onShow();
        if (_isNotShowCats) {
            _isNotShowCats = false;
            if (_categories != null)
                showCategories(_categories);
        }
        updateByGameState(null);
    }

    @Override
    public void onKeyboardHide() {
        super.onKeyboardHide();
        _controllerPhrases.getControllerChatPhrasesList().onKeyboardHide();
    }

    @Override
    public void onKeyboardShow() {
        super.onKeyboardShow();
        _controllerPhrases.getControllerChatPhrasesList().onKeyboardShow();
    }

    @Override
    public void onPhraseClicked(IModelPhrase modelPhrase) {

    }

    @Override
    public void sendData(SendDataPhrasebook data) {
        // Before forwarding, the outgoing data is filled with the current phrasebook's icons and
        // language. Nothing is sent without a listener.
        if (_listener != null) {
            IModelPhrasebook curPB = _controllerPhraseBookIcon.getModel();
            data.PhraseBookIcon = curPB.getImage();
            data.PhraseBookIcon2x = curPB.getImage2X();
            data.PhraseBookLanguage = curPB.getLanguage();
            _listener.sendData(data);
        }
    }

    @Override
    public boolean onClickBack() {
        super.onClickBack();
        // The phrases controller handles back first. In state 0 the category selection is cleared
        // only if it did not handle back; in state 1 it is cleared regardless. The result then
        // reports whether anything was unselected.
        boolean result = _controllerPhrases.onClickBack();
        if (!result && _gameState == 0
                || _gameState == 1) {
            result = _listCategories.unSelectAll();
        }
        return result;
    }

    @Override
    public void onClickOutside() {
        super.onClickOutside();
        _listCategories.unSelectAll();
    }

    @Override
    public void showProgressMain(boolean isShow) {
        if (isShow)
            showMainProgress();
        else
            hideMainProgress();
    }

    /**
     * Callbacks to the owner of this panel: outgoing phrases and events, starting a game,
     * downloading more phrasebooks, tooltip checks, and accepting or rejecting an invite. Methods
     * that return booleans report whether a tooltip was shown.
     */
    public interface IChatInputPhraseBookListener {
        void sendData(SendDataPhrasebook data);

        void sendEvent(int eventId);

        void sendStartGame(ModelPhrasebookCategory category, IModelPhrasebook phraseBook,
                           int phraseCount, Common.EPhraseStyle phraseStyle);

        void downloadPhraseBooks();

        boolean checkShowToolTipsPhrasebook(View viewMain, View viewIcon, View viewList, View viewStartStop);

        void startShowPhrases(boolean animateChoose);

        boolean checkShowToolTipsInvite(View viewMain, View icon, View viewInvite);

        void checkOwnToolTips();

        boolean checkShowToolTipsStartGame(View viewMain, View btnStartStop);

        void onClickAcceptInvite(IModelPhrasebook phraseBook, ModelPhrasebookCategory category);

        void onClickRejectInvite();
    }

    @Override
    public void sendEvent(int eventId) {
        if (_listener != null)
            _listener.sendEvent(eventId);
    }

    @Override
    public void onClickStartStop(int count) {
        // Start is ignored while data loads. Otherwise the settings dialog opens for the current
        // phrasebook and category.
        if (_isLoadCategories || _isLoadPhrasebooks)
            return;
        showChoseGameSettingsDialog(getCurrentPhrasebook(), getCurrentCategory(), count);
    }

    @Override
    public boolean checkShowToolTipsStartGame(View viewMain, View btnStartStop) {
        // The start-game tooltip is checked only when the main tooltip was not shown now. This
        // method always returns false to its caller.
        if (!checkShowToolTipMain()) {
            if (_listener != null)
                _listener.checkShowToolTipsStartGame(viewMain, btnStartStop);
        }
        return false;
    }

    @Override
    public void startShowPhrases(boolean animateChoose) {
        if (_listener != null)
            _listener.startShowPhrases(animateChoose);
    }

    public void onProductsChanged() {
        // Reloads the adapter only if it exists, which it does once the view has been inflated.
        if (_adapterPhraseBooks != null)
            _adapterPhraseBooks.reload();
    }

    private void hideMainProgress() {
        // Acts only on a visible to gone change, so the animator is stopped once and not on every
        // call.
        if (_pnlProgressMain.getVisibility() == View.VISIBLE) {
            _pnlProgressMain.setVisibility(View.GONE);
            _pnlProgress.setVisibility(View.GONE);
            _progress.setVisibility(View.GONE);
            _progress.stop();
        }
    }

    private void showMainProgress() {
        // Acts only on a gone to visible change and restarts the animator stopped by
        // hideMainProgress.
        if (_pnlProgressMain.getVisibility() == View.GONE) {
            _pnlProgressMain.setVisibility(View.VISIBLE);
            _pnlProgress.setVisibility(View.VISIBLE);
            _progress.setVisibility(View.VISIBLE);
            _progress.start();
        }
    }

    private void loadData() {
        // Raises the loading flag and resets the phrases. The result comes back in
        // EventListener.onPhrasebook, which clears the flag.
        _isLoadPhrasebooks = true;
        _controllerPhrases.reset();
        inputContext().inputPhrasebook().loadPhrasebooks(_eventListener);
    }

    private void loadCategories() {
        // Categories belong to a phrasebook, so nothing is requested while phrasebooks are still
        // loading.
        if (_isLoadPhrasebooks)
            return;
        _isLoadCategories = true;
        try {
            IModelPhrasebook curPB = _controllerPhraseBookIcon.getModel();
            // The retry spinner is shown and the attempt counted only when a request is actually
            // sent. For example, the first load makes the counter 1, the automatic retry makes it
            // 2, and a second failure then shows the retry button.
            if (curPB != null) {
                showReloadAction(true, false);
                curPB.loadCategories(_eventListener);
                _loadCatsCounter++;
            }
        } catch (Exception e) {
            // A throwing request clears the flag, so the panel does not stay in its loading state.
            _isLoadCategories = false;
            LogWriter.e(e);
        }
    }

    /**
     * Categories of the current phrasebook from the last successful load. onModelChanged sets it
     * to null.
     */
    private List<ModelPhrasebookCategory> _categories;

    /**
     * Receives results of all three load kinds. Each handler clears its loading flag and treats
     * null content as a failed load.
     */
    private class EventListener extends PhrasebookContentCallback {
        @Override
        public void onPhrasebook(PhrasebookContent content) {
            _isLoadPhrasebooks = false;
            if (content != null) {
                // On success the adapter gets the list, and the content's current phrasebook is
                // put on the button.
                _adapterPhraseBooks.setItems(content.getPhrasebooks());
                IModelPhrasebook curPB = content.getCurrentPhrasebook();
                _controllerPhraseBookIcon.setData(curPB);
                if (_isNeedReopenChoosePhrasebookDlg) {
                    _isNeedReopenChoosePhrasebookDlg = false;
                    showPhrasebookList();
                }
            } else {
                // On failure the button is disabled and the retry button is tagged RELOAD_PB, so a
                // tap runs reloadControl.
                _controllerPhraseBookIcon.setEnabled(false);
                _btnReload.setTag(RELOAD_PB);
                showReloadAction(false, true);
                showProgressMain(false);
            }
        }

        @Override
        public void onCategories(PhrasebookContent content) {
            super.onCategories(content);
            _isLoadCategories = false;
            showProgressMain(false);
            if (content != null) {
                showReloadAction(false, false);
                _isNotShowCats = false;
                IModelPhrasebook curPhraseBook = _controllerPhraseBookIcon.getModel();
                // Results for a phrasebook that is no longer current are dropped, by comparing
                // ids.
                if (curPhraseBook != null && curPhraseBook.getId() == content.getCurrentPhrasebook().getId()) {
                    _categories = content.getCategories();
                    if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
                        // In developer mode the count is shown in brackets; for example, 12
                        // categories show as "[12]".
                        _txtPhrasebookCategoriesCount.setText(String.format(Locale.ENGLISH, "[%d]", _categories.size()));
                        _txtPhrasebookCategoriesCount.setVisibility(View.VISIBLE);
                    } else {
                        _txtPhrasebookCategoriesCount.setVisibility(View.GONE);
                    }
                    // When the panel is hidden, the list is only cached and shown later in onShow.
                    if (_isShowed)
                        showCategories(_categories);
                    else
                        _isNotShowCats = true;
                }
            } else {
                // Failures are retried automatically while fewer than MAX_LOAD_CATS_ATTEMPTS loads
                // were sent. After that the retry button is tagged RELOAD_CATS.
                if (_loadCatsCounter < MAX_LOAD_CATS_ATTEMPTS) {
                    showReloadAction(true, false);
                    loadCategories();
                } else {
                    _btnReload.setTag(RELOAD_CATS);
                    showReloadAction(false, true);
                }
            }
        }

        @Override
        public void onPhrases(PhrasebookContent content) {
            super.onPhrases(content);
            showProgressMain(false);
            if (content == null) {
                return;
            }
            IModelPhrasebook curPhraseBook = _controllerPhraseBookIcon.getModel();
            // Phrases are delivered only if both the phrasebook and the selected category still
            // match the ones they were loaded for; late results for an earlier selection are
            // dropped.
            if (curPhraseBook == null || curPhraseBook.getId() != content.getCurrentPhrasebook().getId())
                return;
            TableListEntry selectedCategoryEntry = _listCategories.getSelectedEntry();
            if (selectedCategoryEntry == null || !(selectedCategoryEntry.getData() instanceof ModelPhrasebookCategory)
                    || ((ModelPhrasebookCategory) selectedCategoryEntry.getData()).getId() != content.getCategory().getId())
                return;
            _controllerPhrases.onReceivePhrase(content);
        }
    }

    /**
     * Listener of the phrasebook button, also handed to the invite dialog's controller. A tap
     * opens the list, and a model change restarts the category load.
     */
    private ControllerPhraseBookButton.IControllerPhraseBookButtonListener _controllerPhraseBookButtonListener
            = new ControllerPhraseBookButton.IControllerPhraseBookButtonListener() {
        @Override
        public void onClickButton() {
            showPhrasebookList();
        }

        @Override
        public void onModelChanged(IModelPhrasebook model) {
            // The old categories no longer apply, so the cache is dropped. The selected entry is
            // remembered so showCategories can reselect the same category id, then the list and
            // phrases are emptied.
            _categories = null;
            showProgressMain(false);
            if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
                _txtPhrasebookCategoriesCount.setText("");
                _txtPhrasebookCategoriesCount.setVisibility(View.VISIBLE);
            } else {
                _txtPhrasebookCategoriesCount.setVisibility(View.GONE);
            }
            _lastSelectedCategoryEntry = _listCategories.getSelectedEntry();
            setCategories(new ArrayList<TableListEntry>(), false);
            _controllerPhrases.reset();
            if (model != null) {
                // The flag is raised before the request, so invite and start taps are ignored
                // until onCategories clears it. The invite dialog, if open, gets a copy of the new
                // model.
                _isLoadCategories = true;
                if (_controllerInviteGameParams != null) {
                    _controllerInviteGameParams.showProgress(false);
                    _controllerInviteGameParams.setModel(model.copy());
                }
                checkToolTipInvite();
                //show progress
                if (_pnlProgressMain.getVisibility() != View.VISIBLE) {
                    _controllerPhrases.getControllerChatPhrasesList().showProgress(true);
                }
                if (_isLoadCategories)
                    loadCategories();
            } else {
                // A null model leaves the invite dialog showing its progress until a phrasebook is
                // set.
                if (_controllerInviteGameParams != null) {
                    _controllerInviteGameParams.showProgress(true);
                }
            }
        }
    };

    private boolean showCategories(List<ModelPhrasebookCategory> categories) {
        boolean result = false;
        showProgressMain(false);
        List<TableListEntry> lst = new ArrayList<>();
        int pos = -1;
        // Entries are labelled "1", "2" and so on, in list order. The preselected position is the
        // first category whose id equals the game's category id. For example, ids [7, 9, 12] with
        // game id 9 give pos 1. Only when the game id is 0 or less does the category remembered
        // from before the phrasebook change decide.
        int catId = inputContext().getCurrentGameCategoryId();
        int size = categories.size();
        for (int i = 0; i < size; i++) {
            ModelPhrasebookCategory modelPhraseBookCategory = categories.get(i);
            //game category id first
            if (pos == -1 && catId == modelPhraseBookCategory.getId()) {
                pos = lst.size();
            } else if (catId <= 0 && pos == -1) {
                //we can try to choose cat id from last category when choose other phrasebook
                if (_lastSelectedCategoryEntry != null &&
                        ((ModelPhrasebookCategory) _lastSelectedCategoryEntry.getData()).getId() == modelPhraseBookCategory.getId()) {
                    pos = lst.size();
                }
            }
            lst.add(new TableListEntry(String.format(Locale.ENGLISH, "%d", i + 1), modelPhraseBookCategory));
        }
        boolean isToolTipShown = false;
        if (_listener != null) {
            // Without a position, the entries are set without animation before the tooltip check.
            // The branches below may set them again.
            if (pos == -1) {
                setCategories(lst, false, pos);
                _lastSelectedCategoryEntry = null;
            }
            isToolTipShown = checkShowToolTipMain();
        }
        // A shown tooltip hides the content and cancels the automatic first selection. Otherwise
        // the first list is set without animation, and later lists are set with the animated
        // choose.
        if (isToolTipShown) {
            _isSelectFirstAutomatically = false;
            _controllerPhrases.getControllerChatPhrasesList().showPnlContent(false);
        } else if (_isSelectFirstAutomatically) {
            _isSelectFirstAutomatically = false;
            setCategories(lst, false, pos);
            _lastSelectedCategoryEntry = null;
        } else {
            setCategories(lst, true, pos);
            _lastSelectedCategoryEntry = null;
        }
        // Returns true only when a position was found. A deferred invite acceptance is completed
        // here, once the matching category exists.
        if (pos >= 0) {
            result = true;
            if (_inviteAccepted) {
                if (_listener != null) {
                    IModelPhrasebook phraseBook = getCurrentPhrasebook();
                    if (phraseBook != null) {
                        inputContext().inputPhrasebook().setCurrentPhrasebook(phraseBook);
                        _listener.onClickAcceptInvite(phraseBook, getCurrentCategory());
                    }
                }
            }
        }
        return result;
    }

    private boolean checkShowToolTipMain() {
        boolean isShowed = false;
        // The main tooltip is tried once, only when bit 1 of the game state is set and a listener
        // exists. It returns true only if the listener reports a tooltip shown; otherwise own
        // tooltips are checked.
        if (!_isCheckToolTipMain) {
            if ((_gameState & 1) == 1 && _listener != null) {
                isShowed = _listener.checkShowToolTipsPhrasebook(_pnlData, _controllerPhraseBookIcon.getImageView(),
                        _listCategories, _controllerPhrases.getControllerChatPhrasesList().getBtnStartStop());
                _isCheckToolTipMain = true;
            } else if (_listener != null) {
                _listener.checkOwnToolTips();
            }
        } else {
            if (_listener != null)
                _listener.checkOwnToolTips();
        }
        return isShowed;
    }

    private void setCategories(List<TableListEntry> entries, boolean isAnimateChoose) {
        setCategories(entries, isAnimateChoose, -1);
    }

    private void setCategories(List<TableListEntry> entries, boolean isAnimateChoose, int pos) {
        // A position of -1 means no preselection, so the overload without a position is used.
        if (pos == -1) {
            _listCategories.setEntries(entries, isAnimateChoose);
        } else {
            _listCategories.setEntries(entries, isAnimateChoose, pos);
        }
    }

    private void showChoseGameSettingsDialog(final IModelPhrasebook phraseBook, final ModelPhrasebookCategory category, int currentPhrasesCount) {
        if (_alertDialog != null) {
            return;
        }
        Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        // The count is reduced by one before the check, and at least 2 must remain. For example, a
        // count of 3 opens the dialog with 2, while a count of 2 returns.
        currentPhrasesCount--;
        if (currentPhrasesCount < 2 || phraseBook == null || category == null) {
            return;
        }
        final ControllerStartGameParams controller = new ControllerStartGameParams(_context, currentPhrasesCount);

        DialogView view = new DialogView(_context);
        view.setContentView(controller.getView());
        view.setTitle(ContextHelper.getString(R.string.game_settings));
        // The info button opens a second dialog, which is held separately so it can appear over
        // the settings dialog. Only one copy can be open at a time.
        view.addButtonHeader(R.drawable.ic_game_info, v -> {
            if (_alertDialogInternal != null) {
                return;
            }
            _alertDialogInternal = Dialogs.showAlertDialog(currentActivity, null, ContextHelper.getString(R.string.about_game_difficulty), ContextHelper.getString(R.string.ok),
                    null, null, null, null, null);
            _alertDialogInternal.setOnDismissListener(di -> _alertDialogInternal = null);
            _alertDialogInternal.setCanceledOnTouchOutside(true);
        });
        view.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
        // Start forwards the phrasebook and category captured when the dialog opened, together
        // with the questions count and phrase style chosen in the dialog.
        view.addButton(2, ContextHelper.getString(R.string.start), v -> {
            if (_listener != null) {
                _listener.sendStartGame(category, phraseBook, controller.getQuestionsCount(),
                        controller.getSelectedPhraseStyle());
            }
        });
        _alertDialog = Dialogs.showAlertDialogCustom(currentActivity, view);
        _alertDialog.setCanceledOnTouchOutside(false);
        // Clearing the slot on dismiss allows this or another dialog to open again.
        _alertDialog.setOnDismissListener(di -> _alertDialog = null);
    }

    private void showAcceptInviteDialog() {
        try {
            // Opens only when no invite dialog or other dialog is open, an activity exists and a
            // phrasebook is current.
            if (_controllerInviteGameParams != null || _alertDialog != null) {
                return;
            }
            Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
            if (currentActivity == null) {
                return;
            }
            IModelPhrasebook model = _controllerPhraseBookIcon.getModel();
            if (model == null) {
                return;
            }
            _controllerInviteGameParams = new ControllerInviteGameParams(_context, _controllerPhraseBookButtonListener);
            _inviteAccepted = false;
            DialogView view = new DialogView(_context);
            view.setContentView(_controllerInviteGameParams.getView());
            view.setTitle(ContextHelper.getString(R.string.youre_about_to_accept_the_challenge));
            view.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
            view.addButton(2, ContextHelper.getString(R.string.start), v -> {
                // While data is still loading, Start only marks the invite as accepted, and
                // showCategories completes it later. Otherwise the current phrasebook is stored
                // and the acceptance is sent at once.
                if (_isLoadPhrasebooks || _isLoadCategories) {
                    _inviteAccepted = true;
                } else if (_listener != null) {
                    IModelPhrasebook phraseBook = getCurrentPhrasebook();
                    if (phraseBook != null) {
                        inputContext().inputPhrasebook().setCurrentPhrasebook(phraseBook);
                        _listener.onClickAcceptInvite(phraseBook, getCurrentCategory());
                    }
                }
            });
            _alertDialog = Dialogs.showAlertDialogCustom(currentActivity, view);
            _alertDialog.setCanceledOnTouchOutside(false);
            // Dismissing clears both the dialog slot and the invite controller, so the next invite
            // tap can open a new dialog.
            _alertDialog.setOnDismissListener(di -> {
                _alertDialog = null;
                _controllerInviteGameParams = null;
            });
            // The model is set after the dialog is shown, and the controller gets a copy of the
            // current phrasebook.
            _controllerInviteGameParams.setModel(model.copy());
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}
