/*
 * Builds a vertical, divided checklist with one ControllerIconTextCheck per UserPurpose.PurposeSet
 * value, each stored in a SparseArray under its purpose value. Key 0 is an exclusive "none" item:
 * the shared listener keeps it and the other items mutually exclusive. setPurpose and getPurpose
 * convert between the checked items and one bit-flag int. The listener, setPurpose and getPurpose
 * all look up key 0, so PurposeSet must contain 0.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.common.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UserPurpose;

public class ControllerPurpose
{
	private final Context _context;
	private final LinearLayout _layout;
	private SparseArray<ControllerIconTextCheck> _controllers;
	private RelativeLayout _view;
	/**
	 * Only checking acts: checking key 0 unchecks every other key, and checking any other key
	 * unchecks key 0; unchecking changes nothing, so every item can end unchecked.
	 */
	private final ControllerIconTextCheck.IControllerCheckListener _controllersListener = new ControllerIconTextCheck.IControllerCheckListener()
	{
		@Override
		public void onCheckedChanged(ControllerIconTextCheck controller, boolean isChecked)
		{
			if (isChecked)
			{
				// The cast needs an Integer tag, which initItems sets to the purpose value.
				if ((int) controller.getTag() == 0)
				{
					for (int i = 0; i < _controllers.size(); i++)
					{
						int key = _controllers.keyAt(i);
						if (key != 0)
						{
							_controllers.get(key).setChecked(false);
						}
					}
				}
				else
				{
					_controllers.get(0).setChecked(false);
				}
			}
		}
	};

	public ControllerPurpose(Context context)
	{
		super();
		_context = context;
		_controllers = new SparseArray<>();
		_layout = new LinearLayout(context);
		_layout.setOrientation(LinearLayout.VERTICAL);
		_layout.setDividerDrawable(ContextHelper.getDrawable(R.drawable.divider7));
		_layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

		_view = new RelativeLayout(context);
		// The list sits at full width with wrapped height inside a RelativeLayout, and getView
		// returns that wrapper.
		_view.addView(_layout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		initItems();
	}

	private void initItems()
	{
		ControllerIconTextCheck control;
		LinearLayout.LayoutParams lp;
		for (int purpose : UserPurpose.PurposeSet)
		{
			control = new ControllerIconTextCheck(_context).setIcon(UserPurpose.getIconResource(purpose))
														   .setText(UserPurpose.getText(purpose))
														   .setTag(purpose)
														   .setImageScalteType(ImageView.ScaleType.CENTER_INSIDE)
														   .setListener(_controllersListener);
			lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_layout.addView(control.getView(), lp);
			_controllers.put(purpose, control);
		}
	}

	/**
	 * Example: purpose 0 checks only key 0; for a nonzero purpose key 0 is unchecked and each
	 * other key is checked when UserPurpose.hasFlag(purpose, key) holds.
	 */
	public void setPurpose(int purpose)
	{
		boolean nothing = purpose == 0;
		for (int i = 0; i < _controllers.size(); i++)
		{
			int key = _controllers.keyAt(i);
			_controllers.get(key).setChecked((nothing && key == 0) || (!nothing && UserPurpose.hasFlag(purpose, key)));
		}
	}

	/**
	 * Returns 0 when the "none" item is checked, otherwise the OR of the checked keys (keys 2 and
	 * 4 checked give 6), or -1 when nothing is checked.
	 */
	public int getPurpose()
	{
		if (_controllers.get(0).isChecked())
		{
			return 0;
		}

		int result = 0;
		for (int i = 0; i < _controllers.size(); i++)
		{
			if (_controllers.valueAt(i).isChecked())
			{
				result = result | _controllers.keyAt(i);
			}
		}
		return result == 0 ? -1 : result;
	}

	public View getView()
	{
		return _view;
	}
}
