/*
 * A ListView BaseAdapter that keeps an ordered list of IModelPrototype items and draws each with a
 * controller chosen by the item's type. registerPrototype maps a type to a controller prototype.
 * For a new row, getView creates an instance from that prototype; for a recycled row it casts
 * convertView's tag back to a controller, so a controller's root view must carry its controller as
 * its tag. Each add, set, replace and remove method renumbers every item's positionInList and then
 * calls notifyDataSetChanged. Prototypes must be registered before the list shows rows, because
 * getViewTypeCount counts them.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.common.adapters.IAdapterWithOrder;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.models.IModelPrototype;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterAdvanced  extends BaseAdapter implements IAdapterWithOrder {
	private Context _context;
	/**
	 * Backing list, owned by the adapter. getListItems returns this same list, so changes made
	 * through it skip renumbering and notification.
	 */
	private List<IModelPrototype> _listItems;
	/**
	 * One controller prototype per model type. Registering a type again replaces its earlier
	 * prototype.
	 */
	private Map<Integer, IControllerPrototype> _prototypes;


	public AdapterAdvanced(Context ctx){
		_context = ctx;
		_listItems = new ArrayList<>();
		_prototypes = new HashMap<>();
	}

	@Override
	public int getCount() {
		return _listItems.size();
	}

	public void registerPrototype(IModelPrototype modelPrototype, IControllerPrototype controllerPrototype){
        _prototypes.put(modelPrototype.getType(), controllerPrototype);
	}

	public List<IModelPrototype> getListItems(){
		return _listItems;
	}

	@Override
	public IModelPrototype getItem(int position) {
		// A position at or past the end returns null instead of throwing.
		if(_listItems.size() > position) {
            return _listItems.get(position);
        }

        return null;
	}

	public void setItems(List<IModelPrototype> models) {
		// Initial loading is allowed only while the adapter is empty; a non-empty adapter must use
		// addItems instead. The models are copied into a new list, so later changes to the
		// caller's list do not reach the adapter.
		if(_listItems == null || _listItems.size() > 0){
			throw new IllegalArgumentException("Invalid current items size. Size must be 0. Use addItems method.");
		}

		_listItems = new ArrayList<>(models);

		updateModelsPosition();

		this.notifyDataSetChanged();

	}

	public void removeInPositions(int... positions) {
		// Positions are sorted ascending in the caller's own array and removed from the highest
		// down, so each removal leaves the lower indexes valid. {1,3} removes index 3 and then
		// index 1. A repeated position such as {2,2} removes two different items that each sat at
		// index 2.
		Arrays.sort(positions);

		for(int i = positions.length - 1; i >= 0; i --){
			_listItems.remove(positions[i]);
		}

		updateModelsPosition();

		this.notifyDataSetChanged();
	}

	public void replaceInPosition(int position, IModelPrototype model){
		// A position past the end throws, while a position equal to the size returns silently with
		// no change.
		if(position > _listItems.size()){
			throw new ArrayIndexOutOfBoundsException("Advanced Adapter");
		}

		if(_listItems == null || position >= _listItems.size()){
			return;
		}

		_listItems.set(position, model);
		updateModelsPosition();
		this.notifyDataSetChanged();
  
	}

	/**
	 * One item is replaced by a whole list. Replacing position 1 of [x,y,z] with [a,b] gives
	 * [x,a,b,z], and an empty list simply removes the item. A position at or past the end is
	 * ignored.
	 */
	public void replaceInPosition(int position, List<IModelPrototype> models){
		if(_listItems == null || position >= _listItems.size()){
			return;
		}

		_listItems.remove(position);
		_listItems.addAll(position, models);
		updateModelsPosition();
		this.notifyDataSetChanged();
	}

	public void addItem(int position, IModelPrototype model) {
		_listItems.add(position, model);
		updateModelsPosition();
		this.notifyDataSetChanged();
	}

	public void addItem(IModelPrototype model) {
		_listItems.add(model);
		updateModelsPosition();
		this.notifyDataSetChanged();
	}

	public void addItems(List<IModelPrototype> models) {
		_listItems.addAll(models);
		updateModelsPosition();
		this.notifyDataSetChanged();
	}

	public void addItems(int position, List<IModelPrototype> models) {
		_listItems.addAll(position, models);
		updateModelsPosition();
		this.notifyDataSetChanged();
	}

	public void clear(){
		_listItems.clear();
        this.notifyDataSetChanged();
    }

	/**
	 * Keeps each model's stored index equal to its real index after any insert or removal.
	 */
	private void updateModelsPosition(){
		for(int i = 0; i < _listItems.size(); i++){
			_listItems.get(i).setPositionInList(i);
		}
	}
	@Override
	public void sort() {}

	@Override
	public int getItemViewType(int position) {
		// The model's type is returned directly as the view type. ListView expects view types from
		// 0 to getViewTypeCount() minus 1, so registered types must be numbered densely from 0.
		return getItem(position).getType();
	}

	@Override
	public int getViewTypeCount() {
		return _prototypes.size();
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so it changes whenever items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IModelPrototype modelPrototype = getItem(position);

		IControllerPrototype controllerPrototype = null;

		View rootView;

		if(convertView == null) {
			try{
				controllerPrototype = _prototypes.get(modelPrototype.getType()).createInstance();
			}catch (Exception e){
				LogWriter.e(e);
			}

			rootView = controllerPrototype.getView();
		}
		else {
            controllerPrototype = (IControllerPrototype) convertView.getTag();
            rootView = convertView;
		}

		// New and recycled rows both get the current model and position here, so the controller
		// redraws for the item now at this position.
		controllerPrototype.setModel(modelPrototype, position);

		return rootView;
	}
}
