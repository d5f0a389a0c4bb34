/*
 * Shows news as a paged ListView built on AdapterAdvanced, in which each prototype model
 * (progress, border, info, news, expand) is registered with the controller that draws its rows and
 * cloned for each row. The first page is fetched at offset 0 and applied through startShow and
 * newsLoadedFirst. Those methods split items into new and old by comparing creation time with the
 * last request time stored in the user settings, show up to MAX_FIRST_NEWS_ITEMS with new items
 * first, and park the rest behind an expand row. Tapping the expand row reveals the parked items,
 * or it inserts a progress row and fetches the page at _newsOffset, which newsLoaded applies.
 * _isLoadingNewsRun keeps loads from overlapping, and _newsOffset grows by each result's count.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterAdvanced;
import com.daltador.alive.common.models.AdvancedModelBorder;
import com.daltador.alive.common.models.AdvancedModelInfo;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.controllers.ControllerBorder;
import com.daltador.alive.controllers.ControllerExpand;
import com.daltador.alive.controllers.ControllerInfo;
import com.daltador.alive.controllers.ControllerNews;
import com.daltador.alive.controllers.ControllerProgress;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LoadNewsTask;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.NewsModel;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.models.AdvancedModelExpand;
import com.daltador.alive.models.AdvancedModelNews;
import com.daltador.alive.models.AdvancedModelProgress;
import com.daltador.alive.rest.response.ResponseNews;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentNews extends HPFragment implements View.OnClickListener {

    /**
     * Caps how many rows the first page shows before the expand row. The expand listener also uses
     * it: a parked batch of exactly this size is inserted while the expand row is kept for further
     * loading.
     */
    private static final int MAX_FIRST_NEWS_ITEMS = 10;

    /**
     * Page size sent with every request; a result whose count is below it is treated as the last
     * page, and an expand row without parked items is then removed.
     */
    private static final int NEWS_PORTION = 20;

    /**
     * Cache lifetime for the first page in milliseconds: 3 × 60 × 1000 = 180000, which is three
     * minutes.
     */
    private static final int CACHE_NEWS_LIFE_TIME = 3 * 60 * 1000;

    private View _btnBack;
    private ListView _listProfiles;

    private ViewStub _viewStubProgressInProcess;
    private View _pnlProgressInProcess;
    private ControlSpriteAnimator _progressInProcess;

    /**
     * Offset of the next page; 0 means the next load is a first load, which is what
     * isFirstNewsLoad checks.
     */
    private int _newsOffset;
    private boolean _isLoadingNewsRun;
    /**
     * Set from whether the last applied page had any items; onTabActivated reloads from offset 0
     * while it is false.
     */
    private boolean _isHasItems;

    /**
     * Each prototype is registered with its controller in prepareList, and rows are made with
     * createInstance, so these five instances never appear in the list themselves.
     */
    private final AdvancedModelProgress _prototypeProgress = new AdvancedModelProgress(0);
    private final AdvancedModelBorder _prototypeBorder = new AdvancedModelBorder(1);
    private final AdvancedModelInfo _prototypeInfo = new AdvancedModelInfo(2);
    private final AdvancedModelNews _prototypeNews = new AdvancedModelNews(3);
    private final AdvancedModelExpand _prototypeExpand = new AdvancedModelExpand(4);

    /**
     * Progress row inserted at the expand row's position when more news is requested; newsLoaded
     * replaces or removes it and then always clears this field.
     */
    private AdvancedModelProgress _progressNewsModel;
    /**
     * The current expand row, which carries the parked items in its expand items; null once its
     * items have replaced it in the list.
     */
    private AdvancedModelExpand _expandNewsModel;

    private AdapterAdvanced _adapterNews;

    /**
     * True until the first result has been applied through startShow; after that, every result is
     * routed to newsLoaded.
     */
    private boolean _isStartShow = true;

    /**
     * Holds the first result from its arrival until startShow applies it, and keeps it while the
     * fragment is not added.
     */
    private ResponseNews.ResponseNewsData _tmpStartShowNews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadControls(view);
        initControls(view);
        loadData();
    }

    @Override
    protected void onTabActivated(Bundle args) {
        // Reloads from the start only when no items have been shown; if a load is still running,
        // the guard in loadNews skips the call.
        if (!_isHasItems) {
            _newsOffset = 0;
            loadData();
        }

        FlurryService.logEvent("Show Discover -> News");
    }

    private void loadData() {
        loadNews(_newsOffset);
    }

    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _listProfiles = (ListView) view.findViewById(R.id.listProfiles);
        _viewStubProgressInProcess = (ViewStub) view.findViewById(R.id.viewStubProgressInProcess);
    }

    private void initControls(View view) {
        TextView txtHeader = (TextView) view.findViewById(R.id.txtHeader);
        txtHeader.setText(getString(R.string.hello_pal_news));

        _btnBack.setOnClickListener(this);

        prepareList();
    }

    private void prepareList() {
        _adapterNews = new AdapterAdvanced(getActivity());
        _adapterNews.registerPrototype(_prototypeBorder, new ControllerBorder(getActivity()));
        _adapterNews.registerPrototype(_prototypeProgress, new ControllerProgress(getActivity()));
        _adapterNews.registerPrototype(_prototypeInfo, new ControllerInfo(getActivity()));
        _adapterNews.registerPrototype(_prototypeNews, new ControllerNews(getActivity(), getEnvironment()).setListener(news -> {
            // The parent callback is cast to IFragmentNewsCallback, so the parent must implement
            // that interface for a tapped news item to open.
            FragmentTabsBase.IHPFragmentCallback parentCallback = (FragmentTabsBase.IHPFragmentCallback) getParentCallback();
            if (parentCallback != null) {
                ((IFragmentNewsCallback)parentCallback).onOpenNews(news.getModel());
            }
        }));
        _adapterNews.registerPrototype(_prototypeExpand, new ControllerExpand(getActivity()).setListener(expand -> {
            // Acts only for the current expand row and only while no load is running. If exactly
            // 10 items are parked, they are inserted at the row's position, and the row stays with
            // its items cleared so that the next tap loads more. Any other non-empty count
            // replaces the row and drops the reference. With nothing parked, a progress row is
            // inserted and the next page is fetched.
            if (expand.equals(_expandNewsModel) && !_isLoadingNewsRun) {
                if (_expandNewsModel.getExpandItems() != null && _expandNewsModel.getExpandItems().size() > 0) {
                    if (_expandNewsModel.getExpandItems().size() == MAX_FIRST_NEWS_ITEMS) {
                        _adapterNews.addItems(_expandNewsModel.getPositionInList(), _expandNewsModel.getExpandItems());
                        _expandNewsModel.setExpandItems(null);
                    } else {
                        _adapterNews.replaceInPosition(_expandNewsModel.getPositionInList(), _expandNewsModel.getExpandItems());
                        _expandNewsModel = null;
                    }
                } else {
                    _progressNewsModel = _prototypeProgress.createInstance();
                    _adapterNews.addItem(_expandNewsModel.getPositionInList(), _progressNewsModel);
                    loadNews(_newsOffset);
                }
            }
        }));

        _listProfiles.setAdapter(_adapterNews);
    }

    private void loadNews(int newsOffset) {
        // The flag blocks overlapping loads; it is cleared in startShow, after newsLoaded, or when
        // the first result arrives while detached.
        if (!_isLoadingNewsRun) {
            _isLoadingNewsRun = true;

            // The progress panel is hidden again at the end of the result handler below.
            showProgress(true);

            // On the first load (offset 0), the request uses the cache with CACHE_NEWS_LIFE_TIME;
            // later pages bypass it.
            final boolean isFirstNewsLoad = isFirstNewsLoad();
            String language = HPLanguageHelper.getCurrentAppLanguage(getEnvironment());

            if (isFirstNewsLoad) {
                // This extra first-load task forces a reload and has no result handler, so nothing
                // it returns is applied by this fragment.
                new LoadNewsTask(getEnvironment()) {
                }.executeOnExecutor(ExecutorHolder.EXECUTOR, new LoadNewsTask.Args(NEWS_PORTION, newsOffset, language, true).setUseCache(isFirstNewsLoad, CACHE_NEWS_LIFE_TIME).setForceReload(true));
            }

            // This task's result is applied here: it goes to startShow for the first result and to
            // newsLoaded for every later page.
            new LoadNewsTask(getEnvironment()) {
                @Override
                protected void onPostExecute(ResponseNews.ResponseNewsData result) {
                    super.onPostExecute(result);

                    if (_isStartShow) {
                        _tmpStartShowNews = result;
                        // If the fragment is detached, the result is kept in _tmpStartShowNews and
                        // _isLoadingNewsRun is cleared, so a recreated view can load again.
                        if (isAdded()) {
                            startShow();
                        } else {
                            _isLoadingNewsRun = false;
                        }
                    } else {
                        // The flag is cleared only after newsLoaded has inserted the page, so an
                        // expand tap cannot start a second load in between.
                        newsLoaded(result);
                        _isLoadingNewsRun = false;
                    }

                    // The progress panel is hidden on every path, including a first result kept
                    // while the fragment is detached.
                    showProgress(false);
                }
            }.executeOnExecutor(ExecutorHolder.EXECUTOR, new LoadNewsTask.Args(NEWS_PORTION, newsOffset, language, true).setUseCache(isFirstNewsLoad, CACHE_NEWS_LIFE_TIME));
        }
    }

    private void startShow() {
        // Both flags are cleared before the rows are built, so expand taps are accepted as soon as
        // the first page is shown.
        _isStartShow = false;
        _isLoadingNewsRun = false;

        newsLoadedFirst(_tmpStartShowNews);
        _tmpStartShowNews = null;
    }

    private boolean isFirstNewsLoad() {
        return _newsOffset == 0;
    }

    /**
     * A null result shows only a "no news" info row and a border row, and the offset stays at 0.
     * Otherwise, the stored request time is read and then replaced with now, so the next load
     * compares against this moment. For example, 4 new and 15 old items show 4 new and 6 old with
     * 9 parked; 12 new and 3 old show all 12 new with 3 parked; 3 new and 5 old show all 8 with no
     * expand row.
     */
    private void newsLoadedFirst(ResponseNews.ResponseNewsData result) {
        List newsModels = new ArrayList<>();
        Context context = ContextHelper.getApplicationContext();

        if (result == null) {
            newsModels.add(_prototypeInfo.createInstance(context.getString(R.string.there_no_news)));
        } else {
            final List showNews = new ArrayList<>();

            final Date lastRequestDate = getAppConfig().getSettingsUser().getNewsDateTime();
            getAppConfig().getSettingsUser().setNewsDateTime(Calendar.getInstance().getTime());

            List newNews = new ArrayList<>();
            List oldNews = new ArrayList<>();

            _isHasItems = result.getNewsModels().size() > 0;

            for (NewsModel newsModel : result.getNewsModels()) {
                if (newsModel.getDateCreation().after(lastRequestDate)) {
                    newNews.add(_prototypeNews.createInstance(newsModel).setNew(true).setEnvironment(getEnvironment()));
                } else {
                    oldNews.add(_prototypeNews.createInstance(newsModel).setNew(false).setEnvironment(getEnvironment()));
                }
            }

            if (newNews.size() >= MAX_FIRST_NEWS_ITEMS) {
                showNews.addAll(newNews);

                if (oldNews.size() > 0) {
                    _expandNewsModel = _prototypeExpand.createInstance();
                    showNews.add(_expandNewsModel);

                    _expandNewsModel.setExpandItems(oldNews);
                }
            } else {
                showNews.addAll(newNews);

                // Free slots left for old items after the new ones; it is never negative here,
                // because this branch has fewer than 10 new items.
                int countOldNews = MAX_FIRST_NEWS_ITEMS - newNews.size();
                if (oldNews.size() > countOldNews) {
                    _expandNewsModel = _prototypeExpand.createInstance();

                    showNews.addAll(new ArrayList<>(oldNews.subList(0, countOldNews )));

                    List expandItems = new ArrayList<>(oldNews.subList(countOldNews, oldNews.size()));
                    _expandNewsModel.setExpandItems(expandItems);

                    showNews.add(_expandNewsModel);
                } else {
                    showNews.addAll(oldNews);
                }
            }

            // An empty page still shows the "no news" info row above the border row.
            if (showNews.size() <= 0) {
                showNews.add(_prototypeInfo.createInstance(context.getString(R.string.there_no_news)));
            }

            // Removes the expand row when the page is short and the row has no parked items; a row
            // with parked items stays so that they can be revealed.
            if (result.getCount() < NEWS_PORTION && _expandNewsModel != null && _expandNewsModel.getExpandItems() == null) {
                showNews.remove(_expandNewsModel);
            }

            newsModels.addAll(showNews);

            // Moves the offset past this page; for example, a count of 20 makes the next request
            // start at 20.
            _newsOffset += result.getCount();
        }

        // The border row is always added last, after the news rows or the info row.
        newsModels.add(_prototypeBorder.createInstance());
        _adapterNews.addItems(newsModels);
    }

    /**
     * Applies a page requested by an expand tap and does nothing unless a progress row exists. Any
     * exception while rebuilding rows is logged, and the progress field is cleared in every case.
     */
    private void newsLoaded(ResponseNews.ResponseNewsData result) {
        try {
            if (_progressNewsModel != null) {
                if (result == null) {
                    if (isFirstNewsLoad()) {
                        _adapterNews.addItem(_progressNewsModel.getPositionInList(), _prototypeInfo.createInstance(ContextHelper.getString(R.string.there_no_news)));
                    }
                    // A null result removes the progress row and the expand row together and
                    // leaves the offset unchanged.
                    _adapterNews.removeInPositions(_progressNewsModel.getPositionInList(), _expandNewsModel.getPositionInList());
                } else {
                    final Date lastRequestDate = getAppConfig().getSettingsUser().getNewsDateTime();
                    getAppConfig().getSettingsUser().setNewsDateTime(Calendar.getInstance().getTime());

                    final List<NewsModel> newsModels = result.getNewsModels();

                    List showNews = new ArrayList<>();

                    List newNews = new ArrayList<>();
                    List oldNews = new ArrayList<>();

                    // An empty page leaves _isHasItems false, which makes the next tab
                    // activation reload from offset 0.
                    _isHasItems = newsModels.size() > 0;

                    for (NewsModel newsModel : newsModels) {
                        if (newsModel.getDateCreation().after(lastRequestDate)) {
                            newNews.add(_prototypeNews.createInstance(newsModel).setNew(true).setEnvironment(getEnvironment()));
                        } else {
                            oldNews.add(_prototypeNews.createInstance(newsModel).setNew(false).setEnvironment(getEnvironment()));
                        }
                    }

                    // At offset 0, rows are built only when an expand row exists, using the same
                    // cap and parking as the first page. Later pages append every new item and
                    // then every old item, without a cap.
                    if (isFirstNewsLoad()) {
                        if (_expandNewsModel != null) {
                            if (newNews.size() >= MAX_FIRST_NEWS_ITEMS) {
                                showNews.addAll(newNews);

                                if (oldNews.size() > 0)  {
                                    _expandNewsModel.setExpandItems(oldNews);
                                }
                            } else {
                                showNews.addAll(newNews);

                                int countOldNews = MAX_FIRST_NEWS_ITEMS - newNews.size();
                                if (oldNews.size() > countOldNews) {
                                    showNews.addAll(new ArrayList<>(oldNews.subList(0, countOldNews )));

                                    List expandItems = new ArrayList<>(oldNews.subList(countOldNews, oldNews.size()));
                                    _expandNewsModel.setExpandItems(expandItems);
                                } else {
                                    showNews.addAll(oldNews);
                                }
                            }
                        }
                    } else {
                        showNews.addAll(newNews);
                        showNews.addAll(oldNews);
                    }

                    // The progress row is replaced by the page's rows. If there are none, it
                    // becomes a "no news" row on a first load or is simply removed on later pages.
                    if (showNews.size() > 0) {
                        _adapterNews.replaceInPosition(_progressNewsModel.getPositionInList(), showNews);
                    } else {
                        if (isFirstNewsLoad()) {
                            _adapterNews.replaceInPosition(_progressNewsModel.getPositionInList(), _prototypeInfo.createInstance(ContextHelper.getString(R.string.there_no_news)));
                        } else {
                            _adapterNews.removeInPositions(_progressNewsModel.getPositionInList());
                        }
                    }

                    // A short page with no parked items ends paging by removing the expand row
                    // from the list.
                    if (result.getCount() < NEWS_PORTION && (_expandNewsModel == null || _expandNewsModel.getExpandItems() == null)) {
                        _adapterNews.removeInPositions(_expandNewsModel.getPositionInList());
                    }

                    // Moves the offset past this page, so the next expand tap requests the
                    // following page.
                    _newsOffset += result.getCount();
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }

        _progressNewsModel = null;
    }

    private void showProgress(boolean isShowProgress) {
        if (isShowProgress) {
            showProgressInProcess();
        } else {
            hideProgressInProcess();
        }
    }

    /**
     * The stub is inflated only on first use, and the inflated panel and its animator are reused
     * for every later load.
     */
    private void showProgressInProcess() {
        if (_pnlProgressInProcess == null) {
            _pnlProgressInProcess = _viewStubProgressInProcess.inflate();

            _progressInProcess = (ControlSpriteAnimator) _pnlProgressInProcess.findViewById(R.id.progress);
            _progressInProcess.setProgressStyle(ProgressStyleArgs.createArgs());
        }

        _pnlProgressInProcess.setVisibility(View.VISIBLE);
        _progressInProcess.start();
    }

    /**
     * If the panel has never been inflated, there is nothing to hide.
     */
    private void hideProgressInProcess() {
        if (_pnlProgressInProcess != null) {
            _pnlProgressInProcess.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The back button asks the parent callback to close this fragment; nothing happens when
        // there is no parent callback.
        if (view.getId() == _btnBack.getId()) {
            ITabFragmentBaseCallback parentCallback = (ITabFragmentBaseCallback) getParentCallback();
            if (parentCallback != null) {
                parentCallback.onCloseFragment(this);
            }
        }
    }

    /**
     * A parent must implement this interface for a tapped news item to be passed on as its
     * NewsModel.
     */
    public interface IFragmentNewsCallback extends FragmentTabsBase.IHPFragmentCallback {
        void onOpenNews(NewsModel imageElement);
    }
}
