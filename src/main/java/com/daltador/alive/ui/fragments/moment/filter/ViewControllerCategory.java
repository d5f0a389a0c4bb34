/*
 * Inflates and binds one category cell: the interest image, its name, and a tint plus check mark
 * when the category is selected. Selection state lives in the callback. The cell only reports taps
 * with the model's short name, then asks the callback whether that name is selected and redraws.
 */
package com.daltador.alive.ui.fragments.moment.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public class ViewControllerCategory {
    private ModelInterest _model;
    private View _view;
    private TextView _txtValue;
    private MyRoundedImageView _img;
    private IViewControllerCategoryCallBack _callBack;
    private View _imgCheck;

    ViewControllerCategory(ViewGroup root, IViewControllerCategoryCallBack callback) {
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        _view = inflater.inflate(R.layout.layout_moment_filter_category_item, root, false);
        _callBack = callback;
        _txtValue = _view.findViewById(R.id.txtValue);
        _imgCheck = _view.findViewById(R.id.imgCheck);
        _img = _view.findViewById(R.id.img);
        // The redraw runs after the callback, so a tap the callback refuses, for example at the
        // selection limit, leaves the cell drawn as unselected.
        _view.setOnClickListener(v -> {
            if (_callBack != null) {
                _callBack.onCategorySelect(_model.getShortName());
            }
            updateBySelection();
        });
    }

    public View getView() {
        return _view;
    }

    /**
     * A null model is ignored, and any model bound earlier stays.
     */
    public void setModel(ModelInterest model) {
        if (model == null) return;
        _model = model;
        // The model's image path is resolved against the current environment's storage URI before
        // loading.
        UILHelper.displayImage(HPAccountManager.getEnvironment().getters().uriStorage(model.getItem().getData().getImage()), _img);
        _txtValue.setText(model.getName());
        this.updateBySelection();
    }

    /**
     * With no callback, the cell always draws as unselected.
     */
    private void updateBySelection() {
        if (_callBack != null && _callBack.isCategorySelected(_model.getShortName())) {
            _img.setTintColor(ContextHelper.getColor(R.color.lrp_cat_tint_color));
            _imgCheck.setVisibility(View.VISIBLE);
        } else {
            _img.setTintColor(null);
            _imgCheck.setVisibility(View.GONE);
        }
    }

    public interface IViewControllerCategoryCallBack {
        void onCategorySelect(String interest);

        boolean isCategorySelected(String category);
    }
}
