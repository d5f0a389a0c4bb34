/*
 * Gives typed access to the cover image, the second image and the name text of
 * layout_dialog_cover_item, under a LinearLayout root. inflate builds the tree and passes it to
 * bind, which looks the three children up by id. bind either returns a holder with all of them or
 * throws, naming the first absent id.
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
import com.github.siyamed.shapeimageview.RoundedImageView;

@SuppressWarnings("all")
public final class LayoutDialogCoverItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the library's RoundedImageView, so a plain ImageView under this id would not match.
     */
    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final ImageView ivShow;

    @NonNull
    public final TextView tvCoverName;

    private LayoutDialogCoverItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull RoundedImageView ivCover,
            @NonNull ImageView ivShow,
            @NonNull TextView tvCoverName
    ) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivShow = ivShow;
        this.tvCoverName = tvCoverName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDialogCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogCoverItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the new root. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_dialog_cover_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogCoverItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivCover;
            // findChildViewById is generic, and the type of this variable picks the cast. A view
            // of another class under ivCover throws ClassCastException at this line rather than
            // returning null.
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivShow;
            ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
            if (ivShow == null) {
                break missingId;
            }

            id = R.id.tvCoverName;
            TextView tvCoverName = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverName == null) {
                break missingId;
            }

            // All three lookups have succeeded here. The cast requires the root to be a
            // LinearLayout.
            return new LayoutDialogCoverItemBinding((LinearLayout) rootView, ivCover, ivShow,
                    tvCoverName);
        }
        // id names the first child not found, for example ivShow when ivCover exists and ivShow
        // does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
