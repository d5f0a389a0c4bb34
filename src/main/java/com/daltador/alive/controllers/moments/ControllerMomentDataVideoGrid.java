/*
 * Shows a video moment as a single preview image from control_message_video_grid. showModel binds
 * the model as the view and disables clicks. It then asks the model for its small image when the
 * asset state is NONE or NORMAL. The result arrives through onImageChanged, which displays the
 * file at the container size and enables clicking only for a valid file. A click opens the image
 * gallery for the current model from the application's current activity.
 */
package com.daltador.alive.controllers.moments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPStaticContent;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.moment.ModelMomentDataVideo;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.view_controller.moment.IViewMomentDataVideo;

import java.util.ArrayList;
import java.util.List;

public class ControllerMomentDataVideoGrid extends ControllerMomentDataBase<ModelMomentDataVideo> implements
        View.OnClickListener, IViewMomentDataVideo{
    private ImageView _imgMessage;
    private int _containerWidth;
    private int _containerHeight;

    /**
     * The last model shown; onClick reads it to open the gallery.
     */
    private ModelMomentDataVideo _model;

    public ControllerMomentDataVideoGrid(ViewGroup parentContainer) {
        super(parentContainer, R.layout.control_message_video_grid);
        loadControls();
        initControls();
    }

    public void setContainerSize(int width, int height){
        _containerWidth = width;
        _containerHeight = height;
    }

    private void initControls() {
    }

    private void loadControls() {
        View view = getView();
        _imgMessage = (ImageView) view.findViewById(R.id.img);
        _imgMessage.setOnLongClickListener(this);
    }

    @Override
    public boolean beforeModelChanged(ModelMomentDataVideo oldValue, ModelMomentDataVideo newValue) {
        super.beforeModelChanged(oldValue, newValue);
        if (oldValue != null)
            oldValue.compareAndResetView(this);
        return true;
    }

    @Override
    protected void showModel(ModelMomentDataVideo model) {
        model.setView(this);
        _model = model;

        // Clicking stays off until a valid image arrives in onImageChanged, so a tap before
        // loading does nothing.
        _imgMessage.setOnClickListener(null);
        EAssetState state = model.getAssetState();
        // Only NONE and NORMAL request the small image; any other state leaves the current picture
        // as it is.
        if (state == EAssetState.NONE || state == EAssetState.NORMAL)
            model.getSmallSizeImage();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the preview image opens the gallery.
        if (_imgMessage.getId() == id) {
            Activity activity = ContextHelper.getApplication().getCurrentActivity();

            final ModelMomentDataVideo data = _model;

            if (activity != null && data != null) {
                List<ModelMomentDataVideo> list = new ArrayList<>();
                list.add(data);

                // The gallery receives a one-element list holding this model, plus the same model
                // as the item to show.
                Intent intent = ActivityImageGallery.createIntent(activity, Functions.toArrayList(data),
                        data);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onImageChanged(RemoteFileArgs remoteFile) {
        if (remoteFile.isValidFile()) {
            _imgMessage.setOnClickListener(this);
            // Displays the image at the size given by setContainerSize; before that call, both
            // dimensions are zero.
            UILHelper.displayImage(remoteFile.getFile(), _imgMessage, _containerWidth, _containerHeight);
        }
        else {
            _imgMessage.setOnClickListener(null);
            // An invalid file falls back to the placeholder and stays unclickable.
            onImageDefault();
        }
    }

    @Override
    public void onImageDefault() {
        UILHelper.displayImage(_imgMessage, HPStaticContent.Avatars.IMAGE_PLACEHOLDER);
    }
}
