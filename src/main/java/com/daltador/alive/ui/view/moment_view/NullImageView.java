/*
 * Moment row with no media: views, binding and click handling all come unchanged from
 * BaseMomentView.
 */
package com.daltador.alive.ui.view.moment_view;

import android.view.View;

import com.daltador.alive.models.sort_model.MomentListModel;

public class NullImageView extends BaseMomentView {

    public NullImageView(View rootView) {
        super(rootView);
    }

    @Override
    public void bindData(MomentListModel data) {
        super.bindData(data);
    }


}
