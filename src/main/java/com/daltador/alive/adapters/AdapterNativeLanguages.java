/*
 * Backs a ListView with a user's languages and their ratings, for profile editing and
 * registration. getView gives each new row a ControllerNativeLanguage that inflates the layout
 * once and is kept in the view's tag. Recycled rows reuse their controller, which setModel then
 * rebinds. setModel looks up the locale in the language catalog to show the name and flag, sets
 * the rating, and shows the delete button only when removal is allowed. Rating changes are written
 * straight into the LanguageUser and logged under an event chosen by the show source. A delete
 * removes the item and refreshes the list.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.RatingHelper;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.view.complete_profile.ILanguageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterNativeLanguages extends BaseAdapter implements ILanguageAdapter
{
	/**
	 * Compared with _showSource in onRatingChanged to pick the analytics event name.
	 */
	public static int SOURCE_EDIT_PROFILE = 0;
	public static int SOURCE_REG_PAGE = 1;
	
	private final Context _context;
	private final LayoutInflater _inflater;
	
	/**
	 * Replaced by a copy in setItems and changed in place by addItem, removeItem and rating edits;
	 * getItems exposes this same list.
	 */
	private List<LanguageUser> _items = new ArrayList<LanguageUser>();
	
	private int _showSource;
	private final boolean _isEditMode;
	private final int _layoutItemId;
	/**
	 * When false, the last remaining language can be neither hidden-delete-bypassed nor removed:
	 * the button is hidden at bind and the click is refused with a toast.
	 */
	private final boolean _isCanRemoveLast;
	
	private IHPAccountEnvironment _environment;
	
	/**
	 * Non-static, so each row controller reads the adapter's inflater, layout id, flags and item
	 * count directly.
	 */
	public class ControllerNativeLanguage implements View.OnClickListener, RatingBar.OnRatingBarChangeListener
	{
		private LanguageUser _model;
		
		private View _view;
		
		private ImageView _imgLanguage;
		private TextView _txtLanguage, _txtExperience;
		private RatingBar _rating;
		private View _btnDelete;
		
		private ModelLanguage _modelLanguage;
		
		public View getView()
		{
			// The view is built lazily once per controller; loadControls must run before
			// initControls because the latter needs _rating.
			if (_view == null)
			{
				_view = _inflater.inflate(_layoutItemId, null);
				
				loadControls();
				initControls();
			}
			
			return _view;
		}
		
		public void setModel(LanguageUser model)
		{
			_model = model;
			
			// Catalog lookup by locale; a null result means the locale is unknown, and then only
			// the flag image is cleared.
			JLanguageEntry jLanguageEntry = CatalogsService.getService(LanguageService.class).
					setFilter(new ArrayList<>()).
					getJson(model.getLocale());
			if (jLanguageEntry != null)
			{
				final String interfaceLanguage = HPLanguageHelper.getCurrentAppLanguage(_environment);
				
				_txtLanguage.setText(HPLanguageHelper.getLanguageName(jLanguageEntry, true));
				_modelLanguage = ModelLanguage.newInstance(jLanguageEntry, false, interfaceLanguage);
				_modelLanguage.bindImage(_imgLanguage);
			}
			else _imgLanguage.setImageDrawable(null);
			
			// The experience label is optional in the row layout, so it is set only when the
			// layout has it.
			if (_txtExperience != null)
				_txtExperience.setText(RatingHelper.getRatingText(model.getRating(), _context));
			_rating.setRating(model.getRating());
			
			if (_isEditMode)
			{
				// Evaluated at bind time: with one item and _isCanRemoveLast false the button is
				// hidden, with two it is shown. Every add or remove calls notifyDataSetChanged, so
				// all rows rebind and update the button.
				if (getCount() <= 1 && _isCanRemoveLast == false)
				{
					_btnDelete.setVisibility(View.GONE);
					_btnDelete.setOnClickListener(null);
				}
				else
				{
					_btnDelete.setVisibility(View.VISIBLE);
					_btnDelete.setOnClickListener(this);
				}
			}
			else
			{
				_btnDelete.setVisibility(View.GONE);
				_btnDelete.setOnClickListener(null);
			}
		}
		
		private void loadControls()
		{
			View valueLanguage = _view.findViewById(R.id.valueLanguage);
			_imgLanguage = (ImageView) valueLanguage.findViewById(R.id.imgValue);
			_txtLanguage = (TextView) valueLanguage.findViewById(R.id.txtValue);
			_txtExperience = (TextView) _view.findViewById(R.id.txtLanguageExperience);
			_rating = (RatingBar) _view.findViewById(R.id.viewRating);
			_btnDelete = _view.findViewById(R.id.btnDelete);
		}
		
		private void initControls()
		{
			_rating.setOnRatingBarChangeListener(this);
		}

		@Override
		public void onClick(View v)
		{
			if (v.getId() == _btnDelete.getId())
			{
				// The same guard runs again at click time, so a stale visible button still cannot
				// delete the last item.
				if (getCount() == 1 && _isCanRemoveLast == false)
					ContextHelper.makeToast(_context, ContextHelper.getString(R.string.you_cant_remove_last_item), Toast.LENGTH_SHORT).show();
				else
					removeItem(_model);
			}
		}

		@Override
		public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
		{
			Map<String, String> params = new HashMap<>();
			params.put("Action", "Change rating for SL");
			
			if (_showSource == SOURCE_EDIT_PROFILE) FlurryService.logEvent("Action Edit Profile", params);
			else FlurryService.logEvent("Optional Full Reg Page 3", params);
			
			// The float rating is truncated to int, e.g. 2.5 becomes 2, and stored on the shared
			// LanguageUser so getItems callers see it.
			_model.setRating((int) rating);
		}
	}

	public AdapterNativeLanguages(IHPAccountEnvironment environment, Context context,
			boolean isEditMode, boolean isCanRemoveLast, int layoutItemId, int showSource)
	{
		_context = context;
		_inflater = LayoutInflater.from(_context);
		
		_showSource = showSource;
		_environment = environment;
		_layoutItemId = layoutItemId;
		_isEditMode = isEditMode;
		_isCanRemoveLast = isCanRemoveLast;
	}
	
	/**
	 * Read-only variant: no delete buttons, the last item cannot be removed, and the default
	 * settings row layout is used.
	 */
	public AdapterNativeLanguages(IHPAccountEnvironment environment, Context context, int showSource)
	{
		this(environment, context, false, false, R.layout.layout_settings_value_native_language, showSource);
	}
	
	private IHPAccountEnvironment getEnvironment()
	{
		return _environment;
	}

	@Override
	public void addItem(LanguageUser item)
	{
		_items.add(item);
		notifyDataSetChanged();
	}
	
	private void removeItem(LanguageUser item)
	{
		_items.remove(item);
		notifyDataSetChanged();
	}
	
	public void setItems(List<LanguageUser> items)
	{
		// Copies the caller's list, so later changes to it do not affect the adapter.
		_items = new ArrayList<LanguageUser>(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return _items.size();
	}

	@Override
	public LanguageUser getItem(int position)
	{
		// Returns null past the end instead of throwing.
		if (_items.size() > position) return _items.get(position);
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ControllerNativeLanguage controller = null;
		View view = convertView;
		
		LanguageUser item = getItem(position);
		
		// New rows get a fresh controller stored in the tag; recycled rows reuse it, so inflation
		// happens once per row view.
		if (convertView == null)
		{
			controller = new ControllerNativeLanguage();
			view = controller.getView();
			
			view.setTag(controller);
		}
		else controller = (ControllerNativeLanguage) view.getTag();
		
		controller.setModel(item);

		return view;
	}

	/**
	 * Returns the live internal list, not a copy, so it reflects removals and rating changes.
	 */
	public List<LanguageUser> getItems()
	{
		return _items;
	}
}
