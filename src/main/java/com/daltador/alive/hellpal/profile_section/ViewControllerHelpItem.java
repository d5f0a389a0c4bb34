/*
 * Binds one help row: the category title in bold, the subcategory, the help title and a
 * configurable label for the more button. Clicks on the delete or more buttons are passed to an
 * IViewControllerHelpCallback together with the row's current model.
 */
package com.daltador.alive.hellpal.profile_section;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view_controller.ViewControllerBase;

public class ViewControllerHelpItem extends ViewControllerBase<ModelHelp> implements IViewControllerHelpItem, View.OnClickListener {

    private IViewControllerHelpCallback _callback;
    private TextView _txtTitle;
    private TextView _txtSubTitle;
    private TextView _txtValue;
    private TextView _txtMore;
    private View _btnMore;
    private View _btnDelete;
    /**
     * Fixed for the life of the controller, so hiding the delete button once in setModel is enough
     * across rebinds.
     */
    private final boolean _removable;
    /**
     * String resource id for the more button label.
     */
    private final int _moreText;

    ViewControllerHelpItem(ViewGroup parent, IViewControllerHelpCallback callback, boolean removable, int moreText) {
        super(parent, R.layout.layout_settings_key_value_removable);

        _callback = callback;
        _removable = removable;
        _moreText = moreText;
    }

    @Override
    protected void loadControls(View view) {
        _txtTitle = view.findViewById(R.id.txtHeader);
        _txtSubTitle = view.findViewById(R.id.txtSummary);
        _txtValue = view.findViewById(R.id.txtValue);
        _txtMore = view.findViewById(R.id.txtMore);
        _btnMore = view.findViewById(R.id.btnMore);
        _btnDelete = view.findViewById(R.id.btnDelete);
    }

    @Override
    protected void initControls(View view) {
        getView().setOnClickListener(this);
    }

    @Override
    public void setModel(ModelHelp model) {
        super.setModel(model);

        // Reads category indexes 0 and 1 of the model, so each bound help needs both categories.
        _txtTitle.setText(model.getCategoryTitle());
        _txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        _txtSubTitle.setText(model.getSubCategoryTitle());
        _txtValue.setText(model.getTitle());
        _txtMore.setText(_moreText);

        if (!_removable) {
            _btnDelete.setVisibility(View.GONE);
        }

        // Listeners are attached on every bind. The clicks always report getModel(), so a recycled
        // row reports the help it currently shows.
        _btnDelete.setOnClickListener(this);
        _btnMore.setOnClickListener(this);
    }

    @Override
    protected void beforeSetModel(ModelHelp item) {
        super.beforeSetModel(item);
    }

    /**
     * The object is cast, so passing anything other than an IViewControllerHelpCallback throws
     * ClassCastException.
     */
    @Override
    public void setCallback(Object callback) {
        _callback = (IViewControllerHelpCallback) callback;
    }

    @Override
    public void onClick(View v) {
        if (_callback == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btnDelete) {
            _callback.onClickDelete(getModel());
        } else if (id == R.id.btnMore) {
            _callback.onClickMore(getModel());
        }
    }

    public interface IViewControllerHelpBaseCallBack {
        void onClickMore(ModelHelp modelHelp);
    }

    public interface IViewControllerHelpCallback extends IViewControllerHelpBaseCallBack {
        void onClickDelete(ModelHelp modelHelp);
    }

}
