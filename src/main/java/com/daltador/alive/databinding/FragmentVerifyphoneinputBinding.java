/*
 * Binds fragment_verifyphoneinput: a RelativeLayout root with cancel and btnDevOption images, a
 * continue text view, an about text view, an underlined text view, and an included phone-input
 * control. bind resolves the plain views by id in order, wraps the included control's root view in
 * its own ControlInputPhoneBinding, and builds the binding only when every lookup succeeds. The
 * first missing id ends bind with an exception naming it.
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
import com.daltador.alive.common.ui.controls.UnderlineTextView;

public final class FragmentVerifyphoneinputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final TextView btnContinue;

    @NonNull
    public final ImageView btnDevOption;

    /**
     * Holds a nested binding built from the included view rather than a plain View, so the
     * control's inner views are reached through this object.
     */
    @NonNull
    public final ControlInputPhoneBinding controlInputPhone;

    @NonNull
    public final TextView txtAbout;

    /**
     * The assignment in bind casts the view with this id to UnderlineTextView, so the layout must
     * use that class there.
     */
    @NonNull
    public final UnderlineTextView txtAlreadyHaveSms;

    private FragmentVerifyphoneinputBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
            @NonNull TextView btnContinue, @NonNull ImageView btnDevOption,
            @NonNull ControlInputPhoneBinding controlInputPhone, @NonNull TextView txtAbout,
            @NonNull UnderlineTextView txtAlreadyHaveSms) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.btnDevOption = btnDevOption;
        this.controlInputPhone = controlInputPhone;
        this.txtAbout = txtAbout;
        this.txtAlreadyHaveSms = txtAlreadyHaveSms;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyphoneinputBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyphoneinputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets fitting layout params. Attaching happens below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_verifyphoneinput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyphoneinputBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnDevOption;
            ImageView btnDevOption = ViewBindings.findChildViewById(rootView, id);
            if (btnDevOption == null) {
                break missingId;
            }

            id = R.id.controlInputPhone;
            // Looked up as a plain View because only the include's root is needed here; its inner
            // views are bound by ControlInputPhoneBinding.bind.
            View controlInputPhone = ViewBindings.findChildViewById(rootView, id);
            if (controlInputPhone == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null. Any
            // exception it throws passes straight out of this method and skips the missing-id
            // message below.
            ControlInputPhoneBinding binding_controlInputPhone = ControlInputPhoneBinding.bind(controlInputPhone);

            id = R.id.txtAbout;
            TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
            if (txtAbout == null) {
                break missingId;
            }

            id = R.id.txtAlreadyHaveSms;
            UnderlineTextView txtAlreadyHaveSms = ViewBindings.findChildViewById(rootView, id);
            if (txtAlreadyHaveSms == null) {
                break missingId;
            }

            return new FragmentVerifyphoneinputBinding((RelativeLayout) rootView, btnCancel, btnContinue, btnDevOption,
                    binding_controlInputPhone, txtAbout, txtAlreadyHaveSms);
        }
        // For example, if txtAbout is missing, the nested binding was already built and is
        // discarded, and the message ends in id/txtAbout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
