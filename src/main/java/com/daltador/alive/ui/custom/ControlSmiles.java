/*
 * A smiley picker: a RelativeLayout that fills itself with a GridView showing one cell per
 * SmileGroup in SmilesHolder.INSTANCE.Groups. When a cell is tapped, the group is looked up by the
 * position stored in the cell's tag and its Mask string goes to the listener set with setListener.
 * There is only a Context constructor, so the view is built in code, and init must already have
 * added the grid before setHeight can change its layout params.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.help_classes.smiles.SmilesHolder;

public class ControlSmiles extends RelativeLayout
{
	private GridView _gridView;
	private AdapterSmiles _adapterSmiles;
	private IControlSmilesListener _listener;

	public interface IControlSmilesListener
	{
		void smileSelected(String value);
	}

	public ControlSmiles(Context context)
	{
		super(context);

		init();
	}

	private void init()
	{
		_gridView = new GridView(getContext());
		_gridView.setBackgroundColor(ContextHelper.getColor(R.color.lrp_white));
		// The fixed column width together with AUTO_FIT lets the grid fit as many columns as the
		// width allows. STRETCH_SPACING_UNIFORM then spreads the spare width across the gaps.
		_gridView.setColumnWidth((int)ContextHelper.getApplicationContext().getResources().getDimension(R.dimen.choose_smile_size));
		_gridView.setVerticalSpacing((int)ContextHelper.getApplicationContext().getResources().getDimension(R.dimen.indent_6));
		_gridView.setHorizontalSpacing((int)ContextHelper.getApplicationContext().getResources().getDimension(R.dimen.indent_6));
		_gridView.setNumColumns(GridView.AUTO_FIT);
		_gridView.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
		_gridView.setGravity(Gravity.CENTER);
		_gridView.setAdapter(getAdapterSmiles());

		addView(_gridView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setListener(IControlSmilesListener listener)
	{
		_listener = listener;
	}

	private AdapterSmiles getAdapterSmiles()
	{
		if(_adapterSmiles == null)
		{
			_adapterSmiles = new AdapterSmiles();
		}

		return _adapterSmiles;
	}

	/**
	 * Reads the shared holder list on every call, so the count and the items follow whatever the
	 * list holds at that moment. Item ids are simply positions.
	 */
	private class AdapterSmiles extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return SmilesHolder.INSTANCE.Groups.size();
		}

		@Override
		public SmileGroup getItem(int position)
		{
			return SmilesHolder.INSTANCE.Groups.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent)
		{
			// Only new ImageViews get their padding set. Recycled cells already have it.
			if(view == null)
			{
				view = new ImageView(getContext());
				int indent = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.smile_grid_spacing2);
				view.setPadding(indent, indent, indent, indent);
			}

			((ImageView)view).setImageDrawable(getItem(position).getDrawable(getContext(), ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.smile_grid_image_size2)));
			// The position goes in the tag because a recycled cell may be bound to another
			// position later. The click handler reads the tag when the click happens, not when the
			// cell is bound.
			view.setTag(position);

			view.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// With no listener set, taps do nothing.
					if(_listener != null)
					{
						_listener.smileSelected(getAdapterSmiles().getItem((Integer)v.getTag()).Mask);
					}
				}
			});

			return view;
		}
	}

	public void setHeight(int value)
	{
		// Relies on the layout params that addView gave the grid in init. It changes only the
		// grid's height, not the height of this layout.
		_gridView.getLayoutParams().height = value;
		_gridView.requestLayout();
	}
}
