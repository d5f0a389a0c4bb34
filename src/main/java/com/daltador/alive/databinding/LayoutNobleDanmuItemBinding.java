/*
 * Binds the danmu item layout: a FrameLayout root plus a level layout, a VIP image, nickname and
 * text views, and icon and medal layouts. bind takes the root as flContainer, then resolves six
 * child ids in order, throwing on the first one absent. The inflate overloads only build the tree
 * and delegate to bind, so every field holds a view from that one tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;

public final class LayoutNobleDanmuItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout flContainer;

    public final LiveLevelLayout icoLayout;

    public final ImageView ivVipLevel;

    public final TextView tvNickname;

    public final ControlTextView tvText;

    public final LiveIcoLayout viewIco;

    public final MedalIcoLayout viewMedalIco;

    private LayoutNobleDanmuItemBinding(FrameLayout rootView, FrameLayout flContainer,
            LiveLevelLayout icoLayout, ImageView ivVipLevel, TextView tvNickname,
            ControlTextView tvText, LiveIcoLayout viewIco, MedalIcoLayout viewMedalIco) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.icoLayout = icoLayout;
        this.ivVipLevel = ivVipLevel;
        this.tvNickname = tvNickname;
        this.tvText = tvText;
        this.viewIco = viewIco;
        this.viewMedalIco = viewMedalIco;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutNobleDanmuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutNobleDanmuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding afterwards keeps the parent's layout params while
        // leaving attachment to the caller's flag.
        View root = inflater.inflate(R.layout.layout_noble_danmu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNobleDanmuItemBinding bind(View rootView) {
        // The root view itself is the container
        FrameLayout flContainer = (FrameLayout) rootView;

        // The cast above runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when every child id exists.
        int id;
        missingId: {
            // Resource ids here mix styles: ico_layout, tv_nickname and tv_text are snake_case
            // while the fields are camelCase, so a field name does not always match its id.
            id = R.id.ico_layout;
            LiveLevelLayout icoLayout = ViewBindings.findChildViewById(rootView, id);
            if (icoLayout == null) {
                break missingId;
            }
            id = R.id.ivVipLevel;
            ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivVipLevel == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_text;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
            // viewIco and viewMedalIco are the last two checks. When both are missing, the message
            // names viewIco because the block stops at the first miss.
            id = R.id.viewIco;
            LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
            if (viewIco == null) {
                break missingId;
            }
            id = R.id.viewMedalIco;
            MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
            if (viewMedalIco == null) {
                break missingId;
            }
            // rootView and flContainer are the same object, so getRoot() and flContainer return
            // one view.
            return new LayoutNobleDanmuItemBinding((FrameLayout) rootView, flContainer, icoLayout, ivVipLevel, tvNickname, tvText, viewIco, viewMedalIco);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
