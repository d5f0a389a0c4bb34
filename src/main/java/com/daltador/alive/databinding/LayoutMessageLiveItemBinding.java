/*
 * Binds the live message row layout to typed fields on a ConstraintLayout root: a mix of images,
 * text views, a gender view and containers. Either inflate overload builds the tree and passes it
 * to bind. bind looks up eleven required children in a fixed order and stops at the first one that
 * is absent. The resulting object only holds references and sets no content, so callers fill the
 * views after binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMessageLiveItemBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, which returns it typed as
     * ConstraintLayout rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout cvIcon;

    @NonNull
    public final CircleImageView ivCountry;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final CircleImageView ivIcon;

    @NonNull
    public final ControlTextView tvCredit;

    @NonNull
    public final ControlTextView tvDateline;

    @NonNull
    public final ControlTextView tvDescription;

    @NonNull
    public final ControlTextView tvNum;

    @NonNull
    public final ControlTextView tvTitle;

    @NonNull
    public final GenderView viewGender;

    @NonNull
    public final LinearLayout viewGift;

    private LayoutMessageLiveItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout cvIcon, @NonNull CircleImageView ivCountry,
            @NonNull ImageView ivGift, @NonNull CircleImageView ivIcon,
            @NonNull ControlTextView tvCredit, @NonNull ControlTextView tvDateline,
            @NonNull ControlTextView tvDescription, @NonNull ControlTextView tvNum,
            @NonNull ControlTextView tvTitle, @NonNull GenderView viewGender,
            @NonNull LinearLayout viewGift) {
        this.rootView = rootView;
        this.cvIcon = cvIcon;
        this.ivCountry = ivCountry;
        this.ivGift = ivGift;
        this.ivIcon = ivIcon;
        this.tvCredit = tvCredit;
        this.tvDateline = tvDateline;
        this.tvDescription = tvDescription;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
        this.viewGender = viewGender;
        this.viewGift = viewGift;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMessageLiveItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This shortcut inflates with no parent, so the root element's layout_ attributes are not
        // turned into layout params. Nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMessageLiveItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is always done by hand after inflating, so the parent here only supplies
        // layout params. Passing attachToParent as true with a null viewGroup would throw on
        // addView.
        View root = layoutInflater.inflate(R.layout.layout_message_live_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageLiveItemBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so it always holds the ID of the child being
        // checked, and when a check fails, control drops out of the nesting with that ID still
        // set. For example, if tvCredit is absent, the first four lookups succeed, id ends as
        // R.id.tvCredit, and the exception message names that resource.
        int id = R.id.cvIcon;
        FrameLayout cvIcon = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (cvIcon != null) {
            id = R.id.ivCountry;
            CircleImageView ivCountry = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (ivCountry != null) {
                id = R.id.ivGift;
                ImageView ivGift = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivGift != null) {
                    id = R.id.ivIcon;
                    CircleImageView ivIcon = (CircleImageView) ViewBindings.findChildViewById(view, id);
                    if (ivIcon != null) {
                        id = R.id.tvCredit;
                        ControlTextView tvCredit = (ControlTextView) ViewBindings.findChildViewById(view, id);
                        if (tvCredit != null) {
                            id = R.id.tvDateline;
                            ControlTextView tvDateline = (ControlTextView) ViewBindings.findChildViewById(view, id);
                            if (tvDateline != null) {
                                id = R.id.tvDescription;
                                ControlTextView tvDescription = (ControlTextView) ViewBindings.findChildViewById(view, id);
                                if (tvDescription != null) {
                                    id = R.id.tvNum;
                                    ControlTextView tvNum = (ControlTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvNum != null) {
                                        id = R.id.tvTitle;
                                        ControlTextView tvTitle = (ControlTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTitle != null) {
                                            id = R.id.viewGender;
                                            GenderView viewGender = (GenderView) ViewBindings.findChildViewById(view, id);
                                            if (viewGender != null) {
                                                id = R.id.viewGift;
                                                LinearLayout viewGift = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (viewGift != null) {
                                                    // All eleven children were found. The root cast
                                                    // requires the layout's root to be a
                                                    // ConstraintLayout, or it throws ClassCastException.
                                                    return new LayoutMessageLiveItemBinding((ConstraintLayout) view, cvIcon, ivCountry, ivGift, ivIcon, tvCredit, tvDateline, tvDescription, tvNum, tvTitle, viewGender, viewGift);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only from a failed check. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
