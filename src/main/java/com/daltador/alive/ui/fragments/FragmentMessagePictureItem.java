/*
 * Displays one IM image message in a zoomable image view. The message travels in the fragment
 * arguments as a Serializable under "Extra". init asks the presenter for the original image, or
 * ends the host activity if no presenter has been set. The presenter answers through
 * onDownloadFail, which shows a placeholder, onDownloadSuccess, which loads from a local path or
 * the first image URL through Glide, or bindImage, which sets a ready bitmap.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlZoomImageView;
import com.daltador.alive.mvp.contract.MessagePictureItemContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class FragmentMessagePictureItem extends HPLifecycleFragment implements MessagePictureItemContract.View {

    private MessagePictureItemContract.Presenter mPresenter;

    private ControlZoomImageView mIvImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preview_image;
    }

    @Override
    protected void initControls(View rootView) {
        mIvImage = rootView.findViewById(R.id.image);

    }

    public static FragmentMessagePictureItem newInstance(V2TIMMessage v2TIMMessage) {
        Bundle args = new Bundle();
        FragmentMessagePictureItem fragment = new FragmentMessagePictureItem();
        // Stored under "Extra"; nothing in this class reads it back.
        args.putSerializable("Extra", v2TIMMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // If setPresenter has not been called before init, there is nothing to load, so the host
        // activity is finished with its exit transition.
        if (mPresenter != null) {
            mPresenter.requestOriImage();
        } else {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }

    @Override
    public void onDownloadFail() {
        mIvImage.setImageResource(R.drawable.ic_placeholder);
    }

    @Override
    public void onDownloadSuccess(V2TIMMessage imMsg) {
        final V2TIMImageElem v2TIMImageElem = imMsg.getImageElem();
        // Both the URL of the first image-list entry and the local path are read; a non-empty
        // local path takes priority.
        String url = v2TIMImageElem.getImageList().get(0).getUrl();
        String path = v2TIMImageElem.getPath();
        if (!TextUtils.isEmpty(path)) {
            // Glide needs a context, so nothing loads once the fragment is detached and getContext
            // is null.
            if (getContext() != null) {
                Glide.with(getContext())
                        .asBitmap()
                        .load("file://" + path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                mIvImage.setImageBitmap(resource);
                            }

                            // Nothing is done when the load is cleared, so the view keeps the last
                            // bitmap it showed.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        } else {
            // Falls back to the remote URL. When both the path and the URL are empty, the view
            // keeps whatever it already shows.
            if (!TextUtils.isEmpty(url) && getContext() != null) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                mIvImage.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }
    }

    @Override
    public void bindImage(Bitmap bitmap) {

        mIvImage.setImageBitmap(bitmap);
    }

    @Override
    public void setPresenter(MessagePictureItemContract.Presenter presenter) {

        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }
}
