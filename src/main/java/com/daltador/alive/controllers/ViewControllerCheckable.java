/*
 * Builds the content of a searchable, checkable list. It inflates the layout, sets the header,
 * wires the OK and Cancel buttons, binds a ControllerCheckableRecycler to the layout, and sends
 * search text to that recycler through ControllerSearchSimple. OK passes the recycler's selected
 * items to save(), and Cancel calls cancel(). Subclasses replace the recycler through
 * createRecycler.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.refactor.BaseService;

import java.util.List;
import java.util.Set;

public class ViewControllerCheckable<T> implements View.OnClickListener, ControllerCheckableRecycler.IControllerCheckableChangedCallBack, ControllerSearchSimple.IControllerSearchSimpleCallback {


    public interface IControllerListSearchCallBack<T> {
        void save(List<T> selectedItems);

        void cancel();
    }

    private ControllerSearchSimple _controllerSearch;
    private final IControllerListSearchCallBack _callback;
    private ControllerCheckableRecycler _controllerList;
    private View _view;

    public ViewControllerCheckable(View parent, String header
            , Set<String> checkeds, int max
            , BaseService service, IControllerListSearchCallBack<T> callback) {
        super();
        _callback = callback;
        // createRecycler is called from the constructor before the view exists. An override
        // therefore runs before the subclass's own fields are set, and should use only its
        // arguments.
        _controllerList = createRecycler(service, checkeds, max);
        // The parent is used only for its Context; the layout is inflated without being attached
        // to it.
        Context context = parent.getContext();
        View view = View.inflate(context, R.layout.control_list_search, null);
        _view = view;
        loadControls(header);
    }

    protected ControllerCheckableRecycler createRecycler(
            BaseService service, Set<String> checkeds, int max) {
        return new ControllerCheckableRecycler(service, checkeds, max, this);
    }

    public View getView() {
        return _view;
    }

    private void loadControls(String header) {
        View parent = getView();
        ((TextView) parent.findViewById(R.id.txtHeader)).setText(header);

        parent.findViewById(R.id.btnCancel).setOnClickListener(this);
        parent.findViewById(R.id.btnOk).setOnClickListener(this);

        // The recycler finds its own views inside this layout. Search input is bound to the
        // pnlSearchRoot container.
        _controllerList.loadControls(parent);
        _controllerSearch = new ControllerSearchSimple(parent.findViewById(R.id.pnlSearchRoot), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            // The callback is raw-typed, so save() receives the recycler's selection unchecked. A
            // null callback throws a NullPointerException on either button.
            _callback.save(_controllerList.getSelectedItems());
        } else if (v.getId() == R.id.btnCancel) {
            _callback.cancel();
        }
    }


    @Override
    public void onCheckedChanged(int selectedCount) {

    }

    @Override
    public void search(String data) {
        // Each search string from the search controller is passed straight to the recycler to
        // rebuild its list.
        _controllerList.updateList(data);
    }

    @Override
    public void resetSearch() {

    }
}
