/*
 * Shared base for the moments POST requests. It holds the account environment, fills the JSON body
 * through add and set methods with short keys, and parses replies into ResponseMomentsPosts. Each
 * concrete subclass supplies the URL and the response chunk name that createResponse passes along,
 * and calls addChatToken in its constructor. Several adders skip null or empty input, so those
 * optional fields stay out of the body, and isValid rejects any request whose chat token is empty.
 */
package com.daltador.alive.rest.request.notice;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.request.HPRequestPostJson;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.IMomentsRequest;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;
import com.daltador.moment.response.ResponseMomentsPosts;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestMomentAbstracts extends HPRequestPostJson<ResponseMomentsPosts, IHPAccountRequestContext>
implements IMomentsRequest, IRequestMomentAbstracts {

    protected EFeedType _putType;
    private IHPAccountEnvironment _environment;

    public RequestMomentAbstracts(IHPAccountEnvironment environment) {
        super(environment.getRequestContext()) ;
        _environment = environment;
    }

    /**
     * Asks the environment for its request context on every call, instead of returning the one
     * handed to super at construction.
     */
    @Override
    public IHPAccountRequestContext getHPContext() {
        return _environment.getRequestContext();
    }

    @Override
    public void addChatToken() {
        // The chat token goes under "ct", which isValid later reads back.
        if ( _environment != null )
            put("ct", _environment.getChatApiClient().getToken());
    }

    public void addReason(String rsn) {
        put("rsn", rsn);
    }
    public void addVerifiedState(int vr) {
        put("vr", vr);
    }

    public void addUserGender(int mysex) {
        put("mysex", mysex);
    }

    public void addOpponentGender(int uidsex) {
        put("uidsex", uidsex);
    }

    public void addTargetId(String tid) {
        put("tid", tid);
    }

    public void addTargetType(int ttp) {
        put("ttp", ttp);
    }

    @Override
    public void addInitialIndex(String initialIndex) {
        // A null or empty index is left out of the body rather than sent as an empty string;
        // addStartIndex, addLastViewDate and addRequestUserId follow the same rule.
        if(!StringHelper.isEmpty(initialIndex))
            put("initix", initialIndex);
    }

    public void addPrivileges(int privileges) {
        put("pv", privileges);
    }

    @Override
    public void addStartIndex(String index) {
        if(!StringHelper.isEmpty(index))
            put("startix", index);
    }

    @Override
    public void addLastViewDate(String utc) {
        if (!StringHelper.isEmpty(utc))
            put("lvdate", utc);
    }

    @Override
    public void addCount(int count) {
        put("cnt", count);
    }

    @Override
    public void addFollows(JSONArray follows) {
        put("follows", follows);
    }

    @Override
    public void addTrustScore(int trustScore) {
        put("ts", trustScore);
    }

    public void addActionType(int actionType) {
        put("atp", actionType);
    }

    @Override
    public void addLastPostInfos(JSONArray infos) {
        // A null or zero-length array adds nothing, so "lastposts" is present only when at least
        // one info is given.
        if (infos != null && infos.length() > 0)
            put("lastposts", infos);
    }

    @Override
    public void addRequestUserId(String userId) {
        if (!StringHelper.isEmpty(userId))
            put("uid", userId);
    }

    @Override
    public void setPutType(EFeedType type) {
        _putType = type;
    }

    @Override
    public void addFilters(JSONObject filter) {
        // Only a non-null object with at least one key is sent as "filters".
        if (filter != null && filter.length() > 0)
            put("filters", filter);
    }

    @Override
    public void setAdminState(int adminState) {
        put("admin", adminState);
    }

    @Override
    public void addUserIds(JSONArray userIds) {
        put("uids", userIds);
    }

    public void addFollowState(int followState) {
        put("vr", followState);
    }

    @Override
    public void addPost(JSONArray post) {
        put("posts", post);
    }

    @Override
    public void addComment(JSONArray comment) {
        put("comments", comment);
    }

    public void addPostIds(JSONArray ids) {
        put("ids", ids);
    }

    @Override
    public void addRequestType(int requestType) {
        put("tp", requestType);
    }

    @Override
    public ResponseMomentsPosts createResponse(int resultCode, Map<String, List<String>> headers, byte[] body)
            throws UnsupportedEncodingException, JSONException {
        // The subclass's chunk name, for example "comments", goes to ResponseMomentsPosts together
        // with the status code and raw body; the headers are not used.
        return new ResponseMomentsPosts(resultCode, body, getResponseChunk());
    }

    public void addLikes(JSONArray likes) {
        put("likes", likes);
    }

    @Override
    public boolean isValid() {
        // Valid only when "ct" reads back as a non-empty string, which holds after addChatToken if
        // the chat client returned a non-empty token.
        return !StringHelper.isEmpty(optString("ct"));
    }

    public void addParentId(String parentId) {
        put("pid", parentId);
    }

    /**
     * Name of the reply section this request expects, passed to ResponseMomentsPosts by
     * createResponse.
     */
    public abstract String getResponseChunk();
}
