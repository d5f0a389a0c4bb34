/*
 * Presents a system category as a plain header row in the phrasebook list. getView inflates the
 * header layout once, tags the view with this controller and strips the expand/collapse icon.
 * setData then casts the entry to CategorySystem and writes its text into the name field. The
 * other overrides do nothing, and onClickBack always returns false.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.phrasebook.CategorySystem;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;

import java.util.List;

public class ControllerInternalCategorySystemItem extends ControllerInternalCategoryItemBase {

    private Context _context;
    private View _view;

    private TextView _txtName;
    private ImageView _imgExpandCollapse;

    private CategorySystem _categorySystem;
    private int _currentPosition;

    public ControllerInternalCategorySystemItem(Context context, HudRootView viewHud) {
        super(viewHud);
        _context = context;
    }

    @Override
    public void setState(boolean smallScreenMode, List<EPhraseBookContentOrder> listContentOrder) {

    }

    @Override
    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.layout_categoryheader, null);
            // The tag lets code that holds only the row view get back to this controller.
            _view.setTag(this);
            loadControls();
        }

        return _view;
    }

    private void loadControls() {
        _imgExpandCollapse = _view.findViewById(R.id.imgExpandCollapse);
        // Clearing the drawable leaves the icon slot empty, since this row is never expanded or
        // collapsed by this class.
        _imgExpandCollapse.setImageDrawable(null);

        _txtName = _view.findViewById(R.id.txtName);
    }

    @Override
    public void onHide() {

    }

    @Override
    public void phraseExpand(boolean isPhraseExpanded) {

    }

    @Override
    public boolean onClickBack() {

        return false;
    }

    @Override
    public void setData(IModelPhrasebookEntry externalModel, int currentPosition) {
        // Precondition: getView must have run so that _txtName is set, and the entry must be a
        // CategorySystem, or the cast throws ClassCastException.
        _categorySystem = (CategorySystem) externalModel;
        _txtName.setText(_categorySystem.getText());

        _currentPosition = currentPosition;
    }
}
