/*
 * Drives a swipeable detail panel for one phrase. It shows the phrase's two text lines, its
 * favorite mark and its audio state, and lets the user step through a list of phrases with arrows
 * or vertical swipes. From the panel the user can play the phrase, send it as text, or hold a
 * button to record a voice clip that is sent with it. The phrase model is attached through
 * setModel and reports back through the IViewPhrase callbacks (invalidate, onStateChanged,
 * showVocabList, showNotification), which re-render the views here. Recording runs through a
 * lazily created ControllerHudInputVoice, and all outgoing data and events go to the
 * IControllerChatPhraseDetailsListener. The shared flag _isStartShowVocabs blocks clicks and
 * phrase changes while a vocabulary list is loading or shown, or just after a notification.
 */
package com.daltador.alive.controllers;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.entities.phrasebook.IViewPhrase;
import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.help_classes.spannable.HPMovementMethod;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.controls.SwipeView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.EventMonitor;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.ModelVocab;
import com.daltador.alive.servers.phrasebook.VocabContentCallback;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.view_controller.input_methods.IVoiceInputContext;
import com.daltador.alive.ui.view_controller.input_methods.VocabContent;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves three roles at once: click listener for the panel's buttons, touch listener for the
 * record button only, and the view that the current phrase model calls back into.
 */
class ControllerChatPhraseDetails implements View.OnClickListener, IViewPhrase, View.OnTouchListener{

    /**
     * Root swipe container; every child view is looked up in it, and its height is forced to the
     * size given to the constructor.
     */
    private final SwipeView _view;
    private final Context _context;

    /**
     * Phrase now on screen; it is replaced only through setModel(IModelPhrase), which first
     * detaches the previous phrase from this view.
     */
    private IModelPhrase _phrase;

    private TextView _txtName;
    private TextView _txtSummary;

    private View _btnBack;
    private ImageView _btnNext;
    private ImageView _btnPrev;

    private ImageView _btnFavorite;
    private View _btnPlayNormal;
    private View _btnPlaySlow;
    private View _btnSendAsText;
    private View _btnRecordAudio;

    private View _pnlHideActions;
    private View _pnlPhraseBottom;
    private View _pnlPhraseTop;
    private View _pnlPhraseActions;
    private View _pnlPhraseTexts;
    private ScrollView _scroll;
    private TextView _txtCounter;

    private View _progressPlayNormal;
    private View _progressPlaySlow;

    private ImageView _imgRecordAudio;
    private ImageView _imgPlaySlow;
    private ImageView _imgPlayNormal;
    private View _pnlProgres;
    private ControlSpriteAnimator _progress;

    /**
     * Animation currently running in the play-button pulse loop, held so that stopAnimatePlay can
     * cancel it.
     */
    private AnimatorSet _animationProgress;
    /**
     * The pulse loop in startAnimatePlay keeps going only while this is true; stopAnimatePlay
     * clears it to end the loop.
     */
    private boolean _isStartPlaying;

    /**
     * Position of _phrase within _currentPhrases, or -1 when the list is null or has no equal
     * entry; it drives the counter text and the enabled state of the arrows.
     */
    private int _currentIndex = -1;
    private List<IModelPhrase> _currentPhrases;
    /**
     * Content order handed to every phrase as it is bound; setState replaces it and rebinds the
     * phrase only when the order differs.
     */
    private List<EPhraseBookContentOrder> _phraseStyle;
    private IVoiceInputContext _inputContext;

    /**
     * Guard set while a vocabulary list is loading or its dialog is open, and for 100 ms after
     * showNotification; while set, onClick and nextPhrase do nothing.
     */
    private boolean _isStartShowVocabs;
    /**
     * Non-null only while the vocabulary chooser dialog is open; its dismiss listener clears it.
     */
    private DialogContainer _dialogChooseVocab;
    /**
     * Set by invalidate when the phrase model reports a change; the owner reads it with
     * isDataChanged and clears it with resetDataChanged.
     */
    private boolean _isDataChanged;

    private TextView _txtRecordAudio;
    /**
     * True from an accepted press on the record button until release, cancel, a limit or a HUD
     * close; it changes only through setRecord, which also restyles the button.
     */
    private boolean _isRecordMode;

    /**
     * Reset on every press and set only inside the granted-permission callback; release, move and
     * cancel events are ignored unless it is true.
     */
    private boolean _isExistsRecordPermission;
    private boolean _hideSendAsText;

    private HudRootView _viewHud;

    /**
     * Height in pixels applied to _view in initControls.
     */
    private int _pnlSize;

    private View _pnlProgressMain;

    /**
     * Margin in pixels around the record button within which a finger still counts as inside; 0
     * means it has not been computed yet.
     */
    private float _recordFillDistance;
    
    private IVoiceInputContext inputContext() {
        return _inputContext;
    }
    
    boolean isDataChanged() {
        return _isDataChanged;
    }

    void resetDataChanged() {
        _isDataChanged = false;
    }
    
    public IModelPhrase getPhrase() {
        return _phrase;
    }
    
    /**
     * Stores the flag and applies it at once; initControls applies it again, so the value holds
     * whichever runs first.
     */
    void setHideSendAsText(boolean isHideSendAsText) {
        _hideSendAsText = isHideSendAsText;
        updateSendAsTextButton();
    }

    private void updateSendAsTextButton() {
        // Guards against a missing button in the layout, since findViewById returns null when the
        // id is absent.
        if (_btnSendAsText == null) {
            return;
        }
        if (_hideSendAsText) {
            _btnSendAsText.setVisibility(View.GONE);
        } else {
            _btnSendAsText.setVisibility(View.VISIBLE);
        }
    }

    private ControllerHudInputVoice _controllerHudInputVoice;

    /**
     * Creates the recording HUD controller on first use and keeps it. Its listener re-enables the
     * record button, which is disabled when a recording finishes as a success, and turns an
     * accepted recording into a SendDataPhrasebook that carries the file path, the duration and
     * the current phrase.
     */
    private ControllerHudInputVoice getControllerHudInputVoice() {
        if (_controllerHudInputVoice == null) {
            _controllerHudInputVoice = new ControllerHudInputVoice(
                    inputContext(),
                    _viewHud,
                    _context,
                    new ControllerHudInputVoice.IControllerHudInputVoiceListener() {
                        @Override
                        public View addView() {
                            return null;
                        }

                        @Override
                        public void accept(String outputFilePath, int duration, String text, String translatedText) {
                            _btnRecordAudio.setEnabled(true);
                            if (_listener != null) {
                                _listener.sendData(new SendDataPhrasebook(outputFilePath, duration, _phrase, null));
                            }
                        }

                        @Override
                        public void cancel() {
                            _btnRecordAudio.setEnabled(true);
                        }

                        @Override
                        public void onClosedByClickOutside() {
                            setRecord(false);
                            _btnRecordAudio.setEnabled(true);
                        }

                        // Fires when the recording hits its limit while the button is still held:
                        // it ends the recording as a success, as if the finger had been released
                        // inside, and keeps the button disabled until accept or cancel re-enables
                        // it.
                        @Override
                        public void onLimit() {
                            if (_isRecordMode) {
                                setRecord(false);
                                getControllerHudInputVoice().stopRecord();
                                HudInputVoiceArgs recordArgs = new HudInputVoiceArgs();
                                recordArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS;
                                _btnRecordAudio.setEnabled(false);
                                getControllerHudInputVoice().updateRecordView(recordArgs);
                            }
                        }
                    }
                    , false
                    , false
                    , null);
        }
        return _controllerHudInputVoice;
    }

    /**
     * Computes the margin once from the display height. For example, a 1920 px tall display gives
     * 192 px, so a release up to 192 px outside the button still counts.
     */
    private float getRecordFillDistance() {
        if (_recordFillDistance == 0) {
            _recordFillDistance = My.Device.getDisplayHeightPx() * 0.1f;
        }
        return _recordFillDistance;
    }

    /**
     * loadControls must run before initControls, because initControls uses the view fields that
     * loadControls fills.
     */
    ControllerChatPhraseDetails(Context context, IVoiceInputContext inputContext, SwipeView view, HudRootView viewHud, int pnlSize) {
        _context = context;
        _view =  view;
        _viewHud = viewHud;
        _pnlSize = pnlSize;
        _inputContext = inputContext;

        loadControls();

        initControls();
    }

    public void setListener(IControllerChatPhraseDetailsListener listener) {
        _listener = listener;
    }

    /**
     * The progress views are looked up inside _pnlProgressMain rather than the whole panel, so
     * that container must be found first.
     */
    private void loadControls() {
        _pnlHideActions = _view.findViewById(R.id.pnlHideActions1);

        _pnlPhraseTexts = _view.findViewById(R.id.pnlPhraseTexts);

        _txtCounter = _view.findViewById(R.id.txtCounter);
        _btnBack = _view.findViewById(R.id.btnBack);
        _btnPrev = _view.findViewById(R.id.btnPrev);
        _btnNext = _view.findViewById(R.id.btnNext);
        _scroll = _view.findViewById(R.id.scroll);

        _pnlPhraseActions = _view.findViewById(R.id.pnlPhraseActions);
        _pnlPhraseTop = _view.findViewById(R.id.pnlPhraseTop);
        _txtName = _view.findViewById(R.id.txtName);
        _pnlPhraseBottom = _view.findViewById(R.id.pnlPhraseBottom);
        _txtSummary = _view.findViewById(R.id.txtSummary);

        _btnSendAsText = _view.findViewById(R.id.btnSendAsText);
        _btnRecordAudio = _view.findViewById(R.id.btnRecordAudio);
        _txtRecordAudio = (TextView) getView().findViewById(R.id.txtRecordAudio);
        _imgRecordAudio = (ImageView) getView().findViewById(R.id.imgRecordAudio);

        _btnFavorite = _view.findViewById(R.id.btnFavorite);
        _btnPlayNormal = _view.findViewById(R.id.btnPlayNormal);
        _imgPlayNormal = _view.findViewById(R.id.imgPlayNormal);
        _progressPlayNormal = _view.findViewById(R.id.progressPlayNormal);
        _btnPlaySlow = _view.findViewById(R.id.btnPlaySlow);
        _imgPlaySlow = _view.findViewById(R.id.imgPlaySlow);
        _progressPlaySlow = _view.findViewById(R.id.progressPlaySlow);

        _pnlProgressMain = getView().findViewById(R.id.pnlProgressDetails);
        _pnlProgres = _pnlProgressMain.findViewById(R.id.pnlProgress);
        _progress = _pnlProgressMain.findViewById(R.id.progress);
    }

    private void initControls() {
        // Forces the panel height to the size given by the caller, then requests a layout so the
        // new height takes effect.
        _view.getLayoutParams().height = _pnlSize;
        _view.requestLayout();

        _btnBack.setOnClickListener(this);
        _btnPrev.setOnClickListener(this);
        _btnNext.setOnClickListener(this);
        _btnFavorite.setOnClickListener(this);
        _btnSendAsText.setOnClickListener(this);
        _btnPlayNormal.setOnClickListener(this);
        _btnPlaySlow.setOnClickListener(this);
        // The record button uses a touch listener rather than a click listener so it can follow
        // the press, move and release events of a hold-to-record gesture.
        _btnRecordAudio.setOnTouchListener(this);

        _txtName.setFocusable(false);
        _txtName.setMovementMethod(HPMovementMethod.getInstance());
        _txtName.setOnLongClickListener(HPMovementMethod.getInstance());

        _txtSummary.setFocusable(false);
        _txtSummary.setMovementMethod(HPMovementMethod.getInstance());
        _txtSummary.setOnLongClickListener(HPMovementMethod.getInstance());

        // Registers a one-shot listener that sizes the text panel once the scroll view and the
        // actions panel have been measured.
        _scroll.getViewTreeObserver().addOnGlobalLayoutListener(this._scrollLayoutListener);

        // Vertical swipes mirror the arrow buttons: swiping down goes to the previous phrase and
        // swiping up goes to the next one, each only when its arrow is enabled. Swiping right goes
        // back, the same as the back button.
        _view.setSwipeHandler(new SwipeView.SwipeHandler() {
            @Override
            public void onSwipeLeftToRight() {
                hideMainProgress();
                if (_listener != null) {
                    _listener.onClickBack();
                }
            }

            @Override
            public void onSwipeTopToBottom() {
                if (_btnPrev.isEnabled()) {
                    nextPhrase(-1);
                }
            }

            @Override
            public void onSwipeBottomToTop() {
                if (_btnNext.isEnabled()) {
                    nextPhrase(1);
                }
            }
        });

        _pnlProgressMain.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_back_white_transparency);
        _progress.setProgressStyle(ProgressStyleArgs.createArgs());
        // hideMainProgress acts only when the overlay is VISIBLE, so this hides it only if the
        // layout starts it visible.
        hideMainProgress();

        updateSendAsTextButton();
    }

    public View getView() {
        return _view;
    }

    /**
     * Finds where the phrase sits in the list first, so that the counter and arrows updated during
     * binding reflect its position.
     */
    public void setModel(IModelPhrase phrase, List<IModelPhrase> currentPhrases) {
        initIndexes(phrase, currentPhrases);

        setModel(phrase);
    }

    /**
     * Picks the first entry that equals the phrase. If none matches, the index stays -1, the
     * counter shows "0/n" and both arrows are disabled.
     */
    private void initIndexes(IModelPhrase phrase, List<IModelPhrase> currentPhrases) {
        _currentIndex = -1;
        _currentPhrases = currentPhrases;
        if (currentPhrases == null) {
            return;
        }
        for (int i = 0; i < _currentPhrases.size(); i++) {
            if (_currentPhrases.get(i).equals(phrase)) {
                _currentIndex = i;
                break;
            }
        }
    }

    /**
     * The argument is a step; callers here pass only 1 or -1. A list with one entry or none gives
     * maxIndex <= 0 and changes nothing. For example, with 3 phrases at index 2, a step of 1 is
     * refused, while a step of -1 from index 1 moves to index 0.
     */
    private void nextPhrase(int index) {
        if (index == 0 || _isStartShowVocabs) {
            return;
        }
        int maxIndex = _currentPhrases.size() - 1;
        if (maxIndex <= 0) {
            return;
        }
        if (index > 0 && _currentIndex < maxIndex || index < 0 && _currentIndex > 0) {
            _currentIndex += index;
            // The clamps keep the index inside [0, maxIndex] even for a step larger than one.
            if (_currentIndex < 0 ) {
                _currentIndex = 0;
            }
            if (_currentIndex > maxIndex) {
                _currentIndex = maxIndex;
            }
            // Stops the outgoing phrase's playback before binding the new one.
            getPhrase().stop();

            setModel(_currentPhrases.get(_currentIndex));
        }
    }

    /**
     * Detaches the old phrase with compareAndResetView, attaches this view and the current content
     * order to the new one, scrolls to the top, hides the overlay, and then refreshes the texts,
     * the favorite icon, the audio controls and the navigation controls.
     */
    private void setModel(IModelPhrase phrase) {
        if (_phrase != null) {
            _phrase.compareAndResetView(this);
        }

        // Cleared here so that a vocabulary flow begun on the previous phrase no longer blocks
        // input for the new one.
        _isStartShowVocabs = false;

        _phrase = phrase;

        _phrase.setView(this);
        _phrase.setPhraseStyle(_phraseStyle);

        _scroll.scrollTo(0, 0);

        hideMainProgress();

        showData();

        updatePhraseFavorite(_phrase.isFavorite());

        updateByMassageState(_phrase.getAudioState());

        updateChangePhraseControls();
    }

    /**
     * For example, with 5 phrases at index 4, next is disabled, previous is enabled and the
     * counter reads "5/5"; at index -1 both arrows are disabled and it reads "0/5". Disabled
     * arrows also get the "_sub" images.
     */
    private void updateChangePhraseControls() {
        int phrasesCount = _currentPhrases == null ? 0 : _currentPhrases.size();
        boolean isEnableNext = _currentIndex >= 0 && phrasesCount > _currentIndex + 1;
        boolean isEnablePrev = _currentIndex >= 1;
        _btnNext.setEnabled(isEnableNext);
        UILHelper.displayImage(_btnNext, isEnableNext ? R.drawable.ic_free_chat_arrow_down : R.drawable.ic_free_chat_arrow_down_sub);
        _btnPrev.setEnabled(isEnablePrev);
        UILHelper.displayImage(_btnPrev, isEnablePrev ? R.drawable.ic_free_chat_arrow_up : R.drawable.ic_free_chat_arrow_up_sub);
        // Locale.ENGLISH fixes the digit format regardless of the device locale.
        _txtCounter.setText(String.format(Locale.ENGLISH, "%d/%d", _currentIndex + 1, phrasesCount));
    }

    /**
     * Maps the phrase's audio state onto the two play buttons. NONE swaps one button's icon for
     * its progress view, PLAYING starts the pulse, PAUSED only stops the pulse and restores full
     * opacity, and STOPPED restores both play icons.
     */
    private void updateByMassageState(EAudioState audioState) {
        switch (audioState) {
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
    }

    private void showStoppedState() {
        _progressPlayNormal.setVisibility(View.GONE);
        _progressPlaySlow.setVisibility(View.GONE);
        _imgPlayNormal.setVisibility(View.VISIBLE);
        _imgPlaySlow.setVisibility(View.VISIBLE);
        UILHelper.displayImage(_imgPlayNormal, R.drawable.ic_chat_play);
        UILHelper.displayImage(_imgPlaySlow, R.drawable.ic_chat_slow_play);

        stopAnimatePlay();
    }

    /**
     * Clears the flag before cancelling, so any animation-end callback that still arrives does not
     * start the next step of the loop.
     */
    private void stopAnimatePlay() {
        _isStartPlaying = false;
        if (_animationProgress != null) {
            _animationProgress.cancel();
            _animationProgress = null;
        }
        _imgPlayNormal.setAlpha(1f);
        _imgPlaySlow.setAlpha(1f);
    }

    /**
     * isDictionPlayLast picks which button shows the audio icon and pulses; the other button is
     * set to full opacity so it does not stay half faded.
     */
    private void showPlyingState() {
        _progressPlaySlow.setVisibility(View.GONE);
        _progressPlayNormal.setVisibility(View.GONE);
        _imgPlayNormal.setVisibility(View.VISIBLE);
        _imgPlaySlow.setVisibility(View.VISIBLE);

        if (_phrase.isDictionPlayLast()) {
            UILHelper.displayImage(_imgPlaySlow, R.drawable.ic_chat_audio);
            _imgPlayNormal.setAlpha(1f);
        } else {
            UILHelper.displayImage(_imgPlayNormal, R.drawable.ic_chat_audio);
            _imgPlaySlow.setAlpha(1f);
        }
        _isStartPlaying = true;

        startAnimatePlay(true);
    }

    /**
     * The visibility check makes repeated calls no-ops and keeps the sprite animator from being
     * stopped twice.
     */
    private void hideMainProgress() {
        if (_pnlProgressMain.getVisibility() == View.VISIBLE) {
            _pnlProgressMain.setVisibility(View.GONE);
            _pnlProgres.setVisibility(View.GONE);
            _progress.setVisibility(View.GONE);
            _progress.stop();
        }
    }

    /**
     * The mirror of hideMainProgress: it starts the animator only when the overlay goes from GONE
     * to visible.
     */
    private void showMainProgress() {
        if (_pnlProgressMain.getVisibility() == View.GONE) {
            _pnlProgressMain.setVisibility(View.VISIBLE);
            _pnlProgres.setVisibility(View.VISIBLE);
            _progress.setVisibility(View.VISIBLE);
            _progress.start();
        }
    }

    /**
     * Alternates a fade-out and a fade-in of 400 ms each, and each end callback starts the
     * opposite one. When _isStartPlaying is false the recursive call does nothing, and a posted
     * runnable puts the icon back at full opacity so it does not freeze mid-fade.
     */
    private void startAnimatePlay(final boolean isShow) {
        // The target is chosen again on every step from isDictionPlayLast, the same test used by
        // showPlyingState.
        final View animatePlay = _phrase.isDictionPlayLast() ? _imgPlaySlow : _imgPlayNormal;
        if (_isStartPlaying) {
            if (isShow) {
                _animationProgress = AnimationHelper.getAnimateProgressFadeOut(animatePlay, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimatePlay(false);

                        if (!_isStartPlaying) {
                            animatePlay.post(new Runnable() {
                                @Override
                                public void run() {
                                    animatePlay.setAlpha(1f);
                                }
                            });
                        }
                    }
                });
            } else {
                _animationProgress = AnimationHelper.getAnimateProgressFadeIn(animatePlay, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimatePlay(true);

                        if (!_isStartPlaying) {
                            animatePlay.post(new Runnable() {
                                @Override
                                public void run() {
                                    animatePlay.setAlpha(1f);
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
     * Shows the progress view in place of the icon of the button picked by isDictionPlayLast, and
     * keeps the other button's icon visible.
     */
    private void showProgressState() {
        if (_phrase.isDictionPlayLast()) {
            _imgPlaySlow.setVisibility(View.GONE);
            _progressPlaySlow.setVisibility(View.VISIBLE);
            _progressPlayNormal.setVisibility(View.GONE);
            _imgPlayNormal.setVisibility(View.VISIBLE);
        } else {
            _progressPlayNormal.setVisibility(View.VISIBLE);
            _imgPlayNormal.setVisibility(View.GONE);
            _progressPlaySlow.setVisibility(View.GONE);
            _imgPlaySlow.setVisibility(View.VISIBLE);
        }
        stopAnimatePlay();
    }

    private void updatePhraseFavorite(boolean isAddFavorite) {
        UILHelper.displayImage(_btnFavorite, isAddFavorite ? R.drawable.ic_chat_added_as_favorite : R.drawable.ic_chat_add_as_favorite);
    }

    /**
     * Binds both text lines. In developer mode "[meaning, locale]" is appended on a new line of
     * the summary; if the summary is null, that bracket becomes the whole summary, so the bottom
     * panel then shows even for one-line phrases.
     */
    private void showData() {
        CharSequence name = _phrase.getFirstLine();
        CharSequence summary = _phrase.getSecondLine();
        if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            summary = TextUtils.concat(summary == null ? "" : TextUtils.concat(summary, My.Environment.getNewLine()), String.format("[%s, %s]", _phrase.getMeaning(), _phrase.getLocale()));
        }
        // The Spannable buffer is what the movement method set in initControls works on.
        _txtName.setText(name, TextView.BufferType.SPANNABLE);

        // An empty summary hides the bottom panel and switches the top panel to the non-expanded
        // background.
        if (!TextUtils.isEmpty(summary)) {
            _txtSummary.setText(summary, TextView.BufferType.SPANNABLE);
            _pnlPhraseTop.setBackgroundResource(com.daltador.alive.common.R.drawable.chat_phrase_back_expand_v2);
            _pnlPhraseBottom.setVisibility(View.VISIBLE);
        } else {
            _txtSummary.setText("");
            _pnlPhraseTop.setBackgroundResource(com.daltador.alive.common.R.drawable.chat_phrase_back_v2);
            _pnlPhraseBottom.setVisibility(View.GONE);
        }

        updateByMassageState(_phrase.getAudioState());
    }

    @Override
    public void onClick(View v) {
        // While the vocabulary guard is set, every button is ignored, including back.
        if (_isStartShowVocabs) {
            return;
        }
        if (v.getId() == _btnBack.getId()) {
            hideMainProgress();
            if (_listener != null) {
                _listener.onClickBack();
            }
        } else if (v.getId() == _btnSendAsText.getId()) {
            // Sending as text is skipped while setState has disabled actions.
            if (!_isDisableActions) {
                sendAsText();
            }
        } else if (v.getId() == _btnFavorite.getId()) {
            addRemoveFavorite();
        } else if (v.getId() == _btnPlayNormal.getId()) {
            _phrase.playNormal();
        } else if (v.getId() == _btnPlaySlow.getId()) {
            _phrase.playDiction();
        } else if (v.getId() == _btnPrev.getId()) {
            if (_btnPrev.isEnabled()) {
                nextPhrase(-1);
            }
        } else if (v.getId() == _btnNext.getId()) {
            if (_btnNext.isEnabled()) {
                nextPhrase(1);
            }
        }
    }

    /**
     * Toggles the stored favorite and updates the icon from the new value rather than reading it
     * back from the phrase.
     */
    private void addRemoveFavorite() {
        if (_phrase == null) {
            return;
        }
        boolean isAddFavorite = !_phrase.isFavorite();
        _phrase.favorite(isAddFavorite);
        updatePhraseFavorite(isAddFavorite);
    }

    private void sendAsText() {
        if (_listener != null) {
            _listener.sendData(new SendDataPhrasebook(null, 0, _phrase, null));
        }
    }

    /**
     * Called by the phrase when a vocabulary mask is tapped. It shows the overlay, logs an
     * analytics event (plus a one-time event the first time per user settings), raises the guard
     * flag, and then loads the list by the mask's reference name. The callback either releases the
     * guard on a null result or opens the chooser.
     */
    @Override
    public void showVocabList(final IVocabMask mask) {
        showMainProgress();
        if (!AppConfig.getInstance().getSettingsUser().isShowVocabListOnce()) {
            AppConfig.getInstance().getSettingsUser().setShowVocabListOnce(true);
            Map<String, String> params = new HashMap<>();
            params.put("Action", "Show Vocab List once");
            FlurryService.logEvent("Action Chat", params);
        }
        Map<String, String> params = new HashMap<>();
        params.put("Action", "Show Vocab List");
        FlurryService.logEvent("Action Chat", params);
        _isStartShowVocabs = true;
        _phrase.loadVocabList(mask.getReferenceName(), new VocabContentCallback() {
            @Override
            public void onVocabs(VocabContent vocabContent) {
                super.onVocabs(vocabContent);
                // On a null result the flag is cleared and the progress overlay is hidden.
                if (vocabContent == null) {
                    _isStartShowVocabs = false;
                    hideMainProgress();
                    return;
                }
                showVocabsByMask(vocabContent.getVocabs(), mask);
            }
        });
    }

    /**
     * If a chooser is already open, this only releases the guard and returns. Otherwise it builds
     * a list dialog whose selection closes the dialog and hands the chosen vocab to
     * mask.invalidate.
     */
    private void showVocabsByMask(Collection<ModelVocab> vocabs, final IVocabMask mask) {
        if (_dialogChooseVocab != null) {
            _isStartShowVocabs = false;
            return;
        }
        final Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity == null) {
            return;
        }
        ControllerVocabsList controllerPhrases = new ControllerVocabsList(_context, vocab -> {
            if (_dialogChooseVocab != null) {
                _dialogChooseVocab.dismiss();
                _dialogChooseVocab = null;
            }
            mask.invalidate(vocab.getVocab());
        });
        final View view = controllerPhrases.getView();
        controllerPhrases.setItems(vocabs);
        DialogView dialogView = new DialogView(_context);
        dialogView.setContentView(view);

        dialogView.setColorScheme(DialogView.EColorScheme.WhiteVocabs);
        dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
        dialogView.setTitle(ContextHelper.getString(R.string.select_one));
        _dialogChooseVocab = Dialogs.showAlertDialogCustom(activity, dialogView);
        // Touches outside the dialog do not close it.
        _dialogChooseVocab.setCanceledOnTouchOutside(false);
        // Dismissal, whether from selection or the cancel button, clears both the dialog field and
        // the guard flag.
        _dialogChooseVocab.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                _dialogChooseVocab = null;
                _isStartShowVocabs = false;
            }
        });
        // The overlay shown by showVocabList stays up until the dialog is on screen.
        hideMainProgress();
    }

    /**
     * Re-renders the texts and marks the data as changed so the owner can tell that the phrase was
     * edited.
     */
    @Override
    public void invalidate() {
        showData();
        _isDataChanged = true;
    }

    /**
     * Shows a toast above the panel, with its vertical offset set to the panel's top on screen
     * minus the indent_70 dimension. The guard flag suppresses repeat toasts and blocks clicks and
     * swipes for 100 ms afterwards.
     */
    @Override
    public void showNotification() {
        if (_isStartShowVocabs) {
            return;
        }
        _isStartShowVocabs = true;
        Rect rect = ViewHelper.getViewRectOnScreen(_view);
        Toast toast = ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.replace_this_with_as_appropriate_when_recording), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0,rect.top - ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.indent_70));
        toast.show();
        _view.postDelayed(new Runnable() {
            @Override
            public void run() {
                _isStartShowVocabs = false;
            }
        }, 100);
    }

    @Override
    public void onStateChanged(EAudioState audioState) {
        updateByMassageState(audioState);
    }

    /**
     * Returning false when actions are disabled leaves the touch unconsumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == _btnRecordAudio.getId() && !_isDisableActions) {
            return onTouchBtnRecord(view, event);
        }
        return false;
    }

    /**
     * On press, the record permission is checked asynchronously, and recording starts only inside
     * the callback if permission is granted and the HUD accepts a recording. On release inside the
     * button enlarged by getRecordFillDistance, a valid duration finishes as a success; a short
     * one cancels, with a toast if recording had started. A release outside cancels. Returning
     * true keeps the rest of the gesture coming to this listener.
     */
    private boolean onTouchBtnRecord(View view, MotionEvent event) {
        Rect scanerSize = ViewHelper.getViewRectOnScreen(view);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset first, so that release and move events which arrive before the permission
                // result, or after a denial, are ignored.
                _isExistsRecordPermission = false;
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(ContextHelper.getApplication().getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener() {
                    @Override
                    public void onPermissionChecked(EPermission permission, boolean isGranted, boolean isShouldDeniedNow) {
                        if (permission == EPermission.RECORD_AUDIO && isGranted && !isShouldDeniedNow) {
                            _isExistsRecordPermission = true;

                            if (!getControllerHudInputVoice().isAcceptRecord()) {
                                return;
                            }
                            _eventMonitor.sendEvent(2);
                            setRecord(true);
                            HudInputVoiceArgs recordArgs = new HudInputVoiceArgs();
                            recordArgs.Action = HudInputVoiceArgs.ACTION_START_RECORD;
                            getControllerHudInputVoice().updateRecordView(recordArgs);
                        }
                    }
                });
                break;
            case MotionEvent.ACTION_UP:
                if (_isRecordMode && _isExistsRecordPermission) {
                    setRecord(false);
                    getControllerHudInputVoice().stopRecord();
                    HudInputVoiceArgs recordArgs = new HudInputVoiceArgs();
                    // Enlarged bounds test: for example, a button with left edge 100 and a 192 px
                    // margin counts any raw x of -92 or more as inside.
                    if (event.getRawX() >= scanerSize.left - getRecordFillDistance()
                            && event.getRawY() >= scanerSize.top - getRecordFillDistance()
                            && event.getRawX() <= scanerSize.right + getRecordFillDistance()
                            && event.getRawY() <= scanerSize.bottom + getRecordFillDistance()) {
                        if (getControllerHudInputVoice().isValidDuration()) {
                            recordArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_SUCCESS;
                            // Disabled until the HUD listener's accept or cancel re-enables it, so
                            // a second recording cannot start meanwhile.
                            _btnRecordAudio.setEnabled(false);
                        } else {
                            if (getControllerHudInputVoice().isStartRecord()) {
                                ContextHelper.makeToast(_context, _context.getResources().getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                            }
                            recordArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                        }
                        getControllerHudInputVoice().updateRecordView(recordArgs);
                    } else {
                        recordArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                        getControllerHudInputVoice().updateRecordView(recordArgs);
                    }
                }
                break;
            // While held, each move tells the HUD whether the finger is inside or outside the
            // enlarged bounds, using the same test as on release.
            case MotionEvent.ACTION_MOVE:
                if (_isRecordMode && _isExistsRecordPermission) {
                    _eventMonitor.sendEvent(2);
                    HudInputVoiceArgs recordArgs = new HudInputVoiceArgs();
                    if (event.getRawX() >= scanerSize.left - getRecordFillDistance()
                            && event.getRawY() >= scanerSize.top - getRecordFillDistance()
                            && event.getRawX() <= scanerSize.right + getRecordFillDistance()
                            && event.getRawY() <= scanerSize.bottom + getRecordFillDistance()) {
                        recordArgs.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE;
                        recordArgs.FingerState = HudInputVoiceArgs.FINGER_STATE_INSIDE;
                        getControllerHudInputVoice().updateRecordView(recordArgs);
                    } else {
                        recordArgs.Action = HudInputVoiceArgs.ACTION_UPDATE_BY_FINGER_STATE;
                        recordArgs.FingerState = HudInputVoiceArgs.FINGER_STATE_OUTSIDE;
                        getControllerHudInputVoice().updateRecordView(recordArgs);
                    }
                }
                break;
            // A cancelled gesture ends the recording as a cancel and resets the button style.
            case MotionEvent.ACTION_CANCEL:
                if (_isRecordMode && _isExistsRecordPermission) {
                    _eventMonitor.sendEvent(0);
                    setRecord(false);
                    HudInputVoiceArgs recordArgs = new HudInputVoiceArgs();
                    recordArgs.Action = HudInputVoiceArgs.ACTION_FINISH_RECORD_CANCEL;
                    getControllerHudInputVoice().updateRecordView(recordArgs);
                }
            default:
                break;
        }
        return true;
    }

    /**
     * Forwards the event codes it receives to the panel's listener, when one is set.
     */
    private final EventMonitor _eventMonitor = new EventMonitor(new EventMonitor.IEventMonitorListener() {
        @Override
        public void sendEvent(int event) {
            if (_listener != null) {
                _listener.sendEvent(event);
            }
        }
    }, 1000);

    /**
     * Recording mode shows a red button with white text and a white icon; otherwise the button is
     * white with a dark label and a red icon.
     */
    private void setRecord(boolean state) {
        _isRecordMode = state;
        if (_isRecordMode) {
            _txtRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            UILHelper.displayImage(_imgRecordAudio, R.drawable.ic_chat_hold_to_record_white);
            _btnRecordAudio.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        } else {
            _txtRecordAudio.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            UILHelper.displayImage(_imgRecordAudio, R.drawable.ic_chat_hold_to_record_red);
            _btnRecordAudio.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_white);
        }
    }

    /**
     * Returns true when the back action was used up by closing an open recording HUD, so the
     * caller should not navigate back.
     */
    public boolean onClickBack() {
        return stopShowRecordAudio();
    }

    /**
     * Besides hiding and resetting the HUD, this restores the button style and re-enables the
     * button, which may have been disabled by a successful finish.
     */
    private boolean stopShowRecordAudio() {
        if (_controllerHudInputVoice != null && _controllerHudInputVoice.isShow()) {
            _controllerHudInputVoice.hideAndReset();
            setRecord(false);
            _btnRecordAudio.setEnabled(true);
            return true;
        }
        return false;
    }

    /**
     * Callbacks to the owner: leaving the panel, forwarding monitor event codes, and sending a
     * phrase as text or with a recorded clip.
     */
    public interface IControllerChatPhraseDetailsListener {
        void onClickBack();

        void sendEvent(int event);

        void sendData(SendDataPhrasebook sendDataPhrasebook);
    }

    private IControllerChatPhraseDetailsListener _listener;
    private boolean _isDisableActions;

    /**
     * Stores the action flag, then rebinds the current phrase only when the content order differs
     * from the stored one, so unchanged calls cause no re-render.
     */
    public void setState(boolean isDisableActions, List<EPhraseBookContentOrder> phraseStyle) {
        _isDisableActions = isDisableActions;
        boolean isPhraseStyleChenged = !isContentOrderEquals(_phraseStyle, phraseStyle);
        _phraseStyle = phraseStyle;

        if (isPhraseStyleChenged && _phrase != null) {
            setModel(_phrase);
        }
    }

    /**
     * Two null lists are equal and a null list never equals a non-null one; otherwise the lists
     * must have the same size and the same constant at each index. For example, [A, B] and [B, A]
     * are unequal. Reference comparison suffices because the elements are enum constants.
     */
    private boolean isContentOrderEquals(List<EPhraseBookContentOrder> phraseStyle1, List<EPhraseBookContentOrder> phraseStyle2) {
        boolean isNullOrderList1 = phraseStyle1 == null;
        boolean isNullOrderList2 = phraseStyle2 == null;

        if ((isNullOrderList1 && !isNullOrderList2) || (!isNullOrderList1 && isNullOrderList2)) {
            return false;
        }

        boolean isEquals = true;
        if (phraseStyle1 != null) {
            if (phraseStyle1.size() != phraseStyle2.size()) {
                isEquals = false;
            } else {
                for (int i = 0; i < phraseStyle1.size(); i++) {
                    if (phraseStyle1.get(i) != phraseStyle2.get(i)) {
                        isEquals = false;
                        break;
                    }
                }
            }
        }

        return isEquals;
    }

    /**
     * Shows the covering panel when disabling and hides it otherwise; this is separate from the
     * _isDisableActions flag that setState sets.
     */
    void disableActions(boolean disableActions) {
        int visibility = disableActions ? View.VISIBLE : View.GONE;
        if (_pnlHideActions.getVisibility() != visibility) {
            _pnlHideActions.setVisibility(visibility);
        }
    }

    /**
     * Rebinds the same phrase so that every view reflects its current state.
     */
    void refreshData() {
        if (_phrase == null) {
            return;
        }
        setModel(_phrase);
    }

    /**
     * Waits until both the scroll view and the actions panel have a nonzero height, then removes
     * itself so it runs once. It sets the text panel's minimum height to the scroll height minus
     * the actions height and three paddings; for example, 1000 - (200 + 3 x 10) = 770 px.
     */
    private ViewTreeObserver.OnGlobalLayoutListener _scrollLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){
        @Override
        public void onGlobalLayout() {
            final int maxHeight = _scroll.getHeight();
            int actionsHeight = _pnlPhraseActions.getHeight();
            if (maxHeight > 0 && actionsHeight > 0) {
                _scroll.getViewTreeObserver().removeOnGlobalLayoutListener(_scrollLayoutListener);

                int padding = _context.getResources().getDimensionPixelSize(R.dimen.indent_5);

                _pnlPhraseTexts.setMinimumHeight(_scroll.getHeight() - (actionsHeight + padding * 3));
            }
        }
    };
}
