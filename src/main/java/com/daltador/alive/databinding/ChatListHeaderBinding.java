/*
 * Binds the chat_list_header layout's views to typed fields: a sprite animator named progress, an
 * inner LinearLayout and a text control. inflate() builds the tree from the layout, optionally
 * adds it to a parent, and passes the root to bind(). bind() resolves each id in turn and throws,
 * naming the id, as soon as one cannot be found, so a returned binding always has every field set.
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
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class ChatListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HPControlSpriteAnimator progress;

    /**
     * Found by id among the root's descendants rather than being the root itself, so it is a
     * separate view from getRoot() even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ControlTextView txt;

    private ChatListHeaderBinding(@NonNull LinearLayout rootView,
                                  @NonNull HPControlSpriteAnimator progress,
                                  @NonNull LinearLayout rootLayout, @NonNull ControlTextView txt) {
        this.rootView = rootView;
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.txt = txt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatListHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without attaching.
        // The manual addView that follows means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatListHeaderBinding bind(@NonNull View rootView) {
        // Lookups run in the order progress, rootLayout, txt, and id keeps the last one tried. If
        // progress exists but rootLayout does not, the message names rootLayout and txt is never
        // searched.
        int id;
        missingId: {
            id = R.id.progress;
            HPControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.txt;
            ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; a different root type
            // fails with ClassCastException.
            return new ChatListHeaderBinding((LinearLayout) rootView, progress, rootLayout, txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
