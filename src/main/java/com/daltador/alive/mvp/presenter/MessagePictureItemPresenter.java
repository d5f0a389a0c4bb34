/*
 * Presenter for one image message in a picture viewer. If the original file already exists
 * locally, it reports success to the view at once. Otherwise it shows a thumbnail or the element's
 * local file through Glide and downloads the original through the IM SDK, then notifies the view.
 * Requests come either from the view directly or from a MessageRequestOriEvent on the default
 * EventBus, which it receives between ON_CREATE and ON_DESTROY. The isDestroy flag set in
 * unsubscribe keeps a late download success from reaching the view.
 */
package com.daltador.alive.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.event.MessageRequestOriEvent;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.mvp.contract.MessagePictureItemContract;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagePictureItemPresenter implements MessagePictureItemContract.Presenter {
    private MessagePictureItemContract.View mView;
    private V2TIMMessage message;
    /**
     * Set only in unsubscribe; the download success callback reads it so a destroyed view is not
     * updated.
     */
    private boolean isDestroy;

    public MessagePictureItemPresenter(MessagePictureItemContract.View view, V2TIMMessage message){
        mView = view;
        this.message = message;
        view.setPresenter(this);
    }

    @Override
    public void requestOriImage() {
        // A file at the element's local path counts as the downloaded original, so no download is
        // made and the view is told at once.
        if (isOriginImageHasDownloaded(message)) {
            mView.onDownloadSuccess(message);
            return;
        }
        // The placeholder image is loaded before any download request is made.
        onDownloadStart(message);
        LogUtils.d("IMHelp", "download");
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            V2TIMImageElem imageElem = message.getImageElem();
            // Captured so the success callback can check that the presenter's message field still
            // has the same ID when the download finishes.
            final V2TIMMessage tempMessage = message;
            for (V2TIMImageElem.V2TIMImage image : imageElem.getImageList()) {
                if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                    String dir = imageElem.getPath();
                    // When the element has no local path, the original is saved under the path
                    // AppConfig builds from the image UUID, the same helper used for thumbnails.
                    if (dir.isEmpty()){
                        dir = AppConfig.getInstance().getThumbImagePath(image.getUUID());
                    }
                    image.downloadImage(dir, new V2TIMDownloadCallback() {
                        @Override
                        public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                        }

                        @Override
                        public void onSuccess() {
                            // Ignored if the presenter has been destroyed or its message ID no
                            // longer matches the captured one.
                            if (tempMessage.getMsgID().equals(message.getMsgID()) && !isDestroy) {
                                mView.onDownloadSuccess(tempMessage);
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // Only the fact of failure reaches the view; the error code and
                            // description are not passed on.
                            mView.onDownloadFail();
                        }
                    });
                } else if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB){
                    // The thumbnail is fetched with no callback, into the UUID-based path that
                    // setThumbnail loads from.
                    image.downloadImage(AppConfig.getInstance().getThumbImagePath(image.getUUID()), null);
                }
            }
        }
    }

    private void onDownloadStart(final V2TIMMessage msg){
        setThumbnail(msg);
    }

    /**
     * Reads the presenter's message field and takes the first thumbnail's UUID-based path, or else
     * the element's local path; if both are empty, nothing is loaded.
     */
    private void setThumbnail(V2TIMMessage msg) {
        V2TIMImageElem imageElem = message.getImageElem();
        List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
        String path = imageElem.getPath();
        String thumbPath = "";
        for (V2TIMImageElem.V2TIMImage image : imageList) {
            if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                thumbPath = AppConfig.getInstance().getThumbImagePath(image.getUUID());
                break;
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing value also falls through to the
        // next case.
        if (!TextUtils.isEmpty(thumbPath)) {
            LogUtils.d("IMHelp", "setThumbnail");
            Glide.with(mView.getContext())
                    .asBitmap()
                    .load(thumbPath)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Glide delivers the decoded bitmap on the main thread, where the view
                            // binds it.
                            mView.bindImage(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }else if (!TextUtils.isEmpty(path)){
            LogUtils.d("IMHelp", "setReal");
            Glide.with(mView.getContext())
                    .asBitmap()
                    .load(path)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            mView.bindImage(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestOriReceive(MessageRequestOriEvent requestOriEvent){
            // Every MessageRequestOriEvent re-runs requestOriImage for this presenter's own
            // message; if several presenters are registered, each one handles the same event.
            requestOriImage();
    }

    private boolean isOriginImageHasDownloaded(final V2TIMMessage message) {
        // Non-image messages report false; for image messages, the only test is whether a file
        // exists at the element's path.
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            return new File(message.getImageElem().getPath()).exists();
        }
        return false;
    }


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Set after unregistering, so downloads still in flight stop calling the view.
        isDestroy = true;
    }
}
