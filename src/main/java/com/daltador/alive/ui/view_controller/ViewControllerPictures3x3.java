/*
 * Fills a grid of up to nine image views laid out in three rows, and opens the image gallery at
 * the tapped picture. During construction it collects the rows and image views found in the layout
 * and tags each image view with its grid index. It then hands both lists to the LayoutTransformer.
 * getImages asks that transformer for the views to use for a given picture count, and showModel
 * only binds the model to this controller.
 */
package com.daltador.alive.ui.view_controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.moments.ControllerMomentDataBase;
import com.daltador.alive.help_classes.layout_transformer.LayoutTransformer;
import com.daltador.alive.models.moment.ModelMomentMultiPicture;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.view_controller.moment.IViewMomentDataPicture;

import java.util.ArrayList;
import java.util.List;

public class ViewControllerPictures3x3 extends ControllerMomentDataBase<ModelMomentMultiPicture> implements View.OnClickListener, IViewMomentDataPicture
{

    /**
     * The position in this array becomes the view's tag and therefore the gallery start index;
     * imgGrid1 is index 0.
     */
    private static final int[] IMAGE_VIEW_IDS = new int[]{
            R.id.imgGrid1,
            R.id.imgGrid2,
            R.id.imgGrid3,
            R.id.imgGrid4,
            R.id.imgGrid5,
            R.id.imgGrid6,
            R.id.imgGrid7,
            R.id.imgGrid8,
            R.id.imgGrid9,
    };
    private static final int[] ROWS_IDS = new int[]{R.id.row1, R.id.row2, R.id.row3};
    private List<ImageView> _imageViews;
    private List<LinearLayout> _rows;
    private LayoutTransformer _transformer;

    public ViewControllerPictures3x3(ViewGroup parentLayout, int layoutId, LayoutTransformer transformer)
    {
        super(parentLayout, layoutId);

        _transformer = transformer;
        // Runs after _transformer is assigned, because initControls passes the collected views to
        // it.
        initControls(getView());
    }

    @Override
    public void setModel(ModelMomentMultiPicture momentMultiPicture)
    {

    }

    @Override
    protected void showModel(ModelMomentMultiPicture model)
    {
        if (model == null)
        {
            return;
        }

        model.setView(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v == null)
        {
            return;
        }


        ModelMomentMultiPicture model = getModel();
        Context context = v.getContext();
        // The tag is stored under the view's own id in initControls; only views set up there carry
        // it, and the int cast unboxes it.
        int imageTag = (int) v.getTag(v.getId());

        List<IGalleryImage> images = model.getImages();
        // The tapped index, for example 4 for imgGrid5, selects the image the gallery opens on.
        Intent intent = ActivityImageGallery.createIntent(context, images, Functions.tryGet(images, imageTag));

        if (context != null){
            context.startActivity(intent);
        }
    }

    @Override
    public List<ImageView> getImages(int count)
    {
        return getViews(count);
    }

    private List<ImageView> getViews(int count)
    {
        // With no transformer, callers get an empty list and no image views to fill.
        if (_transformer == null){
            return new ArrayList<ImageView>();
        }

        return _transformer.transform(count);
    }

    private void initControls(View view)
    {
        _imageViews = new ArrayList<>();
        _rows = new ArrayList<>();

        for (int rowId : ROWS_IDS){
            LinearLayout row = ((LinearLayout)view.findViewById(rowId));

            // Rows missing from the layout are skipped, so fewer than three rows may reach the
            // transformer.
            if (row != null){
                _rows.add(row);
            }
        }

        for (int i=0; i < IMAGE_VIEW_IDS.length; i++){
            int viewId = IMAGE_VIEW_IDS[i];
            ImageView view1 = (ImageView) view.findViewById(viewId);

            if (view1 != null){
                view1.setOnClickListener(this);
                // The key is the view's R.id value, a valid resource id, which setTag(int, Object)
                // requires. The value is the grid index read back in onClick.
                view1.setTag(viewId, i);
                _imageViews.add(view1);
            }
        }

        if (_transformer != null){
            _transformer.init(_rows, _imageViews);
        }

    }

    @Override
    public ImageView getImageView() {
        return null;
    }
}
