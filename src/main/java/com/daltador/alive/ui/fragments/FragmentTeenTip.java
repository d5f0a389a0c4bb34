/*
 * Shows a static tip screen whose action view opens ActivityTeenSetting with the argument 1; it
 * loads no data.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ActivityTeenSetting;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentTeenTip extends HPLifecycleFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teen_tip;
    }

    @Override
    protected void initControls(View rootView) {
        rootView.findViewById(R.id.tvAction).setOnClickListener(this);
    }

    public static FragmentTeenTip newInstance() {
        Bundle args = new Bundle();
        FragmentTeenTip fragment = new FragmentTeenTip();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        // tvAction is the only view wired to this listener, and the id check keeps clicks from any
        // other view ignored.
        if (v.getId() == R.id.tvAction) {
            startActivityWithTransition(activity -> ActivityTeenSetting.createIntent(activity, 1));
        }
    }
}
