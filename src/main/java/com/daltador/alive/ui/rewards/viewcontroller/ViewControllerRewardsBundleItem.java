/*
 * Drives one reward row inside a bundle: it fills the row's title, then swaps the row's progress
 * spinner for a check mark, an arrow or an empty icon according to the task's state. A bundle
 * controller creates one per row, passes itself as the click callback, and later matches clicked
 * views to rows through getId.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.ImageTextSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImagesTextHolder;
import com.daltador.alive.rewards.RewardsItemModel;

class ViewControllerRewardsBundleItem
{
	private View _rootView;
	private ImageView _imageStatus;
	private ProgressBar _progress;
	private final RewardsItemModel _itemModel;
	private final View.OnClickListener _callback;
	/**
	 * Read only by setCheckedStatus, so it must be set to false before that call for unchecked
	 * rows to show no arrow.
	 */
	private boolean _supportNextActions = true;

	ViewControllerRewardsBundleItem(final View rootView, final RewardsItemModel itemModel, final View.OnClickListener callback)
	{
		_rootView = rootView;
		_itemModel = itemModel;
		_callback = callback;

		loadControls(rootView);
	}

	private void loadControls(final View rootView)
	{
		final TextView titleView =  rootView.findViewById(R.id.txtTitle);

		// The model's title is a string resource id; it is resolved here and run through
		// prepareText so masked tokens render as inline images.
		titleView.setText(prepareText(ContextHelper.getString(_itemModel.getTitle())));

		_imageStatus =  rootView.findViewById(R.id.imgCheck);
		_progress = rootView.findViewById(R.id.progress);
	}

	public void setCheckedStatus(boolean isChecked)
	{
		// Any status update hides the spinner; nothing in this class shows it again.
		_progress.setVisibility(View.GONE);
		_imageStatus.setVisibility(View.VISIBLE);

		if (isChecked)
			_imageStatus.setImageResource(R.drawable.ic_check);
		else
		{
			// Resource id 0 leaves the status image empty.
			_imageStatus.setImageResource(_supportNextActions ? R.drawable.ic_down_arrow_right : 0);
		}

		// Only an unchecked update attaches the click callback to the row, so a row that has only
		// ever been set checked reports no clicks.
		if (!isChecked)
			_rootView.setOnClickListener(_callback);
	}

	public void setSupportNextActions(boolean supportNextActions)
	{
		_supportNextActions = supportNextActions;
	}

	public int getId()
	{
		// The root view's id identifies the row when bundle controllers compare it with a clicked
		// view's id.
		return _rootView.getId();
	}

	public RewardsItemModel getItemModel()
	{
		return _itemModel;
	}

	public void setVisibility(int visibility)
	{
		_rootView.setVisibility(visibility);
	}

	private static CharSequence prepareText(CharSequence text)
	{
		// Copying into a builder lets TextFormatter replace MASK_PATTERN matches with image spans
		// sized to the text_18 dimension.
		final SpannableStringBuilder editable = new SpannableStringBuilder(text);

		TextFormatter.format(
				editable,
				ImageTextSpanCreator.MASK_PATTERN,
				new ImageTextSpanCreator(
						ContextHelper.getResources().getDimensionPixelSize(R.dimen.text_18),
						ImagesTextHolder.INSTANCE
				)
		);

		return editable;
	}
}
