/*
 * Maps feed entries to integer view types and builds the matching view controllers for a feed
 * list. getViewType encodes a post as its content type plus 100 and a comment as the negative of
 * that. create decodes the result by its size and sign. createContentView splits a positive type
 * into content bit flags and builds one content view for each flag that is set. Subclasses must
 * supply the post cell and may supply an empty cell.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.util.Pair;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.controllers.moments.ControllerMessageMomentDataAssembly;
import com.daltador.alive.controllers.moments.ControllerMessageMomentDataSticker;
import com.daltador.alive.controllers.moments.ControllerMomentDataAudio;
import com.daltador.alive.controllers.moments.ControllerMomentDataVideoGrid;
import com.daltador.alive.controllers.moments.ControllerMomentUnsupportedContent;
import com.daltador.alive.help_classes.layout_transformer.GridTransformer3x3SameSize;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.ui.view_controller.ViewControllerCellProgress;
import com.daltador.alive.ui.view_controller.ViewControllerFeedCellComment;
import com.daltador.alive.ui.view_controller.ViewControllerNotice;
import com.daltador.alive.ui.view_controller.ViewControllerPictures3x3;
import com.daltador.alive.ui.view_controller.moment.IViewMomentContent;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewFactoryFeedCellBase implements IViewFeedCellFactory {

    public static final int VIEW_TYPE_PROGRESS = 1;
    public static final int VIEW_TYPE_EMPTY    = 2;
    public static final int VIEW_TYPE_NOTICE   = 3;
    public static final int VIEW_TYPE_POST     = 10;
    public static final int VIEW_TYPE_COMMENT  = 11;

    /**
     * Separates encoded post and comment types from the small fixed types. For example, a post
     * with content type 10 encodes to 110, and a comment with the same content type encodes to
     * -110.
     */
    private static final int VIEW_TYPE_OFFSET = 100;

    // content-type bit flag -> content kind
    private static final Pair<Integer, EFeedEntryContent>[] SUPPORTED_CONTENT = new Pair[]{
            Pair.create(8, EFeedEntryContent.AUDIO),
            Pair.create(2, EFeedEntryContent.IMAGE),
            Pair.create(128, EFeedEntryContent.VIDEO),
            Pair.create(16, EFeedEntryContent.PHRASE),
            Pair.create(32, EFeedEntryContent.STICKER)};
    /**
     * Handed to notice cells so they can report back.
     */
    private final IViewFeedCellCallback _callback;

    ViewFactoryFeedCellBase(IViewFeedCellCallback callback) {
        _callback = callback;
    }

    @Override
    public IViewFeedCellCallback getCallback() {
        return _callback;
    }

    @Override
    public IViewFeedEntry create(ViewGroup parent, int viewType) {
        IViewFeedEntry iViewFeedEntry = null;

        // Only encoded posts and comments exceed 100 in magnitude. A post whose content type is 0
        // encodes to exactly 100, fails this test and matches no case below, so create returns
        // null for it.
        if (Math.abs(viewType) > VIEW_TYPE_OFFSET) {

            // A positive type means a post and is built by the subclass. A negative type means a
            // comment.
            if (viewType > 0) {
                iViewFeedEntry = createFeedCell(parent, viewType);

            } else {
                ViewControllerFeedCellComment feedCellComment = new ViewControllerFeedCellComment(parent, R.layout.layout_feed_cell_comment, this);
                feedCellComment.setClickable(true);
                iViewFeedEntry = feedCellComment;
            }

        } else {
            switch (viewType) {
                case VIEW_TYPE_PROGRESS:
                    iViewFeedEntry = new ViewControllerCellProgress(parent, R.layout.layout_feed_progress);
                    break;
                case VIEW_TYPE_EMPTY:
                    // The default createEmptyCell returns null, so empty rows get no cell unless a
                    // subclass overrides it.
                    iViewFeedEntry = createEmptyCell(parent);
                    break;
                case VIEW_TYPE_NOTICE:
                    iViewFeedEntry = new ViewControllerNotice(parent, R.layout.layout_notice);
                    ((ViewControllerNotice) iViewFeedEntry).setCallback(_callback);
                    break;
            }
        }

        // Unknown types fall through with null, and no factory is set on them.
        if (iViewFeedEntry != null)
            iViewFeedEntry.setViewFactory(this);

        return iViewFeedEntry;
    }

    @Override
    public int getViewType(IFeedEntry feedEntry) {

        // feedEntry.getViewType is the model's kind, while the value returned here is the list's
        // view type. Post and comment entries are cast to ModelFeedCell, so entries of those kinds
        // must be that class or the cast throws. Any other kind maps to 0.
        switch (feedEntry.getViewType()) {
            case VIEW_TYPE_PROGRESS:
                return VIEW_TYPE_PROGRESS;

            case VIEW_TYPE_NOTICE:
                return VIEW_TYPE_NOTICE;

            case VIEW_TYPE_EMPTY:
                return VIEW_TYPE_EMPTY;

            case VIEW_TYPE_POST:
                return ((ModelFeedCell) feedEntry).getContentType() + VIEW_TYPE_OFFSET;

            case VIEW_TYPE_COMMENT:
                return -(VIEW_TYPE_OFFSET + ((ModelFeedCell) feedEntry).getContentType());
            default:
                return 0;
        }
    }

    @Override
    public List<Pair<Integer, IViewMomentContent>> createContentView(ViewGroup parent, int viewType) {
        List<Pair<Integer, IViewMomentContent>> iViewContents = new ArrayList<>();
        // A zero or negative type yields an empty list. Flags are tested in array order: for
        // viewType 10, bits 8 and 2 are set, so the list holds audio and then image, each paired
        // with its flag.
        if (viewType > 0)
            for (Pair<Integer, EFeedEntryContent> item : SUPPORTED_CONTENT)
                if ((item.first & viewType) != 0) {
                    IViewMomentContent content = createContentView(parent, item.second);
                    // The switch below builds a view for every case, so this check only guards
                    // against a null result.
                    if (content != null)
                        iViewContents.add(Pair.create(item.first, content));
                }
        return iViewContents;
    }

    private IViewMomentContent getPictureContentView(ViewGroup parent) {
        // Every image block uses the 3x3 grid with the same-size layout transformer.
        return new ViewControllerPictures3x3(parent, R.layout.control_grid_pictures, GridTransformer3x3SameSize.create());
    }

    private IViewMomentContent createContentView(ViewGroup parent, EFeedEntryContent entryContent) {
        IViewMomentContent iViewContentMoment = null;
        switch (entryContent) {
            case AUDIO:
                iViewContentMoment = new ControllerMomentDataAudio(parent);
                break;
            case VIDEO:
                iViewContentMoment = new ControllerMomentDataVideoGrid(parent);
                break;
            case IMAGE:
                iViewContentMoment = getPictureContentView(parent);
                break;
            case PHRASE:
                iViewContentMoment = new ControllerMessageMomentDataAssembly(parent);
                break;
            case STICKER:
                iViewContentMoment = new ControllerMessageMomentDataSticker(parent);
                break;
            default:
                // Reached only for enum values other than the five listed above.
                iViewContentMoment = new ControllerMomentUnsupportedContent(parent);
                break;
        }

        return iViewContentMoment;
    }

    /**
     * Hook for subclasses; see create for the effect of the default null.
     */
    protected IViewFeedEntry createEmptyCell(ViewGroup parent) {
        return null;
    }

    protected abstract IViewFeedEntry createFeedCell(ViewGroup parent, int viewType);
}
