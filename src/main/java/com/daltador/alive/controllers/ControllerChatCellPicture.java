/*
 * Binds a picture message, either incoming (PICTURE_LEFT) or outgoing (PICTURE_RIGHT), on top of
 * the feedback base class. The constructor looks up the views and wires the click listeners. Only
 * the left layout adds message actions and a disabled-photo panel. Each bind links the model to
 * this cell and replays upload progress, info text, emotion and asset state. While the cell is
 * linked, the model can push progress through onProgressChanged. Clicks go to the chat callback
 * for media preview, profile preview or accepting pictures. A secret overlay can replace the image
 * panel and is inflated on first use.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageImage;
import com.daltador.alive.models.ModelMessageImage;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

import java.text.NumberFormat;

public class ControllerChatCellPicture extends ControllerChatFeedback<ModelMessageImage> implements View.OnClickListener, IViewMessageImage,
        IViewMessage {
    private static final int MINIMAL_THUMBNAIL_SIZE_WITH_TXT_IN_DP = 40;
    private ImageView _imgMessage;
    private TextView _txtMessageInfo;
    private View _pnlMessageContainer;
    private View _pnlMessageContent;
    private View _pnlMessageImage;
    private View _pnlMessageInfo;
    private View _viewSecret;
    private ViewStub _viewStubSecret;
    private ImageView _imgMessageAva;
    private TextView _txtProgress;
    private NumberFormat _numberFormat;
    private ControlTextView _disabledPhotoTxt;
    private LinearLayout _disabledPhotoLayout;
    private boolean _isShowRedBubble;
    /**
     * State indicator whose incoming/outgoing look is fixed once in initControls from the cell
     * layout.
     */
    private ChatCellState _chatCellState;
    /**
     * Null for outgoing cells, which is why showMessage checks it before use.
     */
    private ControllerMessageAction _controllerMessageAction;

    public ControllerChatCellPicture(ViewGroup viewGroup, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(viewGroup, cellLayout, callback);

        loadControls();
        initControls();

        getContext().getResources();
    }

    private void initControls() {
        // Layout fixes direction: only PICTURE_LEFT cells are marked incoming.
        _chatCellState.setIncoming(CellLayout == Common.EChatCellLayout.PICTURE_LEFT);

        _imgMessageAva.setOnClickListener(this);
        _imgMessage.setOnLongClickListener(this);

        // The disabled-photo panel exists only for the left layout, so outgoing cells get no
        // listener here.
        if(_disabledPhotoLayout != null) {
            _disabledPhotoLayout.setOnClickListener(this);
        }


    }

    private void loadControls() {
        View view = getView();

        // The feedback controls treat PICTURE_RIGHT as outgoing; left cells then also look up the
        // action panel and the disabled-photo views.
        loadFeedbackControls(view, CellLayout == Common.EChatCellLayout.PICTURE_RIGHT);

        if (CellLayout == Common.EChatCellLayout.PICTURE_LEFT) {
            _controllerMessageAction = new ControllerMessageAction(view.findViewById(R.id.pnlMessageActions));
            _disabledPhotoLayout = (LinearLayout) view.findViewById(R.id.disabledPhotoLayout);
            _disabledPhotoTxt = (ControlTextView) view.findViewById(R.id.disabledPhotoTxt);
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
        // Some layouts have no progress label; _txtProgress then stays null and onProgressChanged
        // does nothing.
        if (txtProgress != null)
            _txtProgress = (TextView) txtProgress;
    }

    @Override
    public boolean beforeModelChanged(ModelMessageImage oldMessage, ModelMessageImage newMessage) {
        super.beforeModelChanged(oldMessage, newMessage);

        if (oldMessage != null) {
            // Undoes the setView link made in showMessage, so the outgoing model is not tied to
            // this reused cell any more.
            oldMessage.compareAndResetView(this);
        }

        return true;
    }

    @Override
    protected void showMessage(ModelMessageImage model) {
        super.showMessage(model);
        // The image click listener is attached on every bind, while the avatar and long-click
        // listeners are attached once in initControls.
        _imgMessage.setOnClickListener(this);
        model.setView(this);
        // Progress is replayed from the model right away, so a reused cell shows this message's
        // upload state without waiting for the next callback.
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
        // While the secret overlay is shown, the image panel is hidden and its background is left
        // alone. _isShowRedBubble lets the background change only when the state moves into or out
        // of BROKEN/REPEAT, not on every bind.
        if (!isShowSecret()) {
            // Broken or repeated assets get a red bubble
            if (mediaAddAssetState == EAssetState.BROKEN || mediaAddAssetState == EAssetState.REPEAT) {
                if (!_isShowRedBubble) {
                    _pnlMessageImage.setBackgroundResource(_isOutComing ? R.drawable.bubble_red_right : R.drawable.bubble_red_left);
                    _isShowRedBubble = true;
                }
            } else {
                if (_isShowRedBubble) {
                    // Only a cell that was turned red is given the normal green (outgoing) or blue
                    // (incoming) bubble again; otherwise the layout's own background stays.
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
            // The keyboard holder may be absent, so it is checked before the keyboard is hidden
            // ahead of the media preview.
            if (getKeyboardHolder() != null) {
                getKeyboardHolder().hideKeyboard();
            }

            getCallback().onPreviewMedia(getModel());
            cellActionDetected();
        } else if (id == _imgMessageAva.getId()) {
            getCallback().onPreviewProfile(getModel());
        } else if (id == _disabledPhotoLayout.getId()) {
            // While the chat is offline with a message, tapping the disabled-photo panel does
            // nothing.
            if(getChat().isOfflineWithMessage()) {
                return;
            }

            getCallback().onAcceptPictures(getModel());
        }

    }

    @Override
    public ImageView getImageView() {
        return _imgMessageAva;
    }

    @Override
    public void onProgressChanged(int current, int total) {
        if (_txtProgress != null) {
            // Example: 45 of 100 gives 0.45, shown in the default locale's percent format such as
            // "45%". 99 of 100 gives 0.99, which is not above the cutoff and still shows, while
            // 995 of 1000 gives 0.995 and hides the label. A zero or negative count hides it,
            // unless the message is still in SEND_PROGRESS, in which case the label is left as it
            // is.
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

    @Override
    public ImageView getContentView() {
        return _imgMessage;
    }

    private NumberFormat getPercentageFormat() {
        // A single percent formatter is created on first use and reused for every later progress
        // update.
        if (_numberFormat == null) {
            _numberFormat = NumberFormat.getPercentInstance();
        }
        return _numberFormat;
    }

    @Override
    protected void showSecret(boolean isShow) {
        if (isShow) {
            // The stub is inflated at most once, because ViewStub.inflate cannot run twice.
            // Showing the secret swaps it in for the image panel.
            if (_viewSecret == null) {
                _viewSecret = _viewStubSecret.inflate();
            }
            _pnlMessageImage.setVisibility(View.GONE);
            _viewSecret.setVisibility(View.VISIBLE);
        } else {
            // If the overlay was never inflated, nothing was swapped, so hiding changes nothing.
            if (_viewSecret != null) {
                _viewSecret.setVisibility(View.GONE);
                _pnlMessageImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
