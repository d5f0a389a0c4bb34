/*
 * Drives a chat bubble that steps through several two-line texts, with optional audio playback and
 * a phrasebook icon. The constructor binds views and listeners. showMessage registers the cell as
 * the model's view, applies the secret overlay, sets button visibility and pins the bubble width
 * to the widest step. It then renders the current step and audio state. Taps on the bottom panel
 * advance the step and taps on the top panel toggle playback, while the model reports back through
 * onProgress and onStateChanged, which re-render the cell. Bubble colour and hidden content follow
 * the asset state.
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
import com.daltador.alive.models.IModelMessageMultiText;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageMultiText;
import com.daltador.alive.models.ModelMessageAudio;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.MultiTextStep;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.custom.ViewDecorator;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellAssembly extends
        ControllerChatFeedback<IModelMessageMultiText<IViewMessageMultiText>>
        implements View.OnClickListener, IViewMessageMultiText, IViewMessage {

    /**
     * Inflated at most once, by doShowSecret, into _viewSecret.
     */
    private ViewStub _viewStubSecret;

    /**
     * Created only for the CELL_ASSEMBLY_LEFT layout and null otherwise, so every use checks for
     * null.
     */
    private ControllerMessageAction _controllerMessageAction;

    private View _pnlMessageContainer, _pnlMessageInfo, _pnlTop, _pnlBottom, _pnlData, _pnlPlayButton, _pnlDataContainer, _pnlNextButton, _pnlImgPhraseBook, _pnlMessageContent;
    /**
     * Null until the secret overlay is first shown; correctSecretSize and doShowSecret both allow
     * for that.
     */
    private View _viewSecret;

    private ImageView _imgPlay, _imgNext;
    private ControlOverlayImageView _imgPhraseBook;

    private TextView _txtMessageInfo, _txtMessageTop, _txtMessageBottom;

    private ImageView _imgMessageAva;
    private ChatCellState _chatCellState;
    private ProgressBar _loadProgress;
    /**
     * Holds the current half of the play-icon pulse; each half replaces it, and stopAnimatePlay
     * cancels and clears it.
     */
    private AnimatorSet _animationProgress;
    /**
     * Set when audio enters PLAYING and cleared by stopAnimatePlay; startAnimatePlay keeps
     * chaining fades only while it is true.
     */
    private boolean _isStartPlaying;
    /**
     * Records whether red backgrounds are applied, so setAssetState swaps drawables only when the
     * state crosses between failure and normal.
     */
    private boolean _isShowRedBubble;


    public ControllerChatCellAssembly(ViewGroup parent, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(parent, cellLayout, callback);

        loadControls();
        initControls();
    }

    private void loadControls() {
        final View root = getView();
        // The second argument is true only for the right-hand layout.
        loadFeedbackControls(root, CellLayout == Common.EChatCellLayout.CELL_ASSEMBLY_RIGHT);

        if (CellLayout == Common.EChatCellLayout.CELL_ASSEMBLY_LEFT) {
            _controllerMessageAction = new ControllerMessageAction(root.findViewById(R.id.pnlMessageActions));
        }
        _viewStubSecret = (ViewStub) root.findViewById(R.id.viewStubSecret);
        _pnlMessageContainer = root.findViewById(R.id.pnlMessageContainer);
        _pnlMessageInfo = root.findViewById(R.id.pnlMessageInfo);
        _pnlData = root.findViewById(R.id.pnlData);
        _pnlDataContainer = root.findViewById(R.id.pnlDataContainer);

        _pnlTop = root.findViewById(R.id.pnlTop);
        _pnlBottom = root.findViewById(R.id.pnlBottom);
        _imgPlay = (ImageView) root.findViewById(R.id.imgPlay);
        _pnlPlayButton = root.findViewById(R.id.pnlPlayButton);
        _pnlNextButton = root.findViewById(R.id.pnlNextButton);
        _loadProgress = (ProgressBar) root.findViewById(R.id.loadProgress);
        _imgNext = (ImageView) root.findViewById(R.id.imgNext);
        _imgPhraseBook = (ControlOverlayImageView) root.findViewById(R.id.imgPhrasebook);
        _pnlImgPhraseBook = root.findViewById(R.id.pnlImgPhrasebook);
        _imgMessageAva = (ImageView) root.findViewById(R.id.imgAvatar);
        _chatCellState = (ChatCellState) root.findViewById(R.id.chatCellState);

        _txtMessageInfo = (TextView) root.findViewById(R.id.txtMessageInfo);
        _txtMessageTop = (TextView) root.findViewById(R.id.txtMessageText);
        _txtMessageBottom = (TextView) root.findViewById(R.id.txtMessageBottom);
        _pnlMessageContent = root.findViewById(R.id.pnlMessageContent);

        ViewDecorator.decorateProgress(_loadProgress);
    }

    private void initControls() {
        _imgPhraseBook.setOverlayProxySource(R.drawable.ic_chat_translation_transparent);
        // Only the left layout is treated as incoming.
        _chatCellState.setIncoming(CellLayout == Common.EChatCellLayout.CELL_ASSEMBLY_LEFT);

        // Top and bottom panels get long-click handling here, but their click listeners are set
        // later by the audio and asset state.
        _imgMessageAva.setOnClickListener(this);
        _pnlBottom.setOnLongClickListener(this);
        _pnlTop.setOnLongClickListener(this);
    }

    @Override
    public boolean beforeModelChanged(IModelMessageMultiText<IViewMessageMultiText> oldModel, IModelMessageMultiText<IViewMessageMultiText> newModel) {
        super.beforeModelChanged(oldModel, newModel);
        if (oldModel != null) {
            // Hands this cell to the old model before rebinding, because the same views are reused
            // for the new model. The method always returns true.
            oldModel.compareAndResetView(this);
        }
        return true;
    }

    // Sizes the bubble to the widest of all steps, caching that step in the model.
    private void updateControlWidth(IModelMessageMultiText<IViewMessageMultiText> model) {
        // Widths and minimum widths left from the previous model are reset first, so the
        // measurements below reflect only this model's text.
        _pnlMessageContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        _pnlMessageContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

        _pnlData.setMinimumWidth(0);
        _pnlBottom.setMinimumWidth(0);
        _pnlTop.setMinimumWidth(0);
        _pnlMessageContainer.requestLayout();
        _pnlMessageContent.requestLayout();
        _pnlTop.requestLayout();
        _pnlBottom.requestLayout();
        _pnlData.requestLayout();

        MultiTextStep longestStep;
        int maxWidth = 0;
        // The widest step is measured once per model and cached; later binds measure just that
        // step.
        if ((longestStep = model.getLongestStep()) == null) {
            for (MultiTextStep step : model.getAllSteps()) {
                // The phrasebook panel is shown or hidden before measuring, so each step's width
                // includes its icon only when it has one.
                if (step.hasIcon()) {
                    if (_pnlImgPhraseBook.getVisibility() != View.VISIBLE) {
                        _pnlImgPhraseBook.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (_pnlImgPhraseBook.getVisibility() != View.GONE) {
                        _pnlImgPhraseBook.setVisibility(View.GONE);
                    }
                }

                _txtMessageTop.setText(step.getFirstLine(), TextView.BufferType.SPANNABLE);
                _txtMessageBottom.setText(step.getSecondLine(), TextView.BufferType.SPANNABLE);
                // A spec of 0 is UNSPECIFIED, so each panel reports its natural, unconstrained
                // width.
                _pnlTop.measure(0, 0);
                _pnlBottom.measure(0, 0);
                final int topViewWidth = _pnlTop.getMeasuredWidth();
                final int bottomViewWidth = _pnlBottom.getMeasuredWidth();
                final int stepWidth = Math.max(topViewWidth, bottomViewWidth);
                // Strict comparison keeps the earlier step on ties: widths 120, 180, 180 pick the
                // second step with maxWidth 180. If every step measures 0, null is cached and the
                // next bind measures again.
                if (maxWidth < stepWidth) {
                    maxWidth = stepWidth;
                    longestStep = step;
                }
            }
            model.setLongestStep(longestStep);
        } else {
            if (longestStep.hasIcon()) {
                if (_pnlImgPhraseBook.getVisibility() != View.VISIBLE) {
                    _pnlImgPhraseBook.setVisibility(View.VISIBLE);
                }
            } else {
                if (_pnlImgPhraseBook.getVisibility() != View.GONE) {
                    _pnlImgPhraseBook.setVisibility(View.GONE);
                }
            }

            _txtMessageTop.setText(longestStep.getFirstLine(), TextView.BufferType.SPANNABLE);
            _txtMessageBottom.setText(longestStep.getSecondLine(), TextView.BufferType.SPANNABLE);
            _pnlTop.measure(0, 0);
            _pnlBottom.measure(0, 0);
            final int topViewWidth = _pnlTop.getMeasuredWidth();
            final int bottomViewWidth = _pnlBottom.getMeasuredWidth();
            maxWidth = Math.max(topViewWidth, bottomViewWidth);
        }

        // Example: a widest step of 180 px becomes 180 plus the indent_4 size, and that value is
        // applied as the minimum width of all three panels.
        maxWidth += getContext().getResources().getDimensionPixelSize(R.dimen.indent_4);
        _pnlTop.setMinimumWidth(maxWidth);
        _pnlBottom.setMinimumWidth(maxWidth);
        _pnlData.setMinimumWidth(maxWidth);
        _pnlTop.requestLayout();
        _pnlBottom.requestLayout();
        _pnlData.requestLayout();

        // Measured after the minimum widths are set, so the secret overlay gets the same size as
        // the filled data area.
        _pnlDataContainer.measure(0, 0);
        correctSecretSize(_pnlDataContainer.getMeasuredWidth(), _pnlDataContainer.getMeasuredHeight());

        // The inner content is pinned to a fixed pixel width before the outer container is
        // measured, since the container's measurement includes it.
        _pnlMessageContent.measure(0, 0);
        _pnlMessageContent.getLayoutParams().width = _pnlMessageContent.getMeasuredWidth();
        _pnlMessageContent.requestLayout();

        _pnlMessageContainer.measure(0, 0);
        _pnlMessageContainer.getLayoutParams().width = _pnlMessageContainer.getMeasuredWidth();
        _pnlMessageContainer.requestLayout();
    }

    @Override
    protected void showMessage(IModelMessageMultiText<IViewMessageMultiText> model) {
        // Deleted cells are left as they are.
        if (isDeleted()) {
            return;
        }
        super.showMessage(model);

        // Must precede rendering so the model's audio and progress callbacks reach this cell.
        model.setView(this);
        // Order matters. updateSecretUI resets the overlay to wrap content before
        // updateControlWidth sizes it. updateControlWidth leaves the longest step's text in place,
        // and updateByMassageState overwrites it with the current step.
        updateSecretUI();
        prepareControls();
        updateControlWidth(model);
        _txtMessageInfo.setText(model.getMessageInfo());
        setEmotionType(model.getEmotion());
        setAssetState(model.getAssetState());
        _chatCellState.setState(model);
        updateByMassageState();
    }

    @Override
    protected void onDialogueStateChanged(IModelMessageMultiText<IViewMessageMultiText> model) {
        _chatCellState.setState(model);
    }

    @Override
    protected void setAssetState(EAssetState assetState) {
        super.setAssetState(assetState);

        // While the secret overlay is shown, backgrounds are left untouched. BROKEN and REPEAT
        // turn the bubble red. Any other state restores green for outgoing or blue for incoming,
        // but only if red was showing.
        if (!isShowSecret()) {
            if (assetState != EAssetState.BROKEN && assetState != EAssetState.REPEAT) {
                if (_isShowRedBubble) {
                    if (_isOutComing) {
                        _pnlData.setBackgroundResource(R.drawable.bubble_green);
                        _pnlBottom.setBackgroundResource(R.drawable.bubble_green_bottom);
                    } else {
                        _pnlData.setBackgroundResource(R.drawable.bubble_blue_left);
                        _pnlBottom.setBackgroundResource(R.drawable.bubble_blue_bottom);
                    }
                    _isShowRedBubble = false;
                }
            } else if (!_isShowRedBubble) {
                if (_isOutComing) {
                    _pnlData.setBackgroundResource(R.drawable.bubble_red_right);
                } else {
                    _pnlData.setBackgroundResource(R.drawable.bubble_red_left);
                }
                _pnlBottom.setBackgroundResource(R.drawable.bubble_red_bottom);
                _isShowRedBubble = true;
            }
        }
    }

    private void updateSecretUI() {
        doShowSecret(isShowSecret());
        correctSecretSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * For incoming messages in any state other than NONE, NORMAL or REPEAT, this hides the text,
     * icon, play and progress views and removes the top click. It runs last in
     * updateByMassageState, so it overrides the visibility set there. Outgoing messages always get
     * the top click.
     */
    private void checkAssetState(IModelMessageMultiText model) {
        if (_controllerMessageAction != null) {
            _controllerMessageAction.showState(model.getAssetState());
        }

        if (model.isIncoming() && model.getAssetState() != EAssetState.NONE && model.getAssetState() != EAssetState.NORMAL && model.getAssetState() != EAssetState.REPEAT) {
            _txtMessageBottom.setVisibility(View.INVISIBLE);
            _txtMessageTop.setVisibility(View.INVISIBLE);
            _imgPhraseBook.setVisibility(View.INVISIBLE);
            _imgPlay.setVisibility(View.INVISIBLE);
            _loadProgress.setVisibility(View.INVISIBLE);
            _pnlTop.setOnClickListener(null);
            _pnlBottom.setVisibility(View.INVISIBLE);
        } else {
            _pnlTop.setOnClickListener(this);
            _pnlBottom.setVisibility(View.VISIBLE);
        }
    }

    private void updateByMassageState() {
        // Visibility is restored first because checkAssetState may have hidden these views on an
        // earlier render.
        if (_txtMessageBottom.getVisibility() != View.VISIBLE) {
            _txtMessageBottom.setVisibility(View.VISIBLE);
        }

        if (_txtMessageTop.getVisibility() != View.VISIBLE) {
            _txtMessageTop.setVisibility(View.VISIBLE);
        }

        if (_imgPhraseBook.getVisibility() != View.VISIBLE) {
            _imgPhraseBook.setVisibility(View.VISIBLE);
        }

        IModelMessageMultiText<IViewMessageMultiText> model = getModel();
        // The model's current step, unlike the cached longest step used for sizing.
        MultiTextStep step = model.step();

        if (step.hasIcon()) {
            if (_pnlImgPhraseBook.getVisibility() != View.VISIBLE) {
                _pnlImgPhraseBook.setVisibility(View.VISIBLE);
            }
        } else {
            if (_pnlImgPhraseBook.getVisibility() != View.GONE) {
                _pnlImgPhraseBook.setVisibility(View.GONE);
            }
        }

        _txtMessageTop.setText(step.getFirstLine(), TextView.BufferType.SPANNABLE);
        _txtMessageBottom.setText(step.getSecondLine(), TextView.BufferType.SPANNABLE);
        // NONE shows the loading spinner, and the bottom tap still advances. PLAYING removes the
        // bottom tap, so steps cannot advance during playback, and pulses the audio icon. PAUSED
        // only stops the pulse. STOPPED shows the play icon and refreshes the cell state.
        switch (model.getAudioState()) {
            case NONE:
                cellActionDetected();
                _loadProgress.setVisibility(View.VISIBLE);
                _imgPlay.setVisibility(View.GONE);
                stopAnimatePlay();
                _pnlBottom.setOnClickListener(this);
                break;
            case PLAYING:
                cellActionDetected();
                _pnlBottom.setOnClickListener(null);
                _loadProgress.setVisibility(View.GONE);
                _imgPlay.setVisibility(View.VISIBLE);
                _imgPlay.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_audio));
                _isStartPlaying = true;
                startAnimatePlay(true);
                break;
            case PAUSED:
                _pnlBottom.setOnClickListener(this);
                stopAnimatePlay();
                break;
            case STOPPED:
                _pnlBottom.setOnClickListener(this);
                _loadProgress.setVisibility(View.GONE);
                _imgPlay.setVisibility(View.VISIBLE);
                _imgPlay.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_play));
                stopAnimatePlay();
                _chatCellState.setState(model);
                break;
            // Any other audio state leaves the controls as they are.
            default: {
            }
            break;
        }
        checkAssetState(model);
    }

    private void stopAnimatePlay() {
        // The flag is cleared before cancelling, so any later startAnimatePlay call from an end
        // callback does nothing. Alpha is then forced back to fully opaque.
        _isStartPlaying = false;
        if (_animationProgress != null) {
            _animationProgress.cancel();
            _animationProgress = null;
        }
        _imgPlay.setAlpha(1.0f);
    }

    private void startAnimatePlay(final boolean fromVisible) {
        // Alternates fade-out and fade-in of 400 ms each, with each end starting the opposite
        // half, giving an 800 ms pulse. If playback has stopped meanwhile, alpha is restored on a
        // posted runnable, after the animator's own frame.
        if (_isStartPlaying) {
            if (fromVisible) {
                _animationProgress = AnimationHelper.getAnimateProgressFadeOut(_imgPlay, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimatePlay(!fromVisible);
                        if (!_isStartPlaying) {
                            _imgPlay.post(new Runnable() {
                                @Override
                                public void run() {
                                    _imgPlay.setAlpha(1.0f);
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
                                    _imgPlay.setAlpha(1.0f);
                                }
                            });
                        }
                    }
                });
            }
            _animationProgress.setDuration(400);
            _animationProgress.start();
        }
    }

    private void prepareControls() {
        IModelMessageMultiText<IViewMessageMultiText> model = getModel();
        // With no model bound, visibility stays as it was. The play panel shows only when there is
        // audio, and the next panel only for multi-step messages.
        if (model != null) {
            if (model.hasAudio()) {
                _pnlPlayButton.setVisibility(View.VISIBLE);
            } else {
                _pnlPlayButton.setVisibility(View.GONE);
            }
            if (model.isSingleStep()) {
                _pnlNextButton.setVisibility(View.GONE);
            } else {
                _pnlNextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by id. The display is redrawn only when nextStep reports that the step
        // changed.
        if (view.getId() == _pnlBottom.getId()) {
            cellActionDetected();
            if (getModel().nextStep()) {
                updateByMassageState();
            }
        } else if (view.getId() == _pnlTop.getId()) {
            cellActionDetected();
            // Toggles between PLAYING and STOPPED; taps in NONE or PAUSED do nothing.
            if (getModel().getAudioState() == EAudioState.PLAYING) {
                getModel().stop();
            } else if (getModel().getAudioState() == EAudioState.STOPPED) {
                getModel().play();
            }
        } else if (view.getId() == _imgMessageAva.getId()) {
            // The model is cast to ModelMessageBase for the callback.
            getCallback().onPreviewProfile((ModelMessageBase) getModel());
        }
    }

    @Override
    public void onProgress(final int duration, final int currentPosition) {
        // The update is posted to the text view's message queue, and the PLAYING check runs inside
        // it because the state may change before it executes. Example: duration 10000 and position
        // 4000 pass 6000 to formatDuration, replacing the top line with the remaining time.
        _txtMessageTop.post(() -> {
            cellActionDetected();
            if (getModel().getAudioState() == EAudioState.PLAYING) {
                _txtMessageTop.setText(ModelMessageAudio.formatDuration(duration - currentPosition));
            }
        });
    }

    @Override
    public void onStateChanged(EAudioState audioState) {
        updateByMassageState();
    }

    private void correctSecretSize(int w, int h) {
        // Does nothing unless the overlay is both enabled and inflated.
        if (isShowSecret()) {
            if (_viewSecret != null) {
                ViewGroup.LayoutParams params = _viewSecret.getLayoutParams();
                params.width = w;
                params.height = h;
                _viewSecret.requestLayout();
            }
        }
    }

    private void doShowSecret(boolean show) {
        if (show) {
            if (_viewSecret == null) {
                // The stub is inflated only on first use, and the inflated view is kept for later
                // binds.
                _viewSecret = _viewStubSecret.inflate();
            }
            // INVISIBLE rather than GONE keeps the data area's space, which the overlay is sized
            // to cover.
            _pnlData.setVisibility(View.INVISIBLE);
            _viewSecret.setVisibility(View.VISIBLE);
            if (_controllerMessageAction != null) {
                _controllerMessageAction.show(false);
            }
        } else if (_viewSecret != null) {
            _pnlData.setVisibility(View.VISIBLE);
            _viewSecret.setVisibility(View.GONE);
            if (_controllerMessageAction != null) {
                _controllerMessageAction.show(true);
            }
        }
    }

    @Override
    public void invalidateText() {
        // Both text lines are redrawn after short delays rather than immediately.
        _txtMessageTop.postInvalidateDelayed(8);
        _txtMessageBottom.postInvalidateDelayed(10);
    }

    @Override
    public ImageView getPBImage() {
        // The phrasebook overlay image view.
        return _imgPhraseBook;
    }

    @Override
    public ImageView getImageView() {
        return _imgMessageAva;
    }
}
