/*
 * Shows a read-only license agreement screen. Once the view exists, it looks up the back button,
 * fills the header and an HTML-formatted body from string resources, and logs an analytics event.
 * Tapping back asks the parent, cast to ITabFragmentBaseCallback, to close this fragment.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

public class FragmentLicenseAgree extends HPFragment implements View.OnClickListener {
    private View _rootView;
    private View _btnBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_licenseagreement,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _rootView = view;
        // loadControls must run first, because initControls attaches the click listener to
        // _btnBack, which is only looked up there.
        loadControls();
        initControls();
        FlurryService.logEvent("Show License Agreement");
    }

    private void loadControls() {
        _btnBack = _rootView.findViewById(R.id.btnBack);
    }

    private void initControls() {
        TextView txtHeader = _rootView.findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.license_agreement));
        TextView txtTermsAndCondition = _rootView.findViewById(R.id.txtLicenseAgreement);
        // Html.fromHtml turns the markup in the resource string into styled text, so its tags are
        // rendered rather than shown literally.
        txtTermsAndCondition.setText(Html.fromHtml(ContextHelper.getString(R.string.license_agreement_text)));
        _btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback)getParentCallback();
        // Without a parent callback a click has nowhere to go, so it is dropped.
        if(callback == null) {
            return;
        }
        if(v.getId() == R.id.btnBack) {
            callback.onCloseFragment(this);
        }
    }
}
