/*
 * Binds a small layout whose LinearLayout root holds two ControlTextViews, tvTitle and tvValue.
 * inflate creates the tree and bind looks both children up by ID, throwing if either is absent, so
 * a returned binding always has both fields set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutUserEarningsValueItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ControlTextView tvTitle;
    @NonNull
    public final ControlTextView tvValue;
    private LayoutUserEarningsValueItemBinding(@NonNull LinearLayout rootView, @NonNull ControlTextView tvTitle, @NonNull ControlTextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserEarningsValueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserEarningsValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value for bind; parent is dereferenced when
        // attachToParent is true, so it must then be non-null.
        View root = inflater.inflate(R.layout.layout_user_earnings_value_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserEarningsValueItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the code after the block can name the failing one; e.g.
        // with tvTitle present and tvValue absent, id ends as R.id.tvValue.
        missingId: {
            id = R.id.tvTitle;
            ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvValue;
            ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root class throws ClassCastException
            // here.
            return new LayoutUserEarningsValueItemBinding((LinearLayout) rootView, tvTitle, tvValue);
        }
        // Reached only through a break; the ID is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
