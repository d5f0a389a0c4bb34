/*
 * Row view for one vocab entry: a top panel with the entry's first line, a bottom panel with its
 * second line, a play indicator in each, and a pick button. setData binds a ModelVocab, restores
 * the model's expanded flag without animation, shows the text and sets the audio indicator from
 * the model's state; later state changes come in through onStateChanged. Taps on the name or top
 * panel toggle expansion when a second line exists. Otherwise those taps, like taps on the play
 * icon, bottom panel and summary, play or stop the audio. The pick button reports the model to the
 * listener.
 */
package com.daltador.alive.controllers;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.EPlayPosition;
import com.daltador.alive.common.models.vocabs.IViewVocab;
import com.daltador.alive.models.ModelVocab;

public class ControllerVocab extends ControllerVocabBase implements IViewVocab, View.OnClickListener {

    /**
     * Duration in milliseconds of the bottom panel's expand and collapse animation.
     */
    private final int ANIMATION_TIME = 150;
    private IControllerVocabListener _listener;
    private View _view;
    private Context _context;

    private ImageView _imgExpandCollapse, _imgPlayTop, _imgPlayBottom;
    private View _loadProgressTop, _loadProgressBottom, _pnlBottom, _pnlPlayTop, _pnlPlayBottom;
    private View _pnlTop;
    private TextView _txtName, _txtSummary;
    private ImageView _btnPick;

    private ModelVocab _modelVocab;

    /**
     * Gate for the fade loop in startAnimatePlay; stopAnimatePlay clears it to end the loop.
     */
    private boolean _isStartPlaying;

    /**
     * The fade currently running, kept so that stopAnimatePlay can cancel it.
     */
    private AnimatorSet _animationProgress;

    private LinearLayout _pnlInfo;


    public ControllerVocab(Context context, IControllerVocabListener listener) {
        _context = context;
        _listener = listener;
    }

    @Override
    public View getView() {

        // The view is inflated only once. Its tag lets ControllerVocabParent get this controller
        // back from the child view. loadControls must run before initControls, because
        // initControls uses the views it finds.
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.control_vocabitem, null);
            _view.setTag(this);

            loadControls();

            initControls();
        }

        return _view;
    }

    @Override
    public void setData(ModelVocab modelVocab, int currentPosition) {
        // When the row is rebound, the previous model is handed this controller through
        // compareAndResetView before the new model takes it through setController.
        if (_modelVocab != null) {
            _modelVocab.compareAndResetView(this);
        }

        _modelVocab = modelVocab;
        _modelVocab.setController(this);

        // Expansion is restored without animation, and the indicator is set from the model's
        // current audio state, so a reused row shows the new entry's state at once.
        setExpand(_modelVocab._uiExpanded, false);

        showData();

        updateByMassageState(_modelVocab.getAudioState());
    }

    /**
     * Only true has an effect, and it sets the bottom panel to collapsed with animation; false
     * does nothing. expand behaves the same way.
     */
    @Override
    public void phraseExpand(boolean expand) {
        if (expand) {
            setExpand(false, true);
        }
    }

    @Override
    public void expand(boolean expand) {
        if (expand) {
            setExpand(false, true);
        }
    }

    @Override
    public void onHide() {

    }

    private void loadControls() {
        _imgExpandCollapse = (ImageView) _view.findViewById(R.id.imgExpandCollapse);
        _txtName = (TextView) _view.findViewById(R.id.txtName);
        _btnPick = (ImageView) _view.findViewById(R.id.btnPick);

        _imgPlayTop = (ImageView) _view.findViewById(R.id.imgPlayTop);
        _imgPlayBottom = (ImageView) _view.findViewById(R.id.imgPlayBottom);
        _loadProgressTop = _view.findViewById(R.id.loadProgressTop);
        _loadProgressBottom = _view.findViewById(R.id.loadProgressBottom);

        _pnlInfo = (LinearLayout) _view.findViewById(R.id.pnlInfo);
        _txtSummary = (TextView) _view.findViewById(R.id.txtSummary);

        _pnlTop = _view.findViewById(R.id.pnlTop);
        _pnlBottom = _view.findViewById(R.id.pnlBottom);

        _pnlPlayTop = _view.findViewById(R.id.pnlPlayTop);
        _pnlPlayBottom = _view.findViewById(R.id.pnlPlayBottom);
    }

    private void initControls() {
        // The top panel's tag records whether the entry has a second line; showData sets it.
        // onClick reads it to choose between toggling expansion and playing audio.
        _pnlTop.setTag(false);

        _pnlBottom.setOnClickListener(this);
        _txtSummary.setOnClickListener(this);
        _pnlTop.setOnClickListener(this);
        _txtName.setOnClickListener(this);
        _imgPlayTop.setOnClickListener(this);
        _btnPick.setOnClickListener(this);

        // Swaps the pick button between a white idle look and a green look with a white icon while
        // pressed. Returning true consumes every event, so the click is fired by hand with
        // performClick on ACTION_UP. ACTION_CANCEL restores the idle look without clicking.
        _btnPick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((ImageView) v).setImageResource(R.drawable.ic_free_chat_pick);
                    _btnPick.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_white);

                    _btnPick.performClick();
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((ImageView) v).setImageResource(R.drawable.ic_free_chat_pick_white);
                    _btnPick.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_green);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ((ImageView) v).setImageResource(R.drawable.ic_free_chat_pick);
                    _btnPick.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_white);
                }

                return true;
            }
        });
    }

    private void setExpand(boolean expand, boolean isAnimated) {
        // The state is written to the model first, so setData can restore it when the row is
        // reused.
        _modelVocab._uiExpanded = expand;

        if (expand) {
            _pnlTop.setBackgroundResource(com.daltador.alive.common.R.drawable.chat_phrase_back_expand);
            _imgExpandCollapse.setImageResource(R.drawable.ic_free_chat_arrow_up_sub);

            // Animation is used only for tap-driven changes; binding passes false and gets an
            // instant visibility switch.
            if (isAnimated) {
                AnimationHelper.expand(_pnlBottom, ANIMATION_TIME);
            } else {
                _pnlBottom.setVisibility(View.VISIBLE);
            }
        } else {
            _pnlTop.setBackgroundResource(com.daltador.alive.common.R.drawable.chat_phrase_back);
            _imgExpandCollapse.setImageResource(R.drawable.ic_free_chat_arrow_down_sub);

            if (isAnimated) {
                AnimationHelper.collapse(_pnlBottom, ANIMATION_TIME);
            } else {
                _pnlBottom.setVisibility(View.GONE);
            }
        }
    }

    private void showData() {
        CharSequence firstLine = _modelVocab.getFirstLine();
        CharSequence secondLine = _modelVocab.getSecondLine();

        // Without a second line, the arrow is hidden but keeps its space (INVISIBLE), and the tag
        // is false, so taps on the name or top panel play audio instead of expanding.
        if (TextUtils.isEmpty(secondLine)) {
            _imgExpandCollapse.setVisibility(View.INVISIBLE);
            _pnlTop.setTag(false);
        } else {
            _pnlTop.setTag(true);
            _imgExpandCollapse.setVisibility(View.VISIBLE);

            _txtSummary.setText(secondLine, TextView.BufferType.SPANNABLE);
        }

        // Entries not in the list get bold and italic spans over the whole first line; for a
        // five-character line, both spans cover 0 to 5.
        if (_modelVocab.getVocab().isNotInList()) {

            SpannableStringBuilder str = new SpannableStringBuilder(firstLine);
            str.setSpan(new StyleSpan(Typeface.BOLD), 0, firstLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new StyleSpan(Typeface.ITALIC), 0, firstLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            _txtName.setText(str);

        } else {
            _txtName.setText(firstLine, TextView.BufferType.SPANNABLE);
        }

        // The model's play position decides which play panel is visible. Any position other than
        // BOTTOM or TOP hides both.
        if (_modelVocab.getPlayPosition() == EPlayPosition.BOTTOM) {
            _pnlPlayBottom.setVisibility(View.VISIBLE);
            _pnlPlayTop.setVisibility(View.INVISIBLE);
        } else if (_modelVocab.getPlayPosition() == EPlayPosition.TOP) {
            _pnlPlayBottom.setVisibility(View.INVISIBLE);
            _pnlPlayTop.setVisibility(View.VISIBLE);
        } else {
            _pnlPlayBottom.setVisibility(View.INVISIBLE);
            _pnlPlayTop.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * NONE shows both loading spinners. PLAYING shows the audio icon and starts the fade. PAUSED
     * only stops the fade and leaves the icons as they were. STOPPED shows the play icon. Every
     * state then invalidates the row.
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

        getView().invalidate();
    }

    private void showProgressState() {
        _loadProgressTop.setVisibility(View.VISIBLE);
        _loadProgressBottom.setVisibility(View.VISIBLE);
        _imgPlayTop.setVisibility(View.INVISIBLE);
        _imgPlayBottom.setVisibility(View.INVISIBLE);

        stopAnimatePlay();
    }

    private void showPlyingState() {
        _loadProgressTop.setVisibility(View.INVISIBLE);
        _loadProgressBottom.setVisibility(View.INVISIBLE);
        _imgPlayTop.setVisibility(View.VISIBLE);
        _imgPlayBottom.setVisibility(View.VISIBLE);
        _imgPlayTop.setImageResource(R.drawable.ic_chat_audio);
        _imgPlayBottom.setImageResource(R.drawable.ic_chat_audio);

        startAnimatePlay(true);
    }

    private void showStoppedState() {
        _loadProgressTop.setVisibility(View.INVISIBLE);
        _loadProgressBottom.setVisibility(View.INVISIBLE);
        _imgPlayTop.setVisibility(View.VISIBLE);
        _imgPlayBottom.setVisibility(View.VISIBLE);
        _imgPlayTop.setImageResource(R.drawable.ic_chat_play);
        _imgPlayBottom.setImageResource(R.drawable.ic_chat_play);

        stopAnimatePlay();
    }

    /**
     * Runs one 400 ms fade, and its end callback calls this method again with the opposite
     * direction, giving an out/in pulse while _isStartPlaying stays true. Once the flag is
     * cleared, the next call does nothing and the visible icon's alpha is reset to 1 in a posted
     * runnable.
     */
    private void startAnimatePlay(final boolean fromVisible) {
        if (_isStartPlaying) {
            if (fromVisible) {
                // fromVisible true fades the icon out, and the end callback then starts the
                // fade-in branch.
                _animationProgress = AnimationHelper.getAnimateProgressFadeOut(getVisiblePlayControl(), new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimatePlay(!fromVisible);

                        if (!_isStartPlaying) {
                            getVisiblePlayControl().post(new Runnable() {
                                @Override
                                public void run() {
                                    getVisiblePlayControl().setAlpha(1);
                                }
                            });
                        }
                    }
                });
            } else {
                _animationProgress = AnimationHelper.getAnimateProgressFadeIn(getVisiblePlayControl(), new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimatePlay(!fromVisible);

                        if (!_isStartPlaying) {
                            getVisiblePlayControl().post(new Runnable() {
                                @Override
                                public void run() {
                                    getVisiblePlayControl().setAlpha(1);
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

    /**
     * When the bottom panel is open, the bottom icon is animated; otherwise the top one is.
     */
    private View getVisiblePlayControl() {
        if (_pnlBottom.getVisibility() == View.VISIBLE) {
            return _imgPlayBottom;
        } else {
            return _imgPlayTop;
        }
    }

    private void stopAnimatePlay() {
        // The flag is cleared before cancelling, so a loop callback that runs afterwards does not
        // start another fade. Both icons are then reset to full opacity.
        _isStartPlaying = false;

        if (_animationProgress != null) {
            _animationProgress.cancel();
            _animationProgress = null;
        }

        _imgPlayBottom.setAlpha(1);
        _imgPlayTop.setAlpha(1);
    }

    @Override
    public void onClick(View v) {
        // With a second line, a tap on the name or top panel toggles expansion. The direction
        // comes from the bottom panel's current visibility, and the listener is told before the
        // animation starts.
        if ((boolean) _pnlTop.getTag() && (v.getId() == _pnlTop.getId() || v.getId() == _txtName.getId())) {
            if (_pnlBottom.getVisibility() == View.VISIBLE) {
                if (_listener != null) {
                    _listener.vocabExpanded(false);
                }
                setExpand(false, true);
            } else {
                if (_listener != null) {
                    _listener.vocabExpanded(true);
                }

                setExpand(true, true);
            }
        } else if (v.getId() == _imgPlayTop.getId() ||
                v.getId() == _pnlBottom.getId() ||
                v.getId() == _txtSummary.getId() ||
                !((boolean) _pnlTop.getTag()) && (v.getId() == _pnlTop.getId() || v.getId() == _txtName.getId())) {

            // Play toggles only between PLAYING and STOPPED; taps during NONE (loading) or PAUSED
            // are ignored.
            if (_modelVocab.getAudioState() == EAudioState.PLAYING) {
                _modelVocab.stop();
            } else if (_modelVocab.getAudioState() == EAudioState.STOPPED) {
                _modelVocab.play();
            }
        } else if (v.getId() == _btnPick.getId()) {
            if (_listener != null) {
                _listener.dataSelected(_modelVocab);
            }
        }
    }

    @Override
    public void onStateChanged(EAudioState state) {
        updateByMassageState(state);
    }

    /**
     * Callbacks to the owner: dataSelected when the pick button is pressed, and vocabExpanded when
     * a tap toggles the bottom panel.
     */
    public interface IControllerVocabListener {
        void dataSelected(ModelVocab modelVocab);

        void vocabExpanded(boolean expand);
    }
}
