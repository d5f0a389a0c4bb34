package com.daltador.alive.common.retrofit.module;

public class LuckyNumInfoModule extends EmptyModule {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int status;
        private int userStatus;
        private int myNumber;
        private int gameType;
        private int targetNumber;
        private int rangeType;
        private int second;
        private int userCount;
        private WinnerBean winner;
        private String winnerNo;
        private LoserBean loser;
        private String loserNo;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public int getMyNumber() {
            return myNumber;
        }

        public int getGameType() {
            return gameType;
        }

        public int getTargetNumber() {
            return targetNumber;
        }

        public int getRangeType() {
            return rangeType;
        }

        public int getSecond() {
            return second;
        }

        public int getUserCount() {
            return userCount;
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

            private String avatar;
            private String frameWebp;
            private String frameImage;
            private String nickName;

            public String getAvatar() {
                return avatar;
            }

            public String getFrameWebp() {
                return frameWebp;
            }

            public String getFrameImage() {
                return frameImage;
            }

            public String getNickName() {
                return nickName;
            }
        }

        public static class WinnerBean {

            private String avatar;
            private String frameWebp;
            private String frameImage;
            private String nickName;

            public String getAvatar() {
                return avatar;
            }

            public String getFrameWebp() {
                return frameWebp;
            }

            public String getFrameImage() {
                return frameImage;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
