package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IProfileSimplePropertiesDecorator;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProfilePropertiesDecorator;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.servers.chat.ServiceUsers;
import com.daltador.alive.ui.view_controller.view_context.ViewAvatarBinder;
import com.daltador.alive.ui.view_controller.view_context.ViewWithImageModelContext;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatRoom;

/**
 * Shared base for rows about one friend. The row id comes from the friend's user id, and the
 * profile decorator is rebuilt whenever it goes stale.
 */
public abstract class SingleUserConversationBase implements IConversationModel {

    private ViewWithImageModelContext<IViewChatListEntry> _viewContext = new ViewWithImageModelContext<>(
        new ViewAvatarBinder(true));
    private final IConversationContext _conversationContext;
    private final IPublicProfile _friendProfile;
    private final long _stableId;
    private IProfileSimplePropertiesDecorator _profileDecorator;

    SingleUserConversationBase(IConversationContext conversationContext, IPublicProfile friendProfile) {
        _conversationContext = conversationContext;
        _friendProfile = friendProfile;
        // The user id is parsed as a decimal long, so a non-numeric id throws
        // NumberFormatException here.
        _stableId = Long.valueOf(_friendProfile.getUserID());
        _profileDecorator = new ProfilePropertiesDecorator(conversationContext.getEnvironment(), friendProfile);
    }

    IConversationContext getContext() {
        return _conversationContext;
    }

    IHPAccountEnvironment getEnvironment() {
        return getContext().getEnvironment();
    }

    @Override
    public long getEntryId() {
        return _stableId;
    }

    protected abstract IChatRoom getActiveChat();

    ViewWithImageModelContext<IViewChatListEntry> getViewContext() {
        return _viewContext;
    }

    @Override
    public int getChatType() {
        return getActiveChat().getType();
    }

    private boolean isEmpty(ChatRoom chat) {
        // Compares the friend's id with the chat's parent id.
        return getFriendProfile().getId() == chat.getParentId() &&
            chat.getLastMessageNumber() == 0;
    }

    @Override
    public void compareAndResetView(IViewChatListEntry view) {
        _viewContext.compareAndReset(view);
    }

    String getAvatarUri() {
        return getProfileDecorator().getAvatarUri();
    }

    @Override
    public void bindView(IViewChatListEntry vh) {
        // The view is stored first so that the image binding below targets this row.
        _viewContext.set(vh);
        // Banned friends get the fixed banned avatar instead of a loaded URI.
        if (isBanned())
            _viewContext.bindImage(R.drawable.ic_user_avatar_banned);
        else {
            _viewContext.bindImage(getAvatarUri());
        }
    }

    boolean isNewConversation() {
        IChatRoom activeChat = getActiveChat();
        // True only when the friend is the chat's parent and the chat's state for the current
        // account is 1.
        return _friendProfile.getId() == activeChat.getParentId()
            && activeChat.getState(getEnvironment().getAccountID()) == 1;
    }

    @Override
    public boolean withPrivileges() {
        return ProfileExtensions.isPrivilegedUser(_friendProfile);
    }

    @Override
    public boolean withBot() {
        return ProfileExtensions.hasProfileType(_friendProfile, 64);
    }

    @Override
    public boolean withBotPractice() {
        return ServiceUsers.isPracticeBot(_friendProfile.getUserID());
    }

    @Override
    public CharSequence getHeader() {
        return getProfileDecorator().getFirstName();
    }

    public ModelCountry getNationality() {
        return getProfileDecorator().getNationality();
    }

    @Override
    public boolean isConversation() {
        return true;
    }

    String getLearningLanguages() {
        return getProfileDecorator().getLearningLanguages();
    }

    String getNativeLanguages() {
        return getProfileDecorator().getNativeLanguages();
    }

    @Override
    public IPublicProfile getFriendProfile() {
        return _friendProfile;
    }

    /**
     * Every profile read goes through here, so a stale decorator is replaced before use.
     */
    private IProfileSimplePropertiesDecorator getProfileDecorator() {
        if (!_profileDecorator.isValid())
            _profileDecorator = new ProfilePropertiesDecorator(getEnvironment(), _friendProfile);
        return _profileDecorator;
    }

    boolean isBanned() {
        // Developer mode turns off the banned look even for profile type 128.
        return ProfileExtensions.hasProfileType(getFriendProfile(), 128)
            && !AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode();
    }

    boolean isConversationInTrash() {
        IChatRoom chat = getActiveChat();
        // The same parent check as isNewConversation, but with state 4 for the current account.
        return getFriendProfile().getId() == chat.getParentId() &&
            chat.getState(getEnvironment().getAccountID()) == 4;
    }

    @Override
    public Common.EGender getFriendGender() {
        return getProfileDecorator().getGender();
    }

    /**
     * Subclasses decide the ordering value.
     */
    @Override
    public abstract long getSortKey();

    @Override
    public boolean isAllowDelete() {
        return false;
    }

    @Override
    public void resetOngoingState() {

    }

    @Override
    public void resetProfileState() {
        // Called only for its side effect of rebuilding a stale decorator.
        getProfileDecorator();
    }

    @Override
    public boolean areContentsTheSame(IConversationListEntry changePayLoad) {
        // The base treats every payload as unchanged.
        return true;
    }
}
