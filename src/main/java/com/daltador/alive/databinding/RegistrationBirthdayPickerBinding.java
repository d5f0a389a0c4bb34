/*
 * Wraps the registration_birthday_picker layout, whose root is a RelativeLayout, in an object
 * exposing five of its child views: two images, an inner RelativeLayout and two text views. Both
 * inflate overloads funnel into bind. bind looks up each id under the root in a fixed order and
 * either returns a complete binding or throws, so a caller never sees a partly filled binding.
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

public final class RegistrationBirthdayPickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iVArrowBottom;

    @NonNull
    public final ImageView imgZodiac;

    @NonNull
    public final RelativeLayout rLBirthdayPicker;

    @NonNull
    public final TextView tVBirthday;

    @NonNull
    public final TextView tVBirthdayDate;

    private RegistrationBirthdayPickerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView iVArrowBottom,
            @NonNull ImageView imgZodiac,
            @NonNull RelativeLayout rLBirthdayPicker,
            @NonNull TextView tVBirthday,
            @NonNull TextView tVBirthdayDate
    ) {
        this.rootView = rootView;
        this.iVArrowBottom = iVArrowBottom;
        this.imgZodiac = imgZodiac;
        this.rLBirthdayPicker = rLBirthdayPicker;
        this.tVBirthday = tVBirthday;
        this.tVBirthdayDate = tVBirthdayDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no container layout parameters until it is added to a
        // parent elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegistrationBirthdayPickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here; attaching is done explicitly below, so bind always
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.registration_birthday_picker, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationBirthdayPickerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump to the shared error path, with id still
        // set to the view that was missing.
        missingId:
        {
            id = R.id.iVArrowBottom;
            ImageView iVArrowBottom = ViewBindings.findChildViewById(rootView, id);
            if (iVArrowBottom == null) {
                break missingId;
            }

            id = R.id.imgZodiac;
            ImageView imgZodiac = ViewBindings.findChildViewById(rootView, id);
            if (imgZodiac == null) {
                break missingId;
            }

            id = R.id.rLBirthdayPicker;
            RelativeLayout rLBirthdayPicker = ViewBindings.findChildViewById(rootView, id);
            if (rLBirthdayPicker == null) {
                break missingId;
            }

            id = R.id.tVBirthday;
            TextView tVBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tVBirthday == null) {
                break missingId;
            }

            id = R.id.tVBirthdayDate;
            TextView tVBirthdayDate = ViewBindings.findChildViewById(rootView, id);
            if (tVBirthdayDate == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException;
            // rLBirthdayPicker is a separate RelativeLayout found by id below the root.
            return new RegistrationBirthdayPickerBinding((RelativeLayout) rootView, iVArrowBottom, imgZodiac, rLBirthdayPicker, tVBirthday, tVBirthdayDate);
        }
        // For example, with both images present but rLBirthdayPicker absent, id equals
        // R.id.rLBirthdayPicker and the message ends in that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
