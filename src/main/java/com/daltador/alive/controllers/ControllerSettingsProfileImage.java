/*
 * Shows a profile background image and a single row of photo items built from a BaseAdapter, with
 * an edit button for the background in edit mode. Item size and spacing are computed once from the
 * row container's size on the first global layout. They are kept in static fields shared by every
 * instance, so later instances reuse them without waiting for layout. reloadItems rebuilds the
 * whole row from the adapter when the adapter is set or reports a change, but only once those
 * metrics exist. The background comes either from a server image loaded through the environment's
 * file proxy or from a local resource.
 */
package com.daltador.alive.controllers;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.UILHelper;

public class ControllerSettingsProfileImage extends ControllerSettingsBase implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    private static final float MARGIN_PERCENT = 0.12F;
    private static final int MAX_ITEMS_PER_LINE = 5;
    /**
     * -1 marks the shared metrics as not yet computed; initControls checks for it to decide
     * whether to wait for a layout pass.
     */
    private static int ImageMargin = -1;
    private static int ImageSize = -1;
    private static boolean IsLayoutCalculated = false;
    private BaseAdapter _adapter;
    private ImageView _imgBackground;
    private LinearLayout _pnlProfilePhotoItems;
    private View _pnlRootProfilePhotoItems;
    private View _btnEditBackground;
    private IHPAccountEnvironment _environment;

    /**
     * Receives the result of the remote background load: a valid file is displayed, and anything
     * else falls back to the placeholder drawable.
     */
    private FileImageListener _fileListener = new FileImageListener() {

        @Override
        public void onShowDefault() {
            super.onShowDefault();
            UILHelper.displayImage(_imgBackground, R.drawable.ic_head_portrait_placeholder_figure);
        }

        @Override
        public void onDownloaded(RemoteFileArgs args) {
            super.onDownloaded(args);
            if (args.isValidFile()) {
                UILHelper.displayImage(args.getFile(), _imgBackground);
            } else
                onShowDefault();
        }
    };

    public ControllerSettingsProfileImage(IHPAccountEnvironment environment, View view) {
        super(view);
        _environment = environment;

        loadControls();
        initControls();
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    private void loadControls() {
        _imgBackground = (ImageView) _view.findViewById(R.id.imgBackground);
        _btnEditBackground = _view.findViewById(R.id.btnEditBackground);
        _pnlRootProfilePhotoItems = _view.findViewById(R.id.pnlRootProfilePhotoItems);
        _pnlProfilePhotoItems = (LinearLayout) _view.findViewById(R.id.pnlProfilePhotoItems);
    }

    private void initControls() {
        if (ImageMargin == -1 || ImageSize == -1) {
            _pnlRootProfilePhotoItems.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    private IControllerSettingsProfileImageListener _listener;

    public void setListener(IControllerSettingsProfileImageListener listener) {
        _listener = listener;
    }

    public void setBackgroundResource(String urlOnServer) {
        getEnvironment().getProxyFiles().imageFiles().loadImage(new RemoteImageArgs(getEnvironment().getters().avatarOriginal(urlOnServer)), _fileListener);
    }

    public void setBackgroundResource(int urlResource) {
        // The resource is requested at 90% of the display width in pixels, for example 972 on a
        // display 1080 px wide.
        _imgBackground.setImageBitmap(ImageHelper.getFromResourceLarge(urlResource, (int) (My.Device.getDisplayWidthPx() * 0.9f)));
    }

    public void setAdapter(BaseAdapter adapter) {
        _adapter = adapter;
        // Each call registers a new observer, and every change notification rebuilds all the item
        // views.
        _adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                reloadItems();
            }
        });
        reloadItems();
    }

    @Override
    public void onGlobalLayout() {
        // Guarded by a static flag, so only the first layout of any instance computes the shared
        // metrics.
        if (!IsLayoutCalculated) {
            IsLayoutCalculated = true;
            int totalWidth = _pnlRootProfilePhotoItems.getWidth();

            // Margin is a share of one slot; the row holds one more margin than items
            float itemMaxWidth = Math.min( totalWidth / (float) MAX_ITEMS_PER_LINE, _pnlRootProfilePhotoItems.getHeight());
            ImageMargin = (int) (itemMaxWidth * MARGIN_PERCENT);

            // Trace: width 1000 and height 300 give itemMaxWidth min(200, 300) = 200, a margin of
            // 24, and a size of (1000 - 24 * 6) / 5 = 171. Five items and six margins then fill
            // 999 px.
            ImageSize = (totalWidth - ImageMargin * (MAX_ITEMS_PER_LINE + 1)) / MAX_ITEMS_PER_LINE;

            _pnlProfilePhotoItems.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            reloadItems();
        }
    }

    private void reloadItems() {
        // Items have no size until the metrics exist, so this returns early, and onGlobalLayout
        // calls it again afterwards. Past this check it reads _adapter, so an adapter has to be
        // set by then.
        if (!IsLayoutCalculated) return;

        _pnlProfilePhotoItems.removeAllViews();
        for (int i = 0; i < _adapter.getCount(); i++) {

            // No convert view or parent is passed, so the adapter creates a fresh view for each
            // item on every reload.
            View item = _adapter.getView(i, null, null);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ImageSize, ImageSize);

            // Every item gets a left margin and only the last also gets a right one, which gives
            // the item-count-plus-one margins the size formula assumes.
            if (i + 1 == _adapter.getCount()) {
                lp.setMargins(ImageMargin, 0, ImageMargin, 0);
            } else {
                lp.setMargins(ImageMargin, 0, 0, 0);
            }

            _pnlProfilePhotoItems.addView(item, lp);
        }
    }

    public void setEditMode(boolean _isEditMode) {
        _btnEditBackground.setVisibility(_isEditMode ? View.VISIBLE : View.GONE);
        // The click listener is attached only in edit mode and removed otherwise, so the hidden
        // button can't trigger onEditWallpaperClick.
        _btnEditBackground.setOnClickListener(_isEditMode ? this : null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnEditBackground.getId()) {
            if (_listener != null) {
                _listener.onEditWallpaperClick();
            }
        }
    }

    public interface IControllerSettingsProfileImageListener {
        void onEditWallpaperClick();
    }
}
