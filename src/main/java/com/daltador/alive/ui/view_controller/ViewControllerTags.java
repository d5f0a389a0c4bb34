/*
 * Fills a container with one inflated tag view per string, replacing whatever it held before.
 */
package com.daltador.alive.ui.view_controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;

import java.util.List;

public class ViewControllerTags {

    private final ViewGroup _rootView;

    ViewControllerTags(ViewGroup parent) {
        _rootView = parent;
    }

    public void setTags(List<String> tags) {
        // Old tags are always cleared first, so a null list leaves the container empty.
        _rootView.removeAllViews();

        if (tags != null) {
            for (String tag : tags) {
                // Inflated with the container as parent for layout params but not attached, then
                // added explicitly; getLayout may be overridden, and its layout must contain
                // txtTag.
                View item = LayoutInflater.from(getView().getContext()).inflate(getLayout(), getView(), false);
                TextView txtTag = item.findViewById(R.id.txtTag);
                txtTag.setText(tag);

                _rootView.addView(item);
            }
        }
    }

    protected int getLayout() {
        return R.layout.tag_view;
    }

    public ViewGroup getView() {
        return _rootView;
    }
}
