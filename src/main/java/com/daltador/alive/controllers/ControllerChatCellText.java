/*
 * Binds a text message model to a chat bubble and routes taps, long presses and links in the text.
 * The layout sets the direction: TEXT_RIGHT gives outgoing feedback controls and a green bubble,
 * and TEXT_LEFT gives an incoming state marker and a blue bubble. Each bind picks a bare
 * smile-only look or a padded bubble, then applies info text, emotion, asset state and dialogue
 * state; setAssetState may swap in a red bubble and records this in _isShowRedBubble. Links return
 * through onSystemLinkClicked, which starts an in-app deep link or an internal browser and shows
 * an alert when the browser fails.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.HPMovementMethodWithLongClick;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LaunchArgsParser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageText;
import com.daltador.alive.models.ModelMessageText;
import com.daltador.alive.servers.notifications.DeepLinksBuilder;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellText extends ControllerChatFeedback<ModelMessageText> implements View.OnClickListener, IViewMessageText, IViewMessage {
    private View _pnlMessageContainer;
    private View _pnlMessageText, _viewSecret;
    private ImageView _imgMessageAva;
    private TextView _txtMessageText, _txtMessageInfo;
    private ViewStub _viewStubSecret;
    private boolean _isShowRedBubble;
    private ChatCellState _chatCellState;

    public ControllerChatCellText(ViewGroup view, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(view, cellLayout, callback);
        loadControls();
        initControls();
    }

    /**
     * One HPMovementMethodWithLongClick is built per cell around this controller and serves as
     * both the text's movement method and its long-click listener. The avatar gets the base
     * EmptyLongClickListener, and the container, the text and the root view share onClick, which
     * tells them apart by view id.
     */
    private void initControls() {
        _txtMessageText.setMinimumWidth(getView().getResources().getDimensionPixelSize(R.dimen.chat_text_min_width));
        HPMovementMethodWithLongClick movementMethod = new HPMovementMethodWithLongClick(this);
        _txtMessageText.setMovementMethod(movementMethod);
        _txtMessageText.setOnLongClickListener(movementMethod);

        _chatCellState.setIncoming(CellLayout == Common.EChatCellLayout.TEXT_LEFT);
        _imgMessageAva.setOnClickListener(this);
        _imgMessageAva.setOnLongClickListener(EmptyLongClickListener);
        _pnlMessageContainer.setOnClickListener(this);
        _txtMessageText.setOnClickListener(this);
        getView().setOnClickListener(this);
    }

    private void loadControls() {
        View root = getView();
        _pnlMessageContainer = root.findViewById(R.id.pnlMessageContainer);
        _viewStubSecret = root.findViewById(R.id.viewStubSecret);

        _imgMessageAva = root.findViewById(R.id.imgAvatar);
        _txtMessageText = root.findViewById(R.id.txtMessageText);
        _txtMessageInfo = root.findViewById(R.id.txtMessageInfo);
        _pnlMessageText = root.findViewById(R.id.pnlMessageText);
        _chatCellState = root.findViewById(R.id.chatCellState);
        super.loadFeedbackControls(root, CellLayout == Common.EChatCellLayout.TEXT_RIGHT);
    }

    @Override
    public boolean beforeModelChanged(ModelMessageText oldModel, ModelMessageText newModel) {
        super.beforeModelChanged(oldModel, newModel);
        if (oldModel != null) {
            oldModel.compareAndResetView(this);
        }
        return true;
    }

    @Override
    public void onTranslationChanged(CharSequence translation) {

    }

    @Override
    protected void showMessage(final ModelMessageText model) {
        super.showMessage(model);
        model.setView(this);

        // The bare look is used only for a message made of smiles with no translation: no
        // background, zero padding, and smiles drawn at smile_image_size. Any other message gets
        // the side-dependent bubble with indent_2 vertical and chat_cell_text_indent horizontal
        // padding, so a reused cell that last showed smiles gets its bubble back.
        if (!model.hasTranslation() && (model.isOnlySmile() || model.isOnlySmiles())) {
            _pnlMessageText.setBackground(null);
            _txtMessageText.setPadding(0, 0, 0, 0);
            _txtMessageText.setText(model.getMessageText(ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.smile_image_size)), TextView.BufferType.SPANNABLE);
        } else {
            final int indentVert = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.indent_2);
            final int indentHorz = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.chat_cell_text_indent);
            _pnlMessageText.setBackgroundResource(CellLayout == Common.EChatCellLayout.TEXT_RIGHT
                    ? R.drawable.bubble_green
                    : R.drawable.bubble_blue_left);
            _txtMessageText.setPadding(indentHorz, indentVert, indentHorz, indentVert);
            _txtMessageText.setText(model.getMessageText(), TextView.BufferType.SPANNABLE);
        }

        _txtMessageInfo.setText(model.getMessageInfo());
        setEmotionType(model.getEmotion());
        // Reset here because the lines above just drew the normal background. Without the reset, a
        // cell last shown red would skip repainting red for a new broken message, or setAssetState
        // would paint a normal bubble over the smile-only look.
        _isShowRedBubble = false;
        setAssetState(model.getAssetState());
        _chatCellState.setState(model);
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageText model) {
        _chatCellState.setState(model);
    }

    /**
     * Does nothing while the secret overlay is shown. BROKEN or REPEAT paints the red bubble for
     * the _isOutComing side once; any other state restores green or blue only if red is showing.
     * For example, BROKEN then BROKEN paints red once, and a later non-broken state turns it back.
     */
    @Override
    protected void setAssetState(EAssetState assetState) {
        super.setAssetState(assetState);
        if (!isShowSecret()) {
            if (assetState == EAssetState.BROKEN || assetState == EAssetState.REPEAT) {
                if (!_isShowRedBubble) {
                    if (_isOutComing)
                        _pnlMessageText.setBackgroundResource(R.drawable.bubble_red_right);
                    else
                        _pnlMessageText.setBackgroundResource(R.drawable.bubble_red_left);
                    _isShowRedBubble = true;
                }
            } else if (_isShowRedBubble) {
                if (_isOutComing)
                    _pnlMessageText.setBackgroundResource(R.drawable.bubble_green);
                else
                    _pnlMessageText.setBackgroundResource(R.drawable.bubble_blue_left);
                _isShowRedBubble = false;
            }
        }
    }

    /**
     * The stub is inflated on first show and reused. Hiding before that is a no-op, because the
     * text panel was never hidden.
     */
    @Override
    protected void showSecret(boolean doShow) {
        if (doShow) {
            if (_viewSecret == null)
                _viewSecret = _viewStubSecret.inflate();
            _pnlMessageText.setVisibility(View.GONE);
            _viewSecret.setVisibility(View.VISIBLE);
        } else {
            if (_viewSecret != null) {
                _viewSecret.setVisibility(View.GONE);
                _pnlMessageText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The root view reacts only when no model is bound or the model is supported. The container
     * and the text always go to executeOnClick, which handles the unsupported case itself.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == _imgMessageAva.getId())
            getCallback().onPreviewProfile(getModel());
        else if (view.getId() == _pnlMessageContainer.getId() || view.getId() == _txtMessageText.getId())
            executeOnClick();
        else if (view.getId() == getView().getId() && (getModel() == null || !getModel().isNotSupported()))
            cellActionDetected();
    }

    /**
     * An unsupported model triggers sendMessageNotSupported, passing whether the cell is on the
     * outgoing side. Otherwise, including when no model is bound, the tap counts as a cell action.
     */
    private void executeOnClick() {
        if (getModel() != null && getModel().isNotSupported())
            sendMessageNotSupported(CellLayout == Common.EChatCellLayout.TEXT_RIGHT);
        else
            cellActionDetected();
    }

    /**
     * With no current activity the link is dropped. If parsing throws, the error is logged and
     * launchArgs stays null, so launchLikeLink receives whatever uri was reached: null when
     * Uri.parse itself failed, which then shows nothing.
     */
    @Override
    public void onSystemLinkClicked(final String url) {
        final Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity == null) return;
        LaunchArgsParser.LaunchArgs launchArgs = null;
        Uri uri = null;
        try {
            uri = Uri.parse(url);
            launchArgs = LaunchArgsParser.getLaunchArgs(uri);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        // A link that yields launch args stays in the app and is not opened in the browser; it
        // opens its screen unless the chat is offline, which shows the offline warning instead.
        if (launchArgs != null) {
            if (!getChat().isOfflineWithMessage()) {
                new DeepLinksBuilder(getChat().getEnvironment()).startActivities(activity, uri);
            }
        } else {
            launchLikeLink(activity, uri);
        }
    }

    /**
     * Shows the unsupported-link alert both when openInternalBrowser returns false and when it
     * throws. A null uri is skipped silently.
     */
    private void launchLikeLink(final Activity activity, final Uri uri) {
        boolean res = false;
        try {
            if (uri != null) {
                res = My.Device.openInternalBrowser(activity, uri);
                if (!res) {
                    showMessageLinkUnsupported(activity);
                }
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            showMessageLinkUnsupported(activity);
        }
    }

    private void showMessageLinkUnsupported(final Activity activity) {
        Dialogs.showAlertDialog(activity, ContextHelper.getString(R.string.not_supported_link), ContextHelper.getString(R.string.app_is_to_old_cant_show_link), null, null, null, null, null, null);
    }

    @Override
    public ImageView getImageView() {
        return _imgMessageAva;
    }
}
