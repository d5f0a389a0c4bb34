/*
 * Builds and drives the comment panel for one chat message, where the user switches between a text
 * tab and an audio tab or closes the panel. getView inflates the layout once, looks up the tab
 * buttons and creates the audio and text sub-controllers, then applies the initial tab. The
 * sub-controllers report back through the callbacks this class implements. sendAudio and sendText
 * store the result on the message model, log analytics events and pass it on to the outer listener
 * with the model.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.DecoratorFeedBackTabs;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.models.ISupportText;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.services.FlurryService;

import java.util.HashMap;
import java.util.Map;

public class ControllerCellInputComment implements View.OnClickListener, ControllerCellInputCommentAudio.ControllerCellCommentAudioListener,
        ControllerCellInputCommentText.IControllerCellInputCommentText {

    private IChatRoomModel _chatRoomModel;
    private IModelMessageSingle _model;
    private View _view;
    private View _btnInputText;
    private View _btnInputAudio;
    private View _btnClose;
    private Context _context;
    private IControllerCellInputCommentListener _listener;
    private ControllerCellInputCommentAudio _controllerCellCommentAudio;
    private ControllerCellInputCommentText _controllerCellCommentText;
    private IKeyboardHolder _keyboardHolder;
    /**
     * Replaced by initialTab in the constructor; onClick reads it to ignore clicks on the tab that
     * is already showing.
     */
    private Common.EChatInputControl _currentInputType = Common.EChatInputControl.TEXT;
    /**
     * Maps each input type to the direction handed to the tab decorator and the tab's button;
     * filled in loadControls with TEXT and AUDIO and read by selectTab and unSelectAllTabs.
     */
    private Map<Common.EChatInputControl, Pair<DecoratorFeedBackTabs.EDirection, View>> _inputTabControls;

    /**
     * Only stores dependencies; no views or sub-controllers exist until getView runs.
     */
    public ControllerCellInputComment(Context context, IControllerCellInputCommentListener listener,
                                      IModelMessageSingle model, IChatRoomModel chatRoomModel, IKeyboardHolder keyboardHolder, Common.EChatInputControl initialTab) {
        _context = context;
        _listener = listener;
        _model = model;
        _chatRoomModel = chatRoomModel;
        _keyboardHolder = keyboardHolder;
        _inputTabControls = new HashMap<>();
        _currentInputType = initialTab;
    }

    /**
     * Inflates lazily; loadControls and initControls call getView again, which works because _view
     * is assigned first, so nested calls return the same view instead of inflating again.
     */
    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.layout_cell_comment, null);
            loadControls();
            initControls();
        }
        return _view;
    }

    private void loadControls() {
        _btnInputText = getView().findViewById(R.id.btnInputText);
        _btnInputAudio = getView().findViewById(R.id.btnInputAudio);
        _btnClose = getView().findViewById(R.id.btnClose);
        _inputTabControls.put(Common.EChatInputControl.TEXT, new Pair<>(DecoratorFeedBackTabs.EDirection.LEFT, getView().findViewById(R.id.btnInputText)));
        _inputTabControls.put(Common.EChatInputControl.AUDIO, new Pair<>(DecoratorFeedBackTabs.EDirection.RIGHT, getView().findViewById(R.id.btnInputAudio)));
        // The audio controller takes the voice input context from the chat room model and the
        // record panel; the text controller gets the text panel, the chat room model and the
        // keyboard holder.
        _controllerCellCommentAudio = new ControllerCellInputCommentAudio(_chatRoomModel.inputContext().inputVoice(), getView().findViewById(R.id.pnlRecord), this);
        _controllerCellCommentText = new ControllerCellInputCommentText(getView().findViewById(R.id.pnlText), this, _chatRoomModel, _keyboardHolder);
    }

    private void initControls() {
        _btnInputText.setOnClickListener(this);
        _btnInputAudio.setOnClickListener(this);
        _btnClose.setOnClickListener(this);
        // Runs last because selectTab shows and hides the sub-controllers created in loadControls.
        selectTab(_currentInputType);
    }

    /**
     * Requires getView to have run, since both sub-controllers are created there.
     */
    public void onHide() {
        _controllerCellCommentAudio.onHide();
        _controllerCellCommentText.onHide();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id; a click on the tab already active returns early, so its panel
        // is not shown again.
        if (v.getId() == _btnInputAudio.getId()) {
            if (_currentInputType == Common.EChatInputControl.AUDIO)
                return;
            selectTab(Common.EChatInputControl.AUDIO);
        } else if (v.getId() == _btnInputText.getId()) {
            if (_currentInputType == Common.EChatInputControl.TEXT)
                return;
            selectTab(Common.EChatInputControl.TEXT);
        } else if (v.getId() == _btnClose.getId()) {
            if (_listener != null)
                _listener.onCloseInputComment();
        }
    }

    /**
     * Deselects every tab, then marks the chosen one; for AUDIO the audio button is marked
     * selected with RIGHT, the text panel is hidden and the audio panel shown.
     */
    public void selectTab(Common.EChatInputControl inputType) {
        _currentInputType = inputType;
        unSelectAllTabs();
        Pair<DecoratorFeedBackTabs.EDirection, View> item = _inputTabControls.get(inputType);
        DecoratorFeedBackTabs.INSTANCE.setTabSelected(inputType, item.second, true, item.first);
        switch (_currentInputType) {
            case TEXT:
                _controllerCellCommentAudio.hide();
                _controllerCellCommentText.show();
                break;
            case AUDIO:
                _controllerCellCommentText.hide();
                _controllerCellCommentAudio.show();
                break;
        }
    }

    private void unSelectAllTabs() {
        for (Map.Entry<Common.EChatInputControl, Pair<DecoratorFeedBackTabs.EDirection, View>> item : _inputTabControls.entrySet()) {
            Pair<DecoratorFeedBackTabs.EDirection, View> value = item.getValue();
            DecoratorFeedBackTabs.INSTANCE.setTabSelected(item.getKey(), value.second, false, value.first);
        }
    }

    /**
     * The model is updated before logging; the first feedback ever sets a stored flag and logs a
     * one-time event, and every send logs the general event, so the first send logs two events and
     * later sends one.
     */
    @Override
    public void sendAudio(SendDataAudio sendDataAudio) {
        _model.setAudioNotes(sendDataAudio);
        if (!AppConfig.getInstance().getSettingsUser().isFeedbackOnce()) {
            AppConfig.getInstance().getSettingsUser().setFeedbackOnce(true);
            Map<String, String> params = new HashMap<>();
            params.put("Action", "Give feedback once");
            params.put("Feedback Type", "Voice Feedback");
            FlurryService.logEvent("Action Chat", params);
        }
        Map<String, String> params = new HashMap<>();
        params.put("Action", "Give feedback");
        params.put("Feedback Type", "Voice Feedback");
        FlurryService.logEvent("Action Chat", params);
        if (_listener != null)
            _listener.sendAudio(sendDataAudio, _model);
    }

    //region Interface IControllerCellInputCommentText implementation
    @Override
    public void sendText(SendDataText sendDataText) {
        if (!AppConfig.getInstance().getSettingsUser().isFeedbackOnce()) {
            AppConfig.getInstance().getSettingsUser().setFeedbackOnce(true);
            Map<String, String> params = new HashMap<>();
            params.put("Action", "Give feedback once");
            params.put("Feedback Type", "Text Feedback");
            FlurryService.logEvent("Action Chat", params);
        }
        Map<String, String> params = new HashMap<>();
        params.put("Action", "Give feedback");
        params.put("Feedback Type", "Text Feedback");
        FlurryService.logEvent("Action Chat", params);
        _model.setNotes(sendDataText);
        if (_listener != null)
            _listener.sendText(sendDataText, _model);
    }
    //endregion

    @Override
    public boolean hasCommentText() {
        return _model.isSupportText();
    }

    @Override
    public CharSequence getCommentText() {
        return _model.isSupportText() ? ((ISupportText)_model).getComment() : null;
    }

    /**
     * Disables both tab buttons while recording so the tab cannot be switched mid-recording;
     * recordFinish enables them again.
     */
    @Override
    public void recordStart() {
        _btnInputText.setEnabled(false);
        _btnInputAudio.setEnabled(false);
    }

    @Override
    public void recordFinish() {
        _btnInputText.setEnabled(true);
        _btnInputAudio.setEnabled(true);
    }

    @Override
    public void sendEvent(int eventId) {
        // Passes event ids from the audio controller to the chat room model, tagged with this
        // message.
        _chatRoomModel.addEventFeedback(_model, eventId);
    }

    /**
     * Implemented by the owner of the panel; each send callback receives the message model that
     * was just updated.
     */
    public interface IControllerCellInputCommentListener {
        void sendAudio(SendDataAudio sendDataAudio, IModelMessageSingle model);

        void sendText(SendDataText sendDataText, IModelMessageSingle model);

        void onCloseInputComment();
    }
}
