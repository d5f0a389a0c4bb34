/*
 * Binds a video chat message model to a chat cell view, like ControllerChatCellVideo but without
 * thumbnail sizing or the disabled-photo overlay. The constructor loads the views, wires the
 * avatar click and a long click on the thumbnail. beforeModelChanged hands the old model back
 * through compareAndResetView, and showMessage registers this view with the new model before
 * filling progress, info text, bubble state and play icon. Clicks open the media or profile
 * preview through the callback.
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
import com.daltador.alive.models.IViewMessageVideo;
import com.daltador.alive.models.ModelMessageVideo;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

import java.text.NumberFormat;

public class ControllerChatCellVideo_V2 extends ControllerChatFeedback<ModelMessageVideo> implements View.OnClickListener, IViewMessageVideo {
    private ImageView _imgMessageAva, _imgMessage;
    private TextView _txtMessageInfo, _txtProgress;
    private View _pnlImgMessage, _pnlMessageContainer, _imgPlay, _pnlMessageContent, _pnlMessageImage, _pnlMessageInfo;
    private ChatCellState _chatCellState;
    private boolean _isShowRedBubble;
    private NumberFormat _numberFormat;
    /**
     * Created only for the VIDEO_LEFT layout and null otherwise, so uses check it first.
     */
    private ControllerMessageAction _controllerMessageAction;
    private View _viewSecret;
    /**
     * Inflated lazily by showSecret into _viewSecret.
     */
    private ViewStub _viewStubSecret;

    public ControllerChatCellVideo_V2(ViewGroup viewGroup, Common.EChatCellLayout layout, IChatItemCallback callback) {
        super(viewGroup, layout, callback);
        loadControls();
        initControls();
    }

    private void initControls() {
        // The cell counts as incoming only for the VIDEO_LEFT layout.
        _chatCellState.setIncoming(CellLayout == Common.EChatCellLayout.VIDEO_LEFT);
        _imgMessageAva.setOnClickListener(this);
        // Long presses on the thumbnail go to this cell's onLongClick, inherited from the base
        // controller. It is set once here and not reset on rebinding.
        _imgMessage.setOnLongClickListener(this);
    }

    private void loadControls() {
        View view = getView();

        loadFeedbackControls(view, CellLayout == Common.EChatCellLayout.VIDEO_RIGHT);

        if (CellLayout == Common.EChatCellLayout.VIDEO_LEFT) {
            _controllerMessageAction = new ControllerMessageAction(view.findViewById(R.id.pnlMessageActions));
        }
        _viewStubSecret = (ViewStub) view.findViewById(R.id.viewStubSecret);

        _pnlMessageContainer = view.findViewById(R.id.pnlMessageContainer);
        _imgMessageAva = (ImageView) view.findViewById(R.id.imgAvatar);
        _pnlImgMessage = view.findViewById(R.id.pnlImg);
        _imgPlay = view.findViewById(R.id.imgPlay);
        _imgMessage = (ImageView) view.findViewById(R.id.img);
        _txtMessageInfo = (TextView) view.findViewById(R.id.txtMessageInfo);
        _pnlMessageContent = view.findViewById(R.id.pnlMessageContent);
        _pnlMessageImage = view.findViewById(R.id.pnlMessageImage);
        _pnlMessageInfo = view.findViewById(R.id.pnlMessageInfo);
        _chatCellState = (ChatCellState) view.findViewById(R.id.chatCellState);
        // The progress text is optional in the layout; when it is absent, onProgressChanged does
        // nothing.
        View temp = view.findViewById(R.id.txtProgress);
        if(temp != null)
            _txtProgress = (TextView)temp;
    }

    @Override
    public boolean beforeModelChanged(ModelMessageVideo oldModel, ModelMessageVideo newModel) {
        super.beforeModelChanged(oldModel, newModel);

        if(oldModel != null) {
            // Counterpart of the setView call that showMessage makes on the new model.
            oldModel.compareAndResetView(this);
        }

        // Always approves the model change.
        return true;
    }

    @Override
    protected void showMessage(ModelMessageVideo item) {
        super.showMessage(item);

        // Clears the click listener left from a previous binding of this reused cell; it is
        // re-added below only when the video can be opened.
        _imgMessage.setOnClickListener(null);

        item.setView(this);

        // Shows the model's current progress immediately.
        onProgressChanged(item.getCurrentProgress(), item.getTotalProgress());

        _txtMessageInfo.setText(item.getMessageInfo());

        EAssetState assetState = item.getAssetState();
        setEmotionType(item.getEmotion());
        setAssetState(assetState);
        _chatCellState.setState(item);

        // Incoming videos are clickable and show the play icon only when the asset is NORMAL.
        // Outgoing videos always are.
        if (item.isIncoming()) {
            if (assetState == EAssetState.NORMAL) {
                _imgMessage.setOnClickListener(this);
                _imgPlay.setVisibility(View.VISIBLE);
            } else {
                _imgPlay.setVisibility(View.GONE);
            }

        } else {
            _imgPlay.setVisibility(View.VISIBLE);
            _imgMessage.setOnClickListener(this);
        }

        if (_controllerMessageAction != null) {
            _controllerMessageAction.showState(assetState);
        }
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageVideo item) {
        // Only the state indicator is refreshed.
        _chatCellState.setState(item);
    }

    @Override
    protected void setAssetState(EAssetState assetState) {
        super.setAssetState(assetState);

        // The bubble background is left as is while the secret view is shown. The flag keeps the
        // same drawable from being set again.
        if(!isShowSecret()) {
            if (assetState == EAssetState.BROKEN|| assetState == EAssetState.REPEAT) {
                if (!_isShowRedBubble) {
                    _pnlMessageImage.setBackgroundResource(_isOutComing ? R.drawable.bubble_red_right : R.drawable.bubble_red_left);
                    _isShowRedBubble = true;
                }
            } else {
                if (_isShowRedBubble) {
                    _pnlMessageImage.setBackgroundResource(_isOutComing ? R.drawable.bubble_green : R.drawable.bubble_blue_left);
                    _isShowRedBubble = false;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Routes by view id between the thumbnail and the avatar, the two views that registered
        // this listener.
        if (_imgMessage.getId() == id) {
            if (getKeyboardHolder() != null) {
                getKeyboardHolder().hideKeyboard();
            }

            getCallback().onPreviewMedia(getModel());
            cellActionDetected();
        } else if(id == _imgMessageAva.getId()) {
            getCallback().onPreviewProfile(getModel());
        }
    }

    @Override
    public void onProgressChanged(final int current, final int total) {
        if(_txtProgress != null) {
            // Example: 150/300 gives 0.5, shown as 50% in an English locale. Any ratio over 0.99
            // hides the overlay, and so does zero progress unless the message is still in
            // SEND_PROGRESS.
            if(current > 0 && total > 0) {
                double percent = ((double) current / total);
                if( percent > 0.99) {
                    _txtProgress.setVisibility(View.GONE);
                } else {
                    _txtProgress.setVisibility(View.VISIBLE);
                    _txtProgress.setText(getPercentageFormat().format(percent));
                }
            } else {
                 if(getModel().getMessageState() != Common.EChatCellState.SEND_PROGRESS) {
                     _txtProgress.setVisibility(View.GONE);
                 }
            }
        }
    }

    private NumberFormat getPercentageFormat() {
        // Created on first use and reused for every later update.
        if(_numberFormat == null) {
            _numberFormat = NumberFormat.getPercentInstance();
        }
        return _numberFormat;
    }

    @Override
    protected void showSecret(boolean isShow) {
        if (isShow) {
            // ViewStub.inflate works only once, so the result is cached.
            if (_viewSecret == null) {
                _viewSecret = _viewStubSecret.inflate();
            }

            _pnlMessageImage.setVisibility(View.GONE);
            _viewSecret.setVisibility(View.VISIBLE);

        } else if (_viewSecret != null) {
            _viewSecret.setVisibility(View.GONE);
            _pnlMessageImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ImageView getImageView() {
        // Returns the avatar, not the thumbnail, which getContentView returns.
        return _imgMessageAva;
    }

    @Override
    public ImageView getContentView() {
        return _imgMessage;
    }
}
