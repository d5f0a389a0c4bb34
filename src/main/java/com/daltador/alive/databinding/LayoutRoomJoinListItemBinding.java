/*
 * Binds layout_room_join_list_item: a FrameLayout root containing a LinearLayout viewRoot, a
 * CircleImageView, five ImageViews, a SpecialNicknameView and a ControlTextView. Here viewRoot is
 * a separate child found by id under the FrameLayout, not the root itself. inflate builds the
 * layout and passes the root to bind, which checks all nine children in field order before
 * constructing. A caller gets either a binding with every field set or a NullPointerException
 * naming the first absent child.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomJoinListItemBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final ImageView ivAvatarFrame;

    public final ImageView ivEmoji;

    public final CircleImageView ivImage;

    public final ImageView ivMember;

    public final ImageView ivStatus;

    public final ImageView ivUserSay;

    public final SpecialNicknameView tvName;

    public final ControlTextView tvPk;

    /**
     * This child is found by id and is distinct from the FrameLayout that getRoot returns.
     */
    public final LinearLayout viewRoot;

    private LayoutRoomJoinListItemBinding(FrameLayout rootView, ImageView ivAvatarFrame,
            ImageView ivEmoji, CircleImageView ivImage, ImageView ivMember, ImageView ivStatus,
            ImageView ivUserSay, SpecialNicknameView tvName, ControlTextView tvPk,
            LinearLayout viewRoot) {
        this.rootView = rootView;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivEmoji = ivEmoji;
        this.ivImage = ivImage;
        this.ivMember = ivMember;
        this.ivStatus = ivStatus;
        this.ivUserSay = ivUserSay;
        this.tvName = tvName;
        this.tvPk = tvPk;
        this.viewRoot = viewRoot;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutRoomJoinListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRoomJoinListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the result is the FrameLayout root that bind casts, not
        // the parent.
        android.view.View root = inflater.inflate(R.layout.layout_room_join_list_item, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRoomJoinListItemBinding bind(android.view.View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // Each step overwrites id before searching, so on a break id names exactly the child that
        // failed.
        missingId: {
            id = R.id.ivAvatarFrame;
            ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = R.id.ivEmoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.ivImage;
            // If a view with this id is found but is not a CircleImageView, the assignment throws
            // a ClassCastException instead of reaching the null check.
            CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivMember;
            ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
            if (ivMember == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ivUserSay;
            ImageView ivUserSay = ViewBindings.findChildViewById(rootView, id);
            if (ivUserSay == null) {
                break missingId;
            }

            id = R.id.tvName;
            SpecialNicknameView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPk;
            ControlTextView tvPk = ViewBindings.findChildViewById(rootView, id);
            if (tvPk == null) {
                break missingId;
            }

            id = R.id.viewRoot;
            LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
            if (viewRoot == null) {
                break missingId;
            }

            // This cast throws a ClassCastException if the root is not a FrameLayout.
            return new LayoutRoomJoinListItemBinding((FrameLayout) rootView, ivAvatarFrame, ivEmoji,
                    ivImage, ivMember, ivStatus, ivUserSay, tvName, tvPk, viewRoot);
        }
        // Suppose the first seven children are present and tvPk is absent. Then id is R.id.tvPk,
        // the message names it, and viewRoot is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
