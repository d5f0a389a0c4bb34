/*
 * Shows three toggles for voice and video calls and maps them onto the low bits of the profile's
 * VoIP restriction value, where a set bit means that feature is rejected. When the view is created
 * it takes an editor from HPAccountManager, binds and labels the toggle controllers, and loads
 * their state from the editor's bits. On every pause it writes the toggles back into the bits and
 * sets seen-features bit 8. If the editor then reports a change, it applies the editor and
 * broadcasts "ActionAccountUpdated" with the user id. The editor field is shared by both paths and
 * is replaced with a fresh editor after each successful apply.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControllerSettingsCheck;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;

import java.util.HashMap;
import java.util.Map;

public class FragmentSettingsVoip extends HPFragment implements View.OnClickListener {

    private ControllerSettingsCheck _viewCalls;
    /**
     * Bit 2 of the restriction value; enabled only while calls are accepted.
     */
    private ControllerSettingsCheck _viewVideoIn;
    /**
     * Bit 4; its row is hidden in initControls, but its bit is still loaded and written like the
     * others.
     */
    private ControllerSettingsCheck _viewVideoOut;

    private View _btnBack;

    /**
     * Editor that both loading and saving go through; taken in onViewCreated and replaced after
     * each successful apply.
     */
    private EditorProfile _editorProfile;

    public FragmentSettingsVoip() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voipsettings, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The editor must exist before updateByModel reads it, and loadControls must run before
        // initControls because initControls uses the controller fields it sets.
        _editorProfile = HPAccountManager.edit(getEnvironment());
        loadControls(view);
        initControls(view);
        FlurryService.logEvent("Show Notifications");

        updateByModel(_editorProfile);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving runs on every pause, while the views are still bound, so leaving the screen or
        // backgrounding the app commits the current toggles.
        prepareAndSaveSettings();
    }

    /**
     * Starts from the current value so that bits other than 1, 2 and 4 are kept. It clears a bit
     * when its toggle is on (accepted) and sets it when off. Example: 6 with all toggles on
     * becomes 0; with only calls off it becomes 1; with all off it becomes 7.
     */
    private void fillSettingsFromViews() {
        int currentUserRestrictionsValue = _editorProfile.getVoipRest();
        int voipValues = currentUserRestrictionsValue;
        // bit 1: reject calls
        if (_viewCalls.getValue())
            voipValues &= ~1;
        else
            voipValues |= 1;

        // bit 2: reject incoming video calls
        if (_viewVideoIn.getValue())
            voipValues &= ~2;
        else
            voipValues |= 2;

        // bit 4: reject outgoing video
        if (_viewVideoOut.getValue())
            voipValues &= ~4;
        else
            voipValues |= 4;

        // Only a real change is logged and written to the editor; the logged data covers calls and
        // incoming video but not the outgoing-video bit.
        if (currentUserRestrictionsValue != voipValues) {
            Map<String, String> data = new HashMap<>();
            data.put("Accept calls", _viewCalls.getValue() ? "Yes" : "No");
            data.put("Accept video calls", _viewVideoIn.getValue() ? "Yes" : "No");
            FlurryService.logEvent("Action Call Settings", data);
            _editorProfile.setVoipRest(voipValues);
        }

        // Runs even when the VoIP bits are unchanged, so bit 8 is set after any visit to this
        // screen.
        checkResetChatSettingsCounter(_editorProfile);
    }

    private void checkResetChatSettingsCounter(EditorProfile editorProfile) {
        // Adds bit 8 only when missing; for example 3 becomes 11, while 11 stays 11.
        if ((editorProfile.getSeenFeatures() & 8) != 8)
            editorProfile.setSeenFeatures(editorProfile.getSeenFeatures() | 8);
    }

    private void prepareAndSaveSettings() {
        // Filling must come first so that isChanged reflects the toggles being saved.
        fillSettingsFromViews();
        saveChangedSettings(_editorProfile);
    }

    private void saveChangedSettings(EditorProfile editorProfile) {
        // Nothing is applied or broadcast without a change; if apply fails, the same editor is
        // kept.
        if (editorProfile.isChanged()) {
            if (HPAccountManager.apply(editorProfile)) {
                // A fresh editor is taken so that a later pause starts from the stored values;
                // here it is built from getAccount(), while onViewCreated passes the environment
                // itself.
                _editorProfile = HPAccountManager.edit(getEnvironment().getAccount());

                Intent intent = new Intent("ActionAccountUpdated");
                // The user id is read from the editor just applied, not from the new one.
                intent.putExtra("UserId", editorProfile.getUserID());

                LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext()).sendBroadcast(intent);
            }
        }
    }

    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _viewCalls = new ControllerSettingsCheck(view.findViewById(R.id.viewCalls));
        _viewVideoIn = new ControllerSettingsCheck(view.findViewById(R.id.viewVideoIn));
        _viewVideoOut = new ControllerSettingsCheck(view.findViewById(R.id.viewVideoOut));
    }

    private void initControls(View view) {
        ((TextView) view.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.voice_and_video_calling));
        _btnBack.setOnClickListener(this);

        _viewCalls.hideTopDivider();
        _viewCalls.setTextHeader(ContextHelper.getString(R.string.accept_calls));
        _viewVideoIn.setTextHeader(ContextHelper.getString(R.string.accept_video_calls));
        _viewVideoOut.setTextHeader(ContextHelper.getString(R.string.video_out));
        _viewVideoOut.setVisibility(false);

        _viewCalls.setOnValueChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateByAllowCalls(isChecked);
            }
        });
    }

    private void updateByAllowCalls(boolean isChecked) {
        _viewVideoIn.setEnable(isChecked);
        _viewVideoOut.setEnable(isChecked);
    }

    private void updateByModel(EditorProfile editorProfile) {
        // Order matters: enable all rows, then let updateByAllowCalls disable the video rows if
        // calls are rejected, then let offline mode disable everything.
        enableViews(true);
        int currentUserRestrictionsValue = editorProfile.getVoipRest();
        // A clear bit means accepted; for example, value 2 loads calls on, incoming video off and
        // outgoing video on.
        _viewCalls.setValue((currentUserRestrictionsValue & 1) == 0);
        _viewVideoIn.setValue((currentUserRestrictionsValue & 2) == 0);
        _viewVideoOut.setValue((currentUserRestrictionsValue & 4) == 0);
        // Called explicitly so that the video rows match the loaded calls value whether or not
        // setValue notifies the change listener.
        updateByAllowCalls(_viewCalls.getValue());


        if(ContextHelper.getApplication().isOfflineMode()){
            enableViews(false);
        }
    }

    private void enableViews(boolean isEnable) {
        _viewCalls.setEnable(isEnable);
        _viewVideoIn.setEnable(isEnable);
        _viewVideoOut.setEnable(isEnable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnBack.getId()) {
            onBackClick();
        }
    }

    private void onBackClick() {
        // Closing goes through the parent callback; when there is none, the back click does
        // nothing.
        ITabFragmentBaseCallback callback = getParentCallback();
        if (callback != null)
            callback.onCloseFragment(this);
    }

    public static final int BACK_CLICK = 0;
}
