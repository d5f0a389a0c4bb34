/*
 * Binds the system message row layout to typed fields: an image, plus title, description and date
 * text views, on a LinearLayout root. inflate creates the tree and passes it to bind, and bind can
 * also wrap a tree inflated elsewhere. Four required children are checked in a fixed order, and
 * the first absent one aborts binding with an exception.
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

public final class LayoutMessageSysetemItemBinding implements ViewBinding {
    /**
     * The root is kept private and returned by getRoot typed as a LinearLayout, so callers need no
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAva;

    @NonNull
    public final TextView tvDateLine;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private LayoutMessageSysetemItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAva,
            @NonNull TextView tvDateLine, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAva = ivAva;
        this.tvDateLine = tvDateLine;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMessageSysetemItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMessageSysetemItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater receives the parent only for layout params. The addView below does the
        // attaching and requires a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.layout_message_sysetem_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageSysetemItemBinding bind(@NonNull View view) {
        // The check order (ivAva, tvDateLine, tvDescription, tvTitle) decides which ID is
        // reported. For example, with tvDateLine and tvTitle both absent, id stops at
        // R.id.tvDateLine and only that name appears in the message.
        int id = R.id.ivAva;
        ImageView ivAva = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivAva != null) {
            id = R.id.tvDateLine;
            TextView tvDateLine = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDateLine != null) {
                id = R.id.tvDescription;
                TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvDescription != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        // The root must be a LinearLayout for this cast to succeed; otherwise a
                        // ClassCastException is thrown instead of the missing-view error.
                        return new LayoutMessageSysetemItemBinding((LinearLayout) view, ivAva, tvDateLine, tvDescription, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
