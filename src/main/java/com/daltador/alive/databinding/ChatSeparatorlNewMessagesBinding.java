/*
 * Binds the chat_separatorl_new_messages layout, whose root LinearLayout doubles as the rootLayout
 * field, together with a text control found by id. inflate() creates and optionally attaches the
 * tree before delegating to bind(). bind() throws, naming the id, only when the text control is
 * missing.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ChatSeparatorlNewMessagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind() casts the root itself instead of
     * searching for a child.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ControlTextView txt;

    private ChatSeparatorlNewMessagesBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout rootLayout, @NonNull ControlTextView txt) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.txt = txt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSeparatorlNewMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatSeparatorlNewMessagesBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root. attachToParent true relies on a non-null
        // parent for the addView.
        View root = inflater.inflate(R.layout.chat_separatorl_new_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSeparatorlNewMessagesBinding bind(@NonNull View rootView) {
        // Only txt is looked up, so when the missing-id exception fires it can only ever name txt.
        int id;
        missingId: {
            // The root is cast directly, so no lookup can fail here; a root that is not a
            // LinearLayout raises ClassCastException before the txt lookup runs.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.txt;
            ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // The same object is passed as both rootView and rootLayout.
            return new ChatSeparatorlNewMessagesBinding(rootLayout,  rootLayout, txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
