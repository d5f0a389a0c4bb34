/*
 * Builds a multi-select picker screen and reports the result through
 * IControllerListSelectableCallBack. It inflates its own layout and hands the list to a
 * ControllerCheckableRecycler seeded with the already selected names and the selection limit. This
 * object is passed as the recycler's change callback, so onCheckedChanged keeps the selection bar
 * in step with the count. OK passes the selected items to save, Cancel calls cancel, and the
 * underlined reset link clears the selection.
 */
package com.daltador.alive.controllers;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.refactor.BaseService;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ViewControllerListSelectable<T> implements View.OnClickListener, ControllerCheckableRecycler.IControllerCheckableChangedCallBack {
	public interface IControllerListSelectableCallBack<T> {
		void cancel();
		
		void save(List<T> item);
		
	}
	
	private View _view;
	private final IControllerListSelectableCallBack _callback;
	private ControllerCheckableRecycler _controllerList;
	private View _selectMenu;
	private TextView _select;
	private int _limit;
	
	public ViewControllerListSelectable(View view, String title, Set<String> selectedNames, int limitation, BaseService loader, IControllerListSelectableCallBack<T> callBack) {
		_callback = callBack;
		_limit = limitation;
		// The recycler must exist before loadControls runs, because loadControls hands it the
		// inflated view.
		_controllerList = new ControllerCheckableRecycler(loader, selectedNames, limitation, this);
		// Inflated without a parent, so the caller attaches the view returned by getView itself.
		_view = View.inflate(view.getContext(), R.layout.control_list_selectable, null);
		loadControls(title);
		// Runs after loadControls because its closing onCheckedChanged call needs _selectMenu and
		// _select to be set.
		initControls();
	}
	
	public View getView() {
		return _view;
	}
	
	private void loadControls(String title) {
		View view = getView();
		if (view == null) return;
		
		_selectMenu = view.findViewById(R.id.layoutSelect);
		_select = view.findViewById(R.id.tVSelected);
		
		((TextView)view.findViewById(R.id.txtHeader)).setText(title);
		
		_controllerList.loadControls(view);
	}
	
	private void initControls() {
		View view = getView();
		if (view == null) return;
		
		view.findViewById(R.id.btnCancel).setOnClickListener(this);
		view.findViewById(R.id.btnOk).setOnClickListener(this);

		TextView textView = view.findViewById(R.id.tVReset);
		SpannableString spanString = new SpannableString(ContextHelper.getString(R.string.reset));
		spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
		textView.setText(spanString);

		textView.setOnClickListener(this);
		((TextView)view.findViewById(R.id.tVChooseTitle)).setText(String.format(Locale.ENGLISH, ContextHelper.getString(R.string.mask_choose_up), _limit));

		// Syncs the bar with the preselected count at start; for example, two preselected names
		// show the bar at once.
		this.onCheckedChanged(_controllerList.getSelectedCount());
	}
	
	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == R.id.btnOk) {
			_callback.save(_controllerList.getSelectedItems());
		} else if (vId == R.id.btnCancel) {
			_callback.cancel();
		} else if (vId == R.id.tVReset) {
			_controllerList.resetSelected();
		}
	}

	@Override
	public void onCheckedChanged(int selectedCount) {
		// A count of zero or below hides the bar; with 2 selected and a limit of 5, the mask gets
		// 2 and 5, and Locale.ENGLISH keeps the digits ASCII.
		if (selectedCount > 0) {
			_selectMenu.setVisibility(View.VISIBLE);
			_select.setText(String.format(Locale.ENGLISH, ContextHelper.getString(R.string.nf_mask_sekected), selectedCount, _limit));
		} else {
			_selectMenu.setVisibility(View.GONE);
		}
	}
}
