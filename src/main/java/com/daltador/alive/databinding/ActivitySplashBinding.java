/*
 * Binds the activity_splash layout, a RelativeLayout root holding two ImageViews, to a typed
 * holder. inflate builds the tree and passes its root to bind. bind finds both images and returns
 * the binding, or throws naming the first one missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivLogoName;

    /**
     * The same RelativeLayout object as rootView, exposed publicly under its own name.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
                                  @NonNull ImageView ivLogoName, @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivLogoName = ivLogoName;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through addView below. A true attachToParent with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            // If iv_logo is absent, id is left at R.id.iv_logo and the iv_logo_name lookup is
            // never tried.
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_logo_name;
            ImageView ivLogoName = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoName == null) {
                break missingId;
            }

            // findChildViewById never returns the root itself, so the root is taken by cast. A
            // root of another type throws ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new ActivitySplashBinding((RelativeLayout) rootView, ivLogo, ivLogoName,
                    rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
