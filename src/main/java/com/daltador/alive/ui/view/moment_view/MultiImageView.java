/*
 * Shows a moment with several pictures as a three-column grid, on top of the shared moment layout
 * from BaseMomentView. The adapter is created once per holder and only its data is swapped on each
 * bind. Tapping an image child builds a gallery intent for the whole list and forwards the click.
 */
package com.daltador.alive.ui.view.moment_view;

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

    private RecyclerView      mRecyclerView;
    private AdapterMomentImage mAdapter;

    public MultiImageView(View rootView) {
        super(rootView);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(rootView.getContext(), 3));

        // Because the adapter starts with an empty list, bindData only has to replace its data via
        // setNewData for each recycled row.
        mAdapter = new AdapterMomentImage(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }



    @Override
    public void bindData(MomentListModel data) {
        super.bindData(data);
        mAdapter.setNewData(data.getMoment().getMoment_image_list());

    }

    @Override
    public void onBind(MomentListModel data, IClickObserver<MomentListModel> clickObserver) {
        super.onBind(data, clickObserver);

        // The gallery is rebuilt from the adapter's current data at click time, using each item's
        // getImage rather than a thumbnail, and points at the tapped position. If tryGet yields
        // null there, the click is dropped without notifying the observer.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            List<IGalleryImage> imageList = new ArrayList<>();
            for (MomentInfo.ImageBean item : mAdapter.getData()) {
                imageList.add(GalleryImageItem.fromImage(item.getImage(), null));
            }
            IGalleryImage galleryImage = Functions.tryGet(imageList, position);
            if (galleryImage == null) {
                return;
            }
            // The intent reaches the observer as the model's extra instead of being started here.
            data.setExtra(ActivityImageGallery.createIntent(view.getContext(), imageList, galleryImage));
            clickObserver.onClick(view, data);
        });
    }
}
