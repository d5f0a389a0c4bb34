/*
 * Models a chat message of the advertisement type. Header, text, full-screen flag, bubble style,
 * image list and button links are read lazily from the message data and cached. Localized fields
 * use the application language and fall back to the data's default entry. Building the image list
 * also computes the largest portrait and landscape image sizes, so the size getters trigger that
 * build first. getAdvertisementThumbnail loads the first image through a listener that forwards
 * the result or the default image to the attached view.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.entities.EntriesButtonLink;
import com.daltador.chat.entities.EntriesImageLinks;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.List;

public class ModelMessageAdvertisement extends ModelMessageSingle {
    public static final int BubbleStylePurple = 1;
    private String _header;
    private String _text;
    private List<EntriesButtonLink.ButtonLink> _buttonLinks;
    private Boolean _isAllowFullScreen;
    private Integer _bubbleStyle;
    private List<IModelImage> _imageLinks;
    private Size _maxLandImageSize;
    private Size _maxPortraitImageSize;
    /**
     * The listener runs the base behaviour first and then notifies the view only if one is
     * attached. The view is cast to IViewMessageAdvertisement, so the attached view must implement
     * it.
     */
    private final FileImageListener _thumbnailImage = new FileImageListener() {
        @Override
        public void onShowDefault() {
            super.onShowDefault();
            IViewMessageAdvertisement view = (IViewMessageAdvertisement) getView();
            if (view != null) {
                view.onImageDefault();
            }
        }

        @Override
        public void onDownloaded(RemoteFileArgs remoteFile) {
            super.onDownloaded(remoteFile);
            IViewMessageAdvertisement view = (IViewMessageAdvertisement) getView();
            if (view != null) {
                view.onImageChanged(remoteFile);
            }
        }
    };

    public ModelMessageAdvertisement(boolean isIncoming, IChatRoomModel chatRoomModel) {
        super(isIncoming, chatRoomModel);
    }

    public String getHeader() {
        if (_header == null) {
            EntriesText headers = getModel().getData(false).getHeaders();
            // An empty localized header falls back to the default. If the default is also null,
            // the cache stays null and the lookup repeats on the next call.
            if (TextUtils.isEmpty(_header = headers.get(getApplicationLanguage()))) {
                _header = headers.getDefault();
            }
        }
        return _header;
    }

    public String getText() {
        if (_text == null) {
            EntriesText texts = getModel().getData(false).getTexts();
            if (TextUtils.isEmpty(_text = texts.get(getApplicationLanguage()))) {
                _text = texts.getDefault();
            }
        }
        return _text;
    }

    public Boolean isAllowFullScreen() {
        if (_isAllowFullScreen == null) {
            // The data stores the flag as an int, and only the value 1 means full screen is
            // allowed.
            _isAllowFullScreen = getModel().getData(false).isAllowFullScreen() == 1;
        }
        return _isAllowFullScreen;
    }

    public int getBubbleStyle() {
        if (_bubbleStyle == null) {
            _bubbleStyle = getModel().getData(false).getBubbleStyle();
        }
        return _bubbleStyle;
    }

    public Size getMaxLandImageSize() {
        if (_maxLandImageSize == null) {
            // The size fields are filled only as a side effect of building the image list, so the
            // list is built first if needed.
            getImageLinks();
        }
        return _maxLandImageSize;
    }

    public Size getMaxPortraitImageSize() {
        if (_maxPortraitImageSize == null) {
            getImageLinks();
        }
        return _maxPortraitImageSize;
    }

    public List<IModelImage> getImageLinks() {
        if (_imageLinks == null) {
            int maxPortraitImageWidth = 0;
            int maxPortraitImageHeight = 0;
            int maxLandImageWidth = 0;
            int maxLandImageHeight = 0;
            MessageModel model = getModel();
            EntriesImageLinks imageLinks = model.getData(false).getImageLinks();
            List<EntriesImageLinks.Image> images = imageLinks.get(getApplicationLanguage());
            // Only a missing list for the language falls back to the default. An empty localized
            // list is kept, which produces no images and zero sizes.
            if (images == null) {
                images = imageLinks.getDefault();
            }
            _imageLinks = new ArrayList<>();
            for (EntriesImageLinks.Image image : images) {
                ImageAdvertisement imageAdvertisement = new ImageAdvertisement(image);
                imageAdvertisement.getImage(null);
                // An image taller than wide counts as portrait. A square image counts as
                // landscape.
                if (image.getHeight() > image.getWidth()) {
                    maxPortraitImageHeight = Math.max(image.getHeight(), maxPortraitImageHeight);
                    // The width is taken from the image whose height equals the running maximum,
                    // and a later tie overwrites it. For example, landscape images 800x400 and
                    // then 1000x400 give a size of 1000x400, and portrait images 300x600 and then
                    // 400x500 give 300x600.
                    if (maxPortraitImageHeight == image.getHeight()) {
                        maxPortraitImageWidth = image.getWidth();
                    }
                } else {
                    maxLandImageHeight = Math.max(image.getHeight(), maxLandImageHeight);
                    if (maxLandImageHeight == image.getHeight()) {
                        maxLandImageWidth = image.getWidth();
                    }
                }
                _imageLinks.add(imageAdvertisement);
            }
            _maxPortraitImageSize = new Size(maxPortraitImageWidth, maxPortraitImageHeight);
            _maxLandImageSize = new Size(maxLandImageWidth, maxLandImageHeight);
        }
        return _imageLinks;
    }

    public void getAdvertisementThumbnail() {
        List<IModelImage> images = getImageLinks();
        if (images.size() > 0) {
            // Only the first image serves as the thumbnail. With no images the listener's default
            // path runs directly, so the view still gets onImageDefault.
            images.get(0).getImage(_thumbnailImage);
        } else {
            _thumbnailImage.onShowDefault();
        }
    }

    public List<EntriesButtonLink.ButtonLink> getButtonLinks() {
        if (_buttonLinks == null) {
            EntriesButtonLink buttonLinks = getModel().getData(false).getButtonLinks();
            List<EntriesButtonLink.ButtonLink> links = buttonLinks.get(getApplicationLanguage());
            if (links == null) {
                links = buttonLinks.getDefault();
            }
            _buttonLinks = new ArrayList<>();
            for (EntriesButtonLink.ButtonLink buttonLink : links) {
                // Links are kept only if they report support for the running OS, so the cached
                // list can be shorter than the source.
                if (buttonLink.isOsSupported()) {
                    _buttonLinks.add(buttonLink);
                }
            }
        }
        return _buttonLinks;
    }

    @Override
    public int getType() {
        return MessageType.ADVERTISEMENT;
    }

    @Override
    public Common.EChatCellLayout getChatCellLayoutId() {
        return isIncoming() ? Common.EChatCellLayout.ADVERTISEMENT_LEFT : Common.EChatCellLayout.ADVERTISEMENT_RIGHT;
    }

    private class ImageAdvertisement implements IModelImage {
        private final String _url;

        ImageAdvertisement(EntriesImageLinks.Image image) {
            // The storage URI is resolved once at construction. Loading then wraps it again with
            // uriChatImage.
            _url = getEnvironment().getters().uriStorage(image.getUrl());
        }

        @Override
        public void getImage(FileImageListener requester) {
            if (requester == null) {
                return;
            }
            // An empty URL shows the default image instead of starting a load.
            if (TextUtils.isEmpty(_url)) {
                requester.onShowDefault();
                return;
            }
            try {
                // Any exception thrown while starting the load is logged, and the requester
                // receives no callback in that case.
                getEnvironment().getProxyFiles().imageFiles().loadImage(new RemoteImageArgs(getEnvironment().getters().uriChatImage(_url)), requester);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
    }
}
