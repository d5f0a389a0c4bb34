/*
 * Hosts the voice recording screen inside a tabbed parent. It wires a recording controller and a
 * playback controller to one ObserverInputVoice and swaps which of the two is visible. Its
 * collaborators come from the parent callback in onViewCreated, so that method must run before any
 * click or UI callback arrives. The controllers drive the screen through _uiListener, which
 * animates the actions panel before it toggles visibility. The observer calls back through
 * _listenerObserver to name new files and to report the recording limit. Back asks for
 * confirmation, then resets the observer and lets the parent close the screen.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.hp_interfaces.IAudioSettings;
import com.daltador.alive.ui.view.recording_audio.ControllerPlayVoice;
import com.daltador.alive.ui.view.recording_audio.ControllerRecVoice;
import com.daltador.alive.ui.view.recording_audio.IRecordAudio;
import com.daltador.alive.ui.view.recording_audio.IRecordAudioUI;
import com.daltador.alive.ui.view.recording_audio.ObserverInputVoice;
import com.daltador.alive.ui.view_controller.input_methods.IVoiceInputContext;
import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.io.File;

public class FragmentRecordAudio extends HPFragment implements View.OnClickListener {
    private IAudioSettings _audioSettings;
    private View _btnRecordPhrasebook;
    private TextView _txtHeader;
    private View _btnBack;
    private ViewGroup _pnlRecordActions;
    private ControllerRecVoice _rec;
    private ControllerPlayVoice _play;
    /**
     * Holds the exit confirmation while it is showing and is null otherwise, which lets
     * onBackClick open at most one dialog at a time.
     */
    private DialogContainer _dialog;
    private ObserverInputVoice _observer;

    /**
     * Called by the observer. generateFile builds a path in the account's user media folder from a
     * generated name plus the given extension, e.g. extension "ext" gives <media dir>/<generated
     * name>.ext. onLimit forwards the event to _rec.
     */
    private ObserverInputVoice.IListener _listenerObserver =
            new ObserverInputVoice.IListener() {
                @Override
                public File generateFile(String extension) {
                    return new File(
                            getEnvironment().getPathProvider().getUserMedia(),
                                MediaStorageHelper.INSTANCE.generateUserMediaName(getEnvironment().getAccountID(), 2) + "." + extension);
                }

                @Override
                public void onLimit() {
                    _rec.onLimit();
                }
            };

    /**
     * Lets either controller ask the fragment to switch between the record and play views without
     * the controllers referencing each other.
     */
    private IRecordAudioUI _uiListener = new IRecordAudioUI() {
        @Override
        public void showPlay() {
            FragmentRecordAudio.this.showPlay();
        }

        @Override
        public void useAnimation() {
            FragmentRecordAudio.this.useAnimation();
        }

        @Override
        public void showRecord() {
            FragmentRecordAudio.this.showRecord();
        }
    };

    public FragmentRecordAudio() {
    }

    @Nullable
    @Override
    public View
    onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_record_audio, container, false);
    }

    @Override
    public IFragmentRecordAudioCallback getParentCallback() {
        // The cast assumes the parent registered with HPFragment implements
        // IFragmentRecordAudioCallback, as FragmentRecordAudioMain does; a parent of another type
        // fails here with ClassCastException.
        return (IFragmentRecordAudioCallback) super.getParentCallback();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        IFragmentRecordAudioCallback parent = getParentCallback();

        // Read before the observer is built below, because the observer's limit comes from these
        // settings.
        _audioSettings = parent.getAudioSettings();

        _btnRecordPhrasebook = view.findViewById(R.id.btnRecordPhrasebook);
        _txtHeader = view.findViewById(R.id.txtHeader);
        _txtHeader.setText(parent.getHeader());

        _btnBack = view.findViewById(R.id.btnBack);
        _btnBack.setOnClickListener(this);
        _pnlRecordActions = view.findViewById(R.id.pnlRecordActions);

        // Both controllers get a record listener from the parent and share _uiListener, so either
        // one can trigger showRecord or showPlay.
        _rec = new ControllerRecVoice(getEnvironment(),
            view.findViewById(R.id.rec),
            parent.getRecordListener(),
            _uiListener);

        _play = new ControllerPlayVoice(
            getEnvironment(),
            view.findViewById(R.id.play),
            parent.getRecordListener(),
            _uiListener);

        // The observer receives both controllers, and each controller then gets the observer back
        // through setObserver, so the links run both ways.
        _observer = new ObserverInputVoice(parent.inputVoice(), _listenerObserver, _rec, _play);
        // The limit from settings is multiplied by 1000, e.g. a setting of 60 becomes 60000.
        _observer.setRecordLimit(_audioSettings.getLimitDuration() * 1000);

        _btnRecordPhrasebook.setOnClickListener(this);

        _rec.setObserver(_observer);
        _play.setObserver(_observer);
    }

    //region Listeners

    @Override
    public void onClick(View v) {
        IFragmentRecordAudioCallback parent = getParentCallback();
        // Clicks that arrive after the fragment has lost its parent are dropped.
        if (parent == null)
            return;

        int id = v.getId();
        if (id == R.id.btnRecordPhrasebook) {
            parent.selectFragment(FragmentRecordAudioMain.TAB_FRAGMENT_PHRASEBOOKS);
        } else if (id == R.id.btnBack) {
            onBackClick();
        }
    }
    //endregion

    //region Helpers

    private void
    useAnimation() {
        TransitionSet set = new TransitionSet();
        set.addTransition(new AutoTransition());
        set.setDuration(200);

        // Captures the panel's current layout so that the next visibility changes inside it
        // animate over 200 ms. It must therefore run before the show(...) calls, as it does in
        // showRecord and showPlay.
        TransitionManager.beginDelayedTransition(_pnlRecordActions, set);
    }

    private void
    showRecord() {
        useAnimation();
        _rec.show(true);
        _play.show(false);
    }

    private void showPlay()
    {
        useAnimation();
        _play.show(true);
        _rec.show(false);
    }
    //endregion

    //region Nested

    public interface IFragmentRecordAudioCallback {
        String getHeader();
        void selectFragment(String tag);
        void onCloseFragment(FragmentTabsBase sender);

        IVoiceInputContext inputVoice();
        IRecordAudio getRecordListener();
        IAudioSettings getAudioSettings();
    }
    //endregion

    //region Helpers
    private void
    onBackClick() {
        FragmentActivity fa = getActivity();

        // Guarding on _dialog keeps repeated back taps from stacking a second confirmation. A
        // detached fragment, which has no activity, shows nothing.
        if (_dialog == null && fa != null) {
            _dialog = Dialogs.showAlertDialog(
                fa,
                null,
                ContextHelper.getString(R.string.exit_confirmation),
                ContextHelper.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On OK, the record view is restored and the observer is reset before the
                        // parent is told to close the screen.
                        showRecord();

                        IFragmentRecordAudioCallback parent = getParentCallback();
                        if (parent == null)
                            return;

                        _observer.reset();
                        parent.onCloseFragment(FragmentRecordAudio.this);
                    }
                },
                null,
                null,
                ContextHelper.getString(R.string.app_cancel),
                null
            );

            // Clearing the field on dismiss lets the next back tap show the dialog again.
            _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    _dialog = null;
                }
            });
        }
    }
    //endregion
}
