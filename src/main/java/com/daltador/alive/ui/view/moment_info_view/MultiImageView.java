/*
 * Shows a moment's pictures in a three-column grid on top of the shared row binding, and turns a
 * tap on a picture into a gallery Intent. The Intent is stored on the model and passed to the
 * row's observer.
 */
package com.daltador.alive.ui.view.moment_info_view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentImage;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.fragments.previewer.GalleryImageItem;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;

import java.util.ArrayList;
import java.util.List;

public class MultiImageView extends BaseMomentView {
    private RecyclerView mRecyclerView;
    private AdapterMomentImage mAdapter;

    public MultiImageView(View view) {
        super(view);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        mAdapter = new AdapterMomentImage(new ArrayList<>());
        // The adapter starts empty; bindData swaps in each moment's image list.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void bindData(MomentListModel data) {
        super.bindData(data);

        mAdapter.setNewData(data.getMoment().getMoment_image_list());
    }

    @Override
    public void onBind(MomentListModel data, IClickObserver<MomentListModel> observer) {
        super.onBind(data, observer);

        // The gallery list is rebuilt from the adapter's current data on each tap, so it matches
        // the moment bound at that time. If tryGet gives null for the tapped position, the tap is
        // ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            List<IGalleryImage> list = new ArrayList<>();
            for (MomentInfo.ImageBean imageBean : mAdapter.getData()) {
                list.add(GalleryImageItem.fromImage(imageBean.getImage(), null));
            }
            IGalleryImage current = Functions.tryGet(list, i);
            if (current == null) {
                return;
            }
            // The Intent travels as the model's extra, and the observer receives the tapped child
            // view together with the model.
            data.setExtra(ActivityImageGallery.createIntent(view.getContext(), list, current));
            observer.onClick(view, data);
        });
    }
}
