/*
 * Binds a LinearLayout row holding an ImageView, two CircleImageViews, a ControlTextView and a
 * FrameLayout, giving callers typed fields in place of repeated lookups. inflate creates the view
 * tree and hands its root to bind. bind resolves each child by ID in field order and returns a
 * binding only when all five are found, otherwise it throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutUserFollowingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final CircleImageView ivCountry;
    @NonNull
    public final ControlTextView tvNickname;
    @NonNull
    public final FrameLayout viewAction;
    private LayoutUserFollowingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction, @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivCountry, @NonNull ControlTextView tvNickname, @NonNull FrameLayout viewAction) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ivAvatar = ivAvatar;
        this.ivCountry = ivCountry;
        this.tvNickname = tvNickname;
        this.viewAction = viewAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserFollowingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserFollowingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the returned view is the inflated root, which bind needs; addView
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_user_following_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserFollowingItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the current lookup, so leaving the block early keeps the missing
        // view's ID for the message; e.g. without ivCountry, the first two lookups pass and id
        // ends as R.id.ivCountry.
        missingId: {
            id = R.id.ivAction;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivCountry;
            CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.viewAction;
            // The generic lookup casts to FrameLayout; a view of another class with this ID throws
            // ClassCastException rather than taking the break.
            FrameLayout viewAction = ViewBindings.findChildViewById(rootView, id);
            if (viewAction == null) {
                break missingId;
            }

            // All locals are non-null at this point since each failed lookup broke out; the root
            // must be a LinearLayout or the cast throws.
            return new LayoutUserFollowingItemBinding((LinearLayout) rootView, ivAction, ivAvatar, ivCountry, tvNickname, viewAction);
        }
        // Only reached via break; the resource name turns the stored ID into readable text for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
