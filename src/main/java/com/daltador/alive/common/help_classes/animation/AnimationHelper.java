/*
 * Builds, configures and runs Android view animations, from single animations loaded from
 * resources up to complete transitions between two views. Each resource getter loads an animation,
 * attaches an adapter made by prepareAnimationListener or prepareAnimatorListener, and returns it.
 * The two-view transitions combine these getters so that the caller's listener sits on the
 * incoming view's animation. Page curls capture both views as bitmaps, show them on a CurlView and
 * drive it with synthetic touch events from a timer loop clocked by the static StartTime. A
 * similar handler loop drags any view with touch events, clocked by StartTime2, and
 * CurrentCurlBitmap carries a snapshot from one curl to the next.
 */
package com.daltador.alive.common.help_classes.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RandomHelper;
import com.daltador.alive.common.help_classes.animation.curl.CurlPage;
import com.daltador.alive.common.help_classes.animation.curl.CurlRenderer;
import com.daltador.alive.common.help_classes.animation.curl.CurlView;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AnimationHelper
{
	/**
	 * Direction codes for the touch-driven loops: with 1 the synthetic touch x starts at the right
	 * edge and moves left, and any other value moves it rightwards from 0.
	 */
	public static final int DIRECTIONFORWARD = 1;
	public static final int DIRECTIONBACKWARD = 0;

	/**
	 * Start of the running curl, set just before curlAnimationStart is first called; every step
	 * measures its progress from it, so starting a new curl restarts the clock for any curl still
	 * running.
	 */
	private static Calendar StartTime;

	/**
	 * Callback passed to the helpers below; it is called when the animation they build ends.
	 */
	public interface IAnimationListener
	{
		public void onAnimationEnd();
	}

	/**
	 * Adapts an IAnimationListener to the view-animation listener type; only the end event is
	 * forwarded, and a null listener turns the adapter into a no-op.
	 */
	public static Animation.AnimationListener prepareAnimationListener(final IAnimationListener listener)
	{
		return new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				if(listener != null)
					listener.onAnimationEnd();
			}
		};
	}

	/**
	 * Same adapter for property animators; start, repeat and cancel are ignored and only
	 * onAnimationEnd reaches the listener, which may be null.
	 */
	public static Animator.AnimatorListener prepareAnimatorListener(final IAnimationListener listener)
	{
		return new Animator.AnimatorListener()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animator animation)
			{
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				if(listener != null)
					listener.onAnimationEnd();
			}

			@Override
			public void onAnimationCancel(Animator animation)
			{

			}
		};
	}



	/**
	 * Renders view into a bitmap of exactly width by height pixels, measuring it and laying it out
	 * at the origin first so the snapshot has that size whatever the view's earlier layout; the
	 * view stays laid out at that size afterwards. A zero width or height is replaced by the
	 * matching value from My.Device.
	 */
	public static Bitmap getBitmapFromView(View view, int width,int height)
	{
		if(width==0)
			width = My.Device.getDisplayWidthPx();
		if(height == 0)
			height = My.Device.getDisplayHeightPx();

		view.setDrawingCacheEnabled(true);

		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width,height);
		view.buildDrawingCache(true);

		Bitmap returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		return returnedBitmap;
	}

	/**
	 * Snapshots view at its current size without measuring it; if the drawing cache cannot be
	 * turned into a bitmap, the exception is logged and null is returned, so callers must check
	 * the result.
	 */
	public static Bitmap getBitmapFromView(View view)
	{
		view.setDrawingCacheEnabled(true);

		view.buildDrawingCache(true);
		Bitmap returnedBitmap = null;

		try
		{
			returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
		}
		catch(Exception e)
		{
			LogWriter.e(e);
		}
		view.setDrawingCacheEnabled(false);
		return returnedBitmap;
	}

	/**
	 * Slides v horizontally by moveDists pixels and back: with duration 1000 the outward move
	 * takes 700 ms, and the return starts at 700 ms and takes 300 ms. The set shares one
	 * interpolator, and the listener fires when the whole set ends.
	 */
	public static void animateOffsetForwardBackward_X(View v,float moveDists,int duration,final IAnimationListener listener)
	{
		AnimationSet set = new AnimationSet(true);

		Animation animation = new TranslateAnimation(
				Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, moveDists,
				Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0);

		Animation animation2 = new TranslateAnimation(
				Animation.ABSOLUTE, moveDists,
				Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0,
				Animation.ABSOLUTE, 0);

		animation.setDuration((long)(((double)duration)*0.7));
		animation2.setDuration((long)(((double)duration)*0.3));
		animation2.setStartOffset((long)(((double)duration)*0.7));

		set.addAnimation(animation);
		set.addAnimation(animation2);

		set.setAnimationListener(prepareAnimationListener(listener));
		v.startAnimation(set);
	}

	/**
	 * Builds, without starting, a linear move from (relX, relY) to (absX, absY) in absolute pixels
	 * over duration ms; the 1-to-1 alpha animation keeps the view fully opaque while it moves.
	 */
	public static AnimationSet getSwipeAnimationWithCoords(int relX,int relY,int absX,int absY,int duration,final IAnimationListener listener)
	{
		AnimationSet set = new AnimationSet(true);

		TranslateAnimation trans = new TranslateAnimation(TranslateAnimation.ABSOLUTE, relX, TranslateAnimation.ABSOLUTE, absX,
				TranslateAnimation.ABSOLUTE, relY, TranslateAnimation.ABSOLUTE, absY);

		AlphaAnimation fade = new AlphaAnimation(1, 1);

		fade.setDuration((long)(duration));
		trans.setDuration((long) (duration));
		set.addAnimation(trans);
		set.addAnimation(fade);
		set.setAnimationListener(prepareAnimationListener(listener));
		// linear interpolation
		set.setInterpolator(new Interpolator()
		{
			@Override
			public float getInterpolation(float input)
			{
				return input;
			}
		});
		return set;
	}

	/**
	 * Loads R.animator.blick with no target or listener; the caller sets a target before starting
	 * it.
	 */
	public static AnimatorSet getBlickAnimation()
	{
		return (AnimatorSet)AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(), R.animator.blick);
	}

	/**
	 * Loads the flip animator, targets view and attaches the listener, but does not start the set.
	 * The cast needs the resource's root to be a set, or it throws ClassCastException. The other
	 * AnimatorSet getters below follow the same pattern with their own resources.
	 */
	public static AnimatorSet getAnimateFlipFromLeft90(View view,final IAnimationListener listener)
	{
		AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(),R.animator.flipfromleft);

		set.setTarget(view);
		set.addListener(prepareAnimatorListener(listener));

		return set;
	}

	public static AnimatorSet getAnimateFlipToLeft90(View view,final IAnimationListener listener)
	{
		AnimatorSet set = (AnimatorSet)AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(),R.animator.fliptoleft);

		set.setTarget(view);
		set.addListener(prepareAnimatorListener(listener));

		return set;
	}

	public static AnimatorSet getAnimateFlipFromRight90(View view,final IAnimationListener listener)
	{
		AnimatorSet set = (AnimatorSet)AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(),R.animator.flipfromright);

		set.setTarget(view);
		set.addListener(prepareAnimatorListener(listener));

		return set;
	}

	public static AnimatorSet getAnimateFlipToRight90(View view,final IAnimationListener listener)
	{
		AnimatorSet set = (AnimatorSet)AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(),R.animator.fliptoright);

		set.setTarget(view);
		set.addListener(prepareAnimatorListener(listener));

		return set;
	}

	/**
	 * Loads R.anim.viewfrombottom and replaces its interpolator with a linear one, so progress
	 * runs at constant speed whatever the resource specifies; the animation is not attached to any
	 * view.
	 */
	public static Animation getAnimateFromBottomToTop(final IAnimationListener listener)
	{
		Animation animation = AnimationUtils.loadAnimation(ContextHelper.getApplicationContext(), R.anim.viewfrombottom);
		animation.setAnimationListener(prepareAnimationListener(listener));
		animation.setInterpolator(new Interpolator()
		{
			@Override
			public float getInterpolation(float input)
			{
				return input;
			}
		});

		return animation;
	}

	/**
	 * Same as getAnimateFromBottomToTop, using R.anim.viewtobottom.
	 */
	public static Animation getAnimateFromTopToBottom(final IAnimationListener listener)
	{
		Animation animation = AnimationUtils.loadAnimation(ContextHelper.getApplicationContext(), R.anim.viewtobottom);
		animation.setAnimationListener(prepareAnimationListener(listener));
		animation.setInterpolator(new Interpolator()
		{
			@Override
			public float getInterpolation(float input)
			{
				return input;
			}
		});

		return animation;
	}

	public static AnimatorSet getAnimateProgressFadeOut(View view,final IAnimationListener listener)
	{
		AnimatorSet set = (AnimatorSet)AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(),R.animator.fadeoutprogress);
		set.setTarget(view);
		set.addListener(prepareAnimatorListener(listener));

		return set;
	}

	public static AnimatorSet getAnimateProgressFadeIn(View view,final IAnimationListener listener)
	{
		AnimatorSet set = (AnimatorSet)AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(),R.animator.fadeinprogress);
		set.setTarget(view);
		set.addListener(prepareAnimatorListener(listener));

		return set;
	}

	public static AnimatorSet getAnimateFadeOut(View view,final IAnimationListener listener)
	{
		AnimatorSet set = (AnimatorSet)AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(),R.animator.fadeout);
		set.setTarget(view);
		set.addListener(prepareAnimatorListener(listener));

		return set;
	}

	public static AnimatorSet getAnimateFadeIn(View view,final IAnimationListener listener)
	{
		AnimatorSet set = (AnimatorSet)AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(),R.animator.fadein);
		set.setTarget(view);
		set.addListener(prepareAnimatorListener(listener));

		return set;
	}

	public static AnimatorSet getAnimateScrollOver(View view,final IAnimationListener listener)
	{
		AnimatorSet set = (AnimatorSet)AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(),R.animator.scrollover);
		set.setTarget(view);
		set.addListener(prepareAnimatorListener(listener));

		return set;
	}

	/**
	 * Loads the slide and attaches it to view with setAnimation, which does not run it on its own;
	 * animateSwipeLeft and animateSwipeRight start it afterwards. The three swipe getters below
	 * work the same way with their own resources.
	 */
	public static Animation getAnimateSwipeLeftIn(View view,final IAnimationListener listener)
	{
		Animation animation = AnimationUtils.loadAnimation(ContextHelper.getApplicationContext(), R.anim.slidefromleft);
		animation.setAnimationListener(prepareAnimationListener(listener));
		view.setAnimation(animation);

		return animation;
	}

	public static Animation getAnimateSwipeLeftOut(View view,final IAnimationListener listener)
	{
		Animation animation = AnimationUtils.loadAnimation(ContextHelper.getApplicationContext(), R.anim.slidetoleft);
		animation.setAnimationListener(prepareAnimationListener(listener));
		view.setAnimation(animation);

		return animation;
	}

	public static Animation getAnimateSwipeRightOut(View view,final IAnimationListener listener)
	{
		Animation animation = AnimationUtils.loadAnimation(ContextHelper.getApplicationContext(), R.anim.slidetoright);
		animation.setAnimationListener(prepareAnimationListener(listener));
		view.setAnimation(animation);

		return animation;
	}

	public static Animation getAnimateSwipeRightIn(View view, final IAnimationListener listener)
	{
		Animation animation = AnimationUtils.loadAnimation(ContextHelper.getApplicationContext(), R.anim.slidefromright);
		animation.setAnimationListener(prepareAnimationListener(listener));
		view.setAnimation(animation);

		return animation;
	}

	/**
	 * The curl transitions run this on the re-added new view and use only its end as the signal to
	 * remove the curl view and notify the caller.
	 */
	public static AnimatorSet getAnimateFake(View view, final IAnimationListener listener)
	{
		AnimatorSet set = (AnimatorSet)AnimatorInflater.loadAnimator(ContextHelper.getApplicationContext(),R.animator.fake);
		set.setTarget(view);
		set.addListener(prepareAnimatorListener(listener));

		return set;
	}

	/**
	 * Returns an unattached animation; the caller starts it on a view. getAnimateRotateToBottom
	 * below works the same way.
	 */
	public static Animation getAnimateRotateToTop(final IAnimationListener listener)
	{
		Animation animation = AnimationUtils.loadAnimation(ContextHelper.getApplicationContext(), R.anim.rotatetotop);
		animation.setAnimationListener(prepareAnimationListener(listener));

		return animation;
	}

	public static Animation getAnimateRotateToBottom(final IAnimationListener listener)
	{
		Animation animation = AnimationUtils.loadAnimation(ContextHelper.getApplicationContext(), R.anim.rotatetobottom);
		animation.setAnimationListener(prepareAnimationListener(listener));

		return animation;
	}


	/////////////////////////////////////// COMPLETE ANIMATIONS ////////////////////////////////////////////

	public static void animateFlipRight(View from,View to, final IAnimationListener listener,int animationTime)
	{
		// Flips from out, then to in: to is hidden first, from's flip runs for animationTime, and
		// to's flip waits the same time before starting, so with 300 the whole transition takes
		// 600 ms. Only the incoming flip carries the listener.
		to.setAlpha(0);
		AnimatorSet setFlipFrom = getAnimateFlipFromLeft90(to, listener);
		setFlipFrom.setDuration(animationTime);
		setFlipFrom.setStartDelay(animationTime);
		AnimatorSet setFlipTo = getAnimateFlipToRight90(from, null);
		setFlipTo.setDuration(animationTime);
		setFlipTo.start();
		setFlipFrom.start();
	}

	public static void animateFlipLeft(View from,View to, final IAnimationListener listener,int animationTime)
	{
		// Mirror of animateFlipRight: the incoming view uses the flip from the right and the
		// outgoing view the flip to the left.
		to.setAlpha(0);
		AnimatorSet setFlipFrom = getAnimateFlipFromRight90(to, listener);
		setFlipFrom.setDuration(animationTime);
		setFlipFrom.setStartDelay(animationTime);
		AnimatorSet setFlipTo = getAnimateFlipToLeft90(from, null);
		setFlipTo.setDuration(animationTime);
		setFlipTo.start();
		setFlipFrom.start();
	}

	public static void animateFade(View from,View to, IAnimationListener listener,int animationTime)
	{
		// Sequential like the flips: to fades in only after from has faded out, so the transition
		// takes twice animationTime.
		to.setAlpha(0);
		AnimatorSet setFadeIn = getAnimateFadeIn(to, listener);
		setFadeIn.setDuration(animationTime);
		setFadeIn.setStartDelay(animationTime);
		AnimatorSet setFadeOut = getAnimateFadeOut(from, null);
		setFadeOut.setDuration(animationTime);
		setFadeOut.start();
		setFadeIn.start();
	}

	public static void animateBottomUp(View from, View to, final IAnimationListener listener, int animationTime)
	{
		// Both animations get a start offset of animationTime, so the two views wait that long and
		// then animate together; only the incoming animation carries the listener.
		Animation animFromBottom = getAnimateFromBottomToTop(listener);
		animFromBottom.setDuration(animationTime);
		animFromBottom.setStartOffset(animationTime);
		Animation animToBottom = getAnimateFromTopToBottom(null);
		animToBottom.setDuration(animationTime);
		animToBottom.setStartOffset(animationTime);
		from.startAnimation(animToBottom);
		to.startAnimation(animFromBottom);
	}

	public static <T extends View, V extends View> void animateCrossFade(List<T> fromList, List<V> toList, IAnimationListener listener, int animationTime)
	{
		// Every target starts transparent so that each fade-in begins from 0.
		for(V view : toList)
			view.setAlpha(0);

		ArrayList<AnimatorSet>	fadeInList = new ArrayList<AnimatorSet>();

		for(V view : toList)
		{
			// The listener is attached to every fade-in, so it is called once per view in toList,
			// and not at all when toList is empty.
			AnimatorSet setFadeIn = getAnimateFadeIn(view, listener);
			setFadeIn.setDuration(animationTime);
			fadeInList.add(setFadeIn);
		}

		ArrayList<AnimatorSet>	fadeOutList = new ArrayList<AnimatorSet>();

		for(T view : fromList)
		{
			AnimatorSet setFadeOut = getAnimateFadeOut(view, null);
			setFadeOut.setDuration(animationTime);
			fadeOutList.add(setFadeOut);
		}

		// Unlike animateFade, every fade starts at once with no delay, so both lists animate over
		// the same animationTime.
		for(AnimatorSet set : fadeOutList)
			set.start();
		for(AnimatorSet set : fadeInList)
			set.start();
	}

	public static void animateCrossFade(View from, View to, IAnimationListener listener, int animationTime)
	{
		// Overlapping version of animateFade for a single pair: the fade-out and fade-in run at
		// the same time.
		to.setAlpha(0);

		AnimatorSet setFadeIn = getAnimateFadeIn(to, listener);
		setFadeIn.setDuration(animationTime);
		AnimatorSet setFadeOut = getAnimateFadeOut(from, null);
		setFadeOut.setDuration(animationTime);

		setFadeOut.start();
		setFadeIn.start();
	}

	public static Animation[] animateSwipeLeft(View from, View to, final IAnimationListener listener, int animationTime)
	{
		// Starts the outgoing slide to the left and the incoming slide from the right together;
		// returns {incoming, outgoing}, and only the incoming slide carries the listener.
		Animation animSlideToLeft = getAnimateSwipeLeftOut(from, null);
		animSlideToLeft.setDuration(animationTime);
		Animation animSlideFromRight = getAnimateSwipeRightIn(to, listener);
		animSlideFromRight.setDuration(animationTime);
		animSlideFromRight.start();
		animSlideToLeft.start();
		return new Animation[]{animSlideFromRight, animSlideToLeft};
	}

	public static Animation[] animateSwipeRight(View from, View to, final IAnimationListener listener, int animationTime)
	{
		// Mirror of animateSwipeLeft: outgoing slides to the right, incoming comes from the left;
		// returns {incoming, outgoing}.
		Animation animSlideToRight = getAnimateSwipeRightOut(from, null);
		animSlideToRight.setDuration(animationTime);
		Animation animSlideFromLeft = getAnimateSwipeLeftIn(to, listener);
		animSlideFromLeft.setDuration(animationTime);
		animSlideFromLeft.start();
		animSlideToRight.start();
		return new Animation[]{animSlideFromLeft, animSlideToRight};
	}

	/**
	 * Grows view from height 0 to size pixels over duration, writing the layout height each frame:
	 * with size 200 and interpolatedTime 0.25 the height is 50. On the last frame the height
	 * becomes finalHeight instead of size, so a layout constant such as WRAP_CONTENT can be
	 * restored.
	 */
	public static synchronized void expand(final View view, int duration, final int size, final int finalHeight)
	{
		view.setVisibility(View.VISIBLE);
        view.getLayoutParams().height = 0;
        Animation a = new Animation()
        {
	        @Override
	        protected void applyTransformation(float interpolatedTime, Transformation t)
	        {
                if (interpolatedTime == 1)
                {
	                view.getLayoutParams().height = finalHeight;
                    view.requestLayout();
                }
                else
                {
	                view.getLayoutParams().height = (int)(size * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };

        a.setDuration(duration);
        view.startAnimation(a);
    }

    /**
     * Measures view for its natural height and expands to it, finishing with WRAP_CONTENT so the
     * view keeps following its content afterwards.
     */
    public static synchronized void expand(final View view,int duration)
    {
        view.setVisibility(View.VISIBLE);
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	    expand(view, duration, view.getMeasuredHeight(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shrinks view from its last measured height to 0: 300 at interpolatedTime 0.5 gives 300 - 150
     * = 150. On the last frame the view becomes GONE and its height is reset to WRAP_CONTENT, so a
     * later expand starts from a usable layout.
     */
    public static synchronized void collapse(final View view,int duration)
    {
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1)
                {
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setVisibility(View.GONE);
                    view.requestLayout();
                }
                else
                {
                    view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };

        a.setDuration(duration);
        view.startAnimation(a);
    }

	/**
	 * Throws each light from point towards a random quadrant of rootPanel while fading it out and
	 * spinning it, with every light using animDuration. The lights are added to rootPanel here and
	 * removed when the last set ends, after which listener is called.
	 */
	public static void animateFireWorks(final ArrayList<View> lights,final ViewGroup rootPanel, Point point,int animDuration, final IAnimationListener listener)
	{
		List<AnimatorSet>	animatorSets = new ArrayList<AnimatorSet>();
		Integer[] arr = {0,1,2,3};
		RandomHelper randomHelper = new RandomHelper();
		Random random = new Random();

		for(View light : lights)
		{
			// The start centres the light on point: with point.x 500 and a 40 px light, startX is
			// 480; in a 1000 px panel widthLeft is then 520 and widthBefore 480.
			float startX = point.x - light.getWidth() / 2;
			float startY = point.y - light.getHeight() / 2;
			float destX, destY;
			// Random.nextInt needs a positive bound, so any room at or below zero is replaced by
			// 3.
			int widthLeft = rootPanel.getWidth() - (int)startX > 0 ? rootPanel.getWidth() - (int)startX : 3;
			int heightLeft = rootPanel.getHeight() - (int)startY> 0 ? rootPanel.getHeight() - (int)startY : 3;
			int widthBefore = (int)startX > 0 ? (int)startX : 3;
			int heightBefore = (int)startY > 0 ? (int)startY : 3;
			// rand picks the quadrant: 0 is up-right, 1 down-right, 2 down-left, 3 up-left. Each
			// destination lies between the start and the panel edge on that side.
			int rand = randomHelper.getItem(arr);

			switch (rand)
			{
				case 0:
				{
					// The top and left bounds fall back to 3 when the point is within half a
					// light's size of the top or left edge.
					destY = random.nextInt(heightBefore);
					destX = random.nextInt(widthLeft) + startX;
				}
				break;
				case 1:
				{
					destY = random.nextInt(heightLeft) + startY;
					destX = random.nextInt(widthLeft) + startX;
				}
				break;
				case 2:
				{
					destY = random.nextInt(heightLeft) + startY;
					destX = random.nextInt(widthBefore);
				}
				break;
				case 3:
				{
					destY = random.nextInt(heightBefore);
					destX = random.nextInt(widthBefore);
				}
				break;
				default:
				{
					destX = 0;
					destY = 0;
				}
			}
			ObjectAnimator alpha =  ObjectAnimator.ofFloat(light, "alpha", 1, 0);
			// The spin starts at a random angle below 360 and ends at 360, so each light turns by
			// a different amount.
			ObjectAnimator rotation = ObjectAnimator.ofFloat(light, "rotation", random.nextInt(360), 360);
			ObjectAnimator translationX = ObjectAnimator.ofFloat(light, "translationX", startX, destX);
			ObjectAnimator translationY = ObjectAnimator.ofFloat(light, "translationY", startY, destY);
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(alpha).with(translationX).with(translationY).with(rotation);
			animatorSet.setDuration(animDuration);
			animatorSets.add(animatorSet);
			// Every light is added before any set starts, so each one is present from its set's
			// first frame.
			rootPanel.addView(light);
		}

		// i is advanced inside the body so that the check below can tell whether the current set
		// is the last one.
		for (int i = 0; i < animatorSets.size();)
		{
			AnimatorSet set = animatorSets.get(i);

			// the last set removes the lights when it ends
			if(++i == animatorSets.size())
			{
				set.addListener(AnimationHelper.prepareAnimatorListener(new IAnimationListener()
				{
					@Override
					public void onAnimationEnd()
					{
						// Removal is posted to rootPanel's queue, so it runs after the animator
						// callback has returned.
						rootPanel.post(new Runnable()
						{
							@Override
							public void run()
							{
								for (View light : lights)
								{
									rootPanel.removeView(light);
								}
								// The listener fires once, after all lights are removed.
								if(listener != null)
									listener.onAnimationEnd();
							}
						});
					}
				}));
			}
			set.start();
		}
	}

	/**
	 * Snapshot of the last curl's new page, kept when useCache is set so the next curl can reuse
	 * it as its old page instead of capturing oldView again; resetCurrentCurlBitmap drops it.
	 */
	private static Bitmap CurrentCurlBitmap;

	public static void resetCurrentCurlBitmap()
	{
		CurrentCurlBitmap = null;
	}

	public static void animateCurlNext(boolean useCache,
			final RelativeLayout rootLayout,
			final View oldView, final View newView, final IAnimationListener listener, final int animationTime)
	{
		// An animationTime of 1 drops the cache, so this curl captures oldView fresh.
		if(animationTime == 1)
			CurrentCurlBitmap = null;

		// With useCache and a cached bitmap, the old page is a copy of the cache; otherwise
		// oldView is captured at rootLayout's size. newView is always captured, and with useCache
		// a copy of it becomes the cache for the next call, so the pages and the cache never share
		// one Bitmap object.
		final Bitmap oldFront = CurrentCurlBitmap!=null && useCache? CurrentCurlBitmap.copy(CurrentCurlBitmap.getConfig(), false) : AnimationHelper.getBitmapFromView(oldView, rootLayout.getWidth(), rootLayout.getHeight());
		final Bitmap newFront = AnimationHelper.getBitmapFromView(newView, rootLayout.getWidth(), rootLayout.getHeight());
		if(useCache)
			CurrentCurlBitmap = newFront.copy(newFront.getConfig(), false);

		// Two pages: index 0 shows the old snapshot with a translucent white colour set on it, and
		// index 1 shows the new one; the curl starts on page 0 and runs forward.
		final CurlView curlView = new CurlView(ContextHelper.getApplicationContext());
		curlView.setPageProvider(new CurlView.PageProvider()
		{
			@Override
			public int getPageCount()
			{
				return 2;
			}

			@Override
			public void updatePage(CurlPage page, int width, int height, int index)
			{
				switch(index)
				{
					// First case is image on front side, solid colored back.
					case 0:
					{
						page.setTexture(oldFront, 3);
						page.setColor(Color.argb(100, 255, 255, 255), 2);
					}
					break;
					case 1:
					{
						page.setTexture(newFront, 1);
					}
					break;
				}
			}
		});

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		// Inserted at child index 0, so it lies behind the views still in rootLayout; newView is
		// removed so that during the curl only its snapshot is shown.
		rootLayout.addView(curlView, 0, params);

		rootLayout.removeView(newView);

		curlView.setCurrentIndex(0);
		curlView.setViewMode(1);
		curlView.setMargins(0, 0, 0, 0);
		curlView.setBackgroundColor(Color.WHITE);
		curlView.setHideOnTouch(true);

		// oldView stays in place until the curl view has rendered its first frame, so the real
		// view disappears only once its snapshot is already drawn; then the clock starts and the
		// touch loop begins.
		curlView.setRendererListener(new CurlRenderer.IRenderListener()
		{
			@Override
			public void onRenderedFirst()
			{
				curlView.post(new Runnable()
				{
					@Override
					public void run()
					{
						rootLayout.removeView(oldView);
						StartTime = Calendar.getInstance();
						curlAnimationStart(curlView, rootLayout.getWidth(), rootLayout.getHeight(), animationTime, 0, DIRECTIONFORWARD, new IAnimationListener()
						{
							@Override
							public void onAnimationEnd()
							{
								rootLayout.post(new Runnable()
								{
									@Override
									public void run()
									{
										// After the curl, newView is put back, and the fake
										// animator (200 ms, or 1 ms when animationTime is 1)
										// delays removing the curl view and calling the caller's
										// listener until it ends.
										rootLayout.addView(newView);
										AnimatorSet animation = getAnimateFake(newView, new IAnimationListener()
										{
											@Override
											public void onAnimationEnd()
											{
												rootLayout.removeView(curlView);
												if (listener != null)
													listener.onAnimationEnd();
											}
										});


										animation.setDuration(animationTime == 1 ? 1 : 200);
										animation.start();
									}
								});
							}
						}, false);
					}
				});
			}
		});
	}


	/**
	 * Backward mirror of animateCurlNext: the new snapshot is on page 0 and the old one on page 1,
	 * the curl starts on page 1 and runs with DIRECTIONBACKWARD, and caching, view swapping and
	 * clean-up follow the same order.
	 */
	public static void animateCurlPrev(boolean useCache,
			final RelativeLayout rootLayout,
			final View oldView, final View newView, final IAnimationListener listener, final int animationTime)
	{
		if(animationTime == 1)
			CurrentCurlBitmap = null;

		final Bitmap oldFront = CurrentCurlBitmap!=null && useCache? CurrentCurlBitmap.copy(CurrentCurlBitmap.getConfig(), false) : AnimationHelper.getBitmapFromView(oldView, rootLayout.getWidth(), rootLayout.getHeight());
		final Bitmap newFront = AnimationHelper.getBitmapFromView(newView, rootLayout.getWidth(), rootLayout.getHeight());
		if(useCache)
			CurrentCurlBitmap = newFront.copy(newFront.getConfig(), false);

		final CurlView curlView = new CurlView(ContextHelper.getApplicationContext());
		curlView.setPageProvider(new CurlView.PageProvider()
		{
			@Override
			public int getPageCount()
			{
				return 2;
			}

			@Override
			public void updatePage(CurlPage page, int width, int height, int index)
			{
				switch(index)
				{
					// First case is image on front side, solid colored back.
					case 0:
					{
						page.setTexture(newFront, 3);
						page.setColor(Color.argb(100, 255, 255, 255), 2);
					}
					break;
					case 1:
					{
						page.setTexture(oldFront, 1);
					}
					break;
				}
			}
		});

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		rootLayout.addView(curlView, 0, params);

		rootLayout.removeView(newView);

		curlView.setCurrentIndex(1);
		curlView.setViewMode(1);
		curlView.setMargins(0, 0, 0, 0);
		curlView.setBackgroundColor(Color.WHITE);
		curlView.setHideOnTouch(true);

		curlView.setRendererListener(new CurlRenderer.IRenderListener()
		{
			@Override
			public void onRenderedFirst()
			{
				curlView.post(new Runnable()
				{
					@Override
					public void run()
					{
						rootLayout.removeView(oldView);
						StartTime = Calendar.getInstance();
						curlAnimationStart(curlView, rootLayout.getWidth(), rootLayout.getHeight(), animationTime, 0, DIRECTIONBACKWARD,new IAnimationListener()
						{
							@Override
							public void onAnimationEnd()
							{
								rootLayout.post(new Runnable()
								{
									@Override
									public void run()
									{
										rootLayout.addView(newView);
										AnimatorSet animation = getAnimateFake(newView, new IAnimationListener()
										{
											@Override
											public void onAnimationEnd()
											{
												rootLayout.removeView(curlView);
												if (listener != null)
													listener.onAnimationEnd();
											}
										});


										animation.setDuration(animationTime == 1 ? 1 : 200);
										animation.start();
									}
								});
							}
						}, false);
					}
				});
			}
		});
	}

	/**
	 * Start of the running drag, kept apart from StartTime so drags and curls do not share a
	 * clock; a new call restarts it for any drag still running.
	 */
	private static Calendar StartTime2;

	/**
	 * Drags view across its width with synthetic touch events over about duration ms and then
	 * calls listener; the clock is set here because each step reads it.
	 */
	public static void animateViewLeftRight(View view,int duration,int direction, IAnimationListener listener)
	{
		StartTime2 = Calendar.getInstance();
		animateViewLeftRight(view, duration, 0, direction, listener, false);
	}

	/**
	 * One step of the drag, scheduled through a Handler bound to the calling thread, so that
	 * thread needs a Looper. Each step schedules the next until the event it sends is ACTION_UP.
	 */
	private static void animateViewLeftRight(final View view,final int duration,final int currentIndex, final int direction, final IAnimationListener listener, boolean wasPrevActionLastOne)
	{
		if(listener != null && wasPrevActionLastOne)
		{
			listener.onAnimationEnd();
			return;
		}

		Handler handler = new Handler();
		Runnable parser = new Runnable()
		{
			@Override
			public void run()
			{
				// The first step sends ACTION_DOWN and later steps ACTION_MOVE. x follows elapsed
				// time, not the step count: with direction 1, a 400 px view and 50% elapsed, x is
				// 400 - 200 = 200.
				int action = currentIndex==0?MotionEvent.ACTION_DOWN:MotionEvent.ACTION_MOVE;
				int x = 0;

				float timeElapsed = (float)(Calendar.getInstance().getTimeInMillis() - StartTime2.getTimeInMillis());
				float percent = timeElapsed / (float)duration;

				boolean wasPrevActionLastOne = false;

				try
				{
					x = (int)(direction==1? view.getWidth() - (view.getWidth()*percent) : view.getWidth()*percent);

					// Past 80% of duration the step sends ACTION_UP and ends the drag, so its last
					// x lies within a fifth of the width from the far edge.
					if(percent > 0.8f)
					{
						wasPrevActionLastOne = true;
						action = MotionEvent.ACTION_UP;
					}
				}
				catch(Exception e)
				{
					// Any exception while computing x ends the drag with ACTION_UP.
					action = MotionEvent.ACTION_UP;
				}



				try
				{
					// Down time is 0 and event time is the step index; the event goes straight to
					// view.onTouchEvent, and if sending fails the listener is called at once.
					MotionEvent event = MotionEvent.obtain(0, currentIndex, action, x, 0, 0);
					view.onTouchEvent(event);
				}
				catch(Exception e)
				{
					if (listener != null)
						listener.onAnimationEnd();
				}

				if(action != MotionEvent.ACTION_UP)
				{
					animateViewLeftRight(view, duration, currentIndex + 1, direction, listener, wasPrevActionLastOne);
				}
				else
				{
					if (listener != null)
						listener.onAnimationEnd();
				}
			}
		};
		// Delay between steps: factor is duration/15 but at least 1, and the delay is
		// duration/factor; for 600 ms that gives 40 and 15 ms, and below 15 ms the whole duration.
		int factor = duration/15;
		if(factor == 0)
			factor = 1;
		handler.postDelayed(parser, duration/factor);
	}

	/**
	 * Curl counterpart of the drag step, adding y and sending forced touches to curlView. Each
	 * step uses a new java.util.Timer whose task posts back through curlView, so events reach it
	 * on its UI thread. A duration of 1 is also passed to curlView.setAnimationTime.
	 */
	private static void curlAnimationStart(final CurlView curlView, final int width, final int height,
			final int duration, final int currentCounter, final int direction, final IAnimationListener listener, boolean wasPrevActionLastOne)
	{
		if(listener != null && wasPrevActionLastOne)
		{
			listener.onAnimationEnd();
			return;
		}

		if(duration == 1)
			curlView.setAnimationTime(duration);

		Timer t = new Timer();

		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				curlView.post(new Runnable()
				{
					@Override
					public void run()
					{
						// x moves as in the drag; y rises by at most an eighth of height: with
						// height 800 and 50% elapsed, y is 800 - 100 * 0.5 = 750.
						int action = currentCounter==0?MotionEvent.ACTION_DOWN:MotionEvent.ACTION_MOVE;
						int x = 0;
						int y = 0;

						float timeElapsed = (float)(Calendar.getInstance().getTimeInMillis() - StartTime.getTimeInMillis());
						float percent = timeElapsed / (float)duration;

						boolean wasPrevActionLastOne = false;

						try
						{
							x = (int)(direction==1? (width - (width*percent)) : (width*percent));
							y = (int)(direction==1?(height - ((height/8)*percent)):(height - ((height/8)*percent)));

							// Past 80% of duration the step sends ACTION_UP, after which curlView
							// is disposed and listener called.
							if(percent > 0.8f)
							{
								wasPrevActionLastOne = true;
								action = MotionEvent.ACTION_UP;
							}
						}
						catch(Exception e)
						{
							action = MotionEvent.ACTION_UP;
						}



						try
						{
							// Both event times are 0; the event goes to curlView.onTouchForce, and
							// a failure here calls the listener at once.
							MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
							curlView.onTouchForce(event);
						}
						catch(Exception e)
						{
							if (listener != null)
								listener.onAnimationEnd();
						}

						if(action != MotionEvent.ACTION_UP)
						{
							curlAnimationStart(curlView, width, height, duration, currentCounter + 1, direction, listener, wasPrevActionLastOne);
						}
						else
						{
							curlView.dispose();
							if(listener != null)
								listener.onAnimationEnd();
						}
					}
				});
			}
		};

		// Delay between steps: for 1000 ms, factor is 40 and the delay 25 ms; for 60 ms, factor is
		// 2 and the delay 30 ms; below 25 ms factor becomes 1 and the delay is the whole duration.
		int factor = duration/25;
		if(factor == 0)
			factor = 1;
		t.schedule(task, duration/factor);
	}
}
