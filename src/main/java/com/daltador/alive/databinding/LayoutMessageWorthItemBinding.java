/*
 * Binds the worth message row layout to typed fields: an image plus title, description and date
 * text views under a LinearLayout root. Both inflate overloads end in bind. bind looks up the four
 * required children in order and throws on the first one missing, so a returned binding never
 * holds a null field.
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

public final class LayoutMessageWorthItemBinding implements ViewBinding {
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

    private LayoutMessageWorthItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAva,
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
    public static LayoutMessageWorthItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This inflates with no parent, so layout_ attributes on the root element are not applied
        // as layout params, and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMessageWorthItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by hand after inflating rather than by the inflater, so attachToParent
        // set to true needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.layout_message_worth_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageWorthItemBinding bind(@NonNull View view) {
        // Reassigning id before each lookup keeps it equal to the child being checked. For
        // example, if only tvTitle is missing, the first three lookups pass and the message names
        // R.id.tvTitle.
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
                        return new LayoutMessageWorthItemBinding((LinearLayout) view, ivAva, tvDateLine, tvDescription, tvTitle);
                    }
                }
            }
        }
        // This is thrown after any failed check, with getResourceName converting id to its
        // readable package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
