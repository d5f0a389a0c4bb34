/*
 * Handles the hold-to-record button. A press checks the RECORD_AUDIO permission and, if it is
 * already granted, starts recording through ObserverInputVoice. Moving the finger switches the
 * hint between finish and cancel, depending on whether the finger is inside the button's bounds
 * widened by a margin. Releasing or cancelling the gesture stops recording, and a release inside
 * the area with a long enough take switches the host to the preview screen. The observer sends
 * amplitude and delay callbacks that drive the progress views, and onLimit ends a recording when
 * the time limit fires. setRecordMode keeps the visuals of both states in one place.
 */
package com.daltador.alive.ui.view.recording_audio;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.ui.custom.ControlRecordProgress;

public class ControllerRecVoice extends HPContext implements ObserverInputVoice.IVoiceRec, View.OnClickListener {
    private ObserverInputVoice _observer;
    private boolean _isRecordMode;
    private final View _view;
    /**
     * Margin in pixels, one tenth of the display height, by which the record area extends past
     * each edge of the button. On a 2000 px tall display the finger can move 200 px beyond any
     * edge and still count as inside.
     */
    private float _recordFillDistance = My.Device.getDisplayHeightPx() * 0.1f;
    private TextView _btnRecord;
    private View _btnRecordPhrasebook;
    private View _pnlRecordPhrasebook;
    private TextView _txtRecording;
    private ControlRecordProgress _recordProgress;
    private View _pnlBackMic;
    private View _progressDelay;
    private IRecordAudioUI _uiListener;
    private IRecordAudio _listener;
    private final View.OnTouchListener _recTouch = new View.OnTouchListener() {
        // Set only by the permission callback when access was already granted. Move, up and cancel
        // events do nothing unless it is set.
        private boolean _isExistsRecordPermission;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Cleared at every press, so one gesture's permission result never carries
                    // into the next.
                    _isExistsRecordPermission = false;
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission
                            (ContextHelper.getApplication().getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener() {
                        @Override
                        public void onPermissionChecked(EPermission permission, boolean isGranted, boolean withAsk) {
                            if(permission == EPermission.RECORD_AUDIO) {
                                // Recording starts only when permission was granted without a
                                // prompt. A grant obtained through a prompt leaves this press
                                // idle, and the user has to press again.
                                if(isGranted && !withAsk) {
                                    _isExistsRecordPermission = true;

                                    // isAcceptRecord turns away a press that comes too soon after
                                    // the previous start. The permission flag is already set by
                                    // this point, but _isRecordMode stays false, so the later
                                    // events of this gesture still do nothing.
                                    if (!_observer.isAcceptRecord()) {
                                        return;
                                    }

                                    setRecordMode(true);
                                    _observer.actionRecordStart(getEnvironment());
                                }

                            }
                        }
                    });
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only the hint text changes while the finger moves; the recording keeps
                    // running whether the finger is inside or outside.
                    if(_isRecordMode && _isExistsRecordPermission) {
                        if(isRecordArea(view, event)) {
                            updateByFinger(false);
                        } else {
                            updateByFinger(true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if(_isRecordMode && _isExistsRecordPermission) {
                        setRecordMode(false);
                        _observer.actionRecordStop();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Record mode is left and the recording stopped before the duration check
                    // below. A release inside with at least MinDuration moves the host to preview.
                    // A shorter take shows a toast only if recording had actually begun. A release
                    // outside just stops the recording.
                    if(_isRecordMode && _isExistsRecordPermission) {
                        setRecordMode(false);
                        _observer.actionRecordStop();

                        if (isRecordArea(view, event)) {
                            if(_observer.isValidDuration()) {
                                _observer.actionRecordStop();
                                if(_uiListener != null) {
                                    _uiListener.showPlay();
                                }
                            } else {
                                if(_observer.isStartRecord()) {
                                    ContextHelper.makeToast(getContext(), getContext().getResources()
                                            .getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                                }
                                _observer.actionRecordStop();
                            }
                        } else {
                            _observer.actionRecordStop();
                        }
                    }
            }
            // Every event is consumed so the button keeps receiving the move and up events of the
            // gesture.
            return true;
        }

        // Converts the touch point from view-local to parent coordinates by adding the view's left
        // and top, then tests it against the view's bounds grown by the margin. With left 100, top
        // 500, right 300, bottom 700 and a margin of 200, the local point (-150, 50) becomes (-50,
        // 550); -50 is at least -100, so the point counts as inside.
        private boolean isRecordArea(View view, MotionEvent event) {
            int eventX = (int) (event.getX() + view.getLeft());
            int eventY = (int) (event.getY() + view.getTop());

            if (eventX >= view.getLeft() - _recordFillDistance &&
                    eventY >= view.getTop() - _recordFillDistance &&
                    eventX <= view.getRight() + _recordFillDistance &&
                    eventY <= view.getBottom() + _recordFillDistance) {

                return true;
            }

            return false;
        }
    };

    public ControllerRecVoice(IHPAccountEnvironment environment, View view, IRecordAudio listener,
                              IRecordAudioUI uiListener) {
        super(environment);
        
        _view = view;
        _uiListener = uiListener;
        _listener = listener;

        _btnRecord = (TextView) view.findViewById(R.id.btnRecord);
        _btnRecordPhrasebook = view.findViewById(R.id.btnRecordPhrasebook);
        _pnlRecordPhrasebook = view.findViewById(R.id.pnlRecordPhrasebook);
        _txtRecording = (TextView) view.findViewById(R.id.txtRecording);
        _recordProgress = (ControlRecordProgress) view.findViewById(R.id.recordProgress);
        _pnlBackMic = view.findViewById(R.id.pnlBackMic);
        _progressDelay = view.findViewById(R.id.progressDelay);
        
        _recordProgress.setColor(R.color.lrp_orange18);

        _btnRecordPhrasebook.setOnClickListener(this);

        _btnRecord.setOnTouchListener(_recTouch);
    }

    @Override
    public void setObserver(ObserverInputVoice observer) {
        _observer = observer;
    }

    public void show(boolean isShow) {
        _view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void updateByFinger(boolean isOutside) {
        if(isOutside) {
            _txtRecording.setText(ContextHelper.getString(R.string.release_to_cancel));
        } else {
            _txtRecording.setText(ContextHelper.getString(R.string.release_to_finish));
        }
    }

    /**
     * Application context, used for resources and the toast, so no activity reference is held
     * here.
     */
    private Context getContext() {
        return ContextHelper.getApplicationContext();
    }

    /**
     * Ends an ongoing recording the way a release inside the area does, but without the duration
     * check. It does nothing when not in record mode.
     */
    public void onLimit() {
        if(_isRecordMode) {
            setRecordMode(false);
            _observer.actionRecordStop();
            if(_uiListener != null) {
                _uiListener.showPlay();
            }
        }
    }

    private void setRecordMode(boolean isRecordMode) {
        if(_uiListener != null) {
            // The UI listener is told before any view changes, in both directions.
            _uiListener.useAnimation();
        }
        _isRecordMode = isRecordMode;

        if(isRecordMode) {
            _pnlBackMic.setBackgroundResource(R.drawable.skin_record_border);
            _view.setBackgroundColor(ContextHelper.getColor(R.color.lrp_back_record));
            _txtRecording.setVisibility(View.VISIBLE);
            _pnlRecordPhrasebook.setVisibility(View.GONE);
            _btnRecord.setTextColor(ContextHelper.getColor(R.color.white));
            _btnRecord.setBackgroundResource(R.drawable.btn_oval_red);

        } else {
            // Leaving record mode resets the hint to the finish text and hides both progress
            // views, so the next press starts from a clean state.
            updateByFinger(false);
            _pnlBackMic.setBackgroundResource(R.drawable.skin_record_aqua);
            _view.setBackgroundColor(ContextHelper.getColor(R.color.transparent));
            _txtRecording.setVisibility(View.GONE);
            _pnlRecordPhrasebook.setVisibility(View.VISIBLE);
            _btnRecord.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            _btnRecord.setBackgroundResource(R.drawable.btn_oval_gray_light);
            _recordProgress.setVisibility(View.GONE);
            _progressDelay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == _btnRecordPhrasebook.getId()) {
            if(_listener != null) {
                _listener.onClickRecordPhrase();
            }
        }
    }

    @Override
    public void resetAmplitude() {
        // A new recording starts from a fixed 25 out of 100, not from zero.
        _recordProgress.setProgress(25, 100);
        _recordProgress.invalidate();
    }

    @Override
    public void onAmplitudeChanged(int currentValue, int maxValue) {
        _recordProgress.setProgress(currentValue, maxValue);
        _recordProgress.invalidate();
    }

    @Override
    public void showProgressDelay() {
        // The hint becomes INVISIBLE rather than GONE, so it keeps its space while the delay
        // spinner shows; showAmplitude below reverses this switch.
        _txtRecording.setVisibility(View.INVISIBLE);
        _recordProgress.setVisibility(View.GONE);
        _progressDelay.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAmplitude() {
        _txtRecording.setVisibility(View.VISIBLE);
        _recordProgress.setVisibility(View.VISIBLE);
        _progressDelay.setVisibility(View.INVISIBLE);
    }
}
