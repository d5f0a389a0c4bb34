/*
 * Shows an emotion picker in a full-screen hud overlay next to an anchor view and reports the
 * chosen emotion to a listener and to the model. start() makes the hud visible, then, in a posted
 * task, builds the picker, adds it to the hud, positions it with putToPosition and fades the hud
 * in; the picker itself is shown only once that fade ends. Choosing an emotion, the picker hiding
 * itself, a touch-down on the hud or detachment of the picker view all end in stop(), which
 * removes the picker, hides the hud and calls onStop. _controlSmiles is shared by these paths and
 * set to null on teardown, and stop does nothing unless the picker view still has a parent.
 */
package com.daltador.alive.controllers;

import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.arc_menu.ArcMenu;
import com.daltador.alive.ui.custom.ControllerMomentDecorEmotions;

/**
 * Generic over the feedback holder, so the listener gets back the same model that receives
 * setEmotion.
 */
public class ControllerMomentChooseFeedBackSmile<T extends IFeedBackHolder> implements View.OnLayoutChangeListener, View.OnAttachStateChangeListener {
    private final HudRootView _viewHud;
    private T _model;
    private final View _viewAnchor;
    private ControllerMomentDecorEmotions _controlSmiles;
    private final IListener _listener;

    /**
     * emotionChanged fires before the model's setEmotion, and only for a non-zero code; onStop
     * fires after the picker view has been removed and the hud hidden.
     */
    public interface IListener<T extends IFeedBackHolder> {

        void emotionChanged(int emotionType, T model);

        void onStop();
    }

    /**
     * Only stores references; nothing is shown until start() is called.
     */
    public ControllerMomentChooseFeedBackSmile(HudRootView view, T model, View viewAnchor, IListener listener) {
        _viewHud = view;
        _model = model;
        _viewAnchor = viewAnchor;
        _listener = listener;
    }

    /**
     * Does nothing when there is no hud. Repeated calls are not guarded and would each add a new
     * picker.
     */
    public void start() {
        if (_viewHud == null) {
            return;
        }
        _viewHud.setVisibility(View.VISIBLE);
        // The picker is built in a posted task, so it runs on a later pass of the hud's message
        // queue, after the visibility change above.
        _viewHud.postDelayed(new Runnable() {
            @Override
            public void run() {
                _viewHud.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
                _controlSmiles = new ControllerMomentDecorEmotions(ContextHelper.getApplicationContext());
                _controlSmiles.setListener(new ControllerMomentDecorEmotions.IControlDecorEmotionsListener() {
                    @Override
                    public void emotionSelected(int code) {
                        // A code of 0 counts as no choice: the listener and the model are skipped,
                        // but the overlay still closes with animation.
                        if (code != 0) {
                            if (_listener != null) {
                                _listener.emotionChanged(code, _model);
                            }
                            if (_model != null) {
                                _model.setEmotion(code);
                            }
                        }
                        stop(true);
                    }

                    @Override
                    public void showStateChanged(boolean show) {
                        // If the picker hides for any reason, the overlay closes. If stop(true)
                        // runs twice, the first delayed task sets _controlSmiles to null, so the
                        // second one sees null and onStop is reported only once.
                        if (!show) {
                            stop(true);
                        }
                    }
                });
                View smilesControlView = _controlSmiles.getView();
                // If the picker view is detached from the window, for example when the hud goes
                // away, onViewDetachedFromWindow calls stop(false).
                smilesControlView.addOnAttachStateChangeListener(ControllerMomentChooseFeedBackSmile.this);
                _controlSmiles.setDirection(ArcMenu.EDirection.RIGHT);
                // The view must be added with RelativeLayout params before putToPosition, which
                // casts getLayoutParams() to RelativeLayout.LayoutParams and sets margins on it.
                _viewHud.addView(smilesControlView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                putToPosition(_controlSmiles, true);
                // The picker opens only after the fade-in ends, and only if the hud is still shown
                // and stop() has not cleared _controlSmiles in the meantime.
                AnimatorSet set = AnimationHelper.getAnimateFadeIn(_viewHud, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        if (_viewHud.isShown() && _controlSmiles != null)
                            _controlSmiles.show(true, true);
                    }
                });
                set.setDuration(50);
                set.start();
            }
        }, 1);


    }

    /**
     * Centres the picker on the anchor's centre in hud coordinates. If it spills over a hud edge,
     * the opening direction is turned away from that edge. Positions are taken from on-screen
     * rects, so the hud's offset is subtracted.
     */
    private void putToPosition(ControllerMomentDecorEmotions controlEmotions, boolean bStartDirection) {
        View smileControl = controlEmotions.getView();
        Rect rcHud = ViewHelper.getViewRectOnScreen(_viewHud);
        Rect rcAnchor = ViewHelper.getViewRectOnScreen(_viewAnchor);
        // Both MeasureSpecs are 0, which is UNSPECIFIED, so the measured size is the picker's
        // natural size for its current direction.
        smileControl.measure(0, 0);
        int nWidth = smileControl.getMeasuredWidth();
        int nHeight = smileControl.getMeasuredHeight();
        int horMiddleAnchor = rcAnchor.top + rcAnchor.height() / 2;
        // Example: anchor left 100, width 40 gives centre 120; picker width 200 gives 120 - 100 =
        // 20; with hud left 0, nLeftX is 20.
        int nLeftX = rcAnchor.left + rcAnchor.width() / 2 - nWidth / 2 - rcHud.left;
        int nTopY = horMiddleAnchor - nHeight / 2 - rcHud.top;
        // edge flags: 1 = overflows right/bottom of the hud, -1 = overflows left/top
        int offsetX = 0, offsetY = 0;
        int leftEdge = 0,
                topEdge = 0;
        // nRight is the room from the picker's left edge to the hud's right edge. Example: hud
        // width 300, nLeftX 200, picker width 200 gives nRight 100 < 200, so offsetX = (300 - 200
        // - 200) / 2 = -50 and leftEdge = 1. Right overflow is tested first, so a picker too wide
        // on both sides counts as right overflow.
        int nRight = rcHud.width() - nLeftX;
        if (nRight < nWidth) {
            offsetX = (rcHud.width() - nWidth - nLeftX) / 2;
            leftEdge = 1;
        } else if (nLeftX < 0) leftEdge = -1;
        // Same test vertically: bottom overflow is checked before top, and offsetY is half the
        // overshoot.
        int nBottom = rcHud.height() - nTopY;
        if (nBottom < nHeight) {
            offsetY = (rcHud.height() - nHeight - nTopY) / 2;
            topEdge = 1;
        } else if (nTopY < 0)
            topEdge = -1;

        // Runs only on the first call. For a single edge, the direction changes but the offsets
        // measured here are kept. For a corner, the method sets a diagonal direction and calls
        // itself with false, so it remeasures, recomputes the offsets and margins, installs the
        // touch listener, and returns here.
        if (bStartDirection && (topEdge != 0 || leftEdge != 0)) {
            if (leftEdge > 0 && topEdge == 0)
                controlEmotions.setDirection(ArcMenu.EDirection.LEFT);
            else if (leftEdge < 0 && topEdge == 0)
                controlEmotions.setDirection(ArcMenu.EDirection.RIGHT);
            else if (leftEdge == 0 && topEdge > 0)
                controlEmotions.setDirection(ArcMenu.EDirection.TOP);
            else if (leftEdge == 0 && topEdge < 0)
                controlEmotions.setDirection(ArcMenu.EDirection.BOTTOM);
            else if (leftEdge > 0 && topEdge > 0) {
                controlEmotions.setDirection(ArcMenu.EDirection.TOP_LEFT);
                putToPosition(controlEmotions, false);
                return;
            } else if (leftEdge < 0 && topEdge < 0) {
                controlEmotions.setDirection(ArcMenu.EDirection.BOTTOM_RIGHT);
                putToPosition(controlEmotions, false);
                return;
            } else if (leftEdge > 0 && topEdge < 0) {
                controlEmotions.setDirection(ArcMenu.EDirection.BOTTOM_LEFT);
                putToPosition(controlEmotions, false);
                return;
            } else if (leftEdge < 0 && topEdge > 0) {
                controlEmotions.setDirection(ArcMenu.EDirection.TOP_RIGHT);
                putToPosition(controlEmotions, false);
                return;
            }
        }
        // Shifts the picker's content by half the overflow, while the margins below stay at the
        // centred position, which may be negative.
        smileControl.scrollTo(offsetX, offsetY);
        ((RelativeLayout.LayoutParams) smileControl.getLayoutParams()).setMargins(nLeftX, nTopY, 0, 0);
        // While the picker is open, every touch on the hud is consumed, and a touch-down closes
        // the picker at once without animation.
        _viewHud.setTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stop(false);
                }
                return true;
            }
        });
    }

    /**
     * Acts only while the picker view still has a parent, so calls after removal do nothing. The
     * attach listener is removed first so that removing the view here does not re-enter through
     * onViewDetachedFromWindow.
     */
    private void stop(boolean bAnimation) {
        if (_controlSmiles != null && _controlSmiles.getView().getParent() != null) {
            _controlSmiles.getView().removeOnAttachStateChangeListener(this);
            // Animated path: a 150 ms fade, then removal at 200 ms. The delayed task checks again
            // because stop(false) may already have removed the view.
            if (bAnimation) {
                AnimatorSet set = AnimationHelper.getAnimateFadeOut(_viewHud, null);
                set.setDuration(150);
                set.start();
                _viewHud.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (_controlSmiles != null && _controlSmiles.getView().getParent() != null) {
                            View smileControlView = _controlSmiles.getView();
                            _controlSmiles = null;
                            _viewHud.removeView(smileControlView);
                            _viewHud.setVisibility(View.GONE);
                            _controlSmiles = null;
                            if (_listener != null) {
                                _listener.onStop();
                            }
                        }
                    }
                }, 200);
            } else {
                // Immediate path: _controlSmiles is set to null before removeView, so any pending
                // delayed task will find nothing to do.
                View smileControlView = _controlSmiles.getView();
                _controlSmiles = null;
                _viewHud.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
                _viewHud.removeView(smileControlView);
                _viewHud.setVisibility(View.GONE);
                if (_listener != null) {
                    _listener.onStop();
                }
            }
            // Cleared at once in both paths, so a touch during the animated fade-out no longer
            // triggers stop.
            _viewHud.setTouchListener(null);
        }
    }


    @Override
    public void onViewAttachedToWindow(View v) {
    }

    /**
     * Detaching removes the picker immediately, without the fade.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        stop(false);
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }
}
