/*
 * Binds the sectional_list_header layout, whose root is itself the only bound view, a TextView. No
 * child lookup happens: bind casts the root and stores it twice, so getRoot and innerHeaderText
 * return the same object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class SectionalListHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView innerHeaderText;

    private SectionalListHeaderBinding(@NonNull TextView rootView, @NonNull TextView innerHeaderText) {
        this.rootView = rootView;
        this.innerHeaderText = innerHeaderText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionalListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionalListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.sectional_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionalListHeaderBinding bind(@NonNull View rootView) {
        // The annotation is not checked at run time, so a null root is rejected here; a cast alone
        // would let null through into both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView innerHeaderText = (TextView) rootView;

        return new SectionalListHeaderBinding((TextView) rootView, innerHeaderText);
    }
}
