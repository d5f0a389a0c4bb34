/*
 * Builds and shows a list of audio phrasebook products: an info row, one row per loaded product,
 * then a border row, all held by a multi-prototype adapter. getView inflates the layout once,
 * caches it, and then binds the controls and the adapter. onResumeWithAccount requests products
 * only while none have been shown yet, and then subscribes the same ProductListener to the
 * products container until onPause. Every result that reaches that listener rebuilds the whole
 * list and hides the progress overlay that was shown when the request started.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterAdvanced;
import com.daltador.alive.common.help_classes.FontHelper;
import com.daltador.alive.common.models.AdvancedModelBorder;
import com.daltador.alive.common.models.AdvancedModelInfo;
import com.daltador.alive.common.models.IModelPrototype;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.controllers.ControllerBorder;
import com.daltador.alive.controllers.ControllerInfo;
import com.daltador.alive.controllers.ControllerProductNew;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.models.AdvancedModelProduct;
import com.daltador.alive.models.ModelProduct;
import com.daltador.alive.servers.central.ProductListener;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;
import com.daltador.alive.ui.custom.ListViewPullToRefresh;
import com.daltador.alive.ui.dialogs.DialogsUser;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

import java.util.ArrayList;
import java.util.List;

public class FragmentPhrasebooksAudioPacks extends HPFragment implements View.OnClickListener, ControllerProductNew.IControllerProductNewCallback {
    public static final String TAB_FRAGMENT_PHRASE_PACKS = "phrasebooks_audio_packs";
    public static final int BACK_CLICK = 0;

    /**
     * Each prototype is built with its own integer (0, 1, 2). The same three instances are
     * registered with their controllers in prepareList and are later used to create the row models
     * in onLoadFinished.
     */
    private final AdvancedModelBorder _prototypeBorder = new AdvancedModelBorder(0);
    private final AdvancedModelInfo _prototypeInfo = new AdvancedModelInfo(1);
    private final AdvancedModelProduct _prototypeProduct = new AdvancedModelProduct(2);
    /**
     * The listener is kept in a field so that one object is passed to getProducts, onStartListen
     * and onStopListen. Any delivery, requested or pushed, rebuilds the list through
     * onLoadFinished after the base handler has run.
     */
    private final ProductListener _productListener = new ProductListener() {
        @Override
        public void onLoaded(final List<ModelProduct> result) {
            super.onLoaded(result);
            onLoadFinished(result);
        }
    };

    private ListViewPullToRefresh _listProfiles;
    private View _btnBack;
    private AdapterAdvanced _adapterList;
    private Context _context;
    private LayoutInflater _inflater;
    private View _view;

    private ViewStub _viewStubProgressInProcess;
    private View _pnlProgressInProcess;
    private ControlSpriteAnimator _progressInProcess;

    /**
     * onLoadFinished sets this. While it is true, onResumeWithAccount skips the product request.
     * An empty result leaves it false, so the next resume requests the products again.
     */
    private boolean _isHasItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _inflater = inflater;
        _context = inflater.getContext();
        // The view comes from getView, so a later onCreateView returns the view that is already
        // cached instead of inflating a new one.
        return getView();
    }

    @Override
    public View getView() {
        // Inflation and the control setup run only on the first call. loadControls must come
        // before initControls, because initControls uses _btnBack and prepareList uses
        // _listProfiles. The nested getView calls in those methods return the _view assigned just
        // above, so they do not recurse.
        if (_view == null) {
            _view = _inflater.inflate(R.layout.fragment_phrasebooks_audio, null);
            loadControls();
            initControls();
        }
        return _view;
    }

    /**
     * The overlay is shown before the request and hidden only in onLoadFinished. The only caller
     * passes isForce as false.
     */
    private void loadPhrasebooksAudio(IHPAccountEnvironment environment, boolean isForce) {
        showProgress(true);
        environment.getProductsContainer().getProducts(_productListener, isForce);
    }

    private void loadControls() {
        _btnBack = getView().findViewById(R.id.btnBack);
        _listProfiles = (ListViewPullToRefresh) getView().findViewById(R.id.listProfiles);
        _viewStubProgressInProcess = (ViewStub) getView().findViewById(R.id.viewStubProgressInProcess);
    }

    private void initControls() {
        ((TextView) getView().findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.phrase_books_audio));
        _btnBack.setOnClickListener(this);
        prepareList();
    }

    private void prepareList() {
        _adapterList = new AdapterAdvanced(getActivity());
        _adapterList.registerPrototype(_prototypeBorder, new ControllerBorder(_context));
        _adapterList.registerPrototype(_prototypeInfo, new ControllerInfo(_context));
        // Only product rows get the account environment and this fragment as their callback.
        // getEnvironment is read once, when the list is prepared.
        _adapterList.registerPrototype(_prototypeProduct, new ControllerProductNew(_context).setEnvironment(getEnvironment()).setCallBack(this));
        _listProfiles.setAdapter(_adapterList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
            if (callback != null) {
                callback.onCloseFragment(this);
            }
        }
    }

    /**
     * The adapter is cleared and refilled from scratch. For example, 3 products give 5 rows (info,
     * 3 products, border), and an empty result still gives the 2 fixed rows.
     */
    private void onLoadFinished(List<ModelProduct> result) {
        _adapterList.clear();
        List<IModelPrototype> items = new ArrayList<>();

        items.add(_prototypeInfo.createInstance(ContextHelper.getString(R.string.about_phrasebook_audio))
                .setDynamicallyHeight(true).setGravity(Gravity.CENTER_VERTICAL).setFont(FontHelper.EFont.ROBOTO_LIGHT));

        _isHasItems = result.size() > 0;

        for (ModelProduct item : result) {
            items.add(_prototypeProduct.createInstance(item));
        }
        items.add(_prototypeBorder.createInstance());
        _adapterList.setItems(items);
        showProgress(false);
        // After each rebuild the list scrolls back to the first row.
        if (_adapterList.getCount() > 0) {
            _listProfiles.setSelection(0);
        }
    }

    private void showProgress(boolean isShowProgress) {
        if (isShowProgress) {
            showProgressInProcess();
        } else {
            hideProgressInProcess();
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated panel and its animator are cached and
     * later calls just show the panel again and restart the animator.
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

    private void hideProgressInProcess() {
        // The panel is null until progress has been shown once, so there is nothing to hide.
        if (_pnlProgressInProcess != null) {
            _pnlProgressInProcess.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        if (!_isHasItems) {
            loadPhrasebooksAudio(environment, false);
        }
        // This subscription is paired with onStopListen in onPause, so list updates arrive only
        // while the fragment is resumed.
        environment.getProductsContainer().onStartListen(_productListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        IHPAccountEnvironment environment = getEnvironment();
        if (environment != null) {
            environment.getProductsContainer().onStopListen(_productListener);
        }
    }

    @Override
    public boolean isSimpleUser() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null) return false;
        boolean res = ProfileExtensions.isSimpleUser(environment.getAccount());
        if (res) {
            showCompleteProfile();
        }
        return res;
    }

    private void showCompleteProfile() {
        // Both buttons log an event with the value 5 and close the menu dialog. Only the first
        // button then opens ActivityCompleteProfile.
        showMenuDialog(DialogsUser.createCompleteProfileAlert(getActivity(), v -> {
            DialogsUser.sendCompleteProfileFlurry(5);
            cancelMenuDialog();
            Intent intent = new Intent(getActivity(), ActivityCompleteProfile.class);
            startActivity(intent);
        }, v -> {
            DialogsUser.sendDoLaterFlurry(5);
            cancelMenuDialog();
        }));
    }
}
