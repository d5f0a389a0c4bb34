/*
 * Binds an incoming or outgoing picture message on top of the feedback base class, without the
 * disabled-photo panel. Each bind links the model to this cell, replays upload progress, info
 * text, emotion and asset state, and updates the state indicator and, for incoming cells, the
 * action panel. The model can push progress later through onProgressChanged. Tapping the image
 * opens a media preview and tapping the avatar opens the profile. A secret overlay can replace the
 * image panel and is inflated on first use.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageImage;
import com.daltador.alive.models.ModelMessageImage;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

import java.text.NumberFormat;

public class ControllerChatCellPicture_V2 extends ControllerChatFeedback<ModelMessageImage> implements View.OnClickListener, IViewMessageImage, IViewMessage {
    private ImageView _imgMessage;
    private TextView _txtMessageInfo;
    private View _pnlMessageContent;
    private View _pnlMessageContainer;
    private View _pnlMessageImage;
    private View _pnlMessageInfo;
    private View _viewSecret;
    private ViewStub _viewStubSecret;
    private ImageView _imgMessageAva;
    private TextView _txtProgress;
    private boolean _isShowRedBubble;
    private ChatCellState _chatCellState;
    /**
     * Created only for PICTURE_LEFT cells and left null otherwise.
     */
    private ControllerMessageAction _controllerMessageAction;

    public ControllerChatCellPicture_V2(ViewGroup viewGroup, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(viewGroup, cellLayout, callback);

        loadControls();
        initControls();
    }

    private void initControls() {
        // The indicator is marked incoming only for the left layout; this never changes for the
        // life of the cell.
        _chatCellState.setIncoming(CellLayout == Common.EChatCellLayout.PICTURE_LEFT);

        _imgMessageAva.setOnClickListener(this);
        _imgMessage.setOnLongClickListener(this);
    }

    private void loadControls() {
        View view = getView();

        // The feedback controls count PICTURE_RIGHT as outgoing; only left cells look up the
        // message action panel.
        loadFeedbackControls(view, CellLayout == Common.EChatCellLayout.PICTURE_RIGHT);

        if (CellLayout == Common.EChatCellLayout.PICTURE_LEFT) {
            _controllerMessageAction = new ControllerMessageAction(view.findViewById(R.id.pnlMessageActions));
        }

        _viewStubSecret = (ViewStub) view.findViewById(R.id.viewStubSecret);
        _pnlMessageContainer = view.findViewById(R.id.pnlMessageContainer);
        _imgMessageAva = (ImageView) view.findViewById(R.id.imgAvatar);
        _imgMessage = (ImageView) view.findViewById(R.id.img);
        _txtMessageInfo = (TextView) view.findViewById(R.id.txtMessageInfo);
        _pnlMessageContent = view.findViewById(R.id.pnlMessageContent);
        _pnlMessageImage = view.findViewById(R.id.pnlMessageImage);
        _pnlMessageInfo = view.findViewById(R.id.pnlMessageInfo);
        _chatCellState = (ChatCellState) view.findViewById(R.id.chatCellState);

        View txtProgress = view.findViewById(R.id.txtProgress);
        // The progress label is optional in the layout; when it is missing, progress updates are
        // ignored.
        if (txtProgress != null)
            _txtProgress = (TextView) txtProgress;
    }

    @Override
    public boolean beforeModelChanged(ModelMessageImage oldMessage, ModelMessageImage newMessage) {
        super.beforeModelChanged(oldMessage, newMessage);

        if (oldMessage != null) {
            // Unlinks the outgoing model from this cell before reuse, undoing the setView made in
            // showMessage.
            oldMessage.compareAndResetView(this);
        }

        return true;
    }

    @Override
    protected void showMessage(ModelMessageImage model) {
        super.showMessage(model);
        _imgMessage.setOnClickListener(this);
        model.setView(this);
        // Progress is applied straight from the model, so a reused cell does not keep the previous
        // message's percentage.
        onProgressChanged(model.getCurrentProgress(), model.getTotalProgress());
        _txtMessageInfo.setText(model.getMessageInfo());

        EAssetState mediaAddAssetState = model.getAssetState();
        setEmotionType(model.getEmotion());

        setAssetState(mediaAddAssetState);

        _chatCellState.setState(model);

        if(_controllerMessageAction != null){
            _controllerMessageAction.showState(mediaAddAssetState);
        }
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageImage model) {
        _chatCellState.setState(model);
    }

    @Override
    protected void setAssetState(EAssetState mediaAddAssetState) {
        super.setAssetState(mediaAddAssetState);
        // The image panel's background is left alone while the secret overlay hides it. The flag
        // makes the background change only on a move into or out of BROKEN/REPEAT.
        if (!isShowSecret()) {
            // Broken or repeated assets get a red bubble
            if (mediaAddAssetState == EAssetState.BROKEN || mediaAddAssetState == EAssetState.REPEAT) {
                if (!_isShowRedBubble) {
                    _pnlMessageImage.setBackgroundResource(_isOutComing ? R.drawable.bubble_red_right : R.drawable.bubble_red_left);
                    _isShowRedBubble = true;
                }
            } else {
                if (_isShowRedBubble) {
                    // The normal green (outgoing) or blue (incoming) bubble is set again only
                    // after a red one was applied; otherwise the layout default stays.
                    _pnlMessageImage.setBackgroundResource(_isOutComing ? R.drawable.bubble_green : R.drawable.bubble_blue_left);
                    _isShowRedBubble = false;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (_imgMessage.getId() == id) {
            // The keyboard holder may be null, so hiding the keyboard is skipped then; the preview
            // and the action notice still run.
            if (getKeyboardHolder() != null) {
                getKeyboardHolder().hideKeyboard();
            }

            getCallback().onPreviewMedia(getModel());
            cellActionDetected();
            
        } else if (id == _imgMessageAva.getId()) {
            getCallback().onPreviewProfile(getModel());
        }
    }

    @Override
    public ImageView getImageView() {
        return _imgMessageAva;
    }

    @Override
    public void onProgressChanged(int current, int total) {
        if (_txtProgress != null) {
            // Example: 30 of 120 gives 0.25, shown as a locale percent such as "25%". Anything
            // above 0.99, like 996 of 1000, hides the label. With a zero or negative count the
            // label hides, except during SEND_PROGRESS, where it is left as it is.
            if (current > 0 && total > 0) {
                double percentage = (double) current / (double) total;
                if (percentage > 0.99) {
                    _txtProgress.setVisibility(View.GONE);
                } else {
                    _txtProgress.setVisibility(View.VISIBLE);
                    _txtProgress.setText(getPercentageFormat().format(percentage));
                }
            } else if (getModel().getMessageState() != Common.EChatCellState.SEND_PROGRESS) {
                _txtProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Percent formatter created lazily by getPercentageFormat and reused across updates.
     */
    private NumberFormat _numberFormat;

    @Override
    public ImageView getContentView() {
        return _imgMessage;
    }

    private NumberFormat getPercentageFormat() {
        if (_numberFormat == null) {
            _numberFormat = NumberFormat.getPercentInstance();
        }
        return _numberFormat;
    }

    @Override
    protected void showSecret(boolean isShow) {
        if (isShow) {
            // ViewStub.inflate may run only once, so the inflated overlay is kept and only its
            // visibility changes after that.
            if (_viewSecret == null) {
                _viewSecret = _viewStubSecret.inflate();
            }
            _pnlMessageImage.setVisibility(View.GONE);
            _viewSecret.setVisibility(View.VISIBLE);
        } else {
            // Without an inflated overlay nothing was swapped out, so there is nothing to restore.
            if (_viewSecret != null) {
                _viewSecret.setVisibility(View.GONE);
                _pnlMessageImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
