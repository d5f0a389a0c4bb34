/*
 * Builds a single-choice picker with a search box. The list lives in a ControllerSelectRecycler
 * and the search panel in a ControllerSearchSimple, and both report back to this object. Typed
 * search text goes to the list's updateList. Choosing a row at once hands the item to save and
 * then calls cancel, while the Cancel button only calls cancel.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.help_classes.refactor.BaseService;

public class ViewControllerSelect<T> implements View.OnClickListener, ControllerSelectRecycler.IControllerSelectRecyclerCallBack, ControllerSearchSimple.IControllerSearchSimpleCallback {
	public interface IControllerListSearchCallBack<T> {
		void cancel();
		
		void save(T item);
		
	}
	
	private View _view;
	private final IControllerListSearchCallBack _callback;
	private ControllerCheckableRecycler _controllerList;
	private ControllerSearchSimple _controllerSearch;
	
	public ViewControllerSelect(View view, String title, BaseService loader, IControllerListSearchCallBack<T> callBack) {
		_callback = callBack;
		_controllerList = new ControllerSelectRecycler(loader, this);
		_view = View.inflate(view.getContext(), R.layout.control_list_search, null);
		// Hidden because a row tap already commits the choice, so there is no confirm step.
		_view.findViewById(R.id.btnOk).setVisibility(View.GONE);
		loadControls(title);
	}
	
	public View getView() {
		return _view;
	}
	
	private void loadControls(String title) {
		View view = getView();
		((TextView)view.findViewById(R.id.txtHeader)).setText(title);
		view.findViewById(R.id.btnCancel).setOnClickListener(this);
		view.findViewById(R.id.btnOk).setOnClickListener(this);
		_controllerList.loadControls(view);
		View searchRoot = view.findViewById(R.id.pnlSearchRoot);
		_controllerSearch = new ControllerSearchSimple(searchRoot, this);
	}
	
	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == R.id.btnCancel) {
			_callback.cancel();
		}
	}

	@Override
	public void onSelectItem(ICatalogModel value) {
		// Save comes first, so the caller has the item before the cancel call that follows.
		_callback.save(value);
		_callback.cancel();
	}

	@Override
	public void search(String searchText) {
		_controllerList.updateList(searchText);
	}

	@Override
	public void resetSearch() {

	}
}
