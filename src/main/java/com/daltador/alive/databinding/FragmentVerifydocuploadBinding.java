/*
 * Binds fragment_verifydocupload: a RelativeLayout root holding back, cancel and submit controls,
 * photo-choosing images, photo and tutorial images, about panels and two RelativeLayout sections.
 * inflate builds the tree and bind fills every field by an id lookup in declaration order before
 * calling the private constructor. The first lookup that returns null ends bind with an exception
 * naming that id, and no binding object is created.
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

public final class FragmentVerifydocuploadBinding implements ViewBinding {
    /**
     * getRoot returns this as a RelativeLayout, which relies on the cast in bind succeeding for
     * the layout's top element.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnAbout;

    @NonNull
    public final LinearLayout btnAbout1;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final ImageView btnChoosePhoto;

    @NonNull
    public final ImageView btnChoosePhoto1;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final ImageView imgPhoto1;

    @NonNull
    public final ImageView imgTutorial;

    @NonNull
    public final ImageView imgTutorial1;

    @NonNull
    public final LinearLayout pnlAbout;

    @NonNull
    public final LinearLayout pnlAbout1;

    /**
     * The two sections are RelativeLayout containers inside the root. bind casts them by
     * assignment, so changing their element type in the layout also requires changing these field
     * types.
     */
    @NonNull
    public final RelativeLayout pnlFrontRoot;

    @NonNull
    public final RelativeLayout pnlYouAndDocRoot;

    @NonNull
    public final TextView txtHeader;

    /**
     * Stores references only. Because the constructor is private, instances come only from bind,
     * after every lookup has returned non-null.
     */
    private FragmentVerifydocuploadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnAbout,
            @NonNull LinearLayout btnAbout1, @NonNull ImageView btnBack, @NonNull ImageView btnCancel,
            @NonNull ImageView btnChoosePhoto, @NonNull ImageView btnChoosePhoto1, @NonNull TextView btnSubmit,
            @NonNull ImageView imgPhoto, @NonNull ImageView imgPhoto1, @NonNull ImageView imgTutorial,
            @NonNull ImageView imgTutorial1, @NonNull LinearLayout pnlAbout, @NonNull LinearLayout pnlAbout1,
            @NonNull RelativeLayout pnlFrontRoot, @NonNull RelativeLayout pnlYouAndDocRoot,
            @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.btnAbout = btnAbout;
        this.btnAbout1 = btnAbout1;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnChoosePhoto = btnChoosePhoto;
        this.btnChoosePhoto1 = btnChoosePhoto1;
        this.btnSubmit = btnSubmit;
        this.imgPhoto = imgPhoto;
        this.imgPhoto1 = imgPhoto1;
        this.imgTutorial = imgTutorial;
        this.imgTutorial1 = imgTutorial1;
        this.pnlAbout = pnlAbout;
        this.pnlAbout1 = pnlAbout1;
        this.pnlFrontRoot = pnlFrontRoot;
        this.pnlYouAndDocRoot = pnlYouAndDocRoot;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifydocuploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifydocuploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to build fitting layout params. The branch below attaches
        // the root and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_verifydocupload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifydocuploadBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Any break jumps past the return to the code after this block, with id still set to the
        // lookup that just failed.
        missingId: {
            id = R.id.btnAbout;
            LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
            if (btnAbout == null) {
                break missingId;
            }

            id = R.id.btnAbout;
            LinearLayout btnAbout1 = ViewBindings.findChildViewById(rootView, id);
            if (btnAbout1 == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnChoosePhoto;
            ImageView btnChoosePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnChoosePhoto == null) {
                break missingId;
            }

            id = R.id.btnChoosePhoto;
            ImageView btnChoosePhoto1 = ViewBindings.findChildViewById(rootView, id);
            if (btnChoosePhoto1 == null) {
                break missingId;
            }

            // btnSubmit is typed as TextView. Any view with this id that is not a TextView or
            // subclass makes this assignment throw ClassCastException instead of reaching the
            // missing-view path.
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.imgPhoto;
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.imgPhoto;
            ImageView imgPhoto1 = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto1 == null) {
                break missingId;
            }

            id = R.id.imgTutorial;
            ImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
            if (imgTutorial == null) {
                break missingId;
            }

            id = R.id.imgTutorial;
            ImageView imgTutorial1 = ViewBindings.findChildViewById(rootView, id);
            if (imgTutorial1 == null) {
                break missingId;
            }

            id = R.id.pnlAbout;
            LinearLayout pnlAbout = ViewBindings.findChildViewById(rootView, id);
            if (pnlAbout == null) {
                break missingId;
            }

            id = R.id.pnlAbout;
            LinearLayout pnlAbout1 = ViewBindings.findChildViewById(rootView, id);
            if (pnlAbout1 == null) {
                break missingId;
            }

            // Both sections are searched for from rootView like every other field, so they are
            // found anywhere below the root rather than inside each other.
            id = R.id.pnlFrontRoot;
            RelativeLayout pnlFrontRoot = ViewBindings.findChildViewById(rootView, id);
            if (pnlFrontRoot == null) {
                break missingId;
            }

            id = R.id.pnlYouAndDocRoot;
            RelativeLayout pnlYouAndDocRoot = ViewBindings.findChildViewById(rootView, id);
            if (pnlYouAndDocRoot == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a RelativeLayout. The arguments
            // follow constructor order, so reordering fields means editing both lists together.
            return new FragmentVerifydocuploadBinding((RelativeLayout) rootView, btnAbout, btnAbout1, btnBack,
                    btnCancel, btnChoosePhoto, btnChoosePhoto1, btnSubmit, imgPhoto, imgPhoto1, imgTutorial,
                    imgTutorial1, pnlAbout, pnlAbout1, pnlFrontRoot, pnlYouAndDocRoot, txtHeader);
        }
        // Resolves the failed id to its full resource name. For example, if every lookup before
        // txtHeader succeeds and txtHeader fails, the message ends in id/txtHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
