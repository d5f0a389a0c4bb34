/*
 * Runs a comment input bar that sends either typed text or a recorded voice clip, with a smiles
 * popup for inserting smile images. The constructor binds the child views, registers for keyboard
 * events and wires listeners. From then on, text changes re-evaluate the send button and the
 * editor height. A press-and-hold on the record button checks the audio permission and then drives
 * a lazily built voice HUD through HudInputVoiceArgs. Results leave through IListener: sendText
 * for the send button, and sendData when the HUD accepts audio, together with any typed text. The
 * shared state is the mode pair _inputType/_innerInputType and the _isShowSmiles, _isRecordMode
 * and _isExistsRecordPermission flags.
 */
package com.daltador.alive.ui.view_controller;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.controllers.ControllerHudInputVoice;
import com.daltador.alive.controllers.ControllerPopupInputText;
import com.daltador.alive.controllers.ControllerPopupSmiles;
import com.daltador.alive.controllers.ControllerPopupSmiles.IControllerPopupSmilesListener;
import com.daltador.alive.entities.profile.ProfileRestrictionsManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HandlerEditText;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataTextMoment;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.SmilesHolder;
import com.daltador.alive.ui.custom.ControlInputText;
import com.daltador.alive.ui.view_controller.input_methods.IMomentInputContext;
import com.daltador.moment.jemodels.JRepliesTo;
import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

/**
 * Serves as the touch listener for the record button, the click listener for send, toggle and
 * smiles, the smiles popup listener and the keyboard listener, all at once.
 */
public class ViewControllerInputComment implements
        View.OnTouchListener,
        View.OnClickListener,
        ControllerPopupSmiles.IControllerPopupSmilesListener,
        ControlKeyboardDetector.IControlKeyboardDetectorListener {

    /**
     * DEFAULT lets the user flip between text and audio with _btnChangeInput, while AUDIO and TEXT
     * fix the mode and hide that toggle.
     */
    public enum EInputType{
        DEFAULT, AUDIO, TEXT
    }

    /**
     * Cleared on every keyboard hide, so it only stays true while the keyboard is up.
     */
    private boolean _isShowSmiles = false;
    private IListener _listener;

    /**
     * Zero means not yet computed, and getRecordFillDistance fills it on first use.
     */
    private float _recordFillDistance;
    /**
     * _isRecordMode is true from an accepted press until release, cancel or limit;
     * _isExistsRecordPermission is set only inside the permission callback and gates the UP, MOVE
     * and CANCEL handling.
     */
    private boolean _isRecordMode, _isExistsRecordPermission;
    private View _view, _pnlInput, _pnlSuggestions;
    private ImageView _btnSmiles, _btnSend, _btnChangeInput;
    private TextView _btnRecordAudio;
    private Context _context;
    private Context getContext(){
        return _context;
    }
    private HudRootView _viewHud;
    private IKeyboardHolder _keyboardHolder;
    /**
     * _inputType is the mode set from outside; _innerInputType is the user's toggle and is only
     * consulted while _inputType is DEFAULT.
     */
    private EInputType _inputType = EInputType.TEXT, _innerInputType = EInputType.TEXT;

    private ControlInputText _editText;

    /**
     * The order matters: loadControls must run before initControls and the update calls, since
     * those dereference the bound views, and setRecord(false) applies the idle record style.
     */
    public ViewControllerInputComment(IMomentInputContext inputContext, View view, View pnlSuggestions, Context context, HudRootView viewHud, IKeyboardHolder keyboardHolder){
        _inputContext = inputContext;
        _view = view;
        _context = context;
        _viewHud = viewHud;
        _keyboardHolder = keyboardHolder;
        _keyboardHolder.addKeyboardListener(this);
        _pnlSuggestions = pnlSuggestions;

        this.setVisibility(View.GONE);
        loadControls();
        initControls();
        updateByInputView();
        setRecord(false);
    }

    private IMomentInputContext _inputContext;
    private IMomentInputContext inputContext(){
        return _inputContext;
    }

    /**
     * Animates whatever layout changes follow on _view over 100 ms, so callers invoke it before
     * changing icons or visibility; _view must be a ViewGroup or the cast throws.
     */
    private void useAnimation(){
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new AutoTransition());
        transition.setDuration(100);

        TransitionManager.beginDelayedTransition((ViewGroup)_view, transition);
    }

    public ITextMapper getTextWrapper() {
        return _textWrapper;
    }

    /**
     * Turns a smile's text into its mask through SmilesHolder; TextFormatter.replace applies it to
     * every smile-pattern match before text is sent.
     */
    private final ITextMapper _textWrapper = new ITextMapper() {
        @Override
        public String get(String source) {
            return SmilesHolder.INSTANCE.getMaskBySmile(source);
        }
    };

    private ControllerPopupInputText _controllerPopupSmiles;
    /**
     * Builds the popup lazily on first use, including from onKeyboardHeightChanged; its listener
     * repeats the insertion logic of smileSelected.
     */
    private ControllerPopupInputText getPopupSmiles(){
        if (_controllerPopupSmiles == null){
            _controllerPopupSmiles = new ControllerPopupInputText(getContext(), _viewHud, _keyboardHolder);
            _controllerPopupSmiles.getControllerPopupSmiles().setListener(new IControllerPopupSmilesListener() {
                @Override
                public void smileSelected(String src) {
                    try{
                        // A selection past the current length is reset to 0, so the smile lands at
                        // the start instead of throwing.
                        int startPosition = _editText.getSelectionStart();
                        int endPosition = _editText.getSelectionEnd();
                        SpannableStringBuilder ssb = new SpannableStringBuilder(_editText.getText());

                        if (ssb.length() < startPosition)
                            startPosition = 0;

                        if (ssb.length() < endPosition)
                            endPosition = 0;

                        // A collapsed selection inserts; a range is replaced. Example: in "abc"
                        // with the cursor at 3, inserting ":)" gives "abc:)", a span on 3..5 and
                        // the cursor at 5.
                        if (startPosition == endPosition) {
                            ssb.insert(startPosition, src);
                        } else {
                            ssb.replace(startPosition, endPosition, src);
                        }

                        // The span is sized from the text_18 dimension; a null span means the text
                        // is not a known smile and is kept as plain characters.
                        ImageSpan img = SmilesHolder.getSmileSpan(src, ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_18));
                        if (img != null) {
                            ssb.setSpan(img, startPosition, startPosition + src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        startPosition += src.length();

                        // Replacing the whole text fires the TextWatcher, which is what updates
                        // the send button and editor height on this path.
                        _editText.setText(ssb, TextView.BufferType.SPANNABLE);

                        _editText.setSelection(startPosition, startPosition);
                        // Any exception in this block is swallowed silently, so a failed insertion
                        // is not reported.
                        _editText.requestFocus();
                    }catch (Exception e){

                    }
                }
                @Override
                public void backSpaceClicked() {
                    _editText.cmdBackSpace();
                }
            });
        }

        return _controllerPopupSmiles;
    }

    /**
     * The margin is 10% of the display height. Example: on a 1920 px tall display, a release up to
     * 192 px outside the button still counts as inside.
     */
    private float getRecordFillDistance(){
        if (_recordFillDistance == 0)
            _recordFillDistance = My.Device.getDisplayHeightPx() * 0.1f;
        return _recordFillDistance;
    }

    private void loadControls(){
        _btnSmiles = _view.findViewById(R.id.btnSmiles);
        _btnRecordAudio = _view.findViewById(R.id.btnRecordAudio);
        _btnSend = _view.findViewById(R.id.btnSend);
        _btnChangeInput = _view.findViewById(R.id.btnChangeInput);
        _pnlInput = _view.findViewById(R.id.pnlInput);
        _editText = _view.findViewById(R.id.editText);
    }

    private View getView(){
        return _view;
    }

    /**
     * The editor's own click handler re-focuses the editor and opens the keyboard, and the
     * TextWatcher keeps the buttons and height in step with each edit.
     */
    private void initControls(){
        _btnRecordAudio.setOnTouchListener(this);
        _btnSend.setOnClickListener(this);
        _btnChangeInput.setOnClickListener(this);
        _btnSmiles.setOnClickListener(this);
        _editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _editText.requestFocus();
                showKeyboard();
            }
        });
        _editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateActionButtons();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkTextBoxHeight();
            }
        });
        // Caps the editor at the profile's maximum comment length.
        HandlerEditText.setEditTextLimit(_editText, ProfileRestrictionsManager.getMaxLengthComment());
    }

    /**
     * The send button has three states. Whitespace-only text with the keyboard shown gives a close
     * icon that hides the keyboard. Whitespace-only text with the keyboard hidden gives a send
     * icon with no listener, so taps do nothing. Any other text gives a send icon routed to
     * onClick and sendText.
     */
    private void updateActionButtons(){
        useAnimation();
        // The text is trimmed first, so "   " counts as empty.
        if (TextUtils.isEmpty(_editText.getText().toString().trim())) {
            if (_keyboardHolder.getKeyboardState() == ControlKeyboardDetector.EKeyboardState.SHOWN) {
                _btnSend.setImageResource(R.drawable.ic_chat_close_gray);
                _btnSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideKeyboard();
                    }
                });
            } else {
                _btnSend.setImageResource(R.drawable.ic_feed_send);
                _btnSend.setOnClickListener(null);
            }
        } else {
            _btnSend.setImageResource(R.drawable.ic_feed_send);
            _btnSend.setOnClickListener(this);
        }

    }

    /**
     * Applies the layout for a mode, reading _innerInputType only for DEFAULT. There, TEXT shows
     * the editor with a record icon on the toggle, and AUDIO shows the record button with a return
     * icon and hides the editor.
     */
    private void updateByInputType(EInputType inputType){
        useAnimation();
        switch (inputType){
            case DEFAULT:
                if (_innerInputType == EInputType.TEXT){
                    _btnChangeInput.setImageResource(R.drawable.ic_feed_record);
                    _btnChangeInput.setVisibility(View.VISIBLE);
                    _btnRecordAudio.setVisibility(View.GONE);
                    showEditMenu(View.VISIBLE);
                    break;
                }

                if (_innerInputType == EInputType.AUDIO){
                    _btnChangeInput.setImageResource(R.drawable.ic_feed_return);
                    _btnRecordAudio.setVisibility(View.VISIBLE);
                    showEditMenu(View.GONE);
                    break;
                }

                break;
            case AUDIO:
                _btnChangeInput.setVisibility(View.GONE);
                _btnRecordAudio.setVisibility(View.VISIBLE);
                showEditMenu(View.GONE);
                break;
            case TEXT:
                _btnChangeInput.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the record button's space in the layout while
                // in text mode.
                _btnRecordAudio.setVisibility(View.INVISIBLE);
                showEditMenu(View.VISIBLE);
                break;
        }
    }

    /**
     * The send button, editor and its panel are always shown or hidden together.
     */
    private void showEditMenu(int vis){
        _btnSend.setVisibility(vis);
        _editText.setVisibility(vis);
        _pnlInput.setVisibility(vis);
    }

    /**
     * A hidden keyboard also closes the smiles popup and resets its flag and icon, so the two
     * never disagree after the keyboard goes away.
     */
    @Override
    public void onKeyboardHide() {
        updateActionButtons();
        getPopupSmiles().hide();
        _isShowSmiles = false;
        updateByInputView();
    }

    @Override
    public void onKeyboardShow() {
        updateActionButtons();
    }

    /**
     * The guard makes repeated calls harmless; the keyboard is requested along with the popup.
     */
    private void showSmiles(){
        if (_isShowSmiles)
            return;

        _isShowSmiles = true;
        getPopupSmiles().show();
        showKeyboard();
        updateByInputView();
    }

    /**
     * Closing the popup requests the keyboard again rather than hiding it.
     */
    private void hideSmiles(){
        if (!_isShowSmiles)
            return;

        getPopupSmiles().hide();
        showKeyboard();

        _isShowSmiles = false;
        updateByInputView();
    }

    /**
     * Swaps the smiles button icon to match _isShowSmiles and must follow every change of that
     * flag.
     */
    private void updateByInputView(){
        if (_isShowSmiles){
            _btnSmiles.setImageResource(R.drawable.ic_chat_keyboard_nor);
        } else {
            _btnSmiles.setImageResource(R.drawable.ic_post_expression_nor);
        }
    }

    private void switchSmiles(){
        if (!_isShowSmiles){
            showSmiles();
        } else {
            hideSmiles();
        }
    }

    private void showKeyboard(){
        _editText.requestFocus();
        _keyboardHolder.showKeyboard();
    }

    private void hideKeyboard(){
        _keyboardHolder.hideKeyboard();
    }

    /**
     * Only in TEXT mode, the editor wraps its content below 4 lines and gets a fixed 4-line height
     * from 4 lines on. Example: a 40 px line height with 10 px top and bottom padding gives
     * 4*40+20 = 180 px. The layout params must be LinearLayout params.
     */
    private void checkTextBoxHeight(){
        if (_inputType == EInputType.TEXT){
            if (_editText.getLineCount() < 4){
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)_editText.getLayoutParams();

                if (params.height != LinearLayout.LayoutParams.WRAP_CONTENT) {
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    _editText.setLayoutParams(params);
                    _editText.requestLayout();
                }
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)_editText.getLayoutParams();

                // The fixed height is only applied while the height is still WRAP_CONTENT, so
                // typing more lines does not re-layout it again.
                if (params.height == LinearLayout.LayoutParams.WRAP_CONTENT) {
                    int height = _editText.getLineHeight() * 4 + _editText.getPaddingTop() + _editText.getPaddingBottom();
                    if (params.height != height) {
                        params.height = height;
                        _editText.setLayoutParams(params);
                        _editText.requestLayout();
                    }
                }
            }
        }
    }

    /**
     * Handles the toggle, send and smiles buttons by comparing view ids.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == _btnChangeInput.getId()){
            // Flips the inner type and re-applies the current outer mode, which only changes the
            // layout while that mode is DEFAULT.
            _innerInputType = _innerInputType == EInputType.TEXT ? EInputType.AUDIO : EInputType.TEXT;
            setInputType(_inputType);
            return;
        }

         if (view.getId() == _btnSend.getId()){
            // Sending text is allowed only when the editor is in use: TEXT mode, or DEFAULT with
            // the inner toggle on TEXT.
            if (_inputType == EInputType.TEXT || (_innerInputType == EInputType.TEXT && _inputType == EInputType.DEFAULT))
                sendText();
             return;
        }

        if (view.getId() == _btnSmiles.getId()){
            switchSmiles();
            return;
        }
    }

    /**
     * Returns early without a listener and leaves the text in place. Otherwise it sends the
     * trimmed text with smiles replaced by masks, unless it is empty after trimming, and then
     * always clears the editor, resets its height and hides the keyboard.
     */
    private void sendText(){
        if (_listener == null)
            return;

        Editable text = _editText.getText();
        String value = null;
        SendDataTextMoment data = null;

        if (text.length() > 0){
            value = text.toString().trim();

            if (!StringHelper.isEmpty(value)) {
                value = TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), value, _textWrapper);
                data = new SendDataTextMoment(value);
                _listener.sendText(data);
            }
        }
        _editText.setText("");
        checkTextBoxHeight();
        hideKeyboard();
    }

    /**
     * Returning false for any other view leaves its touch handling to the default behaviour.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == _btnRecordAudio.getId()){
            return onTouchBtnRecord(view, event);
        }

        return false;
    }

    /**
     * Returns true for every event so the button keeps receiving the whole gesture after
     * ACTION_DOWN.
     */
    private boolean onTouchBtnRecord(View view, MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on each press, so a denied or pending check blocks the rest of this
                // gesture.
                _isExistsRecordPermission = false;
                ContextHelper.getApplication()
                        .getPermissionExecutor()
                        .checkPermission(ContextHelper.getApplication().getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener() {
                    @Override
                    public void onPermissionChecked(EPermission permission, boolean isGranted, boolean isAsk) {
                        // Recording starts only when the permission is granted with isAsk false
                        // and the HUD reports isAcceptRecord; the toggle is disabled for the
                        // duration.
                        if (permission == EPermission.RECORD_AUDIO && isGranted && !isAsk) {
                            _isExistsRecordPermission = true;

                            if (!getControllerHudInputVoice().isAcceptRecord())
                                return;

                            _btnChangeInput.setEnabled(false);
                            setRecord(true);

                            HudInputVoiceArgs args = new HudInputVoiceArgs();
                            args.Action = 0;
                            getControllerHudInputVoice().updateRecordView(args);
                        }
                    }
                });
            break;
            case MotionEvent.ACTION_UP:
                if (_isRecordMode && _isExistsRecordPermission) {
                    setRecord(false);
                    getControllerHudInputVoice().stopRecord();

                    HudInputVoiceArgs args = new HudInputVoiceArgs();

                    // Event coordinates are relative to the button, so the bounds are stretched by
                    // the fill distance on every side. Example: for a 200x100 button and a 192 px
                    // distance, x = -150 is inside and x = -200 is outside.
                    if (event.getX() >= -getRecordFillDistance()
                            && event.getY() >= -getRecordFillDistance()
                            && event.getX() <= view.getWidth() + getRecordFillDistance()
                            && event.getY() <= view.getHeight() + getRecordFillDistance()) {
                        // An inside release with a valid duration disables both buttons until a
                        // HUD callback or stopShowRecordAudio re-enables them. A too-short clip
                        // re-enables the toggle, and the toast only appears if recording had
                        // actually started.
                        if (getControllerHudInputVoice().isValidDuration()) {
                            args.Action = 2;
                            _btnRecordAudio.setEnabled(false);
                            _btnChangeInput.setEnabled(false);
                        } else {
                            _btnChangeInput.setEnabled(true);
                            if (getControllerHudInputVoice().isStartRecord())
                                ContextHelper.makeToast(_context, ContextHelper.getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                            args.Action = 1;
                        }
                        getControllerHudInputVoice().updateRecordView(args);
                    } else {
                        _btnChangeInput.setEnabled(true);
                        args.Action = 1;
                        getControllerHudInputVoice().updateRecordView(args);
                    }
                }
            break;
            // A cancelled gesture clears the record style and re-enables the toggle.
            case MotionEvent.ACTION_CANCEL:
                if (_isRecordMode && _isExistsRecordPermission) {
                    _btnChangeInput.setEnabled(true);
                    setRecord(false);

                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    args.Action = 1;
                    getControllerHudInputVoice().updateRecordView(args);
                }
            break;
            case MotionEvent.ACTION_MOVE:
                if (_isRecordMode && _isExistsRecordPermission) {
                    HudInputVoiceArgs args = new HudInputVoiceArgs();

                    // Each move reports FingerState 0 inside the stretched bounds and 1 outside,
                    // using the same bounds check as ACTION_UP.
                    if (event.getX() >= -getRecordFillDistance()
                            && event.getY() >= -getRecordFillDistance()
                            && event.getX() <= view.getWidth() + getRecordFillDistance()
                            && event.getY() <= view.getHeight() + getRecordFillDistance()) {
                        args.Action = 3;
                        args.FingerState = 0;
                        getControllerHudInputVoice().updateRecordView(args);
                    } else {
                        args.Action = 3;
                        args.FingerState = 1;
                        getControllerHudInputVoice().updateRecordView(args);
                    }
                }
            break;
        }
        return true;
    }

    /**
     * Only switches the record button between the red active style and the gray idle style and
     * records the flag.
     */
    private void setRecord(boolean isRecord){
        _isRecordMode = isRecord;

        if (isRecord) {
            _btnRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            _btnRecordAudio.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        } else {
            _btnRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            _btnRecordAudio.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_gray1);
        }
    }

    /**
     * While true, onClickBack and putReply leave a non-TEXT mode as it is.
     */
    private boolean _isLockInputType;

    /**
     * Returns true when the back press was consumed: first by closing a showing voice HUD,
     * otherwise by switching an unlocked non-TEXT mode back to TEXT.
     */
    public boolean onClickBack(){
        boolean result = stopShowRecordAudio();
        if (!result && !_isLockInputType && _inputType != EInputType.TEXT) {
            setInputType(EInputType.TEXT);
            result = true;
        }
        return result;
    }

    /**
     * Does nothing if the HUD was never created or is not showing; otherwise it resets the HUD,
     * the record style, both buttons and the keyboard.
     */
    private boolean stopShowRecordAudio(){
        boolean result = false;

        if (_controllerHudInputVoice != null && _controllerHudInputVoice.isShow()) {
            _controllerHudInputVoice.hideAndReset();
            setRecord(false);
            _btnRecordAudio.setEnabled(true);
            _btnChangeInput.setEnabled(true);
            _keyboardHolder.hideKeyboard();
            result = true;
        }

        return result;
    }

    /**
     * sendData carries the audio plus the typed text, or null when there is none; sendText carries
     * only text.
     */
    public interface IListener {
        void sendData(SendDataAudio data, SendDataTextMoment text);
        void sendText(SendDataTextMoment data);
    }

    public void setListener(IListener listener) {
        _listener = listener;
    }

    /**
     * The visibility is only written when it actually changes.
     */
    public void setVisibility(int visibility){
        if (_view.getVisibility() != visibility)
            _view.setVisibility(visibility);
    }

    /**
     * Re-applies the layout for the new mode and opens the keyboard for TEXT.
     */
    public void setInputType(EInputType inputType){
        _inputType = inputType;
        updateByInputType(_inputType);
        if (_inputType == EInputType.TEXT)
            showKeyboard();
    }

    private ControllerHudInputVoice _controllerHudInputVoice;
    /**
     * Built on first use with the input context's voice input. accept hands the file to sendAudio;
     * cancel and an outside close re-enable the buttons. Reaching the limit while recording stops
     * the recording and reports the same Action value as a valid release.
     */
    private ControllerHudInputVoice getControllerHudInputVoice(){
        if (_controllerHudInputVoice == null) {
            _controllerHudInputVoice = new ControllerHudInputVoice(inputContext().inputVoice(), _viewHud, getContext(),
                    new ControllerHudInputVoice.IControllerHudInputVoiceListener() {
                        @Override
                        public void accept(String filePath, int duration, String command, String prompt) {
                            sendAudio(filePath, duration);
                        }

                        @Override
                        public void cancel() {
                            _btnRecordAudio.setEnabled(true);
                            _btnChangeInput.setEnabled(true);
                        }

                        @Override
                        public void onClosedByClickOutside() {
                            setRecord(false);
                            _btnRecordAudio.setEnabled(true);
                            _btnChangeInput.setEnabled(true);
                        }

                        @Override
                        public void onLimit() {
                            if (_isRecordMode) {
                                setRecord(false);
                                getControllerHudInputVoice().stopRecord();

                                HudInputVoiceArgs args = new HudInputVoiceArgs();
                                args.Action = 2;
                                _btnRecordAudio.setEnabled(false);
                                getControllerHudInputVoice().updateRecordView(args);
                            }
                        }

                        @Override
                        public View addView() {
                            return null;
                        }
                    }, true, false, _keyboardHolder);
        }
        return _controllerHudInputVoice;
    }

    /**
     * Re-enables both buttons first, even when no listener is set. With a listener, it attaches
     * any non-blank typed text (smiles masked), clears the editor and sends the audio.
     */
    private void sendAudio(String filePath, int length){
        _btnRecordAudio.setEnabled(true);
        _btnChangeInput.setEnabled(true);
        SendDataTextMoment txt = null;
        Editable text = _editText.getText();

        if (_listener != null){
            if (text.length() > 0){
                String value = text.toString().trim();
                if (!StringHelper.isEmpty(value)) {
                    value = TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), value, _textWrapper);
                    txt = new SendDataTextMoment(value);
                }
            }

            _editText.setText("");
            checkTextBoxHeight();
            hideKeyboard();
            _listener.sendData(new SendDataAudio(filePath, length), txt);
        }
    }

    /**
     * Same insertion as the popup listener, followed by explicit height and send-button refreshes.
     */
    @Override
    public void smileSelected(String src) {
        try{
            int startPosition = _editText.getSelectionStart();
            int endPosition = _editText.getSelectionEnd();
            SpannableStringBuilder ssb = new SpannableStringBuilder(_editText.getText());

            if (ssb.length() < startPosition)
                startPosition = 0;

            if (ssb.length() < endPosition)
                endPosition = 0;

            if (startPosition == endPosition) {
                ssb.insert(startPosition, src);
            } else {
                ssb.replace(startPosition, endPosition, src);
            }

            ImageSpan img = SmilesHolder.getSmileSpan(src, ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_18));
            if (img != null) {
                ssb.setSpan(img, startPosition, startPosition + src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            startPosition += src.length();

            _editText.setText(ssb, TextView.BufferType.SPANNABLE);

            _editText.setSelection(startPosition, startPosition);
            _editText.requestFocus();

            checkTextBoxHeight();
            updateActionButtons();
        }catch (Exception e){

        }
    }

    @Override
    public void backSpaceClicked() {
        _editText.cmdBackSpace();
    }

    /**
     * Creates the smiles popup if needed so it can adapt to the new keyboard height.
     */
    @Override
    public void onKeyboardHeightChanged(int height) {
        getPopupSmiles().getControllerPopupSmiles().updateByKeyboardHeight();
    }


    /**
     * Forces TEXT mode and opens the keyboard, unless the mode is locked to something else;
     * _inputType is set directly so the keyboard is requested only once.
     */
    public void putReply(int type, JRepliesTo repliesTo) {

            if (_isLockInputType && _inputType != EInputType.TEXT)
                return;

            if (_inputType != EInputType.TEXT) {
                _inputType = EInputType.TEXT;
                updateByInputType(_inputType);
            }

            showKeyboard();
    }

    /**
     * Locking hides the mode toggle; unlocking shows it again.
     */
    public void setLockInputType(boolean isLock) {
        _isLockInputType = isLock;
        _btnChangeInput.setVisibility(isLock ? View.GONE : View.VISIBLE);
    }
}
