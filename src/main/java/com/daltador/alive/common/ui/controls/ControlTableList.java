/*
 * Shows TableListEntry items as a horizontally scrolling table of two rows and lets one item be
 * selected. setEntries copies the list and calls updateLayout, which builds a view per entry,
 * links the entry to its view through setParentView and the view back to the entry through its
 * tag. Clicks, setSelection and unSelectAll use those links to repaint through the inner Decorator
 * and report to the single listener. updateLayout fills _linesCache, which the highlight code
 * walks, so setEntries must run before any selection method.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.TableListEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ControlTableList extends HorizontalScrollView
	implements View.OnClickListener, View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Entries alternate between rows by list position: positions 0, 2, 4 go to row 0 and positions
	 * 1, 3, 5 to row 1.
	 */
	private static final int LINES_COUNT = 2;
	/**
	 * Base gap around DEFAULT items, widened per row in updateLayout; also the space left before a
	 * view that scrollToView brings into sight. _minSpaceBetween is the fixed margin around all
	 * other items.
	 */
	private final int _defaultSpaceBetween;
	private final int _minSpaceBetween;

	public interface IControlTableListListener {
		void itemImgSelected(TableListEntry entry);
		void itemSelected(TableListEntry entry);
	}

	private final int VIEW_TYPE_SEARCH = 1;
	private final int VIEW_TYPE_FAVORITE = 2;

	/**
	 * Entry whose view is highlighted, or null; onClick, setSelection and unSelectAll keep it in
	 * step with the highlight.
	 */
	private TableListEntry _selectedEntry;
	private LinearLayout _rootLinearLayout;
	private Map<Integer, List<View>> _linesCache;
	private List<TableListEntry> _entries;
	private IControlTableListListener _listener;
	/**
	 * When true, clicking the selected item again keeps it selected instead of clearing it.
	 */
	private boolean _isDisableUnSelect;
	private Decorator _decorator = new Decorator();
	/**
	 * Target of scrollToView; the delayed retry reads this field, so a later call redirects or
	 * cancels a pending retry.
	 */
	private View _currentView;

	public ControlTableList(final Context context) {
		this(context, null);
	}

	public ControlTableList(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		_defaultSpaceBetween = (int) getResources().getDimension(R.dimen.indent_10);
		_minSpaceBetween = (int) getResources().getDimension(R.dimen.indent_5);

		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		_rootLinearLayout = new LinearLayout(context);
		_rootLinearLayout.setOrientation(LinearLayout.VERTICAL);
		_rootLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		_rootLinearLayout.setDividerDrawable(ContextHelper.getDrawable(R.drawable.divider7));

		// The global layout listener is registered only once the view is attached, in
		// onViewAttachedToWindow.
		addOnAttachStateChangeListener(this);
		addView(_rootLinearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setDisableUnSelect(boolean isDisableUnSelect) {
		_isDisableUnSelect = isDisableUnSelect;
	}

	public void setEntries(List<TableListEntry> entries) {
		// Copied, so changes made to the caller's list after this call do not reach the table.
		_entries = new ArrayList<>(entries);
		updateLayout();
		selectAllControls(false, null);
	}

	public TableListEntry getSelectedEntry() {
		return _selectedEntry;
	}

	public List<TableListEntry> getEntries() {
		return _entries;
	}

	/**
	 * Selects the order-th (zero-based) entry of the given type, scrolls to it, and reports it as
	 * itemImgSelected for IMG and itemSelected otherwise. Example: DEFAULT with order 1 over
	 * [DEFAULT, IMG, DEFAULT] picks the third entry. Returns false if there are too few entries of
	 * that type, leaving the current selection unchanged.
	 */
	public boolean setSelection(final Pair<TableListEntry.ETableListEntry, Integer> updater) {
		TableListEntry.ETableListEntry type = updater.first;
		Integer order = updater.second;

		int current_order = 0;

		View view = null;

		for (int i = 0; i < _entries.size(); i++) {
			TableListEntry entry = _entries.get(i);
			if (entry.getType() == type) {
				if (current_order == order) {
					view = entry.getParentView();
				}

				current_order += 1;

				// Runs for every entry of the type; before the match it receives null, which only
				// clears _currentView.
				scrollToView(view);
				if (view != null) {
					selectAllControls(false, null);
					_decorator.setSelection(view, true);
					_selectedEntry = (TableListEntry) view.getTag();
					if (_listener != null) {
						if (type == TableListEntry.ETableListEntry.IMG) {
							_listener.itemImgSelected(_selectedEntry);
						} else {
							_listener.itemSelected(_selectedEntry);
						}
					}

					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Scrolls so the view starts _defaultSpaceBetween pixels in from the left when it lies outside
	 * the visible span. A view not yet laid out, with a right edge of 0, is checked once more
	 * after 50 ms.
	 */
	private void scrollToView(View view) {
		_currentView = view;
		if (view != null) {
			if (_currentView.getRight() > 0) {
				if ((getScrollX() + _currentView.getRight() > My.Device.getDisplayWidthPx()) || (_currentView.getLeft() < getScrollX())) {
					scrollTo(_currentView.getLeft() - _defaultSpaceBetween, getScrollY());
				}
			} else {
				_currentView.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (_currentView != null && _currentView.getRight() > 0) {
							if ((getScrollX() + _currentView.getRight() > My.Device.getDisplayWidthPx()) || (_currentView.getLeft() < getScrollX())) {
								scrollTo(_currentView.getLeft() - _defaultSpaceBetween, getScrollY());
							}
						}
					}
				}, 50);
			}
		}
	}

	/**
	 * For DEFAULT entries the index is the running count that updateLayout assigned, which matches
	 * the order argument of setSelection.
	 */
	public Pair<TableListEntry.ETableListEntry, Integer> getSelection() {
		if (_selectedEntry != null) {
			return new Pair<>(_selectedEntry.getType(), _selectedEntry.getIndex());
		}

		return null;
	}

	/**
	 * Rebuilds both rows from _entries and widens the gaps in shorter rows so their width comes
	 * close to the widest row's. Views are measured with WRAP_CONTENT before being placed.
	 */
	private void updateLayout() {
		_rootLinearLayout.removeAllViews();

		_linesCache = new HashMap<>();
		int[] linesWidth = new int[LINES_COUNT];
		int index = 0;
		for (int i = 0; i < _entries.size(); i++) {
			TableListEntry entry = _entries.get(i);
			if (entry.getType() == TableListEntry.ETableListEntry.DEFAULT) {
				// Numbers only DEFAULT entries as 0, 1, 2 and so on, in list order.
				entry.setIndex(index);
				index += 1;
			}
			int idx = i % LINES_COUNT;
			if (!_linesCache.containsKey(idx)) {
				_linesCache.put(idx, new ArrayList<>());
			}

			View view = createView(entry);
			int w = ViewGroup.LayoutParams.WRAP_CONTENT;
			int h = ViewGroup.LayoutParams.WRAP_CONTENT;
			view.measure(w, h);
			_linesCache.get(idx).add(view);
			linesWidth[idx] += view.getMeasuredWidth();
		}
		int[] marginForEachCols = new int[_linesCache.size()];
		int maxWidth = 0;
		for (int i = 0; i < _linesCache.size(); i++) {
			maxWidth = Math.max(maxWidth, linesWidth[i]);
		}
		for (int i = 0; i < _linesCache.size(); i++) {
			if (linesWidth[i] == maxWidth) {
				marginForEachCols[i] = _defaultSpaceBetween;
			} else {
				// Example: row widths of 600 and 400, with 4 views in the shorter row, give that
				// row a gap of 200 / 4 + default per view. The gap is split in half on each side
				// below. This padding is applied only to DEFAULT views.
				marginForEachCols[i] = (maxWidth - linesWidth[i]) / _linesCache.get(i).size() + _defaultSpaceBetween;
			}
		}

		for (int i = 0; i < _linesCache.size(); i++) {
			int h = (int) getContext().getResources().getDimension(R.dimen.table_list_height);
			int margin = marginForEachCols[i] / 2;
			List<View> row = _linesCache.get(i);
			LinearLayout hlayout = new LinearLayout(getContext());
			hlayout.setOrientation(LinearLayout.HORIZONTAL);
			hlayout.setGravity(Gravity.CENTER_VERTICAL);

			for (int j = 0; j < row.size(); j++) {
				View view = row.get(j);
				// Items take 80% of the row height; dividers take 60%.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (h * 0.8f));

				TableListEntry entry = (TableListEntry) view.getTag();
				if (entry.getType() == TableListEntry.ETableListEntry.DEFAULT) {
					params.setMargins(margin, 0, margin, 0);
				} else {
					params.setMargins(_minSpaceBetween, 0, _minSpaceBetween, 0);
				}
				hlayout.addView(view, params);
				// A divider goes between neighbours only, never after the last view in a row.
				if (j + 1 != row.size()) {
					View view1 = new View(getContext());
					view1.setBackgroundResource(R.drawable.divider7);
					hlayout.addView(view1,
						new LinearLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.indent_1), (int) (h * 0.6f)));
				}
			}

			_rootLinearLayout.addView(hlayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, h));
		}
	}

	public void setListener(IControlTableListListener listener) {
		_listener = listener;
	}

	private View createView(TableListEntry entry) {
		View view;
		if (entry.getType() == TableListEntry.ETableListEntry.IMG) {
			view = createImgView(entry);
		} else {
			view = createDefaultView(entry);
		}

		// This link is what setSelection later uses to find an entry's view.
		entry.setParentView(view);
		return view;
	}

	private View createImgView(TableListEntry entry) {
		// Inflated without a parent; the layout params are set when updateLayout adds the view to
		// a row.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.control_tablelistitemimg, null);

		view.setOnClickListener(this);
		view.setTag(entry);

		return view;
	}

	private View createDefaultView(TableListEntry entry) {
		TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.control_tablelistitem, null);

		item.setText(entry.getText());
		item.setOnClickListener(this);
		item.setTag(entry);

		return item;
	}

	/**
	 * Clicking the selected item clears the selection, unless _isDisableUnSelect is set, and
	 * reports null through itemSelected even for image entries. Clicking any other item highlights
	 * it, clears the rest, and reports DEFAULT entries through itemSelected and all others through
	 * itemImgSelected.
	 */
	@Override
	public void onClick(View v) {
		if (_selectedEntry != null && _selectedEntry.equals(v.getTag())) {
			if (_isDisableUnSelect) {
				return;
			}

			_selectedEntry = null;
			selectAllControls(false, null);
			if (_listener != null) {
				_listener.itemSelected(_selectedEntry);
			}
		} else {
			// The clicked view is excluded so that it is not painted unselected just before being
			// painted selected.
			selectAllControls(false, v);
			_decorator.setSelection(v, true);
			_selectedEntry = (TableListEntry) v.getTag();
			if (_listener != null) {
				if (_selectedEntry.getType() == TableListEntry.ETableListEntry.DEFAULT) {
					_listener.itemSelected(_selectedEntry);
				} else {
					_listener.itemImgSelected(_selectedEntry);
				}
			}
		}
	}

	/**
	 * Returns true only if something was selected; the listener then receives itemSelected(null).
	 */
	public boolean unSelectAll() {
		if (_selectedEntry != null) {
			_selectedEntry = null;
			selectAllControls(false, null);
			if (_listener != null) {
				_listener.itemSelected(_selectedEntry);
			}
			return true;
		}

		return false;
	}

	/**
	 * With a null except, every cached view is painted; otherwise that one view is skipped.
	 */
	private void selectAllControls(boolean select, View except) {
		Iterator it = _linesCache.values().iterator();
		while (it.hasNext()) {
			List<View> value = (List<View>) it.next();
			Iterator it1 = value.iterator();
			while (it1.hasNext()) {
				View view = (View) it1.next();
				if (except != null && except.equals(view)) {
					continue;
				}
				_decorator.setSelection(view, select);
			}
		}

	}

	@Override
	public void onViewAttachedToWindow(View view) {
		ViewTreeObserver vto = getViewTreeObserver();
		vto.addOnGlobalLayoutListener(this);
	}

	@Override
	public void onViewDetachedFromWindow(View view) {

	}

	/**
	 * The first layout that gives a non-zero width fixes that width as the minimum, and the
	 * listener then removes itself so this happens only once per attach.
	 */
	@Override
	public void onGlobalLayout() {
		if (getWidth() > 0) {
			setMinimumWidth(getWidth());
			getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
	}

	/**
	 * DEFAULT entries are shown by text colour and background; all other types by background and a
	 * tinted bitmap of their image id.
	 */
	private class Decorator {
		private Map<Integer, Bitmap> _normalImages = new HashMap<>();
		private Map<Integer, Bitmap> _selectedImages = new HashMap<>();

		public void setSelection(View view, boolean isSelected) {
			final TableListEntry entry = (TableListEntry) view.getTag();

			if (entry != null) {
				if (entry.getType() == TableListEntry.ETableListEntry.DEFAULT) {
					selectDefault(view, isSelected);
				} else {
					selectImg(entry, view, isSelected);
				}
			}
		}

		private void selectImg(final TableListEntry entry, View view, boolean isSelected) {
			setBackground(view, isSelected);
			((ImageView) view).setImageBitmap(getImage(isSelected, entry.getImgId()));
		}

		private void selectDefault(View view, boolean isSelected) {
			setBackground(view, isSelected);
			if (isSelected) {
				((TextView) view).setTextColor(ContextHelper.getColor(R.color.lrp_white1));
			} else {
				((TextView) view).setTextColor(ContextHelper.getColor(R.color.lrp_black1));
			}
		}

		private void setBackground(View view, boolean isSelected) {
			view.setBackgroundColor(isSelected ? ContextHelper.getColor(R.color.lrp_tableitemselected) : Color.TRANSPARENT);
		}

		/**
		 * Picks the normal or selected map. On the first request for an id, it decodes that
		 * resource and tints it lrp_white1 when selected or lrp_gray2 when not, using
		 * ImageHelper.paintColorImage. Later requests reuse the cached bitmap.
		 */
		private Bitmap getImage(boolean isSelected, int res) {
			final List<Map<Integer, Bitmap>> cache = new ArrayList<Map<Integer, Bitmap>>();
			cache.add(_normalImages);
			cache.add(_selectedImages);
			final Map<Integer, Bitmap> currentImages = cache.get(isSelected ? 1 : 0);

			if (!currentImages.containsKey(res)) {
				currentImages.put(res,
					ImageHelper
						.paintColorImage(isSelected ? ContextHelper.getColor(R.color.lrp_white1) : ContextHelper.getColor(R.color.lrp_gray2), 255,
							BitmapFactory.decodeResource(ContextHelper.getResources(), res)));
			}

			return currentImages.get(res);
		}
	}
}
