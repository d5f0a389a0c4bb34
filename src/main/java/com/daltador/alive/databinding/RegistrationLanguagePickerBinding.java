/*
 * Gives typed access to the registration_language_picker layout: a RelativeLayout root plus three
 * images (btnCross, iVArrowBottom, iVFlag), an inner RelativeLayout and a text view. Callers
 * inflate through either overload or bind an existing view. Construction only happens in bind
 * after all five lookups succeed, which keeps every public field non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class RegistrationLanguagePickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnCross;

    @NonNull
    public final ImageView iVArrowBottom;

    @NonNull
    public final ImageView iVFlag;

    @NonNull
    public final RelativeLayout rLMainView;

    @NonNull
    public final TextView tVMainText;

    private RegistrationLanguagePickerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView btnCross,
            @NonNull ImageView iVArrowBottom,
            @NonNull ImageView iVFlag,
            @NonNull RelativeLayout rLMainView,
            @NonNull TextView tVMainText
    ) {
        this.rootView = rootView;
        this.btnCross = btnCross;
        this.iVArrowBottom = iVArrowBottom;
        this.iVFlag = iVFlag;
        this.rLMainView = rLMainView;
        this.tVMainText = tVMainText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that leaves the root detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegistrationLanguagePickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching gives the root layout parameters suited to
        // the parent, while the returned view stays the layout root that bind expects.
        View root = inflater.inflate(R.layout.registration_language_picker, parent, false);
        // Requires a non-null parent when true; a null parent throws NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationLanguagePickerBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after an early break it identifies the missing
        // view for the message.
        int id;
        missingId:
        {
            id = R.id.btnCross;
            ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
            if (btnCross == null) {
                break missingId;
            }

            id = R.id.iVArrowBottom;
            ImageView iVArrowBottom = ViewBindings.findChildViewById(rootView, id);
            if (iVArrowBottom == null) {
                break missingId;
            }

            id = R.id.iVFlag;
            ImageView iVFlag = ViewBindings.findChildViewById(rootView, id);
            if (iVFlag == null) {
                break missingId;
            }

            id = R.id.rLMainView;
            RelativeLayout rLMainView = ViewBindings.findChildViewById(rootView, id);
            if (rLMainView == null) {
                break missingId;
            }

            id = R.id.tVMainText;
            TextView tVMainText = ViewBindings.findChildViewById(rootView, id);
            if (tVMainText == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout is what lets getRoot return that narrower type; a
            // root of any other type throws ClassCastException.
            return new RegistrationLanguagePickerBinding((RelativeLayout) rootView, btnCross, iVArrowBottom, iVFlag, rLMainView, tVMainText);
        }
        // Lookups run btnCross, iVArrowBottom, iVFlag, rLMainView, tVMainText, so if both iVFlag
        // and tVMainText are missing, only iVFlag is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
