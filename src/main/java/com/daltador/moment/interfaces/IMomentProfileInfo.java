/*
 * Profile summary: user id, post, following and follower counts, and a JSON config.
 */
package com.daltador.moment.interfaces;

import org.json.JSONObject;

public interface IMomentProfileInfo {
    String getUserId();

    Integer getPostCount();

    Integer getFollowingCount();

    Integer getFollowerCount();

    JSONObject getConfig();

}
