/*
 * Runs a voice-input overlay inside a HudRootView. A start action attaches the default layout or
 * one supplied by the listener, starts recording, arms a maximum-length timer, vibrates, and fades
 * in the record panel. Amplitude and finger-state updates go to the record control. A successful
 * finish stops recording and swaps to the play panel, whose buttons play, pause, accept or cancel
 * and grow the panel for text or comment entry. The HUD's touch and click listeners change with
 * each panel, so a tap outside the play panel closes everything; _isShow, _isStartRecord and the
 * lazily built controls are shared by all paths.
 */
package com.daltador.alive.controllers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.media.IAmplitudeListener;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.ui.ViewUtil;
import com.daltador.alive.ui.custom.ControlHudVoicePlay;
import com.daltador.alive.ui.custom.ControlHudVoiceRecord;
import com.daltador.alive.ui.view_controller.input_methods.IVoiceInputContext;

public class ControllerHudInputVoice implements View.OnClickListener, View.OnTouchListener    {
    /**
     * Compared both with the recording's output duration and with the milliseconds elapsed since
     * _lastStartRecord.
     */
    private static final int MIN_DURATION = 100;
    /**
     * Length of the play panel's height animation in showVoicePlay.
     */
    private static final int TIME_ANIMATION_SHOW = 300;
    /**
     * Used for every fade and also as both the delay and the length of the text and comment height
     * animations.
     */
    private static final int ANIM_DURATION = 100;
    /**
     * Delay before the play panel starts growing from the record height.
     */
    private static final int DELAY_ANIMATION_SHOW = 150;
    /**
     * Passed to Vibrator.vibrate, so it is in milliseconds.
     */
    private static final int VIBRATE_DURATION = 100;
    /**
     * When true, the panel is centred in the HUD and gets no header-height top margin.
     */
    private boolean _centeredParent = false;
    /**
     * When true and not full screen, the panel gets the chat_input_audio_hud_indent margin on
     * every side.
     */
    private final boolean _allowPadding;
    private final boolean _ignoreTopMargin;
    private final boolean _showInputText;
    private IKeyboardHolder _keyboardHolder;
    /**
     * Panel whose height is animated between the record, simple, text and comment heights; null
     * until addViews runs.
     */
    private View _pnlInputRoot;
    /**
     * Wall-clock milliseconds at which recording was confirmed to be running; isAcceptRecord reads
     * it.
     */
    private long _lastStartRecord;

    /**
     * Callbacks to the owner. A non-null result from addView replaces the default layout and marks
     * the overlay as full screen. accept receives the output file, its duration and the two
     * strings entered on the play panel.
     */
    public interface IControllerHudInputVoiceListener {
        View addView();
        void onLimit();
        void onClosedByClickOutside();
        void accept(String audioPath, int duration, String text, String comment);
        void cancel();
    }

    private final IVoiceInputContext _inputContext;
    private final Context _context;
    private ControlHudVoiceRecord _controlVoiceRecord;
    private ControlHudVoicePlay _controlVoicePlay;
    private View _view;
    private final HudRootView _viewHud;
    /**
     * True from startShow until finishShow; accept and cancel are ignored while it is false.
     */
    private boolean _isShow = false;
    /**
     * Cleared when a new start begins and set only when the recorder confirms it is recording.
     */
    private boolean _isStartRecord = false;
    private ActionRecordVoice _actionRecordVoice;
    private IControllerHudInputVoiceListener _listener;


    /**
     * @param allowPadding - allow add padding to layout root
     */
    public ControllerHudInputVoice(IVoiceInputContext inputContext, HudRootView viewHud, Context context, IControllerHudInputVoiceListener listener
            , boolean showInCenter, boolean ignoreTopMargin, boolean allowPadding, boolean showInputText, IKeyboardHolder keyboardHolder) {
        _context = context;
        _viewHud = viewHud;
        _inputContext = inputContext;
        _listener = listener;
        this._centeredParent = showInCenter;
        _ignoreTopMargin = ignoreTopMargin;
        _allowPadding = allowPadding;
        _showInputText = showInputText;
        _keyboardHolder = keyboardHolder;
    }

    /**
     * Uses the defaults of no ignored top margin and padding allowed.
     */
    public ControllerHudInputVoice(IVoiceInputContext inputContext, HudRootView viewHud, Context context, IControllerHudInputVoiceListener listener, boolean showInCenter, boolean showInputText, IKeyboardHolder keyboardHolder) {
        this(inputContext, viewHud, context, listener, showInCenter, false, true, showInputText, keyboardHolder);
    }

    private IVoiceInputContext inputContext() { return _inputContext; }

    public boolean isStartRecord() { return _isStartRecord; }

    /**
     * Resets the HUD to hold only the panel layout and takes touches on the HUD. The default
     * layout is inflated once and then reused, and both panels begin hidden.
     */
    private void addViews(Context context, boolean fullScreen) {
        _viewHud.removeAllViews();
        _viewHud.setOnTouchListener(this);
        _viewHud.setOnClickListener(null);

        if (_view == null)
            _view = LayoutInflater.from(context).inflate(R.layout.control_chat_recordvoiceroot, null);
        View layoutRoot = _view;
        _pnlInputRoot = layoutRoot.findViewById(R.id.pnlInputRoot);
        _pnlInputRoot.setFocusable(true);
        _pnlInputRoot.setClickable(true);
        _pnlInputRoot.setFocusableInTouchMode(true);

        getControlHudVoiceRecord().setVisibility(View.INVISIBLE);
        getControlHudVoicePlay().setVisibility(View.INVISIBLE);

        // For example, with padding allowed and not full screen, the indent dimension is used on
        // all four sides; full screen always gives 0.
        int padding = _allowPadding && !fullScreen ? _context.getResources().getDimensionPixelSize(R.dimen.chat_input_audio_hud_indent) : 0;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin adds the header height below the indent unless it is ignored, the panel
        // is centred, or the overlay is full screen.
        params.setMargins(padding,
                !_ignoreTopMargin && !_centeredParent && !fullScreen ? _context.getResources().getDimensionPixelSize(R.dimen.fragment_header_height) + padding : padding,
                padding, padding);
        // -1 is RelativeLayout.TRUE, which switches the chosen rule on.
        params.addRule(_centeredParent ? RelativeLayout.CENTER_IN_PARENT : RelativeLayout.ALIGN_TOP, -1);


        _viewHud.addView(layoutRoot, params);
    }

    /**
     * Looked up once and cached; it returns null if no layout exists yet, and the cache is cleared
     * when _view is replaced.
     */
    private ControlHudVoiceRecord getControlHudVoiceRecord() {
        if (_controlVoiceRecord == null)
            _controlVoiceRecord = _view != null ? ((ControlHudVoiceRecord) _view.findViewById(R.id.rootVoiceRecord)) : null;
        return _controlVoiceRecord;
    }

    /**
     * Found and wired once per layout; _view must already be set. The listener sends play and
     * pause to the recorder and routes accept, cancel and resizing back to this controller.
     */
    private ControlHudVoicePlay getControlHudVoicePlay() {
        if (_controlVoicePlay == null) {
            _controlVoicePlay = (ControlHudVoicePlay) _view.findViewById(R.id.rootVoicePlay);
            _controlVoicePlay.setShowInputText(_showInputText);
            _controlVoicePlay.setKeyboardHolder(_keyboardHolder);
            _controlVoicePlay.setListener(new ControlHudVoicePlay.IControlHudVoicePlayListener() {
                @Override
                public void onClickPlay() {
                    getActionRecordVoice().startPlayRecord();
                }

                @Override
                public void onClickPause() {
                    getActionRecordVoice().stopPlayRecord();
                }

                @Override
                public void onClickAccept(String eventName, String eventDescription) {
                    // A click that arrives after the overlay has closed does nothing, so accept is
                    // never reported twice.
                    if (!_isShow)
                        return;

                    getActionRecordVoice().stopPlayRecord();
                    finishShow();
                    // The file and duration are read after the overlay closes; finishShow only
                    // hides views and does not touch the recorder.
                    if (_listener != null)
                        _listener.accept(getActionRecordVoice().getOutputFile(), getActionRecordVoice()
                                .getOutputDuration(), eventName, eventDescription);
                }

                @Override
                public void onClickCancel() {
                    if (!_isShow)
                        return;

                    getActionRecordVoice().stopPlayRecord();
                    finishShow();
                    if (_listener != null)
                        _listener.cancel();
                }

                @Override
                public void onShowInputText() {
                    showVoicePlayWithInputText();
                }

                @Override
                public void onShowInputComment() {
                    showVoicePlayWithInputComment();
                }
            });
        }
        return _controlVoicePlay;
    }

    /**
     * Created once, writing to the input context's output. Amplitude readings are wrapped as
     * ACTION_UPDATE_BY_AMPLITUDE args and drawn on the record control, and playback start and stop
     * toggle the play control.
     */
    private ActionRecordVoice getActionRecordVoice() {
        if (_actionRecordVoice == null)
            _actionRecordVoice = new ActionRecordVoice(inputContext().out(), new IAmplitudeListener() {
                @Override
                public void onListeningAmplitude(int currentAmplitude, int maxAmplitude) {
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    args.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_AMPLITUDE;
                    args.AmplitudeCurrent = currentAmplitude;
                    args.AmplitudeMaxValue = maxAmplitude;
                    getControlHudVoiceRecord().updateView(args);
                }
            }, new ActionRecordVoice.IActionRecordVoiceListener() {
                @Override
                public void audioStarted(int duration) {
                    getControlHudVoicePlay().audioStarted();
                }

                @Override
                public void audioStopped(int stopPosition) {
                    getControlHudVoicePlay().audioStopped();
                }

                @Override
                public void recordStarted() {
                    // Only a recorder that reports it is recording marks the start and resets and
                    // shows the amplitude display.
                    if (getActionRecordVoice().isRecording()) {
                        _isStartRecord = true;
                        getControlHudVoiceRecord().resetAmplitude();
                        getControlHudVoiceRecord().showAmplitude();
                    }
                }
            });
        return _actionRecordVoice;
    }

    public boolean isValidDuration() {
        return getActionRecordVoice().getOutputDuration() >= MIN_DURATION;
    }

    /**
     * For example, a recording of duration 50 is always accepted, while one of duration 200 that
     * started 80 ms ago is not, because 80 is not above 100.
     */
    public boolean isAcceptRecord() {
        //время записи аудио меньше минимальной или с начала записи прошло больше минимальной длительности
        return getActionRecordVoice().getOutputDuration() < MIN_DURATION || System.currentTimeMillis() - _lastStartRecord > MIN_DURATION;
    }

    public void stopRecord() {
        // The limit timer is cancelled first, so it cannot fire onLimit after a manual stop.
        executeRecordLimit(false);
        getActionRecordVoice().stopRecord();
    }

    private Handler _handlerLimitRecord = new Handler();
    /**
     * Fires when the maximum length is reached. It only clears the timer and tells the listener;
     * it does not stop the recorder.
     */
    private Runnable _runnableLimitRecord = new Runnable() {
        @Override
        public void run() {
            executeRecordLimit(false);
            if (_listener != null)
                _listener.onLimit();
        }
    };

    /**
     * Pending callbacks are always removed first, so at most one limit timer is waiting. With
     * isRun true it is re-armed for the context's maximum record length.
     */
    private void executeRecordLimit(boolean isRun) {
        _handlerLimitRecord.removeCallbacks(_runnableLimitRecord);
        if (isRun)
            _handlerLimitRecord.postDelayed(_runnableLimitRecord, inputContext().getRecordMaxLength());
    }

    public void updateRecordView(HudInputVoiceArgs args) {

        // prepare to show
        if (args.Action == HudInputVoiceArgs.ACTION_START_RECORD) {
            // A start is handled only when the HUD is empty and hidden. Repeated starts while
            // shown, or during the closing fade, are ignored.
            if (_viewHud.getChildCount() == 0 && _viewHud.getVisibility() != View.VISIBLE) {
                _isStartRecord = false;
                // _listener is called here without a null check, so it must be set before a start
                // action arrives.
                View view = _listener.addView();
                boolean fullScreen = view != null;
                // A different supplied layout replaces _view, and the cached controls are dropped
                // so they are found again inside it.
                if (fullScreen && view != _view) {
                    _view = view;
                    _controlVoiceRecord = null;
                    _controlVoicePlay = null;
                }
                addViews(_viewHud.getContext(), fullScreen);
                // Any exception from starting, vibrating or posting is logged and not rethrown;
                // startShow is then never reached.
                try {
                    getActionRecordVoice().startRecordWithNotify();
                    executeRecordLimit(true);

                    // vibrate
                    Vibrator v = (Vibrator) ContextHelper.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) v.vibrate(VIBRATE_DURATION);
                    // The start time and the show are recorded only if recording actually began.
                    if (getActionRecordVoice().isRecording()) {
                        _lastStartRecord = System.currentTimeMillis();
                        // Posted to run after the current work; recording is checked again, so a
                        // stop in between means the panel is never shown.
                        _view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActionRecordVoice().isRecording()) {
                                    getControlHudVoiceRecord().showProgressDelay();
                                    startShow();
                                }
                            }
                        }, 1);
                    }
                } catch (Exception ex) {
                    LogWriter.eL(ex);
                }
            }
        }
        // update params
        else if (args.Action == HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE || args.Action == HudInputVoiceArgs.ACTION_UPDATE_BY_AMPLITUDE)
            getControlHudVoiceRecord().updateView(args);
        else if (args.Action == HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS) {
            // The order is to cancel the timer, stop the recorder, fade out the record panel, then
            // bring in the play panel.
            executeRecordLimit(false);
            getActionRecordVoice().stopRecord();
            hideVoiceRecord();
            showVoicePlay();
        } else if (args.Action == HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL) {
            // Cancel discards the take without any listener callback; ACTION_HIDE below only
            // closes the overlay.
            executeRecordLimit(false);
            getActionRecordVoice().stopRecord();
            finishShow();
        } else if (args.Action == HudInputVoiceArgs.ACTION_HIDE) {
            finishShow();
        }
    }

    /**
     * Closes the overlay and hides the keyboard. _isShow is cleared at once, but a visible HUD
     * keeps its children until its fade ends, and they are removed one message later. Touch and
     * click handling on the HUD is removed in both branches.
     */
    private void finishShow() {
        showKeyboard(false);
        if (_viewHud.getVisibility() == View.VISIBLE) {
            ViewUtil.fadeOut(_viewHud, ANIM_DURATION, new ViewUtil.SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    _viewHud.post(() -> {
                        _viewHud.removeAllViews();
                        _viewHud.setVisibility(View.GONE);
                    });
                }
            });
            _isShow = false;
        } else {
            _viewHud.removeAllViews();
            _viewHud.setVisibility(View.GONE);
            _isShow = false;
        }
        _viewHud.setOnTouchListener(null);
        _viewHud.setOnClickListener(null);

    }

    public boolean isShow() {
        return _isShow;
    }

    /**
     * Restores the record height first. If the HUD is already visible and showing the play panel,
     * it swaps back to the record panel; otherwise it shows the record panel on a transparent HUD
     * and fades it in.
     */
    private void startShow() {
        resetSize();
        if (_viewHud.getVisibility() == View.VISIBLE) {
            if (getControlHudVoicePlay().getVisibility() == View.VISIBLE) {
                hideVoicePlay();
                showVoiceRecord();
            }
        } else {
            getControlHudVoiceRecord().setAlpha(1.0f);
            getControlHudVoiceRecord().setVisibility(View.VISIBLE);
            getControlHudVoicePlay().setVisibility(View.INVISIBLE);

            _viewHud.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
            _viewHud.setVisibility(View.VISIBLE);
            _isShow = true;

            _viewHud.setOnTouchListener(this);
            _viewHud.setOnClickListener(null);

            ViewUtil.fadeIn(_viewHud, ANIM_DURATION);
        }
    }

    private void showVoiceRecord() {
        getControlHudVoiceRecord().setAlpha(1.0f);
        getControlHudVoiceRecord().setVisibility(View.VISIBLE);
        ViewUtil.fadeIn(_viewHud, ANIM_DURATION);
    }

    /**
     * Starts from the simple height, waits ANIM_DURATION, then grows to the text height over
     * ANIM_DURATION. The keyboard is requested at once, without waiting for the animation. The
     * same params object is changed on every frame.
     */
    private void showVoicePlayWithInputText() {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) _pnlInputRoot.getLayoutParams();
        params.height = getControlHudVoicePlay().getSimpleHeight();
        _pnlInputRoot.requestLayout();

        _pnlInputRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(params.height, getControlHudVoicePlay().getHeightWithText());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        params.height = (int) valueAnimator.getAnimatedValue();
                        _pnlInputRoot.requestLayout();
                    }
                });
                valueAnimator.setDuration(ANIM_DURATION);
                valueAnimator.start();
            }
        }, ANIM_DURATION);

        showKeyboard(true);
    }

    /**
     * Same sequence as the text case, but it grows from the text height to the comment height.
     */
    private void showVoicePlayWithInputComment() {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) _pnlInputRoot.getLayoutParams();
        params.height = getControlHudVoicePlay().getHeightWithText();
        _pnlInputRoot.requestLayout();

        _pnlInputRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(params.height, getControlHudVoicePlay().getHeightWithComment());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        params.height = (int) valueAnimator.getAnimatedValue();
                        _pnlInputRoot.requestLayout();
                    }
                });
                valueAnimator.setDuration(ANIM_DURATION);
                valueAnimator.start();
            }
        }, ANIM_DURATION);

        showKeyboard(true);
    }

    /**
     * Does nothing when no keyboard holder was given.
     */
    private void showKeyboard(boolean isShowKeyboard) {
        if (_keyboardHolder != null)
            if (isShowKeyboard)
                _keyboardHolder.showKeyboard();
            else
                _keyboardHolder.hideKeyboard();
    }

    /**
     * Turns off touch handling and turns on click handling on the HUD, so a tap outside the panel
     * now reaches onClick and closes the overlay.
     */
    private void showVoicePlay() {
        _viewHud.setOnTouchListener(null);
        _viewHud.setOnClickListener(this);

        getControlHudVoicePlay().prepareToShow();
        getControlHudVoicePlay().setAlpha(1.0f);
        getControlHudVoicePlay().setVisibility(View.VISIBLE);
        ViewUtil.fadeIn(getControlHudVoicePlay(), ANIM_DURATION);

        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) _pnlInputRoot.getLayoutParams();
        // The panel starts at the record height, then after DELAY_ANIMATION_SHOW it grows to the
        // play panel's simple height over TIME_ANIMATION_SHOW.
        params.height = _context.getResources().getDimensionPixelSize(R.dimen.input_audio_height_record);
        _pnlInputRoot.requestLayout();
        _pnlInputRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(params.height, getControlHudVoicePlay().getSimpleHeight());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        params.height = (int) valueAnimator.getAnimatedValue();
                        _pnlInputRoot.requestLayout();
                    }
                });
                valueAnimator.setDuration(TIME_ANIMATION_SHOW);
                valueAnimator.start();
            }
        }, DELAY_ANIMATION_SHOW);
    }

    private void hideVoiceRecord() {
        ViewUtil.fadeOut(getControlHudVoiceRecord(), ANIM_DURATION, new ViewUtil.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE, not GONE, keeps the panel's layout space after it fades out.
                getControlHudVoiceRecord().setVisibility(View.INVISIBLE);
            }
        });
    }

    private void hideVoicePlay() {
        ViewUtil.fadeOut(getControlHudVoicePlay(), ANIM_DURATION, new ViewUtil.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                getControlHudVoicePlay().setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Stops the timer, recording and playback, and restores the record height before closing, so
     * the next start begins clean.
     */
    public void hideAndReset() {
        executeRecordLimit(false);
        getActionRecordVoice().stopRecord();
        getActionRecordVoice().stopPlayRecord();
        resetSize();
        finishShow();
    }

    private void resetSize() {
        // Before the first addViews there is no panel to resize.
        if (_pnlInputRoot == null)
            return;
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) _pnlInputRoot.getLayoutParams();
        params.height = _context.getResources().getDimensionPixelSize(R.dimen.input_audio_height_record);
        _pnlInputRoot.requestLayout();
    }

    @Override
    public void onClick(View view) {
        // Only clicks on the HUD itself count as outside clicks; clicks inside the panel are
        // handled by their own views.
        if (view.getId() == _viewHud.getId()) {
            hideAndReset();
            if (_listener != null)
                _listener.onClosedByClickOutside();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every touch event is passed on as a click. This only has an effect while showVoicePlay
        // has set this controller as the click listener.
        view.performClick();

        // Touches on the HUD are consumed, so they do not reach the views beneath the overlay.
        return view.getId() == _viewHud.getId() ? true : false;
    }

}
