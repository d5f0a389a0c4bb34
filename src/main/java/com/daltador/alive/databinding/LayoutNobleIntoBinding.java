/*
 * Binds the noble entry layout: a ConstraintLayout root holding a CardView, a CircularImageView
 * avatar, three ImageViews, nickname and text views, and a LiveLevelLayout. bind resolves eight
 * child ids in order and takes the root itself as flContainer, while the inflate overloads only
 * create the tree and delegate. A binding is returned only when every lookup succeeds, so no field
 * is null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutNobleIntoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cdAvatar;

    public final ConstraintLayout flContainer;

    public final CircularImageView ivAvatar;

    public final ImageView ivAvatarFrame;

    public final ImageView ivBg;

    public final ImageView ivImage;

    public final ControlTextView tvNickname;

    public final ControlTextView tvText;

    public final LiveLevelLayout viewLevel;

    private LayoutNobleIntoBinding(ConstraintLayout rootView, CardView cdAvatar,
            ConstraintLayout flContainer, CircularImageView ivAvatar, ImageView ivAvatarFrame,
            ImageView ivBg, ImageView ivImage, ControlTextView tvNickname, ControlTextView tvText,
            LiveLevelLayout viewLevel) {
        this.rootView = rootView;
        this.cdAvatar = cdAvatar;
        this.flContainer = flContainer;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivBg = ivBg;
        this.ivImage = ivImage;
        this.tvNickname = tvNickname;
        this.tvText = tvText;
        this.viewLevel = viewLevel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutNobleIntoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutNobleIntoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added to parent only if attachToParent is true,
        // which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_noble_into, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNobleIntoBinding bind(View rootView) {
        int id;
        // Eight lookups share one id variable. Each assigns it before searching, so a break
        // reports the first absent view and the rest are never searched.
        missingId: {
            id = R.id.cdAvatar;
            CardView cdAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cdAvatar == null) {
                break missingId;
            }
            // The root view itself is the container
            ConstraintLayout flContainer = (ConstraintLayout) rootView;
            // The cast above runs only after cdAvatar is found, so a missing cdAvatar is reported
            // as a missing id even if the root is not a ConstraintLayout.
            id = R.id.ivAvatar;
            CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            // ivAvatar and ivAvatarFrame are separate views with separate ids, and both are
            // required.
            id = R.id.ivAvatarFrame;
            ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }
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
            id = R.id.tvNickname;
            ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tvText;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
            // viewLevel is the final check, so the constructor is reached only with all eight
            // children found.
            id = R.id.viewLevel;
            LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel == null) {
                break missingId;
            }
            // rootView is cast again here, so rootView and flContainer reference the same
            // ConstraintLayout.
            return new LayoutNobleIntoBinding((ConstraintLayout) rootView, cdAvatar, flContainer, ivAvatar, ivAvatarFrame, ivBg, ivImage, tvNickname, tvText, viewLevel);
        }
        // For example, with ivBg absent, id still equals R.id.ivBg and the message ends with its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
