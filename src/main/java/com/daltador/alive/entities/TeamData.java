/*
 * A plain holder for one team room's state: team and family ids, the host id, the gift list, the
 * current user, a team user, roles, the team user list and a welcome text. It has no logic beyond
 * getters and setters.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

public class TeamData {
    /**
     * Unset fields keep Java defaults: 0 for the ints and null for the references and lists.
     */
    private int teamId;//群组id
    private String uid;//当前房间主播id
    private List<ILiveGift> gift;
    private int familyId;
    private IChatRoomUser self;
    private TeamInfoModule.InfoBean.TeamUserListBean teamUser;
    private String nickname;
    private List<TeamInfoModule.RoleBean> roleList;//团队管理
    private List<TeamInfoModule.InfoBean.TeamUserListBean> teamUserList;//嘉宾头像
    private String welcome;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns the stored list itself, so callers see and share any changes made to it; it is null
     * until setGift runs.
     */
    public List<ILiveGift> getGift() {
        return gift;
    }

    public IChatRoomUser getSelf() {
        return self;
    }

    /**
     * The current user as an IChatRoomUser, kept separate from teamUser, which holds a team user
     * list entry type.
     */
    public void setSelf(IChatRoomUser self) {
        this.self = self;
    }

    public TeamInfoModule.InfoBean.TeamUserListBean getTeamUser() {
        return teamUser;
    }

    public void setTeamUser(TeamInfoModule.InfoBean.TeamUserListBean teamUser) {
        this.teamUser = teamUser;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    /**
     * Keeps the caller's list reference rather than a copy, as setRoleList and setTeamUserList
     * also do.
     */
    public void setGift(List<ILiveGift> gift) {
        this.gift = gift;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<TeamInfoModule.RoleBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<TeamInfoModule.RoleBean> roleList) {
        this.roleList = roleList;
    }

    public List<TeamInfoModule.InfoBean.TeamUserListBean> getTeamUserList() {
        return teamUserList;
    }

    public void setTeamUserList(List<TeamInfoModule.InfoBean.TeamUserListBean> teamUserList) {
        this.teamUserList = teamUserList;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }
}
