/*
 * Wraps the inflated layout_userproxy2 tree in one object whose public final fields point at its
 * child views, so callers reach each widget without their own id lookups. A caller either uses one
 * of the inflate overloads, which both end in bind, or hands an already-inflated root straight to
 * bind. bind resolves the children by id in a fixed order and builds the binding only when all of
 * them are found. The root must be a FrameLayout, because bind casts it to that type.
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
import com.daltador.alive.ui.custom.MyRoundedImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * 用户代理view
 */
public final class LayoutUserproxy2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnChat;

    @NonNull
    public final RoundedImageView imgAva;

    @NonNull
    public final MyRoundedImageView imgNationality;

    /**
     * Holds the root itself, not a separate child: bind fills it from the same cast as rootView,
     * so both fields refer to one FrameLayout.
     */
    @NonNull
    public final FrameLayout pnlContent;

    @NonNull
    public final LinearLayout pnlInfo;

    @NonNull
    public final LinearLayout pnlInfo2;

    @NonNull
    public final ControlTextView txtFluentLangValues;

    @NonNull
    public final ControlTextView txtLearningLangValues;

    @NonNull
    public final ControlTextView txtName;

    private LayoutUserproxy2Binding(@NonNull FrameLayout rootView, @NonNull ImageView btnChat,
        @NonNull RoundedImageView imgAva, @NonNull MyRoundedImageView imgNationality,
        @NonNull FrameLayout pnlContent, @NonNull LinearLayout pnlInfo,
        @NonNull LinearLayout pnlInfo2, @NonNull ControlTextView txtFluentLangValues,
        @NonNull ControlTextView txtLearningLangValues, @NonNull ControlTextView txtName) {
        this.rootView = rootView;
        this.btnChat = btnChat;
        this.imgAva = imgAva;
        this.imgNationality = imgNationality;
        this.pnlContent = pnlContent;
        this.pnlInfo = pnlInfo;
        this.pnlInfo2 = pnlInfo2;
        this.txtFluentLangValues = txtFluentLangValues;
        this.txtLearningLangValues = txtLearningLangValues;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores the root's layout params from XML, and the caller must
     * add the returned root to a container itself.
     */
    @NonNull
    public static LayoutUserproxy2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserproxy2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent, while the adding is left to the step below.
        View root = inflater.inflate(R.layout.layout_userproxy2, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserproxy2Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and its id is reported.
        int id;
        missingId: {
            id = R.id.btnChat;
            // The generic lookup casts to the variable's type on assignment, so a view with this
            // id but another class throws ClassCastException instead of breaking out.
            ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.imgAva;
            RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
            if (imgAva == null) {
                break missingId;
            }

            id = R.id.imgNationality;
            MyRoundedImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
            if (imgNationality == null) {
                break missingId;
            }

            // No lookup here, because the content panel is the root view itself; id is left
            // unchanged, and the cast throws ClassCastException before any later lookup if the
            // root is not a FrameLayout.
            FrameLayout pnlContent = (FrameLayout) rootView;

            id = R.id.pnlInfo;
            LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
            if (pnlInfo == null) {
                break missingId;
            }

            id = R.id.pnlInfo2;
            LinearLayout pnlInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (pnlInfo2 == null) {
                break missingId;
            }

            id = R.id.txtFluentLangValues;
            ControlTextView txtFluentLangValues = ViewBindings.findChildViewById(rootView, id);
            if (txtFluentLangValues == null) {
                break missingId;
            }

            id = R.id.txtLearningLangValues;
            ControlTextView txtLearningLangValues = ViewBindings.findChildViewById(rootView, id);
            if (txtLearningLangValues == null) {
                break missingId;
            }

            id = R.id.txtName;
            ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed, so every field of the result is
            // non-null.
            return new LayoutUserproxy2Binding((FrameLayout) rootView, btnChat, imgAva,
                imgNationality, pnlContent, pnlInfo, pnlInfo2, txtFluentLangValues,
                txtLearningLangValues, txtName);
        }
        // id still holds the value set just before the failed lookup. For example, if btnChat is
        // found but imgAva is not, id equals R.id.imgAva, and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so a returned binding always has every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
