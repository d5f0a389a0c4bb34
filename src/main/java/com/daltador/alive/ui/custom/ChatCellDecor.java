/*
 * A vertical strip of controls beside a chat message cell: hidden delete and resend buttons, then
 * a comment panel and a smile panel. init builds the child views in that order and hands each
 * panel to its own feedback controller, with the smile controller set as the comment controller's
 * listener. Most setters store a value and forward it to one or both controllers, so they only
 * work once init has created them. setAssetState forwards the message's asset state and also shows
 * the delete and resend buttons for failed outgoing messages outside game rooms. Pressing either
 * button hides both and reports to the listener.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.controllers.ControllerChatCellBase;
import com.daltador.alive.controllers.ControllerFeedBackComment;
import com.daltador.alive.controllers.ControllerFeedBackSmile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.servers.chat.IChatRoomModel;

public class ChatCellDecor extends LinearLayout implements View.OnClickListener
{
    //region Fields

    private IChatCellDecorListener _listener;

    private ControllerFeedBackComment _controllerFeedBackComment;
    private ImageView _imgComment;
    private ImageView _imgCommentShadow;
    private RelativeLayout _pnlComments;

    private ControllerFeedBackSmile _controllerFeedBackSmile;
    private ImageView _imgSmile;
    private ImageView _imgSmileShadow;
    private RelativeLayout _pnlSmiles;

    private ImageView _imgDelete;
    private ImageView _imgRepeat;

    private boolean _isOutComing;
    private HudRootView _viewHud;
    private IModelMessageSingle _model;
    private IKeyboardHolder _keyboardHolder;
    private IChatRoomModel _chatRoomModel;

    //endregion

    //region Constructors

    public ChatCellDecor(Context context)
    {
        super(context);
        init();
    }

    public ChatCellDecor(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ChatCellDecor(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    //endregion

    //region Public methods

    public void setListener(IChatCellDecorListener listener)
    {
        _listener = listener;
    }

    /**
     * updateByAsset also reads this flag, so set it before setAssetState to decide whether the
     * resend and delete buttons appear.
     */
    public void setOutComing(boolean isOutComing)
    {
        _isOutComing = isOutComing;
        _controllerFeedBackSmile.setOutComing(isOutComing);
        _controllerFeedBackComment.setOutComing(_isOutComing);
    }

    //endregion

    //region Private methods

    private void init()
    {
        // In the layout editor, init stops here, leaving the strip empty and both controller
        // fields null.
        if (isInEditMode())
        {
            return;
        }

        int itemSize = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.feed_back_smile_size);
        int indent4 = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.indent_4);

        setOrientation(LinearLayout.VERTICAL);
        // The minimum width fits one button plus its side margins. Example: a 40 px item and an 8
        // px indent give 56 px.
        setMinimumWidth(itemSize + indent4 * 2);
        addDeleteButton(itemSize, indent4);
        addRepeatButton(itemSize, indent4);
        // The comment panel gets a bottom margin of indent4, spacing it from the smile panel
        // below. The smile panel is the last child and gets none. Both use an image padding of 0.
        addCommentButton(itemSize, indent4, indent4, 0);
        addSmileButton(itemSize, indent4, 0);

        _controllerFeedBackSmile = new ControllerFeedBackSmile(_pnlSmiles, _imgSmile, _imgSmileShadow);
        // Built after the smile controller, because that controller is passed in as its listener.
        _controllerFeedBackComment = new ControllerFeedBackComment(_pnlComments, _imgComment, _imgCommentShadow).setListener(_controllerFeedBackSmile);
    }

    /**
     * Forces both feedback panels to be shown or hidden together.
     */
    public void showFeedBackForce(boolean isShow)
    {
        _controllerFeedBackSmile.showFeedBackSmileForce(isShow);
        _controllerFeedBackComment.showFeedBackCommentForce(isShow);
    }

    /**
     * Builds a fixed-size panel with the icon and a shadow image stacked on each other, both
     * filling the panel. The shadow is added second, so it draws above the icon.
     */
    private void addCommentButton(int size, int paddingXY, int paddingBottom, int imgPadding)
    {
        _pnlComments = new RelativeLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.setMargins(paddingXY, 0, paddingXY, paddingBottom);

        _imgComment = new ImageView(getContext());
        _imgComment.setScaleType(ImageView.ScaleType.FIT_CENTER);
        _imgComment.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
        _imgComment.setOnLongClickListener(ControllerChatCellBase.EmptyLongClickListener);

        _imgCommentShadow = new ImageView(getContext());
        _imgCommentShadow.setScaleType(ImageView.ScaleType.FIT_CENTER);

        _pnlComments.addView(_imgComment, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        _pnlComments.addView(_imgCommentShadow, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(_pnlComments, layoutParams);
    }

    /**
     * Same structure as the comment panel, except for the bottom margin, which is 0 here.
     */
    private void addSmileButton(int size, int paddingXY, int imgPadding)
    {
        _pnlSmiles = new RelativeLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.setMargins(paddingXY, 0, paddingXY, 0);

        _imgSmile = new ImageView(getContext());
        _imgSmile.setScaleType(ImageView.ScaleType.FIT_CENTER);
        _imgSmile.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
        _imgSmile.setOnLongClickListener(ControllerChatCellBase.EmptyLongClickListener);

        _imgSmileShadow = new ImageView(getContext());
        _imgSmileShadow.setScaleType(ImageView.ScaleType.FIT_CENTER);

        _pnlSmiles.addView(_imgSmile, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        _pnlSmiles.addView(_imgSmileShadow, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(_pnlSmiles, layoutParams);
    }

    private void addDeleteButton(int size, int indent)
    {
        _imgDelete = new ImageView(getContext());
        _imgDelete.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Starts hidden; updateByAsset shows it only for failed outgoing messages.
        _imgDelete.setImageBitmap(UILHelper.loadImage(R.drawable.ic_chat_delete));
        _imgDelete.setVisibility(GONE);
        // A tap hides both delete and resend before notifying, so neither can be tapped again
        // until updateByAsset shows them.
        _imgDelete.setOnClickListener(view ->
        {
            _imgDelete.setVisibility(View.GONE);
            _imgRepeat.setVisibility(View.GONE);
            if (_listener != null)
            {
                _listener.onDeleteClick();
            }
        });
        _imgDelete.setOnLongClickListener(ControllerChatCellBase.EmptyLongClickListener);

        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.setMargins(indent, 0, indent, indent);
        addView(_imgDelete, layoutParams);
    }

    private void addRepeatButton(int size, int indent)
    {
        _imgRepeat = new ImageView(getContext());
        _imgRepeat.setScaleType(ImageView.ScaleType.FIT_CENTER);
        _imgRepeat.setImageBitmap(UILHelper.loadImage(R.drawable.ic_chat_resend));
        _imgRepeat.setVisibility(GONE);
        // Mirrors the delete button: hides both, then calls onRepeatClick.
        _imgRepeat.setOnClickListener(view ->
        {
            _imgDelete.setVisibility(View.GONE);
            _imgRepeat.setVisibility(View.GONE);
            if (_listener != null)
            {
                _listener.onRepeatClick();
            }
        });
        _imgRepeat.setOnLongClickListener(ControllerChatCellBase.EmptyLongClickListener);

        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.setMargins(indent, 0, indent, indent);
        addView(_imgRepeat, layoutParams);
    }

    /**
     * Passes an action on the cell to both feedback controllers.
     */
    public void cellActionDetected()
    {
        _controllerFeedBackSmile.cellActionDetected();
        _controllerFeedBackComment.cellActionDetected();
    }

    /**
     * Updates the controllers, comment first and then smile, before this view's own buttons.
     */
    public void setAssetState(EAssetState assetState)
    {
        _controllerFeedBackComment.updateByAsset(assetState);
        _controllerFeedBackSmile.updateByAsset(assetState);
        updateByAsset(assetState);
    }

    public void setEmotionType(int emotionType)
    {
        _controllerFeedBackSmile.setEmotionType(emotionType);
    }

    @Override
    public void onClick(View view)
    {

    }

    /**
     * Delete and resend appear together only when the state is REPEAT or BROKEN, the message is
     * outgoing and the room is not a game; every other case hides both. Example: an outgoing
     * BROKEN message in a non-game room shows both, while an incoming BROKEN message hides them.
     * _chatRoomModel is read only for outgoing failed messages, so setChatRoomModel must come
     * before such a state.
     */
    private void updateByAsset(EAssetState assetState)
    {
        if (assetState == EAssetState.REPEAT || assetState == EAssetState.BROKEN)
        {
            if (_isOutComing && !_chatRoomModel.isGame())
            {
                _imgRepeat.setVisibility(View.VISIBLE);
                _imgDelete.setVisibility(View.VISIBLE);
            }
            else
            {
                _imgRepeat.setVisibility(View.GONE);
                _imgDelete.setVisibility(View.GONE);
            }
        }
        else
        {
            _imgRepeat.setVisibility(View.GONE);
            _imgDelete.setVisibility(View.GONE);
        }
    }

    //endregion

    //region View getters and setters

    public void setViewHud(HudRootView viewHud)
    {
        // The same HUD view is also given to both feedback controllers.
        _viewHud = viewHud;
        _controllerFeedBackSmile.setViewHudPanel(viewHud);
        _controllerFeedBackComment.setViewHudPanel(_viewHud);
    }

    //endregion

    //region Model setters and getters

    public void setModel(IModelMessageSingle model)
    {
        _model = model;
        _controllerFeedBackSmile.setModel(model);
        _controllerFeedBackComment.setModel(_model);
    }

    public void setKeyboardHolder(IKeyboardHolder keyboardHolder)
    {
        _keyboardHolder = keyboardHolder;
        _controllerFeedBackComment.setKeyboardHolder(_keyboardHolder);
        _controllerFeedBackSmile.setKeyboardHolder(_keyboardHolder);
    }

    public void setChatRoomModel(IChatRoomModel chatRoomModel)
    {
        // Only the comment controller receives the room model; this view keeps it for the game
        // check in updateByAsset.
        _chatRoomModel = chatRoomModel;
        _controllerFeedBackComment.setChatRoomModel(chatRoomModel);
    }

    public void addReadComment()
    {
        // Forwarded to the comment controller only.
        _controllerFeedBackComment.addReadComment();
    }

    //endregion

    //region IChatCellDecorListener

    public interface IChatCellDecorListener
    {
        /**
         * Called after a tap on the delete button, once both buttons are already hidden.
         */
        void onDeleteClick();
        /**
         * Called after a tap on the resend button, once both buttons are already hidden.
         */
        void onRepeatClick();
    }

    //endregion
}
