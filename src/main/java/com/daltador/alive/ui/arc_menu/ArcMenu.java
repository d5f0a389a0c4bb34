/*
 * A RelativeLayout widget that inflates a control button and an ArcLayout whose item views are
 * fanned over a configurable arc. Touching the control toggles the arc. Clicking an item makes it
 * grow and fade while the other items shrink and fade, and spins the hint icon. When the clicked
 * item's animation ends, the arc state switches again. Before every toggle, the optional
 * IArcMenuListener is told the state being entered, computed as the negation of the current
 * expanded flag. The arc can be set by angles, by an EDirection preset or by XML attributes, and
 * the items can be put in reverse order.
 */
package com.daltador.alive.ui.arc_menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArcMenu extends RelativeLayout {

    public interface IArcMenuListener {
        void onShowStateChanged(final boolean isShown);
    }

    /**
     * Presets of start and end angles handed to setArc: the four sides span 180 degrees and the
     * four corners span 90. RIGHT runs 270 to 450, so its span passes 360 without the end angle
     * being smaller than the start.
     */
    public static enum EDirection
    {
        BOTTOM(0,  180),
        LEFT(  90, 270),
        TOP(   180,360),
        RIGHT( 270,450),

        TOP_LEFT(     180,270),
        TOP_RIGHT(    270,360),
        BOTTOM_LEFT(  90, 180),
        BOTTOM_RIGHT( 0,  90);

        public final int FromDegrees, ToDegrees;

        EDirection(final int fromDegrees, final int toDegrees)
        {
            this.FromDegrees = fromDegrees;
            this.ToDegrees = toDegrees;
        }
    }

    private ArcLayout mArcLayout;
    private ViewGroup mControlLayout;
    private ImageView mHintView;
    /**
     * Records whether the children currently sit in reversed order, so that inverseViews reverses
     * them only when the requested order actually changes.
     */
    private boolean _isInverse;
    private IArcMenuListener _listener;

    public ArcMenu(Context context) {
        super(context);
        this.init(context);
    }

    public void setListener(IArcMenuListener listener)
    {
        this._listener = listener;
    }

    /**
     * Attributes are applied after init because applyAttrs writes into the ArcLayout that init
     * inflates; the one-argument constructor skips attributes entirely.
     */
    public ArcMenu(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init(context);
        applyAttrs(attrs);
    }

    private void init(Context context)
    {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.arc_menu, this);
        this.mArcLayout = (ArcLayout) findViewById(R.id.item_layout);
        this.mControlLayout = (ViewGroup) findViewById(R.id.control_layout);
        this.mControlLayout.setClickable(true);
        this.mControlLayout.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // Only ACTION_DOWN toggles the arc, and the listener hears the target state before
                // the switch. Returning false leaves the event unconsumed, so normal click
                // handling on the clickable control still runs.
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    if(_listener != null)
                    {
                        _listener.onShowStateChanged(!mArcLayout.isExpanded());
                    }

                    mArcLayout.switchState(true);
                }
                return false;
            }
        });

        this.mHintView = (ImageView) findViewById(R.id.control_hint);
    }

    public void show(boolean toShow, boolean animation)
    {
        // A request for the state the arc is already in does nothing, so the listener is not
        // notified twice. For example, show(true, ...) while expanded is a no-op.
        if(toShow != this.mArcLayout.isExpanded())
        {
            if(_listener != null)
            {
                // Inside this branch toShow differs from isExpanded, so the value reported here
                // always equals toShow.
                _listener.onShowStateChanged(!mArcLayout.isExpanded());
            }

            this.mArcLayout.switchState(animation);
        }
    }

    public void setHintDrawable(final Bitmap drawable)
    {
        this.mHintView.setImageBitmap(drawable);
    }

    public void setHintBackDrawable(final int drawable)
    {
        this.mControlLayout.setBackgroundResource(drawable);
    }

    private void applyAttrs(AttributeSet attrs)
    {
        if(attrs != null)
        {
            // With no attributes given, the arc defaults to 0 to 180 degrees and the child size
            // keeps the layout's current value. The TypedArray must be recycled after reading.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ArcLayout, 0, 0);
            float fromDegrees = a.getFloat(R.styleable.ArcLayout_fromDegrees, 0f);
            float toDegrees = a.getFloat(R.styleable.ArcLayout_toDegrees, 180f);
            this.mArcLayout.setArc(fromDegrees, toDegrees);
            int childSize = this.mArcLayout.getChildSize();
            childSize = a.getDimensionPixelSize(R.styleable.ArcLayout_childSize, childSize);
            this.mArcLayout.setChildSize(childSize);
            a.recycle();
        }
    }

    public void setDirection(EDirection direction)
    {
        this.setArc(direction.FromDegrees, direction.ToDegrees);
    }

    /**
     * Set arc start and end angles
     * @param fromDegrees start angle in degrees
     * @param toDegrees end angle in degrees
     */
    public void setArc(int fromDegrees, int toDegrees)
    {
        this.mArcLayout.setArc(fromDegrees, toDegrees);
    }

    /**
     * The caller's listener is wrapped, so it runs synchronously right after the item animations
     * start, not when they end; a null listener just skips that call.
     */
    public void addItem(View view, View.OnClickListener listener) {
        this.mArcLayout.addView(view);
        view.setOnClickListener(this.getItemClickListener(listener));
    }

    /**
     * Reverse the order of the items in the arc layout.
     * @param inverse whether the items should be in reversed order
     */
    public void inverseViews(boolean inverse)
    {
        if(this._isInverse != inverse)
        {
            this._isInverse = inverse;
            this.inverse();
        }
    }

    private void inverse()
    {
        // Children are copied out before removeAllViews because getChildAt cannot reach them
        // afterwards. For example, A, B, C is re-added as C, B, A, and each view keeps its click
        // listener.
        final List<View> views = new ArrayList<View>();
        for(int i=0; i < this.mArcLayout.getChildCount(); i++) {
            views.add(this.mArcLayout.getChildAt(i));
        }
        this.mArcLayout.removeAllViews();
        Collections.reverse(views);
        for(View v: views) {
            this.mArcLayout.addView(v);
        }
    }

    private OnClickListener getItemClickListener(final View.OnClickListener listener) {
        return new OnClickListener() {
            @Override
            public void onClick(final View viewClicked) {

                // The clicked item gets a 250 ms grow-and-fade and the others a 200 ms
                // shrink-and-fade, all starting together, so the clicked item finishes last. Its
                // end is therefore the point at which every item has vanished.
                bindItemAnimation(viewClicked, true, 250)
                        .setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {}

                            @Override
                            public void onAnimationRepeat(Animation animation) {}

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // A zero delay still defers itemDidDisappear to a later
                                // message-loop pass instead of running it inside the animation
                                // callback.
                                postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        itemDidDisappear();
                                    }
                                }, 0);
                            }
                        });
                int count = mArcLayout.getChildCount();
                for (int i = 0; i < count; i++) {
                    View item = mArcLayout.getChildAt(i);
                    if (viewClicked == item) {
                            continue;
                    }
                    bindItemAnimation(item, false, 200);
                }
                // Animations attached with setAnimation only begin when the views are next drawn,
                // so the layout is invalidated to start them.
                mArcLayout.invalidate();
                // The hint icon rotates from 45 degrees back to 0 over 100 ms and holds its final
                // angle.
                mHintView.startAnimation(createHintSwitchAnimation(true));

                if (listener != null) {
                    listener.onClick(viewClicked);
                }
            }
        };
    }

    /**
     * setAnimation is used rather than startAnimation, and the animation is returned so the caller
     * can attach a listener to it.
     */
    private Animation bindItemAnimation(final View child, final boolean isClicked, final long duration) {
        Animation animation = createItemDisapperAnimation(duration, isClicked);
        child.setAnimation(animation);
        return animation;
    }

    /**
     * The fill-after animations keep every item scaled and transparent until they are cleared
     * here. Items must therefore be restored before the arc switches state, or they would stay
     * invisible the next time it opens.
     */
    private void itemDidDisappear() {
        int count = this.mArcLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View item = this.mArcLayout.getChildAt(i);
            item.clearAnimation();
        }
        if(_listener != null)
        {
            _listener.onShowStateChanged(!this.mArcLayout.isExpanded());
        }
        this.mArcLayout.switchState(false);
    }

    /**
     * Clicked item: scale 1 to 2; other items: scale 1 to 0, both about the view's centre, while
     * alpha fades from 1 to 0. The true argument makes the set share one interpolator, and
     * fillAfter holds the final frame.
     */
    private static Animation createItemDisapperAnimation(final long duration, final boolean isClicked) {
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = null;

        /* isClicked zoom */
        /* NOT clicked scale less */
        animation = new ScaleAnimation(
                /* x scale 1 => 2 (clicked) or 0 */
                1, isClicked? 2:0,
                /* y scale 1 => 2 (clicked) or 0 */
                1, isClicked? 2:0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animationSet.addAnimation(animation);
        animation = new AlphaAnimation(1, 0);
        animationSet.addAnimation(animation);

        animationSet.setDuration(duration);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setFillAfter(true);
        return animationSet;
    }

    /**
     * True rotates 45 to 0 degrees and false rotates 0 to 45, each about the centre; only true is
     * passed in this class.
     */
    private static Animation createHintSwitchAnimation(final boolean expanded) {
        Animation animation = new RotateAnimation(
                /* from degrees */
                expanded ? 45f : 0f,
                /* to degrees */
                expanded ? 0f : 45f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setStartOffset(0);
        animation.setDuration(100);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(true);
        return animation;
    }
}
