/*
 * Binds the fragment_verifydocresult layout: a RelativeLayout root with a finish text view, a
 * result image, and header and info text views. Both inflate overloads funnel into bind, which
 * checks the four views in declaration order. It builds the binding only when every view is
 * present; otherwise it throws with the resource name of the first missing id.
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

public final class FragmentVerifydocresultBinding implements ViewBinding {
    /**
     * getRoot returns this typed as RelativeLayout, so callers need no cast. In exchange, bind's
     * cast requires the layout root to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnFinish;

    @NonNull
    public final ImageView imgResult;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtInfo;

    private FragmentVerifydocresultBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFinish,
            @NonNull ImageView imgResult, @NonNull TextView txtHeader, @NonNull TextView txtInfo) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.imgResult = imgResult;
        this.txtHeader = txtHeader;
        this.txtInfo = txtInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifydocresultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifydocresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for layout params but never attaches here; the branch below adds
        // root only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_verifydocresult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifydocresultBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.btnFinish;
            // The generic lookup result is cast on assignment. A view with this id that is not a
            // TextView throws ClassCastException here instead of reaching the missing-view path.
            TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.imgResult;
            ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) {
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

            return new FragmentVerifydocresultBinding((RelativeLayout) rootView, btnFinish, imgResult, txtHeader,
                    txtInfo);
        }
        // Turns the int id back into its entry name. For example, when only txtInfo is absent the
        // message ends in id/txtInfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
