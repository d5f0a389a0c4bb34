/*
 * Gives typed access to the views of the layout_dan layout. Either inflate overload builds the
 * view tree and passes it to bind, which finds each required child by id and throws if one is
 * absent; otherwise it returns a holder whose final fields keep pointing at the same views. bind
 * can also be called on a tree that is already inflated. The root must be a ConstraintLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

@SuppressWarnings("all")
public final class LayoutDanBinding implements ViewBinding {
    /**
     * Same object as viewRoot; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDan;

    @NonNull
    public final ControlTextView tvDan;

    @NonNull
    public final ControlTextView tvStarNum;

    @NonNull
    public final RatingBar viewRating;

    /**
     * Never looked up by id: bind fills it by casting rootView, so it is the root itself and can
     * never be the reported missing view.
     */
    @NonNull
    public final ConstraintLayout viewRoot;

    @NonNull
    public final LinearLayout viewStar;

    private LayoutDanBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDan,
            @NonNull ControlTextView tvDan,
            @NonNull ControlTextView tvStarNum,
            @NonNull RatingBar viewRating,
            @NonNull ConstraintLayout viewRoot,
            @NonNull LinearLayout viewStar
    ) {
        this.rootView = rootView;
        this.ivDan = ivDan;
        this.tvDan = tvDan;
        this.tvStarNum = tvStarNum;
        this.viewRating = viewRating;
        this.viewRoot = viewRoot;
        this.viewStar = viewStar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout size attributes are not applied until a caller adds it with params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDanBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so the call returns the new root rather than parent,
        // while parent still supplies the layout params. Attaching is done by hand below. Passing
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_dan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDanBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the first child
        // not found. For example, if tvStarNum is absent, id ends as R.id.tvStarNum, after ivDan
        // and tvDan were found.
        missingId: {
            id = R.id.ivDan;
            ImageView ivDan = ViewBindings.findChildViewById(rootView, id);
            if (ivDan == null) {
                break missingId;
            }

            id = R.id.tvDan;
            ControlTextView tvDan = ViewBindings.findChildViewById(rootView, id);
            if (tvDan == null) {
                break missingId;
            }

            id = R.id.tvStarNum;
            ControlTextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStarNum == null) {
                break missingId;
            }

            id = R.id.viewRating;
            RatingBar viewRating = ViewBindings.findChildViewById(rootView, id);
            if (viewRating == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout viewRoot = (ConstraintLayout) rootView;

            id = R.id.viewStar;
            LinearLayout viewStar = ViewBindings.findChildViewById(rootView, id);
            if (viewStar == null) {
                break missingId;
            }

            return new LayoutDanBinding((ConstraintLayout) rootView, ivDan, tvDan, tvStarNum,
                    viewRating, viewRoot, viewStar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
