/*
 * Manages a profile section that lists up to five helps, with an add button and an empty-state
 * view. It builds AdapterHelps with item callbacks that either remove a row and pass the delete
 * on, or pass a "more" click on. In editable mode the outer callback must also implement
 * IViewControllerHelpCallback to receive delete and add events. An adapter data observer keeps the
 * add button's label and visibility in step with the item count.
 */
package com.daltador.alive.hellpal.profile_section;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;

import java.util.List;

public class ViewControllerHelp implements View.OnClickListener {

    /**
     * The add button is hidden once the list holds this many helps. The same number is the
     * adapter's initial capacity.
     */
    private static final int DEFAULT_HELPS_COUNT = 5;

    private static final int DEFAULT_CAPACITY = DEFAULT_HELPS_COUNT;

    private TextView _btnAdd;
    private AttractionsRecyclerView _listHelps;
    private AdapterHelps _adapterHelps;
    private final View _rootView;
    private final boolean _editable;
    private final IViewControllerHelpBaseCallback _callback;

    public ViewControllerHelp(View rootView, IViewControllerHelpBaseCallback callback, boolean editable) {
        _rootView = rootView;
        _callback = callback;
        _editable = editable;

        loadControls(rootView);
        initControls(rootView);
    }

    protected void loadControls(View view) {
        _btnAdd = view.findViewById(R.id.txtButton);
        _listHelps = view.findViewById(R.id.listContent);
    }

    protected void initControls(View view) {
        _btnAdd.setVisibility(_editable ? View.VISIBLE : View.GONE);
        _btnAdd.setOnClickListener(this);

        _listHelps.setEmptyView(view.findViewById(R.id.txtEmptyList));

        // Receives the row clicks. A delete removes the row from the adapter first, then tells the
        // outer callback only if that callback implements the editable sub-interface.
        ViewControllerHelpItem.IViewControllerHelpCallback viewControllerHelpCallback = new ViewControllerHelpItem.IViewControllerHelpCallback() {
            @Override
            public void onClickDelete(ModelHelp modelHelp) {
                _adapterHelps.removeById(modelHelp.getEntryId());

                // if callback is editable
                if (_callback == null || !(_callback instanceof IViewControllerHelpCallback)) {
                    return;
                }

                ((IViewControllerHelpCallback) _callback).onClickDeleteHelp(modelHelp);
            }

            @Override
            public void onClickMore(ModelHelp modelHelp) {
                if (_callback != null) {
                    _callback.onClickMoreForHelp(modelHelp);
                }
            }
        };

        // Editable mode makes rows removable and labels their more button "edit". Otherwise they
        // read "see more" and have no delete button.
        _adapterHelps = new AdapterHelps(new ViewFactoryHelps(viewControllerHelpCallback, _editable,
                _editable ? R.string.edit : R.string.see_more),
                DEFAULT_CAPACITY);

        // Only insertions and removals refresh the add button. In-place changes from updateItem do
        // not change the count, so they need no refresh.
        _adapterHelps.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateUI();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateUI();
            }
        });

        _listHelps.setLayoutManager(new SpeedyLinearLayoutManager(_listHelps.getContext()));
        _listHelps.setAdapter(_adapterHelps);

        updateUI();
    }

    public void updateHelpsList(List<ModelHelp> modelHelps) {
        // updateUI is called explicitly because a merge may report its changes in ways the
        // observer above does not catch.
        _adapterHelps.mergeItems(modelHelps);
        updateUI();
    }

    public void addHelpToList(ModelHelp helps) {
        _adapterHelps.addItem(helps);
    }

    public void updateHelpInList(ModelHelp helps) {
        _adapterHelps.updateItem(helps);
    }

    public List<ModelHelp> getHelpsList() {
        return _adapterHelps.getLisItems();
    }

    private void updateUI() {
        int itemCount = _adapterHelps.getItemCount();

        // Example: with 0 items and editable mode the button reads "add". With 4 it reads "add
        // more" and stays visible. With 5 it is hidden.
        _btnAdd.setText(itemCount == 0 ? R.string.add : R.string.add_more);
        _btnAdd.setVisibility(itemCount < DEFAULT_HELPS_COUNT && _editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (_callback == null) {
            return;
        }

        // Add clicks reach the callback only in editable mode and only when it implements
        // IViewControllerHelpCallback.
        if (v.getId() == R.id.txtButton) {
            // if callback is editable
            if (_editable && _callback instanceof IViewControllerHelpCallback) {
                ((IViewControllerHelpCallback) _callback).onClickAddHelp();
            }
        }
    }

    public void setVisibility(boolean isVisible) {
        _rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public View getView() {
        return _rootView;
    }

    /**
     * Read-only hosts implement only this interface. Editable hosts implement
     * IViewControllerHelpCallback to also get delete and add events.
     */
    public interface IViewControllerHelpBaseCallback {
        void onClickMoreForHelp(ModelHelp modelHelp);
    }

    public interface IViewControllerHelpCallback extends IViewControllerHelpBaseCallback {
        void onClickDeleteHelp(ModelHelp modelHelp);

        void onClickAddHelp();
    }

}
