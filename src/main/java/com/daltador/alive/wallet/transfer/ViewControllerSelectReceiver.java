/*
 * Sets up the receiver list on the given view: a recycler with a linear layout manager, the
 * supplied contacts adapter and vertical dividers. Cancel from ControllerAccept is forwarded to
 * the callback.
 */
package com.daltador.alive.wallet.transfer;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterContacts;
import com.daltador.alive.controllers.ControllerAccept;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;

public class ViewControllerSelectReceiver extends ControllerAccept implements View.OnClickListener {

    private AttractionsRecyclerView _listWallets;
    private AdapterContacts _adapterWallets;
    private IViewControllerSelectReceiverCallback _callback;

    ViewControllerSelectReceiver(View mainView, AdapterContacts adapterContacts,
                                 IViewControllerSelectReceiverCallback callback) {
        super(mainView);
        _adapterWallets = adapterContacts;
        _callback = callback;
        // initControls finds the list before loadControls configures it; reversing the order would
        // use a null list.
        initControls(mainView);
        loadControls();

    }

    private void initControls(View mainView) {
        _listWallets = mainView.findViewById(R.id.listData);
    }

    private void loadControls() {
        _listWallets.setLayoutManager(new SpeedyLinearLayoutManager(_listWallets.getContext()));
        _listWallets.setAdapter(_adapterWallets);
        // Runs once from the constructor, so exactly one divider decoration is added.
        _listWallets.addItemDecoration(new DividerItemDecoration(_listWallets.getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onCancel() {
        // With a null callback, cancel is a no-op.
        if (_callback == null)
            return;
        _callback.cancel();
    }

    public interface IViewControllerSelectReceiverCallback {
        void cancel();

    }
}
