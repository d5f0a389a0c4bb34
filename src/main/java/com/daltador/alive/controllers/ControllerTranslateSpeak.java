/*
 * Drives a translate-and-speak panel. It shows a source text, fetches its translation for a chosen
 * language pair through the input context's controller, and lets the user hear the result or
 * record a voice clip to send with it. getView() must run before init() or initFromInfo(), because
 * those touch the views it inflates. init() resolves the languages and calls translate(), whose
 * callback ends in onExecuteTranslationFetched, which fills the output fields. The output
 * EditText's tag holds a Boolean that is true only while a real translation is shown; it decides
 * whether speaking is active and whether a recording is sent with or without the translation.
 */
package com.daltador.alive.controllers;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLanguage;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContainerShownWaiter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.EventMonitor;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.help_classes.TranslateInfo;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.chat_input.SendDataTranslation;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.translation.FakeTranslation;
import com.daltador.alive.servers.translation.ITranslation;
import com.daltador.alive.servers.translation.SimpleTranslator;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.custom.ViewDecorator;
import com.daltador.alive.ui.view_controller.input_methods.ITranslationController;
import com.daltador.alive.ui.view_controller.input_methods.ITranslationInputContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to clicks on the panel's buttons and language panels, and to touches on the record
 * button. One instance owns one inflated panel and the helpers it creates lazily.
 */
class ControllerTranslateSpeak implements View.OnClickListener, View.OnTouchListener {
    private View                     _pnlProgress;
    private ControlSpriteAnimator    _viewProgress;
    private Context                  _context;
    private View                     _view;
    private DialogView               _dialogView;
    private DialogContainer          _dialog;
    private SectionalListView        _listViewLanguageFrom;
    private SectionalListView        _listViewLanguageTo;
    private LinearLayout             _pnlTopValue;
    private LinearLayout             _pnlBottomValue;
    private EditText                 _txtInText;
    private EditText                 _txtOutText;
    private EditText                 _txtOutTranscription;
    private View                     _btnChangeInput;
    private View                     _btnClose;
    private View                     _btnRepeat;
    private ImageView                _btnListenSpeak;
    private ProgressBar              _progressSpeak;
    private AnimatorSet              _animationProgress;
    private View                     _btnRecordAudio;
    private TextView                 _txtRecordAudio;
    private ImageView                _imgRecordAudio;
    /**
     * Cached margin in pixels around the record button. A value of 0 means it is not computed yet;
     * see getRecordFillDistance().
     */
    private float                    _recordFillDistance;
    private ControllerHudInputVoice  _controllerHudInputVoice;
    private HudRootView              _viewHud;
    private AdapterLanguage          _adapterLanguageFrom;
    private AdapterLanguage          _adapterLanguageTo;
    /**
     * True from the moment a granted press starts recording until release, cancel, limit or hide.
     * The UP, MOVE and CANCEL touch handling acts only while it is set.
     */
    private boolean                  _isRecordMode;
    private JLanguageEntry           _fromLanguage;
    private JLanguageEntry           _toLanguage;
    private List<ModelLanguage>      _languagesTo;
    private List<ModelLanguage>      _languagesFrom;
    private IControllerTranslateSpeakListener _speakListener;
    private final ITranslationInputContext _inputContext;
    private final IKeyboardHolder          _keyboardHolder;
    /**
     * True while speech playback runs. It makes the speak button act as stop and keeps the fade
     * animation looping.
     */
    private boolean                        _isStartPlaying;
    /**
     * Language short names captured when the latest translate() started, checked against the
     * current selection when a result arrives. An empty string stands for a side with no language
     * chosen.
     */
    private String                   _langFromStartTranslate;
    private String                   _langToStartTranslate;


    /**
     * One callback reused for every translate request; each result goes to
     * onExecuteTranslationFetched.
     */
    private final TranslationCallback    _translationCallback = new TranslationCallback();
    /**
     * Reset on every press and set only from the permission callback. A release or move therefore
     * acts on recording only after this press's permission check has granted access.
     */
    private boolean _isExistsRecordPermission;
    /**
     * Forwards event kinds to the listener when one is set. This class sends kind 0 when recording
     * is cancelled or closed, and kind 2 when recording starts and on each finger move.
     */
    private final EventMonitor _eventMonitor = new EventMonitor(new EventMonitor.IEventMonitorListener() {

        @Override
        public void sendEvent(int kindEvent) {
            if (_speakListener != null) {
                _speakListener.sendEvent(kindEvent);
            }
        }
    }, 1000);

    /**
     * Only stores its collaborators. No views exist until getView() runs, so the other public
     * methods must wait for it.
     */
    ControllerTranslateSpeak(Context context, ITranslationInputContext inputContext, IControllerTranslateSpeakListener speakListener,
                             IKeyboardHolder keyboardHolder) {
        _context = context;
        _speakListener = speakListener;
        _keyboardHolder = keyboardHolder;
        _inputContext = inputContext;
    }

    private ITranslationInputContext inputContext(){
        return _inputContext;
    }

    /**
     * Creates the voice HUD controller on first use, bound to the HUD view found in
     * loadControls(), so it must not run before getView(). Its listener re-enables the record
     * button on accept, cancel and outside close, and refreshes the speak button each time.
     */
    private ControllerHudInputVoice getControllerHudInputVoice() {
        if (_controllerHudInputVoice == null) {
            _controllerHudInputVoice = new ControllerHudInputVoice(inputContext().inputVoice(), _viewHud, ContextHelper.getApplicationContext(),
                    new ControllerHudInputVoice.IControllerHudInputVoiceListener() {
                        @Override
                        public void accept(String fileName, int duration, String transcription, String recognized) {
                            _btnRecordAudio.setEnabled(true);
                            updateSpeakButtonByLanguage();

                            // When a real translation is shown, the clip is sent together with the
                            // translated text and its transcription. Otherwise only the source
                            // text goes out with the audio, and the translation fields are empty.
                            if ((Boolean) _txtOutText.getTag()) {
                                if (_speakListener != null) {
                                    SendDataTranslation sdt = new SendDataTranslation(_txtInText.getText().toString())
                                            .setTranslation(_txtOutText.getText().toString())
                                            .setTranscription(_txtOutTranscription.getText().toString())
                                            .setFrom(_fromLanguage != null ? _fromLanguage.getShortName() : "")
                                            .setTo(_toLanguage != null ? _toLanguage.getShortName() : "")
                                            .setAudio(fileName,
                                                    duration)
                                            .setImage(_toLanguage != null ? _toLanguage.getIconUrl() : null)
                                            .setImage2x(_toLanguage != null ? _toLanguage.getIconUrl2x() : null);
                                    _speakListener.onClickSend(sdt);
                                }
                            } else {
                                if (_speakListener != null) {
                                    // Analytics records that a clip was sent without a
                                    // translation.
                                    Map<String, String> params = new HashMap<>();
                                    params.put("Action", "Send Record");
                                    FlurryService.logEvent(
                                            "Action Translate Text Audio", params);
                                    SendDataTranslation sdt = new SendDataTranslation(_txtInText.getText().toString())
                                            .setTranslation("")
                                            .setTranscription("")
                                            .setFrom(_fromLanguage != null ? _fromLanguage.getShortName() : "")
                                            .setTo(_toLanguage != null ? _toLanguage.getShortName() : "")
                                            .setAudio(fileName,
                                                    duration)
                                            .setImage(_toLanguage != null ? _toLanguage.getIconUrl() : null)
                                            .setImage2x(_toLanguage != null ? _toLanguage.getIconUrl2x() : null);
                                    _speakListener.onClickSend(sdt);
                                }
                            }
                        }

                        @Override
                        public void cancel() {
                            _btnRecordAudio.setEnabled(true);
                            updateSpeakButtonByLanguage();
                        }

                        @Override
                        public void onClosedByClickOutside() {
                            // Closing the HUD by tapping outside also resets the record button to
                            // its idle look before enabling it again.
                            _eventMonitor.sendEvent(0);
                            setRecord(false);
                            _btnRecordAudio.setEnabled(true);
                            updateSpeakButtonByLanguage();
                        }

                        @Override
                        public View addView() {
                            return null;
                        }

                        @Override
                        public void onLimit() {
                            // Hitting the recording limit during a press ends the recording as a
                            // success, the same as a valid release inside the button. The record
                            // button stays disabled until accept or cancel re-enables it.
                            if (_isRecordMode) {
                                setRecord(false);
                                getControllerHudInputVoice().stopRecord();

                                HudInputVoiceArgs ivArgs = new HudInputVoiceArgs();
                                ivArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS;
                                _btnRecordAudio.setEnabled(false);
                                getControllerHudInputVoice().updateRecordView(ivArgs);
                            }
                        }
                    }, false, true, true, false, null);
        }
        return _controllerHudInputVoice;
    }

    /**
     * Lazily computes ten percent of the display height. For example, on a display 1920 px tall
     * the finger may stray 192 px past each edge of the record button and still count as inside.
     */
    private float getRecordFillDistance() {
        if (_recordFillDistance == 0) {
            _recordFillDistance = My.Device.getDisplayHeightPx() * 0.1f;
        }
        return _recordFillDistance;
    }

    /**
     * Handles a finished translation. It drops stale results and re-enables input switching. It
     * then shows either the translated text with an optional transcription, or a failure message
     * with the repeat button. It ends by hiding the progress panel and refreshing the speak
     * button.
     */
    private void onExecuteTranslationFetched(ITranslation translation) {
        String lngFrom = _fromLanguage != null ? _fromLanguage.getShortName() : "";
        String lngTo = _toLanguage != null ? _toLanguage.getShortName() : "";
        // ignore results of a translation started for other languages
        if (_langFromStartTranslate != null && _langFromStartTranslate.compareTo(lngFrom) != 0) {
            return;
        }
        if ((_langToStartTranslate != null && _langToStartTranslate.compareTo(lngTo) != 0)) {
            return;
        }
        // Restores the normal typeface and top gravity, undoing the italic, centered failure style
        // that an earlier failed result may have left.
        _btnChangeInput.setEnabled(true);
        _txtOutText.setTypeface(_txtOutText.getTypeface(), Typeface.NORMAL);
        _txtOutText.setGravity(Gravity.TOP);
        // A null translation or an empty text counts as failure.
        if (translation != null && !StringHelper.isEmpty(translation.getText())) {
            _btnRecordAudio.setEnabled(true);
            _btnRepeat.setVisibility(View.GONE);

            Spannable sp = new SpannableStringBuilder(translation.getText());

            // Turns smile markers matching MASK_PATTERN into spans before display. Every text set
            // in this panel gets the same formatting.
            TextFormatter.format(sp, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
            _txtOutText.setText(sp);
            // Marks that a real translation is present. This enables speaking and makes recordings
            // carry the translation.
            _txtOutText.setTag(true);

            // With no source language chosen, the language reported by the service becomes the
            // source, so later translations and sends use it. If the catalog lookup returns null,
            // the top panel keeps the auto-detect label.
            if (_fromLanguage == null && !StringHelper.isEmpty(translation.getDetectedLanguage())) {
                _fromLanguage = inputContext().controller().catalogs()
                        .getLanguage(translation.getDetectedLanguage());
                String text = _fromLanguage != null ? _fromLanguage.getShortName() : "";
                setValue(_pnlTopValue, text, ContextHelper.getString(R.string.autodetect), getAdapterLanguageFrom());
            }

            // The output box gets a taller minimum height when a transcription line shows below
            // it, and the smaller one otherwise.
            if (!StringHelper.isEmpty(translation.getTranscription())) {
                final int minHeightWithTranscription = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text_with_transcription);
                _txtOutText.setMinimumHeight(minHeightWithTranscription);
                _txtOutText.setMinHeight(minHeightWithTranscription);
                Spannable spTranscription = new SpannableStringBuilder(translation.getTranscription());
                TextFormatter.format(spTranscription, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                _txtOutTranscription.setText(spTranscription);
                _txtOutTranscription.setVisibility(View.VISIBLE);
            } else {
                final int minHeightWithoutTranscription = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
                _txtOutText.setMinimumHeight(minHeightWithoutTranscription);
                _txtOutText.setMinHeight(minHeightWithoutTranscription);
                _txtOutTranscription.setText("");
                _txtOutTranscription.setVisibility(View.GONE);
            }
        } else {
            // Recording is disabled while no translation exists.
            _btnRecordAudio.setEnabled(false);
            _txtOutText.setTag(false);
            _txtOutText.setTypeface(_txtOutText.getTypeface(), Typeface.ITALIC);
            _txtOutText.setGravity(Gravity.CENTER_HORIZONTAL);
            _txtOutText.setText(ContextHelper.getString(R.string.report_sending_failed));

            final int minHeightWithoutTranscription = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
            _txtOutText.setMinimumHeight(minHeightWithoutTranscription);
            _txtOutText.setMinHeight(minHeightWithoutTranscription);
            _txtOutTranscription.setText("");
            _txtOutTranscription.setVisibility(View.GONE);

            _txtOutTranscription.setText("");
            _txtOutTranscription.setVisibility(View.GONE);

            _btnRepeat.setVisibility(View.VISIBLE);
        }
        // Runs after both branches, so the progress panel never stays up once a result has
        // arrived.
        hideProgress();
        updateSpeakButtonByLanguage();
    }

    /**
     * Swaps the spinner back to the speak button once playback stops, and lets recording resume.
     */
    private void hideSpeakProgress() {
        _btnRecordAudio.setEnabled(true);
        _progressSpeak.setVisibility(View.GONE);
        _btnListenSpeak.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the panel from a TranslateInfo, as built by the change-input button, without
     * requesting a new translation. A stored translated text equal to the failure string counts as
     * no translation, so the repeat button appears.
     */
    void initFromInfo(TranslateInfo translateInfo) {
        _progressSpeak.setVisibility(View.GONE);
        _btnListenSpeak.setVisibility(View.VISIBLE);
        _btnChangeInput.setEnabled(true);
        // Starts from no translation, so the failure branch leaves the tag false.
        _txtOutText.setTag(false);
        initLanguages(translateInfo.getLanguageFrom(), translateInfo.getLanguageTo());

        Spannable sp = new SpannableStringBuilder(translateInfo.getText());
        TextFormatter.format(sp, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        _txtInText.setText(sp);

        if (!StringHelper.isEmpty(translateInfo.getTranslatedText())
                && !translateInfo.getTranslatedText().equals(ContextHelper.getString(R.string.report_sending_failed))) {
            _btnRepeat.setVisibility(View.GONE);
            _btnRecordAudio.setEnabled(true);

            Spannable spTranscription = new SpannableStringBuilder(translateInfo.getTranslatedText());
            TextFormatter.format(spTranscription, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
            _txtOutText.setText(spTranscription);
            _txtOutText.setTag(true);

            if (!StringHelper.isEmpty(translateInfo.getTranslatedTextTranscription())) {
                final int minHeightWithTranscription = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text_with_transcription);
                _txtOutText.setMinimumHeight(minHeightWithTranscription);
                _txtOutText.setMinHeight(minHeightWithTranscription);
                Spannable spOutTranscription = new SpannableStringBuilder(translateInfo.getTranslatedTextTranscription());
                TextFormatter.format(spOutTranscription, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                _txtOutTranscription.setText(spOutTranscription);
                _txtOutTranscription.setVisibility(View.VISIBLE);
            } else {
                final int minHeightWithoutTranscription = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
                _txtOutText.setMinimumHeight(minHeightWithoutTranscription);
                _txtOutText.setMinHeight(minHeightWithoutTranscription);
                _txtOutTranscription.setText("");
                _txtOutTranscription.setVisibility(View.GONE);
            }
        } else {
            _btnRecordAudio.setEnabled(false);
            _txtOutText.setTag(false);
            _txtOutText.setTypeface(_txtOutText.getTypeface(), Typeface.ITALIC);
            _txtOutText.setGravity(Gravity.CENTER_HORIZONTAL);
            _txtOutText.setText(ContextHelper.getString(R.string.report_sending_failed));
            _btnRepeat.setVisibility(View.VISIBLE);

            final int minHeightWithoutTranscription = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
            _txtOutText.setMinimumHeight(minHeightWithoutTranscription);
            _txtOutText.setMinHeight(minHeightWithoutTranscription);
            _txtOutTranscription.setText("");
            _txtOutTranscription.setVisibility(View.GONE);

            _txtOutTranscription.setText("");
            _txtOutTranscription.setVisibility(View.GONE);
        }

        // The language panels are refreshed after the outputs. A null language shows the
        // auto-detect or unknown label through setValue().
        String text = _fromLanguage != null ? _fromLanguage.getShortName() : "";
        setValue(_pnlTopValue, text, ContextHelper.getString(R.string.autodetect), getAdapterLanguageFrom());
        text = _toLanguage != null ? _toLanguage.getShortName() : "";
        setValue(_pnlBottomValue, text, ContextHelper.getString(R.string.unknown), getAdapterLanguageTo());
        updateSpeakButtonByLanguage();
    }

    /**
     * Loads new input text and language codes, clears the output and starts a translation at once.
     */
    public void init(String text, String from, String to) {
        _btnChangeInput.setEnabled(true);
        _progressSpeak.setVisibility(View.GONE);
        _btnListenSpeak.setVisibility(View.VISIBLE);
        _txtOutText.setTag(false);
        // The controller resolves both codes, and either may come back null. This replaces any
        // language chosen earlier in the pickers.
        initLanguages(from, to);

        Spannable sp = new SpannableStringBuilder(text);
        TextFormatter.format(sp, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        _txtInText.setText(sp);
        _txtOutText.setText("");
        _txtOutText.setGravity(Gravity.TOP);
        _txtOutText.setTypeface(_txtOutText.getTypeface(), Typeface.NORMAL);

        String fromShortName = _fromLanguage != null ? _fromLanguage.getShortName() : "";
        setValue(_pnlTopValue, fromShortName, ContextHelper.getString(R.string.autodetect), getAdapterLanguageFrom());
        String toShortName =  _toLanguage != null ? _toLanguage.getShortName() : "";
        setValue(_pnlBottomValue, toShortName, ContextHelper.getString(R.string.unknown), getAdapterLanguageTo());
        translate();
    }

    private void initLanguages(String from, String to){
        ITranslationController controller = inputContext().controller();
        _fromLanguage = controller.getLanguageFrom(from);
        _toLanguage =  controller.getLanguageTo(to);
    }

    /**
     * Translates the input text for the current pair. It returns at once unless
     * UpgradeRuleHelper.disableTranslations() returns true. Otherwise it records the pair for the
     * stale check, stops any playback, and disables the buttons that need a finished result. It
     * then clears the outputs and shows the progress panel until onExecuteTranslationFetched hides
     * it.
     */
    private void translate() {
        if (!UpgradeRuleHelper.disableTranslations()) {
            return;
        }
        String lngFrom = _fromLanguage != null ? _fromLanguage.getShortName() : "";
        String lngTo = _toLanguage != null ? _toLanguage.getShortName() : "";
        _langFromStartTranslate = lngFrom;
        _langToStartTranslate = lngTo;
        inputContext().controller().stopSpeak();
        showStoppedState();
        _btnRepeat.setVisibility(View.GONE);
        _btnChangeInput.setEnabled(false);
        _btnListenSpeak.setEnabled(false);
        _btnRecordAudio.setEnabled(false);
        _txtOutText.setText("");
        _txtOutTranscription.setText("");
        showProgress();
        // Analytics uses labels for an empty side: "Auto Detect" for the source and "Unknown" for
        // the target.
        Map<String, String> params = new HashMap<>();
        params.put("From", TextUtils.isEmpty(lngFrom) ? "Auto Detect" : lngFrom);
        params.put("To", TextUtils.isEmpty(lngTo) ? "Unknown" : lngTo);
        FlurryService.logEvent("Action Translate", params);

        // Text made only of smiles and spaces is not sent to the service. A FakeTranslation built
        // from the input text goes straight into the result handler, so the result path runs
        // inside this call.
        if (isOnlySmiles(_txtInText.getText().toString().trim())) {
            FakeTranslation fakeTranslation = new FakeTranslation(_txtInText.getText().toString(), null, null, 0);
            onExecuteTranslationFetched(fakeTranslation);
        } else {
            inputContext().controller().translate(_txtInText.getText().toString(), lngFrom, lngTo, _translationCallback);
        }
    }

    /**
     * Sets the speak button from the tag and the target language. It is gray and disabled when no
     * translation is shown or the input is only smiles. It is colored and enabled when the target
     * language supports speech. Otherwise it is enabled but gray, so a tap reaches the
     * not-available toast in onClick.
     */
    private void updateSpeakButtonByLanguage() {
        boolean isEnabledImage = false;

        String outText = _txtInText.getText().toString().trim();
        // For smile-only input the tag is ignored, which keeps playback off even though the fake
        // translation set the tag true.
        if (!isOnlySmiles(outText)) {
            isEnabledImage = (Boolean) _txtOutText.getTag();
        }

        if (!isEnabledImage) {
            isEnabledImage = false;
            _btnListenSpeak.setEnabled(isEnabledImage);
            UILHelper.displayImage(_btnListenSpeak, R.drawable.ic_chat_playback_gray);
        } else if (_toLanguage != null && _toLanguage.getData().getEnabledSpeak()) {
            isEnabledImage = true;
            _btnListenSpeak.setEnabled(isEnabledImage);
            UILHelper.displayImage(_btnListenSpeak, R.drawable.ic_chat_playback);
        } else {
            isEnabledImage = true;
            _btnListenSpeak.setEnabled(isEnabledImage);
            UILHelper.displayImage(_btnListenSpeak, R.drawable.ic_chat_playback_gray);
        }
    }

    /**
     * Shows the adapter's row for the given language short name in the panel. When the adapter
     * returns null, it inflates a plain text view showing defaultText instead. Existing children
     * are removed first, so each panel holds a single view.
     */
    private void setValue(LinearLayout pnlValue, String text, String defaultText, AdapterLanguage adapter) {
        View v = adapter.getView(text, false);
        if (v != null) {
            pnlValue.removeAllViews();
            pnlValue.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            TextView txt = (TextView) LayoutInflater.from(_view.getContext()).inflate(R.layout.control_settings_txtvalue, null);

            pnlValue.removeAllViews();
            pnlValue.addView(txt, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            txt.setText(defaultText);
        }
    }

    /**
     * Inflates the layout once. _view is assigned before loadControls(), which calls getView()
     * again for every lookup; in the other order these calls would recurse. setRecord(false) then
     * gives the record button its idle look.
     */
    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.layout_translate_speak, null);
            loadControls();
            initControls();
            setRecord(false);
        }
        return _view;
    }

    /**
     * Caches every child view, and decorates the speak progress bar once.
     */
    private void loadControls() {
        _btnChangeInput = getView().findViewById(R.id.btnChangeInput);
        _btnRepeat = getView().findViewById(R.id.btnRepeat);
        _btnClose = getView().findViewById(R.id.btnClose);
        _pnlTopValue = (LinearLayout) getView().findViewById(R.id.pnlTopValue);
        _pnlBottomValue = (LinearLayout) getView().findViewById(R.id.pnlBottomValue);
        _txtInText = (EditText) getView().findViewById(R.id.txtInText);
        _txtOutText = (EditText) getView().findViewById(R.id.txtOutText);
        _txtOutTranscription = (EditText) getView().findViewById(R.id.txtOutTranscription);
        _pnlProgress = getView().findViewById(R.id.pnlProgress);
        _viewProgress = (ControlSpriteAnimator) getView().findViewById(R.id.progress);
        _btnListenSpeak = (ImageView) getView().findViewById(R.id.btnListenSpeak);
        _btnRecordAudio = getView().findViewById(R.id.btnRecordAudio);
        _txtRecordAudio = (TextView) getView().findViewById(R.id.txtRecordAudio);
        _imgRecordAudio = (ImageView) getView().findViewById(R.id.imgRecordAudio);
        _viewHud = (HudRootView) getView().findViewById(R.id.viewHud);
        _progressSpeak = (ProgressBar) getView().findViewById(R.id.progressSpeak);
        ViewDecorator.decorateProgress(_progressSpeak);
    }

    /**
     * Wires the listeners. Only the record button uses touch, so press, move and release can be
     * tracked. The input box is read-only, and the output box rechecks the speak button on every
     * text change.
     */
    private void initControls() {
        _btnClose.setOnClickListener(this);
        _btnChangeInput.setOnClickListener(this);
        _btnListenSpeak.setOnClickListener(this);
        _btnRecordAudio.setOnTouchListener(this);
        _pnlTopValue.setOnClickListener(this);
        _pnlBottomValue.setOnClickListener(this);
        _btnRepeat.setOnClickListener(this);
        _btnRepeat.setVisibility(View.GONE);
        _txtInText.setEnabled(false);
        _viewProgress.setProgressStyle(ProgressStyleArgs.createArgs());
        _viewProgress.start();
        _txtOutText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateText();
            }
        });
        // The sprite animator started above is stopped here and its panel hidden, so progress
        // stays off until translate() shows it.
        hideProgress();
    }

    /**
     * Empty output, or output equal to the failure string, turns the speak button off. Any other
     * text defers to updateSpeakButtonByLanguage(). It runs on every change, so clearing the
     * output in translate() also keeps playback disabled.
     */
    private void validateText() {
        String text = _txtOutText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            _btnListenSpeak.setEnabled(false);
            UILHelper.displayImage(_btnListenSpeak, R.drawable.ic_chat_playback_gray);
        } else if (text.compareTo(ContextHelper.getString(R.string.report_sending_failed)) == 0) {
            _btnListenSpeak.setEnabled(false);
            UILHelper.displayImage(_btnListenSpeak, R.drawable.ic_chat_playback_gray);
        } else {
            updateSpeakButtonByLanguage();
        }
    }

    private void showProgress() {
        _pnlProgress.setVisibility(View.VISIBLE);
        _viewProgress.start();
    }

    private void hideProgress() {
        _pnlProgress.setVisibility(View.GONE);
        _viewProgress.stop();
    }

    /**
     * Opens a language picker dialog holding the given reusable list. Only one dialog can exist:
     * _dialog stays set until its dismiss listener clears it. Nothing happens when there is no
     * current activity.
     */
    private void showChooseLanguageDialog(final SectionalListView list, final SectionalListView.SectionalListAdapter adapter) {
        if (_dialog != null) {
            return;
        }
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (_keyboardHolder != null) {
            _keyboardHolder.hideKeyboard();
        }
        // The list is kept between dialogs, so it is detached from the previous dialog's container
        // before it joins a new one. An Android view can have only one parent.
        ViewHelper.removeFromParent(list);

        // The adapter is attached only after the container is first shown, so the loading
        // indicator covers the first binding. On later openings the loading indicator is hidden at
        // once, because the adapter is already set.
        ContainerShownWaiter shown = new ContainerShownWaiter(_context) {
            @Override
            protected void onShown() {
                if (list.getAdapter() == null) {
                    list.setAdapter(adapter);
                }
            }
        };
        if (list.getAdapter() != null) {
            shown.hideLoading();
        }
        shown.setView(list);
        shown.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _dialogView = new DialogView(_context);
        _dialogView.setContentView(shown);
        _dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
        _dialogView.setTitle(_context.getResources().getString(R.string.choose_language));

        _dialog = Dialogs.showAlertDialogCustom(activity, _dialogView);
        // Clearing the content view frees the list for the next dialog, and nulling _dialog lets a
        // picker open again.
        _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (_dialogView != null) {
                    _dialogView.clearContentView();
                }
                _dialogView = null;
                _dialog = null;
            }
        });
    }


    /**
     * Built once in single-choice mode. A pick sets the source language, updates the top panel,
     * closes the dialog and translates again.
     */
    private SectionalListView getListLanguageFrom() {
        if (_listViewLanguageFrom == null) {
            _listViewLanguageFrom = new SectionalListView(ContextHelper.getApplication());
            _listViewLanguageFrom.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            _listViewLanguageFrom.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            _listViewLanguageFrom.setOnItemClickListener(new SectionalListView.OnItemClickListener() {
                @Override
                public void onItemClick(Adapter parent, View view, int position, long id) {
                    ModelLanguage language = getAdapterLanguageFrom().getItem(position);
                    _fromLanguage = language.getItem();
                    String text = _fromLanguage != null ? _fromLanguage.getShortName() : "";
                    setValue(_pnlTopValue, text, ContextHelper.getString(R.string.autodetect), getAdapterLanguageFrom());
                    if (_dialog != null) {
                        _dialog.dismiss();
                    }
                    translate();
                }
            });
        }
        return _listViewLanguageFrom;
    }

    /**
     * Works like the source list, except that the chosen target's short name is also passed to the
     * controller through setLanguageTranslateTo.
     */
    private SectionalListView getListLanguageTo() {
        if (_listViewLanguageTo == null) {
            _listViewLanguageTo = new SectionalListView(ContextHelper.getApplication());
            _listViewLanguageTo.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            _listViewLanguageTo.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            _listViewLanguageTo.setOnItemClickListener(new SectionalListView.OnItemClickListener() {
                @Override
                public void onItemClick(Adapter parent, View view, int position, long id) {
                    ModelLanguage language = getAdapterLanguageTo().getItem(position);
                    _toLanguage = language.getItem();
                    String txt = _toLanguage != null ? _toLanguage.getShortName() : "";
                    inputContext().controller().setLanguageTranslateTo(txt);
                    setValue(_pnlBottomValue, txt, ContextHelper.getString(R.string.unknown), getAdapterLanguageTo());
                    if (_dialog != null) {
                        _dialog.dismiss();
                    }
                    translate();
                }
            });
        }
        return _listViewLanguageTo;
    }

    /**
     * Called when the panel goes away. It stops speech, closes an open recording HUD and resets
     * the playback state.
     */
    public void onHide() {
        inputContext().controller().stopSpeak();
        stopShowRecordAudio();
        showStoppedState();
    }

    /**
     * Fetched from the controller once and cached. This instance does not see later changes to the
     * controller's lists.
     */
    private List<ModelLanguage> getLanguagesFrom() {
        if (_languagesFrom == null) {
            _languagesFrom = inputContext().controller().getSourceLanguages();
        }
        return _languagesFrom;
    }

    private List<ModelLanguage> getLanguagesTo() {
        if (_languagesTo == null) {
            _languagesTo = inputContext().controller().getTargetLanguages();
        }
        return _languagesTo;
    }

    /**
     * The adapters wrap the cached language lists and are created on demand. setValue() also
     * creates them, before any picker is opened.
     */
    private AdapterLanguage getAdapterLanguageFrom() {
        if (_adapterLanguageFrom == null) {
            _adapterLanguageFrom = new AdapterLanguage(_context, inputContext().getEnvironment(), R.layout.control_icontext,
                    getLanguagesFrom()).setSectionOptions(true, true, true);
        }
        return _adapterLanguageFrom;
    }

    public AdapterLanguage getAdapterLanguageTo() {
        if (_adapterLanguageTo == null) {
            _adapterLanguageTo = new AdapterLanguage(_context, inputContext().getEnvironment(), R.layout.control_icontext,
                    getLanguagesTo()).setSectionOptions(true, true, true);
        }
        return _adapterLanguageTo;
    }

    /**
     * Routes clicks by view id. The speak button toggles: while playing it stops. Otherwise it
     * speaks the output text in the target language if that language supports speech, or shows a
     * toast.
     */
    @Override
    public void onClick(View v) {
        if (_btnListenSpeak.getId() == v.getId()) {
            if (_isStartPlaying) {
                inputContext().controller().stopSpeak();
                showStoppedState();
            } else if (_toLanguage != null && _toLanguage.getData().getEnabledSpeak()) {
                // Recording is locked, and a spinner replaces the button until the media server
                // reports onPlay or onStop.
                _btnRecordAudio.setEnabled(false);
                _progressSpeak.setVisibility(View.VISIBLE);
                _btnListenSpeak.setVisibility(View.GONE);
                // Speaks whatever the output box holds, including text restored by initFromInfo().
                inputContext().controller().speak(_txtOutText.getText().toString(), _toLanguage.getShortName(), new MediaServerV2.IMediaServerListener() {
                    @Override
                    public void onPlay(int duration) {
                        _progressSpeak.setVisibility(View.GONE);
                        _btnListenSpeak.setVisibility(View.VISIBLE);
                        showPlyingState();
                    }

                    @Override
                    public void onStop(int duration) {
                        hideSpeakProgress();
                        showStoppedState();
                    }
                });
            } else {
                ContextHelper.makeToast(_context, ContextHelper.getString(R.string.audio_not_available_for_this_language), Toast.LENGTH_SHORT).show();
            }
        } else if (_pnlTopValue.getId() == v.getId()) {
            // Each side has its own list and adapter, and both are kept between openings.
            showChooseLanguageDialog(getListLanguageFrom(), getAdapterLanguageFrom());
        } else if (_pnlBottomValue.getId() == v.getId()) {
            showChooseLanguageDialog(getListLanguageTo(), getAdapterLanguageTo());
        } else if (_btnChangeInput.getId() == v.getId()) {
            // Hands the current languages and texts to the listener as a TranslateInfo, the same
            // shape that initFromInfo() restores from.
            if (_speakListener != null) {
                String lngFrom = _fromLanguage != null ? _fromLanguage.getShortName() : "";
                String lngTo = _toLanguage != null ? _toLanguage.getShortName() : "";
                TranslateInfo info = new TranslateInfo(lngFrom, lngTo, _txtInText.getText().toString(), _txtOutText.getText().toString(), _txtOutTranscription.getText().toString());
                _speakListener.onClickChangeInput(info);
            }
        } else if (_btnClose.getId() == v.getId()) {
            if (_speakListener != null) {
                _speakListener.onClickClose();
            }
        } else if (_btnRepeat.getId() == v.getId()) {
            // Repeat runs the translation again with the current pair after a failure.
            translate();
        }
    }

    /**
     * Counts smile markers and spaces. The text is smile-only when at least one marker exists and
     * markers times 7 plus spaces equals the length. For example, two markers, one space and
     * length 15 give 2 × 7 + 1 = 15, so true. An empty string has no markers, so false.
     */
    private boolean isOnlySmiles(String text) {
        int countPatterns = TextFormatter.count(text, SmileSpanCreator.MASK_PATTERN);
        int countSpaces = TextFormatter.count(text, SmileSpanCreator.SPACE);
        return countPatterns > 0 && (countPatterns * 7 + countSpaces == text.length());
    }

    /**
     * The id check makes touches on any other view return false, leaving them unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == _btnRecordAudio.getId()) {
            return onTouchBtnRecord(v, event);
        }
        return false;
    }

    /**
     * Implements hold-to-record. DOWN asks for the record permission and starts recording from the
     * callback. MOVE tells the HUD whether the finger is inside the enlarged button area. UP
     * finishes inside that area, as a success if the duration is valid, or cancels outside it.
     * CANCEL aborts. Returning true for every action keeps the gesture's later events coming to
     * this view.
     */
    private boolean onTouchBtnRecord(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Cleared on every press, so an earlier grant cannot let this press's release or
                // move act before the check answers.
                _isExistsRecordPermission = false;
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(ContextHelper.getApplication().getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener() {
                    @Override
                    public void onPermissionChecked(EPermission permission, boolean isGranted, boolean showRationale) {
                        if (permission == EPermission.RECORD_AUDIO) {
                            // Recording starts only on a plain grant. A grant reported together
                            // with a rationale is ignored.
                            if (isGranted && !showRationale) {
                                _isExistsRecordPermission = true;

                                // The HUD may refuse a new recording. Then the mode stays off, and
                                // the later UP and MOVE handling is skipped even though permission
                                // was noted.
                                if (!getControllerHudInputVoice().isAcceptRecord()){
                                    return;
                                }

                                Map<String, String> params = new HashMap<>();
                                params.put("Action", "Record");
                                FlurryService.logEvent("Action Translate Text Audio", params);
                                // Playback is locked while recording.
                                _btnListenSpeak.setEnabled(false);
                                _eventMonitor.sendEvent(2);
                                setRecord(true);


                                HudInputVoiceArgs ivArgs = new HudInputVoiceArgs();
                                ivArgs.Action = HudInputVoiceArgs.ACTION_START_RECORD;
                                getControllerHudInputVoice().updateRecordView(ivArgs);
                            }
                        }
                    }
                });
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Both flags must be set. A press whose permission check has not granted access,
                // or one the HUD refused, skips all of this.
                if (_isRecordMode && _isExistsRecordPermission) {
                    setRecord(false);
                    getControllerHudInputVoice().stopRecord();

                    HudInputVoiceArgs ivArgs = new HudInputVoiceArgs();
                    float x = event.getX();
                    float y = event.getY();
                    // Counts as inside when the release lies within the button grown by
                    // getRecordFillDistance() on each side. For example, with a 200 px wide button
                    // and a 192 px margin, x from -192 to 392 counts as inside.
                    if (
                            x >= -getRecordFillDistance() &&
                                    y >= -getRecordFillDistance() &&
                                    x <= v.getWidth() + getRecordFillDistance() &&
                                    y <= v.getHeight() + getRecordFillDistance()) {
                        // A recording that is too short is cancelled. The toast shows only if
                        // recording actually began.
                        if (getControllerHudInputVoice().isValidDuration()) {
                            ivArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS;
                            // Both buttons stay disabled until the HUD listener's accept or cancel
                            // re-enables them.
                            _btnRecordAudio.setEnabled(false);
                            _btnListenSpeak.setEnabled(false);
                        } else {
                            updateSpeakButtonByLanguage();
                            if (getControllerHudInputVoice().isStartRecord()) {
                                ContextHelper.makeToast(_context, ContextHelper.getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                            }
                            ivArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                        }
                        getControllerHudInputVoice().updateRecordView(ivArgs);
                    } else {
                        // A release outside the enlarged area cancels the recording.
                        updateSpeakButtonByLanguage();
                        ivArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                        getControllerHudInputVoice().updateRecordView(ivArgs);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (_isRecordMode && _isExistsRecordPermission) {
                    // The event is sent again on each move while recording.
                    _eventMonitor.sendEvent(2);
                    HudInputVoiceArgs ivArgs = new HudInputVoiceArgs();
                    float x = event.getX();
                    float y = event.getY();
                    if (
                            x >= -getRecordFillDistance() &&
                                    y >= -getRecordFillDistance() &&
                                    x <= v.getWidth() + getRecordFillDistance() &&
                                    y <= v.getHeight() + getRecordFillDistance()) {
                        ivArgs.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE;
                        ivArgs.FingerState = HudInputVoiceArgs.FINGER_STATE_INSIDE;
                        getControllerHudInputVoice().updateRecordView(ivArgs);
                    } else {
                        ivArgs.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE;
                        ivArgs.FingerState = HudInputVoiceArgs.FINGER_STATE_OUTSIDE;
                        getControllerHudInputVoice().updateRecordView(ivArgs);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // When the system cancels the gesture, the speak button is refreshed, the record
                // button returns to idle, and the HUD gets the cancel action.
                if (_isRecordMode && _isExistsRecordPermission) {
                    updateSpeakButtonByLanguage();
                    _eventMonitor.sendEvent(0);
                    setRecord(false);
                    HudInputVoiceArgs ivArgs = new HudInputVoiceArgs();
                    ivArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                    getControllerHudInputVoice().updateRecordView(ivArgs);
                }
                break;
            }
        }
        return true;
    }

    /**
     * Switches the record button between the active look (white text and icon on red) and the idle
     * look (black text, red icon, white bordered). It also stores the mode flag that the touch
     * handlers check.
     */
    private void setRecord(boolean value) {
        _isRecordMode = value;
        if (value) {
            _txtRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            UILHelper.displayImage(_imgRecordAudio, R.drawable.ic_chat_hold_to_record_white);
            _btnRecordAudio.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        } else {
            _txtRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            UILHelper.displayImage(_imgRecordAudio, R.drawable.ic_chat_hold_to_record_red);
            _btnRecordAudio.setBackgroundResource(R.drawable.btn_bordered_white);
        }
    }


    /**
     * If the HUD is showing, hides and resets it and returns the buttons to their idle state.
     * Returns whether anything was stopped.
     */
    private boolean  stopShowRecordAudio() {
        boolean isStoped = false;
        if (_controllerHudInputVoice != null && _controllerHudInputVoice.isShow()) {
            _controllerHudInputVoice.hideAndReset();
            _eventMonitor.sendEvent(0);
            setRecord(false);
            _btnRecordAudio.setEnabled(true);
            updateSpeakButtonByLanguage();
            isStoped = true;
        }
        return isStoped;
    }

    /**
     * Playback has started: recording is locked, the button shows the audio icon, and the fade
     * loop begins.
     */
    private void showPlyingState(){
        _btnRecordAudio.setEnabled(false);
        _progressSpeak.setVisibility(View.GONE);
        _btnListenSpeak.setVisibility(View.VISIBLE);
        UILHelper.displayImage(_btnListenSpeak, R.drawable.ic_chat_audio_big);
        _isStartPlaying = true;
        startAnimatePlay(true);
    }

    /**
     * Playback has ended or never started: recording is unlocked, updateSpeakButtonByLanguage()
     * picks the icon, and any fade is cancelled with full alpha restored.
     */
    private void showStoppedState(){
        _btnRecordAudio.setEnabled(true);
        _progressSpeak.setVisibility(View.GONE);
        _btnListenSpeak.setVisibility(View.VISIBLE);
        updateSpeakButtonByLanguage();
        stopAnimatePlay();
    }

    /**
     * Clearing _isStartPlaying first makes a pending animation-end callback stop the loop.
     */
    private void stopAnimatePlay() {
        _isStartPlaying = false;

        if (_animationProgress != null) {
            _animationProgress.cancel();
            _animationProgress = null;
        }
        _btnListenSpeak.setAlpha(1f);
    }

    /**
     * Runs one 400 ms fade, then from its end callback the opposite fade, looping out, in, out
     * while _isStartPlaying is true. Once the flag is false, the callback posts an alpha reset to
     * 1, so the button is not left half faded.
     */
    private void startAnimatePlay(final boolean fadeOut){
        if (!_isStartPlaying) {
            return;
        }

        if (fadeOut) {
            _animationProgress = AnimationHelper.getAnimateProgressFadeOut(_btnListenSpeak, new AnimationHelper.IAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    startAnimatePlay(!fadeOut);
                    if (!_isStartPlaying) {
                        _btnListenSpeak.post(new Runnable() {
                            @Override
                            public void run() {
                                _btnListenSpeak.setAlpha(1f);
                            }
                        });
                    }
                }
            });
        } else {
            _animationProgress = AnimationHelper.getAnimateProgressFadeIn(_btnListenSpeak, new AnimationHelper.IAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    startAnimatePlay(!fadeOut);
                    if (!_isStartPlaying) {
                        _btnListenSpeak.post(new Runnable() {
                            @Override
                            public void run() {
                                _btnListenSpeak.setAlpha(1f);
                            }
                        });
                    }
                }
            });
        }
        _animationProgress.setDuration(400);
        _animationProgress.start();
    }

    /**
     * Events this panel sends outward: a translation with audio to send, a switch to another input
     * carrying the current state, a close request, and event kinds.
     */
    public interface IControllerTranslateSpeakListener {
        void onClickSend(SendDataTranslation send);

        void onClickChangeInput(TranslateInfo info);

        void onClickClose();

        void sendEvent(int kindEvent);
    }

    /**
     * Lets the parent callback handle the result first, then updates this panel with it.
     */
    private class TranslationCallback extends SimpleTranslator.SimpleTranslationCallback {
        @Override
        public void onTranslated(String text, String langFrom, String langTo, ITranslation translation) {
            super.onTranslated(text, langFrom, langTo, translation);
            onExecuteTranslationFetched(translation);
        }
    }
}
