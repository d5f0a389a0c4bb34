/*
 * Holds the five TextViews of layout_details_live_item together with their LinearLayout root.
 * inflate builds the tree and hands it to bind. bind resolves the children by id and either
 * returns a holder or throws when one is absent, so a caller that gets an instance can use every
 * field without a null check. Calling bind directly on an existing tree does no inflation, so an
 * already inflated view can be wrapped again.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

@SuppressWarnings("all")
public final class LayoutDetailsLiveItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCharisma;

    @NonNull
    public final TextView tvCumulativeCharmTitle;

    @NonNull
    public final TextView tvDateline;

    @NonNull
    public final TextView tvLiveStreaming;

    @NonNull
    public final TextView tvLiveTime;

    /**
     * Only bind calls this, after all five lookups succeed. The argument order must match the
     * field order.
     */
    private LayoutDetailsLiveItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvCharisma,
            @NonNull TextView tvCumulativeCharmTitle,
            @NonNull TextView tvDateline,
            @NonNull TextView tvLiveStreaming,
            @NonNull TextView tvLiveTime
    ) {
        this.rootView = rootView;
        this.tvCharisma = tvCharisma;
        this.tvCumulativeCharmTitle = tvCumulativeCharmTitle;
        this.tvDateline = tvDateline;
        this.tvLiveStreaming = tvLiveStreaming;
        this.tvLiveTime = tvLiveTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDetailsLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailsLiveItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The new root is never attached by the inflater itself. parent only shapes its layout
        // params unless attachToParent asks for addView below.
        View root = inflater.inflate(R.layout.layout_details_live_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDetailsLiveItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching. If tvLiveStreaming is absent, for example, the
        // block exits with id equal to R.id.tvLiveStreaming, after tvCharisma,
        // tvCumulativeCharmTitle and tvDateline were found.
        missingId: {
            id = R.id.tvCharisma;
            TextView tvCharisma = ViewBindings.findChildViewById(rootView, id);
            if (tvCharisma == null) {
                break missingId;
            }

            id = R.id.tvCumulativeCharmTitle;
            TextView tvCumulativeCharmTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCumulativeCharmTitle == null) {
                break missingId;
            }

            id = R.id.tvDateline;
            TextView tvDateline = ViewBindings.findChildViewById(rootView, id);
            if (tvDateline == null) {
                break missingId;
            }

            id = R.id.tvLiveStreaming;
            TextView tvLiveStreaming = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveStreaming == null) {
                break missingId;
            }

            id = R.id.tvLiveTime;
            TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new LayoutDetailsLiveItemBinding((LinearLayout) rootView, tvCharisma,
                    tvCumulativeCharmTitle, tvDateline, tvLiveStreaming, tvLiveTime);
        }
        // Reached only through a break, so id always holds the first missing child's id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
