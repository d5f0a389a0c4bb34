/*
 * Shows a chat message's delivery state as either a status icon or a sending animation, placed
 * side by side in a horizontal row. setState reads the bound message's asset state and message
 * state and picks which of the two children is visible. For a message still sending, it first
 * shows the sent check and only later starts the animation, timing this against server time.
 * _currentModel holds the last bound message, so delayed callbacks skip their work when the cell
 * has since been given another message. Flags stored on the message itself keep that
 * check-then-animation sequence from replaying when the message is bound again.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;
import com.daltador.chat.helpers.ChatTime;

public class ChatCellState extends LinearLayout {
    //region Constants
    public static final int START_CHECK_PROGRESS_DELAY = 100;

    /**
     * Milliseconds after the message date before the sending animation replaces the sent check.
     */
    public static final int SEND_PROGRESS_DELAY = 5000;

    //endregion

    //region Private Fields
    private ImageView _imgState;

    private ControlSpriteAnimator _sendingProgress;

    private boolean _isIncoming;

    private IModelMessageSingle _currentModel;
    //endregion

    //region Constructors
    public ChatCellState(Context context) {
        this(context, null);
    }

    public ChatCellState(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public ChatCellState(Context context, AttributeSet attributeSet, int def){
        super(context, attributeSet, def);

        init();
    }
    //endregion

    public void setIncoming(boolean isIncoming) {
        _isIncoming = isIncoming;

        // For an outgoing cell this call does nothing, so only incoming cells start hidden here.
        setVisibility(false);
    }

    public boolean getIncoming() {
        return _isIncoming;
    }

    // Only incoming cells toggle their own visibility
    private void setVisibility(boolean visible) {
        if (_isIncoming) {
            // Passing an int calls View.setVisibility(int) rather than recursing into this boolean
            // overload.
            setVisibility(visible ? VISIBLE : GONE);

            return;
        }
    }

    //region Private Methods
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);

        // Both children share one MATCH_PARENT params object; setState makes at most one of them
        // visible at a time.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        _sendingProgress = new HPControlSpriteAnimator(getContext());
        _sendingProgress.setProgressStyle(ProgressStyleArgs.createArgs(ProgressStyleArgs.EProgressStyle.SENDING));
        addView(_sendingProgress, params);

        _imgState = new ImageView(getContext());
        _imgState.setScaleType(ImageView.ScaleType.FIT_CENTER);

        int paddingAll = getContext().getResources().getDimensionPixelSize(R.dimen.indent_2);
        _imgState.setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
        addView(_imgState, params);
        // Both children start GONE, so the cell shows neither icon nor animation until setState
        // binds a message.
        _imgState.setVisibility(GONE);
        _sendingProgress.setVisibility(GONE);
    }

    public void setState(final IModelMessageSingle messageModel) {
        _currentModel = messageModel;
        EAssetState state = messageModel.getAssetState();
        // A failed or to-be-repeated asset overrides the message state and always shows the error
        // icon.
        if (state == EAssetState.REPEAT || state == EAssetState.BROKEN) {
            setVisibility(true);
            _sendingProgress.setVisibility(GONE);
            _sendingProgress.stop();
            setStatusImage(R.drawable.ic_chat_error);
            return;
        }

        switch (messageModel.getMessageState()) {
            case AUDIO_NEW:
                // The unread marker shows only when the audio asset is absent or ready; in other
                // asset states the cell is hidden (incoming cells only) and the children are left
                // as they were.
                if (state == EAssetState.NONE || state == EAssetState.NORMAL) {
                    setVisibility(true);
                    _sendingProgress.setVisibility(GONE);
                    _sendingProgress.stop();
                    setStatusImage(R.drawable.ic_chat_unread);
                } else {
                    setVisibility(false);
                }
                break;
            case AUDIO_PLAYED:
            case NONE:
                setVisibility(false);
                _imgState.setVisibility(GONE);
                _sendingProgress.setVisibility(GONE);
                _sendingProgress.stop();
                break;

            case SEND_PROGRESS:
                // Clears any icon from a previous state before the progress decision.
                _imgState.setImageDrawable(null);
                _sendingProgress.setVisibility(GONE);
                _sendingProgress.stop();

                long time = messageModel.getDate().getTime();
                // Age of the message in ms against server time; it is negative if the message date
                // is ahead of server time.
                long delta = ChatTime.getServerTime().getTime() - time;

                // A message under 100 ms old that has shown neither the check nor the animation is
                // checked again after 100 ms with a fresh age; the callback does nothing if
                // another message was bound in the meantime.
                if (delta < START_CHECK_PROGRESS_DELAY && !messageModel.isShowedCheckBeforeProgress() && !messageModel.isShowedUploadProgress()) {
                    _imgState.postDelayed(() -> {
                        if (_currentModel == messageModel) {
                            long t = messageModel.getDate().getTime();
                            long d = ChatTime.getServerTime().getTime() - t;
                            checkShowProgress(d, messageModel);
                        }
                    }, START_CHECK_PROGRESS_DELAY);
                } else {
                    checkShowProgress(delta, messageModel);
                }
                break;

            case NOT_DELIVERED:
                setVisibility(true);
                _sendingProgress.setVisibility(GONE);
                _sendingProgress.stop();
                setStatusImage(R.drawable.ic_chat_check);
                break;

            case SENT:
                stateSent();
                break;

            case READ:
                setVisibility(true);
                _sendingProgress.setVisibility(GONE);
                _sendingProgress.stop();
                setStatusImage(R.drawable.ic_chat_check_delivered);
                break;
        }
    }

    private void setStatusImage(int image) {
        UILHelper.displayImage(_imgState, image);
        _imgState.setVisibility(VISIBLE);
    }

    private void checkShowProgress(long delta, final IModelMessageSingle messageModel) {
        // The sent check comes first only for a message under 5000 ms old that has not shown the
        // animation, and only while IsLastStateShowed is false; otherwise the animation starts at
        // once.
        if (delta < SEND_PROGRESS_DELAY && !messageModel.isShowedUploadProgress() && !ControlConnectionState.IsLastStateShowed) {
            // Recorded on the model, so a later bind skips the 100 ms recheck in setState.
            messageModel.setShowedCheckBeforeProgress(true);
            stateSent();

            // Remaining wait until the animation: a message 1200 ms old waits 5000 - 1200 = 3800
            // ms; the wait is kept between 1 and 5000 ms, so an age of -300 gives 5000, not 5300.
            long newDelta = SEND_PROGRESS_DELAY - delta;

            if (newDelta <= 0) {
                newDelta = 1;
            } else if (newDelta >= SEND_PROGRESS_DELAY) {
                newDelta = SEND_PROGRESS_DELAY;
            }

            final long finalDelta = newDelta;
            _imgState.postDelayed(() -> {
                // The message may have changed state, or the cell may show another message, during
                // the wait; the animation only starts if the cell still shows it in SEND_PROGRESS.
                if (_currentModel == messageModel && messageModel.getMessageState() == Common.EChatCellState.SEND_PROGRESS) {
                    messageModel.setShowedUploadProgress(true);
                    setVisibility(true);
                    _imgState.setVisibility(GONE);
                    _sendingProgress.setVisibility(VISIBLE);
                    _sendingProgress.start();
                }
            }, finalDelta);
        } else {
            // Once this flag is set, any later SEND_PROGRESS bind of this message lands here and
            // shows the animation immediately.
            messageModel.setShowedUploadProgress(true);
            setVisibility(true);
            _imgState.setVisibility(GONE);
            _sendingProgress.setVisibility(VISIBLE);
            _sendingProgress.start();
        }
    }

    private void stateSent() {
        setVisibility(true);
        _sendingProgress.setVisibility(GONE);
        _sendingProgress.stop();
        setStatusImage(R.drawable.ic_chat_check_sent);
    }
    //endregion
}
