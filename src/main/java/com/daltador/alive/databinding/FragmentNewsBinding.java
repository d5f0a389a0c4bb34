/*
 * Gives typed access to the fragment_news layout, whose LinearLayout root holds a list, a header
 * and a ViewStub among its required children. inflate builds the tree and hands it to bind, which
 * resolves four children in order and wraps them in final fields. A missing child aborts binding
 * with a NullPointerException naming its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ListView listProfiles;

    @NonNull
    public final LinearLayout pnlHeader;

    /**
     * Keeps the stub as it was when bind ran; inflating a ViewStub removes it from the hierarchy,
     * so afterwards this field refers to the detached stub, not the inflated content.
     */
    @NonNull
    public final ViewStub viewStubProgressInProcess;

    private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull ListView listProfiles, @NonNull LinearLayout pnlHeader,
            @NonNull ViewStub viewStubProgressInProcess) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.listProfiles = listProfiles;
        this.pnlHeader = pnlHeader;
        this.viewStubProgressInProcess = viewStubProgressInProcess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: if btnBack and listProfiles are found but pnlHeader is not, the break happens
        // with id equal to R.id.pnlHeader and viewStubProgressInProcess is never looked up.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.listProfiles;
            ListView listProfiles = ViewBindings.findChildViewById(rootView, id);
            if (listProfiles == null) {
                break missingId;
            }

            id = R.id.pnlHeader;
            LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlHeader == null) {
                break missingId;
            }

            id = R.id.viewStubProgressInProcess;
            ViewStub viewStubProgressInProcess = ViewBindings.findChildViewById(rootView, id);
            if (viewStubProgressInProcess == null) {
                break missingId;
            }

            return new FragmentNewsBinding((LinearLayout) rootView, btnBack, listProfiles, pnlHeader,
                    viewStubProgressInProcess);
        }
        // The break leaves id at the first missing view, and getResourceName turns that number
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
