/*
 * Finds or creates the chat room between the account and one other user, synchronously on the
 * caller's thread. execute reads a serialized user and an optional chat id from a bundle and looks
 * for a stored room through selectChatRoom. If neither a room nor an id exists, it creates a chat
 * through openChat. openChat builds ChatRoomData in getChatRoomData, where checkTrashState
 * decides, for each other user, the trash state sent with the new chat.
 */
package com.daltador.alive.loaders;

import android.os.Bundle;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.data_access_layer.providers.ProviderChatRoom;
import com.daltador.alive.data_access_layer.providers.ProviderUser;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IProfileTrash;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProfileFactory;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.IChatRoomModelRaw;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.servers.ChatArgs;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.ChatRoomData;
import com.daltador.chat.servers.ChatType;
import com.daltador.chat.servers.JUserState;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

public class LoaderChat {

    private static final String DEFAULT_LANGUAGE = "def";

    /**
     * This chat type is used both to match existing rooms and as the type of any chat this loader
     * creates.
     */
    private final int _chatType;
    private final IHPAccountEnvironment _environment;

    /**
     * Create new chat loader for specific chat by {@param chatType}
     */
    public LoaderChat(IHPAccountEnvironment environment, int chatType) {
        _chatType = chatType;
        _environment = environment;
    }

    /**
     * Returns the model from createChatRoomModel whether or not a room is found. It returns null
     * only when a room is expected but the room or the account cannot be loaded. Any exception is
     * logged, and the model is still returned.
     */
    public IChatRoomModel execute(Bundle... params) {
        IChatRoomModel chatRoomModel = createChatRoomModel();

        try {
            Bundle intent = params[0];
            // "User" holds a serialized profile of the other participant; "ChatId" is optional.
            IPublicProfile user = ProfileFactory.createPublic(intent.getString("User", null));
            String chatId = intent.getString("ChatId", null);

            ChatRoom chatRoom = this.selectChatRoom(user.getUserID());
            int loadAttemps = 10;
            // Retries chat creation up to 10 times while there is neither a stored room nor a chat
            // id. chatRoom is not reassigned inside the loop, so only a non-empty id ends it
            // early.
            while (TextUtils.isEmpty(chatId) && loadAttemps > 0 && chatRoom == null) {
                chatId = this.openChat(intent);
                loadAttemps--;
            }

            if (!TextUtils.isEmpty(chatId) || chatRoom != null) {

                if (chatRoom == null) {
                    // A room found by user takes priority; the chat id is used for lookup only
                    // when no such room was found.
                    chatRoom = providerChatRoom().getByChatId(chatId, true);
                }
                IPrivateProfile account = this.getEnvironment().getAccount();
                if (chatRoom == null || account == null) return null;

                if (!chatRoom.isActive()) {
                    chatRoom.addLocalState(4);
                    providerChatRoom().updateState(chatRoom);
                }

                loadUsers(chatRoomModel, chatRoom.getId());
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return chatRoomModel;
    }

    /**
     * Finds an existing chat with the user: first by exact chat type, then by common chat type
     */
    private ChatRoom selectChatRoom(String userId) {
        // Takes the first room of the exact type, in whatever order the provider returns the
        // rooms.
        List<ChatRoom> rooms = this.getEnvironment().getDataProviders().chatRoom().getByUserWithType(userId, _chatType);
        if (rooms != null && !rooms.isEmpty()) {
            return rooms.get(0);
        }
        // As a fallback, the first room whose type maps to the same common type is reused.
        int commonChatType = ChatType.toCommonChatType(_chatType);
        List<ChatRoom> userRooms = this.getEnvironment().getDataProviders().chatRoom().getByUser(userId);
        if (userRooms != null && !userRooms.isEmpty()) {
            for (ChatRoom room : userRooms) {
                if (commonChatType == ChatType.toCommonChatType(room.getType())) {
                    return room;
                }
            }
        }
        return null;
    }

    public void loadUsers(IChatRoomModelRaw chatRoomModel, int chatId) {
        // Runs only while the model holds no users, so a model that already has users is left
        // untouched.
        if (chatRoomModel.getUsersCount() == 0) {
            List<IPublicProfile> users = providerUser().getByChat(chatId);

            IPrivateProfile account = this.getEnvironment().getAccount();
            if (account != null) {
                for (IPublicProfile user : users) {


                }
            }
        }
    }

    /**
     * Returns the new chat id from the chat API, or "" when the bundle has no "User" value.
     */
    private String openChat(Bundle intent) {
        String inviteMessage = intent.getString("User");
        if (StringHelper.isEmpty(inviteMessage)) {
            return "";
        }
        IPublicProfile chatUser = ProfileFactory.createPublic(inviteMessage);
        ChatArgs chatArgs = new ChatArgs(_chatType);

        IPrivateProfile uProfile = this.getEnvironment().getAccount();
        chatArgs.Parent = uProfile;

        chatArgs.Users = new ArrayList<>();

        // Reuses the stored profile for this user id and attaches the incoming one only when none
        // is stored.
        IPublicProfile chatUserSaved = providerUser().getByUserID(chatUser.getUserID());
        if (chatUserSaved == null) {
            chatUserSaved = providerUser().attach(chatUser);
        }

        // The same two profiles go into both the room data and chatArgs.Users, other user first
        // and account second. The account is the owner whose id getChatRoomData compares against.
        ArrayList<IPublicProfile> users = new ArrayList<>();
        users.add(chatUserSaved);
        users.add(uProfile);


        chatArgs.ChatRoomData = this.getChatRoomData(chatArgs.Parent.getUserID(), users);

        // A requested language switches the chat to the default language
        if (!TextUtils.isEmpty(intent.getString("lng", null))) {
            chatArgs.ChatRoomData.setLanguage(DEFAULT_LANGUAGE);
        }

        chatArgs.Users.add(chatUserSaved);
        chatArgs.Users.add(uProfile);

        return this.getEnvironment().getChatApiClient().createChat(chatArgs);
    }


    private IChatRoomModel createChatRoomModel() {
        return null;
    }


    private ProviderUser providerUser() {
        return this.getEnvironment().getDataProviders().users();
    }

    private ProviderChatRoom providerChatRoom() {
        return this.getEnvironment().getDataProviders().chatRoom();
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    private ChatRoomData getChatRoomData(String ownerGlobalId, ArrayList<IPublicProfile> users) {
        ChatRoomData result = new ChatRoomData();
        LinkVariablesHelper.LinkVariables.Values linkVariables = AppServices.getRemoteConfigService().getLinkVariables().getValues();
        result.setTSGood(linkVariables.getTSGood());
        result.setTsPerfect(linkVariables.getTSPerfect());
        try {
            List<JUserState> userStates = new ArrayList<>(users.size());
            for (IPublicProfile user : users) {
                JUserState userState = new JUserState();
                userState.setUserGlobalId(user.getUserID());
                userState.setApproved(1);
                if (user.getUserID().equals(ownerGlobalId)) {
                    result.setTrustScore(ProfileExtensions.getTrustScores(user));
                } else {

                    IProfileTrash primaryTrash = user.getTrash();
                    // A result of 1 means one of this user's trash rules catches the account; 0
                    // means none does.
                    int trash = checkTrashState(primaryTrash, user);
                    // 0 - если есть разговоры в приемной для этой пары
                    trash = trash == 1 && ConversationService.hasConversations(this.getEnvironment(), user.getUserID()) ? 0 : trash;
                    userState.setTrashState(trash);

                    // With TS logic disabled, the flags sent out are a copy without the TS flags,
                    // while checkTrashState has already run on the full settings.
                    if (UpgradeRuleHelper.disableTSLogic()) {
                        primaryTrash = primaryTrash.createWithOutTSFlags();
                    }
                    userState.setTrashFlags(primaryTrash.toJSONObject());
                }
                userStates.add(userState);
            }
            result.addUserState(userStates);
        } catch (JSONException e) {
            // A JSON failure skips addUserState, so the result keeps its thresholds and any trust
            // score but has no user states.
            LogWriter.e(e);
        }
        return result;
    }

    /**
     * Tests the other user's trash rules against the account's own profile, in order. It returns 1
     * at the first rule that matches and 0 only when every rule passes.
     */
    private int checkTrashState(IProfileTrash trash, IPublicProfile user) {
        //returning 0 in any part of condition will mean that user passed all trash rules  and can reach users in his inbox
        IPrivateProfile account = this.getEnvironment().getAccount();

            // Applies only while TS logic is disabled: an unverified account is caught when this
            // rule is on.
            if (UpgradeRuleHelper.disableTSLogic() && trash.isUnverifiedUserEnabled()  && !ProfileExtensions.isVerified(account))
            return 1;

        // Two days is 172,800,000 ms, which fits in an int. An account registered 30 hours ago is
        // 108,000,000 ms old and is caught.
        if (trash.isNewUserEnabled() && (new Date().getTime() - account.getRegistrationDate().getTime() < 2 * 24 * 60 * 60 * 1000))
            return 1;

        if (trash.isOppositeGenderEnabled() && account.getGender() != user.getGender())
            return 1;

        if (trash.isSameGenderEnabled() && account.getGender() == user.getGender())
            return 1;

        if (trash.isAllNewChatsEnabled()) return 1;

        if (trash.isUserAgeEnabled() && !TextUtils.isEmpty(account.getUserBirthday())) {
            Date dateOfBirth = null;
            try {
                // A birthday that fails to parse leaves dateOfBirth null, and the age rule is
                // skipped.
                dateOfBirth = ChatTime.toDate(account.getUserBirthday());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dateOfBirth != null) {
                try {
                    int age = DateTimeHelper.getDiffYears(dateOfBirth, Calendar.getInstance().getTime());
                    // Meeting any bound that is set is enough, and a bound of 0 counts as unset.
                    // With from 18, to 25 and an age of 30, the first test fails but the second
                    // (30 >= 18) returns 1.
                    if (trash.getAgeFrom() > 0 && age >= trash.getAgeFrom() && trash.getAgeTo() > 0 && age <= trash.getAgeTo())
                        return 1;
                    else if (trash.getAgeFrom() > 0 && age >= trash.getAgeFrom())
                        return 1;
                    else if (trash.getAgeTo() > 0 && age <= trash.getAgeTo())
                        return 1;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (trash.isNoInterestInCommon()) {
            boolean InterestInCommon = false;
            // If the account has no interests, the loop never runs, InterestInCommon stays false,
            // and the rule returns 1.
            HashSet<String> myInterest = new HashSet<>(account.getInterestsArray());
            HashSet<String> opponentInterest = new HashSet<>(user.getInterestsArray());
            for (String interest : myInterest) {
                InterestInCommon = opponentInterest.contains(interest);
                if (InterestInCommon) break;
            }

            if (!InterestInCommon)
              return 1;
        }

        // check Origin
        if (trash.isUsersFrom() && !TextUtils.isEmpty(account.getNationality())) {
            // Catches the account when its nationality is among the origins listed in the trash
            // settings.
            HashSet<String> opponentFrom = new HashSet<>(trash.getUsersFrom());
            if (opponentFrom.contains(account.getNationality())) {
                return 1;
            }
        }

        // check learning and native languages
        List<LanguageUser> myNLanguages = account.getNativeLanguages();
        List<LanguageUser> myLLanguages = account.getLearningLanguages();
        ArrayList<LanguageUser> myLanguages = new ArrayList<>(myNLanguages);
        myLanguages.addAll(myLLanguages);

        ArrayList<LanguageUser> opponentLanguages = new ArrayList<>(user.getNativeLanguages());
        opponentLanguages.addAll(user.getLearningLanguages());
        boolean noNativeLanguagesCounted = false;
        // Returns 1 only when none of the other user's native or learning languages is in the
        // account's pool. Matching relies on LanguageUser equality through contains.
        if (trash.isNoLanguagesMatchEnabled()) {
            noNativeLanguagesCounted = true;
            for (LanguageUser langOpp : opponentLanguages) {
                if (myLanguages.contains(langOpp)) {
                    noNativeLanguagesCounted = false;
                    break;
                }
            }
        }
        if (noNativeLanguagesCounted) return 1;

        // These Language Users Want to Learn [I am Fluent in these languages]
        if (trash.isFluentLanguageNotExistEnabled()) {
            noNativeLanguagesCounted = true;
            // The rule passes as soon as a language the other user is learning is native to the
            // account. If none is, the flag set just above is still true, and 1 is returned.
            for (LanguageUser lan : user.getLearningLanguages()) {
                if (myNLanguages.contains(lan))
                    return 0;
            }
            if (noNativeLanguagesCounted) return 1;
        }
        return 0;
    }

}
