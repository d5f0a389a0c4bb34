/*
 * Drives the comment widgets of one chat message: a comment icon, a read or unread badge over it,
 * and a feedback panel. Tapping the icon hides the keyboard and opens a single custom dialog,
 * either to read the existing text or audio note or to record a new one. The panel's visibility
 * comes from the asset state, whether the message has notes, and a feedback bubble timer that is
 * polled by runnables posted on the panel itself. setOutComing, setViewHudPanel, setChatRoomModel
 * and setKeyboardHolder are expected before setModel, because setModel renders straight away and
 * reads them.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.chat.servers.MessageType;

public class ControllerFeedBackComment implements View.OnClickListener, ControllerCellInputComment.IControllerCellInputCommentListener{


    /**
     * Receives the dialog right after it is shown, and null after it has been dismissed.
     */
    public interface IControllerFeedBackCommentListener {
        void onDialogChanged(DialogContainer dialog);
    }

    private IControllerFeedBackCommentListener _listener;

    private final ImageView _imgComment;
    private final ImageView _imgShadowComment;
    private final RelativeLayout _pnlComments;
    private IModelMessageSingle _model;
    private IChatRoomModel _chatRoomModel;

    /**
     * Only one dialog is open at a time: each show method does nothing while this is non-null, and
     * each dismiss listener clears it.
     */
    private DialogContainer _dialog;
    private DialogContainer _restrictDialog;
    private ControllerCellInputComment _controllerCellInputComment;
    private ControllerCellTextComment _controllerCellTextComment;
    private ControllerCellAudioComment _controllerCellAudioComment;
    /**
     * Chooses between the incoming and the outgoing rendering rules, so it must be set before
     * setModel.
     */
    private boolean _isOutComing;
    private HudRootView _viewHudPanel;
    private IKeyboardHolder _keyboardHolder;
    /**
     * While true, checkShowFeedBackComment and every pending delayed check return at once, so the
     * panel keeps its forced visibility.
     */
    private boolean _isShowForce;
    /**
     * Any value other than NONE or NORMAL keeps the panel hidden and stops cellActionDetected from
     * re-arming the bubble.
     */
    private EAssetState _assetState = EAssetState.NONE;


    public ControllerFeedBackComment( RelativeLayout pnlComments, ImageView imgComment, ImageView imgCommentShadow) {

        _pnlComments  = pnlComments;
        _imgComment = imgComment;
        _imgShadowComment = imgCommentShadow;
    }

    public void setKeyboardHolder(IKeyboardHolder keyboardHolder) {
        _keyboardHolder = keyboardHolder;
    }

    public void setChatRoomModel(IChatRoomModel model) {
        _chatRoomModel = model;
    }

    public ControllerFeedBackComment setListener(IControllerFeedBackCommentListener listener) {
        _listener = listener;
        return this;
    }

    public void setViewHudPanel(HudRootView viewHudPanel) {
        _viewHudPanel = viewHudPanel;
    }

    public void setModel(IModelMessageSingle model) {
        _model = model;

        // Hiding the panel first means the visibility checks below start from GONE and can show it
        // again when needed.
        _pnlComments.setVisibility(View.GONE);
        updateByModel(model);
    }



    /**
     * Incoming messages always keep a clickable icon, even with no note, so a comment can be
     * added. Outgoing messages show the icon only when a note exists.
     */
    private void updateByModel(IModelMessageSingle model) {
        if (!_isOutComing) {
            _imgComment.setOnClickListener(this);
            UILHelper.displayImage(_imgComment, getImageResource(model));
            //проверить нужно ли показывать фид бек бар
            if ( !model.getFeedbackInfoBubble().isShowing(false) || (_dialog == null && _viewHudPanel.getVisibility() != View.VISIBLE)) {
                // Starts the polling loop when the bubble is not showing, or when neither a dialog
                // nor the HUD panel is up. Otherwise it checks once right away. _viewHudPanel is
                // dereferenced here.
                startDelayCheckShowFeedBackComment(model.getFeedbackInfoBubble().getShowingDelay());
            } else {
                checkShowFeedBackComment(false);
            }

            // A read badge appears once any note that exists has been acknowledged.
            if ((model.hasAudioNotes() && model.getAudioDecorator().hasAck()) || (model.hasNotes() && model.getTextDecorator().hasAck())) {
                UILHelper.displayImage(_imgShadowComment, R.drawable.ic_chat_message_read);
                _imgShadowComment.setVisibility(View.VISIBLE);
            } else {
                _imgShadowComment.setImageDrawable(null);
                _imgShadowComment.setVisibility(View.GONE);
            }
        } else {
            if (model.hasAudioNotes() || model.hasNotes()) {
                UILHelper.displayImage(_imgComment, getImageResource(model));

                _imgComment.setOnClickListener(this);

                // For outgoing messages the badge marks a note that the other side has not
                // acknowledged yet.
                if ((model.hasAudioNotes() && !model.getAudioDecorator().hasAck()) || (model.hasNotes() && !model.getTextDecorator().hasAck())) {
                    UILHelper.displayImage(_imgShadowComment, R.drawable.ic_chat_message_unread);
                    _imgShadowComment.setVisibility(View.VISIBLE);
                } else {
                    _imgShadowComment.setImageDrawable(null);
                    _imgShadowComment.setVisibility(View.GONE);
                }
            } else {
                // Clearing the click listener means a tap on an outgoing message without notes
                // does nothing.
                _imgComment.setImageDrawable(null);
                _imgComment.setOnClickListener(null);

                _imgShadowComment.setImageDrawable(null);
                _imgShadowComment.setVisibility(View.GONE);
            }
            checkShowFeedBackComment(false);
        }

    }

    /**
     * Audio takes precedence over text for the icon. A message with both notes shows the audio
     * icon.
     */
    private int getImageResource(IModelMessageSingle model) {
        if (model.hasAudioNotes()) {
            return R.drawable.ic_chat_message_audio;
        } else if (model.hasNotes()) {
            return R.drawable.ic_chat_message_text;
        }
        return R.drawable.ic_chat_message_none;
    }

    public void setOutComing(boolean isOutComing) {
        _isOutComing = isOutComing;
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the comment image's id are handled, even though this object is a general
        // click listener.
        if (v.getId() == _imgComment.getId()) {
            addOrReadComment();
        }
    }

    /**
     * Incoming with notes reads them. Incoming without notes adds one, unless the chat is blocked.
     * Outgoing with notes reads them. Outgoing without notes does nothing.
     */
    private void addOrReadComment() {
        if (_model != null) {
            hideKeyboard();

            if (!_isOutComing) {
                if (_model.hasAudioNotes() || _model.hasNotes()) {
                    readComment();
                } else {
                    if (!_model.getChat().isBlocked()) {
                        addComment();
                    }
                }
            } else {
                if (_model.hasAudioNotes() || _model.hasNotes()) {
                    readComment();
                }
            }
        }
    }

    private void hideKeyboard() {
        if (_keyboardHolder != null) {
            _keyboardHolder.hideKeyboard();
        }
    }

    /**
     * Unlike getImageResource, text is checked before audio here, so a message with both opens the
     * text dialog.
     */
    private void readComment() {

        IModelMessageSingle model = _model;
        if (model == null) {
            return;
        }
        if (model.hasNotes()) {
            showTextComment();

            //если это исходящее сообщение, мы его считываем
            if (!model.getChat().isOffline() && _isOutComing && !model.getTextDecorator().hasAck()) {
                // Confirming only happens while the chat is online and the note is unacknowledged.
                // updateByModel then redraws the badge from the new acknowledgement state.
                model.confirm(model.getTextDecorator());

                updateByModel(model);
            }

        } else if (model.hasAudioNotes()) {
            showAudioComment();

            if (!model.getChat().isOffline() && _isOutComing && !model.getAudioDecorator().hasAck()) {
                model.confirm(model.getAudioDecorator());

                updateByModel(model);
            }

        }
    }

    /**
     * Does nothing without a current activity. The audio cell's close callback dismisses the
     * dialog, and the dismiss listener releases the cell after calling onHide.
     */
    private void showAudioComment() {
        if (_dialog == null) {
            Activity activity = ContextHelper.getApplication().getCurrentActivity();
            if (activity == null) {
                return;
            }

            _controllerCellAudioComment = new ControllerCellAudioComment(ContextHelper.getApplicationContext(), new ControllerCellAudioComment.IControllerCellAudioCommentListener() {
                @Override
                public void onClose() {
                    if (_dialog != null) {
                        _dialog.dismiss();
                    }
                }
            }, _model.getAudioDecorator());

            DialogView dialogView = new DialogView(ContextHelper.getApplicationContext());
            dialogView.setContentView(_controllerCellAudioComment.getView());
            dialogView.setColorScheme(DialogView.EColorScheme.Transparent);
            dialogView.setContainerPadding(0);

            _dialog = Dialogs.showAlertDialogCustom(activity, dialogView);
            _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field before notifying means the listener receives null, and
                    // the next tap can open a fresh dialog.
                    _dialog = null;
                    if (_listener != null) {
                        _listener.onDialogChanged(_dialog);
                    }

                    if (_controllerCellAudioComment != null) {
                        _controllerCellAudioComment.onHide();
                        _controllerCellAudioComment = null;
                    }
                }
            });

            // Called after showAlertDialogCustom, so the listener always receives the live dialog.
            if (_listener != null) {
                _listener.onDialogChanged(_dialog);
            }
        }
    }

    /**
     * Mirrors showAudioComment, but the text cell also gets the chat room model, and on dismiss it
     * is only dropped, with no onHide call.
     */
    private void showTextComment() {
        if (_dialog == null) {
            Activity activity = ContextHelper.getApplication().getCurrentActivity();
            if (activity == null) {
                return;
            }

            _controllerCellTextComment = new ControllerCellTextComment(ContextHelper.getApplicationContext(), new ControllerCellTextComment.IControllerCellTextComment() {
                @Override
                public void close() {
                    if (_dialog != null) {
                        _dialog.dismiss();
                    }
                }
            }, _model.getTextDecorator(), _chatRoomModel);

            DialogView dialogView = new DialogView(ContextHelper.getApplicationContext());
            dialogView.setContentView(_controllerCellTextComment.getView());
            dialogView.setColorScheme(DialogView.EColorScheme.Transparent);
            dialogView.setContainerPadding(0);

            _dialog = Dialogs.showAlertDialogCustom(activity, dialogView);
            _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    _dialog = null;
                    if (_listener != null) {
                        _listener.onDialogChanged(_dialog);
                    }

                    if (_controllerCellTextComment != null) {
                        _controllerCellTextComment = null;
                    }
                }
            });

            if (_listener != null) {
                _listener.onDialogChanged(_dialog);
            }
        }
    }


    private void addComment() {

        // _chatRoomModel must be set before this point. A chat that is offline with a message
        // never opens the input dialog.
        if (_chatRoomModel.isOfflineWithMessage()) {
            return;
        }

        if (_dialog == null) {

            Activity activity = ContextHelper.getApplication().getCurrentActivity();
            if (activity == null) {
                return;
            }

            Common.EChatInputControl control = Common.EChatInputControl.TEXT;
            // Bit test on the message type: any type with the AUDIO bit set, even combined with
            // other bits, gets audio input. All others get text.
            if ((_model.getType() & MessageType.AUDIO) == MessageType.AUDIO) {
                control = Common.EChatInputControl.AUDIO;
            }

            // Passing this routes sendAudio, sendText and onCloseInputComment back to this
            // controller. The cell uses the HUD panel's context, not the application context.
            _controllerCellInputComment = new ControllerCellInputComment(_viewHudPanel.getContext(), this, _model, _chatRoomModel, _keyboardHolder, control);

            DialogView dialogView = new DialogView(ContextHelper.getApplicationContext());
            dialogView.setGravity(Gravity.CENTER_HORIZONTAL);
            dialogView.setContentView(_controllerCellInputComment.getView());
            dialogView.setColorScheme(DialogView.EColorScheme.Transparent);
            dialogView.setContainerPadding(0);

            _dialog = Dialogs.showAlertDialogCustom(activity, dialogView);
            _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    _dialog = null;
                    if (_listener != null) {
                        _listener.onDialogChanged(_dialog);
                    }

                    if (_controllerCellInputComment != null) {
                        _controllerCellInputComment.onHide();
                        _controllerCellInputComment = null;
                    }
                }
            });

            if (_listener != null) {
                _listener.onDialogChanged(_dialog);
            }
        }
    }

    /**
     * For incoming messages only: re-arms the bubble timer when the asset state allows it, then
     * runs an animated check, which may show the panel and start the polling loop.
     */
    public void cellActionDetected() {
        if (!_isOutComing) {
            if (_assetState == EAssetState.NONE || _assetState == EAssetState.NORMAL) {
                _model.getFeedbackInfoBubble().setShowing();
            }

            checkShowFeedBackComment(true);
        }
    }


    /**
     * Each run either schedules itself again or goes through checkShowFeedBackComment, so only one
     * chain of checks continues from a given start. A forced state ends the chain silently.
     */
    private void startDelayCheckShowFeedBackComment(long showingDelay) {
        _pnlComments.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (_isShowForce) {
                    return;
                }
                // While a dialog or the HUD panel is up, a still-active bubble is re-armed so it
                // does not expire behind them.
                if ( _dialog != null || _viewHudPanel.getVisibility() == View.VISIBLE) {
                    if (_model.getFeedbackInfoBubble().isShowing(false)) {
                        _model.getFeedbackInfoBubble().setShowing();//время показа закончилось, но мы пришли явно с показом, поэтому вызываем еще раз

                        //если комменты не показаны, тогда повторим цикл проверки
                        if (_pnlComments.getVisibility() != View.VISIBLE) {
                            checkShowFeedBackComment(false);
                        } else {
                            //если комменты уже видны, просто будем продолжать цикл
                            startDelayCheckShowFeedBackComment(_model.getFeedbackInfoBubble().getShowingDelay());
                        }
                    } else { //если не находимся в режиме показа, тогда надо просто скрыть эти комменты и выйти
                        checkShowFeedBackComment(true);
                    }
                } else {
                    //специально передаем значение которое хотим проверить, если проверять из модели это сделать нельзя, если false будет вернуто,
                    // значит время функционирования выполнено, если true - надо продолжить цикл
                    if (_model.getFeedbackInfoBubble().isShowing(true)) {
                        //если еще держимся, тогда надо проверить, а чтобы нам остаться нужно акторский вызов
                        long delay = _model.getFeedbackInfoBubble().getShowingDelay();
                        // A zero or negative delay skips posting and does an immediate animated
                        // check, which ends in hiding the panel or leaving it as is.
                        if (delay > 0) {
                            startDelayCheckShowFeedBackComment(delay);
                        } else {
                            checkShowFeedBackComment(true);
                        }
                    } else {
                        //если не находимся в режиме показа, тогда надо просто скрыть эти комменты и выйти
                        checkShowFeedBackComment(true);
                    }
                }
            }
        }, showingDelay);
    }

    /**
     * Incoming only. Passing true pins the panel visible and freezes all automatic checks. Passing
     * false hides the panel and re-enables checks, but starts no new polling loop.
     */
    public void showFeedBackCommentForce(boolean isShow) {
        if (!_isOutComing) {
            _isShowForce = isShow;
            int v = isShow ? View.VISIBLE : View.GONE;
            if (_pnlComments.getVisibility() != v) {
                _pnlComments.setVisibility(v);
            }
        }
    }

    /**
     * In order of priority: forced state does nothing, a blocking asset state hides, existing
     * notes show, outgoing without notes hides, and incoming is left to the bubble timer. Example:
     * incoming, no notes, NORMAL, bubble active, panel GONE, isAnimated true, delay 3000 gives a
     * visible panel and a check 3000 ms later.
     */
    public void checkShowFeedBackComment(boolean isAnimated) {
        if (_isShowForce) {
            return;
        }

        if (_assetState != EAssetState.NONE && _assetState != EAssetState.NORMAL) {
            _pnlComments.setVisibility(View.GONE);
        } else if (_model.hasNotes() || _model.hasAudioNotes()) {
            _pnlComments.setVisibility(View.VISIBLE);
        } else if (!_isOutComing) {
            if (_model.getFeedbackInfoBubble().isShowing(true)) {//показываемся только в том случае если позволяет таймер и не заблокирована панель
                if (_pnlComments.getVisibility() != View.VISIBLE) {
                    _pnlComments.setVisibility(View.VISIBLE);

                    //а еще мы должны запустить цикл который будет дальше контролировать этот параметр, только в том случае если мы в анимированном режиме
                    //когда передаем false, мы вызываем повторный цикл, поэтому цикл уже запущен, поэтому повторно запускать не надо
                    if (isAnimated) {
                        // The loop starts only when the panel goes from hidden to visible in
                        // animated mode, so repeated calls do not stack extra runnables.
                        long delay = _model.getFeedbackInfoBubble().getShowingDelay();
                        if (delay > 0) {
                            startDelayCheckShowFeedBackComment(delay);
                        } else {
                            // The recursive call finds the panel already visible, so it cannot
                            // re-enter this branch. It either leaves the panel alone or hides it.
                            checkShowFeedBackComment(true);
                        }
                    }
                }
            } else {//не показывать комменты никак нельзя в том случае если они и так не показываются)
                if (_pnlComments.getVisibility() != View.GONE) {
                    // The recursion is bounded: after hiding, the next call sees GONE and either
                    // shows the panel again, if the timer reports active, or returns without
                    // changes.
                    if (isAnimated) {
                        //анимированно скрываем комменты
                        _pnlComments.setVisibility(View.GONE);

                        //ну и конечно же заново проверяем надо ли повторно показать комменты)
                        checkShowFeedBackComment(true);
                    } else {
                        _pnlComments.setVisibility(View.GONE);
                    }
                }
            }
        }  else {
            _pnlComments.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the state and re-evaluates at once. When the bubble is active behind a dialog or the
     * HUD panel and the panel is already visible, it restarts the polling loop instead.
     */
    public void updateByAsset(EAssetState assetState) {
        _assetState = assetState;

        if (!_isOutComing) {
            if (!_model.getFeedbackInfoBubble().isShowing(false) || (_dialog == null && _viewHudPanel.getVisibility() != View.VISIBLE)) {
                checkShowFeedBackComment(false);
            } else {
                if (_pnlComments.getVisibility() != View.VISIBLE) {
                    checkShowFeedBackComment(false);
                } else {
                    startDelayCheckShowFeedBackComment(_model.getFeedbackInfoBubble().getShowingDelay());
                }
            }
        } else {
            checkShowFeedBackComment(false);
        }
    }


    @Override
    public void sendAudio(SendDataAudio sendDataAudio, IModelMessageSingle model) {
        // The model is redrawn only when the sent note belongs to this message, matched by id. The
        // dialog is dismissed in every case.
        if (model != null && _model != null && model.getMessageId() == _model.getMessageId()) {
            updateByModel(model);
        }

        if (_dialog != null) {
            _dialog.dismiss();
        }
    }

    @Override
    public void sendText(SendDataText sendDataText, IModelMessageSingle model) {
        // Same matching as sendAudio: redraw only for this message's id, and always close the
        // input dialog.
        if (model != null && _model != null && model.getMessageId() == _model.getMessageId()) {
            updateByModel(model);
        }

        if (_dialog != null) {
            _dialog.dismiss();
        }
    }

    @Override
    public void onCloseInputComment() {
        if (_dialog != null) {
            _dialog.dismiss();
        }
    }

    /**
     * Public entry point that behaves exactly like tapping the comment icon.
     */
    public void addReadComment() {
        addOrReadComment();
    }
}
