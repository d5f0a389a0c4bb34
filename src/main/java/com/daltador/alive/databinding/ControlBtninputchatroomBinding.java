/*
 * Binds the control_btninputchatroom layout, a RelativeLayout root holding one ImageView, to a
 * typed field. The inflate overloads build and optionally attach the tree, then call bind().
 * bind() finds the image by id and returns the binding, or throws an exception naming the id when
 * the image is absent.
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

public final class ControlBtninputchatroomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    private ControlBtninputchatroomBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlBtninputchatroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlBtninputchatroomBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, with layout params
        // taken from parent when one is given. The later addView requires a non-null parent if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.control_btninputchatroom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlBtninputchatroomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required child, so a missing-id failure here always names img.
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and throws ClassCastException for any other
            // root type.
            return new ControlBtninputchatroomBinding((RelativeLayout) rootView, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
