/*
 * Drives a chat-bubble view for a multi-step text moment with optional audio: each step shows a
 * first and second line, an optional phrasebook icon, and a play/next panel. When a model is shown
 * it is registered with this view, the bubble width is fixed to the widest step so the bubble does
 * not resize between steps, and then the current step and audio state are rendered. Audio
 * callbacks (onStateChanged, onProgress) and clicks all funnel back into updateByMassageState,
 * which redraws from the model's current step and audio state and finally applies the asset-state
 * visibility rules.
 */
package com.daltador.alive.controllers.moments;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.controllers.ControlOverlayImageView;
import com.daltador.alive.controllers.IControllerView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMomentMultiText;
import com.daltador.alive.models.IViewMessageMultiText;
import com.daltador.alive.models.ModelMessageAudio;
import com.daltador.alive.models.MultiTextStep;
import com.daltador.alive.ui.custom.ViewDecorator;
import com.daltador.alive.ui.view_controller.moment.IViewMomentContent;

public class ControllerMessageMomentDataAssembly extends ControllerMomentDataBase<IModelMomentMultiText> implements View.OnClickListener, IViewMessageMultiText, IViewMomentContent, IControllerView<IModelMomentMultiText> {

    /**
     * Spinner shown while the audio state is NONE, hidden once playing or stopped.
     */
    private ProgressBar _loadProgress;
    private TextView _txtMessageTop;
    private ImageView _imgPlay;
    /**
     * Running fade animation on the play icon while audio plays; null when no animation is active.
     */
    private AnimatorSet _animationProgress;
    /**
     * Keeps the fade loop going; startAnimatePlay checks it before each new half-cycle and
     * stopAnimatePlay clears it.
     */
    private boolean _isStartPlaying;

    private View _pnlData;

    private View _pnlPlayButton;
    private View _pnlNextButton;
    private ControlOverlayImageView _imgPhraseBook;

    private View _pnlImgPhraseBook;

    private TextView _txtMessageBottom;
    /**
     * Tracks which bubble background is applied so setAssetState only swaps drawables on a real
     * change; starts false, so the layout's own background stays until the first red state.
     */
    private boolean _isShowRedBubble;
    private View _pnlTop;
    private View _pnlBottom;

    public ControllerMessageMomentDataAssembly(ViewGroup parent) {
        super(parent, R.layout.control_message_momentdataassembly);

        // Views must be looked up before initControls wires listeners onto them.
        loadControls();
        initControls();
    }

    private void loadControls() {
        View view = getView();

        _pnlData = view.findViewById(R.id.pnlData);

        _pnlTop = view.findViewById(R.id.pnlTop);
        _pnlBottom = view.findViewById(R.id.pnlBottom);

        _imgPlay = view.findViewById(R.id.imgPlay);

        _pnlPlayButton = view.findViewById(R.id.pnlPlayButton);
        _pnlNextButton = view.findViewById(R.id.pnlNextButton);

        _loadProgress = view.findViewById(R.id.loadProgress);

        _imgPhraseBook = view.findViewById(R.id.imgPhrasebook);
        _pnlImgPhraseBook = view.findViewById(R.id.pnlImgPhrasebook);

        _txtMessageTop = view.findViewById(R.id.txtMessageText);

        _txtMessageBottom = view.findViewById(R.id.txtMessageBottom);

        ViewDecorator.decorateProgress(_loadProgress);
    }

    private void initControls() {
        _imgPhraseBook.setOverlayProxySource(R.drawable.ic_chat_translation_transparent);

        // Long clicks go to the base class handler, which returns false, so they are not consumed.
        _pnlBottom.setOnLongClickListener(this);
        _pnlTop.setOnLongClickListener(this);
    }

    @Override
    public boolean beforeModelChanged(IModelMomentMultiText oldModel, IModelMomentMultiText newModel) {
        super.beforeModelChanged(oldModel, newModel);
        // The old model is given this view through compareAndResetView before the switch;
        // returning true lets the base class store and show the new model.
        if (oldModel != null)
            oldModel.compareAndResetView(this);

        return true;
    }

    private void updateControlWidth(IModelMomentMultiText model) {
        // Clear earlier fixed width and minimums first, otherwise the measurements below would
        // include the previous model's width.
        _pnlData.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        _pnlBottom.setMinimumWidth(0);
        _pnlTop.setMinimumWidth(0);

        _pnlTop.requestLayout();
        _pnlBottom.requestLayout();
        _pnlData.requestLayout();

        // The widest step is cached in the model, so the full measuring pass runs only the first
        // time a model is shown.
        MultiTextStep longestStep = model.getLongestStep();

        int maxWidth = 0;
        if (longestStep == null) {
            // Measure every step to find the widest one and cache it in the model
            for (MultiTextStep m : model.getAllSteps()) {

                // Icon visibility must match the step being measured because the icon panel adds
                // to the measured width.
                if (m.hasIcon()) {
                    if (_pnlImgPhraseBook.getVisibility() != View.VISIBLE)
                        _pnlImgPhraseBook.setVisibility(View.VISIBLE);
                } else {
                    if (_pnlImgPhraseBook.getVisibility() != View.GONE)
                        _pnlImgPhraseBook.setVisibility(View.GONE);
                }

                _txtMessageTop.setText(m.getFirstLine(), TextView.BufferType.SPANNABLE);
                _txtMessageBottom.setText(m.getSecondLine(), TextView.BufferType.SPANNABLE);
                // A spec of 0 is MeasureSpec UNSPECIFIED, so each panel reports the width its
                // content wants without a parent limit.
                _pnlTop.measure(0, 0);
                _pnlBottom.measure(0, 0);
                int width = Math.max(_pnlTop.getMeasuredWidth(), _pnlBottom.getMeasuredWidth());

                // Strict comparison keeps the first of equally wide steps; if every width is 0,
                // longestStep stays null and the next call measures again.
                if (maxWidth < width) {
                    maxWidth = width;
                    longestStep = m;
                }
            }

            model.setLongestStep(longestStep);
        } else {

            if (longestStep.hasIcon()) {
                if (_pnlImgPhraseBook.getVisibility() != View.VISIBLE)
                    _pnlImgPhraseBook.setVisibility(View.VISIBLE);
            } else {
                if (_pnlImgPhraseBook.getVisibility() != View.GONE)
                    _pnlImgPhraseBook.setVisibility(View.GONE);
            }

            _txtMessageTop.setText(longestStep.getFirstLine(), TextView.BufferType.SPANNABLE);
            _txtMessageBottom.setText(longestStep.getSecondLine(), TextView.BufferType.SPANNABLE);

            _pnlTop.measure(0, 0);
            _pnlBottom.measure(0, 0);

            maxWidth = Math.max(_pnlTop.getMeasuredWidth(), _pnlBottom.getMeasuredWidth());
        }

        // Adds one indent of slack to the widest content, e.g. panels measuring 180 and 220 give
        // 220 plus indent_4 for both panels and the container.
        int newWidth = maxWidth + _context.getResources().getDimensionPixelSize(R.dimen.indent_4);
        _pnlTop.setMinimumWidth(newWidth);
        _pnlBottom.setMinimumWidth(newWidth);

        _pnlData.setMinimumWidth(newWidth);
        _pnlTop.requestLayout();
        _pnlBottom.requestLayout();
        _pnlData.requestLayout();

        // The container is measured with the new minimums and its width is then fixed, so later
        // text changes do not shrink or grow the bubble.
        _pnlData.measure(0, 0);

        _pnlData.getLayoutParams().width = _pnlData.getMeasuredWidth();
        _pnlData.requestLayout();
    }

    @Override
    protected void showModel(IModelMomentMultiText model) {
        model.setView(this);

        prepareControls();

        // The width pass leaves the views showing the measured step's text, so
        // updateByMassageState must run after it to restore the current step.
        updateControlWidth(model);

        setAssetState(model.getAssetState());

        updateByMassageState();
    }

    protected void setAssetState(EAssetState state) {
        // REPEAT gets the red bubble here but is still treated as interactive by checkAssetState.
        if (state == EAssetState.BROKEN || state == EAssetState.REPEAT) {
            if (_isShowRedBubble == false) {
                _pnlData.setBackgroundResource(R.drawable.bubble_red);
                _pnlBottom.setBackgroundResource(R.drawable.bubble_red_bottom);
                _isShowRedBubble = true;
            }
        } else {
            if (_isShowRedBubble) {
                _pnlData.setBackgroundResource(R.drawable.bubble_blue);
                _pnlBottom.setBackgroundResource(R.drawable.bubble_blue_bottom);
                _isShowRedBubble = false;
            }
        }
    }

    private void checkAssetState(IModelMomentMultiText model) {

        // Only NONE, NORMAL and REPEAT let the user toggle playback; any other state blanks the
        // content and removes the top panel's click handler.
        if (model.getAssetState() == EAssetState.NONE
                || model.getAssetState() == EAssetState.NORMAL
                || model.getAssetState() == EAssetState.REPEAT) {

            _pnlTop.setOnClickListener(this);
            _pnlBottom.setVisibility(View.VISIBLE);
        } else {

            // INVISIBLE rather than GONE keeps the bubble at its fixed size while empty.
            _txtMessageBottom.setVisibility(View.INVISIBLE);
            _txtMessageTop.setVisibility(View.INVISIBLE);
            _imgPhraseBook.setVisibility(View.INVISIBLE);
            _imgPlay.setVisibility(View.INVISIBLE);
            _loadProgress.setVisibility(View.INVISIBLE);

            _pnlTop.setOnClickListener(null);
            _pnlBottom.setVisibility(View.INVISIBLE);
        }
    }

    private void updateByMassageState() {

        // Visibility is restored first because checkAssetState may have hidden these views on an
        // earlier pass.
        if (_txtMessageBottom.getVisibility() != View.VISIBLE)
            _txtMessageBottom.setVisibility(View.VISIBLE);

        if (_txtMessageTop.getVisibility() != View.VISIBLE)
            _txtMessageTop.setVisibility(View.VISIBLE);

        if (_imgPhraseBook.getVisibility() != View.VISIBLE)
            _imgPhraseBook.setVisibility(View.VISIBLE);

        IModelMomentMultiText model = getModel();

        // The step index lives in the model; onClick advances it through nextStep before calling
        // back here.
        MultiTextStep step = model.step();

        if (step.hasIcon()) {
            if (_pnlImgPhraseBook.getVisibility() != View.VISIBLE)
                _pnlImgPhraseBook.setVisibility(View.VISIBLE);
        } else {
            if (_pnlImgPhraseBook.getVisibility() != View.GONE)
                _pnlImgPhraseBook.setVisibility(View.GONE);
        }

        _txtMessageTop.setText(step.getFirstLine(), TextView.BufferType.SPANNABLE);
        _txtMessageBottom.setText(step.getSecondLine(), TextView.BufferType.SPANNABLE);

        // The bottom panel advances steps; its click handler is removed while PLAYING so the step
        // cannot change mid-playback.
        switch (model.getAudioState()) {
            case NONE:
                _loadProgress.setVisibility(View.VISIBLE);
                _imgPlay.setVisibility(View.GONE);
                stopAnimatePlay();
                _pnlBottom.setOnClickListener(this);
                break;
            case PLAYING:
                _pnlBottom.setOnClickListener(null);
                _loadProgress.setVisibility(View.GONE);
                _imgPlay.setVisibility(View.VISIBLE);
                _imgPlay.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_audio));
                _isStartPlaying = true;
                startAnimatePlay(true);
                break;
            // PAUSED only stops the fade loop and leaves the icon and spinner as they were.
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
                break;
        }

        // Runs last so a broken asset overrides the visibility set by the audio-state branches.
        checkAssetState(model);
    }

    private void stopAnimatePlay() {
        // Cleared before cancelling so any pending fade callback sees it and does not start
        // another cycle.
        _isStartPlaying = false;
        if (_animationProgress != null) {
            _animationProgress.cancel();
            _animationProgress = null;
        }
        // Resets the icon to fully opaque in case the animation was stopped mid-fade.
        _imgPlay.setAlpha(1f);
    }

    /**
     * Alternates fade-out and fade-in animations of 400 each, chaining the next one from the end
     * callback while _isStartPlaying stays true.
     */
    private void startAnimatePlay(final boolean fadeOut) {

        if (_isStartPlaying) {
            if (fadeOut)
                _animationProgress = AnimationHelper.getAnimateProgressFadeOut(_imgPlay, () -> {
                    startAnimatePlay(!fadeOut);
                    // Once playback stopped, the chained call above returned without animating, so
                    // the icon's alpha is reset on the view's thread to avoid leaving it
                    // half-faded.
                    if (!_isStartPlaying) {
                        _imgPlay.post(() -> {
                            _imgPlay.setAlpha(1f);
                        });
                    }
                });
            else
                _animationProgress = AnimationHelper.getAnimateProgressFadeIn(_imgPlay, () -> {
                    startAnimatePlay(!fadeOut);
                    if (!_isStartPlaying) {
                        _imgPlay.post(() -> {
                            _imgPlay.setAlpha(1f);
                        });
                    }
                });

            _animationProgress.setDuration(400);
            _animationProgress.start();
        }
    }

    /**
     * Does nothing when no model is stored yet; otherwise shows the play panel only for models
     * with audio and the next panel only when there is more than one step.
     */
    private void prepareControls() {
        IModelMomentMultiText model = getModel();
        if (model != null) {
            if (model.hasAudio())
                _pnlPlayButton.setVisibility(View.VISIBLE);
            else
                _pnlPlayButton.setVisibility(View.GONE);


            if (model.isSingleStep()) {
                _pnlNextButton.setVisibility(View.GONE);
            } else {
                _pnlNextButton.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == _pnlBottom.getId()) {
            // nextStep reports whether the step changed; the view is redrawn only then.
            if (getModel().nextStep()) {

                updateByMassageState();
            }
        } else if (v.getId() == _pnlTop.getId()) {
            // Only PLAYING and STOPPED toggle; clicks in NONE or PAUSED are ignored.
            if (getModel().getAudioState() == EAudioState.PLAYING)
                getModel().stop();
            else if (getModel().getAudioState() == EAudioState.STOPPED)
                getModel().play();
        }
    }

    @Override
    public void onProgress(final int max, final int current) {
        // Posted to the view's thread, and the state is rechecked when it runs so a late callback
        // cannot overwrite the text after playback ended; e.g. max 30000 and current 12000 show
        // formatDuration(18000).
        _txtMessageTop.post(() -> {
            if (getModel().getAudioState() == EAudioState.PLAYING)
                _txtMessageTop.setText(ModelMessageAudio.formatDuration(max - current));
        });
    }

    @Override
    public void onStateChanged(EAudioState state) {
        updateByMassageState();
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void setModel(IModelMomentMultiText model) {
    }

    @Override
    public ImageView getPBImage() {
        return _imgPhraseBook;
    }

    @Override
    public void invalidateText() {
        // Schedules a redraw of the top text 100 milliseconds later instead of immediately.
        _txtMessageTop.postInvalidateDelayed(100);
    }
}
