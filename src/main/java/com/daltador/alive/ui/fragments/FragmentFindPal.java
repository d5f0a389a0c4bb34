/*
 * Runs a paged "find a pal" profile search and shows the results in a list with a filter panel.
 * reload starts a TaskFindPal with the session's search parameters, the previous result's token
 * and an offset, and applyTaskResult appends the returned profiles and advances the offset. An
 * init guard stops overlapping tasks. A restart requested while a task runs is kept and run when
 * that task's result arrives. Changing the filter through applyFilter saves the new parameters in
 * the session and restarts the search. An obsolete result shows a dialog, and closing it restarts
 * the search. An inner helper shows a dismissible banner about trust score, inflated from a
 * ViewStub.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFindPal;
import com.daltador.alive.common.servers.chat.ToolTipType;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ControllerFindPalSettings;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPParametersSession;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.ParametersFindPals;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.central.TaskFindPal;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.ListUtil;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPallCallback;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPallFactory;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryFindPal;

import java.util.HashMap;
import java.util.Map;

public class FragmentFindPal extends HPFragment implements View.OnClickListener, IViewFindPallCallback, ControllerFindPalSettings.IControllerFindPalSettingCallBack {
    private static final String TAG = "FragmentFindPal";

    private static final int DEFAULT_LIFE_TIME = 60 * 1000;
    /**
     * Page size for each task; the offset also advances by this amount after a page that reports
     * more results.
     */
    private static final int DEFAULT_LIMIT = 20;

    /**
     * Guards against overlapping TaskFindPal requests; reload returns early while a task is
     * running (a restart is kept pending until it ends), and applyTaskResult ends the guard.
     */
    private ISupportInitialize _initializer = new SimpleInitializer();
    /**
     * Set when a restart is requested while a task is running; applyTaskResult then discards that
     * task's result and restarts.
     */
    private boolean _pendingRestart;

    /**
     * Requests the next page only while scrolling down, after at least one result has arrived, and
     * when that result reports more items.
     */
    private RecyclerScrollListener _scrollListener = new RecyclerScrollListener() {
        @Override
        protected void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem) {
            if (isScrollingUp())
                return;
            if (_currentState == null)
                return;
            if (!_currentState.isHasMore())
                return;
            int visibleItemCount = view.getLayoutManager().getItemCount();
            if (visibleItemCount > 1) {
                // Loads when the last visible index is within four of the item count, e.g. with 20
                // items when index 16 is visible; a repeat call while a task runs is dropped by
                // reload.
                if (lastVisibleItem >= visibleItemCount - 4) {
                    reload(false);
                }
            }
        }
    };

    private View _btnBack;
    private AttractionsRecyclerView _listProfiles;
    /**
     * Latest task result; its token is sent with the next page request, and null means the search
     * is starting over.
     */
    private TaskFindPal.TaskFindPalsResult _currentState;
    private AdapterFindPal _adapter;
    /**
     * Offset of the next page to request; restarts reset it to zero.
     */
    private int _offset;
    private DialogContainer _reloadDialog;
    private ControllerFindPalSettings _controllerFindPalSettings;
    private TSFindPalInfo _tsFindPalInfo;

    @Override
    public IFragmentFindPalCallback getParentCallback() {
        return (IFragmentFindPalCallback) super.getParentCallback();
    }

    public void beginInit() {
        _initializer.beginInit();
    }

    public boolean isInit() {
        return _initializer.isInit();
    }

    public void endInit() {
        _initializer.endInit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_findpal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadControls(view);
        // Controls must be found before they are configured, and the settings controller is
        // created in loadControls before initControls gives it parameters.
        initControls(view);

        // The banner check runs once the helper exists, before the first search.
        _tsFindPalInfo.onResume(getEnvironment());

        reload(true);
    }

    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _listProfiles = view.findViewById(R.id.listProfiles);
        _tsFindPalInfo = new TSFindPalInfo(view.findViewById(R.id.viewStubTsFindPal));

        _controllerFindPalSettings = new ControllerFindPalSettings(view, getEnvironment(), this);

        ((TextView) view.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.find_a_pal));
    }

    protected void initControls(View view) {
        _btnBack.setOnClickListener(this);

        IViewFindPallFactory factory = getViewFactory();

        _adapter = new AdapterFindPal(factory);

        _listProfiles.setLayoutManager(new LinearLayoutManager(_listProfiles.getContext()));
        _listProfiles.addOnScrollListener(_scrollListener);
        _listProfiles.setEmptyView(view.findViewById(R.id.txtInfo));
        _listProfiles.setAdapter(_adapter);

        // Catalogs are requested from the environment before the filter reloads its parameters,
        // and the filter then gets the stored find-pal parameters.
        updateCatalogsForFilter(getEnvironment(), _controllerFindPalSettings);
        _controllerFindPalSettings.setParameters(getFindPalsParams());
    }

    protected IViewFindPallFactory getViewFactory() {
        return new ViewFactoryFindPal(getEnvironment(), this, Common.EShowPlace.FindPal);
    }

    private AttractionsRecyclerView getList() {
        return _listProfiles;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == _btnBack.getId()) {
            // The settings controller is stopped before the parent closes this fragment.
            _controllerFindPalSettings.onStop();
            getParentCallback().onCloseFragment(this);
        }
    }

    protected void reload(boolean restart) {
        // A non-restart load is dropped while a task runs, but a restart is remembered so the
        // newer parameters are still searched.
        if (isInit()) {
            if (restart)
                _pendingRestart = true;
            return;
        }

        beginInit();

        // A restart clears the offset, token and shown items before the request, so the task
        // starts from the first page.
        if (restart) {
            _offset = 0;
            _currentState = null;
            _adapter.clearItems();
        }
        ParametersFindPals params = getFindPalsParams();
        // Tells the server whether the account's trust score meets the remote "good" threshold.
        params.sendThreshold(ProfileExtensions.getTrustScores(getEnvironment().getAccount())
                >= getRemoteConfigService().getValues().getTSGood());

        TaskFindPal task = new TaskFindPal(this, getEnvironment());
        // Passes the previous result's token, or an empty string when starting over, along with
        // the page size and current offset.
        TaskFindPal.Args args = new TaskFindPal.Args(_currentState != null ? _currentState.getToken() : "",
                params, DEFAULT_LIMIT, _offset);
        task.executeOnExecutor(ExecutorHolder.EXECUTOR, args);
    }

    public ParametersFindPals getFindPalsParams() {
        HPParametersSession parametersSession = getEnvironment().getParametersSession();
        // Parameters are stored in the session under the fragment tag, so subclasses that return a
        // different tag keep their own filter.
        return parametersSession.getParametersFindPals(getFragmentTag());
    }

    public String getFragmentTag() {
        return TAG;
    }

    public void setFindPalsParams(ParametersFindPals parameters) {
        HPParametersSession parametersSession = getEnvironment().getParametersSession();

        // Unchanged parameters return early, so reapplying the same filter does not restart the
        // search.
        if (parametersSession.getParametersFindPals(getFragmentTag()).equals(parameters)) {
            return;
        }

        parametersSession.setParametersFindPals(getFragmentTag(), parameters);

        reload(true);
    }

    private void updateCatalogsForFilter(IHPAccountEnvironment environment, ControllerFindPalSettings filter) {
        if (filter == null) {
            return;
        }

        environment.catalogs();
        filter.reloadParameters();
    }

    public void applyTaskResult(TaskFindPal.TaskFindPalsResult item) {
        // The guard is released first so that a pending restart, or a later scroll, can start a
        // new task.
        endInit();

        if (_pendingRestart) {
            // The result came from parameters that have since been replaced, so it is dropped and
            // the search starts over.
            _pendingRestart = false;
            reload(true);
            return;
        }

        _currentState = item;

        // For an obsolete result, nothing is added; the _reloadDialog null check keeps a second
        // result from opening another dialog while one is shown.
        if (item.isObsolete()) {
            FragmentActivity activity = getActivity();
            if (_reloadDialog == null && activity != null) {
                _reloadDialog = Dialogs.showAlertDialog(activity, null,
                        ContextHelper.getString(R.string.search_result_is_obsolete),
                        getResources().getString(R.string.ok), null, null,
                        null, null, null);

                // Dismissing the dialog clears the field so it can appear again, logs the reload
                // and restarts the search from the first page.
                _reloadDialog.setOnDismissListener(dialog -> {
                    _reloadDialog = null;

                    Map<String, String> map = new HashMap<>();
                    map.put("Action", "Reload by timer");
                    FlurryService.logEvent("Action Find Pals", map);

                    reload(true);
                });
            }
        } else {
            int startPosition = _adapter.addItems(item.getItems(), item.isHasMore());

            // Only the first page of a search scrolls to the adapter's returned start position;
            // appended pages leave the scroll where it is.
            if (_offset == 0) {
                _listProfiles.scrollToPosition(startPosition);
            }

            // The offset grows only while more results exist; with 20 per page, the next requests
            // use offsets 20, 40 and so on.
            if (item.isHasMore()) {
                _offset += DEFAULT_LIMIT;
            }
        }
    }

    @Override
    public void applyFilter(ParametersFindPals params) {
        setFindPalsParams(params);
    }

    @Override
    public void onActionMenu(EMenuAction action, ModelFindProfile item) {
    }

    @Override
    public void showBottomSheet(View view, Bundle item) {
        showMenuDialog(view, item);
    }

    @Override
    public void hideBottomSheet() {
        cancelMenuDialog();
    }

    @Override
    public void onPreviewProfile(IUserProfileProxy userProxy) {
        getParentCallback().onPreviewProfile(userProxy);
    }

    @Override
    public void onChatOpen(IUserProfileProxy userProxy, int subscribeState) {
        getParentCallback().onChatOpen(userProxy, subscribeState);
    }

    @Override
    public boolean onTabNavigation() {
        AttractionsRecyclerView list = getList();

        if (list != null) {
            // A second tab tap with the list already at the top closes the fragment and reports
            // the tap as handled; otherwise the list scrolls toward the top.
            int offset = ListUtil.firstPosition(list);

            if (offset == 0) {
                getParentCallback().onCloseFragment(this);
                return true;
            }

            ListUtil.smoothScrollToPosition(list, 0, 10);
        }

        return super.onTabNavigation();
    }

    public interface IFragmentFindPalCallback {
        void onCloseFragment(FragmentTabsBase parent);

        void onPreviewProfile(IUserProfileProxy userProxy);

        void onChatOpen(IUserProfileProxy userProxy, int subscribeState);
    }

    /**
     * Chooses and shows a trust-score banner; it inflates the stub on first use and reuses that
     * view afterwards, and closing the banner stores a tips flag so it is not offered again.
     */
    private class TSFindPalInfo implements VersionInfoHandler.IFetchedVersionInfoListener, View.OnClickListener {
        public static final int NONE = 0;
        static final int DISABLE_TS = 1;
        static final int ENABLE_TS = 2;
        private ViewStub _viewStub;
        private View _view;
        private View _btnClose;
        private TextView _txt;
        /**
         * Type currently shown; onClick uses it to decide which tips flag to set when the banner
         * is closed.
         */
        private int _showType = NONE;

        TSFindPalInfo(ViewStub viewStub) {
            _viewStub = viewStub;
        }

        private void onResume(IHPAccountEnvironment environment) {
            checkShowInfo(environment);
        }

        private void checkShowInfo(IHPAccountEnvironment environment) {
            if (environment == null) {
                return;
            }

            // Nothing is decided until version info has been fetched; this helper is passed in as
            // the listener, and onFetchedVersionInfo runs the check again.
            if (!VersionInfoHandler.INSTANCE.isFetchedVersionInfo(this)) {
                return;
            }

            IPrivateProfile profile = environment.getAccount();
            int showType = NONE;

            // With trust-score logic enabled, the enable banner is shown only if its flag is
            // unset, server feature 16 is reported and the trust score is not good.
            if (!UpgradeRuleHelper.disableTSLogic()) {
                if ((profile.getTipsFlags() & ToolTipType.FIND_PAL_TS_ENABLE) == 0)
                    showType = ENABLE_TS;

                if (showType == ENABLE_TS && !VersionInfoHandler.INSTANCE.isHasServerFeature(16)) {
                    showType = NONE;
                }

                if (showType == ENABLE_TS) {
                    if (ProfileExtensions.isGoodTrustScore(profile))
                        showType = NONE;
                }
            } else {
                // With trust-score logic disabled, the disable banner is shown only if its flag is
                // unset and the profile is not verified.
                if ((profile.getTipsFlags() & ToolTipType.FIND_PAL_TS_DISABLE) == 0)
                    showType = DISABLE_TS;

                if (showType == DISABLE_TS) {
                    if (ProfileExtensions.isVerified(profile))
                        showType = NONE;
                }
            }

            showInfo(showType, profile);
        }

        private void showInfo(int showType, IPrivateProfile profile) {
            // The text and listeners are set only when the view is first inflated; later calls
            // change only its visibility.
            _showType = showType;

            if (showType == ENABLE_TS) {
                if (_view == null) {
                    _view = _viewStub.inflate();
                    _txt = _view.findViewById(R.id.txt);
                    _btnClose = _view.findViewById(R.id.btnClose);
                    _txt.setText(ContextHelper.getString(R.string.your_results_doesn_t_include_low_users));
                    _view.setOnClickListener(this);
                    _btnClose.setOnClickListener(this);
                }
                _view.setVisibility(View.VISIBLE);
            } else if (showType == DISABLE_TS) {
                // The disable banner is shown only when the trust score is not good; otherwise its
                // view's visibility is left unchanged.
                if (!ProfileExtensions.isGoodTrustScore(profile)) {
                    if (_view == null) {
                        _view = _viewStub.inflate();
                        _view.setOnClickListener(this);
                        _txt = _view.findViewById(R.id.txt);
                        _btnClose = _view.findViewById(R.id.btnClose);
                        _txt.setText(ContextHelper.getString(R.string.trust_score_than_more_users_can_find_increase));
                        _btnClose.setOnClickListener(this);
                    }
                    _view.setVisibility(View.VISIBLE);
                }
            } else {
                // NONE hides the banner only if it was inflated; the stub is never inflated just
                // to hide it.
                if (_view != null) {
                    _view.setVisibility(View.GONE);
                }
            }
        }

        private void runTrustAndConfirmation() {
            // Skipped when the fragment is not attached to an activity.
            if (getActivity() == null) {
                return;
            }

            startActivityWithTransition(ActivitySettings::createOpenTrustConfirmationIntent);
        }

        @Override
        public void onFetchedVersionInfo() {
            checkShowInfo(getEnvironment());
        }

        @Override
        public void onClick(View view) {
            IHPAccountEnvironment environment = getEnvironment();

            if (environment == null) {
                return;
            }

            IPrivateProfile profile = environment.getAccount();

            // Closing sets the tips flag for the type on screen and commits it to the account, so
            // later checks find the bit set and do not choose that banner again.
            if (view.getId() == _btnClose.getId()) {
                EditorProfile editorProfile = HPAccountManager.edit(profile);

                if (_showType == ENABLE_TS) {
                    int flags = editorProfile.getTipsFlags();
                    flags |= ToolTipType.FIND_PAL_TS_ENABLE;
                    editorProfile.setTipsFlags(flags);
                    HPAccountManager.commit(editorProfile);
                    showInfo(NONE, profile);
                } else if (_showType == DISABLE_TS) {
                    int flags = editorProfile.getTipsFlags();
                    flags |= ToolTipType.FIND_PAL_TS_DISABLE;
                    editorProfile.setTipsFlags(flags);
                    HPAccountManager.commit(editorProfile);
                    showInfo(NONE, profile);
                }
            } else if (view.getId() == _view.getId()) {
                runTrustAndConfirmation();
            }
        }
    }
}
