/*
 * Binds the dialog_live_streamer_task layout's tip image, list and action control to typed final
 * fields. inflate inflates the layout detached, optionally adds it to the parent, then passes the
 * root to bind. bind resolves the three ids in turn and either returns the binding or throws
 * naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLiveStreamerTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ControlTextView tvAction;

    /**
     * Only bind calls this, after checking that all three views are non-null.
     */
    private DialogLiveStreamerTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTip,
            @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvAction) {
        this.rootView = rootView;
        this.ivTip = ivTip;
        this.recyclerView = recyclerView;
        this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveStreamerTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveStreamerTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the call returns the inflated layout itself, and addView
        // does any attaching. The parent is still passed so it can supply layout params.
        View root = inflater.inflate(R.layout.dialog_live_streamer_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveStreamerTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is updated before each lookup, so a break leaves it holding the id that failed.
            // For example, if recyclerView is missing, id is R.id.recyclerView at the throw.
            id = R.id.ivTip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAction;
            ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogLiveStreamerTaskBinding((LinearLayout) rootView, ivTip, recyclerView, tvAction);
        }
        // Reached only through a break, and turns the failing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
