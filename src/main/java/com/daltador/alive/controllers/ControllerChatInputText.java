/*
 * Drives the chat's text input panel. It is a lazily inflated editor with a send button, smile
 * insertion, backspace handling and a translation dialog. Every edit goes through a text watcher
 * that rate-limits typing events, switches the editor between wrap-content and a four-line cap,
 * and refreshes the send button. Sending turns smiles into masks and hands either plain text or a
 * pending pasted translation to IChatInputTextListener. The remembered cursor range is shared by
 * the click, focus, watcher and smile paths, and the editor text is saved on hide and restored on
 * show.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HandlerEditText;
import com.daltador.alive.help_classes.InsertInfo;
import com.daltador.alive.help_classes.TranslateInfo;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.SmilesHolder;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.custom.ControlInputText;
import com.daltador.alive.ui.view_controller.input_methods.IChatInputContext;
import com.daltador.alive.wallet.activate.SimpleTextWatcher;
import com.daltador.chat.servers.chat.ESticker;

import java.util.HashMap;
import java.util.Map;

/**
 * Text-mode input controller. _editText and _btnSend are assigned only when getView first runs, so
 * that call must come before any method that touches them.
 */
public class ControllerChatInputText extends ControllerChatInputBase implements View.OnClickListener,
        ControllerPopupSmiles.IControllerPopupSmilesListener, ControllerStickers.IStickerControl {

    /**
     * Callbacks to the chat screen. sendEvent gets 1 when typing starts and 0 when a message is
     * sent. heightChanged gets the previous editor height minus the new one.
     */
    public interface IChatInputTextListener {
        void sendText(String text);
        void sendSticker(ESticker.Provider type, String code, EntriesText entries);
        void sendEvent(int eventType);
        void heightChanged(int dif);
        void onClickChangeInput(TranslateInfo translateInfo);
        void sendTranslation(String inText, String outText, String toTranscription, String from, String to, String contentUrl, String contentUrl2x);
    }

    private final IChatInputContext _inputContext;
    private ControlInputText _editText;
    private ImageView _btnSend;
    private IChatInputTextListener _listener;
    /**
     * Time in ms of the last typing-started event. It is reset to 0 on send so that the next
     * keystroke reports typing again at once.
     */
    private long _inputTime;
    /**
     * Last known selection range. smileSelected inserts here instead of reading the live
     * selection, so the value is refreshed on click, on focus gain, on each text change and after
     * backspace.
     */
    private int _cursorStart;
    private int _cursorEnd;
    private DialogView _dlgViewTranslate;
    private DialogContainer _dialogTranslate;
    /**
     * Set while the translate dialog is open so a second call to showTranslateDialog does nothing.
     * It is cleared only by the dialog's dismiss listener.
     */
    private boolean _dlgLock;
    private ControllerTranslateText _controllerTranslate;
    /**
     * A translation pasted into the editor and waiting to be sent. Any later edit clears it in
     * afterTextChanged, so it is only used while the editor still holds the text exactly as
     * pasted.
     */
    private SendInfo _sendInfo;
    /**
     * Line count and height from the last checkTextBoxHeight run. They decide whether a resize is
     * reported and by how much.
     */
    private int _prevLineCounts = 1;
    private View _view;
    private int _prevHeight;
    /**
     * Mapper passed to TextFormatter.replace. It turns each matched smile into SmilesHolder's mask
     * for it before text leaves the controller.
     */
    private final ITextMapper _textWrapper = s -> SmilesHolder.INSTANCE.getMaskBySmile(s);

    public ControllerChatInputText(Context context, IChatInputContext inputContext, HudRootView viewHud, IKeyboardHolder keyboardHolder) {
        super(context, viewHud, keyboardHolder);

        _inputContext = inputContext;
    }

    private IChatInputContext inputContext() {
        return _inputContext;
    }

    @Override
    public View getView() {
        // The view is inflated once and starts hidden. Assigning _view before loadControls
        // matters, because loadControls calls getView() again and would otherwise recurse.
        if (_view == null){
            _view = View.inflate(getContext(), R.layout.control_chatinputtext, null);
            _view.setVisibility(View.GONE);
            loadControls();
            initControls();
        }

        return _view;
    }

    private void loadControls() {
        _editText = getView().findViewById(R.id.editText);
        _btnSend = getView().findViewById(R.id.btnSend);
    }

    private void initControls() {
        // Alt+Enter sends the message. Returning true consumes that key event; any other event is
        // left to the editor.
        _editText.setKeyboardListener(event -> {
            switch (event) {
                case ALT_ENTER:
                    sendMessage();
                    return true;
            }

            return false;
        });
        // Records the selection before forcing focus and the keyboard, so a smile picked next goes
        // where the user tapped.
        _editText.setOnClickListener(view -> {
            _cursorStart = _editText.getSelectionStart();
            _cursorEnd = _editText.getSelectionEnd();
            _editText.requestFocus();
            showKeyboard();
        });
        _editText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                _cursorStart = _editText.getSelectionStart();
                _cursorEnd = _editText.getSelectionEnd();
            }
        });
        // Caps input length at the max_length_chat_text resource value.
        HandlerEditText.setEditTextLimit(_editText, _editText.getResources().getInteger(R.integer.max_length_chat_text));
        _editText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                long clickTime = System.currentTimeMillis();
                long diff = clickTime - _inputTime;
                // Rate-limits typing events to at most one per second of non-empty input. For
                // example, with _inputTime 5000, a change at 5600 gives a diff of 600 and sends
                // nothing, while a change at 6100 gives 1100 and sends 1.
                if (_listener != null && diff > 1000L && !TextUtils.isEmpty(s)) {
                    // 1 = typing started
                    _listener.sendEvent(1);
                    _inputTime = clickTime;
                }
                _cursorStart = _editText.getSelectionStart();
                _cursorEnd = _editText.getSelectionEnd();

                // Refreshed on every change, so the button switches between send and close/idle as
                // the text becomes empty or non-empty.
                updateActionButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkTextBoxHeight();
                // Any edit invalidates a pasted translation, so sendMessage falls back to sending
                // the plain editor text.
                _sendInfo = null;
            }
        });
    }

    @Override
    public EditText getEditText() {
        return _editText;
    }

    public void setListener(IChatInputTextListener listener) {
        _listener = listener;
    }

    private ControllerTranslateText getControllerTranslate() {
        if (_controllerTranslate == null) {
            // Created on first use and reused for every later dialog. Its listener closes the
            // dialog before acting on each button.
            _controllerTranslate = new ControllerTranslateText(_context, inputContext().inputTranslation(), getKeyboardHolder());
            _controllerTranslate.setListener(new ControllerTranslateText.IControllerTranslateListener() {
                @Override
                public void onClickSend(String inText, String outText, String toTranscription, String from, String to, String contentUrl, String contentUrl2x) {
                    if (_dialogTranslate != null)
                        _dialogTranslate.dismiss();
                    // Both texts go out with smiles converted to masks, the same form sendMessage
                    // uses.
                    String resOutText = TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), outText, _textWrapper);
                    String resInText = TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), inText, _textWrapper);
                    if (_listener != null)
                        _listener.sendTranslation(resInText, resOutText, toTranscription, from, to, contentUrl, contentUrl2x);
                    // Clearing the editor fires the watcher with empty text, so no typing event is
                    // sent, but the height is rechecked.
                    _editText.setText("");
                    _cursorEnd = 0;
                    _cursorStart = 0;
                    checkTextBoxHeight();
                }

                @Override
                public void onClickChangeInput(final TranslateInfo translateInfo) {
                    if (_dialogTranslate != null) {
                        _dialogTranslate.dismiss();
                    }
                    if (_listener != null)
                        _listener.onClickChangeInput(translateInfo);
                }

                @Override
                public void onClickClose() {
                    if (_dialogTranslate != null)
                        _dialogTranslate.dismiss();
                }

                @Override
                public void sendEvent(int eventType) {
                    if (_listener != null)
                        _listener.sendEvent(eventType);
                }

                @Override
                public void onClickPaste(String inText, String outText, String toTranscription, String from, String to, String contentUrl, String contentUrl2x) {
                    if (_dialogTranslate != null)
                        _dialogTranslate.dismiss();
                    // The output text is re-parsed with MASK_PATTERN so its smile masks show as
                    // images in the editor.
                    final SpannableStringBuilder text = new SpannableStringBuilder(outText);
                    TextFormatter.format(text, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                    _editText.setText(text);
                    _editText.setSelection(getText().length());
                    checkTextBoxHeight();
                    // Must be assigned after setText, because setText runs afterTextChanged, which
                    // nulls _sendInfo.
                    _sendInfo = new SendInfo(inText, outText, toTranscription, from, to, contentUrl, contentUrl2x);
                }

                @Override
                public void onClickInsert(String inText, String outText, String from, String to) {
                    if (_dialogTranslate != null)
                        _dialogTranslate.dismiss();
                    // The current text is rebuilt as a plain string with the output appended.
                    // Formatting the whole string restores smile images for old and new parts
                    // alike. No SendInfo is kept, so this is sent as ordinary text.
                    String text = String.format("%s%s", getText(), outText);
                    final SpannableStringBuilder sb = new SpannableStringBuilder(text);
                    TextFormatter.format(sb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                    _editText.setText(sb);
                    _editText.setSelection(getText().length());
                    checkTextBoxHeight();
                }
            });
            // Builds the translate view up front so it exists before init or initFromInfo is
            // called.
            _controllerTranslate.getView();
        }
        return _controllerTranslate;
    }

    private void updateActionButtons() {
        // Three button states: text present shows send with this as the click handler; empty text
        // with the keyboard shown shows close, which hides the keyboard; empty text with the
        // keyboard hidden shows an inert send icon. Whitespace-only text counts as empty.
        if (TextUtils.isEmpty(getText().trim())) {
            if (getKeyboardHolder().getKeyboardState() == ControlKeyboardDetector.EKeyboardState.SHOWN) {
                UILHelper.displayImage(_btnSend, R.drawable.ic_chat_close_gray);
                _btnSend.setOnClickListener(view -> hideKeyboard());
            } else {
                UILHelper.displayImage(_btnSend, R.drawable.ic_chat_send_light_gray);
                _btnSend.setOnClickListener(null);
            }
        } else {
            UILHelper.displayImage(_btnSend, R.drawable.ic_chat_send_gray);
            _btnSend.setOnClickListener(this);
        }
    }

    @Override
    public void onClickOutside() {
        super.onClickOutside();

        if (getKeyboardHolder().getKeyboardState() == ControlKeyboardDetector.EKeyboardState.SHOWN) {
            hideKeyboard();
        }
    }

    /**
     * Lets the editor grow with its content up to three lines, then pins it at four lines of
     * height. Resize notices are posted so they read the height after layout.
     */
    private void checkTextBoxHeight() {
        int lines = _editText.getLineCount();
        if (lines < 4) {
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) _editText.getLayoutParams();
            if (lParams.height != -2/*RadioGroup.LayoutParams.WRAP_CONTENT*/) {
                lParams.height = -2;
                _editText.setLayoutParams(lParams);
                _editText.requestLayout();
            }
            if (_prevLineCounts != lines) {
                // Reported only when the line count actually changed, which avoids a post on every
                // keystroke.
                _editText.postDelayed(this::sendUpdateSize, 1l);
            }
        } else {
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) _editText.getLayoutParams();
            // Switches to a fixed height only from wrap-content, so the cap is set once and stays
            // until the text drops below four lines. For example, a line height of 40 with padding
            // 10 and 10 gives 180.
            if (lParams.height == -2/*RadioGroup.LayoutParams.WRAP_CONTENT*/) {
                int newHeight = _editText.getLineHeight() * 4 + _editText.getPaddingTop() + _editText.getPaddingBottom();
                if (lParams.height != newHeight) {
                    lParams.height = newHeight;
                    _editText.setLayoutParams(lParams);
                    _editText.requestLayout();
                    _editText.postDelayed(this::sendUpdateSize, 1l);
                }
            }
        }
        _prevLineCounts = lines;
        // Taken before the requested layout has run, so it holds the old height that
        // sendUpdateSize compares against.
        _prevHeight = _editText.getHeight();
    }

    private void sendUpdateSize() {
        // The difference is old minus new height. Growing from 100 to 140 reports -40; nothing is
        // reported when it is 0.
        int dif = _prevHeight - _editText.getHeight();
        if (dif != 0 && _listener != null) {
            _listener.heightChanged(dif);
        }
    }

    @Override
    public Common.EChatInputControl getType() {
        return Common.EChatInputControl.TEXT;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == _btnSend.getId()) {
            sendMessage();
        }
    }

    private void showTranslateDialog(TranslateInfo translateInfo) {
        // The translate dialog is never shown while the chat is offline.
        if (inputContext().isOffline()) {
            return;
        }
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (!_dlgLock && activity != null) {
            _dlgLock = true;

            hideKeyboard();

            // The "once" event is logged only the first time for this user. The flag is saved
            // before logging.
            if (!AppConfig.getInstance().getSettingsUser().isTranslateOnce()){
                AppConfig.getInstance().getSettingsUser().setTranslateOnce(true);
                Map<String, String> params = new HashMap<>();
                params.put("Action", "Show translate text once");
                FlurryService.logEvent("Action Chat", params);
            }

            Map<String, String> params = new HashMap<>();
            params.put("Action", "Show translate text");
            FlurryService.logEvent("Action Chat", params);

            ControllerTranslateText controllerTranslate = getControllerTranslate();
            // With no prepared info, the translator starts from the current editor text with
            // smiles converted to masks.
            if (translateInfo == null) {
                controllerTranslate.init(TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), getText(), _textWrapper),
                        "", inputContext().getTranslationLanguage());
            } else {
                controllerTranslate.initFromInfo(translateInfo);
            }
            _dlgViewTranslate = new DialogView(getContext());
            _dlgViewTranslate.setGravity(Gravity.CENTER_HORIZONTAL);
            _dlgViewTranslate.setContentView(controllerTranslate.getView());
            _dlgViewTranslate.setColorScheme(DialogView.EColorScheme.Transparent);
            _dialogTranslate = Dialogs.showAlertDialogCustom(activity, _dlgViewTranslate);
            // Unlocks the dialog and releases the content view so the cached translate controller
            // can be attached to a new dialog next time.
            _dialogTranslate.setOnDismissListener(dialog -> {
                _dlgLock = false;
                _dialogTranslate = null;
                if (_dlgViewTranslate != null) {
                    _dlgViewTranslate.clearContentView();
                    _dlgViewTranslate = null;
                }
            });
        }
    }

    /**
     * Returns an empty string if the editor is not yet inflated or has no text.
     */
    private String getText() {
        if (_editText == null) return "";
        Editable editable = _editText.getText();
        return editable != null ? editable.toString() : "";
    }

    private void sendMessage() {
        if (_listener != null) {
            // A pending pasted translation is sent even though the editor shows only its output
            // text.
            if (_sendInfo != null){
                _inputTime = 0;
                // 0 = typing stopped
                _listener.sendEvent(0);
                _listener.sendTranslation(TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), _sendInfo.getInText(), _textWrapper),
                        TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), _sendInfo.getOutText(), _textWrapper),
                        _sendInfo.getToTranscription(), _sendInfo.getLangFrom(), _sendInfo.getLangTo(), _sendInfo.getLangImage(), _sendInfo.getLangImage2x());
            } else {
                // Plain text is trimmed; whitespace-only input sends nothing but still clears the
                // editor below.
                String text = getText().trim();
                if (!StringHelper.isEmpty(text)) {
                    text = TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), text, _textWrapper);
                    _inputTime = 0;
                    _listener.sendEvent(0);
                    _listener.sendText(text);
                }
            }
            // The editor is cleared and the cursor reset on every send attempt, but only when a
            // listener is set.
            _sendInfo = null;
            _editText.setText("");
            _cursorEnd = 0;
            _cursorStart = 0;
            checkTextBoxHeight();
        }
    }

    @Override
    public void onHide() {
        hideKeyboard();

        // Keeps the draft, spans included, so onShow can restore it.
        inputContext().saveText(_editText.getText());
    }

    @Override
    public void onShow(Object args) {
        // Restores the draft and resizes the editor before applying any args. A TranslateInfo
        // opens the translate dialog, and an InsertInfo inserts its text.
        restoreText();

        checkTextBoxHeight();

        _editText.requestFocus();

        if (args != null) {
            if (args instanceof TranslateInfo) {
                showTranslateDialog((TranslateInfo) args);
            } else if (args instanceof InsertInfo) {
                insertInfo((InsertInfo) args);
            }
        }
    }

    public void insertInfo(InsertInfo info) {
        int start = _editText.getSelectionStart();
        int end = _editText.getSelectionEnd();
        // Inserts at the caret only for a collapsed caret after position 0. A caret at 0 or a
        // selected range appends to the end instead; for example, start 3 and end 3 inserts at 3.
        if (start == 0 || end == 0 || start != end) {
            _editText.append(info.getText());
        } else {
            Editable text = _editText.getEditableText();
            text.insert(start, info.getText());
        }
    }

    private void restoreText() {
        CharSequence text = inputContext().restorePreviousText();

        _editText.setText(text);

        // Puts the caret after restored text; an empty draft leaves the selection untouched.
        if (text.length() > 0) {
            _editText.setSelection(text.length());
        }
    }

    private void showKeyboard() {
        _editText.requestFocus();
        getKeyboardHolder().showKeyboard();
    }

    private void hideKeyboard() {
        getKeyboardHolder().hideKeyboard();
        // Clears focus so the editor stops holding input once the keyboard is dismissed.
        if (_editText.isFocused())
            _editText.clearFocus();
    }

    @Override
    public void onKeyboardHide() {
        super.onKeyboardHide();

        updateActionButtons();
        if (_editText.isFocused()) {
            _editText.clearFocus();
        }
    }

    @Override
    public void onKeyboardShow() {
        super.onKeyboardShow();

        updateActionButtons();
    }

    public void performOpenStickers() {

    }

    @Override
    public void smileSelected(String code) {
        try {
            SpannableStringBuilder text = new SpannableStringBuilder(_editText.getText());
            // Stored positions beyond the current text length fall back to 0, so smiles land at
            // the start instead of past the end.
            if (text.length() < _cursorStart) {
                _cursorStart = 0;
            }
            if (text.length() < _cursorEnd) {
                _cursorEnd = 0;
            }

            // A collapsed range inserts the code; a selected range is replaced by it.
            if (_cursorStart == _cursorEnd) {
                text.insert(_cursorStart, code);
            } else {
                text.replace(_cursorStart, _cursorEnd, code);
            }

            ImageSpan imageSpan = SmilesHolder.getSmileSpan(code, ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_18));

            if (imageSpan != null) {
                // The image covers exactly the inserted code. For example, a cursor at 3 with a
                // four-character code spans 3 to 7, and the caret moves to 7.
                text.setSpan(imageSpan, _cursorStart, _cursorStart + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int newSelection = _cursorStart + code.length();

            // SPANNABLE buffer type keeps the image span in the editor's text.
            _editText.setText(text, TextView.BufferType.SPANNABLE);

            _cursorStart = newSelection;
            _cursorEnd = newSelection;
            _editText.setSelection(newSelection, newSelection);
            _editText.requestFocus();
            updateActionButtons();
            checkTextBoxHeight();
        } catch (Exception ex) {
            // On any exception the stored cursor is reset to 0; the next smile goes to the start.
            _cursorStart = 0;
            _cursorEnd = 0;
        }
    }

    @Override
    public void backSpaceClicked() {
        // The selection is re-read afterward so the next smile insert follows the deletion.
        _editText.cmdBackSpace();
        _cursorStart = _editText.getSelectionStart();
        _cursorEnd = _editText.getSelectionEnd();
    }

    /**
     * Immutable snapshot of a pasted translation: both texts, transcription, both languages and
     * two content URLs, passed back in sendMessage.
     */
    private class SendInfo {

        private final String _inText;
        private final String _outText;
        private final String _toTranscription;
        private final String _langFrom;
        private final String _langTo;
        private final String _langImage;
        private final String _langImage2x;

        SendInfo(String inText, String outText, String toTranscription, String langFrom, String langTo, String langImage, String langImage2x) {
            _inText = inText;
            _outText = outText;
            _toTranscription = toTranscription;
            _langFrom = langFrom;
            _langTo = langTo;
            _langImage = langImage;
            _langImage2x = langImage2x;
        }

        String getInText() {
            return _inText;
        }

        String getOutText() {
            return _outText;
        }

        String getToTranscription() {
            return _toTranscription;
        }

        String getLangFrom() {
            return _langFrom;
        }

        String getLangTo() {
            return _langTo;
        }

        String getLangImage() {
            return _langImage;
        }

        String getLangImage2x() {
            return _langImage2x;
        }
    }
}
