/*
 * A settings section that shows interests as a chip cloud inside pnlValues, along with a header, a
 * progress indicator and an add button. Each of these extras is created only when first asked for.
 * On its first call, loadChips builds a read-only cloud and loadEditChips builds one whose delete
 * action goes to IInterestsSettingCallback. Whichever runs first fixes the kind, and later calls
 * from either method only refill it. getSelectedChips reads from that cloud, so a load method must
 * have run before it.
 */
package com.daltador.alive.controllers;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControllerSettingInterestValues extends ControllerSettingsBase {
    private ViewStub _stubViewEdit;
    private ControllerSettingsViewTextHeader _txtHeader;
    private View _progress;
    private ControllerSettingsBtn _btnAdd;
    private LinearLayout _pnlValues;
    private AbstractViewControllerChipCloud _chipCloudView;
    private IInterestsSettingCallback _callback;


    public ControllerSettingInterestValues(View view) {
        super(view);
        AppConfig.with(view.getContext());
        init();
    }

    public ControllerSettingInterestValues(View view, IInterestsSettingCallback callback) {
        super(view);
        _callback = callback;
        AppConfig.with(view.getContext());
        init();
    }

    public ControllerSettingsViewTextHeader getTxtHeader() {
        if (_txtHeader == null) {
            _txtHeader = new ControllerSettingsViewTextHeader(_view);
        }
        return _txtHeader;
    }

    /**
     * A ViewStub can be inflated only once, because inflating replaces it in the hierarchy;
     * caching the result keeps later calls from inflating again.
     */
    private ControllerSettingsBtn getBtnAdd() {
        if (_btnAdd == null) {
            _btnAdd = new ControllerSettingsBtn(_stubViewEdit.inflate());
        }
        return _btnAdd;
    }

    public View getProgress() {
        if (_progress == null) {
            _progress = getView().findViewById(R.id.progress);
        }
        return _progress;
    }

    private void init() {
        _pnlValues = (LinearLayout) _view.findViewById(R.id.pnlValues);
        _stubViewEdit = (ViewStub) _view.findViewById(R.id.stubViewEdit);
    }

    public <T extends ICatalogModel> void loadChips(List<T> items) {
        if (_chipCloudView == null) {
            _chipCloudView = new ViewControllerChipCloud((ViewGroup) _view);
            View view = _chipCloudView.getView();
            _pnlValues.addView(view);
        }

        showChip(items);
    }

    public <T extends ICatalogModel> void loadEditChips(List<T> items) {
        if (_chipCloudView == null) {
            // Deletes reach the callback only when one was given; the one-argument constructor
            // leaves it null, so deletes are ignored there.
            _chipCloudView = new ViewControllerEditChipCloud((ViewGroup) _view, item -> {
                if (_callback != null) {
                    _callback.onDeleteInterest(item);
                }
            });
            View view = _chipCloudView.getView();
            _pnlValues.addView(view);
        }
        showChip(items);
    }

    private <T extends ICatalogModel> void showChip(List<T> items) {
        // Items are keyed by name, so duplicates collapse to the last in list order; e.g. two
        // entries named "Music" leave only the second.
        Map<String, ICatalogModel> map = new HashMap<>();
        for (T item : items) {
            map.put(item.getName(), item);
        }
        _chipCloudView.loadItems(map);
    }

    public List<ICatalogModel> getSelectedChips() {
        return _chipCloudView.getValues();
    }


    public void setTextHeader(String header) {
        getTxtHeader().setText(header);
    }

    public void setTypefaceTextHeader(Typeface tf) {
        getTxtHeader().setTypeFace(tf);
    }

    public void setAddItemListener(View.OnClickListener listener) {
        getBtnAdd().setOnClickListener(listener);
    }

    public void setAddButtonText(String text) {
        getBtnAdd().setButtonText(text);
    }

    public void showProgress(boolean show) {
        // Shows either the progress view or the values panel, never both at once.
        getProgress().setVisibility(show ? View.VISIBLE : View.GONE);
        _pnlValues.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public interface IInterestsSettingCallback {
        void onDeleteInterest(String id);
    }


}
