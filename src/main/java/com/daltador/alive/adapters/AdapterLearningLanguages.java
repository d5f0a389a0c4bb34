/*
 * Lists the languages a user is learning, one row per LanguageUser, each row managed by an inner
 * controller kept in the row view's tag. A row looks up its locale through the language catalog
 * service to get a display name and image. In edit mode, a row shows a delete button only while
 * more than one item remains, and pressing it removes that row's item. addItem, removeItem and
 * setItems each change the list and then call notifyDataSetChanged.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.view.complete_profile.ILanguageAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdapterLearningLanguages extends BaseAdapter implements ILanguageAdapter {

	private final LayoutInflater _inflater;

	/**
	 * setItems replaces this with a copy, so later changes to the caller's list are not seen.
	 * getItems returns this same list object.
	 */
	private List<LanguageUser> _items;

	private final Context _context;

	private final IHPAccountEnvironment _environment;

	/**
	 * Fixed at construction. When false, the delete button is always hidden.
	 */
	private final boolean _isEditMode;

	public AdapterLearningLanguages(IHPAccountEnvironment environment, Context context) {
		this(environment, context, false);
	}

	public AdapterLearningLanguages(IHPAccountEnvironment environment, Context context, boolean isEditMode) {
		_items = new ArrayList<>();
		_context = context;
		_inflater = LayoutInflater.from(context);
		_environment = environment;
		_isEditMode = isEditMode;
	}


	@Override
	public void addItem(LanguageUser model) {
		_items.add(model);
		notifyDataSetChanged();
	}

	/**
	 * List.remove(Object) removes only the first element equal to model.
	 */
	public void removeItem(LanguageUser model){
		_items.remove(model);
		notifyDataSetChanged();
	}

	private IHPAccountEnvironment getEnvironment() {
		return _environment;
	}


	public void setItems(List<LanguageUser> items){
		_items = new ArrayList<>(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return _items.size();
	}

	@Override
	public LanguageUser getItem(int position) {
		// Positions at or past the end return null instead of throwing.
		if (_items.size() > position) {
			return _items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LanguageUser model = getItem(position);
		ControllerLearningLanguage controller;
		// A new row inflates its layout once and stores its controller in the tag so that a
		// recycled view can reuse it.
		if (convertView == null) {
			controller = new ControllerLearningLanguage();
			convertView = controller.getView();
			convertView.setTag(controller);
		} else {
			controller = (ControllerLearningLanguage) convertView.getTag();
		}
		controller.setModel(model);
		return convertView;
	}

	public List<LanguageUser> getItems(){
		return _items;
	}

	public class ControllerLearningLanguage implements View.OnClickListener {

		private View _view;
		private TextView _txtLanguage;
		private ImageView _imgLanguage;
		private View _btnDelete;

		private LanguageUser _model;
		private ModelLanguage _modelLanguage;

		public View getView(){
			if(_view == null){
				// Inflated lazily, only once per controller, with no parent view.
				_view = _inflater.inflate(R.layout.layout_settings_value_learning_language, null);
				loadControls();
			}
			return _view;
		}

		public void setModel(LanguageUser model){
			_model = model;
			IHPAccountEnvironment environment = getEnvironment();
			// Looks the locale up with an empty filter list. A null result clears the image but
			// leaves the text as it was.
			JLanguageEntry language = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()).getJson(model.getLocale());
			if (language != null) {
				_modelLanguage = ModelLanguage.newInstance(language, false, HPLanguageHelper.getCurrentAppLanguage(environment));
				_txtLanguage.setText(HPLanguageHelper.getLanguageName(language, true));
				_modelLanguage.bindImage(_imgLanguage);
			}
			else {
				_imgLanguage.setImageBitmap(null);
			}

			if (_isEditMode){
				// A single remaining item cannot be deleted, so its button is hidden. The listener
				// is removed along with it, so a hidden button has no click target.
				if (_items.size() > 1) {
					_btnDelete.setVisibility(View.VISIBLE);
					_btnDelete.setOnClickListener(this);
				} else {
					_btnDelete.setVisibility(View.GONE);
					_btnDelete.setOnClickListener(null);
				}
			}else {
				_btnDelete.setVisibility(View.GONE);
				_btnDelete.setOnClickListener(null);
			}
		}

		private void loadControls() {
			View impValueLanguage = _view.findViewById(R.id.valueLanguage);
			_imgLanguage = (ImageView) impValueLanguage.findViewById(R.id.imgValue);
			_txtLanguage = (TextView) impValueLanguage.findViewById(R.id.txtValue);

			_btnDelete = _view.findViewById(R.id.btnDelete);
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == _btnDelete.getId()) {
				// Checks the count again at click time and shows a short toast instead of removing
				// the last item.
				if (getCount() == 1) {
					ContextHelper.makeToast(_context, ContextHelper.getString(R.string.you_cant_remove_last_item), Toast.LENGTH_SHORT).show();
				} else {
					removeItem(_model);
				}
			}
		}
	}


}
