/*
 * Binds a video chat message model to one chat cell view. The constructor looks up the child
 * views, wires click listeners and converts the minimal thumbnail height from dp to pixels. On
 * each rebind, beforeModelChanged hands the old model back through compareAndResetView.
 * showMessage then registers this view with the new model and sizes the thumbnail panel. It also
 * fills the progress and info text, shows or hides the disabled-photo overlay, and sets the play
 * icon and click handling from message direction and asset state. Clicks are routed to the
 * callback for media preview, profile preview or accepting pictures.
 */
package com.daltador.alive.controllers;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IViewMessageVideo;
import com.daltador.alive.models.ModelMessageVideo;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

import java.text.NumberFormat;

public class ControllerChatCellVideo extends ControllerChatFeedback<ModelMessageVideo> implements View.OnClickListener, IViewMessageVideo {
    private ImageView _imgMessageAva, _imgMessage;
    private TextView _txtMessageInfo, _txtProgress;
    private ControlTextView _disabledPhotoTxt;
    private LinearLayout _disabledPhotoLayout;
    private View _pnlImgMessage, _pnlMessageContainer, _imgPlay, _pnlMessageContent, _pnlMessageImage, _pnlMessageInfo;
    private ChatCellState _chatCellState;
    /**
     * Records whether the red bubble background is applied, so setAssetState swaps the drawable
     * only when the state actually changes.
     */
    private boolean _isShowRedBubble;
    /**
     * Percent formatter, created on first use by getPercentageFormat and reused for every progress
     * update of this cell.
     */
    private NumberFormat _numberFormat;
    private ControllerMessageAction _controllerMessageAction;
    private View _viewSecret;
    /**
     * Inflated on the first showSecret(true) and cached in _viewSecret; until then _viewSecret
     * stays null.
     */
    private ViewStub _viewStubSecret;
    /**
     * Pixel height reserved below the disabled-photo text; showMessage subtracts it from the
     * thumbnail height before comparing areas.
     */
    private final int _minimalSize;

    /**
     * applyDimension multiplies dp by display density, so on a density of 2.0 this becomes 80 px.
     */
    private final static int MINIMAL_THUMBNAIL_SIZE_WITH_TXT_IN_DP = 40;

    public ControllerChatCellVideo(ViewGroup viewGroup, Common.EChatCellLayout layout, IChatItemCallback callback) {
        super(viewGroup, layout, callback);
        loadControls();
        initControls();

        _minimalSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MINIMAL_THUMBNAIL_SIZE_WITH_TXT_IN_DP, this.getContext().getResources().getDisplayMetrics());
    }

    private void initControls() {
        // The cell counts as incoming only for the VIDEO_LEFT layout.
        _chatCellState.setIncoming(CellLayout == Common.EChatCellLayout.VIDEO_LEFT);

        _imgMessageAva.setOnClickListener(this);
        // The disabled-photo overlay is looked up only for VIDEO_LEFT, so it is null in other
        // layouts.
        if(_disabledPhotoLayout != null)
            _disabledPhotoLayout.setOnClickListener(this);
    }

    private void loadControls() {
        View view = getView();

        loadFeedbackControls(view, CellLayout == Common.EChatCellLayout.VIDEO_RIGHT);

        // Message actions and the disabled-photo views exist only in the left (incoming) layout;
        // in other layouts these fields stay null and later code checks them before use.
        if (CellLayout == Common.EChatCellLayout.VIDEO_LEFT) {
            _controllerMessageAction = new ControllerMessageAction(view.findViewById(R.id.pnlMessageActions));
            _disabledPhotoLayout = (LinearLayout) view.findViewById(R.id.disabledPhotoLayout);
            _disabledPhotoTxt = (ControlTextView) view.findViewById(R.id.disabledPhotoTxt);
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
        _chatCellState = (ChatCellState) view.findViewById(R.id.chatCellState);
        // The progress text is optional in the layout, so _txtProgress may stay null;
        // onProgressChanged then does nothing.
        View temp = view.findViewById(R.id.txtProgress);
        if(temp != null)
            _txtProgress = (TextView)temp;
    }

    @Override
    public boolean beforeModelChanged(ModelMessageVideo oldModel, ModelMessageVideo newModel) {
        super.beforeModelChanged(oldModel, newModel);

        // Passes this view to the previous model's compareAndResetView, the counterpart of the
        // setView call that showMessage makes on the new model.
        if(oldModel != null) {
            oldModel.compareAndResetView(this);
        }

        // Always approves the model change.
        return true;
    }

    @Override
    protected void showMessage(ModelMessageVideo item) {
        super.showMessage(item);

        // Cells are reused, so listeners from the previous binding are reset here. The long-click
        // handler returns false and does not consume the press, and the click listener is re-added
        // below only when the video may be opened.
        _imgMessage.setOnLongClickListener(v -> false);
        _imgMessage.setOnClickListener(null);

        item.setView(this);

        // Shows the model's current progress right away instead of waiting for the next update.
        onProgressChanged(item.getCurrentProgress(), item.getTotalProgress());

        Size thumbSize = item.getThumbnailSize();
        // The thumbnail panel takes the model's thumbnail size in pixels; requestLayout is needed
        // because the params object is edited in place.
        ViewGroup.LayoutParams temp = _pnlImgMessage.getLayoutParams();
        temp.width = thumbSize.width();
        temp.height = thumbSize.height();
        _pnlImgMessage.requestLayout();
        // Before the info panel has been laid out, getWidth returns 0 and this sets no real
        // minimum.
        _pnlMessageImage.setMinimumWidth(_pnlMessageInfo.getWidth());

        _txtMessageInfo.setText(item.getMessageInfo());

        if(_disabledPhotoLayout != null) {
            // The overlay covers the thumbnail only for incoming messages in a chat with photos
            // disabled; otherwise it is hidden.
            if (item.isIncoming() && getChat().isPhotosDisabled()) {
                _disabledPhotoLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) _disabledPhotoLayout.getLayoutParams();
                lp.width = thumbSize.width();
                lp.height = thumbSize.height();
                _disabledPhotoLayout.setLayoutParams(lp);

                // Hide the text when it does not fit in the thumbnail area
                int x = View.MeasureSpec.makeMeasureSpec(thumbSize.width(), View.MeasureSpec.AT_MOST);
                // Width is capped at the thumbnail width with unbounded height, so the text wraps
                // and its measured size reflects the real wrapped block.
                int y = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                _disabledPhotoTxt.measure(x, y);
                int wh_text = _disabledPhotoTxt.getMeasuredWidth() * _disabledPhotoTxt.getMeasuredHeight();
                int wh_old = thumbSize.width() * (thumbSize.height() - _minimalSize);
                // Hides the text when twice its area exceeds the thumbnail area left after the
                // reserved height. Example: a 200x150 thumbnail with 80 px reserved gives
                // 200*70=14000; a 120x40 text doubles to 9600 and stays visible, while 150x60
                // doubles to 18000 and is hidden.
                int visible = wh_old < wh_text * 2 ? View.GONE : View.VISIBLE;
                _disabledPhotoTxt.setVisibility(visible);
            } else {
                _disabledPhotoLayout.setVisibility(View.GONE);
            }
        }

        EAssetState assetState = item.getAssetState();
        setEmotionType(item.getEmotion());
        setAssetState(assetState);
        _chatCellState.setState(item);

        // Incoming videos get the play icon and the preview click only when the asset is NORMAL.
        // Outgoing videos always get both.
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

        // Present only in the left layout.
        if (_controllerMessageAction != null) {
            _controllerMessageAction.showState(assetState);
        }
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageVideo item) {
        // A dialogue state change refreshes only the state indicator, not the rest of the cell.
        _chatCellState.setState(item);
    }

    @Override
    protected void setAssetState(EAssetState assetState) {
        super.setAssetState(assetState);

        // While the secret view is shown, the bubble background is left untouched.
        if(!isShowSecret()) {
            // BROKEN and REPEAT use the red bubble; other states restore green for outgoing or
            // blue for incoming.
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
        // Routes the click by view id to one of the three views that registered this listener.
        if (_imgMessage.getId() == id) {
            // Hides the keyboard before opening the preview, when a keyboard holder is available.
            if (getKeyboardHolder() != null) {
                getKeyboardHolder().hideKeyboard();
            }

            getCallback().onPreviewMedia(getModel());
            cellActionDetected();
        } else if(id == _imgMessageAva.getId()) {
            getCallback().onPreviewProfile(getModel());
        } else if (_disabledPhotoLayout.getId() == id) {
            if (!getChat().isOfflineWithMessage()) {
                getCallback().onAcceptPictures(getModel());
            }
        }
    }

    @Override
    public void onProgressChanged(final int current, final int total) {
        if(_txtProgress != null) {
            // The overlay's minimum size matches the thumbnail so that it covers it.
            Size thumbSize = getModel().getThumbnailSize();
            _txtProgress.setMinimumWidth(thumbSize.width());
            _txtProgress.setMinimumHeight(thumbSize.height());
            // The percentage is shown only when both values are positive. For example, 50/200
            // gives 0.25, shown as 25% in an English locale, while 199/200 gives 0.995, which is
            // over 0.99 and hides the overlay.
            if(current > 0 && total > 0) {
                double percent = ((double) current / total);
                if( percent > 0.99) {
                    _txtProgress.setVisibility(View.GONE);
                } else {
                    _txtProgress.setVisibility(View.VISIBLE);
                    _txtProgress.setText(getPercentageFormat().format(percent));
                }
            } else {
                 // With no usable progress, the overlay is hidden unless the message is still in
                 // SEND_PROGRESS, where it keeps its current visibility.
                 if(getModel().getMessageState() != Common.EChatCellState.SEND_PROGRESS) {
                     _txtProgress.setVisibility(View.GONE);
                 }
            }
        }
    }

    private NumberFormat getPercentageFormat() {
        if(_numberFormat == null) {
            _numberFormat = NumberFormat.getPercentInstance();
        }
        return _numberFormat;
    }

    @Override
    protected void showSecret(boolean isShow) {
        if (isShow) {
            // A ViewStub can be inflated only once, so the inflated view is cached and reused on
            // later calls.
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
        // Returns the avatar image, while getContentView returns the video thumbnail.
        return _imgMessageAva;
    }

    @Override
    public ImageView getContentView() {
        return _imgMessage;
    }
}
