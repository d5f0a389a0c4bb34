/*
 * Shows a row of five star images for an integer rating and lets the user change it, either by
 * tapping a star or by tapping the whole row to open a dialog holding a second ViewRating. Star
 * size and margin come from XML attributes or dimension fallbacks. The stars are built once in the
 * constructor and kept in a map keyed 1 to 5, and each star's tag holds the same number. setRating
 * swaps star images from a small drawable cache, and changes made by the user are reported to the
 * listener.
 */
package com.daltador.alive.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;

import java.util.HashMap;
import java.util.Map;

public class ViewRating extends LinearLayout implements View.OnClickListener {

	public final int RATING_COUNT = 5;
	public int _starSize;
	public int _starMargin;
	
	public ViewRating(Context context) {
		this(context, null);
	}

	public ViewRating(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewRating(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// onClick tells the row apart from a star by comparing ids, so a negative id (View.NO_ID
		// is -1) is replaced with 0 first.
		if (this.getId() < 0) {
			this.setId(0);
		}
		parseAttrs(attrs);
		init();
	}
	
	public Map<Integer, ImageView> _viewsCache = new HashMap<Integer, ImageView>();
	public Map<Integer, BitmapDrawable> _drawableCache = new HashMap<Integer, BitmapDrawable>();
	
	private IViewRatingListener _listener;
	private DialogContainer _dialog;
	private DialogView _dialogView;
	private ViewRating _dialogViewRating;
	private int _rating;
	private boolean _isEditMode;
	private boolean _isEditInDialog;
	
	public void setListener(IViewRatingListener mListener) {
		this._listener = mListener;
	}

	private void parseAttrs(AttributeSet attrs) {
		if (attrs != null) {
			// Any failure while reading the attributes falls back to the default dimension
			// resources, read through the application context.
			try {
				TypedArray attrsArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ViewRating, 0, 0);
				_starSize = attrsArray.getDimensionPixelSize(R.styleable.ViewRating_starSize, this.getResources().getDimensionPixelSize(R.dimen.rating_image_size_20));
				_starMargin = attrsArray.getDimensionPixelSize(R.styleable.ViewRating_starMargin, this.getResources().getDimensionPixelSize(R.dimen.rating_image_margin_2));
			}
			catch (Exception ex) {
				_starSize = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.rating_image_size_20);
				_starMargin = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.rating_image_margin_2);
			}
		}
		else {
			_starSize = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.rating_image_size_20);
			_starMargin = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.rating_image_margin_2);
		}
	}

	private void init() {
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);

		for (int i = 0, s = RATING_COUNT; i < s; i++) {
			ImageView iv = new ImageView(this.getContext());
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			
			int rating = i + 1;
			iv.setTag(rating);
			// Outer edges get no margin: the first star has no left margin and the fifth no right
			// margin, so the gap between neighbours is twice the margin.
			int marginLeft = (i == 0 ? 0 : _starMargin);
			int marginRight = (rating == 5 ? 0 : _starMargin);

			LayoutParams lp = new LinearLayout.LayoutParams(_starSize, _starSize);
			lp.setMargins(marginLeft, 0, marginRight, 0);
			this.addView(iv, lp);
			_viewsCache.put(rating, iv);
		}
	}
	
	/**
	 * Applies the same edge rule as init to the existing stars, identified by their tags 1 and 5.
	 */
	public void setDimensions(int starSize, int starMargin) {
		for (Map.Entry<Integer, ImageView> entry : _viewsCache.entrySet()) {
			ImageView iv = entry.getValue();
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)iv.getLayoutParams();
			lp.width = starSize;
			lp.height = starSize;
			
			if((int)iv.getTag() == 1)
				lp.setMargins(0, 0, starMargin, 0);
			else if((int)iv.getTag() == 5)
				lp.setMargins(starMargin, 0, 0, 0);
			else
				lp.setMargins(starMargin, 0, starMargin, 0);
			
			iv.setLayoutParams(lp);
		}
	}
	
	public int getRating() {
		return this._rating;
	}
	
	/**
	 * Stars numbered at or below the rating get the coloured image and the rest get the gray one,
	 * so rating 3 lights stars 1 to 3. The value is stored unclamped: 0 lights none and 5 or more
	 * lights all.
	 */
	public void setRating(int rating) {
		_rating = rating;
		
		for (Map.Entry<Integer, ImageView> entry : _viewsCache.entrySet()) {
			ImageView iv = entry.getValue();
			int r = entry.getKey();
			iv.setImageDrawable(getStarDrawable(r <= rating));
		}
	}

	/**
	 * Drawables are cached by resource id, so at most two bitmaps are loaded per view and shared
	 * among its stars.
	 */
	private BitmapDrawable getStarDrawable(boolean actual) {
		int resId = actual ? R.drawable.ic_settings_star : R.drawable.ic_settings_star_gray;
		if (!_drawableCache.containsKey(resId)) {
			_drawableCache.put(resId, new BitmapDrawable(this.getResources(), UILHelper.loadImage(resId)));
		}
		return _drawableCache.get(resId);
	}
	
	/**
	 * Edit mode makes each star clickable with this view as the listener, and turning it off
	 * removes the listeners. A repeated call with the same value does nothing.
	 */
	public void setEditMode(boolean isEditMode) {
		if (this._isEditMode != isEditMode) {
			this._isEditMode = isEditMode;
			
			OnClickListener clickListener = isEditMode ? this : null;
			for (Map.Entry<Integer, ImageView> entry : _viewsCache.entrySet()) {
				entry.getValue().setOnClickListener(clickListener);
			}
		}
	}
	
	/**
	 * Registers this view as the row's own click listener, which leads to the dialog path in
	 * onClick.
	 */
	public void setEditModeDialog(boolean isEditInDialog) {
		if (this._isEditInDialog != isEditInDialog) {
			this._isEditInDialog = isEditInDialog;
			this.setOnClickListener(isEditInDialog ? this : null);
		}
	}
	
	@Override
	public void onClick(View view) {
		// Stars carry a tag and the row does not, so a tagged view is a star click that sets and
		// reports the rating. An untagged click whose id matches this view opens the edit dialog.
		if (view.getTag() != null) {
			int rating = (int) (view).getTag();
			setRating(rating);
			if (_listener != null) {
				_listener.onRatingChange((int) (view).getTag());
			}
		} else if (view.getId() == this.getId()) {
			showDialogEditRating();
		}
	}
	
	private void showDialogEditRating() {
		// Only one dialog is open at a time; _dialog is cleared on dismiss. Without a current
		// activity nothing is shown.
		if (_dialog != null) {
			return;
		}
		Activity activity = ContextHelper.getApplication().getCurrentActivity();
		if (activity == null)
			return;
		
		View containerView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_ratingdialog, null);
		// The dialog's copy starts in star edit mode with the current rating.
		_dialogViewRating = (ViewRating) containerView.findViewById(R.id.viewRating);
		_dialogViewRating.setEditMode(true);
		_dialogViewRating.setRating(getRating());
		_dialogView = new DialogView(this.getContext());
		_dialogView.setTitle(this.getContext().getString(R.string.edit_rating));
		_dialogView.setContentView(containerView);
		// 1 = cancel button, 2 = confirm button
		_dialogView.addButton(1, this.getContext().getString(R.string.app_cancel), null);
		// Confirming copies the dialog's rating back and notifies the listener only when the
		// rating differs.
		_dialogView.addButton(2, this.getContext().getString(R.string.ok), new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (_dialogViewRating != null) {
					if (getRating() != _dialogViewRating.getRating()) {
						setRating(_dialogViewRating.getRating());
						if (_listener != null) {
							_listener.onRatingChange(_dialogViewRating.getRating());
						}
					}
				}
			}
		});
		
		_dialog = Dialogs.showAlertDialogCustom(activity, _dialogView);
		_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Dismissing releases the dialog's views and clears _dialog, so the row can open a
				// new dialog later.
				if (_dialogView != null) {
					_dialogView.clearContentView();
					_dialogView = null;
				}
				
				if (_dialog != null) {
					_dialog = null;
				}
				
				_dialogViewRating = null;
			}
		});
	}
	
	public interface IViewRatingListener {
		public void onRatingChange(int rating);
	}
}
