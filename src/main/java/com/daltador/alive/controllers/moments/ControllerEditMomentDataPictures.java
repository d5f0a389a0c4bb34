package com.daltador.alive.controllers.moments;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControllerContainerClose;
import com.daltador.alive.controllers.IControllerView;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.layout_transformer.SingleTransformer;
import com.daltador.alive.models.IMessagePreview;
import com.daltador.alive.models.moment.ModelMomentDataPicture;
import com.daltador.alive.ui.activities.ActivityImagePreviewer;
import com.daltador.moment.jemodels.JEMomentPostDataImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the editable moment pictures as rows of equal square tiles, each with a close button
 * that removes the picture from the caller's list; a tap opens the previewer. Pictures counterpart
 * of ControllerEditMomentDataVideos, without the drag reordering.
 */
public class ControllerEditMomentDataPictures implements IControllerView<List<JEMomentPostDataImage>> {
    private final ViewGroup _parentContainer;
    private final IHPAccountEnvironment _environment;
    private final LinearLayout _rootView;
    private List<JEMomentPostDataImage> _model;
    private final List<ModelMomentDataPicture> _items = new ArrayList<>();

    private final int _betweenItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.indent_5);
    private final int _minItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.min_size_moment_edit_image);
    private final int _maxItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.max_size_moment_edit_image);
    private int _lastWidth;

    private final ControllerContainerClose.IListener _removeListener = sender -> {
        // The caller's list and _items are trimmed by the same index, so they stay in step.
        _model.remove(sender.getPosition());
        _items.remove(sender.getPosition());
        updateListValues();
    };

    public ControllerEditMomentDataPictures(ViewGroup parentContainer, IHPAccountEnvironment environment) {
        _parentContainer = parentContainer;
        _environment = environment;
        _rootView = new LinearLayout(parentContainer.getContext());
        _rootView.setTag(this);
        _rootView.setOrientation(LinearLayout.VERTICAL);
        _rootView.setDividerDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_5dp));
        _rootView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Rows are rebuilt only when the width changes, so a rebuild cannot start another one.
        _rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (_lastWidth != _rootView.getWidth()) {
                    updateListValues();
                }
            }
        });
    }

    @Override
    public View getView() {
        return _rootView;
    }

    /**
     * Keeps the caller's list itself: removals write back into it.
     */
    @Override
    public void setModel(List<JEMomentPostDataImage> model) {
        _model = model;
        _items.clear();
        for (JEMomentPostDataImage entry : model) {
            _items.add(new ModelMomentDataPicture(_environment, entry));
        }
        _lastWidth = 0;
        updateListValues();
    }

    @Override
    public List<JEMomentPostDataImage> getModel() {
        return _model;
    }

    /**
     * Skipped at width 0, before the first layout; the layout listener retries.
     */
    private void updateListValues() {
        int width = _rootView.getWidth();
        if (width == 0) {
            return;
        }
        _lastWidth = width;
        int itemSize = calculateItemSize(width);

        _rootView.removeAllViews();
        LinearLayout row = null;
        int rowWidth = 0;
        for (int i = 0; i < _items.size(); i++) {
            if (row == null || rowWidth + itemSize > width) {
                row = new LinearLayout(_rootView.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setDividerDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_5dp));
                row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                _rootView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rowWidth = 0;
            }
            row.addView(createItemView(i, itemSize), new LinearLayout.LayoutParams(itemSize, itemSize));
            rowWidth += itemSize + _betweenItemSize;
        }
    }

    /**
     * Takes the most columns (10 down to 1) whose tile size lies within [min, max]; falls back to
     * the minimum size.
     */
    private int calculateItemSize(int width) {
        for (int i = 10; i >= 1; i--) {
            int size = (width - _betweenItemSize * (i - 1)) / i;
            if (size >= _minItemSize && size <= _maxItemSize) {
                return size;
            }
        }
        return _minItemSize;
    }

    private View createItemView(int position, int itemSize) {
        ModelMomentDataPicture item = _items.get(position);
        ControllerMomentDataPictureGrid picture = new ControllerMomentDataPictureGrid(_parentContainer, SingleTransformer.create());
        picture.setContainerSize(itemSize, itemSize);
        picture.setOnClickListener(v -> previewPicture(item));

        ControllerContainerClose controller = new ControllerContainerClose(_rootView.getContext());
        controller.setListener(_removeListener);
        controller.setInternalController(picture);
        controller.setModel(item);
        controller.setPosition(position);
        return controller.getView();
    }

    private void previewPicture(IMessagePreview model) {
        Activity act = ContextHelper.getApplication().getCurrentActivity();
        if (act != null) {
            ActivityImagePreviewer.startPreview(act, new ArrayList<IMessagePreview>(_items), model);
        }
    }
}
