/*
 * Holds the parameters of one moment request in a single mutable object: paging cursors (initial
 * index, start index, offset and count), identity values (chat token, user id, target id), a
 * filter, and lists of models and post ids to send. The two static factories start from a chat
 * token, and createArgs also sets the target id and target type. Only setTargetType and
 * setRequestType return this, so only those two calls can be chained; every other setter returns
 * void. The target id and the post id share one field.
 */
package com.daltador.moment.helpers;

import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentFilter;

import java.util.ArrayList;
import java.util.List;

public class MomentRequestArgs<T> {
    /**
     * These public fields have no accessors, and nothing in this class reads or writes them.
     */
    public MomentListener<T> CallBack;
    public boolean HasMore;
    public List<T> Result;
    /**
     * userId, initialIndex and startIndex start non-null, while chatToken, postId, opponentUserId
     * and reason stay null until they are set.
     */
    private String userId = "";
    private String initialIndex = "";
    private String startIndex = "";
    private int targetType = 0;
    private int requestType = 0;
    private String chatToken;
    /**
     * Starts as an empty list that both addToSend overloads append to, so repeated calls build up
     * the models to send.
     */
    private List<T> sendModels = new ArrayList<T>();
    /**
     * setPostIds replaces this list wholesale, with whatever reference the caller passes.
     */
    private List<String> postIds = new ArrayList<String>();
    private JEMomentFilter _filter;
    /**
     * Every int here defaults to 0 except count, which is 10 when setCount is never called.
     */
    private int offset, state, trustScore, momentType, userGender, opponentGender, verifiedState, count = 10, actionType;
    /**
     * postId backs both getPostId and getTargetId, and setTargetId is the only method that writes
     * it.
     */
    private String postId, opponentUserId, reason;
    private boolean force, useLastPost, clearRequest;

    public MomentRequestArgs(){}
    public MomentRequestArgs(String chatToken){
        this.chatToken = chatToken;
    }

    /**
     * The return type is raw, so T only shapes the object that is built, and callers get an
     * unchecked MomentRequestArgs.
     */
    public static <T> MomentRequestArgs createMomentArgs(String chatToken){
        return new MomentRequestArgs<T>(chatToken);
    }

    /**
     * Example: createArgs(token, "p1", 2) gives getTargetId() and getPostId() both "p1" and
     * getTargetType() 2, with every other field left at its default.
     */
    public static MomentRequestArgs createArgs(String chatToken, String targetId, int targetType){
        MomentRequestArgs args = new MomentRequestArgs(chatToken);
        args.setTargetId(targetId);
        args.setTargetType(targetType);
        return args;
    }

    public String getInitialIndex(){
        return this.initialIndex;
    }

    public void setInitialIndex(String standartIndex){
        this.initialIndex = standartIndex;
    }

    public String getStartIndex(){
        return this.startIndex;
    }

    public void setStartIndex(String startIndex){
        this.startIndex = startIndex;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setChatToken(String chatToken){
        this.chatToken = chatToken;
    }

    public String getChatToken(){
        return this.chatToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public void setState(int state){
        this.state = state;
    }

    public int getState(){
        return this.state;
    }

    public int getTargetType() {
        return targetType;
    }

    /**
     * Returns this so the call can be chained, for example with setRequestType.
     */
    public MomentRequestArgs setTargetType(int type) {
        this.targetType = type;
        return this;
    }

    public int getRequestType() {
        return requestType;
    }

    public MomentRequestArgs setRequestType(int requestType) {
        this.requestType = requestType;
        return this;
    }

    public void setFilter(JEMomentFilter filter){
        _filter = filter;
    }

    public JEMomentFilter getFilter(){
        // Never returns null. With no filter set, each call builds a new JEMomentFilter, so edits
        // to that object are lost unless it is passed to setFilter.
        return _filter == null ? new JEMomentFilter() : _filter;
    }

    public void setOffset(int offset){
        this.offset = offset;
    }

    public int getOffset(){
        return this.offset;
    }

    public int getMomentType() {
        return momentType;
    }

    public void setMomentType(int momentType) {
        this.momentType = momentType;
    }

    public String getPostId() {
        return postId;
    }

    /**
     * Writes postId, so after this call getPostId returns the same value as getTargetId.
     */
    public void setTargetId(String targetId) {
        this.postId = targetId;
    }

    public int getTrustScore() {
        return trustScore;
    }

    public void setTrustScore(int trustScore) {
        this.trustScore = trustScore;
    }

    /**
     * Appends the given models to the existing list; earlier entries are kept. ArrayList.addAll
     * throws on a null list.
     */
    public void addToSend(List<T> models){
        this.sendModels.addAll(models);
    }

    public void addToSend(T model){
        this.sendModels.add(model);
    }

    /**
     * Returns the internal list itself, so changes the caller makes are seen by this object.
     */
    public List<T> getSendModels(){
        return this.sendModels;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isUseLastPost() {
        return useLastPost;
    }

    /**
     * The setter for the flag that isUseLastPost reads.
     */
    public void useLastPost(boolean useLastPost) {
        this.useLastPost = useLastPost;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    /**
     * Stores the caller's list reference, and getPostIds returns that same reference.
     */
    public void setPostIds(List<String> postIds) {
        this.postIds = postIds;
    }

    public List<String> getPostIds() {
        return this.postIds;
    }

    public boolean isClearRequest() {
        return clearRequest;
    }

    public void setClearRequest(boolean clearRequest) {
        this.clearRequest = clearRequest;
    }

    public String getTargetId() {
        return this.postId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getVerifiedState() {
        return verifiedState;
    }

    public void setVerifiedState(int verifiedState) {
        this.verifiedState = verifiedState;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int gender) {
        this.userGender = gender;
    }

    public int getOpponentGender() {
        return opponentGender;
    }

    public void setOpponentGender(int opponentGender) {
        this.opponentGender = opponentGender;
    }

    public String getOpponentUserId() {
        return opponentUserId;
    }

    public void setOpponentUserId(String opponentUserId) {
        this.opponentUserId = opponentUserId;
    }
}
