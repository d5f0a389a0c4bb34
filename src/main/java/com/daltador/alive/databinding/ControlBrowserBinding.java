/*
 * Binds the control_browser layout, a RelativeLayout root holding a FrameLayout slot, to typed
 * fields. The inflate overloads build the view tree and optionally attach it before bind()
 * resolves the slot by id. If the slot is missing, bind() throws an exception carrying the id's
 * resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlBrowserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only a FrameLayout slot is bound here; nothing in this class puts content into it.
     */
    @NonNull
    public final FrameLayout webViewPlace;

    private ControlBrowserBinding(@NonNull RelativeLayout rootView,
                                  @NonNull FrameLayout webViewPlace) {
        this.rootView = rootView;
        this.webViewPlace = webViewPlace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlBrowserBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root. The manual addView
        // means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.control_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlBrowserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A single lookup, so any missing-id failure names webViewPlace.
            id = R.id.webViewPlace;
            FrameLayout webViewPlace = ViewBindings.findChildViewById(rootView, id);
            if (webViewPlace == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ControlBrowserBinding((RelativeLayout) rootView, webViewPlace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
