/*
 * Push-to-talk voice input panel with a record button and a back button. A press on the record
 * button checks that the listener allows recording and that RECORD_AUDIO is granted, then enters
 * record mode and tells a ControllerHudInputVoice, created on first use, to start. Finger moves
 * report whether the finger is inside a widened zone around the button; release inside with a
 * valid duration finishes with success, any other release cancels. The HUD controller's callbacks
 * pass the finished audio to IInputAudioListener as SendDataAudio and enable the buttons again.
 * Activity events are passed through an EventMonitor to the listener's sendEvent.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.EventMonitor;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.hp_interfaces.IAudioSettings;
import com.daltador.alive.ui.view_controller.input_methods.IVoiceInputContext;

public class ControllerInputMomentAudio implements View.OnTouchListener, View.OnClickListener {
    // in
    private final Context _context;
    private final IVoiceInputContext _inputContext;
    private final HudRootView _viewHud;
    private final IKeyboardHolder _keyboardHolder;
    /**
     * Passed on unchanged to the HUD controller when it is created.
     */
    private final boolean _isShowInputText;
    private final IAudioSettings _parameters;

    // controls
    public View getView() {
        if(_view == null) {
            // Built on first call; setRecord(false) runs after the buttons are found so the record
            // button starts in idle colours.
            _view = LayoutInflater.from(_context).inflate(R.layout.control_inputaudio, null);

            loadControls();
            initControls();
            setRecord(false);
        }
        return _view;
    }
    private View _view;
    private TextView _btnRecordAudio;
    private View _btnBack;

    private ControllerHudInputVoice _controllerHudInputVoice;

    // data
    private IInputAudioListener _listener;
    private boolean _isRecordMode;
    /**
     * Set only by a granting permission callback and reset on every press, so a grant from an
     * earlier press cannot let later moves or releases act.
     */
    private boolean _isRecordStartApproved; // permission
    /**
     * Cached; 0 means not computed yet.
     */
    private float _recordFillDistance;

    // view
    private void loadControls() {
        _btnRecordAudio = getView().findViewById(R.id.btnRecordAudio);
        _btnBack = getView().findViewById(R.id.btnBack);
    }

    private void initControls() {
        _btnBack.setOnClickListener(this);
        _btnRecordAudio.setOnTouchListener(this);
    }

    public ControllerInputMomentAudio(Context context, IVoiceInputContext inputContext, HudRootView viewHud, IKeyboardHolder keyboardHolder, boolean isShowInputText, IAudioSettings parameters) {
        _context = context;
        _inputContext = inputContext;
        _viewHud = viewHud;
        _keyboardHolder = keyboardHolder;
        _isShowInputText = isShowInputText;
        _parameters = parameters;
    }

    private IVoiceInputContext inputContext() {
        return _inputContext;
    }

    private ControllerHudInputVoice getControllerHudInputVoice() {
        if(_controllerHudInputVoice == null) {
            // Created on first need; the successful-finish paths disable both buttons, and the
            // accept, cancel and outside-click callbacks below enable them again.
            _controllerHudInputVoice = new ControllerHudInputVoice(inputContext(), _viewHud, _context, new ControllerHudInputVoice.IControllerHudInputVoiceListener() {
                @Override
                public void accept(String path, int duration, String recognized_text, String orig_text) {
                    _btnRecordAudio.setEnabled(true); _btnBack.setEnabled(true);

                    // The recognized text becomes the data's text and the original text its
                    // comment.
                    if(_listener!=null) _listener.sendData(new SendDataAudio(path, duration).setText(recognized_text).setComment(orig_text));
                }

                @Override
                public void cancel() {
                    _btnRecordAudio.setEnabled(true); _btnBack.setEnabled(true);
                }

                @Override
                public void onClosedByClickOutside() {
                    // Reports event type 0, the same type stopShowRecordAudio sends when it closes
                    // the HUD.
                    _eventMonitor.sendEvent(0);
                    setRecord(false);
                    _btnRecordAudio.setEnabled(true); _btnBack.setEnabled(true);
                }

                @Override
                public void onLimit() {
                    // Only acts while still recording: it stops, asks the HUD for a successful
                    // finish and disables both buttons until accept or cancel enables them.
                    if(_isRecordMode) {
                        setRecord(false);
                        getControllerHudInputVoice().stopRecord();

                        // update: accept or cancel
                        HudInputVoiceArgs args = new HudInputVoiceArgs();
                        args.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS;
                        _btnRecordAudio.setEnabled(false); _btnBack.setEnabled(false);
                        getControllerHudInputVoice().updateRecordView(args);
                    }
                }

                @Override
                public View addView() {
                    return null;
                }

            }, true, _isShowInputText, _keyboardHolder);
        }

        return _controllerHudInputVoice;
    }

    public void setListener(IInputAudioListener value) {
        _listener = value;
    }

    /**
     * The callback reads _listener when an event fires, so a listener set after construction still
     * gets events.
     */
    private final EventMonitor _eventMonitor = new EventMonitor(new EventMonitor.IEventMonitorListener() {
        @Override
        public void sendEvent(int type) {
            if(_listener!=null)
                _listener.sendEvent(type);
        }
    }, 1000);

    private float getRecordFillDistance() {
        // The margin is 10% of display height; on a 1920 px tall display it is 192 px around each
        // side of the button.
        if(_recordFillDistance == 0)
            _recordFillDistance = My.Device.getDisplayHeightPx() * 0.10f;
        return _recordFillDistance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on other views are not consumed.
        if(v.getId() == _btnRecordAudio.getId())
            return onTouchBtnRecord(v, event);
        return false;
    }

    private boolean onTouchBtnRecord(View v, MotionEvent event) {
        switch (event.getAction()) {
            case  MotionEvent.ACTION_DOWN: {
                // Each new press starts unapproved until the permission callback says otherwise.
                _isRecordStartApproved = false;

                // If the listener is missing or refuses, nothing starts, yet the press is still
                // consumed so later MOVE and UP events arrive and do nothing outside record mode.
                if(_listener!=null && _listener.isCanStartRecord()) {
                    // The result arrives through a callback, and recording starts inside it only
                    // if the HUD controller still reports isAcceptRecord at that moment.
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(ContextHelper.getApplication().getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener() {
                        @Override
                        public void onPermissionChecked(EPermission permission, boolean isAllGranted, boolean isShowExplanation) {
                            // A result that needs an explanation is treated as not granted.
                            if(permission == EPermission.RECORD_AUDIO && isAllGranted && !isShowExplanation) {
                                // Set before the isAcceptRecord check, so it can be true while
                                // record mode stays off; later events need both flags.
                                _isRecordStartApproved = true;

                                // am I still record
                                if(!getControllerHudInputVoice().isAcceptRecord()) return;

                                // Event type 2 is sent at start, on each move and on cancel.
                                _eventMonitor.sendEvent(2);
                                setRecord(true);

                                HudInputVoiceArgs args = new HudInputVoiceArgs();
                                args.Action = HudInputVoiceArgs.ACTION_START_RECORD;
                                getControllerHudInputVoice().updateRecordView(args);
                            }
                        }
                    });
                }
                return true;
            }

            case MotionEvent.ACTION_UP: {
                if(_isRecordMode && _isRecordStartApproved) {
                    setRecord(false);
                    getControllerHudInputVoice().stopRecord();

                    // update: accept or cancel
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    // Hit test with margin d: x in [-d, width+d] and y in [-d, height+d], in
                    // coordinates relative to the button; for a 200 by 100 button and d = 192, a
                    // release at x = -150, y = 50 counts as inside, at x = -200 as outside.
                    if(event.getX() >= -getRecordFillDistance() && event.getY() >= -getRecordFillDistance() && event.getX() <= v.getWidth() + getRecordFillDistance() && event.getY() <= v.getHeight() + getRecordFillDistance()) {
                        if(getControllerHudInputVoice().isValidDuration()) {
                            args.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS;
                            // Both buttons stay disabled until the HUD's accept or cancel callback
                            // enables them.
                            _btnBack.setEnabled(false); _btnRecordAudio.setEnabled(false);
                        } else {
                            // A too-short recording is cancelled; the toast only shows if
                            // recording had actually started.
                            if(getControllerHudInputVoice().isStartRecord()) {
                                    ContextHelper.makeToast(_context, ContextHelper.getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                            }

                            args.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;

                        }
                        getControllerHudInputVoice().updateRecordView(args);
                    } else {
                        args.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                        getControllerHudInputVoice().updateRecordView(args);
                    }
                }
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                if(_isRecordMode && _isRecordStartApproved) {
                    _eventMonitor.sendEvent(2);

                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    // Same zone as on release, so the inside or outside state the HUD shows
                    // matches what letting go would do.
                    if(event.getX() >= -getRecordFillDistance() && event.getY() >= -getRecordFillDistance() && event.getX() <= v.getWidth() + getRecordFillDistance() && event.getY() <= v.getHeight() + getRecordFillDistance()) {
                        args.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE;
                        args.FingerState = HudInputVoiceArgs.FINGER_STATE_INSIDE;
                        getControllerHudInputVoice().updateRecordView(args);
                    } else {
                        args.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE;
                        args.FingerState = HudInputVoiceArgs.FINGER_STATE_OUTSIDE;
                        getControllerHudInputVoice().updateRecordView(args);
                    }
                }
                return true;
            }

            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture ends the recording as cancelled without any duration check.
                if(_isRecordMode && _isRecordStartApproved) {
                    _eventMonitor.sendEvent(2);
                    setRecord(false);

                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    args.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                    getControllerHudInputVoice().updateRecordView(args);
                }
                break;
            }
        }

        return true;
    }

    /**
     * Only sets the flag and the record button's colours; starting and stopping the recording is
     * done through the HUD controller.
     */
    private void setRecord(boolean isRecordMode) {
        _isRecordMode = isRecordMode;
        if(_isRecordMode) {
            _btnRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            _btnRecordAudio.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        } else {
            _btnRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            _btnRecordAudio.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_gray1);
        }
    }

    public void onHide() {
        stopShowRecordAudio();
    }

    /**
     * Returns true when it closed a visible HUD, so the caller treats back as handled; otherwise
     * false.
     */
    public boolean onClickBack() {
        return stopShowRecordAudio();
    }

    private boolean stopShowRecordAudio() {
        // The HUD controller may not exist yet, since it is only created on first use.
        if(_controllerHudInputVoice!=null && _controllerHudInputVoice.isShow()) {

            _controllerHudInputVoice.hideAndReset();
            _eventMonitor.sendEvent(0);
            setRecord(false);
            _btnRecordAudio.setEnabled(true); _btnBack.setEnabled(true);

            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == _btnBack.getId()) {
            if(_listener !=null) _listener.onClickBack();
        }
    }

    public interface IInputAudioListener {
        boolean isCanStartRecord();
        void sendData(SendDataAudio data);
        void onClickBack();

        void sendEvent(int type);
    }
}
