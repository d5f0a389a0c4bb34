/*
 * Returns layout id 0 and leaves init and initControls empty, adding no behaviour of its own over
 * HPLifecycleFragment.
 */
package com.daltador.alive.ui.fragments;

import android.view.View;

import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentChatTeamInfo extends HPLifecycleFragment {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initControls(View rootView) {

    }
}
