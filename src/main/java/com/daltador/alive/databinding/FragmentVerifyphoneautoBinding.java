/*
 * Binds fragment_verifyphoneauto: a RelativeLayout root with cancel and btnDevOption images, an
 * SMS text view, a timer LinearLayout, and header, info and timer text views. Both inflate
 * overloads create the tree and pass it to bind, which resolves each view by id in declaration
 * order. Only a complete set reaches the private constructor; a gap ends bind with an exception
 * naming the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentVerifyphoneautoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its RelativeLayout type depends on the cast in
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final ImageView btnDevOption;

    @NonNull
    public final TextView btnSmsInstead;

    /**
     * Typed as LinearLayout, so a view with this id of another type fails the assignment in bind
     * with a ClassCastException.
     */
    @NonNull
    public final LinearLayout pnlTimer;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtHeaderTimer;

    @NonNull
    public final TextView txtInfo;

    @NonNull
    public final TextView txtTimer;

    /**
     * Private, so the only path to an instance is bind, after all eight lookups have returned
     * non-null views.
     */
    private FragmentVerifyphoneautoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
            @NonNull ImageView btnDevOption, @NonNull TextView btnSmsInstead, @NonNull LinearLayout pnlTimer,
            @NonNull TextView txtHeader, @NonNull TextView txtHeaderTimer, @NonNull TextView txtInfo,
            @NonNull TextView txtTimer) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDevOption = btnDevOption;
        this.btnSmsInstead = btnSmsInstead;
        this.pnlTimer = pnlTimer;
        this.txtHeader = txtHeader;
        this.txtHeaderTimer = txtHeaderTimer;
        this.txtInfo = txtInfo;
        this.txtTimer = txtTimer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyphoneautoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is returned detached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyphoneautoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives the root parent-suited layout params without
        // attaching it. attachToParent true with a null parent throws at addView below.
        View root = inflater.inflate(R.layout.fragment_verifyphoneauto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyphoneautoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // A break here skips the return and leaves id holding the id of the lookup that failed.
        missingId: {
            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDevOption;
            ImageView btnDevOption = ViewBindings.findChildViewById(rootView, id);
            if (btnDevOption == null) {
                break missingId;
            }

            id = R.id.btnSmsInstead;
            TextView btnSmsInstead = ViewBindings.findChildViewById(rootView, id);
            if (btnSmsInstead == null) {
                break missingId;
            }

            id = R.id.pnlTimer;
            LinearLayout pnlTimer = ViewBindings.findChildViewById(rootView, id);
            if (pnlTimer == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtHeaderTimer;
            TextView txtHeaderTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderTimer == null) {
                break missingId;
            }

            id = R.id.txtInfo;
            TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            id = R.id.txtTimer;
            TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root. The arguments must stay in constructor
            // order, since several of them share the TextView type and a swap would still compile.
            return new FragmentVerifyphoneautoBinding((RelativeLayout) rootView, btnCancel, btnDevOption,
                    btnSmsInstead, pnlTimer, txtHeader, txtHeaderTimer, txtInfo, txtTimer);
        }
        // For example, if only txtTimer is missing, seven lookups succeed, the eighth breaks out,
        // and the name read here ends in id/txtTimer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
