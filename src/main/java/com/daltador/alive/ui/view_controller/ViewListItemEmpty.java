/*
 * Supplies no-op list-row controllers for eleven list types. Each static factory builds a nested
 * subclass, passes the parent and layout id to the base controller, and returns it typed as the
 * row interface its list expects. Binding a model and receiving payloads do nothing. The extra
 * interface methods shown either do nothing, return null for the image view or return false, so
 * the row never reflects the model it is given. The private constructor keeps creation inside this
 * class, so callers go through the factories.
 */
package com.daltador.alive.ui.view_controller;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.hellpal.ModelHelpCategory;
import com.daltador.alive.hellpal.profile_section.IViewControllerCategory;
import com.daltador.alive.hellpal.profile_section.IViewControllerHelpItem;
import com.daltador.alive.hellpal.profile_section.ModelHelp;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.IWalletListEntry;
import com.daltador.alive.models.moment.FollowerOngoingState;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.models.moment.PostOngoingState;
import com.daltador.alive.servers.chat.chat_container.ChatOngoingState;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.servers.chat.chat_container.IViewChatListEntry;
import com.daltador.alive.servers.chat.chat_container.IViewConversationListEntry;
import com.daltador.alive.ui.view_controller.mentions.IMentionModel;
import com.daltador.alive.ui.view_controller.mentions.IViewMentionItem;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryFollowers;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedCellFactory;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedEntry;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPalEntry;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPallFactory;
import com.daltador.alive.ui.view_controller.view_factories.IViewFollowerItem;
import com.daltador.alive.wallet.home.IPaymentHistoryListEntry;
import com.daltador.alive.wallet.home.IViewPaymentHistoryListEntry;
import com.daltador.alive.wallet.home.IViewWalletsEntry;

import java.util.List;

/**
 * The type parameter only ties each nested subclass to the model type its interface binds; the
 * setModel override here ignores the model it receives.
 */
public class ViewListItemEmpty<T extends IModelBase> extends ViewControllerBase<T>{

    /**
     * Private, so only the nested subclasses below can call it and outside code must use a factory
     * method.
     */
    private ViewListItemEmpty(ViewGroup parent, int layoutID) {
        super(parent, layoutID);
    }

    public static IViewWalletsEntry viewWallet(ViewGroup parent, int layoutID) {
        return new ViewWalletEmpty(parent, layoutID);
    }

    public static IViewMentionItem viewMention(ViewGroup parent, int layoutID) {
        return new ViewMentionEmpty(parent,layoutID);
    }

    public static IViewControllerCategory viewHelpCategory(ViewGroup parent, int layoutID) {
        return new ViewHelpCategoryEmpty(parent, layoutID);
    }

    public static IViewControllerHelpItem viewHelp(ViewGroup parent, int layoutID) {
        return new ViewHelpEmpty(parent, layoutID);
    }

    public static IViewFindPalEntry viewFindPal(ViewGroup parent, int layoutID) {
        return new ViewFindPalEmpty(parent, layoutID);
    }

    /**
     * viewConversation and viewContacts return the same class, since ViewConversationEmpty
     * implements both the chat-list and the conversation-list interfaces.
     */
    public static IViewChatListEntry viewConversation(ViewGroup parent, int layoutID) {
        return new ViewConversationEmpty(parent, layoutID);
    }

    public static IViewConversationListEntry viewContacts(ViewGroup parent, int layoutID) {
        return new ViewConversationEmpty(parent, layoutID);
    }

    public static IViewPaymentHistoryListEntry viewPaymentHistory(ViewGroup parent, int layoutID) {
        return new ViewPaymentHistoryEmpty(parent, layoutID);
    }

    public static IViewFeedEntry<IFeedEntry> viewPost(ViewGroup parent, int layoutID) {
        return new ViewPostEmpty(parent, layoutID);
    }

    public static IViewControllerBase<IChatItem> viewMessage(ViewGroup parent, int layoutID) {
        return new ViewMessageEmpty(parent, layoutID);
    }

    public static IViewFollowerItem viewFollower(ViewGroup parent, int layoutID) {
        return new ViewFollowEmpty(parent, layoutID);
    }

    /**
     * Overrides the base binding with a no-op, so subclasses that declare no setModel of their own
     * also ignore whatever model the adapter passes.
     */
    @Override
    public void setModel(T m) {

    }

    /**
     * Payload updates for partial rebinds are dropped as well, so a rebind never changes the row.
     */
    @Override
    public void receivePayloads(List<Object> payloads) {

    }

    /**
     * Declares no members of its own; it gets its behavior from this class and the base
     * controller.
     */
    private static class ViewHelpCategoryEmpty extends ViewListItemEmpty<ModelHelpCategory> implements IViewControllerCategory {

        ViewHelpCategoryEmpty(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }
    }

    private static class ViewFollowEmpty extends ViewListItemEmpty<IFollowerModel> implements IViewFollowerItem {

        ViewFollowEmpty(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

        /**
         * Returns null, so code that loads images into rows must check for null before using this
         * view.
         */
        @Override
        public ImageView getImageView() {
            return null;
        }

        /**
         * Redeclared for the follower model type; like the version above, it ignores the model.
         */
        @Override
        public void setModel(IFollowerModel model) {

        }

        @Override
        public void setViewFactory(IViewFactoryFollowers factory) {

        }

        /**
         * Ongoing-state updates are ignored, so an in-progress follower state never shows on this
         * row; resetOngoingState below is likewise a no-op.
         */
        @Override
        public void applyOngoingState(ModelFollower followerModel, FollowerOngoingState ongoingState) {

        }

        @Override
        public void resetOngoingState() {

        }

    }

    private static class ViewWalletEmpty extends ViewListItemEmpty<IWalletListEntry> implements IViewWalletsEntry {

        ViewWalletEmpty(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

    }

    private static class ViewPostEmpty extends ViewListItemEmpty<IFeedEntry> implements IViewFeedEntry<IFeedEntry> {

        ViewPostEmpty(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

        /**
         * The feed cell factory passed in is discarded, so nothing built by it ever appears in
         * this row.
         */
        @Override
        public void setViewFactory(IViewFeedCellFactory factory) {

        }

        @Override
        public void onReset() {

        }

        /**
         * Null here as in the follower row; image loading for feed rows has to allow for it.
         */
        @Override
        public ImageView getImageView() {
            return null;
        }

        @Override
        public void resetOngoingState() {

        }

        @Override
        public void applyOngoingState(IFeedEntry iFeedEntry, PostOngoingState state) {

        }

    }

    private static class ViewFindPalEmpty extends ViewListItemEmpty<IFindPalModel> implements IViewFindPalEntry {

        ViewFindPalEmpty(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

        @Override
        public void setViewFactory(IViewFindPallFactory factory) {

        }

    }

    private static class ViewConversationEmpty extends ViewListItemEmpty<IConversationListEntry> implements IViewChatListEntry, IViewConversationListEntry {

        ViewConversationEmpty(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

        /**
         * Reports false, so callers that branch on this treat the placeholder as not being a
         * conversation.
         */
        @Override
        public boolean isConversation() {
            return false;
        }

        @Override
        public void invalidateText() {

        }

        @Override
        public ImageView getImageView() {
            return null;
        }

        @Override
        public void resetOngoingState() {

        }

        /**
         * Chat ongoing state is ignored the same way as in the follower and post rows.
         */
        @Override
        public void applyOngoingState(IConversationModel conversationModel, ChatOngoingState ongoingState) {

        }

    }

    /**
     * Body-less subclasses like this one rely on the inherited no-op setModel and receivePayloads.
     */
    private static class ViewPaymentHistoryEmpty extends ViewListItemEmpty<IPaymentHistoryListEntry> implements IViewPaymentHistoryListEntry {

        ViewPaymentHistoryEmpty(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

    }

    private static class ViewMessageEmpty extends ViewListItemEmpty<IChatItem> implements IViewControllerBase<IChatItem> {

        ViewMessageEmpty(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

    }

    private static class ViewMentionEmpty extends ViewListItemEmpty<IMentionModel> implements IViewMentionItem {

        ViewMentionEmpty(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

    }

    private static class ViewHelpEmpty extends ViewListItemEmpty<ModelHelp> implements IViewControllerHelpItem {

        ViewHelpEmpty(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

    }

}
