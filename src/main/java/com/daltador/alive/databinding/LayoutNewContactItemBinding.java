/*
 * Gives typed access to the three image views of the new-contact item, each found once when the
 * binding is built. Both inflate overloads create the view tree and pass it to bind, which looks
 * up every required child and constructs the binding. Calling bind alone suits a tree inflated
 * elsewhere that holds the same ids.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutNewContactItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivAvatarFrame;

    public final CircleImageView ivCountry;

    public final CircleImageView ivImage;

    private LayoutNewContactItemBinding(FrameLayout rootView, ImageView ivAvatarFrame,
            CircleImageView ivCountry, CircleImageView ivImage) {
        this.rootView = rootView;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivCountry = ivCountry;
        this.ivImage = ivImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutNewContactItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutNewContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the parent only supplies layout params. Attaching
        // happens below, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_new_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNewContactItemBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first view not found and later
        // lookups are skipped.
        missingId: {
            id = R.id.ivAvatarFrame;
            ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }
            id = R.id.ivCountry;
            CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }
            id = R.id.ivImage;
            CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails here with ClassCastException.
            return new LayoutNewContactItemBinding((FrameLayout) rootView, ivAvatarFrame, ivCountry, ivImage);
        }
        // For example, if ivCountry is absent, id still holds R.id.ivCountry and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
