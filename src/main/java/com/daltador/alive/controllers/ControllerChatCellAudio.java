/*
 * Binds an audio chat message to its cell views and keeps them in step with playback. The
 * constructor looks up the views after the base class has inflated the layout. Each setModel call
 * hands the previous model to compareAndResetView, registers this controller as the new model's
 * view and redraws. The model then drives the cell through onStateChanged and onProgress, which
 * swap the spinner, play icon, pulsing animation and remaining-time text. checkAssetState runs
 * last, so a broken incoming asset hides those controls. Tapping the bubble asks the model to play
 * or stop, and tapping the avatar opens the sender's profile.
 */
package com.daltador.alive.controllers;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageAudio;
import com.daltador.alive.models.ModelMessageAudio;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.custom.ViewDecorator;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellAudio extends ControllerChatFeedback<ModelMessageAudio<IViewMessageAudio>> implements View.OnClickListener, IViewMessageAudio, IViewMessage {
    private View _pnlMessageContainer;
    private ImageView _imgMessageAva;
    private TextView _txtMessageText;
    private TextView _txtMessageInfo;
    private View _pnlMessageContent;
    private View _pnlMessageText;
    private View _pnlMessageInfo;
    private ChatCellState _chatCellState;
    private ControllerMessageAction _controllerMessageAction;

    /**
     * True while the playing state is shown; the fade chain in startAnimatePlay keeps restarting
     * only while this stays set.
     */
    private boolean _isStartPlaying;
    /**
     * Current fade step of the play-icon pulse, or null when no pulse runs; it is replaced on
     * every step of the chain.
     */
    private AnimatorSet _animationProgress;
    /**
     * Inflated from _viewStubSecret the first time a secret is shown and null until then.
     */
    private View _viewSecret;
    /**
     * Remembers whether the red bubble is applied, so setAssetState changes the background only
     * when the state flips.
     */
    private boolean _isShowRedBubble;
    private ProgressBar _loadProgress;
    private ImageView _imgPlay;
    private ViewStub _viewStubSecret;

    //region constructors
    public ControllerChatCellAudio(ViewGroup adapter, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(adapter, cellLayout, callback);

        // Lookups must run after super, which has already inflated the cell; initControls then
        // relies on the views found here.
        loadControls();
        initControls();
    }
    //endregion

    //region implement methods
    private void initControls() {
        // The left layout is the incoming variant.
        _chatCellState.setIncoming(CellLayout == Common.EChatCellLayout.AUDIO_LEFT);
        _imgMessageAva.setOnClickListener(this);
        // A long press on the bubble reaches the base onLongClick, which delegates to
        // onShowActionsMenu.
        _pnlMessageText.setOnLongClickListener(this);
    }

    private void loadControls() {
        View rootView = getView();
        loadFeedbackControls(rootView, CellLayout == Common.EChatCellLayout.AUDIO_RIGHT);
        // Only the left (incoming) layout gets the action panel, so _controllerMessageAction stays
        // null for right cells and every use checks for that.
        if (CellLayout == Common.EChatCellLayout.AUDIO_LEFT) {
            _controllerMessageAction = new ControllerMessageAction(rootView.findViewById(R.id.pnlMessageActions));
        }

        _viewStubSecret = rootView.findViewById(R.id.viewStubSecret);
        _pnlMessageContainer = rootView.findViewById(R.id.pnlMessageContainer);
        _imgMessageAva = rootView.findViewById(R.id.imgAvatar);
        _txtMessageText = rootView.findViewById(R.id.txtMessageText);
        _txtMessageInfo = rootView.findViewById(R.id.txtMessageInfo);
        _pnlMessageContent = rootView.findViewById(R.id.pnlMessageContent);
        _pnlMessageText = rootView.findViewById(R.id.pnlMessageText);
        _pnlMessageInfo = rootView.findViewById(R.id.pnlMessageInfo);
        _chatCellState = rootView.findViewById(R.id.chatCellState);
        _imgPlay = rootView.findViewById(R.id.imgPlay);
        _loadProgress = rootView.findViewById(R.id.loadProgress);
        ViewDecorator.decorateProgress(_loadProgress);
    }

    @Override
    public boolean beforeModelChanged(ModelMessageAudio<IViewMessageAudio> oldModel, ModelMessageAudio<IViewMessageAudio> newModel) {
        super.beforeModelChanged(oldModel, newModel);
        // The previous model is handed to compareAndResetView before showMessage registers this
        // cell with the new model, because a reused cell may still be set as that model's view.
        if (oldModel != null) {
            oldModel.compareAndResetView(this);
        }

        // Always true, so setModel rebinds even when the same model is set again.
        return true; //refresh each time
    }

    @Override
    protected void showMessage(ModelMessageAudio model) {
        super.showMessage(model);
        // Playback visuals come first; their trailing checkAssetState reads getModel(), which
        // setModel has already updated.
        updateByMassageState(model.getAudioState());
        // Registering as the model's view is what lets playback callbacks such as onStateChanged
        // and onProgress reach this cell.
        getModel().setView(this);
        // Uses the info panel's current width, which is 0 before the first layout pass, so the
        // minimum only takes effect once the cell has been measured.
        _pnlMessageText.setMinimumWidth(_pnlMessageInfo.getWidth());
        _txtMessageInfo.setText(model.getMessageInfo());
        setEmotionType(model.getEmotion());
        setAssetState(model.getAssetState());
        _chatCellState.setState(model);
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageAudio<IViewMessageAudio> model) {
        _chatCellState.setState(model);
    }

    @Override
    protected void setAssetState(EAssetState assetState) {
        super.setAssetState(assetState);
        // While a secret covers the bubble the background is left alone, and _isShowRedBubble
        // keeps its last value.
        if (isShowSecret()) {
            return;
        }
        // For example, BROKEN on an outgoing cell sets bubble_red_right, and a later NORMAL
        // switches it back to bubble_green.
        if (assetState == EAssetState.BROKEN || assetState == EAssetState.REPEAT) {
            if (!_isShowRedBubble) {
                if (_isOutComing) {
                    _pnlMessageText.setBackgroundResource(R.drawable.bubble_red_right);
                } else {
                    _pnlMessageText.setBackgroundResource(R.drawable.bubble_red_left);
                }
                _isShowRedBubble = true;
            }
        } else {
            if (_isShowRedBubble) {
                if (_isOutComing) {
                    _pnlMessageText.setBackgroundResource(R.drawable.bubble_green);
                } else {
                    _pnlMessageText.setBackgroundResource(R.drawable.bubble_blue_left);
                }
                _isShowRedBubble = false;
            }
        }
    }

    private void checkAssetState(ModelMessageAudio model) {
        if (_controllerMessageAction != null) {
            _controllerMessageAction.showState(model.getAssetState());
        }

        // Incoming audio whose asset state is anything but NONE, NORMAL or REPEAT, for example
        // BROKEN, cannot be played. The icon, spinner and duration text are hidden and the bubble
        // stops taking taps. REPEAT stays tappable even though setAssetState draws it red.
        if (model.isIncoming() && (model.getAssetState() != EAssetState.NONE && model.getAssetState() != EAssetState.NORMAL && model.getAssetState() != EAssetState.REPEAT)) {
            _imgPlay.setVisibility(View.INVISIBLE);
            _loadProgress.setVisibility(View.INVISIBLE);
            _txtMessageText.setVisibility(View.INVISIBLE);
            _pnlMessageText.setOnClickListener(null);
        } else {
            _txtMessageText.setVisibility(View.VISIBLE);
            _pnlMessageText.setOnClickListener(this);
        }
    }

    private void updateByMassageState(EAudioState audioState) {
        // PAUSED only stops the pulse and keeps the current icon and countdown text.
        switch (audioState) {
            case NONE:
                showProgressState();
                cellActionDetected();
                break;
            case PLAYING:
                showPlyingState();
                cellActionDetected();
                break;
            case PAUSED:
                stopAnimatePlay();
                break;
            case STOPPED: {
                showStoppedState();
                // Refreshes the cell status indicator once playback has ended.
                _chatCellState.setState(getModel());
                break;
            }
        }
        // Runs after the state views are set, so a non-playable asset overrides whatever they made
        // visible.
        checkAssetState((ModelMessageAudio) getModel());
    }

    private void showProgressState() {
        _loadProgress.setVisibility(View.VISIBLE);
        _imgPlay.setVisibility(View.GONE);
        // Puts the message text back, replacing any countdown left by onProgress.
        _txtMessageText.setText(getModel().getMessageText());
        stopAnimatePlay();
    }

    private void showPlyingState() {
        _loadProgress.setVisibility(View.GONE);
        _imgPlay.setVisibility(View.VISIBLE);
        _imgPlay.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_audio));

        // The flag must be set before startAnimatePlay, which returns at once while it is false.
        _isStartPlaying = true;
        startAnimatePlay(true);
    }

    private void showStoppedState() {
        _loadProgress.setVisibility(View.GONE);
        _imgPlay.setVisibility(View.VISIBLE);
        _imgPlay.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_play));
        _txtMessageText.setText(getModel().getMessageText());
        stopAnimatePlay();
    }

    private void stopAnimatePlay() {
        // Clearing the flag ends the chain even if an end callback still fires, because
        // startAnimatePlay then returns immediately.
        _isStartPlaying = false;
        if (_animationProgress != null) {
            _animationProgress.cancel();
            _animationProgress = null;
        }
        // Leaves the icon fully opaque wherever the fade had reached.
        _imgPlay.setAlpha(1f);
    }

    /**
     * Pulses the play icon with alternating fade-out and fade-in steps of 400 each. Each step's
     * end callback starts the next with fromVisible flipped, so true runs fade-out, then fade-in,
     * then fade-out again, until _isStartPlaying is cleared.
     */
    private void startAnimatePlay(final boolean fromVisible) {
        if (!_isStartPlaying) {
            return;
        }
        if (fromVisible) {
            _animationProgress = AnimationHelper.getAnimateProgressFadeOut(_imgPlay, new AnimationHelper.IAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    startAnimatePlay(!fromVisible);
                    // Once the chain has stopped, opacity is reset in a posted runnable, so the
                    // reset runs after this callback has returned.
                    if (!_isStartPlaying) {
                        _imgPlay.post(new Runnable() {
                            @Override
                            public void run() {
                                _imgPlay.setAlpha(1f);
                            }
                        });
                    }
                }
            });
        } else {
            _animationProgress = AnimationHelper.getAnimateProgressFadeIn(_imgPlay, new AnimationHelper.IAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    startAnimatePlay(!fromVisible);
                    if (!_isStartPlaying) {
                        _imgPlay.post(new Runnable() {
                            @Override
                            public void run() {
                                _imgPlay.setAlpha(1f);
                            }
                        });
                    }
                }
            });
        }
        _animationProgress.setDuration(400);
        _animationProgress.start();
    }

    //endregion

    //region interface methods

    @Override
    public void onClick(View v) {
        // A tap toggles playback only from PLAYING or STOPPED; while loading (NONE) or PAUSED it
        // changes nothing. checkAssetState attaches this listener to the bubble only when the
        // asset is playable.
        if (v.getId() == _pnlMessageText.getId()) {
            cellActionDetected();
            if (getModel().getAudioState() == EAudioState.PLAYING) {
                getModel().stop();
            } else if (getModel().getAudioState() == EAudioState.STOPPED) {
                getModel().play();
            }
        } else if (v.getId() == _imgMessageAva.getId()) {
            getCallback().onPreviewProfile(getModel());
        }
    }

    @Override
    public void stopPlay() {
        // Stops only a playing model, so calling it in any other state does nothing.
        if (getModel().getAudioState() == EAudioState.PLAYING) {
            getModel().stop();
        }
    }

    @Override
    public void onProgress(final int totalDuration, final int currentPosition) {
        // Posted to the text view so the text changes on the UI thread. The state is checked
        // inside the runnable because playback may have stopped before it runs, and the stopped
        // text must not be overwritten.
        _txtMessageText.post(() -> {
            if (getModel().getAudioState() == EAudioState.PLAYING) {
                cellActionDetected();
                // Shows the remaining time: a total of 30 with position 12 displays
                // formatDuration(18).
                _txtMessageText.setText(ModelMessageAudio.formatDuration(totalDuration - currentPosition));
            }
        });
    }

    @Override
    public void onStateChanged(EAudioState audioState) {
        updateByMassageState(audioState);
    }

    @Override
    protected void showSecret(boolean showSecret) {
        if (showSecret) {
            // Inflated once and kept, because a ViewStub can only be inflated a single time.
            if (_viewSecret == null) {
                _viewSecret = _viewStubSecret.inflate();
            }
            _pnlMessageText.setVisibility(View.GONE);
            if (_controllerMessageAction != null) {
                _controllerMessageAction.show(false);
            }
            _viewSecret.setVisibility(View.VISIBLE);
        } else if (_viewSecret != null) {
            _viewSecret.setVisibility(View.GONE);
            if (_controllerMessageAction != null) {
                _controllerMessageAction.show(true);
            }
            _pnlMessageText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ImageView getImageView() {
        return _imgMessageAva;
    }
    //endregion
}
