/*
 * Last step of a profile-completion flow, offering two buttons that pass the user's choice to the
 * parent callback. "Provide now" runs the settings and "provide later" cancels; taps are ignored
 * when there is no parent callback.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;

public class FragmentCompleteProfileDone extends AbstractFragmentCompleteProfile
        implements View.OnClickListener {

    private View _btnProvideNow;
    private View _btnProvideLater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_full_4, container, false);
    }

    /**
     * The views are looked up after inflation, and listeners are attached only after that.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadControls(view);
        initControls();
    }

    private void loadControls(View view) {
        _btnProvideNow = view.findViewById(R.id.btnProvideNow);
        _btnProvideLater = view.findViewById(R.id.btnProvideLater);
    }

    private void initControls() {
        _btnProvideNow.setOnClickListener(this);
        _btnProvideLater.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        final IFragmentCompleteProfile parentCallback = getParentCallback();

        // With no parent callback, taps do nothing.
        if (parentCallback == null)
            return;

        int id = v.getId();
        if (id == R.id.btnProvideNow) {
            parentCallback.runSettings();
        } else if (id == R.id.btnProvideLater) {
            parentCallback.onCancel();
        }
    }
}
