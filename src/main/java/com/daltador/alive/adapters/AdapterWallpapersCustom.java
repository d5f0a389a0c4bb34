/*
 * Supplies custom wallpaper rows, each shown through a ControllerWallpaperCustom view. setItems
 * keeps only avatars that are at least MinWidth wide. getView marks as selected the row whose URL
 * exactly equals the stored selection string, and reuses the controller kept as the tag of a
 * recycled view.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.controllers.ControllerWallpaperCustom;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.Avatar;

import java.util.ArrayList;
import java.util.List;

public class AdapterWallpapersCustom extends BaseAdapter {
	private List<Avatar> _items;
	private String _selection = "";
	private final Context _context;
	private final IHPAccountEnvironment _environment;
	
	/**
	 * Width threshold used by setItems: an avatar 599 wide is dropped and one 600 wide is kept.
	 */
	private static final int MinWidth = 600;
	
	public AdapterWallpapersCustom(final Context context, final IHPAccountEnvironment environment) {
		_items = new ArrayList<Avatar>();
		_context = context;
		_environment = environment;
	}

	public void setItems(final List<Avatar> items) {
		// Builds a new list on each call, so the caller's list is never modified.
		_items = new ArrayList<>();
		for (Avatar a : items) {
			if (a.getWidth() >= MinWidth) {
				_items.add(a);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return _items.size();
	}

	@Override
	public Avatar getItem(final int position) {
		// Returns null past the end; getView does not guard against that, so positions must be in
		// range.
		if (_items.size() > position)
			return _items.get(position);
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	/**
	 * Only stores the selected URL; the list must be refreshed for the change to show.
	 */
	public void setSelection(final String selectedId) {
		_selection = selectedId;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ControllerWallpaperCustom avatarController;

		Avatar item = getItem(position);

		if (convertView == null) {
			avatarController = new ControllerWallpaperCustom(_environment, _context);
			convertView = avatarController.getView();
		} else {
			avatarController = (ControllerWallpaperCustom)convertView.getTag();
		}
		avatarController.setData(item.getUrl());
		// compareTo returns 0 only for equal strings, so only an exact URL match is marked
		// selected.
		avatarController.setSelected(_selection.compareTo(item.getUrl()) == 0);

		return convertView;
	}
}
