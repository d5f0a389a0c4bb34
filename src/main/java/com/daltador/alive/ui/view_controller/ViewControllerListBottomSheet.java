/*
 * Wires a bottom sheet's list and title and forwards ControllerAccept's cancel to an optional
 * callback, with the list content supplied later through setAdapter.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControllerAccept;

public class ViewControllerListBottomSheet extends ControllerAccept {
    private View _parent;
    private ListView _list;
    private ViewControllerListBottomSheet.IViewControllerListBottomSheet _callback;

    public View getView(){
        return _parent;
    }

    public ListView getList(){
        return _list;
    }

    public ViewControllerListBottomSheet(View parent, String title, ViewControllerListBottomSheet.IViewControllerListBottomSheet callback){
        super(parent);
        _parent = parent;
        _callback = callback;

        initController(title);
    }

    public interface IViewControllerListBottomSheet{
        void cancel();
    }

    /**
     * The parent must contain views with the listContent and txtTitle ids.
     */
    private void initController(String title) {
        _list = _parent.findViewById(R.id.listContent);
        TextView txtTitle = _parent.findViewById(R.id.txtTitle);
        txtTitle.setText(title);
    }

    /**
     * With a null callback, a cancel is simply ignored.
     */
    @Override
    public void onCancel() {
        if (_callback == null)
            return;

        _callback.cancel();
    }

    public void setAdapter(BaseAdapter adapter){
        _list.setAdapter(adapter);
    }
}
