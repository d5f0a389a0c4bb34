/*
 * Binds the sectional_list_inner_container layout: a FrameLayout root holding one LinearLayout,
 * innerSectionsLayout, found by id. Both inflate overloads end in bind. bind either returns a
 * binding with both references set or throws when the LinearLayout cannot be found under the root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class SectionalListInnerContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout innerSectionsLayout;

    private SectionalListInnerContainerBinding(@NonNull FrameLayout rootView,
                                               @NonNull LinearLayout innerSectionsLayout) {
        this.rootView = rootView;
        this.innerSectionsLayout = innerSectionsLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionalListInnerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionalListInnerContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is created against parent to get its layout parameters, but it is attached only
        // by the explicit addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.sectional_list_inner_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionalListInnerContainerBinding bind(@NonNull View rootView) {
        // Even with a single lookup, the labelled block and id variable keep the shared pattern: a
        // miss breaks out and the error path names innerSectionsLayout.
        int id;
        missingId:
        {
            id = R.id.innerSectionsLayout;
            LinearLayout innerSectionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerSectionsLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
            return new SectionalListInnerContainerBinding((FrameLayout) rootView, innerSectionsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
