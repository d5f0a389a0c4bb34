/*
 * Builds and drives a chat input panel where the user picks a phrasebook, browses its categories
 * and sends phrases from it. getView inflates the layout once, loadControls wires the child
 * controllers and views, and reloadControl resets the phrasebook adapter and asks the input
 * context to load phrasebooks. One shared EventListener receives phrasebooks, categories, phrases,
 * favorites and search results. It forwards them to ControllerChatInputPhrases only when they
 * still match the phrasebook held by the icon controller and the selected category entry. The
 * reload button's tag, the retry counter, the cached _categories and several one-shot flags carry
 * state between these asynchronous callbacks, so getView must run before any method that touches
 * the views.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPhraseBooks;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.TableListEntry;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.controls.ControlTableList;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.Common;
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
import com.daltador.alive.ui.view_controller.input_methods.EPhraseInputMode;
import com.daltador.alive.ui.view_controller.input_methods.InputPhrasebookContext;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Listens for clicks on the reload button and acts as the phrases controller's listener, mostly
 * relaying its sendData, sendEvent and startShowPhrases calls to the owner's
 * IChatInputPhraseBookListener.
 */
public class ControllerChatInputPhraseBook extends ControllerChatInputBase implements View.OnClickListener,
        ControllerChatInputPhrases.IControllerChatInputPhrasesListener
{
    /**
     * Entry ids given to the two image entries that addSystemCatEntries puts before the
     * categories; itemImgSelected and the favorite and search callbacks check them to tell which
     * image entry is selected.
     */
    public static final int FAVORITE_ID = -1;
    public static final int SEARCH_ID = -2;

    /**
     * Limit checked in onCategories against _loadCatsCounter. After a reload click the counter is
     * reset to 0 and loadCategories raises it to 1; a failed answer retries and raises it to 2;
     * the next failure shows the reload button instead, so two requests are made in all.
     */
    private static final int MAX_LOAD_CATS_ATTEMPTS = 2;

    /**
     * Values stored in the reload button's tag, telling onClick whether a retry must reload the
     * phrasebook list or only the categories.
     */
    private static final int NONE = 0;
    private static final int RELOAD_PB = 1;
    private static final int RELOAD_CATS = 2;

    private View _view;
    private IChatInputPhraseBookListener _listener;
    private ControllerPhraseBookButton _controllerPhraseBookIcon;
    private ControllerChatInputPhrases _controllerPhrases;
    private EventListener _eventListener = new EventListener();
    private AdapterPhraseBooks _adapterPhraseBooks;
    private ControlTableList _listCategories;
    /**
     * True while the phrasebook chooser dialog is open, so showPhrasebookList cannot open a second
     * one; only the dialog's dismiss listener clears it.
     */
    private boolean _dlgLock;
    private DialogContainer _alertDialog;
    private View _pnlCatsAction;
    private View _progressCats;
    private View _btnReload;
    /**
     * Number of category requests made through loadCategories since the last reload click;
     * compared against MAX_LOAD_CATS_ATTEMPTS.
     */
    private int _loadCatsCounter = 0;
    private InputPhrasebookContext _inputContext;

    private ControlSpriteAnimator _progress;
    private View _pnlProgress;
    private View _pnlProgressMain;
    /**
     * When true, the first category list that arrives is shown without a selection; showCategories
     * clears it after that one use or when tooltips are shown.
     */
    private boolean _isSelectFirstAutomatically;
    private boolean _hideSendAsText;

    private View _pnlData;
    private List<ModelPhrasebookCategory> _categories;
    /**
     * Set when categories arrive while the panel is hidden, so onShow can display the cached
     * _categories later.
     */
    private boolean _isNotShowCats;
    private boolean _isShowed;
    /**
     * Pattern of the latest search still waiting for results; onSearchPhrases shows only a result
     * whose pattern equals it and then clears it.
     */
    private String _searchText;
    private TextView _txtPhrasebookCategoriesCount;
    /**
     * Category entry saved before a language change reloads the control, so showCategories can
     * select the same category again.
     */
    private TableListEntry _lastSelectedCategoryEntry;
    /**
     * Set on a language change so that onPhrasebook reopens the chooser dialog once the new
     * phrasebook list arrives; onHide clears it.
     */
    private boolean _isNeedReopenChoosePhrasebookDlg;

    /**
     * Only stores its arguments; no views exist until getView is first called.
     */
    public ControllerChatInputPhraseBook(Context context, InputPhrasebookContext inputContext, HudRootView viewHud, IKeyboardHolder keyboardHolder, boolean isSelectFirstAutomatically, boolean hideSendAsText)
    {
        super(context, viewHud, keyboardHolder);

        _inputContext = inputContext;
        _isSelectFirstAutomatically = isSelectFirstAutomatically;
        _hideSendAsText = hideSendAsText;
    }

    private InputPhrasebookContext inputContext()
    {
        return _inputContext;
    }

    protected IHPAccountEnvironment getEnvironment()
    {
        return inputContext().getEnvironment();
    }

    @Override
    public View getView()
    {
        // The view is created only once. _view must be assigned before loadControls runs, because
        // loadControls calls getView again and would otherwise inflate the layout a second time.
        if (_view == null)
        {
            _view = LayoutInflater.from(getContext()).inflate(R.layout.control_chatinputphrasebook, null, false);
            // Starts hidden; the owning chat input decides when to show it.
            _view.setVisibility(View.GONE);
            loadControls();

            // Runs after loadControls because it uses the icon controller and category list
            // created there.
            reloadControl();
        }

        return _view;
    }

    /**
     * Used on first build, on a reload click and after a phrasebook language change. It re-enables
     * the icon, which onPhrasebook disables when loading fails, and then resets the controls and
     * starts a new phrasebook load.
     */
    private void reloadControl()
    {
        _controllerPhraseBookIcon.setEnabled(true);

        initControls();
        loadData();
    }

    /**
     * Looks up every child view and creates the two sub-controllers. It must run before
     * initControls, which sets listeners on _controllerPhraseBookIcon and _listCategories.
     */
    private void loadControls()
    {
        ImageView view = getView().findViewById(R.id.btnPhrasebookList);

        _controllerPhraseBookIcon = new ControllerPhraseBookButton(view, view, null);
        _controllerPhrases = new ControllerChatInputPhrases(_context, getView().findViewById(R.id.pnlPhraseBooks),
                                                            getView().findViewById(R.id.pnlPhraseDetails),
                                                            inputContext(),
                                                            _viewHud,
                                                            getKeyboardHolder(),
                                                            this);

        // Forwards the constructor flag that hides the option to send a phrase as text.
        _controllerPhrases.getControllerChatPhrasesDetails().setHideSendAsText(_hideSendAsText);

        _listCategories = getView().findViewById(R.id.listCategories);


        _pnlData = getView().findViewById(R.id.pnlData);

        _pnlCatsAction = getView().findViewById(R.id.pnlCatsAction);
        _progressCats = _pnlCatsAction.findViewById(R.id.progressCats);
        _btnReload = _pnlCatsAction.findViewById(R.id.btnRetryLoadCats);
        _txtPhrasebookCategoriesCount = getView().findViewById(R.id.txtPhrasebookCategoriesCount);
        _btnReload.setOnClickListener(this);
        // The tag must hold an Integer from the start, since onClick unboxes it with an int cast
        // and a null tag would throw.
        _btnReload.setTag(NONE);

        _controllerPhrases.getControllerChatPhrasesList().hideListInfo();
        // Neither spinner nor reload button is shown until a load starts.
        showReloadAction(false, false);

        _pnlProgressMain = getView().findViewById(R.id.pnlProgressMain);
        _pnlProgressMain.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_back_white_transparency);
        _pnlProgress = _pnlProgressMain.findViewById(R.id.pnlProgress);
        _progress = _pnlProgressMain.findViewById(R.id.progress);
        // The animator is given its style and started. The panel then starts hidden through
        // showProgressMain(false), and showMainProgress starts it again whenever the panel is
        // shown.
        _progress.setProgressStyle(ProgressStyleArgs.createArgs());
        _progress.start();
        showProgressMain(false);

        // With automatic first selection, the phrase content panel stays hidden until a category
        // is chosen.
        if (_isSelectFirstAutomatically)
        {
            _controllerPhrases.getControllerChatPhrasesList().showPnlContent(false);
        }
    }

    /**
     * Sets the category action panel to one of three states. With both flags false the panel is
     * hidden. With isShowProgress set, only the spinner shows, and this wins if both flags are
     * true. Otherwise only the reload button shows, and the phrase content panel is hidden with
     * it.
     */
    private void showReloadAction(boolean isShowProgress, boolean isShowReload)
    {
        if (!isShowProgress && !isShowReload)
        {
            _pnlCatsAction.setVisibility(View.GONE);
        } else
        {
            _pnlCatsAction.setVisibility(View.VISIBLE);

            if (isShowProgress)
            {
                _progressCats.setVisibility(View.VISIBLE);
                _btnReload.setVisibility(View.GONE);
            } else
            {
                _btnReload.setVisibility(View.VISIBLE);
                _progressCats.setVisibility(View.GONE);

                _controllerPhrases.getControllerChatPhrasesList().showPnlContent(false);
            }
        }
    }

    /**
     * Opens the phrasebook chooser dialog. Nothing happens when the adapter is missing or empty,
     * when a dialog is already open, or when there is no current activity.
     */
    private void showPhrasebookList()
    {
        final Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();

        if (_adapterPhraseBooks != null && _adapterPhraseBooks.getItemCount() > 0 && !_dlgLock && currentActivity != null)
        {
            getKeyboardHolder().hideKeyboard();

            // The lock is taken before the dialog is built; only the dismiss listener below
            // releases it.
            _dlgLock = true;
            final ControllerPhrasebookList controller = new ControllerPhrasebookList(currentActivity, inputContext(), _adapterPhraseBooks);
            controller.setListener(new ControllerPhrasebookList.IControllerPhrasebookListListener()
            {
                @Override
                public void onClickDownloadMore()
                {
                    // Closes the chooser before asking the owner to download more phrasebooks.
                    if (_alertDialog != null) _alertDialog.dismiss();

                    if (_listener != null)
                    {
                        _listener.downloadPhraseBooks();
                    }
                }

                @Override
                public void onItemSelected(IModelPhrasebook modelPhraseBook)
                {
                    if (_alertDialog != null)
                    {
                        _alertDialog.dismiss();
                    }

                    // The icon controller holds the phrasebook that every EventListener callback
                    // compares incoming results against.
                    _controllerPhraseBookIcon.setData(modelPhraseBook);
                    _adapterPhraseBooks.updateCounts(modelPhraseBook); // Обнуляем счетчик

                }

                @Override
                public void onPhrasebookLanguageChanged()
                {
                    // Reacts only while the dialog is open. It closes the dialog, marks the dialog
                    // for reopening, saves the selected category and reloads everything for the
                    // new language; onPhrasebook then reopens the chooser when the list arrives.
                    if (_alertDialog != null)
                    {
                        _alertDialog.dismiss();
                        _isNeedReopenChoosePhrasebookDlg = true;
                        _lastSelectedCategoryEntry = _listCategories.getSelectedEntry();
                        reloadControl();
                    }
                }
            });

            // The list is filled only once the dialog container is actually shown.
            ContainerShownWaiter waiter = new ContainerShownWaiter(currentActivity)
            {
                @Override
                protected void onShown()
                {
                    controller.updateList();
                }
            };

            waiter.setView(controller.getView());

            DialogView view = new DialogView(getContext());
            view.setContentView(waiter);
            // Button with id 1 and no click handler; it only closes the dialog.
            view.addButton(1, getContext().getString(R.string.app_cancel), null);

            _alertDialog = Dialogs.showAlertDialogCustom(currentActivity, view);
            // Runs on every way the dialog closes, including the cancel button, so the lock and
            // the dialog reference are always released.
            _alertDialog.setOnDismissListener(di ->
            {
                _dlgLock = false;
                _alertDialog = null;
            });
        }
    }

    /**
     * On a reload the existing adapter is emptied, given the current language and the icon's
     * phrasebook is cleared; only on the first call is a new adapter created. Both listeners are
     * set again on each call and replace the earlier ones.
     */
    private void initControls()
    {
        String language = inputContext().getPhrasebookLanguage();

        if (_adapterPhraseBooks != null)
        {
            _adapterPhraseBooks.setItems(new ArrayList<>());
            _adapterPhraseBooks.setPhraseBookLanguage(language);
            _controllerPhraseBookIcon.setData(null);
        } else
        {
            _adapterPhraseBooks = new AdapterPhraseBooks(_context, language, getEnvironment());
        }

        _controllerPhraseBookIcon.setListener(new ControllerPhraseBookButton.IControllerPhraseBookButtonListener()
        {
            @Override
            public void onClickButton()
            {
                showPhrasebookList();
            }

            // Resets the category list, the cached categories and the phrases controller. For a
            // non-null phrasebook it makes that phrasebook current in the input context, shows the
            // spinner and loads favorites first; categories are requested only from the favorites
            // callback, so the two loads run in that order.
            @Override
            public void onModelChanged(IModelPhrasebook phrasebook)
            {
                _categories = null;
                showProgressMain(false);
                _controllerPhrases.getControllerChatPhrasesList().showPnlContent(false);

                // In developer mode the count label is shown empty until onCategories fills in the
                // number.
                if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode())
                {
                    _txtPhrasebookCategoriesCount.setText("");
                    _txtPhrasebookCategoriesCount.setVisibility(View.VISIBLE);
                } else
                {
                    _txtPhrasebookCategoriesCount.setVisibility(View.GONE);
                }

                _listCategories.setEntries(new ArrayList<>());
                _controllerPhrases.reset();

                if (phrasebook != null)
                {
                    // The phrase list spinner is shown only when the full-screen progress overlay
                    // is not already covering the panel.
                    if (_pnlProgressMain.getVisibility() != View.VISIBLE)
                    {
                        _controllerPhrases.getControllerChatPhrasesList().showProgress(true);
                    }

                    inputContext().setCurrentPhrasebook(phrasebook);
                    showReloadAction(true, false);
                    phrasebook.loadFavoritePhrases(new EventListener()
                                                   {
                                                       @Override
                                                       public void onFavoritePhrase(PhrasebookContent content)
                                                       {
                                                           // The shared favorite handling does nothing while
                                                           // _categories is still null, as it is right after
                                                           // the reset above.
                                                           super.onFavoritePhrase(content);
                                                           phrasebook.loadCategories(_eventListener);
                                                       }
                                                   }
                    );
                }
            }
        });

        _listCategories.setListener(
                new ControlTableList.IControlTableListListener()
                {
                    @Override
                    public void itemSelected(TableListEntry entry)
                    {
                        // A null entry means nothing is selected; the phrases controller is still
                        // told, so it can clear its selection state.
                        showProgressMain(false);

                        _controllerPhrases.execute(ControllerChatPhrasesList.ON_SELECT_CATEGORY, entry);

                        if (entry != null)
                        {
                            // One-time analytics event, guarded by a persisted user setting so it
                            // is logged once.
                            if (!AppConfig.getInstance().getSettingsUser().isPBCategoryOnce())
                            {
                                AppConfig.getInstance().getSettingsUser().setPBCategoryOnce(true);

                                Map<String, String> entryEv = new HashMap<>();
                                entryEv.put("Action", "PB JPhrasebookCategory once");

                                FlurryService.logEvent("Action Chat", entryEv);
                            }

                            // Entries built in showCategories carry a ModelPhrasebookCategory. The
                            // image entries are built with null data, so for them category is null
                            // and no load starts.
                            ModelPhrasebookCategory category = (ModelPhrasebookCategory) entry.getData();
                            IModelPhrasebook phrasebook = _controllerPhraseBookIcon.getModel();

                            if (_pnlProgressMain.getVisibility() != View.VISIBLE)
                            {
                                _controllerPhrases.getControllerChatPhrasesList().showProgress(true);
                            }

                            if (phrasebook != null && category != null)
                            {
                                // The result comes back in EventListener.onPhrases, which drops it
                                // if the selection has changed in the meantime.
                                phrasebook.loadPhrases(category, _eventListener);
                            }
                        }
                    }

                    @Override
                    public void itemImgSelected(TableListEntry entry)
                    {
                        // Only the search and favorite image entries are handled; any other id is
                        // ignored.
                        switch (entry.getId())
                        {
                            case SEARCH_ID:
                                _controllerPhrases.execute(ControllerChatPhrasesList.ON_SELECT_SEARCH, null);
                                break;
                            case FAVORITE_ID:
                                _controllerPhrases.execute(ControllerChatPhrasesList.ON_SELECT_FAVORITE, null);
                                startGetFavorites();
                                break;
                        }
                    }
                }
        );
    }

    /**
     * Loads favorites for the current phrasebook, or shows a "no favorites" message when none is
     * set.
     */
    private void startGetFavorites()
    {
        IModelPhrasebook phrasebook = _controllerPhraseBookIcon.getModel();

        if (phrasebook == null)
        {
            _controllerPhrases.getControllerChatPhrasesList().showListInfo(ContextHelper.getString(R.string.no_favorite_items));
        } else
        {
            _controllerPhrases.getControllerChatPhrasesList().showProgress(true);
            phrasebook.loadFavoritePhrases(_eventListener);
        }
    }

    /**
     * Logs a one-time event and a per-search event, then stores the text so onSearchPhrases can
     * match the answer to this request. Without a current phrasebook no search is made, but the
     * text is still stored.
     */
    @Override
    public void startSearch(String text)
    {
        if (!AppConfig.getInstance().getSettingsUser().isPBSearchOnce())
        {
            AppConfig.getInstance().getSettingsUser().setPBSearchOnce(true);

            Map<String, String> entryEv = new HashMap<>();
            entryEv.put("Action", "PB Search once");

            FlurryService.logEvent("Action Chat", entryEv);
        }
        Map<String, String> entryEv = new HashMap<>();
        entryEv.put("Action", "PB Search");
        FlurryService.logEvent("Action Chat", entryEv);

        _searchText = text;

        IModelPhrasebook phrasebook = _controllerPhraseBookIcon.getModel();

        if (phrasebook != null)
        {
            phrasebook.searchPhrases(_searchText, _eventListener);
        }
    }

    public void setListener(IChatInputPhraseBookListener listener)
    {
        _listener = listener;
    }

    @Override
    public Common.EChatInputControl getType()
    {
        return Common.EChatInputControl.PHRASE_BOOK;
    }

    /**
     * The tag, set by the failure branches of onPhrasebook and onCategories, decides what to
     * retry. It is reset to NONE first, so an extra click does nothing until another failure sets
     * it again. A category retry also resets the attempt counter, allowing MAX_LOAD_CATS_ATTEMPTS
     * new requests.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == _btnReload.getId())
        {
            if ((int) _btnReload.getTag() == RELOAD_PB)
            {
                _btnReload.setTag(NONE);
                showReloadAction(true, false);
                reloadControl();
            } else if ((int) _btnReload.getTag() == RELOAD_CATS)
            {
                _btnReload.setTag(NONE);
                showReloadAction(true, false);

                _loadCatsCounter = 0;
                loadCategories();
            }
        }
    }

    @Override
    public void calculateLayoutParams()
    {

    }

    /**
     * Stops the animation, the keyboard and any playing audio. It clears the reopen flag, so a
     * pending language reload does not pop up the chooser while the panel is hidden.
     */
    @Override
    public void onHide()
    {
        _isShowed = false;
        _isNeedReopenChoosePhrasebookDlg = false;

        _progress.stop();
        getKeyboardHolder().hideKeyboard();
        _controllerPhrases.getControllerChatPhrasesList().onHide();
        AudioService.stop(getEnvironment());
    }

    /**
     * Shows categories that arrived while the panel was hidden, if any were cached.
     */
    @Override
    public void onShow(Object params)
    {
        _isShowed = true;
        _controllerPhrases.getControllerChatPhrasesList().onShow();

        if (_isNotShowCats)
        {
            _isNotShowCats = false;
            if (_categories != null)
            {
                showCategories(_categories);
            }
        }
    }

    @Override
    public void onKeyboardHide()
    {
        super.onKeyboardHide();

        _controllerPhrases.getControllerChatPhrasesList().onKeyboardHide();
    }

    @Override
    public void onKeyboardShow()
    {
        super.onKeyboardShow();

        _controllerPhrases.getControllerChatPhrasesList().onKeyboardShow();
    }

    ////
    // IControllerChatInputPhrasesListener
    ////

    @Override
    public void sendData(SendDataPhrasebook sendData)
    {
        if (_listener != null)
        {
            IModelPhrasebook phrasebook = _controllerPhraseBookIcon.getModel();

            sendData.PhraseBookIcon = phrasebook.getImage();
            sendData.PhraseBookIcon2x = phrasebook.getImage2X();
            sendData.PhraseBookLanguage = phrasebook.getLanguage();
            _listener.sendData(sendData);
        }
    }

    @Override
    public boolean onClickBack()
    {
        super.onClickBack();

        boolean isHandled = _controllerPhrases.onClickBack();

        if (!isHandled)
        {
            isHandled = _listCategories.unSelectAll();
        }

        return isHandled;
    }

    @Override
    public void onClickOutside()
    {
        super.onClickOutside();

        _listCategories.unSelectAll();
    }

    /**
     * Both helpers check the current visibility, so calling this again with the same value changes
     * nothing.
     */
    @Override
    public void showProgressMain(boolean show)
    {
        if (show)
        {
            showMainProgress();
        } else
        {
            hideMainProgress();
        }
    }

    @Override
    public void sendEvent(int event)
    {
        if (_listener != null)
        {
            _listener.sendEvent(event);
        }
    }

    @Override
    public void startShowPhrases(boolean resetData)
    {
        if (_listener != null)
        {
            _listener.startShowPhrases(resetData);
        }
    }

    /**
     * Makes the adapter reload its items when purchased products change; before the view is built
     * there is no adapter and nothing happens.
     */
    public void onProductsChanged()
    {
        if (_adapterPhraseBooks != null)
        {
            _adapterPhraseBooks.reload();
        }
    }

    private void hideMainProgress()
    {
        // Acts only on a visible panel, so the animator is stopped once per hide.
        if (_pnlProgressMain.getVisibility() == View.VISIBLE)
        {
            _pnlProgressMain.setVisibility(View.GONE);
            _pnlProgress.setVisibility(View.GONE);
            _progress.setVisibility(View.GONE);
            _progress.stop();
        }
    }

    private void showMainProgress()
    {
        // Acts only when the panel is GONE, so the animator is started once per show.
        if (_pnlProgressMain.getVisibility() == View.GONE)
        {
            _pnlProgressMain.setVisibility(View.VISIBLE);
            _pnlProgress.setVisibility(View.VISIBLE);
            _progress.setVisibility(View.VISIBLE);
            _progress.start();
        }
    }

    /**
     * The full-screen overlay is used only in FULL_SCREEN mode, while the category action spinner
     * is shown in every mode. The result arrives in EventListener.onPhrasebook.
     */
    private void loadData()
    {
        if (inputContext().getInputMode() == EPhraseInputMode.FULL_SCREEN)
        {
            showProgressMain(true);
        }

        showReloadAction(true, false);

        _controllerPhrases.reset();
        inputContext().loadPhrasebooks(_eventListener);

    }

    public ControlTableList getListCategories()
    {
        return _listCategories;
    }

    /**
     * Counts one attempt and requests categories for the icon's phrasebook. Any exception is
     * logged and not rethrown, and the action panel then keeps showing its spinner.
     */
    private void loadCategories()
    {
        try
        {
            IModelPhrasebook phrasebook = _controllerPhraseBookIcon.getModel();

            showReloadAction(true, false);

            _loadCatsCounter++;

            phrasebook.loadCategories(_eventListener);

        } catch (Exception e)
        {
            LogWriter.e(e);
        }
    }

    /**
     * Each entry is inserted at index 0, so search ends up before favorites. For example,
     * categories [A, B] become [Fav, A, B] and then [Search, Fav, A, B].
     */
    private void addSystemCatEntries(List<TableListEntry> newEntries, boolean isSearch, boolean isFavorites)
    {
        if (isFavorites)
        {
            newEntries.add(0, new TableListEntry(null, null).setType(TableListEntry.ETableListEntry.IMG).setId(FAVORITE_ID).setImgId(com.daltador.alive.common.R.drawable.ic_chat_favorite_white));
        }

        if (isSearch)
        {
            newEntries.add(0, new TableListEntry(null, null).setType(TableListEntry.ETableListEntry.IMG).setId(SEARCH_ID).setImgId(com.daltador.alive.common.R.drawable.ic_search_white));
        }
    }

    /**
     * Turns the categories into list entries, adds the image entries and picks what to select. The
     * saved entry is restored when possible; otherwise the first category is selected, unless
     * tooltips are shown or the first-time auto-select flag is set.
     */
    private void showCategories(List<ModelPhrasebookCategory> categories)
    {
        showProgressMain(false);

        List<TableListEntry> entries = new ArrayList<>();

        int selectedIndex = 0;
        for (int i = 0; i < categories.size(); i++)
        {
            ModelPhrasebookCategory item = categories.get(i);

            entries.add(new TableListEntry(item.getText(), item));

            // Only a saved DEFAULT entry is matched, and the search stops at the first non-zero
            // match. For example, a saved id of 7 against category ids [3, 7, 9] gives
            // selectedIndex 1.
            if (_lastSelectedCategoryEntry != null && _lastSelectedCategoryEntry.getType() == TableListEntry.ETableListEntry.DEFAULT && selectedIndex == 0)
            {
                if (((ModelPhrasebookCategory) _lastSelectedCategoryEntry.getData()).getId() == item.getId())
                {
                    selectedIndex = i;
                }
            }
        }

        // The search and favorite entries are added only when at least one category exists.
        addSystemCatEntries(entries, entries.size() > 0, entries.size() > 0);

        if (_listener != null)
        {
            _listCategories.setEntries(entries);
            // If the owner shows tooltips for these entries, nothing is selected, the content
            // panel is hidden and auto-select is given up.
            if (_listener.checkShowToolTipsPhrasebook(_pnlData, entries))
            {
                _isSelectFirstAutomatically = false;
                _controllerPhrases.getControllerChatPhrasesList().showPnlContent(false);
                return;
            }
        }

        if (_isSelectFirstAutomatically)
        {
            _isSelectFirstAutomatically = false;

            _listCategories.setEntries(entries); // no auto select
        } else
        {
            _listCategories.setEntries(entries);

            // Tries once to restore the saved selection, using the saved entry's type, which the
            // check above requires to be DEFAULT. The saved entry is then dropped; if the
            // selection fails, the first default entry is selected instead.
            if (categories.size() > 0)
            {
                if (_lastSelectedCategoryEntry != null)
                {
                    boolean select = _listCategories.setSelection(new Pair<>(_lastSelectedCategoryEntry.getType(), selectedIndex));
                    _lastSelectedCategoryEntry = null;
                    if (select)
                    {
                        return;
                    }
                }
            }
            _listCategories.setSelection(new Pair<>(TableListEntry.ETableListEntry.DEFAULT, 0));
        }
    }

    /**
     * Callbacks to the panel's owner: sending a phrase, forwarding events, starting phrase
     * display, downloading phrasebooks and deciding whether to show tooltips for the category
     * list.
     */
    public interface IChatInputPhraseBookListener
    {
        void sendData(SendDataPhrasebook sendData);

        void sendEvent(int event);

        void startShowPhrases(boolean resetData);

        void downloadPhraseBooks();

        boolean checkShowToolTipsPhrasebook(View fromView, List<TableListEntry> entries);
    }

    /**
     * One instance of this class serves every load request. Each handler compares the result's
     * phrasebook, and where relevant the category, with the current UI state, so that results for
     * an earlier choice are dropped.
     */
    private class EventListener extends PhrasebookContentCallback
    {
        /**
         * Null content means the load failed. In that case the icon is disabled and the reload
         * button is tagged to reload the whole phrasebook list.
         */
        @Override
        public void onPhrasebook(PhrasebookContent content)
        {
            showProgressMain(false);

            if (content != null)
            {
                showReloadAction(false, false);

                Collection<IModelPhrasebook> list = content.getPhrasebooks();

                _adapterPhraseBooks.setItems(list);
                _controllerPhraseBookIcon.setData(content.getCurrentPhrasebook());

                // Reopens the chooser after a language change, now filled with the reloaded list.
                if (_isNeedReopenChoosePhrasebookDlg)
                {
                    _isNeedReopenChoosePhrasebookDlg = false;

                    showPhrasebookList();
                }

            } else
            {
                _controllerPhraseBookIcon.setEnabled(false);
                _btnReload.setTag(RELOAD_PB);
                showReloadAction(false, true);
            }
        }

        @Override
        public void onCategories(PhrasebookContent content)
        {
            super.onCategories(content);

            showProgressMain(false);

            if (content != null)
            {
                showReloadAction(false, false);
                _isNotShowCats = false;

                IModelPhrasebook phrasebook = _controllerPhraseBookIcon.getModel();

                // The action panel is already hidden here, so categories that belong to a
                // phrasebook that is no longer current are simply dropped.
                if (phrasebook == null || content.getCurrentPhrasebook().getId() != phrasebook.getId()) return;

                _categories = content.getCategories();

                if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode())
                {
                    // Shows the count in a form like "[12]"; Locale.ENGLISH keeps the digits ASCII
                    // whatever the device locale is.
                    _txtPhrasebookCategoriesCount.setText(String.format(Locale.ENGLISH, "[%d]", _categories.size()));
                    _txtPhrasebookCategoriesCount.setVisibility(View.VISIBLE);
                } else
                {
                    _txtPhrasebookCategoriesCount.setVisibility(View.GONE);
                }

                // While the panel is hidden the categories are only cached, and onShow displays
                // them.
                if (_isShowed)
                {
                    showCategories(_categories);
                } else
                {
                    _isNotShowCats = true;
                }

            } else
            {
                // A failed load is retried until the counter reaches MAX_LOAD_CATS_ATTEMPTS; after
                // that the reload button, tagged for categories, is shown.
                if (_loadCatsCounter < MAX_LOAD_CATS_ATTEMPTS)
                {
                    showReloadAction(true, false);
                    loadCategories();
                } else
                {
                    _btnReload.setTag(RELOAD_CATS);
                    showReloadAction(false, true);
                }
            }
        }

        @Override
        public void onPhrases(PhrasebookContent content)
        {
            super.onPhrases(content);
            showProgressMain(false);

            if (content == null) return;

            IModelPhrasebook phrasebook = _controllerPhraseBookIcon.getModel();

            // Phrases are shown only if both the phrasebook and the selected category's id still
            // match the request; an answer for an earlier selection is ignored.
            if (phrasebook != null && phrasebook.getId() == content.getCurrentPhrasebook().getId())
            {
                TableListEntry entry = _listCategories.getSelectedEntry();

                if (entry != null && entry.getData() instanceof ModelPhrasebookCategory && content.getCategory() != null && ((ModelPhrasebookCategory) entry.getData()).getId() == content.getCategory().getId())
                {
                    _controllerPhrases.getControllerChatPhrasesList().onPhrases(content);
                }
            }
        }

        @Override
        public void onFavoritePhrase(PhrasebookContent content)
        {
            super.onFavoritePhrase(content);

            // Favorites are shown only once categories are loaded, and only while the favorite
            // image entry (null data, FAVORITE_ID) is selected. The categories are passed along
            // with the content.
            if (_categories == null || content == null) return;

            TableListEntry entry = _listCategories.getSelectedEntry();

            if (entry != null && entry.getData() == null && entry.getId() == FAVORITE_ID)
            {
                IModelPhrasebook phrasebook = _controllerPhraseBookIcon.getModel();

                if (phrasebook != null && phrasebook.getId() == content.getCurrentPhrasebook().getId())
                {
                    _controllerPhrases.getControllerChatPhrasesList().onReceiveFavoritePhrase(content, _categories);
                }
            }
        }

        @Override
        public void onSearchPhrases(PhrasebookContent content)
        {
            super.onSearchPhrases(content);

            if (content == null) return;

            IModelPhrasebook phrasebook = _controllerPhraseBookIcon.getModel();

            if (phrasebook != null && phrasebook.getId() == content.getCurrentPhrasebook().getId())
            {
                TableListEntry entry = _listCategories.getSelectedEntry();

                if (entry != null && entry.getData() == null && entry.getId() == SEARCH_ID)
                {
                    // The result's pattern must equal the pending text exactly, and the text is
                    // then cleared. For example, after searches for "he" and then "hel", the "he"
                    // answer is ignored; the "hel" answer is shown, and any later copy of it is
                    // dropped.
                    if (!StringHelper.isEmpty(_searchText) && content.getPattern().compareTo(_searchText) == 0)
                    {
                        _searchText = "";
                        _controllerPhrases.getControllerChatPhrasesList().onSearchPhrases(content);
                    }
                }
            }
        }
    }
}
