/*
 * Shows an audio moment as a tappable bubble with a spinner, play icon and text that becomes a
 * countdown during playback. Model audio states arrive through onStateChanged and are mapped to
 * the loading, playing, paused or stopped look, after which the asset state decides whether the
 * bubble is usable at all. Layout changes pin the bubble and text to their current size so the
 * countdown text does not resize the bubble, and showModel resets them to wrap content so a new
 * model is measured afresh.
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
import com.daltador.alive.controllers.IControllerAudio;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.ModelMessageAudio;
import com.daltador.alive.models.moment.ModelMomentDataAudio;
import com.daltador.alive.ui.custom.ViewDecorator;
import com.daltador.alive.ui.view_controller.moment.IViewMomentDataAudio;

public class ControllerMomentDataAudio extends ControllerMomentDataBase<ModelMomentDataAudio> implements IControllerAudio, View.OnClickListener, IViewMomentDataAudio, View.OnLayoutChangeListener {
    private ProgressBar _loadProgress;
    private TextView _txtMessageText;
    private ImageView _imgPlay;
    private AnimatorSet _animationProgress;
    private boolean _isStartPlaying;
    private View _pnlMessage;
    /**
     * Records whether the red background is applied so drawables are swapped only on an actual
     * change; starts false, leaving the layout's background until the first red state.
     */
    private boolean _isShowRedBubble;

    public ControllerMomentDataAudio(ViewGroup parent) {
        super(parent, R.layout.control_message_audio);

        loadControls();
        initControls();
    }

    private void loadControls() {
        View view = getView();
        _txtMessageText = view.findViewById(R.id.txtMessageText);
        _pnlMessage = view.findViewById(R.id.pnlMessage);

        _imgPlay = view.findViewById(R.id.imgPlay);

        _loadProgress = view.findViewById(R.id.loadProgress);

        ViewDecorator.decorateProgress(_loadProgress);
    }

    private void initControls() {
        // Both views are pinned on layout changes, see onLayoutChange.
        _pnlMessage.addOnLayoutChangeListener(this);
        _txtMessageText.addOnLayoutChangeListener(this);
    }

    @Override
    public boolean beforeModelChanged(ModelMomentDataAudio oldModel, ModelMomentDataAudio newModel) {
        super.beforeModelChanged(oldModel, newModel);

        if (oldModel != null)
            oldModel.compareAndResetView(this);

        return true;
    }

    protected void setAssetState(EAssetState state) {
        if (state == EAssetState.BROKEN || state == EAssetState.REPEAT) {
            if(_isShowRedBubble == false) {
                _pnlMessage.setBackgroundResource(R.drawable.bubble_red);
                _isShowRedBubble = true;
            }
        } else {
            if(_isShowRedBubble) {
                _pnlMessage.setBackgroundResource(R.drawable.bubble_blue);
                _isShowRedBubble = false;
            }
        }
    }

    private void checkAssetState(ModelMomentDataAudio model) {

        // NONE, NORMAL and REPEAT keep the bubble usable; any other state hides its content and
        // removes the click handler, so taps do nothing.
        if (model.getAssetState() == EAssetState.NONE
                || model.getAssetState() == EAssetState.NORMAL
                || model.getAssetState() == EAssetState.REPEAT) {
            _txtMessageText.setVisibility(View.VISIBLE);
            _pnlMessage.setOnClickListener(this);
        } else {
            _imgPlay.setVisibility(View.INVISIBLE);
            _loadProgress.setVisibility(View.INVISIBLE);
            _txtMessageText.setVisibility(View.INVISIBLE);
            _pnlMessage.setOnClickListener(null);
        }
    }

    /**
     * PAUSED only stops the fade loop and keeps the current icon; the asset check runs after every
     * branch so a broken asset always wins.
     */
    private void updateByMassageState(EAudioState state) {

        switch (state) {
            case NONE:
                showProgressState();
                break;
            case PLAYING:
                showPlyingState();
                break;
            case PAUSED:
                stopAnimatePlay();
                break;
            case STOPPED:
                showStoppedState();
                break;
        }
        checkAssetState(getModel());
    }

    private void showProgressState() {
        _loadProgress.setVisibility(View.VISIBLE);
        _imgPlay.setVisibility(View.GONE);
        // Puts back the message text, since during playback the text shows the remaining time
        // instead.
        _txtMessageText.setText(getModel().getMessageText());
        stopAnimatePlay();
    }

    private void showPlyingState() {
        _loadProgress.setVisibility(View.GONE);
        _imgPlay.setVisibility(View.VISIBLE);
        _imgPlay.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_audio));
        // Must be set before startAnimatePlay, which does nothing while this flag is false.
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
        // Cleared before cancelling so a pending fade callback does not chain another cycle.
        _isStartPlaying = false;
        if (_animationProgress != null) {
            _animationProgress.cancel();
            _animationProgress = null;
        }
        _imgPlay.setAlpha(1f);
    }

    /**
     * Each call runs one 400-long fade and its end callback starts the opposite fade, giving a
     * pulsing icon until _isStartPlaying turns false; after that the icon's alpha is reset to 1 on
     * the view's thread.
     */
    private void startAnimatePlay(final boolean fadeOut) {

        if (_isStartPlaying) {
            if (fadeOut)
                _animationProgress = AnimationHelper.getAnimateProgressFadeOut(_imgPlay, () -> {
                    startAnimatePlay(!fadeOut);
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

    @Override
    public void onClick(View v) {
        if (v.getId() == _pnlMessage.getId()) {
            // Taps toggle between PLAYING and STOPPED; NONE and PAUSED ignore them.
            if (getModel().getAudioState() == EAudioState.PLAYING)
                getModel().stop();
            else if (getModel().getAudioState() == EAudioState.STOPPED)
                getModel().play();
        }
    }

    @Override
    public void stop() {
        // Stops only active playback, so calling it when stopped or loading has no effect.
        if (getModel().getAudioState() == EAudioState.PLAYING)
            getModel().stop();
    }

    @Override
    public void onProgress(final int max, final int current) {
        // The update is posted to the view's thread and checks the state again when it runs, e.g.
        // max 60 and current 45 show formatDuration(15).
        _txtMessageText.post(() -> {
            if (getModel().getAudioState() == EAudioState.PLAYING)
                _txtMessageText.setText(ModelMessageAudio.formatDuration(max - current));
        });
    }

    @Override
    public void onStateChanged(EAudioState state) {
        updateByMassageState(state);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A layout change fires this again after requestLayout, but then the params already match
        // and the loop ends.
        ViewGroup.LayoutParams params = v.getLayoutParams();

        // Pin the layout params to the actual size so the view keeps its dimensions
        if (params.width != v.getWidth() || params.height != v.getHeight()) {
            params.width = v.getWidth();
            params.height = v.getHeight();
            v.requestLayout();
        }
    }

    @Override
    protected void showModel(ModelMomentDataAudio model) {
        // The base class has already stored the model before calling here, so a null model leaves
        // the view unchanged but stored as null.
        if (model == null)
            return;

        // The state is drawn before setView, so the current audio state is shown even if no state
        // callback follows.
        updateByMassageState(model.getAudioState());

        getModel().setView(this);

        setAssetState(model.getAssetState());

        // Dropping the pinned sizes lets the new content be measured; the next layout change pins
        // them again.
        resetSize(_txtMessageText);
        resetSize(_pnlMessage);
    }
}
