/*
 * Binds the views of the dialog_live_stickers_edit layout to typed final fields, so callers use
 * them without their own lookups. Both inflate overloads inflate the layout without attaching it,
 * add it to the given parent if asked, then hand the root to bind. bind looks up the nine required
 * children by id in a fixed order. It builds the binding only when every one is found, and
 * otherwise throws an exception naming the first id that was not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.DraggableZoomFrameLayout;

public final class DialogLiveStickersEditBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind casts the view it is given to
     * LinearLayout to fill this.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DraggableZoomFrameLayout draggableFrame;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final FrameLayout flEditStickers;

    @NonNull
    public final FrameLayout flStickers;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvLength;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvStickersContent;

    private DialogLiveStickersEditBinding(@NonNull LinearLayout rootView,
            @NonNull DraggableZoomFrameLayout draggableFrame, @NonNull EditText etContent,
            @NonNull FrameLayout flEditStickers, @NonNull FrameLayout flStickers, @NonNull ImageView ivClose,
            @NonNull TextView tvLength, @NonNull TextView tvReset, @NonNull TextView tvSave,
            @NonNull TextView tvStickersContent) {
        this.rootView = rootView;
        this.draggableFrame = draggableFrame;
        this.etContent = etContent;
        this.flEditStickers = flEditStickers;
        this.flStickers = flStickers;
        this.ivClose = ivClose;
        this.tvLength = tvLength;
        this.tvReset = tvReset;
        this.tvSave = tvSave;
        this.tvStickersContent = tvStickersContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveStickersEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root comes back detached, with no layout params
        // generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveStickersEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because with attach set LayoutInflater
        // returns the parent rather than the inflated view; attaching by hand with addView keeps
        // root as the layout itself. Passing parent still lets it supply layout params for root.
        View root = inflater.inflate(R.layout.dialog_live_stickers_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveStickersEditBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below; the only other
        // way out is the return at its end.
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that
            // failed. For example, if draggableFrame is found but etContent is not, id equals
            // R.id.etContent when the message is built.
            id = R.id.draggableFrame;
            DraggableZoomFrameLayout draggableFrame = ViewBindings.findChildViewById(rootView, id);
            if (draggableFrame == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.flEditStickers;
            FrameLayout flEditStickers = ViewBindings.findChildViewById(rootView, id);
            if (flEditStickers == null) {
                break missingId;
            }

            id = R.id.flStickers;
            FrameLayout flStickers = ViewBindings.findChildViewById(rootView, id);
            if (flStickers == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvLength;
            TextView tvLength = ViewBindings.findChildViewById(rootView, id);
            if (tvLength == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvStickersContent;
            TextView tvStickersContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStickersContent == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a LinearLayout; any other root type
            // throws ClassCastException here even when all nine children exist.
            return new DialogLiveStickersEditBinding((LinearLayout) rootView, draggableFrame, etContent,
                    flEditStickers, flStickers, ivClose, tvLength, tvReset, tvSave, tvStickersContent);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
