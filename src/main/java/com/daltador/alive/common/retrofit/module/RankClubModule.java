package com.daltador.alive.common.retrofit.module;

import java.util.ArrayList;
import java.util.List;

public class RankClubModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArrayList<ListBean> list;
        private ListBean selfRank;
        private int countdownSecond;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public ListBean getSelfRank() {
            return selfRank;
        }

        public int getCountdownSecond() {
            return countdownSecond;
        }
    }

    public static class ListBean {

        private int rankId;
        private String avatar;
        private String nickname;
        private long value;
        private int anchorUid;
        private String anchorNickname;
        private String anchorAvatar;
        private long nextNeedNum;
        private int uid;
        private int anchorValidCount;
        private boolean self;
        private int isFollow;
        private int familyId;
        private List<SendAvatarsBean> sendAvatars;

        public int getRankId() {
            return rankId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public long getValue() {
            return value;
        }

        public int getAnchorUid() {
            return anchorUid;
        }

        public String getAnchorNickname() {
            return anchorNickname;
        }

        public String getAnchorAvatar() {
            return anchorAvatar;
        }

        public long getNextNeedNum() {
            return nextNeedNum;
        }

        public void setNextNeedNum(long nextNeedNum) {
            this.nextNeedNum = nextNeedNum;
        }

        public int getUid() {
            return uid;
        }

        public int getAnchorValidCount() {
            return anchorValidCount;
        }

        public boolean isSelf() {
            return self;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getFamilyId() {
            return familyId;
        }

        public List<SendAvatarsBean> getSendAvatars() {
            return sendAvatars;
        }

        public static class SendAvatarsBean {
        }
    }
}
