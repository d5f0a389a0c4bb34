/*
 * Binds the beauty_custom_tab layout, a LinearLayout root holding an icon and a label, to typed
 * fields. The inflate overloads create the view tree and optionally attach it, then hand off to
 * bind(). bind() looks up both children by id and builds the binding only if both exist; otherwise
 * it throws with the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class BeautyCustomTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final TextView tabText;

    private BeautyCustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
                                   @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeautyCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the inflated root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeautyCustomTabBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent. A
        // given parent still supplies layout params. Attaching is done by hand afterwards, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.beauty_custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeautyCustomTabBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the thrown message names the first of tab_icon or
        // tab_text that is missing.
        int id;
        missingId: {
            id = R.id.tab_icon;
            ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabIcon == null) {
                break missingId;
            }

            id = R.id.tab_text;
            TextView tabText = ViewBindings.findChildViewById(rootView, id);
            if (tabText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other root type raises
            // ClassCastException rather than the missing-id exception.
            return new BeautyCustomTabBinding((LinearLayout) rootView, tabIcon, tabText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
