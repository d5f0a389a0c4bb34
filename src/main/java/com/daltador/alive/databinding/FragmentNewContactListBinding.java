/*
 * Gives typed access to the fragment_new_contact_list layout, whose root is a LinearLayout.
 * inflate creates the tree and always finishes in bind, which resolves five required children in a
 * fixed order and stops at the first one that is missing. Fields are final and set once through
 * the private constructor, so each bind call yields a new, fully populated holder.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentNewContactListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final FrameLayout pnlHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ControlTextView tvTitle;

    @NonNull
    public final ImageView viewBack;

    private FragmentNewContactListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAction, @NonNull FrameLayout pnlHeader,
            @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvTitle,
            @NonNull ImageView viewBack) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.pnlHeader = pnlHeader;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.viewBack = viewBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, narrowed from View.
        return rootView;
    }

    @NonNull
    public static FragmentNewContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when the caller asks, and the root is added by
        // hand before binding, so bind searches the same tree either way.
        View root = inflater.inflate(R.layout.fragment_new_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewContactListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.ivAction;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.pnlHeader;
            FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlHeader == null) {
                break missingId;
            }

            // The resource id is recycler_view while the field is recyclerView; a search for one
            // name will not find the other.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewBack;
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast demands a LinearLayout root,
            // otherwise ClassCastException is thrown instead of the NullPointerException below.
            return new FragmentNewContactListBinding((LinearLayout) rootView, ivAction, pnlHeader,
                    recyclerView, tvTitle, viewBack);
        }
        // Only reached after a break, when id holds the first missing view's id; its resource name
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
