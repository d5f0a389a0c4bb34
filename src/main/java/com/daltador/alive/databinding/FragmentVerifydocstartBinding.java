/*
 * Binds fragment_verifydocstart: a RelativeLayout root with a cancel image, an upload-document
 * LinearLayout and three text views. inflate either leaves the root detached or adds it to parent,
 * then hands it to bind. bind looks up the five views by id in order and constructs the binding
 * only if all exist. Once built, the binding holds fixed references and never looks views up
 * again.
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

public final class FragmentVerifydocstartBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnCancel;

    /**
     * Typed as LinearLayout. If the view with this id is another type, the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout btnUploadDocument;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtInfo;

    @NonNull
    public final TextView txtWhyVerify;

    private FragmentVerifydocstartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
            @NonNull LinearLayout btnUploadDocument, @NonNull TextView txtHeader, @NonNull TextView txtInfo,
            @NonNull TextView txtWhyVerify) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUploadDocument = btnUploadDocument;
        this.txtHeader = txtHeader;
        this.txtInfo = txtInfo;
        this.txtWhyVerify = txtWhyVerify;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifydocstartBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root comes back unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifydocstartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to size the root's layout params. Attaching happens in the branch
        // below, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_verifydocstart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifydocstartBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each break skips the return and lands after the block with id naming the failed lookup,
        // so no separate flag is needed to track the error.
        missingId: {
            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnUploadDocument;
            LinearLayout btnUploadDocument = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadDocument == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtInfo;
            TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            id = R.id.txtWhyVerify;
            TextView txtWhyVerify = ViewBindings.findChildViewById(rootView, id);
            if (txtWhyVerify == null) {
                break missingId;
            }

            return new FragmentVerifydocstartBinding((RelativeLayout) rootView, btnCancel, btnUploadDocument,
                    txtHeader, txtInfo, txtWhyVerify);
        }
        // For example, with btnCancel and btnUploadDocument present but txtHeader missing, the
        // message ends in id/txtHeader and the last two lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
