/*
 * Feeds a ListView with phrasebook rows (system notes, categories and single phrases), building
 * one row controller per row type and routing their callbacks to an IAdapterPhrasesListener. A
 * scroll listener pins a copy of an expanded category's header in a placeholder layout whenever
 * that category is the first visible row, and fades it as the category row scrolls away. The
 * _controllers map, keyed by position, is shared by getView, the scroll listener, the header's
 * click handler and the back-key handling. setItems must be called to reset the row list, the
 * controllers and the header state before the list is shown again.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.controllers.ControllerCategoryListItem;
import com.daltador.alive.controllers.ControllerInternalCategoryItemBase;
import com.daltador.alive.controllers.ControllerInternalCategorySystemItem;
import com.daltador.alive.controllers.ControllerPhraseListItem;
import com.daltador.alive.entities.phrasebook.CategorySystem;
import com.daltador.alive.entities.phrasebook.EPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookCategory;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdapterPhrases extends BaseAdapter {

	private final RelativeLayout _placeHodler;
	private PlaceHolderViewController _placeHolderViewController;
	private List<IModelPhrasebookEntry> _items = new ArrayList<>();
	private final LayoutInflater _layoutInflater;

	/**
	 * Holds the controller most recently bound at each adapter position; entries are added in
	 * getView and dropped only by setItems.
	 */
	private Map<Integer, ControllerInternalCategoryItemBase> _controllers = new HashMap<>();

	private final Context _context;

	private final int _phrasePadding;

	private final HudRootView _viewHud;

	private final IAdapterPhrasesListener _listener;

	/**
	 * Position of the category whose header is pinned, or -1 when none is pinned.
	 */
	private int _currentPlaceHolderViewIndex;
	private final ListView _parentListView;
	/**
	 * Set by setItems so that only the first creation of a category row at position 0 expands that
	 * category.
	 */
	private boolean _isFirstLoad;

	public AdapterPhrases(Context context, HudRootView viewHud, IAdapterPhrasesListener listener, RelativeLayout placeHolder, ListView parentListView)
	{
		_context = context;
		_phrasePadding = (int)ContextHelper.getResources().getDimension(R.dimen.chat_input_control_indent5);
		_layoutInflater = LayoutInflater.from(context);
		_listener = listener;
		_viewHud = viewHud;
		_placeHodler = placeHolder;
		_parentListView = parentListView;
		// Scroll events drive the pinned header; hiding it on a system UI change uses INVISIBLE,
		// so the header stays attached and the next scroll shows it again.
		parentListView.setOnScrollListener(new ScrollListener());
		parentListView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override public void onSystemUiVisibilityChange(int visibility) {
				_placeHodler.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void setItems(List<IModelPhrasebookEntry> items)
	{
		setItems(items, false);
	}

	public void setItems(List<IModelPhrasebookEntry> items, boolean isFavoriteItems)
	{
		// In developer mode a system row with the phrase and section totals is inserted at the
		// front of the list passed in, before that list is copied into _items.
		if ((AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) && items.size() > 0)
		{
			Pair<Integer, Integer> countModel = getItemsCount(items);
			String text = String.format("[%s phrases, %s sections]", String.valueOf(countModel.first), String.valueOf(countModel.second));
			CategorySystem categorySystem = new CategorySystem(text);
			items.add(0, categorySystem);
		}

		// Controllers and header state belong to the old rows, so they are cleared before the new
		// rows are bound.
		_controllers.clear();
		_currentPlaceHolderViewIndex = -1;
		_placeHodler.setVisibility(View.GONE);
		_items.clear();
		_isFirstLoad = true;
		_items.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Returns (phrases, categories); a category adds itself plus its sub-items to the phrase
	 * total, and system rows add nothing. Example: a category with 3 sub-items and two top-level
	 * phrases give phrases 5, sections 1.
	 */
	private Pair<Integer, Integer> getItemsCount(List<IModelPhrasebookEntry> items)
	{
		Pair<Integer, Integer> result;
		int catCount = 0;
		int phraseCount = 0;
		for (IModelPhrasebookEntry entry : items)
		{
			if (entry.getType() == EPhrasebookEntry.CATEGORY)
			{
				catCount += 1;

				IModelPhrasebookCategory phraseCat = (IModelPhrasebookCategory) entry;
				phraseCount += phraseCat.getSubItems().size();
			}
			else if (entry.getType() == EPhrasebookEntry.PHRASE)
			{
				phraseCount += 1;
			}
		}

		result = new Pair<>(phraseCount, catCount);
		return result;
	}

	@Override public int getCount() {
		return _items.size();
	}

	@Override public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns null for any position outside the list instead of throwing, which lets
	 * isShowPlaceHolder probe any scroll position.
	 */
	@Override public IModelPhrasebookEntry getItem(int position)
	{
		IModelPhrasebookEntry result = null;
		if (position>=0 && _items.size() > position)
		{
			result = _items.get(position);
		}
		return result;
	}

	/**
	 * Forwards onHide to every controller still held in the map.
	 */
	public void onHide()
	{
		for (Map.Entry<Integer, ControllerInternalCategoryItemBase> entry : _controllers.entrySet())
		{
			entry.getValue().onHide();
		}
	}

	@Override public View getView(final int position, View convertView, ViewGroup parent) {

		ControllerInternalCategoryItemBase controllerCategory;
		View view;
		IModelPhrasebookEntry data = _items.get(position);
		// A new controller is built only when no recycled view is given; getItemViewType keeps
		// recycled views matched to the row's entry type.
		if(convertView == null)
		{
			switch (data.getType()) {
				case SYSTEM:
				{
					controllerCategory = new ControllerInternalCategorySystemItem(_context, _viewHud);
					break;
				}
				case CATEGORY:
				{
					controllerCategory = new ControllerCategoryListItem(_context, _viewHud, new ControllerCategoryListItem.IControllerInternalCategoryItemListener() {
						@Override public void onPhraseClicked(IModelPhrase model)
						{
							if (_listener != null)
							{
								_listener.onPhraseClicked(model);
							}
						}

						// Scrolling to an expanded category is delayed 80 ms so the list can lay
						// out its new rows before setSelection runs.
						@Override public void categoryExpanded(boolean isExpand, final int currentPosition) {
							if (isExpand)
							{
								_parentListView.postDelayed(new Runnable() {
									@Override public void run() {
										_parentListView.setSelection(currentPosition);
									}
								}, 80);
							}
						}

						@Override public void showProgressMain(boolean isShowProgress) {
							if (_listener != null)
							{
								_listener.showProgressMain(isShowProgress);
							}
						}

						@Override public void vocabSelected() {notifyDataSetChanged();}
					});

					// Only the first category row built at position 0 after setItems is expanded
					// automatically; the flag stops later recycling from expanding it again.
					if (position == 0 && _isFirstLoad)
					{
						_isFirstLoad = false;
						IModelPhrasebookCategory expandableCategory = (IModelPhrasebookCategory)data;
						expandableCategory.expand(true);
					}
					break;
				}
				case PHRASE:
				{
					controllerCategory = new ControllerPhraseListItem(_context, _viewHud, new ControllerPhraseListItem.IControllerInternalCategoryPhraseItemListener() {
						@Override public void onPhraseClicked(IModelPhrase model)
						{
							if (_listener != null)
							{
								_listener.onPhraseClicked(model);
							}
						}

						@Override public void showProgressMain(boolean isShowProgress) {
							if (_listener != null)
							{
								_listener.showProgressMain(isShowProgress);
							}
						}

						@Override public void vocabSelected() {notifyDataSetChanged();}
					});
					break;
				}
				default:
					controllerCategory = null;
					break;
			}
			view = controllerCategory.getView();
		}
		else
		{
			view = convertView;
			// A recycled view carries its controller as its tag, so the same controller is reused
			// for the new position.
			controllerCategory = (ControllerInternalCategoryItemBase) convertView.getTag();
		}

		// Rebinding overwrites the map entry for this position, so the map tracks whichever
		// controller now shows it.
		_controllers.put(position, controllerCategory);
		if (data.getType() == EPhrasebookEntry.CATEGORY)
		{
			controllerCategory.setData(data, position);
		}
		else
		{
			// Non-category rows get the phrase padding, and the row at position 0 also gets it as
			// the last argument; all other rows pass 0 there.
			controllerCategory.setData(data, position, _phrasePadding, position == 0 ? _phrasePadding : 0);
		}
		return view;
	}

	@Override
	public int getItemViewType(int position) {
		IModelPhrasebookEntry entry = _items.get(position);
		// Uses the entry type's Value as the view type, which getViewTypeCount covers by returning
		// the number of entry types.
		return entry.getType().Value;
	}

	@Override
	public int getViewTypeCount() {
		return EPhrasebookEntry.values().length;
	}

	/**
	 * Stops at the first controller that handles back; which one that is depends on HashMap
	 * iteration order.
	 */
	public boolean onClickBack()
	{
		boolean result = false;
		for (ControllerInternalCategoryItemBase controller : _controllers.values())
		{
			if(controller.onClickBack())
			{
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * The header is pinned only when the first visible row is a category that is currently
	 * expanded.
	 */
	private boolean isShowPlaceHolder(int firstVisibleItem)
	{
		boolean result;
		IModelPhrasebookEntry entry = getItem(firstVisibleItem);
		IModelPhrasebookCategory expandableCategory;
		result = entry != null && entry.getType() == EPhrasebookEntry.CATEGORY && (expandableCategory = (IModelPhrasebookCategory)entry).isExpanded();
		return result;
	}

	private PlaceHolderViewController getPlaceHolderViewController()
	{
		if (_placeHolderViewController == null)
		{
			_placeHolderViewController = new PlaceHolderViewController(_context);
		}
		return _placeHolderViewController;
	}

	private class PlaceHolderViewController implements View.OnClickListener{

		private TextView _txt;

		private ImageView _img;
		private View _view;
		private int _height;
		private Context _context;
		
		private PlaceHolderViewController(Context context)
		{
			_context = context;
		}

		public View getView()
		{
			if (_view == null)
			{
				_view = LayoutInflater.from(_context).inflate(R.layout.layout_categoryheader, null);
				loadControls();
				initControls();
			}
			return _view;
		}

		/**
		 * Returns the live height once the view is laid out; before that, while getHeight reports
		 * 0, it falls back to the height measured in loadControls.
		 */
		public int getHeight()
		{
			int result;
			if(_view != null)
			{
				if (_height == 0)
				{
					_height = _view.getHeight();
				}
				result = _view.getHeight() == 0 ? _height : _view.getHeight();
			}
			else
			{
				result = _height;
			}
			return result;
		}
		
		private void loadControls() {
			_txt = _view.findViewById(R.id.txtName);
			_img = _view.findViewById(R.id.imgCategory);
			// Measuring with UNSPECIFIED gives a natural height before the view is attached, so
			// getHeight has a value from the start.
			_view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			_height = _view.getMeasuredHeight();
		}

		private void initControls() {
			final ImageView img = _view.findViewById(R.id.imgExpandCollapse);
			UILHelper.displayImage(img, R.drawable.ic_free_chat_arrow_up);
		}

		/**
		 * Passing false removes the listener, so a fully faded header cannot collapse its
		 * category.
		 */
		public void allowClick(boolean isAllow)
		{
			if (_view != null)
			{
				_view.setOnClickListener(isAllow ? this : null);
			}
		}

		public void setData(CharSequence category)
		{
			try {
				if (_txt != null && category != null)
				{
					// Skips setText when the text is unchanged, avoiding a relayout on every
					// scroll event.
					if (!_txt.getText().equals(category))
					{
						_txt.setText(category);
					}
				}
				if (_img != null)
				{
					_img.setVisibility(View.GONE);
				}
			}
			catch (Exception e)
			{
				// If the update fails the text is still set once more before the error is logged.
				_txt.setText(category);
				LogWriter.e(e);
			}
		}

		/**
		 * Collapses the category under the pinned header and hides the header; the cast holds
		 * because only category positions are ever pinned.
		 */
		@Override public void onClick(View v) {
			if (_controllers.containsKey(_currentPlaceHolderViewIndex))
			{
				if (_placeHodler != null)
				{
					// Restores WRAP_CONTENT height and scroll offset so the next pinned header
					// starts from a clean layout.
					_placeHodler.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					_placeHodler.requestLayout();
					_placeHodler.scrollTo(0, 0);
					_placeHodler.setVisibility(View.GONE);
				}
				((ControllerCategoryListItem) _controllers.get(_currentPlaceHolderViewIndex)).setExpand(false, true);
				_currentPlaceHolderViewIndex = -1;
			}
		}
	}

	private class ScrollListener implements AbsListView.OnScrollListener {

		/**
		 * Stays false until the first scroll state change, so onScroll calls from the list's first
		 * layout never pin a header.
		 */
		private boolean didScroll = false;

		@Override
		public void onScrollStateChanged(final AbsListView view, final int scrollState) {
			didScroll = true;
		}

		@Override
		public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
							 final int totalItemCount) {
			if(!didScroll) return;
			if (isShowPlaceHolder(firstVisibleItem))
			{
				PlaceHolderViewController holder = getPlaceHolderViewController();
				// The header view is added once, and its text and position are refreshed only when
				// a different category becomes first visible.
				if(_placeHodler.getChildCount() == 0 || _currentPlaceHolderViewIndex != firstVisibleItem) {
					if (_placeHodler.getChildCount() == 0)
					{
						_placeHodler.addView(holder.getView(), 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)_context.getResources().getDimension(R.dimen.chat_phrasebook_category_height)));
					}
					IModelPhrasebookCategory controller = (IModelPhrasebookCategory)getItem(firstVisibleItem);
					CharSequence text = controller.getText();
					// In developer mode the header text gets the category's sub-item count
					// appended, e.g. "Food [12]".
					holder.setData(AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode() ? String.format(Locale.ENGLISH,"%s [%d]", text, controller.getSubItems().size()) : text);
					_currentPlaceHolderViewIndex = firstVisibleItem;
					_placeHodler.setAlpha(1);
					holder.allowClick(true);
				}
				
				if (_placeHodler.getVisibility() != View.VISIBLE)
				{
					_placeHodler.setVisibility(View.VISIBLE);
				}
				
				holder.allowClick(true);
				
				// Fade the pinned header as the category row scrolls out from under it
				if (_controllers.containsKey(_currentPlaceHolderViewIndex)) 
				{
					ControllerInternalCategoryItemBase controller = _controllers.get(_currentPlaceHolderViewIndex);
					if (controller != null)
					{
						// Distance between the category row's bottom edge and the header's bottom.
						// Example: header height 100 and row bottom 150 give 50, so alpha is 0.5;
						// row bottom 80 gives -20, clamped to 0, so the header is hidden and click
						// is disabled.
						int boundsBottom = Math.abs(controller.getView().getBottom()) - _placeHodler.getHeight();
						if(_placeHodler.getHeight() > boundsBottom) {
							boundsBottom = boundsBottom < 0 ? 0 : boundsBottom;
							if(boundsBottom > 0) {
								final float alpha = (float) boundsBottom / _placeHodler.getHeight();
								_placeHodler.setAlpha(alpha);
							} else if(boundsBottom == 0) {
								holder.allowClick(false);
								_placeHodler.setAlpha(0);
							} else {
								_placeHodler.setAlpha(1);
							}
						} else if(_placeHodler.getHeight() < boundsBottom) {
							if(holder.getHeight() > boundsBottom) {
								final float alpha = (float) boundsBottom / _placeHodler.getHeight();
								_placeHodler.setAlpha(alpha);
							} else {
								if(_placeHodler.getAlpha() != 1) {
									_placeHodler.setAlpha(1);
								}
							}
						}
					}
				}
			}
			else
			{
				// Hides the header only if it was ever added; INVISIBLE from a system UI change
				// becomes GONE here.
				if (_placeHodler.getChildCount() != 0)
				{
					_placeHodler.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Does nothing for null; otherwise scrolls to the first match among the top-level rows.
	 */
	public void selectByPhrase(IModelPhrase phrase)
	{
		if (phrase != null)
		{
			selectByPhrase(-1, _items, phrase);
		}
	}

	/**
	 * Each row is checked in order: a top-level phrase matches by equals, a category by indexOf on
	 * its sub-items; the first match wins and ends the search.
	 */
	private boolean selectByPhrase(int catIndex, List<IModelPhrasebookEntry> items, IModelPhrase phrase)
	{
		boolean result = false;
		for (int i = 0; i < items.size(); i++)
		{
			IModelPhrasebookEntry entry = items.get(i);
			if (entry.getType() == EPhrasebookEntry.PHRASE)
			{
				IModelPhrase selected = ((IModelPhrase)entry);
				if (selected.equals(phrase))
				{
					// catIndex is -1 here, so the top-level phrase's own row index i is what gets
					// selected.
					setSelection(null, catIndex, i);
					result = true;
					break;
				}
			}
			else if (entry.getType() == EPhrasebookEntry.CATEGORY)
			{
				IModelPhrasebookCategory category = (IModelPhrasebookCategory)entry;
				int phraseIndex = category.getSubItems().indexOf(phrase);
				if (phraseIndex >= 0)
				{
					setSelection(category, i, phraseIndex);
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * For a category hit, the category is expanded and the list refreshed, then the category row
	 * is selected after 150 ms so the new rows exist first; phraseIndex is not used in this path.
	 */
	private void setSelection(IModelPhrasebookCategory category, final int catIndex, final int phraseIndex) {
		if (category != null)
		{
			category.expand(true);
			notifyDataSetChanged();
			_parentListView.postDelayed(() -> {
				try
				{
					_parentListView.setSelection(catIndex);
				}
				catch (Exception e)
				{
					LogWriter.e(e);
				}
			}, 150);
		}
		else
		{
			_parentListView.setSelection(phraseIndex);
		}
	}


	public interface IAdapterPhrasesListener
	{
		void onPhraseClicked(IModelPhrase model);
		void showProgressMain(boolean isShowProgress);
	}

	public static final int MAX_EXPANDS_COUNT = 2;
}
