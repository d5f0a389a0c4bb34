/*
 * Tabbed container for the audio recording flow. It switches between a phrasebook tab and a record
 * tab and returns the outcome to its own parent as an activity result code plus an Intent. It acts
 * as the parent callback for both child fragments: it supplies audio settings, the voice input
 * context and record listeners, and it turns their completion events into
 * onCloseFragmentWithResult calls. Audio settings are loaded from the arguments in onViewCreated,
 * and the record listener's header text comes from the same arguments.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.hp_interfaces.IAudioSettings;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterRecordAudio;
import com.daltador.alive.ui.view.recording_audio.IRecordAudio;
import com.daltador.alive.ui.view_controller.input_methods.IMomentInputContext;
import com.daltador.alive.ui.view_controller.input_methods.IVoiceInputContext;

public class FragmentRecordAudioMain extends HPFragment implements FragmentPhrasebooks.IFragmentPhrasebookCallback, FragmentRecordAudio.IFragmentRecordAudioCallback {

    //region Constants

    public static final String TAB_FRAGMENT_PHRASEBOOKS = "tabFragmentPhrasebooks";
    public static final String TAB_FRAGMENT_RECORD_AUDIO = "tabFragmentRecordAudio";
    //endregion

    //region Constants: Keys

    private static final String KeyHeader = "h";
    /**
     * Argument key that chooses which settings to load; initAudioSettings handles only
     * SettingsEQPost.
     */
    private static final String KeySettingsSource = "ss";
    //endregion

    public static final int SettingsEQPost = 0;

    private IAudioSettings _audioSettings;

    public FragmentRecordAudioMain() {
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // On a fresh start the arguments may choose the tab. If openTabByArguments returns false,
        // or the fragment is being recreated from saved state, the record tab is selected; e.g. a
        // non-null savedInstanceState always ends in selectTab(TAB_FRAGMENT_RECORD_AUDIO).
        boolean selectDefaultTab = true;

        if (savedInstanceState == null)
            selectDefaultTab = !openTabByArguments(getArguments());

        if (selectDefaultTab)
            selectTab(TAB_FRAGMENT_RECORD_AUDIO);

        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAudioSettings(getArguments());
    }

    @Override
    protected TabFragmentAdapterRecordAudio createTabAdapter() {
        return new TabFragmentAdapterRecordAudio(getChildFragmentManager());
    }

    //region FragmentPhrasebooks.IFragmentPhrasebookCallback Members

    @Override
    public void onCompleteRecord(SendDataPhrasebook sendData) {
        // A non-null result closes with RESULT_OK and the phrasebook intent. A null result falls
        // back to the record tab instead of closing.
        if (sendData != null)
            getParentCallback().onCloseFragmentWithResult(Activity.RESULT_OK, getSuccessIntent(sendData));
        else selectTab(TAB_FRAGMENT_RECORD_AUDIO);
    }

    @Override
    public void onCloseFragment(FragmentTabsBase sender) {
        // Closing a child finishes the whole hosting activity, not just this fragment; nothing
        // happens while detached.
        FragmentActivity fa = getActivity();
        if (fa != null) fa.finish();
    }
    //endregion

    //region Nested

    public interface IFragmentRecordAudioMain {
        void onCloseFragmentWithResult(int result, Intent intent);
    }
    //endregion

    //region Helpers

    @Override
    public IFragmentRecordAudioMain getParentCallback() {
        return (IFragmentRecordAudioMain) super.getParentCallback();
    }

    @Override public IRecordAudio getRecordListener() {
        // Each call builds a new listener instance. Every method routes either to selectTab or to
        // the parent's onCloseFragmentWithResult.
        return new IRecordAudio() {
            @Override
            public void onClickRecordPhrase() {
                selectTab(TAB_FRAGMENT_RECORD_AUDIO);
            }

            @Override
            public String getHeader() {
                // Reads the header passed in the arguments under KeyHeader, so getArguments() must
                // be non-null when this is called.
                return getArguments().getString(KeyHeader);
            }

            @Override
            public void onClickBack() {
                // Cancel still passes an empty Intent rather than null.
                getParentCallback().onCloseFragmentWithResult(Activity.RESULT_CANCELED, new Intent());
            }

            @Override
            public void onComplete(String filePath, int duration) {
                getParentCallback().onCloseFragmentWithResult(Activity.RESULT_OK, getSuccessIntent(filePath, duration));
            }
        };
    }

    private Intent
    getSuccessIntent(String path, int duration) {
        // Result for a recorded file: Type 1 with the file path and duration. The phrasebook
        // variant below uses Type 2 and also carries the JSON data.
        Intent intent = new Intent();
        intent.putExtra("Type", 1);
        intent.putExtra("Name", path);
        intent.putExtra("Duration", duration);
        return intent;
    }

    private Intent
    getSuccessIntent(SendDataPhrasebook sendData) {
        Intent intent = new Intent();
        intent.putExtra("Type", 2);
        intent.putExtra("Data", sendData.toJson().toString());
        // Name holds the absolute path of the phrasebook's file, so both result types expose a
        // path under the same key.
        intent.putExtra("Name", sendData.getFile().getAbsolutePath());
        intent.putExtra("Duration", sendData.getDuration());
        return intent;
    }

    @Override
    public IAudioSettings getAudioSettings() {
        return _audioSettings;
    }

    @Override
    public void selectFragment(String tag) {
        selectTab(tag);
    }

    private void
    initAudioSettings(Bundle arguments) {
        // Without arguments, _audioSettings stays null.
        if (arguments == null)
            return;

        // A missing key defaults to SettingsEQPost, so the post audio settings from the remote
        // config service are used. Any other value leaves _audioSettings null.
        int source = arguments.getInt(KeySettingsSource, SettingsEQPost);

        if (source == SettingsEQPost)
            _audioSettings = AppServices.getRemoteConfigService().getPostSettings().getMediaSettings().getAudio();
    }


    @Override
    public IMomentInputContext inputContext()
    {
        // Built from the current environment on each call; inputVoice derives its context from
        // this one.
        return MomentsService.getInputContext(getEnvironment());
    }

    @Override
    public IVoiceInputContext inputVoice()
    {
        return inputContext().inputVoice();
    }

    @Override
    public String getHeader() {
        // Returns null here; the record listener's getHeader reads the arguments instead.
        return null;
    }
    //endregion
}
