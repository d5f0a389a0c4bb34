/*
 * Wraps layout_dialoglinkedtextview, whose whole tree is a single TextView root, so there are no
 * child lookups to fail.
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

@SuppressWarnings("all")
public final class LayoutDialoglinkedtextviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutDialoglinkedtextviewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDialoglinkedtextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialoglinkedtextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the TextView itself because attachToRoot is false. It is attached only by the
        // addView below.
        View root = inflater.inflate(R.layout.layout_dialoglinkedtextview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There are no children to check, so bind only guards against null and casts the root.
     */
    @NonNull
    public static LayoutDialoglinkedtextviewBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message "rootView" for a null view. A root that is
        // not a TextView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutDialoglinkedtextviewBinding((TextView) rootView);
    }
}
