/*
 * Binds the control_btn_icon_left layout, a LinearLayout root with an image and a text control, to
 * typed fields. inflate() creates the tree, optionally attaches it, and then delegates to bind().
 * bind() resolves the image first and then the text by id, and throws naming the first one absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlBtnIconLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ControlTextView txt;

    private ControlBtnIconLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
                                      @NonNull ControlTextView txt) {
        this.rootView = rootView;
        this.img = img;
        this.txt = txt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlBtnIconLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlBtnIconLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false hands back the inflated root, not parent. addView attaches it
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.control_btn_icon_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlBtnIconLeftBinding bind(@NonNull View rootView) {
        // id holds the id last tried. If img is found but txt is not, the thrown message names
        // txt.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.txt;
            ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type gives ClassCastException rather
            // than the missing-id exception.
            return new ControlBtnIconLeftBinding((LinearLayout) rootView, img, txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
