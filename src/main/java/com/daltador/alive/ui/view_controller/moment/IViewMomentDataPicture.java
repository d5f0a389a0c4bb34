/*
 * Moment content view that also carries the ISupportImageView contract and returns ImageViews for
 * a requested size.
 */
package com.daltador.alive.ui.view_controller.moment;

import android.widget.ImageView;

import com.daltador.alive.ui.view_controller.ISupportImageView;

import java.util.List;

public interface IViewMomentDataPicture extends IViewMomentContent, ISupportImageView {
    List<ImageView> getImages(int size);
}
