/*
 * Declares the request that moment tasks fill through its set and add methods and then send with
 * execute. execute returns the parsed ResponseMomentsPosts or throws IOException.
 */
package com.daltador.moment.main.interfaces.request;

import com.daltador.moment.EFeedType;
import com.daltador.moment.response.ResponseMomentsPosts;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IRequestMomentAbstracts {

    ResponseMomentsPosts execute() throws IOException;

    void setAdminState(int adminState);

    void setPutType(EFeedType feedType);

    void addUserIds(JSONArray jArrUserIds);

    void addCount(int count);

    void addRequestType(int type);

    void addInitialIndex(String secret);

    void addStartIndex(String secret);

    void addTrustScore(int score);

    void addPost(JSONArray idPost);

    void addRequestUserId(String userId);

    void addLastViewDate(String data);

    void addLastPostInfos(JSONArray jayInfos);

    void addComment(JSONArray jayComment);

    void addFollows(JSONArray jayFollow);

    /**
     * The caller passes no token here, so any token value sent is supplied by the implementing
     * class.
     */
    void addChatToken();

    void addFilters(JSONObject mFilterJson);
}
