/*
 * Toggles an audio recording input inside the given LinearLayout while a moment is edited. The
 * recording controller is built lazily on first use and then kept. show and hide add or remove its
 * view, and the _isShow flag prevents adding it twice or removing it when absent. Recorded data,
 * the record check and visibility changes are passed to the optional IListener, and the input's
 * back button hides the panel.
 */
package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.controllers.ControllerInputMomentAudio;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.view_controller.input_methods.IMomentInputContext;

public class ControllerEditMomentAudio
{
    private final Context _context;
    private final LinearLayout _viewInput;
    /**
     * True while the audio view sits in _viewInput; show, hide, switchView and onBackClick all
     * branch on it.
     */
    private boolean _isShow;
    private final IMomentInputContext _inputContext;
    private ControllerInputMomentAudio _controllerInputAudio;
    private final IKeyboardHolder _keyboardHolder;
    private final HudRootView _hudRootView;
    private IListener _listener;

    public ControllerEditMomentAudio(Context ctx,
                                     IMomentInputContext inputContext,
                                     LinearLayout viewInput,
                                     HudRootView hudRootView,
                                     IKeyboardHolder keyboardHolder)
    {
        _context = ctx;
        _viewInput = viewInput;
        _inputContext = inputContext;
        _keyboardHolder = keyboardHolder;
        _hudRootView = hudRootView;
    }

    private IMomentInputContext inputContext() { return _inputContext; }

    public ControllerEditMomentAudio setListener(IListener listener)
    {
        this._listener = listener;
        return this;
    }

    /**
     * Creates the controller once with the voice input, HUD, keyboard holder and the audio media
     * settings from the remote post config, then wires its callbacks to this class's listener.
     */
    private ControllerInputMomentAudio getControllerInputAudio()
    {
        if (_controllerInputAudio == null) {

            _controllerInputAudio = new ControllerInputMomentAudio(_context,
                    inputContext().inputVoice(), _hudRootView, _keyboardHolder,
                    false,
                    AppServices.getRemoteConfigService().getPostSettings().getMediaSettings().getAudio());
            _controllerInputAudio.setListener(new ControllerInputMomentAudio.IInputAudioListener() {
                @Override
                public void sendData(SendDataAudio data) {
                    // The listener is read at call time, so one set after the controller was built
                    // still receives the data.
                    if (_listener != null) {
                        _listener.sendData(data);
                    }
                }

                @Override
                public void sendEvent(int eventId) {
                }

                @Override
                public void onClickBack() {
                    ControllerEditMomentAudio.this.hide();
                }

                @Override
                public boolean isCanStartRecord() {
                    // Without a listener, recording is refused.
                    return _listener != null && _listener.isCanStartRecord();
                }
            });
        }
        return _controllerInputAudio;
    }

    public void show()
    {
        // Guards against a second addView, which would fail because the view already has a parent.
        if (_isShow) {
            return;
        }
        _isShow = true;
        View audioView = getControllerInputAudio().getView();
        audioView.setVisibility(View.VISIBLE);
        _viewInput.addView(audioView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (_listener != null) {
            _listener.onViewSwitched(_isShow);
        }
    }

    public void hide()
    {
        // Does nothing when already hidden, so the listener hears only real changes.
        if (_isShow) {
            ControllerInputMomentAudio controller = getControllerInputAudio();
            // Lets the input controller react to being hidden before its view is removed from the
            // layout.
            controller.onHide();
            View view = controller.getView();
            _viewInput.removeView(view);

            _isShow = false;

            if (_listener != null) {
                _listener.onViewSwitched(false);
            }
        }
    }

    public void switchView() {
        if (_isShow) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Returns true when the back press closed the panel, and false when the panel was already
     * hidden so the caller can handle the press.
     */
    public boolean onBackClick()
    {
        if (_isShow) {
            hide();
            return true;
        }
        return false;
    }

    /**
     * Callbacks for the owner; onViewSwitched receives true after show and false after hide.
     */
    public interface IListener
    {
        void sendData(SendDataAudio data);
        boolean isCanStartRecord();
        void onViewSwitched(boolean isShow);
    }
}
