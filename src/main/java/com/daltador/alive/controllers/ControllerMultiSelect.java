/*
 * Controls a multi-select panel. It inflates a layout with a sectioned list, an optional search
 * bar, a selection summary and Ok/Cancel/Reset controls, and answers the onAccept/onCancel/onReset
 * hooks of ControllerAccept by forwarding to the callback or the adapter. The adapter arrives
 * later through init(), and the list is bound only after the view's first layout with a non-zero
 * size. So init must run before that layout, because showData uses _adapter. The adapter reports
 * selection changes back through onSelectionChanged, which updates the summary, the
 * reset/suggestion visibility and the saved search.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.multiselect.AdapterMultiSelect;
import com.daltador.alive.adapters.multiselect.IAdapterMultiSelectListener;
import com.daltador.alive.adapters.multiselect.IMultiSelectModel;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.ui.custom.SectionalListView;

import java.util.List;

/**
 * Acts as its own adapter listener and, through ControllerAccept, as the click listener of the
 * three controls.
 */
public class ControllerMultiSelect extends ControllerAccept implements IAdapterMultiSelectListener<IMultiSelectModel> {
    private Context _context;


    public interface IControllerMultiSelectCallBack {
        void save(List models);

        void cancel();
    }


    private Button _btnCancel;
    private Button _btnOk;
    private IControllerMultiSelectCallBack _callback;
    private AdapterMultiSelect _adapter;
    private TextView _txtReset;
    private SectionalListView _lvItems;
    private TextView _txtSelection;
    private TextView _txtSuggestion;
    private View _view;
    private View _viewLoading;


    private TextView _title;
    private ControllerSearch _controllerSearch;
    /**
     * -1 means the panel has no search bar; any other value is passed to ControllerSearch.
     */
    private int _searchModel;
    private final IHPAccountEnvironment _environment;

    /**
     * The layout listener is registered before the controls are loaded. Until it fires, the list
     * stays unbound and the loading view stays visible.
     */
    public ControllerMultiSelect(IHPAccountEnvironment environment, View viewHost, int searchModel, String header, IControllerMultiSelectCallBack callback) {
        super(viewHost);
        _context = viewHost.getContext();
        _callback = callback;
        _searchModel = searchModel;
        _environment = environment;
        _view = LayoutInflater.from(_context).inflate(R.layout.control_multiselect, null);
        _view.getViewTreeObserver().addOnGlobalLayoutListener(_layoutListener);
        loadControls();
        initControls(header);
    }

    public View getView() {
        return _view;
    }

    private void loadControls() {
        _viewLoading = _view.findViewById(R.id.txtLoading);
        _txtSuggestion = ((TextView) _view.findViewById(R.id.txtSuggestion));
        _txtReset = (TextView) _view.findViewById(R.id.txtReset);
        _title = (TextView) _view.findViewById(R.id.txtHeader);
        _btnCancel = (Button) _view.findViewById(R.id.btnCancel);
        _btnOk = (Button) _view.findViewById(R.id.btnOk);
        _txtSelection = (TextView) _view.findViewById(R.id.txtSelection);
        _lvItems = (SectionalListView) _view.findViewById(R.id.lvItems);
        // A search bar is built only when searchModel is not -1. Its text filter goes straight to
        // the adapter, so typing before init() would hit a null adapter.
        if (_searchModel != -1) {
            View viewSearch = _view.findViewById(R.id.pnlSearchRoot);
            _controllerSearch = new ControllerSearch(_environment, _context, viewSearch, _searchModel);
            _controllerSearch.setVisibility(View.VISIBLE);
            _controllerSearch.setListener(new ControllerSearch.IControllerSearchListener() {
                @Override
                public void applyTextFilter(String text) {
                    _adapter.applySearch(text);
                }
            });
        } else
            _view.findViewById(R.id.pnlSearchRoot).setVisibility(View.GONE);
    }

    private void initControls(String header) {
        _title.setText(header);
        _btnCancel.setOnClickListener(this);
        _btnOk.setOnClickListener(this);
        _txtReset.setOnClickListener(this);
    }

    /**
     * Fills the suggestion text with the adapter's maximum selection count, then syncs the summary
     * with the adapter's current selection.
     */
    public void init(AdapterMultiSelect adapter) {
        _adapter = adapter;
        _txtSuggestion.setText(String.format(ContextHelper.getString(R.string.mask_choose_up), String.valueOf(adapter.getMaxSelectionCount())));
        onSelectionChanged(_adapter.getSelectionInfo());
    }

    /**
     * The adapter gets the list view and this listener after it is attached, and the list then
     * scrolls to the first selected row.
     */
    private void showData() {
        _lvItems.setAdapter(_adapter);
        _adapter.setListView(_lvItems);
        _adapter.setListener(this);
        _lvItems.setSelection(_adapter.getFirstSelectedPosition());
    }

    @Override
    public void onAccept() {
        // The callback gets whatever list getSelectedModels returns; the callback must be non-null
        // here and in onCancel.
        _callback.save(_adapter.getSelectedModels());
    }

    @Override
    public void onCancel() {
        _callback.cancel();
    }


    @Override
    public void onReset() {
        // After the selections are reset, the summary is refreshed here directly rather than by
        // waiting for an adapter callback.
        _adapter.resetSelections();
        onSelectionChanged(_adapter.getSelectionInfo());
    }

    @Override
    public void onSelectionChanged(Pair<Integer, Integer> info) {
        String selectedText;
        if (info.first == 0) {
            _txtSuggestion.setVisibility(View.VISIBLE);
            _txtReset.setVisibility(View.GONE);
            selectedText = ContextHelper.getString(R.string.any);

        } else {
            _txtReset.setVisibility(View.VISIBLE);
            _txtSuggestion.setVisibility(View.GONE);
            selectedText = String.format(ContextHelper.getString(R.string.nf_mask_sekected), String.valueOf(info.first), String.valueOf(info.second));
            if (_searchModel != -1 && _controllerSearch != null) _controllerSearch.saveSearch();
        }
        try {
            _txtSelection.setText(selectedText);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Fires on each global layout until the view has a non-zero size, then unregisters itself so
     * the data is bound at most once. If the view is not shown when the posted task runs, the list
     * is never bound and the loading view remains.
     */
    private ViewTreeObserver.OnGlobalLayoutListener _layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            if (_view.getWidth() > 0 && _view.getHeight() > 0) {
                _view.getViewTreeObserver().removeOnGlobalLayoutListener(_layoutListener);
                _view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (_view.isShown()) {
                            showData();
                            _viewLoading.setVisibility(View.GONE);
                        }
                    }
                }, 1);
            }
        }
    };


}
