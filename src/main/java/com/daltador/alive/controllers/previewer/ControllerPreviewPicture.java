/*
 * Shows an image message in a zoomable image view. setModel resets the view, gives it the
 * message's full size when that size is usable, marks the page as loading, and hands the file,
 * original URL and size to a binder. A tap reaches the listener's onClick through the gesture
 * listener installed in the constructor, and the zoom label's text follows zoom changes.
 */
package com.daltador.alive.controllers.previewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.FlipperGestureFilter;
import com.daltador.alive.common.ui.controls.ControlZoomImageView;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.IMessageImagePreview;
import com.daltador.alive.ui.view_controller.view_context.ViewBinderImagePreview;

public class ControllerPreviewPicture extends ControllerPreview<IMessageImagePreview> {
    private ControlZoomImageView _img;
    private TextView _txtZoomValue;
    private ViewBinderImagePreview _viewBinder;

    public ControllerPreviewPicture(Context context) {
        super(context);
        _viewBinder = new ViewBinderImagePreview();

        // Installed before any setModel call; setModel passes it to the image view each time.
        setGestureListener(new FlipperGestureFilter.FlipperGestureFilterListener() {
            @Override
            public void onTap() {
                super.onTap();
                if (_listener != null) {
                    _listener.onClick(ControllerPreviewPicture.this);
                }
            }
        });
    }

    @Override
    public void setModel(final IMessageImagePreview model) {
        super.setModel(model);
        _img.reset();
        Size fullSize = model.getFullSize();
        // A null size, or one with a zero side, cannot describe the image, so in that case the
        // view is told to use a custom original size instead.
        if (fullSize != null && fullSize.width() != 0 && fullSize.height() != 0) {
            _img.setOriginalSizeCustom(false);
            _img.setOriginalSize(fullSize.toRect());
        } else {
            _img.setOriginalSizeCustom(true);
        }
        onLoading(true);

        _img.setLockZoom(true);
        _img.setListener(_gestureListener);
        // With thumbnails hidden, the view is cleared before binding, so the previous picture does
        // not stay on it.
        if (_hideThumbnails) {
            UILHelper.displayEmptyImage(_img);
        }

        _viewBinder.setView(_img);
        _viewBinder.bind(model.getFile(), model.getOriginalUrl(), fullSize);
    }

    @Override
    View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_imagepreview, null, false);
        _img = view.findViewById(R.id.img);
        _txtZoomValue = view.findViewById(R.id.txtZoomValue);
        // The zoom label starts hidden; the listener below only changes its text.
        _txtZoomValue.setVisibility(View.GONE);
        // Example: a change from 1.0 to 1.5 gives 150 and shows "150%"; a change back to 1.0, or a
        // call with equal values, empties the label.
        _img.setZoomListener((oldValue, newValue) -> {
            if (oldValue != newValue) {
                int percent = (int) (100 * newValue);
                if (percent != 100) {
                    _txtZoomValue.setText(String.format("%s%%", String.valueOf(percent)));
                    return;
                }
            }
            _txtZoomValue.setText("");
        });

        return view;
    }

    @Override
    public boolean isZoomed() {
        return _img.isZoomed();
    }

    @Override
    int getType() {
        // Type 0 marks picture pages; ControllerPreviewVideo returns 1.
        return 0;
    }
}
