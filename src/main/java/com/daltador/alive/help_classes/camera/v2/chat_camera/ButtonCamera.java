/*
 * Turns a single press into either a photo or a video. A release within DELAY_PHOTO ms fires
 * onClickPhoto. Holding past DELAY_VIDEO ms asks the listener to start video, and a later release
 * or cancel stops it. _isTouching and _isVideoRunning carry the state between touch events and the
 * Handler-posted start. The background drawable shows the idle, pressed and long-recording states.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.daltador.alive.R;

public class ButtonCamera extends View {
    private final static int DELAY_PHOTO = 200;
    private final static int DELAY_VIDEO = 300;
    /**
     * Delay in ms after video has started before the long-recording background and onShowRecording
     * are applied.
     */
    public final static int DELAY_START_VIDEO_PROGRESS = 500;

    public interface IListener {
        /**
         * Returning false makes the button ignore the press entirely; onStartVideo's result
         * decides whether the button enters the recording state.
         */
        boolean onStartTouch();

        boolean onStartVideo();

        void onStopVideo();

        void onClickPhoto();

        void onShowRecording();//show start recording
    }

    private long _startTouchTime;
    private boolean _isTouching;
    private boolean _isVideoRunning;
    private IListener _listener;
    private Handler _handler = new Handler();

    /**
     * Fires DELAY_VIDEO ms after ACTION_DOWN and only starts video if the finger is still down and
     * no recording is already running.
     */
    private Runnable _runnableVideo = new Runnable() {
        @Override
        public void run() {
            _handler.removeCallbacks(_runnableVideo);
            if (_isTouching && !_isVideoRunning) {
                if (onStartVideo()) {
                    _isVideoRunning = true;
                    // Posted on the View, not on _handler, so removeCallbacks at ACTION_UP does
                    // not cancel it; the _isVideoRunning check at run time covers a press that
                    // ended in the meantime.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (_isVideoRunning) {
                                setBackgroundResource(R.drawable.btn_video_pressed_long);
                                if (_listener != null) {
                                    _listener.onShowRecording();//event show record
                                }
                            }
                        }
                    }, DELAY_START_VIDEO_PROGRESS);
                }
            }
        }
    };

    /**
     * Each constructor starts in the non-touching state so the normal background is set from the
     * outset.
     */
    public ButtonCamera(Context context) {
        super(context);
        setTouching(false);
    }

    public ButtonCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTouching(false);
    }

    public ButtonCamera(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTouching(false);
    }

    public ButtonCamera(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTouching(false);
    }

    public void setListener(IListener listener) {
        _listener = listener;
    }

    /**
     * Always returns true so this view keeps receiving the rest of the gesture after ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A second DOWN while already pressed, or a refusal (or no listener) from
                // onStartTouch, leaves the press ignored.
                if (_isTouching || !onStartTouch()) {
                } else {
                    setTouching(true);
                    _isVideoRunning = false;
                    _startTouchTime = System.currentTimeMillis();
                    // Clears any start still pending so only one video start is scheduled per
                    // press.
                    _handler.removeCallbacks(_runnableVideo);
                    _handler.postDelayed(_runnableVideo, DELAY_VIDEO);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (_isTouching) {
                    setTouching(false);

                    // Cancels a video start that has not fired yet, so a short press never begins
                    // recording.
                    _handler.removeCallbacks(_runnableVideo);
                    // Example: release at 150 ms gives a photo; release at 250 ms is too long for
                    // a photo, and the start at 300 ms was just cancelled, so nothing happens.
                    if (System.currentTimeMillis() - _startTouchTime <= DELAY_PHOTO) {
                        onClickPhoto();
                    } else {
                        if (_isVideoRunning) {
                            _isVideoRunning = false;
                            onStopVideo();
                        }
                    }
                }
                break;
            // The pending start runnable is not removed here, but it finds _isTouching false and
            // does nothing; the case then falls through to return true.
            case MotionEvent.ACTION_CANCEL:
                if (_isTouching) {
                    setTouching(false);
                    if (_isVideoRunning) {
                        _isVideoRunning = false;
                        onStopVideo();
                    }
                }
            case MotionEvent.ACTION_MOVE:
                return true;
        }
        return true;
    }

    /**
     * Keeps the touching flag and the background drawable in step.
     */
    private void setTouching(boolean isTouch) {
        _isTouching = isTouch;
        if (_isTouching) {
            setBackgroundResource(R.drawable.btn_video_pressed);
        } else {
            setBackgroundResource(R.drawable.btn_video_normal);
        }
    }

    /**
     * Returns to idle without calling onStopVideo, for use after recording has already ended
     * elsewhere.
     */
    public void reset() {
        setTouching(false);
        _isVideoRunning = false;
    }

    /**
     * With no listener this returns false, so presses are ignored until setListener is called.
     */
    private boolean onStartTouch() {
        if (_listener != null) {
            return _listener.onStartTouch();
        }
        return false;
    }

    private boolean onStartVideo() {
        if (_listener != null) {
            return _listener.onStartVideo();
        }
        return false;
    }

    private void onStopVideo() {
        if (_listener != null) {
            _listener.onStopVideo();
        }
    }

    private void onClickPhoto() {
        if (_listener != null) {
            _listener.onClickPhoto();
        }
    }
}
