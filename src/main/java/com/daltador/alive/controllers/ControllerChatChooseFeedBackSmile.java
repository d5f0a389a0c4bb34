/*
 * Shows a pop-up emotion picker for one chat message on a hud overlay, centred on an anchor view.
 * start makes the hud visible and, on a posted runnable, builds the picker, places it with
 * putToPosition and fades the hud in before showing the picker. A chosen non-zero emotion is
 * written to the model and, if the model accepts it, reported to the listener. A selection, the
 * picker hiding, a touch on the hud or the picker's view detaching each lead to stop, which
 * removes the picker, hides the hud and calls onStop.
 */
package com.daltador.alive.controllers;

import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.ui.arc_menu.ArcMenu;
import com.daltador.alive.ui.custom.ControllerChatDecorEmotions;

public class ControllerChatChooseFeedBackSmile implements View.OnLayoutChangeListener, View.OnAttachStateChangeListener
{
    /**
     * Receives the emotion applied to the message, and onStop once the picker has been removed and
     * the hud hidden.
     */
    public interface IControllerDialogChooseFeedBackListener
    {
        void emotionChanged(int emotion, IModelMessageSingle message);
        void onStop();
    }

    private final IControllerDialogChooseFeedBackListener _listener;
    private ControllerChatDecorEmotions _controlSmiles;
    private final HudRootView _viewHud;
    private final View _viewAnchor;
    private IModelMessageSingle _model;

    public ControllerChatChooseFeedBackSmile(HudRootView viewHud, IModelMessageSingle model, View viewAnchor, IControllerDialogChooseFeedBackListener listener)
    {
        _viewHud = viewHud;
        _model = model;
        _viewAnchor = viewAnchor;
        _listener = listener;
    }

    public void start()
    {
        _viewHud.setVisibility(View.VISIBLE);
        // The picker is built on a runnable posted 1 ms later, so it runs after the current
        // message on the view's thread has been handled.
        _viewHud.postDelayed(() ->
        {
            _viewHud.setBackgroundColor(ContextHelper.getColor(R.color.lrp_dark_transparency));
            _controlSmiles = new ControllerChatDecorEmotions(ContextHelper.getApplicationContext());
            _controlSmiles.setListener(new ControllerChatDecorEmotions.IControlDecorEmotionsListener()
            {
                @Override
                public void emotionSelected(int emotionType)
                {
                    // Zero counts as no choice: the model is not touched, but the picker still
                    // closes. setEmotion's result gates the callback, so the listener hears only
                    // of emotions the model accepted.
                    if(emotionType != 0)
                    {
                        if(_model != null && _model.setEmotion(emotionType) && _listener != null)
                            _listener.emotionChanged(emotionType, _model);
                    }

                    stop(true);
                }

                @Override
                public void showStateChanged(boolean isShow)
                {
                    if(!isShow)
                        stop(true);
                }
            });

            View v = _controlSmiles.getView();
            // Lets onViewDetachedFromWindow close the picker if its view leaves the window; stop
            // unregisters this first, so its own removeView does not call back into it.
            v.addOnAttachStateChangeListener(this);
            _controlSmiles.setDirection(ArcMenu.EDirection.BOTTOM);
            // RelativeLayout params are required because putToPosition casts the view's params to
            // set its margins.
            _viewHud.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            putToPosition(_controlSmiles, true);

            AnimatorSet animatorSet = AnimationHelper.getAnimateFadeIn(_viewHud, new AnimationHelper.IAnimationListener()
            {
                @Override
                public void onAnimationEnd()
                {
                    // The picker is shown only if the hud is still visible and no stop has cleared
                    // the picker during the fade.
                    if(_viewHud.isShown() && _controlSmiles != null)
                        _controlSmiles.show(true, true);
                }
            });
            animatorSet.setDuration(50);
            animatorSet.start();
        }, 1);
    }

    /**
     * Centres the picker on the anchor's centre in hud coordinates and sets its margins. If
     * calculateDirection is true and the picker overflows the hud, it picks an arc direction away
     * from the overflowing side; for the four diagonal cases it re-runs once with
     * calculateDirection false, so the picker is remeasured in its new direction.
     */
    private void putToPosition(ControllerChatDecorEmotions controller, boolean calculateDirection)
    {
        View v = controller.getView();

        Rect rectParent = ViewHelper.getViewRectOnScreen(_viewHud);
        Rect rectAnchor = ViewHelper.getViewRectOnScreen(_viewAnchor);

        // measure(0, 0) passes UNSPECIFIED specs, so w and h are the picker's unconstrained size
        // for its current direction.
        v.measure(0, 0);
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();

        // Example: anchor (100,400)-(300,500) on screen, picker 240x120, hud origin (0,80): centre
        // (200,450), minus half the size gives (80,390), minus the hud origin gives (80,310).
        int y = rectAnchor.top + rectAnchor.height() / 2;
        int x = rectAnchor.left + rectAnchor.width() / 2;
        x -= w / 2;
        y -= h / 2;

        x -= rectParent.left;
        y -= rectParent.top;

        int reducedW = 0;
        int reducedH = 0;

        int directionByX = 0;
        int directionByY = 0;

        // Example: hud width 720, x 600, w 240 leaves 120 < 240, so the right edge overflows and
        // reducedW = (720 - 240 - 600) / 2 = -60.
        if(rectParent.width() - x < w)
        {
            directionByX = 1;   //hang to the right edge
            reducedW = (rectParent.width() - w - x) / 2;
        }
        else if(x < 0)
        {
            directionByX = -1;  //hang to the left edge
        }

        if(rectParent.height() - y < h)
        {
            reducedH = (rectParent.height() - h - y) / 2;

            directionByY = 1;   //hang to the bottom edge
        }
        else if(y < 0)
        {
            directionByY = -1;  //hang to the top edge
        }

        // Left-only overflow sets RIGHT, right-only sets LEFT and bottom-only sets TOP; top-only
        // overflow matches no branch and keeps the current direction.
        if(calculateDirection && (directionByY != 0 || directionByX != 0))
        {
            if(directionByX > 0 && directionByY == 0)
                controller.setDirection(ArcMenu.EDirection.LEFT);
            else if(directionByX < 0 && directionByY == 0)
                controller.setDirection(ArcMenu.EDirection.RIGHT);
            else if(directionByX == 0 && directionByY > 0)
                controller.setDirection(ArcMenu.EDirection.TOP);
            else if(directionByX > 0 && directionByY > 0)
            {
                controller.setDirection(ArcMenu.EDirection.TOP_LEFT);
                putToPosition(controller, false);
                return;
            }
            else if(directionByX < 0 && directionByY < 0)
            {
                controller.setDirection(ArcMenu.EDirection.BOTTOM_RIGHT);
                putToPosition(controller, false);
                return;
            }
            else if(directionByX > 0 && directionByY < 0)
            {
                controller.setDirection(ArcMenu.EDirection.BOTTOM_LEFT);
                putToPosition(controller, false);
                return;
            }
            else if(directionByX < 0 && directionByY > 0)
            {
                controller.setDirection(ArcMenu.EDirection.TOP_RIGHT);
                putToPosition(controller, false);
                return;
            }
        }

        // Scrolls the picker's content by the halved overflow from above; both values are 0 when
        // nothing overflows the right or bottom edge.
        v.scrollTo(reducedW, reducedH);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // x and y can be negative when the picker overflows the left or top edge.
        params.setMargins(x, y, 0, 0);

        // A touch-down on the hud closes the picker without animation; every touch event is
        // consumed by returning true.
        _viewHud.setTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    stop(false);
                }

                return true;
            }
        });
    }

    /**
     * Returns early when the picker is gone or its view has no parent, so repeated calls from
     * selection, hiding, touch and detach do nothing.
     */
    private void stop(boolean withAnimation)
    {
        if(_controlSmiles == null || _controlSmiles.getView().getParent() == null)
            return;

        _controlSmiles.getView().removeOnAttachStateChangeListener(this);

        if(withAnimation)
        {
            AnimatorSet animatorSet = AnimationHelper.getAnimateFadeOut(_viewHud, null);
            animatorSet.setDuration(150);
            animatorSet.start();

            // A second stop(true) during the 200 ms wait schedules another teardown; the recheck
            // lets only the first remove the view and call onStop. The wait outlasts the 150 ms
            // fade.
            _viewHud.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if(_controlSmiles == null || _controlSmiles.getView().getParent() == null)
                        return;

                    View viewSmileSelector = _controlSmiles.getView();
                    _controlSmiles = null;

                    _viewHud.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
                    _viewHud.removeView(viewSmileSelector);
                    _viewHud.setVisibility(View.GONE);
                    _controlSmiles = null;

                    if(_listener != null)
                        _listener.onStop();
                }
            }, 200);
        }
        else
        {
            View viewSmileSelector = _controlSmiles.getView();
            _controlSmiles = null;

            _viewHud.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
            _viewHud.removeView(viewSmileSelector);
            _viewHud.setVisibility(View.GONE);

            if(_listener != null)
                _listener.onStop();
        }

        // Cleared at once in both branches, even while the animated teardown is still pending.
        _viewHud.setTouchListener(null);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
    }

    @Override
    public void onViewAttachedToWindow(View v)
    {
    }

    @Override
    public void onViewDetachedFromWindow(View v)
    {
        // A detach of the picker's view that stop did not cause closes the picker without
        // animation.
        stop(false);
    }
}
