package com.daltador.alive.common.help_classes.animation.curl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Plain 2D stand-in for a page curl view: it shows one page at a time from a PageProvider and
 * turns pages with a flat fold that follows the touch. A touch starting on the right half turns
 * to the next page, one on the left half brings back the previous page; on release the turn
 * finishes (past the middle) or goes back, over the animation time.
 */
public class CurlView extends View
{
	/**
	 * Supplies the pages: their number, and the content of a page for the given size.
	 */
	public interface PageProvider
	{
		int getPageCount();

		void updatePage(CurlPage page, int width, int height, int index);
	}

	public static final int SHOW_ONE_PAGE = 1;

	private static final int DIRECTION_NONE = 0;
	private static final int DIRECTION_FORWARD = 1;
	private static final int DIRECTION_BACKWARD = 2;

	private final CurlRenderer _renderer = new CurlRenderer();
	private final CurlPage _pageCurrent = new CurlPage();
	private final CurlPage _pageOther = new CurlPage();
	private final RectF _pageRect = new RectF();

	private PageProvider _pageProvider;
	private CurlRenderer.IRenderListener _renderListener;
	private int _currentIndex;
	private int _viewMode = SHOW_ONE_PAGE;
	private int _marginLeft, _marginTop, _marginRight, _marginBottom;
	private boolean _hideOnTouch;
	private int _animationTime = 300;
	private boolean _renderedFirst;

	private int _direction = DIRECTION_NONE;
	/**
	 * Where the turning page's outer edge is, in view coordinates.
	 */
	private float _edgeX;
	private ValueAnimator _animator;

	public CurlView(Context context)
	{
		super(context);
	}

	public void setPageProvider(PageProvider pageProvider)
	{
		_pageProvider = pageProvider;
		updatePages();
	}

	public void setRendererListener(CurlRenderer.IRenderListener listener)
	{
		_renderListener = listener;
	}

	public void setCurrentIndex(int index)
	{
		_currentIndex = index;
		updatePages();
	}

	/**
	 * Only SHOW_ONE_PAGE is drawn by this stand-in.
	 */
	public void setViewMode(int viewMode)
	{
		_viewMode = viewMode;
	}

	/**
	 * Insets of the page from the view's edges, in pixels.
	 */
	public void setMargins(int left, int top, int right, int bottom)
	{
		_marginLeft = left;
		_marginTop = top;
		_marginRight = right;
		_marginBottom = bottom;
		updatePages();
	}

	/**
	 * When set, the user's own touches pass through; pages turn only through onTouchForce.
	 */
	public void setHideOnTouch(boolean hideOnTouch)
	{
		_hideOnTouch = hideOnTouch;
	}

	/**
	 * Duration in milliseconds of the turn finishing (or going back) after release.
	 */
	public void setAnimationTime(int animationTime)
	{
		_animationTime = animationTime;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		updatePages();
	}

	private void updatePages()
	{
		_pageRect.set(_marginLeft, _marginTop, getWidth() - _marginRight, getHeight() - _marginBottom);
		_pageCurrent.reset();
		_pageOther.reset();
		if (_pageProvider == null || _pageRect.isEmpty())
			return;
		int width = (int) _pageRect.width();
		int height = (int) _pageRect.height();
		int count = _pageProvider.getPageCount();
		if (_currentIndex >= 0 && _currentIndex < count)
			_pageProvider.updatePage(_pageCurrent, width, height, _currentIndex);
		int other = _direction == DIRECTION_FORWARD ? _currentIndex + 1 : _currentIndex - 1;
		if (_direction != DIRECTION_NONE && other >= 0 && other < count)
			_pageProvider.updatePage(_pageOther, width, height, other);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (_pageRect.isEmpty())
			return;

		if (_direction == DIRECTION_FORWARD)
		{
			// The next page lies underneath; the current page folds back from the right.
			_renderer.drawPage(canvas, _pageOther, true, _pageRect);
			_renderer.drawFold(canvas, _pageCurrent, _pageRect, (_edgeX + _pageRect.right) / 2);
		}
		else if (_direction == DIRECTION_BACKWARD)
		{
			// The previous page comes back over the current one, unfolding from the left.
			_renderer.drawPage(canvas, _pageCurrent, true, _pageRect);
			_renderer.drawFold(canvas, _pageOther, _pageRect, (_edgeX + _pageRect.right) / 2);
		}
		else
		{
			_renderer.drawPage(canvas, _pageCurrent, true, _pageRect);
		}

		if (!_renderedFirst && _pageProvider != null)
		{
			_renderedFirst = true;
			if (_renderListener != null)
				post(_renderListener::onRenderedFirst);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (_hideOnTouch)
			return false;
		onTouchForce(event);
		return true;
	}

	/**
	 * Handles the touch event as the user's own touch, whatever setHideOnTouch says.
	 */
	public void onTouchForce(MotionEvent event)
	{
		if (_pageProvider == null || _pageRect.isEmpty())
			return;
		float x = Math.max(_pageRect.left, Math.min(event.getX(), _pageRect.right));
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				cancelAnimation();
				if (x > _pageRect.centerX() && _currentIndex < _pageProvider.getPageCount() - 1)
					_direction = DIRECTION_FORWARD;
				else if (x <= _pageRect.centerX() && _currentIndex > 0)
					_direction = DIRECTION_BACKWARD;
				else
					_direction = DIRECTION_NONE;
				updatePages();
				moveTo(x);
				break;
			case MotionEvent.ACTION_MOVE:
				moveTo(x);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				moveTo(x);
				release();
				break;
		}
	}

	/**
	 * Forward, the page edge follows the touch; backward, it moves twice as fast from one page
	 * width left of the page, so a touch that crosses the page brings the page fully back.
	 */
	private void moveTo(float x)
	{
		if (_direction == DIRECTION_FORWARD)
			_edgeX = x;
		else if (_direction == DIRECTION_BACKWARD)
			_edgeX = 2 * x - _pageRect.right;
		invalidate();
	}

	private void release()
	{
		if (_direction == DIRECTION_NONE)
			return;
		final boolean turn = _direction == DIRECTION_FORWARD
				? _edgeX < _pageRect.centerX()
				: _edgeX > _pageRect.centerX();
		float target;
		if (_direction == DIRECTION_FORWARD)
			target = turn ? _pageRect.left - _pageRect.width() : _pageRect.right;
		else
			target = turn ? _pageRect.right : _pageRect.left - _pageRect.width();

		_animator = ValueAnimator.ofFloat(_edgeX, target);
		_animator.setDuration(Math.max(0, _animationTime));
		_animator.addUpdateListener(animation -> {
			_edgeX = (float) animation.getAnimatedValue();
			invalidate();
		});
		_animator.addListener(new android.animation.AnimatorListenerAdapter()
		{
			private boolean _cancelled;

			@Override
			public void onAnimationCancel(android.animation.Animator animation)
			{
				_cancelled = true;
			}

			@Override
			public void onAnimationEnd(android.animation.Animator animation)
			{
				if (_cancelled)
					return;
				if (turn)
					_currentIndex += _direction == DIRECTION_FORWARD ? 1 : -1;
				_direction = DIRECTION_NONE;
				updatePages();
			}
		});
		_animator.start();
	}

	private void cancelAnimation()
	{
		if (_animator != null)
		{
			_animator.cancel();
			_animator = null;
		}
	}

	/**
	 * Stops any turn and lets go of the pages and their pictures.
	 */
	public void dispose()
	{
		cancelAnimation();
		_direction = DIRECTION_NONE;
		_pageProvider = null;
		_renderListener = null;
		_pageCurrent.reset();
		_pageOther.reset();
		invalidate();
	}
}
