/*
 * Single image page of the gallery. It loads the item's original URL into a zoomable image view
 * with Glide, and a tap on the image asks the gallery to show or hide its navigation panel. Touch
 * events passed to onTouchEvent go to a scale detector whose listener gets the image and the
 * gallery callback.
 */
package com.daltador.alive.ui.fragments.previewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.ui.controls.ControlZoomImageView;

public class FragmentImageHolder extends FragmentMediaHolder implements View.OnClickListener {

    private ScaleGestureDetector _scaleGestureDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_image, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super must run first, because it builds the item from the arguments that getItem relies
        // on below.
        super.onViewCreated(view, savedInstanceState);
        ControlZoomImageView image = (ControlZoomImageView) view.findViewById(R.id.image);
        image.setOnClickListener(this);
        _scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener(image, getParentCallback()));
        LogUtils.d("draw", "avatar:" + getItem().getOriginalUrl());

        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this)
                .load(getItem().getOriginalUrl())
                .into(image);


    }

    /**
     * Always reports the event as consumed, whatever the detector did with it.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        _scaleGestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    @Override
    public IFragmentImageHolderCallback getParentCallback() {
        return (IFragmentImageHolderCallback) super.getParentCallback();
    }

    @Override
    public void onClick(View v) {
        IFragmentImageHolderCallback parent = getParentCallback();
        parent.toggleControllerVisibility();
    }
}
