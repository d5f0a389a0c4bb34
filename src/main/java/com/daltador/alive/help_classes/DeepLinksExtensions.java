/*
 * Deep-link URI strings for the moments section, each built by appending query parameters to
 * OPEN_MOMENTS. Entries containing %s are String.format templates whose slots are filled in order.
 */
package com.daltador.alive.help_classes;

public class DeepLinksExtensions {
    public final static String OPEN_MOMENTS = "hellopal://open?action=moments";
    public final static String NOTICE_FOLLOWS               = OPEN_MOMENTS + "&subaction=notice&subaction1=follows";
    public final static String NOTICE_COMMENTS              = OPEN_MOMENTS + "&subaction=notice&subaction1=comments";
    public final static String NOTICE_LIKES                 = OPEN_MOMENTS + "&subaction=notice&subaction1=likes";
    /**
     * One %s slot for the profile id: String.format(USER_PROFILE_MOMENTS, "42") ends in "&id=42".
     */
    public final static String USER_PROFILE_MOMENTS         = OPEN_MOMENTS + "&subaction=profile&subaction1=moments&id=%s";

    //moments
    public final static String CREATE_MOMENT                           = OPEN_MOMENTS + "&subaction=create";

    /**
     * Two %s slots, filled as post id and then comment id. The three variants differ only in
     * subaction (followed, popular, all).
     */
    public final static String FOLLOWED_POST_DETAIL_WITH_SCROLL_TO_COMMENT = OPEN_MOMENTS + "&subaction=followed&postId=%s&commentId=%s";
    public final static String POPULAR_POST_DETAIL_WITH_SCROLL_TO_COMMENT  = OPEN_MOMENTS + "&subaction=popular&postId=%s&commentId=%s";
    public final static String ALL_POST_DETAIL_WITH_SCROLL_TO_COMMENT      = OPEN_MOMENTS + "&subaction=all&postId=%s&commentId=%s";
}
