/*
 * Models a video moment entry for previews and the gallery. The thumbnail is loaded through
 * MomentsService into a listener owned by the model. That listener forwards a finished download or
 * a fallback to the default image to whichever view is attached when the event arrives.
 * getOriginalUrl and getThumbUrl resolve storage URIs, whereas getThumbImageUrl, getFile and
 * getFullSizeVideo use the entry's raw values.
 */
package com.daltador.alive.models.moment;

import android.text.TextUtils;

import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IMessageVideoPreview;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.view_controller.moment.IViewMomentDataVideo;
import com.daltador.alive.ui.view_controller.view_context.ViewModelContext;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;

import java.io.File;

public class ModelMomentDataVideo
        extends ModelMomentDataBase<ViewModelContext<IViewMomentDataVideo>, IViewMomentDataVideo>
        implements IModelMomentContent, IMessageVideoPreview, IGalleryImage {

    private final JEMomentPostDataVideo _entry;
    
    /**
     * The view is looked up at callback time, not at request time, so a view attached or detached
     * while the download runs is respected; super is called before the view is notified.
     */
    private FileImageListener _changeImageListener = new FileImageListener() {
        
        @Override
        public void onDownloaded(final RemoteFileArgs args) {
            super.onDownloaded(args);
            IViewMomentDataVideo view = getView();
            if (view != null) {
                view.onImageChanged(args);
            }
        }
        
        @Override
        public void onShowDefault() {
            super.onShowDefault();
            IViewMomentDataVideo view = getView();
            if (view != null) {
                view.onImageDefault();
            }
        }
    };

    public ModelMomentDataVideo(IHPAccountEnvironment environment, JEMomentPostDataVideo entry) {
        super(environment, new ViewModelContext<IViewMomentDataVideo>());
        _entry = entry;
    }

    public JEMomentPostDataVideo getEntry() {
        return _entry;
    }

    public void getSmallSizeImage() {
        // Uses the model's own listener so the result reaches the attached view.
        getSmallSizeImage(_changeImageListener);
    }

    public void getSmallSizeImage(FileImageListener listener) {
        String uri = _entry.getThumbUrl();
        // An empty thumbnail URL skips loading entirely, and the listener is then never called.
        if (!TextUtils.isEmpty(uri))
            MomentsService.loadImage(getEnvironment(), uri, listener);
    }

    @Override
    public String getOriginalUrl() {
        return getEnvironment().getResourcesContext().getStorageUri(_entry.getUrl());
    }

    @Override
    public String getThumbUrl() {
        return getEnvironment().getResourcesContext()
                .getStorageUri(_entry.getThumbUrl());
    }

    public EAssetState getAssetState() {
        return EAssetState.NORMAL;
    }

    @Override
    public File getFile() {
        return new File(getImageUri());
    }

    private String getImageUri() {
        return _entry.getUrl();
    }

    @Override
    public String getThumbImageUrl() {
        return _entry.getThumbUrl();
    }

    @Override
    public Size getThumbnailSize() {
        // A fixed 50x50, whatever the entry contains.
        return new Size(50, 50);
    }

    @Override
    public void getFullSizeVideo(FileListener listener) {
        // The full video goes through the same loadImage call as thumbnails, with the raw entry
        // URL rather than a storage URI.
        MomentsService.loadImage(getEnvironment(), _entry.getUrl(), listener);
    }

    @Override
    public int getDuration() {
        return _entry.getVideoDuration();
    }

    @Override
    public int getContentType() {
        return 2;
    }

    @Override
    public int getPreviewType() {
        return 1;
    }

    @Override
    public boolean isThumbnailComplete() {
        return true;
    }
}
