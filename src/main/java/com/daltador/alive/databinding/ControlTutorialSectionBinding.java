/*
 * Turns the control_tutorial_section layout into a typed object holding its root and one required
 * child. inflate builds the view tree, adds it to a parent if asked, and passes the root to bind.
 * bind looks up the LinearLayout with id pnlCategorySubItems and throws rather than return a
 * partial binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * Binding-класс для control_tutorial_section.xml
 * (ViewBinding: inflate(...), bind(...)).
 */
public final class ControlTutorialSectionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Ссылка на "pnlCategorySubItems"
     */
    @NonNull
    public final LinearLayout pnlCategorySubItems;

    private ControlTutorialSectionBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout pnlCategorySubItems) {
        this.rootView = rootView;
        this.pnlCategorySubItems = pnlCategorySubItems;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Надуваем из LayoutInflater без parent.
     */
    @NonNull
    public static ControlTutorialSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Надуваем с возможностью добавить в parent.
     */
    @NonNull
    public static ControlTutorialSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the returned view as the layout root rather than the parent, which
        // bind needs. Passing parent still lets the inflater create layout params suited to that
        // parent's type.
        View root = inflater.inflate(R.layout.control_tutorial_section, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, so callers that attach must
            // supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Вручную находим вьюшку pnlCategorySubItems.
     */
    @NonNull
    public static ControlTutorialSectionBinding bind(@NonNull View view) {
        // Здесь ищем пункт:
        // <LinearLayout android:id="@+id/pnlCategorySubItems" ... />
        int pnlCategorySubItemsId = R.id.pnlCategorySubItems;
        // The search covers the views below the given view, not the view itself, so the id must
        // sit on a descendant of the root.
        LinearLayout pnlCategorySubItems =
                ViewBindings.findChildViewById(view, pnlCategorySubItemsId);

        if (pnlCategorySubItems == null) {
            String missingId = view.getResources().getResourceName(pnlCategorySubItemsId);
            // The message carries the full resource name, shaped like
            // package:id/pnlCategorySubItems, so a layout that lacks the view is named in the
            // crash.
            throw new NullPointerException("Missing required view with ID: "
                    + missingId);
        }

        // The root must itself be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        return new ControlTutorialSectionBinding(
                (LinearLayout) view,
                pnlCategorySubItems
        );
    }
}
