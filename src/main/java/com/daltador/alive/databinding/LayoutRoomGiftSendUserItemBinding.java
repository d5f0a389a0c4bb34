/*
 * Binds layout_room_gift_send_user_item, whose root is itself the avatar CircleImageView. As a
 * result, ivAvatar and rootView hold the same view, and bind has no children to look up.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomGiftSendUserItemBinding implements ViewBinding {

    private final CircleImageView rootView;

    public final CircleImageView ivAvatar;

    private LayoutRoomGiftSendUserItemBinding(CircleImageView rootView, CircleImageView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
    }

    @Override
    public CircleImageView getRoot() {
        return rootView;
    }

    public static LayoutRoomGiftSendUserItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutRoomGiftSendUserItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the CircleImageView root rather
        // than the parent.
        android.view.View root = inflater.inflate(R.layout.layout_room_gift_send_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRoomGiftSendUserItemBinding bind(android.view.View rootView) {
        // There is no child lookup that could fail, so a null root is rejected here explicitly,
        // with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The avatar is the root itself. The cast throws a ClassCastException if the root is not a
        // CircleImageView.
        CircleImageView ivAvatar = (CircleImageView) rootView;

        return new LayoutRoomGiftSendUserItemBinding((CircleImageView) rootView, ivAvatar);
    }
}
