/*
 * Gives typed access to a ConstraintLayout row holding three ImageViews and two TextViews, so
 * callers skip repeated view lookups. inflate builds the view tree and passes its root to bind.
 * bind looks up each child by ID in a fixed order and either returns a full binding or throws,
 * naming the first absent ID. The fields are final, so a binding stays tied to the views it was
 * created from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutUserAchievementsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvInfo;
    private LayoutUserAchievementsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivImage, @NonNull ImageView ivTag, @NonNull TextView tvCount, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivImage = ivImage;
        this.ivTag = ivTag;
        this.tvCount = tvCount;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the call returns the inflated root rather than parent; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_user_achievements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserAchievementsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so a break leaves the missing one in
        // id; e.g. if ivTag is absent, ivBg and ivImage pass and id ends as R.id.ivTag.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LayoutUserAchievementsBinding((ConstraintLayout) rootView, ivBg, ivImage, ivTag, tvCount, tvInfo);
        }
        // Runs only after a break; the resource name turns the stored numeric ID into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
