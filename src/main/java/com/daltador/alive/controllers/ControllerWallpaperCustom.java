/*
 * Shows a preview tile for a wallpaper image stored on the server. setData asks the environment's
 * image-file proxy for the image, and _fileListener puts either the downloaded file or a gray
 * placeholder into the ImageView. setSelected switches the tile background between blue and white.
 * getView() must run before setData or setSelected, since both use views found after inflation.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.hp_interfaces.HPContext;

public class ControllerWallpaperCustom extends HPContext {

    private View _view;
    private ImageView _imgWallpaperPreview;

    /**
     * Both callbacks call super first, then override what is displayed. A download whose file is
     * not valid falls back to the same gray drawable as onShowDefault.
     */
    private FileImageListener _fileListener = new FileImageListener() {
        @Override
        public void onShowDefault() {
            super.onShowDefault();
            UILHelper.displayImage(_imgWallpaperPreview, R.drawable.gray_big);
        }

        @Override
        public void onDownloaded(RemoteFileArgs args) {
            super.onDownloaded(args);
            if (args.isValidFile())
                UILHelper.displayImage(args.getFile(), _imgWallpaperPreview);
            else
                onShowDefault();
        }
    };

    public ControllerWallpaperCustom(IHPAccountEnvironment environment, Context context) {
        super(environment);
        _context = context;
    }

    private Context _context;

    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.control_wallpaper, null);
            // The tag lets code holding only the inflated view get back to this controller.
            _view.setTag(this);
            loadControls();
        }
        return _view;
    }

    private void loadControls() {
        _imgWallpaperPreview = _view.findViewById(R.id.imgWallpaper);

    }

    private String _data;

    /**
     * The image address comes from the environment getter avatarOriginal(data). The result arrives
     * asynchronously through _fileListener.
     */
    public void setData(String data) {
        _data = data;
        getEnvironment().getProxyFiles().imageFiles().loadImage(
                new RemoteImageArgs(getEnvironment().getters().avatarOriginal(data))
                , _fileListener);
    }

    public void setSelected(boolean value) {
        // Throws a NullPointerException if getView() has not been called yet, because _view is
        // still null.
        _view.setBackgroundColor(ContextHelper.getColor(value ? R.color.lrp_blue3 : R.color.lrp_white));
    }
}
