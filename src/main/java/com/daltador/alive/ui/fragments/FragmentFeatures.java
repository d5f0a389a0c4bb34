/*
 * Shows a small menu of hard-coded feature buttons under a "Features" header. onCreateView keeps
 * the inflater and its context; onViewCreated looks up the buttons, labels them and attaches this
 * fragment as their click listener. onClick tells the buttons apart by view id: back reports
 * BACK_CLICK to the listener set through setListener, and the image-manager button starts
 * ActivityImageManager. The verify-phone button clears the stored phone data before starting
 * ActivityVerifyPhone from the current activity.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IEventListener;
import com.daltador.alive.common.ui.interfaces.IFragmentBaseExtended;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.ActivityImageManager;
import com.daltador.alive.ui.activities.ActivityVerifyPhone;

public class FragmentFeatures extends HPFragment implements View.OnClickListener, IFragmentBaseExtended {

    // ************************************************************************
    //                              Fields
    // ************************************************************************

    public static final int BACK_CLICK = 1;

    private View _btnBack;
    private View _btnTPGuide;
    private View _btnImageManager;
    private View _btnVerifyPhone;

    private LayoutInflater _inflater;
    private Context _context;
    private IEventListener _listener;

    // ************************************************************************
    //                              Initialization
    // ************************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        _inflater = inflater;
        _context = inflater.getContext();

        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root.
        return _inflater.inflate(R.layout.fragment_features, null);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);

        loadControls(v);
        // Runs after loadControls because it uses the button fields, and after onCreateView has
        // returned, so getView() already yields the inflated root.
        initControls();
    }

    // ************************************************************************
    //                              Utilities
    // ************************************************************************

    private void loadControls(View view) {

        _btnBack = view.findViewById(R.id.btnBack);
        _btnTPGuide = view.findViewById(R.id.btnTPGuide);
        _btnImageManager = view.findViewById(R.id.btnImageManager);
        _btnVerifyPhone = view.findViewById(R.id.btnVerifyPhone);
    }

    private void initControls() {

        ((TextView)getView().findViewById(R.id.txtHeader)).setText("Features");

        // travel pal guide
        ((TextView)_btnTPGuide.findViewById(R.id.txt)).setText("Show Travel Pal Guide");
        ((ImageView)_btnTPGuide.findViewById(R.id.imgLeft)).setImageBitmap(null);
        _btnTPGuide.setOnClickListener(this);

        // image manager
        ((TextView)_btnImageManager.findViewById(R.id.txt)).setText("Image Manager");
        ((ImageView)_btnImageManager.findViewById(R.id.imgLeft)).setImageBitmap(null);
        _btnImageManager.setOnClickListener(this);
        // set up back button
        _btnBack.setOnClickListener(this);

        ((TextView)_btnVerifyPhone.findViewById(R.id.txt)).setText("Verify Phone");
        ((ImageView)_btnVerifyPhone.findViewById(R.id.imgLeft)).setImageBitmap(null);
        _btnVerifyPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View source) {

        // the guide button has no action
        if (source.getId() == _btnTPGuide.getId()) {
            return;
        }
        // Without a listener, a back tap falls through the remaining checks, none of which match,
        // and does nothing.
        if (source.getId() == _btnBack.getId() && _listener != null) {
            _listener.onListeningEvent(this, BACK_CLICK, null);
            return;
        }
        if (source.getId() == _btnImageManager.getId()) {
            // Both launch branches need the application's current activity and do nothing when
            // there is none.
            Activity activity = ContextHelper.getApplication().getCurrentActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, ActivityImageManager.class);
            // Started through the fragment, while the verify-phone branch starts from the activity
            // so it can set the transition right after.
            startActivity(intent);
            return;
        }
        if (source.getId() == _btnVerifyPhone.getId()) {
            Activity activity = ContextHelper.getApplication().getCurrentActivity();
            if (activity == null) {
                return;
            }
            // Phone data held by the profile manager is cleared before verification starts.
            getEnvironment().attachProfileManager().attachPhone().clear();
            Intent intent = new Intent(activity, ActivityVerifyPhone.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(-1, -1);
        }
    }

    // ************************************************************************
    //                              IFragmentBaseExtended implementation
    // ************************************************************************

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Always false, so key events are never consumed here.
        return false;
    }

    @Override
    public void setListener(IEventListener listener) {

        _listener = listener;
    }

    @Override
    public int getType() {

        // Identifies this fragment to its host as the FEATURES discover tab.
        return Common.ENavigationDiscoverTabs.FEATURES.getValue();
    }

    @Override
    public void setData(Object data) {
    }
}
