/*
 * Edits the moment feed filters (languages, location and interest categories) held in the
 * DataActivityMomentsFilter that the hosting ActivityMomentsFilters supplies. Three inner
 * controllers each own one panel: updateByData pushes the data's ParametersMoments into their
 * views, and changes flow back into the same object. Languages and location are written as soon as
 * they change, while categories stay in an adapter set until saveData copies them. On confirm, the
 * edited parameters are compared with the session's; only if they differ is a clone stored in the
 * session and that feed's cache reset, and the listener is told whether anything changed. Location
 * picking starts ActivityLocation with CHOSE_LOCATION and comes back through onActivityResult into
 * the location controller.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.controllers.IViewInterest;
import com.daltador.alive.controllers.ViewControllerListSelectable;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.moments.ControllerEditMomentLocation;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ParametersMoments;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.activity_data.DataActivityLocation;
import com.daltador.alive.help_classes.activity_data.DataActivityMomentsFilter;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.ui.activities.ActivityLocation;
import com.daltador.alive.ui.activities.ActivityMomentsFilters;
import com.daltador.alive.ui.custom.MyRoundedImageView;
import com.daltador.moment.EFeedType;
import com.daltador.moment.jemodels.JEMomentGeoData;
import com.daltador.moment.jemodels.JEMomentLocation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fragment screen for moment filters; the ICatalogLoader built in loadControls feeds the language
 * and category panels, possibly through later callbacks as well as at once.
 */
@Deprecated
public class FragmentMomentsFilters extends HPFragment implements IFragmentBase, OnClickListener, ControllerEditMomentLocation.IControllerEditMomentLocationCallback {

    /**
     * Request code for the location picker; onActivityResult hands only this code to the location
     * controller.
     */
    public static final int CHOSE_LOCATION = 501;
    /**
     * Upper bound on how many languages the selection dialog accepts.
     */
    private static final int MaxLanguageCount = 3;
    private View _btnBack;
    private View _btnConfirm;
    private View _btnReset;
    /**
     * Shared filter state; every controller reads from and writes into its ParametersMoments, and
     * setData or onViewCreated replace it.
     */
    private DataActivityMomentsFilter _data;
    /**
     * Receives the result of apply or cancel; onClickApply checks it for null before calling.
     */
    private IListener _listener;
    private ControllerLanguage _controllerLanguage;
    private ControllerLocation _controllerLocation;
    private ControllerCategories _controllerCategories;
    private TextView _txtHeader;
    /**
     * Built once per view; ControllerCategories reads it in its constructor, so it has to be set
     * first.
     */
    private ICatalogLoader _loader;

    public void setListener(IListener value) {
        _listener = value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_momentsfilters, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be an ActivityMomentsFilters or this cast throws; data is taken before the
        // controls are built so the first updateByData has something to show.
        _data = ((ActivityMomentsFilters) getActivity()).getData();
        loadControls(view);
        initControls();
    }

    protected void loadControls(View view) {
        IHPAccountEnvironment environment = getEnvironment();
        // With no account environment nothing is built and the fields stay null; saveData and
        // updateByData test _btnBack for null to detect this state.
        if (view == null || environment == null) {
            return;
        }
        // Created before the controllers because ControllerCategories asks this loader for the
        // interest catalog while it is being constructed.
        _loader = CatalogLoader.create().createLanguageNormal(environment, new ArrayList<>()).createMomentInterests(environment);
        _txtHeader = (TextView) view.findViewById(R.id.txtHeader);
        _btnBack = view.findViewById(R.id.btnBack);
        _btnReset = view.findViewById(R.id.btnReset);
        _btnConfirm = view.findViewById(R.id.btnConfirm);
        _controllerLanguage = new ControllerLanguage(view.findViewById(R.id.pnlLanguage));
        _controllerLocation = new ControllerLocation(view.findViewById(R.id.pnlLocation), this);
        _controllerCategories = new ControllerCategories(environment, view.findViewById(R.id.pnlCategories));
    }

    protected void initControls() {
        _txtHeader.setText(ContextHelper.getString(R.string.filter));
        _btnBack.setOnClickListener(this);
        _btnReset.setOnClickListener(this);
        _btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by view id.
        if (view.getId() == _btnBack.getId()) {
            onClickCancel();
        } else if (view.getId() == _btnConfirm.getId()) {
            onClickApply();
        } else if (view.getId() == _btnReset.getId()) {
            // Reset only replaces the working copy with defaults and refreshes every panel; the
            // session keeps its parameters until confirm.
            _data.setParameters(ParametersMoments.createDefault());
            updateByData();
        }
    }

    private void onClickApply() {
        // Categories live only in the adapter's set until now, so they must be written into _data
        // before the comparison or a category change would look like no change.
        saveData();
        ParametersMoments temp = _data.getParameters();
        // Compares with equals against the session's parameters for the same feed type string, so
        // confirming without edits reports false and leaves the feed cache alone.
        boolean isChanged = !temp.equals(getEnvironment().getParametersSession().getParametersMoments(_data.getType()));
        if (isChanged) {
            applyParameters(temp);
        }
        if (_listener != null) {
            _listener.onClickBack(isChanged);
        }
    }

    private void applyParameters(ParametersMoments parameters) {
        // The type string used as the session key is also parsed into the EFeedType whose cache is
        // reset.
        EFeedType type = EFeedType.fromString(_data.getType());
        // The session receives the result of createClone rather than the instance that _data keeps
        // editing.
        getEnvironment().getParametersSession().setParametersMoments(_data.getType(), parameters.createClone());
        // reset the cached feed of this type
        getEnvironment().getMomentsEnvironment().manager().resetCacheByFeed(type);
    }

    private void onClickCancel() {
        // Back or cancel always reports no change, even if the panels were edited, because nothing
        // is applied.
        _listener.onClickBack(false);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        // Refreshes every panel each time the fragment resumes with an account.
        updateByData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the adapter's category selection into _data before the fragment leaves the
        // foreground.
        saveData();
    }

    /**
     * Replaces the working data and redraws all panels from it.
     */
    public void setData(DataActivityMomentsFilter data) {
        _data = data;
        updateByData();
    }

    private void saveData() {
        if (_data == null || _btnBack == null) {
            return;
        }
        // Only categories need writing here; languages and location already update _data directly.
        _controllerCategories.write(_data);
    }

    private void updateByData() {
        if (_data == null || _btnBack == null) {
            return;
        }
        // Order is languages, categories, location; categories also rebuilds all tiles via
        // updateListValues.
        _controllerLanguage.loadLanguages(_data.getParameters().getLanguages());
        _controllerCategories.read(_data);
        _controllerLocation.read(_data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FragmentMomentsFilters.CHOSE_LOCATION) {
            // The location controller checks resultCode itself; saveData afterwards rewrites the
            // current category selection into _data.
            _controllerLocation.onActivityResult(requestCode, resultCode, data);
            saveData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickCancel();
        }
        // Returns true for every key, so the host treats all key presses as handled, not only
        // back.
        return true;
    }

    @Override
    public int getType() {
        return ActivityMomentsFilters.EFragment.FILTERS.getValue();
    }

    /**
     * Called by the location controller once the version check passes; the picker opens with its
     * near-me option enabled.
     */
    @Override
    public void onChooseLocation() {
        Intent i = new Intent(getActivity(), ActivityLocation.class);
        ActivityLocation.setIntentShowNearMe(i, true);
        startActivityForResult(i, FragmentMomentsFilters.CHOSE_LOCATION);
    }

    /**
     * Callback for leaving the screen; isChanged is true only when confirm stored new session
     * parameters.
     */
    public interface IListener {
        void onClickBack(boolean isChanged);
    }


    /**
     * Language panel: tapping the panel opens a multi-select dialog, and the clear button empties
     * the language list.
     */
    private class ControllerLanguage implements OnClickListener {

        private View _rootView;
        private TextView _txtValue;
        private ImageView _btnClearLanguage;

        ControllerLanguage(View rootView) {
            _rootView = rootView;
            _rootView.setOnClickListener(view -> chooseLanguages());
            _txtValue = _rootView.findViewById(R.id.txtValue);
            _btnClearLanguage = _rootView.findViewById(R.id.btnClearLanguage);
        }

        /**
         * Configuration bundle passed to showMenuDialog along with the selector view.
         */
        private Bundle getDialogConfig() {
            Bundle result = new Bundle();
            result.putInt("State", 3);
            return result;
        }

        /**
         * Nothing happens without an account environment, because the dialog and catalogs depend
         * on it.
         */
        private void chooseLanguages() {
            if (getEnvironment() == null) {
                return;
            }
            // A separate set of the current codes preselects entries in the dialog without
            // touching the parameters list.
            HashSet<String> selectedSet = new HashSet<>(_data.getParameters().getLanguages());
            ViewControllerListSelectable<ModelLanguage> controller = new ViewControllerListSelectable<>(
                    _rootView,
                    ContextHelper.getString(R.string.language),
                    selectedSet,
                    FragmentMomentsFilters.MaxLanguageCount,
                    CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()),
                    new ViewControllerListSelectable.IControllerListSelectableCallBack<ModelLanguage>() {
                        @Override
                        public void save(List<ModelLanguage> items) {
                            // Stores the chosen languages' short names in the parameters, shows
                            // their names, then closes the dialog through cancel.
                            _data.getParameters().setLanguages(Functions.map(items, ModelLanguage::getShortName));
                            showLanguages(items);
                            cancel();
                        }

                        @Override
                        public void cancel() {
                            cancelMenuDialog();
                        }
                    }
            );
            showMenuDialog(controller.getView(), getDialogConfig());
        }

        /**
         * getModel may return the catalog at once and may also deliver it later through the
         * callback, which posts to the environment handler before touching views; both paths show
         * only the languages whose short name is in items, e.g. items ["en","de"] shows those two
         * in catalog order.
         */
        private void loadLanguages(List<String> items) {
            if (getEnvironment() == null) {
                return;
            }
            IModelCatalogs languages = _loader
                    .languageNormal()
                    .getModel(
                            $ -> getEnvironment()
                                    .getHandler()
                                    .post(() -> showLanguages(
                                                    Functions.findAll(
                                                            Functions.map($.getItems(), i -> (ModelLanguage) i),
                                                            i -> items.contains(i.getShortName())
                                                    )
                                            )
                                    )
                    );
            // A null result means the catalog is not ready yet and only the callback path will
            // show the names.
            if (languages != null) {
                showLanguages(
                        Functions.findAll(
                                Functions.map(languages.getItems(), i -> (ModelLanguage) i),
                                i -> items.contains(i.getShortName())
                        )
                );
            }
        }

        /**
         * Joins names with five spaces, e.g. English and German become "English     German"; a
         * non-empty list turns the right icon into an active clear button, an empty one hides the
         * text and shows an inert more icon.
         */
        private void showLanguages(List<ModelLanguage> models) {
            if (!models.isEmpty()) {
                // объединяем
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < models.size(); i++) {
                    builder.append(models.get(i).getName());
                    if (i + 1 < models.size()) {
                        builder.append("     ");
                    }
                }
                _txtValue.setText(builder);
                _txtValue.setVisibility(View.VISIBLE);
                _btnClearLanguage.setClickable(true);
                _btnClearLanguage.setOnClickListener(this);
                _btnClearLanguage.setImageResource(R.drawable.ic_close_photo);
            } else {
                _txtValue.setVisibility(View.GONE);
                _txtValue.setText("");
                _btnClearLanguage.setOnClickListener(null);
                _btnClearLanguage.setClickable(false);
                _btnClearLanguage.setImageResource(R.drawable.ic_view_more_nor);
            }
        }

        @Override
        public void onClick(View view) {
            // Clearing empties the stored languages and the display together.
            if (view.getId() == _btnClearLanguage.getId()) {
                _data.getParameters().setLanguages(new ArrayList<String>());
                showLanguages(new ArrayList<>());
            }
        }
    }

    /**
     * Location panel: tapping it asks the callback to open the picker, and the clear button
     * removes the address, location and position from the parameters.
     */
    private class ControllerLocation implements OnClickListener {

        /**
         * In this fragment the callback is the fragment itself, which starts the picker and shows
         * snack bars.
         */
        private final ControllerEditMomentLocation.IControllerEditMomentLocationCallback _callback;
        private View _rootView;
        private TextView _txtValue;
        private View _pnlValue;
        private ImageView _btnClearLocation;

        ControllerLocation(View rootView, ControllerEditMomentLocation.IControllerEditMomentLocationCallback callback) {
            _rootView = rootView;
            _callback = callback;
            _txtValue = _rootView.findViewById(R.id.txtValue);
            _pnlValue = _rootView.findViewById(R.id.pnlValue);
            _btnClearLocation = _rootView.findViewById(R.id.btnClearLocation);
            _rootView.setOnClickListener(this);
        }

        private ControllerEditMomentLocation.IControllerEditMomentLocationCallback getCallback() {
            return _callback;
        }

        private void chooseLocation() {
            ControllerEditMomentLocation.IControllerEditMomentLocationCallback callback = getCallback();
            if (callback == null) {
                return;
            }
            // Opening the picker requires fetched version info and no upgrade rule disabling
            // moment location; otherwise a snack bar explains that the content is unavailable.
            boolean is = VersionInfoHandler.INSTANCE.isFetchedVersionInfo(null);
            is = is && !UpgradeRuleHelper.disableMomentLocation();
            boolean isVersionOk = is;
            if (isVersionOk) {
                callback.onChooseLocation();
            } else {
                callback.showSnackBar(ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment));
            }
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Cancelled or failed picks leave the parameters untouched.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    switch (requestCode) {
                        case CHOSE_LOCATION: {
                            // The picked location arrives as JSON in the "Tag" extra; a null
                            // intent or bad JSON ends in the catch below.
                            DataActivityLocation locationData = DataActivityLocation.fromJSON(data.getStringExtra("Tag"));
                            // устанавливаем
                            ParametersMoments parameters = _data.getParameters();
                            parameters.setAddress(locationData.getAddress());
                            parameters.setLocation(locationData.getGeoLocation());
                            parameters.setPosition(locationData.getGeoPosition());
                            // Redraws every panel, not only the location one.
                            updateByData();
                        }
                    }
                } catch (Exception e) {
                    // Errors are logged and reported instead of being allowed to crash the screen.
                    LogWriter.e(e);
                    DataCollectHelper.getInstance().logCatchError(e);
                }
            }
        }

        /**
         * Text priority: an explicit location shows the stored address or else its formatted
         * address; with only a position, its address or the nearby label; with neither, text stays
         * null and the value panel is hidden.
         */
        public void read(DataActivityMomentsFilter data) {
            String text = null;
            ParametersMoments parameters = data.getParameters();
            JEMomentLocation momentLocation = parameters.getLocation();
            if (momentLocation != null) {
                text = parameters.getAddress();
                if (TextUtils.isEmpty(text)) {
                    text = momentLocation.getFormattedAddress();
                }
            } else {
                JEMomentGeoData p = parameters.getPosition();
                if (p != null) {
                    if (TextUtils.isEmpty(p.getAddress())) {
                        text = ContextHelper.getString(R.string.nearby);
                    } else {
                        text = p.getAddress();
                    }
                }
            }
            showValue(text);
        }

        private void showValue(String value) {
            // Non-empty text shows the panel and turns the right icon into a clear button; empty
            // text hides the panel and disables that button.
            if (!TextUtils.isEmpty(value)) {
                _txtValue.setText(value);
                _btnClearLocation.setImageResource(R.drawable.ic_close_photo);
                _btnClearLocation.setClickable(true);
                _btnClearLocation.setOnClickListener(this);
                _pnlValue.setVisibility(View.VISIBLE);
            } else {
                _txtValue.setText("");
                _btnClearLocation.setImageResource(R.drawable.ic_view_more_nor);
                _btnClearLocation.setOnClickListener(null);
                _btnClearLocation.setClickable(false);
                _pnlValue.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The panel and its clear button share this listener and are told apart by id.
            if (v.getId() == _rootView.getId()) {
                chooseLocation();
            } else if (v.getId() == _btnClearLocation.getId()) {
                ParametersMoments parameters = _data.getParameters();
                parameters.setAddress(null);
                parameters.setLocation(null);
                parameters.setPosition(null);
                // Re-reads only this panel after clearing; other panels are unaffected.
                read(_data);
            }
        }
    }

    /**
     * Category panel: shows the interest tiles used in moments as rows of equal-size tiles fitted
     * to the panel width, and keeps the selected codes in the adapter.
     */
    private class ControllerCategories extends HPContext {

        /**
         * Gap between tiles in pixels, also subtracted per tile when filling rows.
         */
        private final int _betweenItemSize;
        private final int _minItemSize;
        private final int _maxItemSize;
        /**
         * Width used for the last rebuild; the layout listener compares against it to avoid
         * rebuilding on every layout pass.
         */
        private int _lastWidth;
        /**
         * Tile size starts at 1 pixel until the first rebuild computes a real size.
         */
        private int _lastItemWidth = 1;
        private int _lastItemHeight = 1;
        private View _rootView;
        private final AdapterCategories _adapter;
        private LinearLayout _pnlValues;

        private ControllerCategories(IHPAccountEnvironment environment, View rootView) {
            super(environment);
            _betweenItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.indent_5);
            _minItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.min_size_moment_edit_category);
            _maxItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.max_size_moment_edit_category);
            _rootView = rootView;
            _pnlValues = rootView.findViewById(R.id.pnlValues);
            // Fires on every global layout pass; tiles are rebuilt only when the panel width
            // differs from the width last used, e.g. 0 to 500 after the first measure.
            _pnlValues.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (_lastWidth != _pnlValues.getWidth()) {
                    updateListValues();
                }
            });
            _adapter = new AdapterCategories(_rootView.getContext());
            // The interest catalog may come back at once, later through the callback, or both;
            // each path goes through updateList.
            IModelCatalogs interests = _loader.momentInterests().getModel($ -> updateList($.getItems()));
            if (interests != null) {
                updateList(interests.getItems());
            }
        }

        /**
         * Returns null for interests not flagged for moments, so only flagged entries are kept as
         * models.
         */
        private ModelInterest momentsCategory(ICatalogModel model) {
            ModelInterest interest = (ModelInterest) model;
            JInterestEntry data = interest.getItem();
            if (!data.getData().isUseInMoments()) {
                return null;
            }
            return interest;
        }

        private void updateList(List<ICatalogModel> categories) {
            ArrayList<ModelInterest> items = Functions.map(categories, this::momentsCategory);
            // Only replaces the adapter data; tiles are rebuilt later by updateListValues on a
            // width change or on read.
            _adapter.updateList(items);
        }

        private void updateListValues() {
            _lastWidth = _pnlValues.getWidth();
            _lastItemWidth = calculateItemSize(_lastWidth, _betweenItemSize);
            // Tile height is 60% of the width, e.g. 150 px wide gives 90 px high.
            _lastItemHeight = (int) (_lastItemWidth * .6f);

            int count = _adapter.getCount();
            List<View> items = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                // Each tile is built fresh with no view to reuse, at the size just computed.
                items.add(_adapter.getView(i, _lastItemWidth, _lastItemHeight, null, null));
            }
            fillListValues(items);
        }

        /**
         * Greedy row packing: remaining width starts at the panel width and drops by tile width
         * plus gap per tile; a new row starts when what is left is smaller than one tile, e.g.
         * width 500, tile 150, gap 10 leaves 340, 180, 20, so the fourth tile begins a second row.
         */
        private void fillListValues(List<View> items) {
            // заполняем
            _pnlValues.removeAllViews();
            // создаем collector
            List<List<View>> rowsList = new ArrayList<>();
            int currentWidth = _lastWidth;
            // укладываем
            List<View> rowViews = null;
            for (int i = 0; i < items.size(); i++) {
                View view = items.get(i);
                if (currentWidth - _lastItemWidth < 0) {
                    if (rowViews != null && rowViews.size() > 0) {
                        rowsList.add(rowViews);
                    }
                    currentWidth = _lastWidth;
                    rowViews = null;
                }
                if (rowViews == null) {
                    rowViews = new ArrayList<>();
                }
                currentWidth -= (_lastItemWidth + _betweenItemSize);
                rowViews.add(view);
            }
            if (rowViews != null && rowViews.size() > 0) {
                rowsList.add(rowViews);
            }

            // укладываем
            for (int i = 0; i < rowsList.size(); i++) {
                List<View> rowView = rowsList.get(i);
                // Each row is a horizontal LinearLayout with a divider drawn only between tiles.
                LinearLayout layout = new LinearLayout(ContextHelper.getApplicationContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setDividerDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_5dp));
                layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                for (View view : rowView) {
                    ViewParent parent = view.getParent();
                    // A tile may still be attached to an earlier row, and a view can only have one
                    // parent, so it is detached first.
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(view);
                    }
                    layout.addView(view, _lastItemWidth, _lastItemHeight);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                _pnlValues.addView(layout, params);
            }
        }

        /**
         * Tries 1 to 10 columns with size (width - gap*(columns-1))/columns; with one column the
         * size is the whole width, so the loop stops there unless the width is below the minimum,
         * e.g. min 100, max 180: width 500 gives 180, width 150 gives 150, and for a non-negative
         * gap, width 80 gives 100.
         */
        private int calculateItemSize(int containerWidth, int minInterval) {
            int result = _minItemSize;
            for (int i = 1; i <= 10; i++) {
                int size = (containerWidth - minInterval * (i - 1)) / i;
                if (size >= _maxItemSize) {
                    // берем фиксированый размер
                    result = _maxItemSize;
                    break;
                } else if (size >= _minItemSize && size <= _maxItemSize) {
                    result = size;
                    // нашли размер
                    break;
                }
            }
            return result;
        }

        /**
         * Keeps only codes whose catalog entry exists and is used in moments, installs them as a
         * new selection set, then rebuilds every tile.
         */
        public void read(DataActivityMomentsFilter data) {
            Set<String> set = new HashSet<>();
            Set<String> interests = new HashSet<>(data.getParameters().getCategories());
            if (!interests.isEmpty()) {
                for (String interestCode : interests) {
                    JInterestEntry entry = getEnvironment().catalogs().getInterest(interestCode);
                    if (entry != null && entry.getData().isUseInMoments()) {
                        set.add(entry.getCode());
                    }
                }
            }
            _adapter.setSelectedItems(set);
            _adapter.notifyDataSetChanged();
            updateListValues();
        }

        public void write(DataActivityMomentsFilter data) {
            // Writes the adapter's current selection into the parameters; called from saveData.
            data.getParameters().setCategories(getCategories());
        }

        public List<String> getCategories() {
            // Returns a new list, so the caller cannot change the adapter's set through it.
            return new ArrayList<>(_adapter.getSelectedItems());
        }

        /**
         * Supplies category tiles; updateListValues calls its sized getView directly to build
         * every tile.
         */
        private class AdapterCategories extends BaseAdapter {
            private final Context _context;
            private final LayoutInflater _inflater;
            private List<ModelInterest> _items = new ArrayList<>();
            private Set<String> _selectedItems = new HashSet<>();

            private AdapterCategories(Context context) {
                _context = context;
                _inflater = LayoutInflater.from(_context);
            }

            private Set<String> getSelectedItems() {
                return _selectedItems;
            }

            /**
             * Replaces the set reference; tile click handlers read this field when clicked, so
             * they use the new set at once.
             */
            private void setSelectedItems(Set<String> items) {
                _selectedItems = items;
            }

            @Override
            public int getCount() {
                return _items.size();
            }

            @Override
            public ModelInterest getItem(int position) {
                // Positions past the end return null instead of throwing.
                if (_items.size() > position) {
                    return _items.get(position);
                }
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The standard entry point uses the last computed tile size.
                return getView(position, _lastItemWidth, _lastItemHeight, convertView, parent);
            }

            public View getView(int position, int width, int height, View convertView, ViewGroup parent) {
                ModelInterest model = getItem(position);
                View outView;
                ControllerCategory viewController;
                // A new view gets a controller stored in its tag; a reused view gets its
                // controller back from that tag.
                if (convertView == null) {
                    viewController = new ControllerCategory();
                    outView = viewController.getView(parent);
                    outView.setTag(viewController);
                } else {
                    viewController = (ControllerCategory) convertView.getTag();
                    outView = convertView;
                }

                // Size must be set before the model so image loading decodes at the tile's size.
                viewController.setContainerSize(width, height);
                viewController.setModel(model);

                return outView;
            }

            void updateList(List<ModelInterest> items) {
                _items = items;
                notifyDataSetChanged();
            }

            /**
             * One category tile: name, image, selection tint and check mark, plus image callbacks
             * that decode at the tile size.
             */
            private class ControllerCategory implements IViewInterest {

                private MyRoundedImageView _img;
                private TextView _txtValue;
                private ModelInterest _model;
                private View _view;
                private View _imgCheck;
                private int _containerWidth;
                private int _containerHeight;

                ControllerCategory() {
                }

                void setContainerSize(int width, int height) {
                    _containerWidth = width;
                    _containerHeight = height;
                }

                public View getView(ViewGroup parent) {
                    // Inflates only once; later calls return the same view.
                    if (_view == null) {
                        // добавляем
                        _view = _inflater.inflate(R.layout.layout_moment_category_filter, parent, false);
                        _txtValue = _view.findViewById(R.id.txtValue);
                        _imgCheck = _view.findViewById(R.id.imgCheck);
                        _img = _view.findViewById(R.id.img);

                        // Toggles the tile's short name in the shared set; adding is refused with
                        // a toast once the set already holds the remote-config limit, e.g. limit 3
                        // with three selected.
                        _view.setOnClickListener($ -> {
                            if (_selectedItems.contains(_model.getShortName())) {
                                _selectedItems.remove(_model.getShortName());
                                updateBySelection();
                            } else {
                                int maxCount = ControllerCategories.getRemoteConfigService().getPostSettings().getLimitFilterCategories();
                                if (_selectedItems.size() >= maxCount) {
                                    ContextHelper.makeToast(_context, String.format(ContextHelper.getString(R.string.max_is_up_to_count), String.valueOf(maxCount)), Toast.LENGTH_SHORT).show();
                                } else {
                                    _selectedItems.add(_model.getShortName());
                                    updateBySelection();
                                }
                            }
                        });
                    }
                    return _view;
                }

                public void setModel(ModelInterest model) {
                    _model = model;
                    _txtValue.setText(model.getName());
                    // The image URI comes from the storage path in the interest data and loads
                    // into the rounded image view.
                    UILHelper.displayImage(getEnvironment().getters().uriStorage(_model.getItem().getData().getImage()), _img);
                    updateBySelection();
                }

                private void updateBySelection() {
                    // Selected tiles get a tint and a visible check mark; unselected tiles clear
                    // the tint and hide it.
                    if (_selectedItems.contains(_model.getShortName())) {
                        _img.setTintColor(ContextHelper.getColor(R.color.lrp_cat_tint_color));
                        _imgCheck.setVisibility(View.VISIBLE);
                    } else {
                        _img.setTintColor(null);
                        _imgCheck.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onDownloaded(RemoteFileArgs e) {
                    // A valid download is decoded at the tile size, anything else falls back to
                    // the placeholder.
                    if (e.isValidFile()) {
                        Bitmap bitmap = UILHelper.loadImage(e.getFile(), _containerWidth, _containerHeight);
                        _img.setImageBitmap(bitmap);
                    } else {
                        onShowDefault();
                    }
                }

                @Override
                public void onShowResource(int id) {
                    _img.setImageBitmap(UILHelper.loadImage(id, _containerWidth, _containerHeight));
                }

                @Override
                public void onShowDefault() {
                    // The placeholder resource goes through the same sized decoding as other
                    // resources.
                    onShowResource(R.drawable.ic_moments_placeholder_figure);
                }
            }
        }
    }
}
