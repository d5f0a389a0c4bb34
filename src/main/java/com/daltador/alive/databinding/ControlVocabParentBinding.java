/*
 * Turns the control_vocab_parent layout into a binding that exposes its LinearLayout root and the
 * child panel pnlCategorySubItems. Both inflate overloads end in bind, so a layout without that
 * panel fails at once. A layout whose root is not a LinearLayout also fails at once.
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
 * Binding-класс для control_vocab_parent.xml.
 */
public final class ControlVocabParentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Ссылка на LinearLayout с id = pnlCategorySubItems
     */
    @NonNull
    public final LinearLayout pnlCategorySubItems;

    private ControlVocabParentBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout pnlCategorySubItems) {
        this.rootView = rootView;
        this.pnlCategorySubItems = pnlCategorySubItems;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlVocabParentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, so the caller must
        // supply them when adding it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlVocabParentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Надуваем разметку
        View root = inflater.inflate(R.layout.control_vocab_parent, parent, false);

        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }

        // Возвращаем
        return bind(root);
    }

    /**
     * Связываем найденный View (root) с классом ControlVocabParentBinding
     */
    @NonNull
    public static ControlVocabParentBinding bind(@NonNull View rootView) {
        // Находим <LinearLayout android:id="@+id/pnlCategorySubItems">
        int pnlCategorySubItemsId = R.id.pnlCategorySubItems;
        // Only descendants of rootView are searched, so an id placed on the root itself would not
        // be found.
        LinearLayout pnlCategorySubItems =
                ViewBindings.findChildViewById(rootView, pnlCategorySubItemsId);

        if (pnlCategorySubItems == null) {
            String missingId = rootView.getResources().getResourceName(pnlCategorySubItemsId);
            throw new NullPointerException("Missing required view with ID: "
                    + missingId);
        }

        // The cast needs a LinearLayout root and throws ClassCastException for any other view
        // type.
        return new ControlVocabParentBinding((LinearLayout) rootView, pnlCategorySubItems);
    }
}
