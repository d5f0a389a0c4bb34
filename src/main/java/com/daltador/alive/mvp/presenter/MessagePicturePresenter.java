/*
 * Presenter for the picture viewer screen. loadImage puts the given message into a list and finds
 * the index of the message the presenter was built with. It then binds the list to the view, which
 * can read that index through getFirstIndex. requestOriImage downloads an image message's original
 * to the element's local path through the IM SDK and asks the view to display it, and it also
 * saves thumbnails under a UUID-based path. After ON_DESTROY, the destroy flag keeps download
 * successes from reaching the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.mvp.contract.MessagePictureContract;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagePicturePresenter implements MessagePictureContract.Presenter {
    private MessagePictureContract.View mView;
    /**
     * Starts at 0 and keeps its last value if setDisplayIndex finds no matching message.
     */
    private int firstDisplayImageIndex = 0;
    private List<V2TIMMessage> imageMsgList = new ArrayList<>();
    private int mode;
    private V2TIMMessage message;
    private boolean isDestroy;

    public MessagePicturePresenter(MessagePictureContract.View view, V2TIMMessage message, int mode){
        mView = view;
        this.message = message;
        this.mode = mode;
        view.setPresenter(this);
    }

    @Override
    public void loadImage(V2TIMMessage message) {
        // Cleared first, so each call replaces the list instead of appending to it.
        imageMsgList.clear();
        imageMsgList.add(message);
        Collections.reverse(imageMsgList);
        // Runs before bindUI, so getFirstIndex already holds the index for the new list when the
        // view is bound.
        setDisplayIndex();
        mView.bindUI(imageMsgList);
    }

    @Override
    public int getFirstIndex() {
        return firstDisplayImageIndex;
    }

    @Override
    public void requestOriImage(V2TIMMessage tempMessage) {
        if (tempMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            V2TIMImageElem imageElem = tempMessage.getImageElem();
            for (V2TIMImageElem.V2TIMImage image : imageElem.getImageList()) {
                if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {

                    // The original is written to the element's own local path, the file whose
                    // existence isOriginImageHasDownloaded checks.
                    image.downloadImage(imageElem.getPath(), new V2TIMDownloadCallback() {
                        @Override
                        public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

                        }

                        @Override
                        public void onSuccess() {
                            if (tempMessage.getMsgID().equals(tempMessage.getMsgID()) && !isDestroy) {
                                mView.displaySimpleImage(tempMessage);
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // Only the fact of failure reaches the view; the error code and
                            // description are dropped.
                            mView.onDownloadFail();
                        }
                    });
                } else if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB){
                    // Thumbnail downloads run without a callback, so their errors are not
                    // reported.
                    image.downloadImage(AppConfig.getInstance().getThumbImagePath(image.getUUID()), null);
                }
            }
        }
    }

    private void setDisplayIndex(){
        // Matching is by message ID, not by reference, so a different object for the same message
        // still matches; the first match wins.
        for (int i = 0; i < imageMsgList.size(); i++){
            V2TIMMessage message = imageMsgList.get(i);
            if (compareObjects(this.message, message)){
                firstDisplayImageIndex = i;
                break;
            }
        }

    }

    private boolean compareObjects(V2TIMMessage t1, V2TIMMessage t2) {
        return t1.getMsgID().equals(t2.getMsgID());
    }

    private boolean isOriginImageHasDownloaded(final V2TIMMessage message) {
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            return new File(message.getImageElem().getPath()).exists();
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // The only teardown is this flag; subscribe does no setup.
        isDestroy = true;
    }
}
