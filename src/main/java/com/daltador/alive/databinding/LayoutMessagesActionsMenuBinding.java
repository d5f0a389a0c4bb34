/*
 * Binds the message actions menu layout to typed fields: two containers, a header text view, and
 * seven included rows, each wrapped in its own nested binding. inflate builds the tree and
 * forwards it to bind. bind walks ten required children in a fixed order, binds each included row
 * as soon as it is found, and throws on the first child that is absent. Six of the rows are typed
 * as LayoutMenuActionItemBinding, while the forward row is typed as LayoutBottomSheetItemBinding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMessagesActionsMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adminMessagesMenu;

    /**
     * This is a nested binding, not a View; it wraps the included row found under
     * R.id.devObjectData.
     */
    @NonNull
    public final LayoutMenuActionItemBinding devObjectData;

    @NonNull
    public final LayoutMenuActionItemBinding messageComment;

    @NonNull
    public final LayoutMenuActionItemBinding messageCopy;

    @NonNull
    public final LayoutMenuActionItemBinding messageCopyTranslation;

    @NonNull
    public final LayoutMenuActionItemBinding messageDelete;

    /**
     * This row is typed differently from the other six, so code that handles all menu rows alike
     * must treat it separately.
     */
    @NonNull
    public final LayoutBottomSheetItemBinding messageForward;

    @NonNull
    public final LayoutMenuActionItemBinding messageTranslate;

    @NonNull
    public final LinearLayout pnlMenu;

    @NonNull
    public final TextView txtHeader;

    private LayoutMessagesActionsMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adminMessagesMenu, @NonNull LayoutMenuActionItemBinding devObjectData,
            @NonNull LayoutMenuActionItemBinding messageComment,
            @NonNull LayoutMenuActionItemBinding messageCopy,
            @NonNull LayoutMenuActionItemBinding messageCopyTranslation,
            @NonNull LayoutMenuActionItemBinding messageDelete,
            @NonNull LayoutBottomSheetItemBinding messageForward,
            @NonNull LayoutMenuActionItemBinding messageTranslate,
            @NonNull LinearLayout pnlMenu, @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.adminMessagesMenu = adminMessagesMenu;
        this.devObjectData = devObjectData;
        this.messageComment = messageComment;
        this.messageCopy = messageCopy;
        this.messageCopyTranslation = messageCopyTranslation;
        this.messageDelete = messageDelete;
        this.messageForward = messageForward;
        this.messageTranslate = messageTranslate;
        this.pnlMenu = pnlMenu;
        this.txtHeader = txtHeader;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMessagesActionsMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMessagesActionsMenuBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent gives the inflater layout params only. Attaching is done by addView below, so
        // attachToParent set to true requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.layout_messages_actions_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessagesActionsMenuBinding bind(@NonNull View view) {
        // id is updated before each lookup so that, on failure, it names the child that was not
        // found. For example, with messageDelete missing, the first five lookups pass and the
        // message reports R.id.messageDelete.
        int id = R.id.adminMessagesMenu;
        LinearLayout adminMessagesMenu = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (adminMessagesMenu != null) {
            id = R.id.devObjectData;
            // Included rows are first found as plain Views and then wrapped by the nested
            // binding's bind before the next lookup runs. Any exception from a nested bind
            // propagates out of this method as is, without reaching the throw below.
            View devObjectDataView = ViewBindings.findChildViewById(view, id);
            if (devObjectDataView != null) {
                LayoutMenuActionItemBinding devObjectData = LayoutMenuActionItemBinding.bind(devObjectDataView);
                id = R.id.messageComment;
                View messageCommentView = ViewBindings.findChildViewById(view, id);
                if (messageCommentView != null) {
                    LayoutMenuActionItemBinding messageComment = LayoutMenuActionItemBinding.bind(messageCommentView);
                    id = R.id.messageCopy;
                    View messageCopyView = ViewBindings.findChildViewById(view, id);
                    if (messageCopyView != null) {
                        LayoutMenuActionItemBinding messageCopy = LayoutMenuActionItemBinding.bind(messageCopyView);
                        id = R.id.messageCopyTranslation;
                        View messageCopyTranslationView = ViewBindings.findChildViewById(view, id);
                        if (messageCopyTranslationView != null) {
                            LayoutMenuActionItemBinding messageCopyTranslation = LayoutMenuActionItemBinding.bind(messageCopyTranslationView);
                            id = R.id.messageDelete;
                            View messageDeleteView = ViewBindings.findChildViewById(view, id);
                            if (messageDeleteView != null) {
                                LayoutMenuActionItemBinding messageDelete = LayoutMenuActionItemBinding.bind(messageDeleteView);
                                id = R.id.messageForward;
                                View messageForwardView = ViewBindings.findChildViewById(view, id);
                                if (messageForwardView != null) {
                                    // This row is bound with the bottom-sheet item binding to
                                    // match the declared type of the messageForward field.
                                    LayoutBottomSheetItemBinding messageForward = LayoutBottomSheetItemBinding.bind(messageForwardView);
                                    id = R.id.messageTranslate;
                                    View messageTranslateView = ViewBindings.findChildViewById(view, id);
                                    if (messageTranslateView != null) {
                                        LayoutMenuActionItemBinding messageTranslate = LayoutMenuActionItemBinding.bind(messageTranslateView);
                                        id = R.id.pnlMenu;
                                        LinearLayout pnlMenu = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (pnlMenu != null) {
                                            id = R.id.txtHeader;
                                            TextView txtHeader = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (txtHeader != null) {
                                                // All ten lookups succeeded. The root is cast to
                                                // LinearLayout, so a different root type throws
                                                // ClassCastException here.
                                                return new LayoutMessagesActionsMenuBinding((LinearLayout) view, adminMessagesMenu, devObjectData, messageComment, messageCopy, messageCopyTranslation, messageDelete, messageForward, messageTranslate, pnlMenu, txtHeader);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached from any failed lookup. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
