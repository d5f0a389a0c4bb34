/*
 * Adds no views of its own and only delegates to BaseMomentView's binding, so it shows the shared
 * moment fields alone.
 */
package com.daltador.alive.ui.view.moment_info_view;

import android.view.View;

import com.daltador.alive.models.sort_model.MomentListModel;

public class NullImageView extends BaseMomentView {

    public NullImageView(View view) {
        super(view);
    }

    @Override
    public void bindData(MomentListModel data) {
        super.bindData(data);
    }
}
