/*
 * Models an image moment entry for previews. Full and thumbnail image paths are resolved to
 * storage URIs through the environment's resources context. The full image size is parsed from the
 * entry, with a fallback size whenever parsing fails or yields an empty size. The aspect ratio is
 * then derived from that size.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IMessageImagePreview;
import com.daltador.alive.ui.view_controller.moment.IViewMomentDataPicture;
import com.daltador.alive.ui.view_controller.view_context.ViewPictureContext;
import com.daltador.alive.ui.view_controller.view_context.ViewWithImageModelContext;
import com.daltador.moment.jemodels.JEMomentPostDataImage;

import java.io.File;

public class ModelMomentDataPicture
        extends ModelMomentDataBase<ViewWithImageModelContext<IViewMomentDataPicture>, IViewMomentDataPicture>
        implements IModelMomentContent, IMessageImagePreview<IViewMomentDataPicture> {

    private boolean _withFile;
    private final JEMomentPostDataImage _entry;

    public ModelMomentDataPicture(IHPAccountEnvironment environment, JEMomentPostDataImage entry) {
        super(environment, new ViewWithImageModelContext<>(new ViewPictureContext(false)));
        _entry = entry;
    }

    public JEMomentPostDataImage getEntry() {
        return _entry;
    }

    @Override
    public String getOriginalUrl() {
        return getEnvironment().getResourcesContext().getStorageUri(_entry.getFullImage());
    }

    @Override
    public String getThumbUrl() {
        return getEnvironment().getResourcesContext()
                .getStorageUri(_entry.getSmallImage());
    }

    /**
     * A malformed size string, or one that parses to an empty size, yields SQUARE_50 instead of an
     * exception; the exception is logged first.
     */
    @Override
    public Size getFullSize() {
        try {
            Size size = Size.parse(_entry.getFullImageSize());
            if (size.isEmpty()) {
                return Size.SQUARE_50;
            }
            return size;
        } catch (Exception e) {
            LogWriter.e(e);
            return Size.SQUARE_50;
        }
    }
    
    public float getAspectRatioFullSize() {
        Size fullSize = getFullSize();
        // The cast happens before the division, so the division is done in floating point:
        // 1920x1080 gives about 1.78 instead of the integer 1.
        return (float) fullSize.width() / fullSize.height();
    }

    public EAssetState getAssetState() {
        return EAssetState.NORMAL;
    }

    public void withFile(boolean withFile) {
        _withFile = withFile;
    }

    @Override
    public File getFile() {
        // Built from the raw full-image path, not from the storage URI that getOriginalUrl
        // returns.
        return new File(_entry.getFullImage());
    }

    @Override
    public int getPreviewType() {
        return 0;
    }
}
