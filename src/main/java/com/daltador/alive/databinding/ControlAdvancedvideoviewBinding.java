/*
 * Binds the control_advancedvideoview layout, a LinearLayout root holding one
 * AdvancedVideoSurfaceView, to a typed field. The inflate overloads build the tree, optionally add
 * it to a parent, and then call bind(). bind() looks up the surface view by id and either returns
 * the binding or throws an exception that names the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.media.AdvancedVideoSurfaceView;

public final class ControlAdvancedvideoviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The surface view is the only child view this binding exposes.
     */
    @NonNull
    public final AdvancedVideoSurfaceView pnlHoldVideoAdvancedVideoView;

    private ControlAdvancedvideoviewBinding(@NonNull LinearLayout rootView,
                                            @NonNull AdvancedVideoSurfaceView pnlHoldVideoAdvancedVideoView) {
        this.rootView = rootView;
        this.pnlHoldVideoAdvancedVideoView = pnlHoldVideoAdvancedVideoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlAdvancedvideoviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlAdvancedvideoviewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root while still taking
        // layout params from parent. Attachment happens only through the explicit addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.control_advancedvideoview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlAdvancedvideoviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so the exception below can report it if the view is
            // absent.
            id = R.id.pnlHoldVideo_AdvancedVideoView;
            AdvancedVideoSurfaceView pnlHoldVideoAdvancedVideoView = ViewBindings.findChildViewById(rootView, id);
            if (pnlHoldVideoAdvancedVideoView == null) {
                break missingId;
            }

            // Casting the root requires the layout's root to be a LinearLayout; otherwise
            // ClassCastException is thrown.
            return new ControlAdvancedvideoviewBinding(
                    (LinearLayout) rootView, pnlHoldVideoAdvancedVideoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
