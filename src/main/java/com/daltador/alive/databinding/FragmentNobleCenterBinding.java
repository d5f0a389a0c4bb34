/*
 * Gives typed access to the fragment_noble_center layout, whose LinearLayout root contains a
 * TabLayout, a ViewPager2 and two header views. inflate creates the tree and passes it to bind,
 * which looks up four required children in order. Binding either returns a holder with all fields
 * set or throws a NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNobleCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Stored as found; nothing in this class connects tabs to viewPager, so any pairing of the two
     * must be set up by the caller.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ImageView viewBack;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FrameLayout viewTop;

    private FragmentNobleCenterBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
            @NonNull ImageView viewBack, @NonNull ViewPager2 viewPager,
            @NonNull FrameLayout viewTop) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewBack = viewBack;
        this.viewPager = viewPager;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNobleCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNobleCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters suited to that container while
        // leaving the root detached; attachment follows only when asked, with parent then required
        // to be non-null.
        View root = inflater.inflate(R.layout.fragment_noble_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNobleCenterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: with tabs and viewBack present but viewPager absent, the block breaks with id
        // equal to R.id.viewPager, and viewTop is not searched.
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewBack;
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewTop;
            FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            return new FragmentNobleCenterBinding((LinearLayout) rootView, tabs, viewBack, viewPager,
                    viewTop);
        }
        // Reached only through a break; id is the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
