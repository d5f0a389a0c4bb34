/*
 * Runs the hold-to-record voice button of a comment panel. A press checks the record-audio
 * permission and starts recording through a lazily created ControllerHudInputVoice. Moves report
 * whether the finger stays within a margin around the button. Release either accepts the
 * recording, cancels it, or rejects one that is too short. The HUD reports back through its own
 * listener, and both paths tell the owning listener about recordStart, recordFinish, sendAudio and
 * event ids. _isRecordMode and _isExistsRecordPermission must both be set by a successful press
 * before MOVE, UP or CANCEL do anything.
 */
package com.daltador.alive.controllers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.EventMonitor;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.ui.view_controller.input_methods.IVoiceInputContext;

public class ControllerCellInputCommentAudio implements View.OnClickListener, View.OnTouchListener {

    private final View _view;
    private View _btnRecordAudio;
    private View _txtHeader;
    /**
     * True only between a started recording and its stop; changed only through setRecord, which
     * also restyles the button.
     */
    private boolean _isRecordMode;
    private ImageView _imgRecordAudio;
    private TextView _txtRecordAudio;
    private ControllerHudInputVoice _controllerHudInputVoice;
    private HudRootView _viewHud;
    /**
     * Cached margin; zero means it has not been computed yet.
     */
    private float _recordFillDistance;
    private ControllerCellCommentAudioListener _listener;
    private IVoiceInputContext _inputContext;
    /**
     * Reset on every press and set only when the permission callback reports a grant without
     * asking.
     */
    private boolean _isExistsRecordPermission;

    public interface ControllerCellCommentAudioListener {
        void sendAudio(SendDataAudio sendDataAudio);

        void recordStart();

        void sendEvent(int eventId);

        void recordFinish();
    }

    public IVoiceInputContext inputContext() {
        return _inputContext;
    }

    //region Construction
    ControllerCellInputCommentAudio(IVoiceInputContext inputIVoiceContext, View view, ControllerCellCommentAudioListener listener) {
        _view = view;
        _listener = listener;
        _inputContext = inputIVoiceContext;
        loadControls();
        initControls();
        setRecord(false);
    }
    //endregion

    //region Controllers
    private ControllerHudInputVoice getControllerHudInputVoice() {
        if (_controllerHudInputVoice == null) {
            _controllerHudInputVoice = new ControllerHudInputVoice(inputContext(), _viewHud, ContextHelper.getApplicationContext(), new ControllerHudInputVoice.IControllerHudInputVoiceListener() {
                @Override
                public void accept(String outputFilePath, int recordTime, String text, String comment) {
                    if (_listener != null)
                        _listener.sendAudio(new SendDataAudio(outputFilePath, recordTime));
                    _btnRecordAudio.setEnabled(true);
                    _txtHeader.setVisibility(View.VISIBLE);
                }

                @Override
                public void cancel() {
                    if (_listener != null)
                        _listener.recordFinish();
                    _btnRecordAudio.setEnabled(true);
                    _txtHeader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onClosedByClickOutside() {
                    if (_listener != null)
                        _listener.recordFinish();
                    _eventMonitor.sendEvent(0);
                    setRecord(false);
                    _btnRecordAudio.setEnabled(true);
                    _txtHeader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLimit() {
                    // Reaching the limit ends the recording like a successful release inside the
                    // button: recording stops, the HUD shows success and the button stays disabled
                    // until accept or cancel.
                    if (!_isRecordMode)
                        return;

                    setRecord(false);
                    getControllerHudInputVoice().stopRecord();

                    final HudInputVoiceArgs hudArgs = new HudInputVoiceArgs();
                    hudArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS;
                    _btnRecordAudio.setEnabled(false);
                    getControllerHudInputVoice().updateRecordView(hudArgs);
                }

                @Override
                public View addView() {
                    return null;
                }
            }, false, true, false, false, null);
        }
        return _controllerHudInputVoice;
    }
    //endregion

    private float getRecordFillDistance() {
        if (_recordFillDistance == 0) {
            _recordFillDistance = My.Device.getDisplayHeightPx() * 0.1f;
        }
        return _recordFillDistance;
    }

    private void loadControls() {
        _btnRecordAudio = _view.findViewById(R.id.btnRecordAudio);
        _txtHeader = _view.findViewById(R.id.txtHeader);
        _txtRecordAudio = (TextView) _view.findViewById(R.id.txtRecordAudio);
        _imgRecordAudio = (ImageView) _view.findViewById(R.id.imgRecordAudio);
        _viewHud = (HudRootView) _view.findViewById(R.id.viewHud);
    }

    /**
     * Only touch is wired; the button is driven by press and release, not clicks.
     */
    private void initControls() {
        //On touch
        _btnRecordAudio.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    public void show() {
        _view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the panel's layout space, unlike GONE.
        _view.setVisibility(View.INVISIBLE);
    }

    /**
     * Dismisses any HUD still showing when the panel is hidden.
     */
    public void onHide() {
        stopShowRecordAudio();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == _btnRecordAudio.getId()) {
            return onTouchBtnRecord(v, event);
        }

        return false;
    }

    /**
     * Always returns true so the button keeps receiving the MOVE, UP and CANCEL events of the
     * gesture.
     */
    private boolean onTouchBtnRecord(View v, MotionEvent event) {
        final HudInputVoiceArgs hudArgs;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Recording starts only when permission is already granted (withAsk false); a
                // press that triggers the permission prompt does not record, so the user must
                // press again.
                _isExistsRecordPermission = false;
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(ContextHelper.getApplication().getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener() {
                    @Override
                    public void onPermissionChecked(EPermission permission, boolean isGranted, boolean withAsk) {
                        if (permission == EPermission.RECORD_AUDIO
                                && isGranted && !withAsk) {

                            _isExistsRecordPermission = true;

                            // If the HUD refuses, record mode stays false, so later events of this
                            // gesture are ignored.
                            if (!getControllerHudInputVoice().isAcceptRecord()) {
                                return;
                            }

                            if (_listener != null)
                                _listener.recordStart();

                            _eventMonitor.sendEvent(2);
                            _txtHeader.setVisibility(View.GONE);

                            setRecord(true);
                            final HudInputVoiceArgs hudArgs = new HudInputVoiceArgs();
                            hudArgs.Action = HudInputVoiceArgs.ACTION_START_RECORD;
                            getControllerHudInputVoice().updateRecordView(hudArgs);
                        }
                    }
                });
            }
            break;
            // With a 200x100 button and a 192 px margin, x from -192 to 392 and y from -192 to 292
            // count as inside.
            case MotionEvent.ACTION_MOVE: {
                if (_isRecordMode && _isExistsRecordPermission) {
                    _eventMonitor.sendEvent(2);
                    hudArgs = new HudInputVoiceArgs();
                    // The finger counts as inside while within the fill distance around the button
                    if (event.getX() >= -getRecordFillDistance() &&
                            event.getY() >= -getRecordFillDistance() &&
                            event.getX() <= v.getWidth() + getRecordFillDistance() &&
                            event.getY() <= v.getHeight() + getRecordFillDistance()) {
                        hudArgs.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE;
                        hudArgs.FingerState = HudInputVoiceArgs.FINGER_STATE_INSIDE;
                        getControllerHudInputVoice().updateRecordView(hudArgs);
                    } else {
                        hudArgs.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE;
                        hudArgs.FingerState = HudInputVoiceArgs.FINGER_STATE_OUTSIDE;
                        getControllerHudInputVoice().updateRecordView(hudArgs);
                    }
                }
            }
            break;
            // Recording stops first; a release inside with a valid duration shows success and
            // disables the button until the HUD accepts or cancels, while a short one cancels,
            // with the toast shown only if recording had actually started.
            case MotionEvent.ACTION_UP: {
                if (_isRecordMode && _isExistsRecordPermission) {
                    setRecord(false);

                    getControllerHudInputVoice().stopRecord();

                    hudArgs = new HudInputVoiceArgs();
                    if (event.getX() >= -getRecordFillDistance() &&
                            event.getY() >= -getRecordFillDistance() &&
                            event.getX() <= v.getWidth() + getRecordFillDistance() &&
                            event.getY() <= v.getHeight() + getRecordFillDistance()) {
                        if (getControllerHudInputVoice().isValidDuration()) {
                            hudArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS;
                            _btnRecordAudio.setEnabled(false);
                        } else {
                            if (getControllerHudInputVoice().isStartRecord())
                                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                            if (_listener != null)
                                _listener.recordFinish();
                            hudArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                            _txtHeader.setVisibility(View.VISIBLE);
                        }
                        getControllerHudInputVoice().updateRecordView(hudArgs);
                    } else {
                        hudArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                        getControllerHudInputVoice().updateRecordView(hudArgs);
                        _txtHeader.setVisibility(View.VISIBLE);
                        if (_listener != null)
                            _listener.recordFinish();
                    }
                }
            }
            break;
            // A cancelled gesture leaves record mode and shows the cancel state on the HUD.
            case MotionEvent.ACTION_CANCEL: {
                if (_isRecordMode && _isExistsRecordPermission) {
                    _eventMonitor.sendEvent(0);
                    setRecord(false);

                    hudArgs = new HudInputVoiceArgs();
                    hudArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                    getControllerHudInputVoice().updateRecordView(hudArgs);
                    _txtHeader.setVisibility(View.GONE);
                    if (_listener != null)
                        _listener.recordFinish();
                }
            }
            break;
        }
        return true;
    }

    /**
     * Switches text colour, icon and background between the recording and idle looks.
     */
    private void setRecord(boolean isRecord) {
        _isRecordMode = isRecord;
        if (_isRecordMode) {
            _txtRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            UILHelper.displayImage(_imgRecordAudio, R.drawable.ic_chat_hold_to_record_white);
            _btnRecordAudio.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red); //Red
        } else {
            _txtRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            UILHelper.displayImage(_imgRecordAudio, R.drawable.ic_chat_hold_to_record_red);
            _btnRecordAudio.setBackgroundResource(R.drawable.btn_bordered_white);
        }
    }

    /**
     * Acts only if the HUD was created and is showing; it resets the HUD and button and tells the
     * listener recording finished, returning whether anything was stopped.
     */
    private boolean stopShowRecordAudio() {
        if (_controllerHudInputVoice != null && _controllerHudInputVoice.isShow()) {
            _controllerHudInputVoice.hideAndReset();
            setRecord(false);
            _eventMonitor.sendEvent(0);
            _btnRecordAudio.setEnabled(true);
            _txtHeader.setVisibility(View.VISIBLE);
            if (_listener != null)
                _listener.recordFinish();
            return true;
        }
        return false;
    }

    /**
     * Forwards monitored event ids to the listener; as a field initializer it is set before the
     * constructor body and the touch handlers run.
     */
    private final EventMonitor _eventMonitor = new EventMonitor(new EventMonitor.IEventMonitorListener() {
        @Override
        public void sendEvent(int eventId) {
            if (_listener != null)
                _listener.sendEvent(eventId);
        }
    }, 1000L);
}
