package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LuckyNumRecordModule extends EmptyModule {

    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {

        private int startTime;
        private int gameType;
        private WinnerBean winner;
        private String winnerNo;
        private LoserBean loser;
        private String loserNo;

        public int getStartTime() {
            return startTime;
        }

        public int getGameType() {
            return gameType;
        }

        public WinnerBean getWinner() {
            return winner;
        }

        public String getWinnerNo() {
            return winnerNo;
        }

        public LoserBean getLoser() {
            return loser;
        }

        public String getLoserNo() {
            return loserNo;
        }

        public static class LoserBean {

            private String nickName;
            private String avatar;

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class WinnerBean {

            private String nickName;
            private String avatar;

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
