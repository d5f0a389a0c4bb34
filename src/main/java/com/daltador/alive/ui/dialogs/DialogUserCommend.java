/*
 * A BaseLifecycleDialog subclass that returns 0 as its layout id and leaves both setup hooks,
 * initControls and init, empty.
 */
package com.daltador.alive.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.adapters.AdapterCommendList;

public class DialogUserCommend extends BaseLifecycleDialog {

    private RecyclerView mRecyclerView;
    private AdapterCommendList mAdapter;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initControls(View view) {

    }

    @Override
    protected void init() {

    }
}
