/*
 * Gives typed, non-null access to the views of the layout_special_nickname layout, whose root is a
 * FlexboxLayout. bind looks up ivEnd, ivStart, shineNameLayout and tvSpText in that order, so a
 * layout lacking several of them is reported by the first. It builds the holder only when all four
 * are found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.anim.ShineNameLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutSpecialNicknameBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final ImageView ivEnd;

    @NonNull
    public final ImageView ivStart;

    /**
     * Typed as ShineNameLayout, but bind finds it by id alone, so a view of another class under
     * this id fails with ClassCastException, not the missing-view error.
     */
    @NonNull
    public final ShineNameLayout shineNameLayout;

    @NonNull
    public final ControlTextView tvSpText;

    private LayoutSpecialNicknameBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView ivEnd,
            @NonNull ImageView ivStart, @NonNull ShineNameLayout shineNameLayout,
            @NonNull ControlTextView tvSpText) {
        this.rootView = rootView;
        this.ivEnd = ivEnd;
        this.ivStart = ivStart;
        this.shineNameLayout = shineNameLayout;
        this.tvSpText = tvSpText;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpecialNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpecialNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching waits for the attachToParent
        // check.
        View root = inflater.inflate(R.layout.layout_special_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpecialNicknameBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.ivEnd;
            // ivEnd is checked before ivStart, so with both missing the message names ivEnd.
            ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            id = R.id.ivStart;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.shineNameLayout;
            ShineNameLayout shineNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shineNameLayout == null) {
                break missingId;
            }

            id = R.id.tvSpText;
            ControlTextView tvSpText = ViewBindings.findChildViewById(rootView, id);
            if (tvSpText == null) {
                break missingId;
            }

            // A root that is not a FlexboxLayout makes this cast throw, even after all four
            // lookups succeed.
            return new LayoutSpecialNicknameBinding((FlexboxLayout) rootView, ivEnd, ivStart,
                    shineNameLayout, tvSpText);
        }
        // The message carries the full package:id/name resource name, e.g. ending in id/tvSpText
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
