/*
 * Binds the control_imagesource layout, a RelativeLayout root, to fields for two LinearLayout
 * buttons, an input panel, two ImageViews and two ControlTextViews. Every field is filled by bind,
 * which both inflate overloads call after inflating. It performs seven lookups in a fixed order
 * and throws on the first that comes back null, so no partially bound instance is ever returned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlImagesourceBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Declared as LinearLayout, so callers get LinearLayout members without casting.
     */
    public final LinearLayout btnGallery;

    public final LinearLayout btnPhoto;

    public final ImageView img;

    public final ImageView img1;

    public final LinearLayout pnlInput;

    public final ControlTextView txt;

    public final ControlTextView txt1;

    private ControlImagesourceBinding(RelativeLayout rootView, LinearLayout btnGallery,
            LinearLayout btnPhoto, ImageView img, ImageView img1, LinearLayout pnlInput,
            ControlTextView txt, ControlTextView txt1) {
        this.rootView = rootView;
        this.btnGallery = btnGallery;
        this.btnPhoto = btnPhoto;
        this.img = img;
        this.img1 = img1;
        this.pnlInput = pnlInput;
        this.txt = txt;
        this.txt1 = txt1;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root.
     */
    public static ControlImagesourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControlImagesourceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is false so the inflater returns the layout root itself; attaching, when
        // asked, happens through the addView call next.
        View root = inflater.inflate(R.layout.control_imagesource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControlImagesourceBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Suppose btnGallery and btnPhoto are present but pnlInput is absent. The block breaks
        // with id set to R.id.pnlInput, and the message names pnlInput even though the image
        // lookups before it succeeded.
        missingId: {
            id = R.id.btnGallery;
            LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) {
                break missingId;
            }

            id = R.id.btnPhoto;
            LinearLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.pnlInput;
            LinearLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
            if (pnlInput == null) {
                break missingId;
            }

            id = R.id.txt;
            ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = R.id.txt;
            ControlTextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            // All seven lookups succeeded at this point, but the cast still requires the root to
            // be a RelativeLayout.
            return new ControlImagesourceBinding((RelativeLayout) rootView, btnGallery, btnPhoto,
                    img, img1, pnlInput, txt, txt1);
        }
        // getResourceName maps the int id back to its name, so the message can be read without
        // knowing the numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
