/*
 * Shows a preview tile for one of the app's built-in wallpapers. It uses the same layout as the
 * custom tile, but setData decodes the small resource for an int key straight from local
 * resources. setSelected toggles the blue or white background.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.WallpapersHelper;

public class ControllerWallpaperSystem {

    private View _view;
    private ImageView _imgWallpaperPreview;

    public ControllerWallpaperSystem(Context context) {
        _context = context;
    }

    private Context _context;

    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.control_wallpaper, null);
            _view.setTag(this);
            loadControls();
        }
        return _view;
    }

    private void loadControls() {
        _imgWallpaperPreview = _view.findViewById(R.id.imgWallpaper);

    }

    private int _data;

    public void setData(int data) {
        _data = data;
        // The bitmap is decoded synchronously, sized to 90% of the display width; a 1080 px wide
        // screen gives 972 px. getView() must have run first so the ImageView exists.
        _imgWallpaperPreview.setImageBitmap(ImageHelper.getFromResourceLarge(WallpapersHelper.INSTANCE.getWallpaperResourceSmall(data),
                (int) (0.9f * My.Device.getDisplayWidthPx())
        ));
    }

    public void setSelected(boolean value) {
        _view.setBackgroundColor(ContextHelper.getColor(value ? R.color.lrp_blue3 : R.color.lrp_white));
    }

}
