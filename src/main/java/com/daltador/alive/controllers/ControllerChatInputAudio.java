/*
 * Implements a chat input control that switches between hold-to-record audio and a text box, and
 * forwards finished recordings and translations to an IChatInputAudioListener. getView inflates
 * the layout once and wires the controls; onShow restores saved text and applies the current mode;
 * onHide saves the text and closes any open recording HUD. Touch events on the record button drive
 * a lazily created ControllerHudInputVoice through start, finger-inside/outside and finish states.
 * A translation dialog built around a lazily created ControllerTranslateSpeak is opened from
 * onShow when given a TranslateInfo. Record and mode buttons are disabled while a recording is
 * pending, and the voice or translate callbacks enable them again.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.EventMonitor;
import com.daltador.alive.help_classes.HandlerEditText;
import com.daltador.alive.help_classes.TranslateInfo;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataTranslation;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.custom.ControlInputText;
import com.daltador.alive.ui.view_controller.input_methods.IChatInputContext;

import java.util.HashMap;
import java.util.Map;

public class ControllerChatInputAudio extends ControllerChatInputBase implements View.OnTouchListener, View.OnClickListener
{
    //region variable

    private enum EInputType
    {AUDIO, TEXT}

    ;

    private View _view;
    private View _btnRecordAudio;
    private ImageView _imgRecordAudio;
    private TextView _txtRecordAudio;
    private ImageView _btnChangeInput;
    private View _pnlInput;
    private ControlInputText _editText;
    private IChatInputAudioListener _listener;
    /**
     * Starts in audio mode; onClick flips it, and updateByInputType applies it to the views.
     */
    private EInputType _inputType = EInputType.AUDIO;
    private ControllerTranslateSpeak _controllerTranslate;
    private final IChatInputContext _inputContext;
    private DialogContainer _dialogTranslate;
    private DialogView _dlgViewTranslate;
    private boolean _dlgLock;
    /**
     * Cached slop distance, in pixels, by which a finger may leave the record button and still
     * count as inside; 0 means not yet computed.
     */
    private float _recordFillDistance;
    private ControllerHudInputVoice _controllerHudInputVoice;
    /**
     * True between the permission-checked start of a recording and its finish, limit or cancel;
     * MOVE, UP and CANCEL do nothing while it is false.
     */
    private boolean _isRecordMode;
    private int _prevLineCounts;
    private int _prevHeight;
    /**
     * Reset on every ACTION_DOWN and set only when the permission check grants access without
     * showing a request dialog, so a touch that triggered the dialog never records.
     */
    private boolean _isExistsRecordPermission;

    /**
     * Relays counts to whatever listener is set when the monitor fires, so a listener registered
     * later still receives them, and counts are dropped while it is null.
     */
    private final EventMonitor _eventMonitor = new EventMonitor(new EventMonitor.IEventMonitorListener()
    {
        @Override
        public void sendEvent(int count)
        {
            if (_listener != null)
            {
                _listener.sendEvent(count);
            }
        }
    }, 1000);

    //endregion

    //region constructors

    public ControllerChatInputAudio(Context context, IChatInputContext inputContext, HudRootView viewHud, IKeyboardHolder keyboardHolder)
    {
        super(context, viewHud, keyboardHolder);
        _inputContext = inputContext;
    }

    //endregion

    //region properties

    private IChatInputContext inputContext()
    {
        return _inputContext;
    }

    //endregion

    //region ControllerTranslateSpeak

    private ControllerTranslateSpeak getControllerTranslate()
    {
        // Built on first use and reused for every later translate dialog.
        if (_controllerTranslate == null)
        {
            _controllerTranslate = new ControllerTranslateSpeak(_context, inputContext()
                    .inputTranslation(), new ControllerTranslateSpeak.IControllerTranslateSpeakListener()
            {
                @Override
                public void onClickSend(SendDataTranslation dataTranslation)
                {
                    // A sent translation clears the typed text and enables both buttons again
                    // before the dialog closes.
                    _editText.setText("");
                    _btnRecordAudio.setEnabled(true);
                    _btnChangeInput.setEnabled(true);
                    // Dismissing also runs the dismiss listener set in showTranslateDialog, which
                    // resets the dialog fields and the lock.
                    if (_dialogTranslate != null)
                    {
                        _dialogTranslate.dismiss();
                    }
                    if (_listener != null)
                    {
                        _listener.sendData(dataTranslation);
                    }
                }

                @Override
                public void onClickChangeInput(TranslateInfo translateInfo)
                {
                    if (_dialogTranslate != null)
                    {
                        _dialogTranslate.dismiss();
                    }
                    if (_listener != null)
                    {
                        _listener.onClickChangeInput(translateInfo);
                    }
                }

                @Override
                public void onClickClose()
                {
                    if (_dialogTranslate != null)
                    {
                        _dialogTranslate.dismiss();
                    }
                }

                @Override
                public void sendEvent(int count)
                {
                    _eventMonitor.sendEvent(count);
                }
            }, getKeyboardHolder());
            // Builds the controller's view now, so it exists before showTranslateDialog places it
            // in a dialog.
            _controllerTranslate.getView();
        }
        return _controllerTranslate;
    }

    //endregion

    //region ControllerHudInputVoice

    private ControllerHudInputVoice getControllerHudInputVoice()
    {
        if (_controllerHudInputVoice == null)
        {
            // Built on first use; its callbacks enable the record and mode buttons again, because
            // the touch handler disables them while a recording is pending.
            _controllerHudInputVoice = new ControllerHudInputVoice(inputContext().inputVoice(), _viewHud, getContext(), new ControllerHudInputVoice.IControllerHudInputVoiceListener()
            {
                @Override
                public void accept(String outputFilePath, int duration, String text, String comment)
                {
                    _btnRecordAudio.setEnabled(true);
                    _btnChangeInput.setEnabled(true);

                    if (_listener != null)
                    {
                        _listener.sendData(
                                new SendDataAudio(outputFilePath, duration)
                                        .setText(text)
                                        .setComment(comment)
                        );
                    }
                }

                @Override
                public void cancel()
                {
                    _btnRecordAudio.setEnabled(true);
                    _btnChangeInput.setEnabled(true);
                }

                // Treats a click outside the HUD like a cancel: leaves record mode and enables
                // both buttons.
                @Override
                public void onClosedByClickOutside()
                {
                    _eventMonitor.sendEvent(0);
                    setRecord(false);
                    _btnRecordAudio.setEnabled(true);
                    _btnChangeInput.setEnabled(true);
                }

                @Override
                public void onLimit()
                {
                    // Acts only while the finger is still down; it stops recording and shows the
                    // success state, and the record button stays disabled until accept or cancel
                    // enables it.
                    if (_isRecordMode)
                    {
                        setRecord(false);
                        getControllerHudInputVoice().stopRecord();
                        HudInputVoiceArgs args = new HudInputVoiceArgs();
                        args.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS;
                        _btnRecordAudio.setEnabled(false);
                        getControllerHudInputVoice().updateRecordView(args);
                    }
                }

                // Supplies no extra view to the voice HUD.
                @Override
                public View addView()
                {
                    return null;
                }
            }, true, true, getKeyboardHolder());
        }
        return _controllerHudInputVoice;
    }

    //endregion

    //region public interface

    public void setListener(IChatInputAudioListener listener)
    {
        _listener = listener;
    }

    //endregion

    //region internal functions

    private float getRecordFillDistance()
    {
        // Computed lazily and cached; if the display height were 0 the value stays 0 and is
        // recomputed on each call.
        if (_recordFillDistance == 0)
        {
            // Ten percent of the display height, for example 192 px on a 1920 px screen.
            _recordFillDistance = My.Device.getDisplayHeightPx() * 0.1f;
        }
        return _recordFillDistance;
    }

    //endregion

    //region overrides

    @Override
    public View getView()
    {
        if (_view == null)
        {
            // _view is assigned before loadControls, which calls getView again; that nested call
            // returns the cached view, so putting loadControls before this assignment would
            // recurse without end.
            _view = LayoutInflater.from(getContext()).inflate(R.layout.control_chatinputaudio, null);
            _view.setVisibility(View.GONE);
            loadControls();
            initControls();
            // Applies the idle button look and clears the record flag.
            setRecord(false);
        }
        return _view;
    }

    private void loadControls()
    {
        _btnRecordAudio = getView().findViewById(R.id.btnRecordAudio);
        _txtRecordAudio = (TextView) getView().findViewById(R.id.txtRecordAudio);
        _imgRecordAudio = (ImageView) getView().findViewById(R.id.imgRecordAudio);
        _btnChangeInput = (ImageView) getView().findViewById(R.id.btnChangeInput);
        _pnlInput = getView().findViewById(R.id.pnlInput);
        _editText = (ControlInputText) getView().findViewById(R.id.editText);
    }

    private void initControls()
    {
        _btnRecordAudio.setOnTouchListener(this);
        _btnChangeInput.setOnClickListener(this);
        _editText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showKeyboard();
            }
        });
        _editText.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    showKeyboard();
                }
            }
        });
        _editText.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                updateActionButtons();
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                checkTextBoxHeight();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {
            }
        });
        // Caps the typed text at the length from the max_length_chat_text resource.
        HandlerEditText.setEditTextLimit(_editText, _editText.getResources().getInteger(R.integer.max_length_chat_text));
    }

    private void updateByInputType()
    {
        // Text mode makes the record button INVISIBLE rather than GONE, so it keeps its space in
        // the layout, and the mode button shows the record icon to switch back.
        if (_inputType == EInputType.TEXT)
        {
            UILHelper.displayImage(_btnChangeInput, R.drawable.ic_chat_hold_to_record);
            _btnRecordAudio.setVisibility(View.INVISIBLE);
            _editText.setVisibility(View.VISIBLE);
            _pnlInput.setVisibility(View.VISIBLE);
        }
        else
        {
            UILHelper.displayImage(_btnChangeInput, R.drawable.ic_chat_translate_textbox_translation);
            _btnRecordAudio.setVisibility(View.VISIBLE);
            _editText.setVisibility(View.GONE);
            _pnlInput.setVisibility(View.INVISIBLE);
            // Audio mode has no visible text box, so the keyboard is closed.
            hideKeyboard();
        }
        updateActionButtons();
    }

    private void showKeyboard()
    {
        _editText.requestFocus();
        getKeyboardHolder().showKeyboard();
    }

    private void hideKeyboard()
    {
        getKeyboardHolder().hideKeyboard();
    }

    private void checkTextBoxHeight()
    {
        if (_inputType == EInputType.TEXT)
        {
            // Up to three lines the box wraps its content; from four lines on it is fixed at four
            // lines' height and the text scrolls inside it.
            int lineCount = _editText.getLineCount();
            if (lineCount < 4)
            {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) _editText.getLayoutParams();
                if (layoutParams.height != LinearLayout.LayoutParams.WRAP_CONTENT)
                {
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    _editText.setLayoutParams(layoutParams);
                    _editText.requestLayout();
                }

                // The size update is posted only when the line count changed, and the 1 ms delay
                // lets layout finish before the new height is read.
                if (_prevLineCounts != lineCount)
                {
                    _editText.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            sendUpdateSize();
                        }
                    }, 1);
                }
            }
            else
            {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) _editText.getLayoutParams();
                if (layoutParams.height == LinearLayout.LayoutParams.WRAP_CONTENT)
                {
                    // For example, a line height of 50 px with 10 px top and bottom padding gives
                    // 50*4+10+10 = 220 px.
                    int fixedHeight = _editText.getLineHeight() * 4 + _editText.getPaddingTop() + _editText.getPaddingBottom();
                    if (layoutParams.height != fixedHeight)
                    {
                        layoutParams.height = fixedHeight;
                        _editText.setLayoutParams(layoutParams);
                        _editText.requestLayout();
                        _editText.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                sendUpdateSize();
                            }
                        }, 1);
                    }
                }
            }
            // Both values are stored before the posted runnable runs, so sendUpdateSize compares
            // against the height from before the new layout.
            _prevLineCounts = lineCount;
            _prevHeight = _editText.getHeight();
        }
    }

    private void sendUpdateSize()
    {
        // Positive when the box shrank and negative when it grew: a height going from 200 to 250
        // gives -50.
        int d = _prevHeight - _editText.getHeight();
        if (d != 0)
        {
            if (_listener != null)
            {
                _listener.heightChanged(d);
            }
        }
    }

    @Override
    public Common.EChatInputControl getType()
    {
        return Common.EChatInputControl.AUDIO;
    }

    @Override
    public void onClick(View v)
    {
        // Each click toggles between text and audio mode.
        if (v.getId() == _btnChangeInput.getId())
        {
            if (_inputType == EInputType.TEXT)
            {
                _inputType = EInputType.AUDIO;
                updateByInputType();
            }
            else if (_inputType == EInputType.AUDIO)
            {
                _inputType = EInputType.TEXT;
                updateByInputType();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Touches on any other view are not consumed.
        return (v.getId() == _btnRecordAudio.getId()) ? onTouchBtnRecord(v, event) : false;
    }

    private boolean onTouchBtnRecord(View v, MotionEvent event)
    {
        // Always returns true, so this view receives the MOVE, UP and CANCEL events that follow an
        // ACTION_DOWN.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                _isExistsRecordPermission = false;
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(ContextHelper.getApplication()
                        .getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener()
                {
                    @Override
                    public void onPermissionChecked(EPermission permission, boolean isGranted, boolean withAskPermDialog)
                    {
                        // Recording starts only on a grant that did not show a request dialog; a
                        // dialog shown mid-press means this press does nothing and the user must
                        // press again.
                        if (permission == EPermission.RECORD_AUDIO && isGranted && !withAskPermDialog)
                        {
                            _isExistsRecordPermission = true;

                            // If the voice HUD refuses a new recording, the press is still marked
                            // permitted but record mode is not entered, so later events are
                            // ignored.
                            if (!getControllerHudInputVoice().isAcceptRecord())
                            {
                                return;
                            }
                            // The mode button stays disabled for the whole press so the input
                            // cannot switch mid-recording.
                            _btnChangeInput.setEnabled(false);
                            _eventMonitor.sendEvent(2);
                            setRecord(true);
                            HudInputVoiceArgs args = new HudInputVoiceArgs();
                            args.Action = HudInputVoiceArgs.ACTION_START_RECORD;
                            getControllerHudInputVoice().updateRecordView(args);
                        }
                    }
                });
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                if (_isRecordMode && _isExistsRecordPermission)
                {
                    _eventMonitor.sendEvent(2);
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    // The button's bounds are widened by the fill distance on every side: with a
                    // 300 px wide button and 192 px slop, x below -192 or above 492 counts as
                    // outside.
                    if (event.getX() < -getRecordFillDistance()
                            || event.getY() < -getRecordFillDistance()
                            || event.getX() > v.getWidth() + getRecordFillDistance()
                            || event.getY() > v.getHeight() + getRecordFillDistance())
                    {
                        args.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE;
                        args.FingerState = HudInputVoiceArgs.FINGER_STATE_OUTSIDE;
                        getControllerHudInputVoice().updateRecordView(args);
                    }
                    else
                    {
                        args.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE;
                        args.FingerState = HudInputVoiceArgs.FINGER_STATE_INSIDE;
                        getControllerHudInputVoice().updateRecordView(args);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                if (_isRecordMode && _isExistsRecordPermission)
                {
                    setRecord(false);
                    // Recording stops before the finger position decides between cancel and
                    // success.
                    getControllerHudInputVoice().stopRecord();
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    // Lifting the finger outside the widened bounds discards the recording.
                    if (event.getX() < -getRecordFillDistance()
                            || event.getY() < -getRecordFillDistance()
                            || event.getX() > v.getWidth() + getRecordFillDistance()
                            || event.getY() > v.getHeight() + getRecordFillDistance())
                    {
                        _btnChangeInput.setEnabled(true);
                        args.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                        getControllerHudInputVoice().updateRecordView(args);
                    }
                    else
                    {
                        // Lifting inside keeps the recording only if its duration is valid; both
                        // buttons stay disabled until the HUD's accept or cancel callback.
                        if (getControllerHudInputVoice().isValidDuration())
                        {
                            args.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS;
                            _btnRecordAudio.setEnabled(false);
                            _btnChangeInput.setEnabled(false);
                        }
                        else
                        {
                            _btnChangeInput.setEnabled(true);
                            // The "too short" toast is shown only if recording had actually
                            // started.
                            if (getControllerHudInputVoice().isStartRecord())
                            {
                                ContextHelper.makeToast(getContext(), getContext().getResources()
                                        .getString(R.string.very_short_sound), Toast.LENGTH_SHORT)
                                        .show();
                            }
                            args.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                        }
                        getControllerHudInputVoice().updateRecordView(args);
                    }
                }
                break;
            }
            // A system-cancelled gesture leaves record mode and shows the cancel state without
            // calling stopRecord.
            case MotionEvent.ACTION_CANCEL:
            {
                if (_isRecordMode && _isExistsRecordPermission)
                {
                    _btnChangeInput.setEnabled(true);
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

    private void setRecord(boolean isRecord)
    {
        // Sets the flag the touch handler checks and switches the button between the red recording
        // look and the white idle look.
        _isRecordMode = isRecord;
        if (isRecord)
        {
            _txtRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            UILHelper.displayImage(_imgRecordAudio, R.drawable.ic_chat_hold_to_record_white);
            _btnRecordAudio.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        }
        else
        {
            _txtRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            UILHelper.displayImage(_imgRecordAudio, R.drawable.ic_chat_hold_to_record_red);
            _btnRecordAudio.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_white);
        }
    }

    @Override
    public void onHide()
    {
        stopShowRecordAudio();
        hideKeyboard();
        // Saves the current text so onShow can restore it through restorePreviousText.
        inputContext().saveText(_editText.getText());
    }

    @Override
    public boolean onClickBack()
    {
        super.onClickBack();
        // Returns true when it closed the recording HUD, so the back press is consumed there
        // first.
        boolean r = stopShowRecordAudio();
        // If no HUD was open and text mode is active, back switches to audio mode instead of
        // leaving the screen.
        if (!r && _inputType == EInputType.TEXT)
        {
            _btnChangeInput.performClick();
            r = true;
        }
        return r;
    }

    private boolean stopShowRecordAudio()
    {
        boolean r = false;
        // Does nothing unless the voice HUD was created and is showing, so it can be called safely
        // before any recording.
        if (_controllerHudInputVoice != null && _controllerHudInputVoice.isShow())
        {
            _controllerHudInputVoice.hideAndReset();
            _eventMonitor.sendEvent(0);
            setRecord(false);
            _btnRecordAudio.setEnabled(true);
            _btnChangeInput.setEnabled(true);
            r = true;
            getKeyboardHolder().hideKeyboard();
        }
        return r;
    }

    private void showTranslateDialog(TranslateInfo translateInfo)
    {
        // No dialog is shown while offline.
        if (inputContext().isOffline())
        {
            return;
        }
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        // _dlgLock blocks a second dialog until the dismiss listener clears it; no dialog is shown
        // without a current activity.
        if (!_dlgLock && activity != null)
        {
            _dlgLock = true;
            hideKeyboard();
            // The "once" analytics event is logged only the first time, tracked by a persistent
            // user setting, while the general event is logged on every show.
            if (!AppConfig.getInstance().getSettingsUser().isTranslateAudioOnce())
            {
                AppConfig.getInstance().getSettingsUser().setTranslateAudioOnce(true);
                Map<String, String> params = new HashMap<String, String>();
                params.put("Action", "Show translate text audio once");
                FlurryService.logEvent("Action Chat", params);
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("Action", "Show translate text audio");
            FlurryService.logEvent("Action Chat", params);
            ControllerTranslateSpeak oConTransInfo = getControllerTranslate();
            // Without a TranslateInfo the dialog starts from the typed text, an empty second
            // string and the context's translation language.
            if (translateInfo == null)
            {
                oConTransInfo.init(_editText.getText().toString(), "", inputContext().getTranslationLanguage());
            }
            else
            {
                oConTransInfo.initFromInfo(translateInfo);
            }
            _dlgViewTranslate = new DialogView(getContext());
            _dlgViewTranslate.setGravity(Gravity.CENTER_HORIZONTAL);
            _dlgViewTranslate.setContentView(oConTransInfo.getView());
            _dlgViewTranslate.setColorScheme(DialogView.EColorScheme.Transparent);
            _dialogTranslate = Dialogs.showAlertDialogCustom(activity, _dlgViewTranslate);
            // The dismiss listener releases the lock and the dialog view's content, so the reused
            // translate controller's view can go into the next dialog.
            _dialogTranslate.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    getControllerTranslate().onHide();
                    _dlgLock = false;
                    _dialogTranslate = null;
                    if (_dlgViewTranslate != null)
                    {
                        _dlgViewTranslate.clearContentView();
                        _dlgViewTranslate = null;
                    }
                }
            });
        }
    }

    private void showConnectionLossInfo()
    {
        Activity activ = ContextHelper.getApplication().getCurrentActivity();
        if (activ != null)
        {
            Dialogs.showAlertDialog(activ, ContextHelper.getString(R.string.information), ContextHelper.getString(R.string.report_cant_connect_to_server_try_again), ContextHelper
                    .getString(R.string.ok), null, null, null, null, null);
        }
    }

    @Override
    public void onShow(Object arg)
    {
        // getView must have run first, because _editText is set only when the view is inflated.
        _editText.setText(inputContext().restorePreviousText());

        updateByInputType();

        // A TranslateInfo argument opens the translate dialog right after the controls are shown.
        if (arg != null && arg instanceof TranslateInfo)
        {
            showTranslateDialog((TranslateInfo) arg);
        }
    }

    //endregion

    //region ui internal functions

    private void updateActionButtons()
    {
    }

    @Override
    public void calculateLayoutParams()
    {
    }

    //endregion

    public interface IChatInputAudioListener
    {
        void sendData(SendDataAudio sendData);

        void sendData(SendDataTranslation sendData);

        void heightChanged(int d);

        void onClickChangeInput(TranslateInfo translateInfo);

        void sendEvent(int count);
    }
}
