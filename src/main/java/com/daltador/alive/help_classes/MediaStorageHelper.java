/*
 * Builds names for user media, chat files, avatars and payload files, and holds regular
 * expressions matching those names. The generated names contain the user ID, the fixed app type 2,
 * a file type, the server time in milliseconds and a random UUID. The patterns also allow an
 * optional suffix and a three- or four-character extension, which these methods do not add.
 */
package com.daltador.alive.help_classes;

import com.daltador.chat.helpers.ChatTime;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

public class MediaStorageHelper {
    public static MediaStorageHelper INSTANCE = new MediaStorageHelper();
    private static final int AppType = 2;

    public static final String USER_MEDIA_PATTERN = "(u\\d+_\\d_\\d_\\d+_[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})(_small)?\\.([a-z0-9]{3,4})";
    public static final String AVATAR_PATTERN = "(u\\d+_[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})(_avatar\\d+)?\\.([a-z0-9]{3,4})";
    public static final String CHAT_MEDIA_PATTERN = "(ch\\d+_u\\d+_\\d_\\d_\\d+_[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})(_small|_thumb)?\\.([a-z0-9]{3,4})";
    public static final String PAYLOAD_PATTERN =  "(u\\d+_\\d{4}-\\d{2}-\\d{2}-\\d{2}-\\d{2}-\\d{2}-\\d{3}_\\d)";

    public String getUserMedia(String pictureName) {
        return "usermedia"
                + File.separator
                + pictureName;
    }

    public String generateFileName() {
        // Removing the dashes leaves 32 hex characters.
        return String.format("%s", UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * String.matches needs the whole name to fit the pattern, so a partial match returns false.
     */
    public static boolean correspondsPattern(String fileName, String pattern) {
        return fileName.matches(pattern);
    }

    public String generateUserMediaName(String userId, int fileType) {
        // For example, user 15 and file type 1 give u15_2_1_<millis>_<uuid>. This fits the base of
        // USER_MEDIA_PATTERN only when the user ID is all digits and the file type is a single
        // digit.
        return String.format(Locale.US, "u%s_%d_%d_%d_%s",
                userId,
                AppType,
                fileType,
                ChatTime.getServerTimeMillis(),
                UUID.randomUUID());
    }

    public String generateChatFilesName(String chatUserId, String userId, int fileType) {
        return String.format(Locale.US, "ch%s_u%s_%d_%d_%d_%s",
                chatUserId,
                userId,
                AppType,
                fileType,
                ChatTime.getServerTimeMillis(),
                UUID.randomUUID());
    }

    /**
     * Fits PAYLOAD_PATTERN when the user ID is digits, the payload has the dash-separated digit
     * groups the pattern expects, and the file type is one digit.
     */
    public String generatePayloadFilesName(String userId, int fileType, String payload) {
        return String.format(Locale.US, "u%s_%s_%d",
                userId,
                payload,
                fileType);
    }

    public String generateAvatarName(String userId) {
        String name = UUID.randomUUID().toString();
        return String.format(Locale.US,"%s", "u" + userId + "_" + name);
    }

    public String generateName(String chatId, String userId, int nameType) {
        String name;
        // Any type other than 1 or 2 falls through default into case 0, which always uses file
        // type 1; case 1 passes its own value 1 as the file type.
        switch (nameType) {
            default:
            case 0:
                name = generateUserMediaName(userId, 1);
                break;
            case 1:
                name = generateChatFilesName(chatId, userId, nameType);
                break;
            case 2:
                name = generateAvatarName(userId);
                break;
        }
        return name;
    }
}
