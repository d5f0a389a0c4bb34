/*
 * Builds the content view of a bottom-sheet list picker. init inflates the layout, stores the
 * title and callback, and connects a RecyclerView to the adapter the callback supplies. The
 * callback is used twice: for the adapter during init, and to close the dialog when the cancel
 * button is tapped. init must run before getView, which otherwise returns null.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AbstractAdapterCatalog2;
import com.daltador.alive.adapters.decorators.RecyclerSectionItemDecoration;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

/**
 * ViewController для BottomDialog
 */
public class ViewControllerDialogListPicker implements View.OnClickListener {
    public void init(Context context, String title, IListPickerCallback callback) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the caller decides where the view is attached.
        _rootView = layoutInflater.inflate(R.layout.fragment_bottom_sheet_list_picker, null, false);

        _callback = callback;
        _title = title;

        _listView = _rootView.findViewById(R.id.clListlayout);
        // The callback and title must be stored first, because initList reads both.
        initList();
    }

    public interface IListPickerCallback {
        void closeDialog();
        AbstractAdapterCatalog2 getAdapter();
    }

    private IListPickerCallback _callback;
    private View _rootView;
    private String _title;
    private View _listView;

    private void initList() {
        _rootView.findViewById(R.id.btnCancel).setOnClickListener(this);
        ((TextView)_listView.findViewById(R.id.tvTitle)).setText(_title);

        AttractionsRecyclerView viewList = _listView.findViewById(R.id.RVList);

        viewList.setLayoutManager(new LinearLayoutManager(_rootView.getContext()));

        AbstractAdapterCatalog2 adapter = getParentCallback().getAdapter();
        RecyclerSectionItemDecoration sectionItemDecoration =
                adapter.getSectionDecorator();

        // Adapters that return no section decorator are shown as a plain list.
        if (sectionItemDecoration != null)
            viewList.addItemDecoration(sectionItemDecoration);
        viewList.setAdapter(adapter);

    }

    public View getView() {
        // Null until init has been called.
        return _rootView;
    }

    private IListPickerCallback getParentCallback() {
        return _callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                getParentCallback().closeDialog();
                break;
        }
    }
}
