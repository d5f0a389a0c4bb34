/*
 * Runs a translation panel: getView inflates the layout once, finds its controls and wires their
 * listeners, then init or initFromInfo fills in the input text and the source and target
 * languages. Translation goes through the input context's controller, and the callback shows the
 * result, its transcription or a failure message. Language choices are made in a shared dialog
 * built from lists and adapters that are created once and cached. Button taps are reported to an
 * IControllerTranslateListener. getView must run before init, initFromInfo or the hideBtn methods,
 * because those touch controls that loadControls fills in.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLanguage;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContainerShownWaiter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.help_classes.TranslateInfo;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.translation.FakeTranslation;
import com.daltador.alive.servers.translation.ITranslation;
import com.daltador.alive.servers.translation.SimpleTranslator;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.view_controller.input_methods.ITranslationController;
import com.daltador.alive.ui.view_controller.input_methods.ITranslationInputContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the single click listener for every button and language panel, and tells them apart by
 * view id in onClick.
 */
public class ControllerTranslateText implements View.OnClickListener {

    private Context _context;
    private IKeyboardHolder _keyboardHolder;

    private View _view;
    private ITranslationInputContext _inputContext;

    private View _btnClose;
    private View _pnlBottom;
    private View _pnlTop;
    private LinearLayout _pnlTopValue;
    private LinearLayout _pnlBottomValue;
    private EditText _txtInText;
    private EditText _txtOutText;
    private EditText _txtOutTranscription;
    private View _pnlProgress;
    private ControlSpriteAnimator _viewProgress;
    private View _btnSend;
    private View _btnPaste;
    private View _btnClear;
    private View _btnInsert;
    private View _btnRepeat;
    private View _pnlInTextActions;
    private View _btnChangeInput;
    /**
     * Set by init when the incoming text is non-empty; it picks the paste button's replace label
     * and the analytics action it logs.
     */
    private boolean _isPasteMode;
    /**
     * Set by hideBtnChangeInput; setEditMode only changes the change-input button's visibility
     * while this is false.
     */
    private boolean _isHideChangeInput;
    private boolean _isHideBtnSend;

    private SectionalListView _listViewLanguageFrom;
    private SectionalListView _listViewLanguageTo;

    /**
     * Cached on first use by getLanguagesFrom, so later changes in the controller's list are not
     * seen by an existing adapter.
     */
    private List<ModelLanguage> _languagesFrom;
    private List<ModelLanguage> _languagesTo;

    private AdapterLanguage _adapterLanguageFrom;
    private AdapterLanguage _adapterLanguageTo;
    /**
     * The chosen source language; null is shown as auto-detect and sent to the translator as an
     * empty short name.
     */
    private JLanguageEntry _fromLanguage;
    /**
     * The chosen target language; null is shown as unknown and sent to the translator as an empty
     * short name.
     */
    private JLanguageEntry _toLanguage;
    /**
     * Time of the last typing event sent to the listener, in milliseconds; it throttles
     * sendEvent(1) and is reset to zero on Send.
     */
    private long _inputTime;
    /**
     * Non-null while a language dialog is open; showChooseLanguageDialog refuses to open a second
     * one until the dismiss listener clears it.
     */
    private DialogContainer _dialog;
    private DialogView _dialogView;
    /**
     * Short names captured when a translation starts, so a late result can be matched against the
     * languages shown at that moment.
     */
    private String _langFromStartTranslate;
    private String _langToStartTranslate;

    /**
     * Calls the base callback first, then hands the result to onExecuteTranslationFetched on this
     * controller.
     */
    private SimpleTranslator.SimpleTranslationCallback _translationCallback = new SimpleTranslator.SimpleTranslationCallback() {

        @Override
        public void onTranslated(final String fromCode, final String fromLanguage, final String toLanguage, final ITranslation translation) {
            super.onTranslated(fromCode, fromLanguage, toLanguage, translation);
            ControllerTranslateText.this.onExecuteTranslationFetched(translation);
        }
    };

    private IControllerTranslateListener _listener;

    private ITranslationInputContext inputContext() {
        return _inputContext;
    }

    /**
     * Shows a translation result, or the failure message when the result is null or has no text.
     * It then stops the progress indicator in either case.
     */
    private void onExecuteTranslationFetched(final ITranslation translation) {
        final String fromLanguage = _fromLanguage != null ? _fromLanguage.getShortName() : "";
        final String toLanguage = _toLanguage != null ? _toLanguage.getShortName() : "";

        // Drops a result whose languages no longer match the ones captured in translate(). For
        // example, a request started with "en" as the source is ignored once the user has switched
        // to "de", because picking a language starts a new translate() and recaptures both names.
        // An empty name matches an empty name, so auto-detect requests still go through.
        if (_langFromStartTranslate != null && _langFromStartTranslate.compareTo(fromLanguage) != 0)
            return;

        if (_langToStartTranslate != null && _langToStartTranslate.compareTo(toLanguage) != 0)
            return;

        _btnChangeInput.setEnabled(true);

        // Resets the top alignment and upright style, which the failure branch below may have
        // changed on an earlier result.
        _txtOutText.setGravity(Gravity.TOP | Gravity.TOP);
        _txtOutText.setTypeface(_txtOutText.getTypeface(), Typeface.NORMAL);

        if (translation != null && !StringHelper.isEmpty(translation.getText())) {
            _btnRepeat.setVisibility(View.GONE);

            final SpannableStringBuilder translatedText = new SpannableStringBuilder(translation.getText());
            TextFormatter.format(translatedText, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
            _txtOutText.setText(translatedText);

            // With auto-detect, the language reported by the service is looked up and shown in the
            // top panel. A later translation then sends that language explicitly.
            if ((_fromLanguage == null) && !StringHelper.isEmpty(translation.getDetectedLanguage())) {
                _fromLanguage = inputContext().controller().getLanguage(translation.getDetectedLanguage());
                setValue(_pnlTopValue, _fromLanguage != null ? _fromLanguage.getShortName() : "", ContextHelper.getString(R.string.autodetect), getAdapterLanguageFrom());
            }

            // A transcription needs the taller minimum height of the output box; without one the
            // normal height is used and the transcription field is cleared and hidden.
            if (!StringHelper.isEmpty(translation.getTranscription())) {
                int minHeight = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text_with_transcription);
                _txtOutText.setMinimumHeight(minHeight);
                _txtOutText.setMinHeight(minHeight);

                final SpannableStringBuilder transcription = new SpannableStringBuilder(translation.getTranscription());
                TextFormatter.format(transcription, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                _txtOutTranscription.setText(transcription);
                _txtOutTranscription.setVisibility(View.VISIBLE);
            } else {
                int minHeight = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
                _txtOutText.setMinimumHeight(minHeight);
                _txtOutText.setMinHeight(minHeight);

                _txtOutTranscription.setText("");
                _txtOutTranscription.setVisibility(View.GONE);
            }
        } else {
            // The failure text is italic and centred and shows the repeat button. Its exact string
            // is also what updateByOutText and initFromInfo compare against to tell a failure
            // apart from a real translation.
            _txtOutText.setTypeface(_txtOutText.getTypeface(), Typeface.ITALIC);
            _txtOutText.setGravity(Gravity.CENTER_HORIZONTAL);
            _txtOutText.setText(ContextHelper.getString(R.string.report_sending_failed));
            _btnRepeat.setVisibility(View.VISIBLE);

            int minHeight = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
            _txtOutText.setMinimumHeight(minHeight);
            _txtOutText.setMinHeight(minHeight);

            _txtOutTranscription.setText("");
            _txtOutTranscription.setVisibility(View.GONE);
        }

        hideProgress();
    }

    /**
     * Restores a panel from a TranslateInfo snapshot, the same shape onClick builds for the
     * change-input action. An empty input or an empty translated text puts the panel back into
     * edit mode. A stored translation equal to the localized failure string is shown as a failure,
     * and any other text is shown as a result in view mode.
     */
    public void initFromInfo(TranslateInfo translateInfo) {
        _btnChangeInput.setEnabled(true);

        this.initLanguages(translateInfo.getLanguageFrom(), translateInfo.getLanguageTo());
        final SpannableStringBuilder textInSpannableBuilder = new SpannableStringBuilder(translateInfo.getText());
        TextFormatter.format(textInSpannableBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        _txtInText.setText(textInSpannableBuilder);

        if (TextUtils.isEmpty(textInSpannableBuilder) || StringHelper.isEmpty(translateInfo.getTranslatedText())) {
            _txtOutTranscription.setText("");
            _txtOutText.setText("");
            _btnRepeat.setVisibility(View.GONE);
            setEditMode(true);
        } else {
            if (translateInfo.getTranslatedText().equals(ContextHelper.getString(R.string.report_sending_failed))) {
                _txtOutText.setTypeface(_txtOutText.getTypeface(), Typeface.ITALIC);
                _txtOutText.setGravity(Gravity.CENTER_HORIZONTAL);
                _txtOutText.setText(ContextHelper.getString(R.string.report_sending_failed));
                _btnRepeat.setVisibility(View.VISIBLE);

                int minHeight = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
                _txtOutText.setMinimumHeight(minHeight);
                _txtOutText.setMinHeight(minHeight);

                _txtOutTranscription.setText("");
                _txtOutTranscription.setVisibility(View.GONE);
            } else {
                _btnRepeat.setVisibility(View.GONE);

                final SpannableStringBuilder translatedText = new SpannableStringBuilder(translateInfo.getTranslatedText());
                TextFormatter.format(translatedText, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                _txtOutText.setText(translatedText);

                if (!StringHelper.isEmpty(translateInfo.getTranslatedTextTranscription())) {
                    int minHeight = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text_with_transcription);
                    _txtOutText.setMinimumHeight(minHeight);
                    _txtOutText.setMinHeight(minHeight);

                    final SpannableStringBuilder transcription = new SpannableStringBuilder(translateInfo.getTranslatedTextTranscription());
                    TextFormatter.format(transcription, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                    _txtOutTranscription.setText(transcription);
                    _txtOutTranscription.setVisibility(View.VISIBLE);
                } else {
                    int minHeight = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
                    _txtOutText.setMinimumHeight(minHeight);
                    _txtOutText.setMinHeight(minHeight);

                    _txtOutTranscription.setText("");
                    _txtOutTranscription.setVisibility(View.GONE);
                }
            }

            setEditMode(false);
        }
        // The language panels are refreshed after the texts, so they show whatever initLanguages
        // resolved; null falls back to the auto-detect or unknown label.
        setValue(
                _pnlTopValue,
                _fromLanguage != null ? _fromLanguage.getShortName() : "",
                ContextHelper.getString(R.string.autodetect),
                this.getAdapterLanguageFrom());


        setValue(
                _pnlBottomValue,
                _toLanguage != null ? _toLanguage.getShortName() : "",
                ContextHelper.getString(R.string.unknown),
                this.getAdapterLanguageTo());
    }

    public void setListener(final IControllerTranslateListener listener) {
        _listener = listener;
    }

    /**
     * Callbacks for the panel's buttons; sendEvent receives 1 while typing (throttled) and 0 on
     * Send.
     */
    public interface IControllerTranslateListener {

        void onClickChangeInput(TranslateInfo translateInfo);
        void onClickClose();
        /**
         * For paste and send, the last two arguments come from the target language's icon URLs, or
         * null when no target is chosen.
         */
        void onClickPaste(String textIn, String textOut, String transcription, String languageFrom, String languageTo, String urlLanguageFrom, String url2xLanguageFrom);
        void onClickSend(String textIn, String textOut, String transcription, String languageFrom, String languageTo, String urlLanguageFrom, String url2xLanguageFrom);
        void onClickInsert(String textIn, String textOut, String languageFrom, String languageTo);
        void sendEvent(int type);
    }

    public ControllerTranslateText(Context context, final ITranslationInputContext inputContext, final IKeyboardHolder keyboardHolder) {
        _context = context;
        _keyboardHolder = keyboardHolder;
        _inputContext = inputContext;
    }

    /**
     * Starts a fresh session in edit mode: resolves the languages, puts the text in the input box
     * with smile spans formatted, clears the output and refreshes both language panels.
     */
    public void init(String initText, String languageFrom, String languageTo) {
        initLanguages(languageFrom, languageTo);

        final SpannableStringBuilder textInSpannableBuilder = new SpannableStringBuilder(initText);
        TextFormatter.format(textInSpannableBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        _txtInText.setText(textInSpannableBuilder);

        _txtOutText.setText("");
        _txtOutText.setGravity(Gravity.TOP | Gravity.TOP);
        _txtOutText.setTypeface(_txtOutText.getTypeface(), Typeface.NORMAL);
        setEditMode(true);
        setValue(
                _pnlTopValue,
                _fromLanguage != null ? _fromLanguage.getShortName() : "",
                ContextHelper.getString(R.string.autodetect),
                this.getAdapterLanguageFrom());


        setValue(
                _pnlBottomValue,
                _toLanguage != null ? _toLanguage.getShortName() : "",
                ContextHelper.getString(R.string.unknown),
                this.getAdapterLanguageTo());

        // Non-blank incoming text switches the paste button to its replace icon and label.
        // Otherwise the paste label is used and the keyboard is raised after a short delay.
        _isPasteMode = !TextUtils.isEmpty(_txtInText.getText().toString().trim());
        if (_isPasteMode) {
            ((ImageView) _btnPaste.findViewById(R.id.imgPaste)).setImageBitmap(UILHelper.loadImage(R.drawable.ic_translate_btn_replace));
            ((TextView) _btnPaste.findViewById(R.id.txtPaste)).setText(ContextHelper.getString(R.string.replace));
        } else {
            ((ImageView) _btnPaste.findViewById(R.id.imgPaste)).setImageBitmap(UILHelper.loadImage(R.drawable.ic_chat_translate_paste));
            ((TextView) _btnPaste.findViewById(R.id.txtPaste)).setText(ContextHelper.getString(R.string.paste));
            // show keyboard
            showKeyboardDelay();
        }
    }

    /**
     * Posts the focus request and keyboard show to the top panel's message queue with a 100 ms
     * delay. Any exception is logged rather than thrown, so a failure here never breaks init.
     */
    private void showKeyboardDelay() {
        _pnlTop.postDelayed(() -> {
            try {
                _txtInText.requestFocus();
                if (_keyboardHolder != null)
                    _keyboardHolder.showKeyboard();
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }, 100);
    }

    /**
     * Edit mode enables the input box, hides the result panel and shows the input actions; view
     * mode does the reverse. Item clicks in the language lists test the bottom panel's visibility
     * to decide whether to re-translate.
     */
    private void setEditMode(boolean isEditMode) {
        if (isEditMode) {
            _txtInText.setEnabled(true);
            _txtInText.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_back_input_text);
            _pnlBottom.setVisibility(View.GONE);
            _pnlInTextActions.setVisibility(View.VISIBLE);
            if (!_isHideChangeInput) {
                _btnChangeInput.setVisibility(View.GONE);
            }
        } else {
            _txtInText.setEnabled(false);
            _txtInText.setBackgroundResource(R.drawable.skin_back_input_text_translate);
            _pnlBottom.setVisibility(View.VISIBLE);
            _pnlInTextActions.setVisibility(View.GONE);
            if (!_isHideChangeInput) {
                _btnChangeInput.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resolves the requested short names through the translation controller; the rest of the class
     * copes with either result being null.
     */
    private void initLanguages(String languageFrom, String languageTo) {
        final ITranslationController translationController = inputContext().controller();
        _fromLanguage = translationController.getLanguageFrom(languageFrom);
        _toLanguage = translationController.getLanguageTo(languageTo);
    }

    /**
     * Does nothing unless VersionInfoHandler reports support for rule 1. Otherwise it switches to
     * view mode, disables change-input until the result arrives, records the languages for the
     * stale-result check in onExecuteTranslationFetched, clears the output and shows progress
     * before logging the analytics event.
     */
    private void translate() {
        if (VersionInfoHandler.INSTANCE.isSupportRule(1)) {

            this.setEditMode(false);
            _btnRepeat.setVisibility(View.GONE);
            _btnChangeInput.setEnabled(false);
            final String fromLanguage = _fromLanguage != null ? _fromLanguage.getShortName() : "";
            final String toLanguage = _toLanguage != null ? _toLanguage.getShortName() : "";
            _langFromStartTranslate = fromLanguage;
            _langToStartTranslate = toLanguage;

            _txtOutText.setText("");
            _txtOutTranscription.setText("");

            showProgress();

            Map<String, String> params = new HashMap<>();
            // Empty short names are logged as "Auto Detect" and "Unknown" so the analytics event
            // always has readable values.
            params.put("From", TextUtils.isEmpty(fromLanguage) ? "Auto Detect" : fromLanguage);
            params.put("To", TextUtils.isEmpty(toLanguage) ? "Unknown" : toLanguage);
            FlurryService.logEvent("Action Translate", params);

            // Input made only of smile codes skips the translation service. The untrimmed input is
            // fed back as a FakeTranslation, so the output shows the same smiles.
            if (isOnlySmiles(_txtInText.getText().toString().trim())) {
                onExecuteTranslationFetched(new FakeTranslation(_txtInText.getText().toString(), null, null, 0));
            } else {
                inputContext().controller().translate(
                        _txtInText.getText().toString(),
                        fromLanguage,
                        toLanguage,
                        _translationCallback);
            }
        }
    }

    /**
     * Replaces the panel's content with the adapter's view for the given short name. When the
     * adapter returns null, for example for an empty name, a text value inflated from
     * control_settings_txtvalue shows the fallback label instead. The inflate uses _view's
     * context, so getView must have run.
     */
    private void setValue(LinearLayout root, String iconName, String nameIfIconIsEmpty, final AdapterLanguage options) {
        View view = options.getView(iconName, false);
        if (view != null) {
            root.removeAllViews();
            root.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            TextView txt = (TextView) LayoutInflater.from(_view.getContext()).inflate(R.layout.control_settings_txtvalue, null);
            root.removeAllViews();
            root.addView(txt, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            txt.setText(nameIfIconIsEmpty);
        }
    }

    /**
     * Inflates lazily and only once. _view is assigned before loadControls, whose getView calls
     * then return it instead of inflating again.
     */
    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.layout_translate, null);
            this.loadControls();
            this.initControls();

        }
        return _view;
    }

    private void loadControls() {
        _btnChangeInput = this.getView().findViewById(R.id.btnChangeInput);
        _btnClose = this.getView().findViewById(R.id.btnClose);
        _btnRepeat = this.getView().findViewById(R.id.btnRepeat);
        _pnlTop = this.getView().findViewById(R.id.pnlTop);
        _pnlBottom = this.getView().findViewById(R.id.pnlBottom);
        _pnlTopValue = (LinearLayout) this.getView().findViewById(R.id.pnlTopValue);
        _pnlBottomValue = (LinearLayout) this.getView().findViewById(R.id.pnlBottomValue);
        _txtInText = (EditText) this.getView().findViewById(R.id.txtInText);
        _txtOutText = (EditText) this.getView().findViewById(R.id.txtOutText);
        _txtOutTranscription = (EditText) this.getView().findViewById(R.id.txtOutTranscription);
        _pnlProgress = this.getView().findViewById(R.id.pnlProgress);
        _viewProgress = (ControlSpriteAnimator) this.getView().findViewById(R.id.progress);
        _btnSend = this.getView().findViewById(R.id.btnSend);
        _btnPaste = this.getView().findViewById(R.id.btnPaste);
        _btnClear = this.getView().findViewById(R.id.btnClear);
        _btnInsert = this.getView().findViewById(R.id.btnInsert);
        _pnlInTextActions = this.getView().findViewById(R.id.pnlInTextActions);
    }

    /**
     * The progress animator is started with its style and stopped again by hideProgress at the
     * end, so the panel opens with no progress shown.
     */
    private void initControls() {
        _btnClose.setOnClickListener(this);
        _btnRepeat.setOnClickListener(this);
        _btnChangeInput.setOnClickListener(this);
        _btnSend.setOnClickListener(this);
        _btnClear.setOnClickListener(this);
        _btnInsert.setOnClickListener(this);
        _btnPaste.setOnClickListener(this);
        _pnlTopValue.setOnClickListener(this);
        _pnlBottomValue.setOnClickListener(this);

        _viewProgress.setProgressStyle(ProgressStyleArgs.createArgs());
        _viewProgress.start();

        _txtInText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                final long currentTime = System.currentTimeMillis();
                if ((_listener != null) && (currentTime - _inputTime) > (1000) && !TextUtils.isEmpty(charSequence)) {
                    _listener.sendEvent(1);
                    _inputTime = currentTime;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ControllerTranslateText.this.updateByInText();
            }
        });

        // Every output change, including setText calls made by this class, re-evaluates the send,
        // paste and insert buttons.
        _txtOutText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ControllerTranslateText.this.updateByOutText();
            }
        });

        this.hideProgress();
    }

    /**
     * The clear button is enabled and green only when the input has non-whitespace text.
     */
    private void updateByInText() {
        if (TextUtils.isEmpty(_txtInText.getText().toString().trim())) {
            _btnClear.setEnabled(false);
            _btnClear.setBackgroundResource(R.drawable.btn_gray);
        } else {
            _btnClear.setEnabled(true);
            _btnClear.setBackgroundResource(R.drawable.skin_btn_green);
        }
    }

    /**
     * Send, paste and insert are grayed out both for blank output and for output equal to the
     * failure message, so a failed translation can't be sent as text.
     */
    private void updateByOutText() {
        final String outText = _txtOutText.getText().toString().trim();
        if (TextUtils.isEmpty(outText)) {
            _btnSend.setEnabled(false);
            _btnSend.setBackgroundResource(R.drawable.btn_gray);
            _btnPaste.setEnabled(false);
            _btnPaste.setBackgroundResource(R.drawable.btn_gray);
            _btnInsert.setEnabled(false);
            _btnInsert.setBackgroundResource(R.drawable.btn_gray);
        } else {
            if (outText.compareTo(ContextHelper.getString(R.string.report_sending_failed)) == 0) {
                _btnSend.setEnabled(false);
                _btnSend.setBackgroundResource(R.drawable.btn_gray);
                _btnPaste.setEnabled(false);
                _btnPaste.setBackgroundResource(R.drawable.btn_gray);
                _btnInsert.setEnabled(false);
                _btnInsert.setBackgroundResource(R.drawable.btn_gray);
            } else {
                _btnSend.setEnabled(true);
                _btnSend.setBackgroundResource(R.drawable.skin_btn_green);
                _btnPaste.setEnabled(true);
                _btnPaste.setBackgroundResource(R.drawable.skin_btn_green);
                _btnInsert.setEnabled(true);
                _btnInsert.setBackgroundResource(R.drawable.skin_btn_green);
            }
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
     * Opens a dialog holding the given cached list. It returns early when a dialog is already open
     * or there is no current activity. The list is detached from any earlier dialog before reuse,
     * and its adapter is attached only once, when the container is first shown. On later openings
     * the loading state is hidden right away.
     */
    private void showChooseLanguageDialog(final SectionalListView list, final SectionalListView.SectionalListAdapter adapter) {
        if (_dialog != null)
            return;

        final Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity == null) {
            return;
        }

        if(_keyboardHolder!=null)
            _keyboardHolder.hideKeyboard();

        ViewHelper.removeFromParent(list);

        final ContainerShownWaiter containerWaiter = new ContainerShownWaiter(this._context) {
            @Override
            protected void onShown() {
                if (list.getAdapter() == null)
                    list.setAdapter(adapter);
            }
        };

        if (list.getAdapter() != null)
            containerWaiter.hideLoading();

        containerWaiter.setView(list);
        containerWaiter.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        _dialogView = new DialogView(this._context);
        _dialogView.setContentView(containerWaiter);
        _dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
        _dialogView.setTitle(_context.getResources().getString(R.string.choose_language));
        _dialog = Dialogs.showAlertDialogCustom(activity, _dialogView);

        // Clearing both fields on dismiss is what allows the next showChooseLanguageDialog call to
        // open again.
        _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialogInterface) {

                if (_dialogView != null)
                    _dialogView.clearContentView();

                _dialogView = null;
                _dialog = null;
            }
        });
    }


    /**
     * Built once on the application context and reused for every source-language dialog.
     */
    private SectionalListView getListLanguageFrom() {
        if (_listViewLanguageFrom == null) {
            _listViewLanguageFrom = new SectionalListView(ContextHelper.getApplication());
            _listViewLanguageFrom.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            _listViewLanguageFrom.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            _listViewLanguageFrom.setOnItemClickListener(new SectionalListView.OnItemClickListener() {
                @Override
                public void onItemClick(Adapter adapter, View view, int i, long l) {
                    ModelLanguage model = ControllerTranslateText.this.getAdapterLanguageFrom().getItem(i);
                    _fromLanguage = model.getItem();

                    final String shortName = _fromLanguage!=null? _fromLanguage.getShortName(): "";
                    setValue(_pnlTopValue, shortName, ContextHelper.getString(R.string.autodetect), ControllerTranslateText.this.getAdapterLanguageFrom());

                    if(_dialog !=null)
                        _dialog.dismiss();

                    if(_pnlBottom.getVisibility() == View.GONE)
                        return;

                    translate();
                }
            });
        }
        return _listViewLanguageFrom;
    }

    private SectionalListView getListLanguageTo() {
        if (_listViewLanguageTo == null) {
            _listViewLanguageTo = new SectionalListView(ContextHelper.getApplication());
            _listViewLanguageTo.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            _listViewLanguageTo.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            _listViewLanguageTo.setOnItemClickListener(new SectionalListView.OnItemClickListener() {
                @Override
                public void onItemClick(Adapter adapter, View view, int i, long l) {
                    ModelLanguage model = ControllerTranslateText.this.getAdapterLanguageTo().getItem(i);
                    _toLanguage = model.getItem();

                    final String shortName = _toLanguage!=null? _toLanguage.getShortName(): "";
                    inputContext().controller().setLanguageTranslateTo(shortName);

                    setValue(_pnlBottomValue, shortName, ContextHelper.getString(R.string.unknown), ControllerTranslateText.this.getAdapterLanguageTo());

                    if(_dialog !=null)
                        _dialog.dismiss();

                    if(_pnlBottom.getVisibility() == View.GONE)
                        return;

                    translate();
                }
            });
        }
        return _listViewLanguageTo;
    }

    /**
     * Loaded from the controller once and kept for the adapter's lifetime.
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
     * Created once with the environment and section options; setValue and the item-click handlers
     * all read from this same instance.
     */
    private AdapterLanguage getAdapterLanguageFrom() {
        if (_adapterLanguageFrom == null) {
            _adapterLanguageFrom = new AdapterLanguage(_context, inputContext().getEnvironment(), R.layout.control_icontext, this.getLanguagesFrom())
                    .setSectionOptions(true, true, true);
        }
        return _adapterLanguageFrom;
    }

    public AdapterLanguage getAdapterLanguageTo() {
        if (_adapterLanguageTo == null) {
            _adapterLanguageTo = new AdapterLanguage(_context, inputContext().getEnvironment(), R.layout.control_icontext, this.getLanguagesTo())
                    .setSectionOptions(true, true, true);
        }
        return _adapterLanguageTo;
    }

    @Override
    public void onClick(View view) {
        // The logged action is "Paste" when _isPasteMode is true and "Replace" otherwise. The
        // listener gets the current texts and short names, with empty strings for missing
        // languages.
        if (_btnPaste.getId() == view.getId()) {
            if (_listener != null) {
                Map<String, String> params = new HashMap<>();
                params.put("Action", _isPasteMode ? "Paste" : "Replace");
                FlurryService.logEvent("Action Translate Text", params);

                _listener.onClickPaste(_txtInText.getText().toString(), _txtOutText.getText().toString(), _txtOutTranscription.getText().toString(), _fromLanguage != null ? _fromLanguage.getShortName() : "",
                        _toLanguage != null ? _toLanguage.getShortName() : "", _toLanguage != null ? _toLanguage.getIconUrl() : null, _toLanguage != null ? _toLanguage.getIconUrl2x() : null);
            }
        } else if (_btnSend.getId() == view.getId()) {
            if (_listener != null) {
                Map<String, String> params = new HashMap<>();
                params.put("Action", "Send");
                FlurryService.logEvent("Action Translate Text", params);

                // Resetting _inputTime lets the very next typed change fire sendEvent(1) at once
                // instead of waiting out the one-second throttle.
                _inputTime = 0;
                _listener.sendEvent(0);
                _listener.onClickSend(_txtInText.getText().toString(), _txtOutText.getText().toString(), _txtOutTranscription.getText().toString(), _fromLanguage != null ? _fromLanguage.getShortName() : "",
                        _toLanguage != null ? _toLanguage.getShortName() : "", _toLanguage != null ? _toLanguage.getIconUrl() : null, _toLanguage != null ? _toLanguage.getIconUrl2x() : null);
            }
        } else if (_pnlTopValue.getId() == view.getId()) {
            this.showChooseLanguageDialog(this.getListLanguageFrom(), this.getAdapterLanguageFrom());
        } else if (_pnlBottomValue.getId() == view.getId()) {
            this.showChooseLanguageDialog(this.getListLanguageTo(), this.getAdapterLanguageTo());
        } else if (_btnRepeat.getId() == view.getId()) {
            Map<String, String> params = new HashMap<>();
            params.put("Action", "Translate");
            FlurryService.logEvent("Action Translate Text", params);

            translate();
        } else if (_btnClear.getId() == view.getId()) {
            Map<String, String> params = new HashMap<>();
            params.put("Action", "Clear");
            FlurryService.logEvent("Action Translate Text", params);

            _txtInText.setText("");
        } else if (_btnInsert.getId() == view.getId()) {
            Map<String, String> params = new HashMap<>();
            params.put("Action", "Insert");
            FlurryService.logEvent("Action Translate Text", params);

            // Unlike paste and send, insert passes null instead of an empty string for a missing
            // language.
            _listener.onClickInsert(_txtInText.getText().toString(),_txtOutText.getText().toString(), _fromLanguage != null ? _fromLanguage.getShortName() : null, _toLanguage != null ? _toLanguage.getShortName() : null);
        } else if (_btnChangeInput.getId() == view.getId()) {
            if (_listener != null) {
                // Captures the current languages and texts in the shape that initFromInfo later
                // restores.
                TranslateInfo translateInfo = new TranslateInfo(
                        _fromLanguage!=null? _fromLanguage.getShortName(): "",
                        _toLanguage!=null? _toLanguage.getShortName(): "",
                        _txtInText.getText().toString(),
                        _txtOutText.getText().toString(),
                        _txtOutTranscription.getText().toString()
                );
                _listener.onClickChangeInput(translateInfo);
            }
        } else if (_btnClose.getId() == view.getId()) {
            if (_listener != null) {
                _listener.onClickClose();
            }
        }
    }

    /**
     * True only when the text has at least one smile match and seven characters per match plus the
     * counted spaces add up to the whole length. For example, two matches and one space fit a
     * 15-character string, while any extra character makes it false and the text goes to the
     * translator.
     */
    private boolean isOnlySmiles(final String text) {
        final int smilesCount = TextFormatter.count(text, SmileSpanCreator.MASK_PATTERN);

        if (smilesCount <= 0)
            return false;

        final int spaceCount = TextFormatter.count(text, SmileSpanCreator.SPACE);

        // if text size equal count of smiles
        return ((smilesCount * 7) + spaceCount) == text.length();
    }

    /**
     * Must be called after getView. The flag also keeps setEditMode from changing this button's
     * visibility afterwards.
     */
    public void hideBtnChangeInput(boolean isHide) {
        _isHideChangeInput = isHide;
        _btnChangeInput.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Must be called after getView, since it changes the send button's visibility directly.
     */
    public void hideBtnSend(boolean isHide) {
        _isHideBtnSend = isHide;
        _btnSend.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }


}
