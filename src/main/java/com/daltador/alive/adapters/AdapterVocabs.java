/*
 * Feeds a ListView with two kinds of row: section headers driven by ControllerVocabParent and
 * vocab rows driven by ControllerVocab. Each bound controller is recorded by position. Row
 * callbacks pass selections to the IAdapterVocabsListener and collapse other expanded rows. A
 * scroll listener pins a copy of the expanded section's header at the top of the list inside the
 * supplied RelativeLayout and fades it as the real section row scrolls away; tapping the pinned
 * copy collapses that section. setItems resets the pinned header and the controller map and must
 * be called to show data.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.common.R;
import com.daltador.alive.controllers.ControllerVocab;
import com.daltador.alive.controllers.ControllerVocabBase;
import com.daltador.alive.controllers.ControllerVocabParent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.models.ModelVocab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterVocabs extends BaseAdapter {
	private List<ModelVocab>					_items				= new ArrayList<>();
	/**
	 * Maps each position to the controller last bound there. Because views are recycled, one
	 * controller can stay registered under several positions until setItems clears the map.
	 */
	private Map<Integer, ControllerVocabBase>	_controllers		= new HashMap<Integer, ControllerVocabBase>();

	private final Context						_context;
	private final IAdapterVocabsListener		_listener;
	private final RelativeLayout				_placeHolder;
	private PlaceHolderViewController			_placeHolderViewController;
	private final ListView						_parentListView;
	private final LayoutInflater				_layoutInflater;

	/**
	 * Position of the section currently mirrored in the pinned header, or -1 when none is shown.
	 */
	private int									_currentPlaceHolderViewIndex;
	
	/**
	 * Set by setItems so that the first section row created at position 0 starts expanded; cleared
	 * once used.
	 */
	private boolean _isFirstLoad;

	public AdapterVocabs(final Context context, final IAdapterVocabsListener listener, final RelativeLayout placeHolder, final ListView parentListView) {
		_context = context;
		_layoutInflater = LayoutInflater.from(_context);
		_listener = listener;
		_placeHolder = placeHolder;
		_parentListView = parentListView;

		parentListView.setDivider(ContextHelper.getDrawable(R.drawable.divider_phrases));

		// The scroll listener drives the pinned header; without it the placeholder is never shown.
		parentListView.setOnScrollListener(new ScrollListener());
		parentListView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				// Any system UI visibility change hides the pinned header with INVISIBLE, which
				// keeps its space in the layout; the next scroll can show it again.
				_placeHolder.setVisibility(View.INVISIBLE);				
			}
		});
	}

	public AdapterVocabs setItems(final Collection<ModelVocab> items) {
		// Without this clear, old positions would still point at controllers bound to other items.
		_controllers.clear();
		_isFirstLoad = true;
		_currentPlaceHolderViewIndex = -1;
		_placeHolder.setVisibility(View.GONE);
		
		// Copies the collection, so later changes to the caller's collection do not reach the
		// list.
		_items = new ArrayList<>(items);
		notifyDataSetChanged();
		return this;
	}

	@Override
	public int getCount() {
		return _items.size();
	}

	@Override
	public ModelVocab getItem(final int index) {
		if (index >= 0 && _items.size() > index)
			return _items.get(index);
		return null;
	}

	@Override
	public long getItemId(final int index) {
		// Uses the vocab id while the index is in range and falls back to the index itself past
		// the end.
		if (_items.size() > index)
			return _items.get(index).getVocab().getId();
		return index;
	}

	/**
	 * Forwards onHide to every controller still in the map.
	 */
	public void onHide() {
		for (Map.Entry<Integer, ControllerVocabBase> item : _controllers.entrySet()) {
			item.getValue().onHide();
		}
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		// position must lie within the current items; no range check is made here.
		ModelVocab model = _items.get(position);
		ControllerVocabBase controller;

		// New controllers are created only when no recycled view is offered. A recycled view must
		// carry its controller as its tag, which is read back below.
		if (convertView == null) {
			if (model.isSection()) {
				controller = new ControllerVocabParent(_context, new ControllerVocabParent.IControllerVocabParentListener() {

					@Override
					public void sectionExpanded(boolean isExpand, final int index) {
						if (isExpand) {
							// The jump to the expanded section is posted 50 ms later instead of
							// running inside the callback; it then sets the selection and
							// smooth-scrolls to it.
							_parentListView.postDelayed(new Runnable() {
								
								public void run() {
									_parentListView.setSelection(index);
									_parentListView.smoothScrollToPosition(index);
								}
							}, 50);
						}
					}

					@Override
					public void dataSelected(final ModelVocab data) {
						if (_listener != null)
							_listener.dataSelected(data);
					}

					@Override
					public void vocabExpanded(final boolean isExpanded) {
						// Only an expansion triggers the reset: every controller gets
						// phraseExpand(true) and every model's expanded flag is cleared. A
						// collapse does nothing here.
						if (isExpanded) {
							for (Map.Entry<Integer, ControllerVocabBase> item : _controllers.entrySet()) { // collapse all opened ones
								item.getValue().phraseExpand(isExpanded);
							}

							for (ModelVocab vocabItem : _items) {
								vocabItem.setUiExpanded(false);
							}
						}
					}
				});
				if (position == 0 && _isFirstLoad) { //when adapter load the data first time, expand the first item. 
					_isFirstLoad = false;
					model.setUiExpanded(true);
				}
			} else {
				controller = new ControllerVocab(_context, new ControllerVocab.IControllerVocabListener() {

					@Override
					public void dataSelected(final ModelVocab data) {
						if (_listener != null)
							_listener.dataSelected(data);
					}

					@Override
					public void vocabExpanded(final boolean isExpanded) {
						// Unlike the section callback, this runs for both expand and collapse and
						// passes the flag through.
						for (Map.Entry<Integer, ControllerVocabBase> item : _controllers.entrySet()) { // collapse all opened ones
							item.getValue().phraseExpand(isExpanded);
						}

						for (ModelVocab vocabItem : _items) {
							vocabItem.setUiExpanded(false);
						}
					}
				});
			}
			convertView = controller.getView();
		} else {
			controller = (ControllerVocabBase)convertView.getTag();
		}
		// Overwrites any controller registered for this position before binding, so the scroll
		// listener finds the controller that now shows this row.
		_controllers.put(position, controller);
		controller.setData(model, position);		
		
		return convertView;
	}

	@Override
	public int getItemViewType(final int position) {
		ModelVocab item = _items.get(position);
		// Returns 1 for sections and 0 for vocab rows, and both must stay below getViewTypeCount.
		// Keeping the two apart is what makes the cast of a recycled view's tag match the row
		// kind.
		return item.isSection() ? 1 : 0;
	}

	private boolean isShowPlaceHolder(final int position) {
		ModelVocab item = getItem(position);
		// False for out-of-range positions, since getItem then yields null, and also false for
		// collapsed sections and vocab rows.
		return item != null && item.isSection() && item.isUiExpanded();
	}

	private PlaceHolderViewController getPlaceHolderViewController() {
		if (_placeHolderViewController == null) {
			_placeHolderViewController = new PlaceHolderViewController(_context);
		}
		return _placeHolderViewController;
	}

	// Shows a pinned header for the expanded section at the top of the list and fades it out as the section scrolls away
	private class ScrollListener implements AbsListView.OnScrollListener {
		

		/**
		 * Stays false until the first scroll state change, so onScroll calls fired by the initial
		 * layout never show the header.
		 */
		private boolean _didScroll = false;

		@Override
		public void onScrollStateChanged(final AbsListView view, final int scrollState) {
			_didScroll = true;
		}

		@Override
		public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
			if (!_didScroll)
				return;

			if (isShowPlaceHolder(firstVisibleItem)) {
				PlaceHolderViewController controller = getPlaceHolderViewController();
				// The header view is added only once. After that, only its text, index, alpha and
				// click state are refreshed when another section reaches the top.
				if (_placeHolder.getChildCount() == 0 || _currentPlaceHolderViewIndex != firstVisibleItem) {
					if (_placeHolder.getChildCount() == 0) {
						RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)_context.getResources().getDimension(com.daltador.alive.R.dimen.chat_phrasebook_category_height));
						_placeHolder.addView(controller.getView(), 0, lp);
					}
					controller.setText(getItem(firstVisibleItem).getFirstLine().toString());
					_currentPlaceHolderViewIndex = firstVisibleItem;
					_placeHolder.setAlpha(1f);
					controller.allowClick(true);

				}
				if (_placeHolder.getVisibility() != View.VISIBLE) {
					_placeHolder.setVisibility(View.VISIBLE);
				}
				controller.allowClick(true);
				if (_controllers.containsKey(_currentPlaceHolderViewIndex)) {
					final ControllerVocabBase viewController = _controllers.get(_currentPlaceHolderViewIndex);
					if (viewController == null) {
						return;
					}
					// Distance between the bottom of the real section row and the header's height.
					// With a header height of 100 and a row bottom of 150, diff is 50 and alpha
					// becomes 0.5. A row bottom of 80 gives -20, which is clamped to 0, so the
					// header becomes fully transparent and not clickable.
					int diff = Math.abs(viewController.getView().getBottom()) - _placeHolder.getHeight();
					if (_placeHolder.getHeight() > diff) {
						if (diff < 0)
							diff = 0;

						if (diff > 0) {
							float a = (float)diff / (float)_placeHolder.getHeight();
							_placeHolder.setAlpha(a);
						} else if (diff == 0) {
							controller.allowClick(false);
							_placeHolder.setAlpha(0f);
						} else {
							_placeHolder.setAlpha(1f);
						}
					} else if (_placeHolder.getHeight() < diff) {
						if (controller.getHeight() > diff) {
							float a = (float)diff / (float)_placeHolder.getHeight();
							_placeHolder.setAlpha(a);
						} else if (_placeHolder.getAlpha() != 1f) {
							_placeHolder.setAlpha(1f);
						}
					}
				}
			} else if (_placeHolder.getChildCount() != 0) {
				// Hides the header when the top row is not an expanded section, but only once the
				// header view has been added.
				_placeHolder.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Builds the pinned header view lazily and handles taps on it by collapsing the mirrored
	 * section.
	 */
	private class PlaceHolderViewController implements View.OnClickListener {
		private int				_height;
		private TextView		_txt;
		private View			_view;
		private Context			_context;

		private PlaceHolderViewController(final Context context) {
			_context = context;
		}

		public View getView() {
			if (_view == null) {
				_view = LayoutInflater.from(_context).inflate(com.daltador.alive.R.layout.layout_vocabheader, null);
				loadControls();
				initControls();
			}
			return _view;
		}

		public int getHeight() {
			if (_view != null) {
				// Caches the first height read while the cached value is zero, and prefers the
				// live height whenever it is nonzero.
				if (_height == 0) {
					_height = _view.getHeight();
				}
				return _view.getHeight() == 0 ? _height : _view.getHeight();
			}
			return _height;
		}

		private void loadControls() {
			_txt = (TextView)_view.findViewById(com.daltador.alive.R.id.txtName);
			// Measures with unspecified width and height so a natural height is known before the
			// view is laid out.
			_view.measure(0, 0);
			_height = _view.getMeasuredHeight();
		}

		private void initControls() {
			((ImageView)_view.findViewById(com.daltador.alive.R.id.imgExpandCollapse)).setImageResource(com.daltador.alive.R.drawable.ic_free_chat_arrow_up);
		}

		public void allowClick(final boolean isAllow) {
			if (_view != null) {
				_view.setOnClickListener(isAllow ? this : null);
			}
		}

		public void setText(final String text) {
			if (_txt != null && text != null) {
				try {
					// Sets the text only when it differs; if the comparison throws, the text is
					// still set and the exception is logged.
					if (!_txt.getText().toString().equals(text))
						_txt.setText(text);
				} catch (Exception e) {
					_txt.setText(text);
					LogWriter.e(e);
				}
			}
		}

		@Override
		public void onClick(final View v) {
			if (_controllers.containsKey(_currentPlaceHolderViewIndex)) {
				if (_placeHolder != null) {
					// Resets the placeholder to wrap-content size and to the scroll origin before
					// hiding it.
					_placeHolder.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					_placeHolder.requestLayout();
					_placeHolder.scrollTo(0, 0);
					_placeHolder.setVisibility(View.GONE);
				}
				((ControllerVocabParent)_controllers.get(_currentPlaceHolderViewIndex)).setExpand(false, true);
				_currentPlaceHolderViewIndex = -1;
			}
		}
	}

	@Override
	public int getViewTypeCount() {
		// Two view types: vocab rows and section headers.
		return 2;
	}

	public interface IAdapterVocabsListener {
		public void dataSelected(ModelVocab data);
	}
}
