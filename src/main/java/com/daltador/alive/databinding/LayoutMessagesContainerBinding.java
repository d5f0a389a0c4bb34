/*
 * Wraps the messages container layout, whose root LinearLayout is the only view exposed. inflate
 * builds the tree, and bind wraps it without any child lookups. The only failure cases are a null
 * view or a root that is not a LinearLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutMessagesContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field refers to the same object as rootView, so getRoot and this field are
     * interchangeable.
     */
    @NonNull
    public final LinearLayout messageContainer;

    private LayoutMessagesContainerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout messageContainer) {
        this.rootView = rootView;
        this.messageContainer = messageContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMessagesContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMessagesContainerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens by hand and needs a
        // non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.layout_messages_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessagesContainerBinding bind(@NonNull View view) {
        if (view != null) {
            // The root view itself is the message container.
            LinearLayout messageContainer = (LinearLayout) view;
            return new LayoutMessagesContainerBinding(messageContainer, messageContainer);
        }
        // This is reached only for a null view. The message names the missing root rather than a
        // resource ID.
        throw new NullPointerException("rootView");
    }
}
