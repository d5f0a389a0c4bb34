/*
 * Reads a user's profile summary from JSON for IMomentProfileInfo: the user id, the post,
 * following and follower counts, and a config object. Each getter reads its key on the first call
 * and caches it, so later changes to the JSON are not seen.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.interfaces.IMomentProfileInfo;

import org.json.JSONObject;

public class JEMomentProfileInfo extends JsonEntry implements IMomentProfileInfo {

    private String userId;
    /**
     * The counts are boxed so that null marks "not read yet".
     */
    private Integer post;
    private Integer following;
    private JSONObject config;
    private Integer follower;

    public JEMomentProfileInfo(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public String getUserId() {
        if (userId == null) {
            userId = optString("uid");
        }
        return userId;
    }

    @Override
    public Integer getPostCount() {
        if (post == null) {
            post = optInt("post");
        }
        return post;
    }

    @Override
    public Integer getFollowingCount() {
        if (following == null) {
            following = optInt("following");
        }
        return following;
    }

    @Override
    public Integer getFollowerCount() {
        if (follower == null) {
            follower = optInt("follower");
        }
        return follower;
    }

    @Override
    public JSONObject getConfig() {
        if (config == null) {
            config = optJObject("config");
        }
        return config;
    }
}
