/*
 * Models a response holding an integer status, a message and a DataBean, whose taskFatherList
 * holds TaskListBean entries. Each TaskListBean carries parent-task fields, one
 * FatherExtraInfoBean and lists of UserTaskBean, DayTaskBean and configBean entries. Data only
 * flows in through setters and back out through getters, with no validation or cross-checks
 * between fields. The only getter that does more than return its field is getConfigList, which
 * passes the stored list through IListCreateUtils.createList. Every nested object or list is null
 * until something assigns it, so a reader walking from getData() down to an inner list must check
 * each level.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;

import java.util.List;

/**
 * Extends ErrorModule and overrides getRet and getMsg, so code that handles an ErrorModule reads
 * status and message from the fields declared here.
 */
public class TaskListNewModule extends ErrorModule{

    /**
     * A primitive int, so it reads 0 until setRet is called rather than signalling that it was
     * never set.
     */
    private int ret;
    private String msg;
    /**
     * Starts as null, so getData() returns null until setData runs.
     */
    private DataBean data;

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Returns this class's own msg field, which stays null until setMsg is called.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the payload: the list of parent tasks plus one boxed flag.
     */
    public static class DataBean {
       /**
        * Null until setTaskFatherList runs, and an empty list is stored as given. Callers must
        * tell those two cases apart.
        */
       private List<TaskListBean> taskFatherList;
       /**
        * Starts as Boolean.TRUE. Because the field is a boxed Boolean, setMondayAuditTime(null) is
        * accepted.
        */
       private Boolean mondayAuditTime = true;

        /**
         * Returns the boxed value as stored. Unboxing a null result into a boolean throws
         * NullPointerException.
         */
        public Boolean getMondayAuditTime() {
            return mondayAuditTime;
        }

        public void setMondayAuditTime(Boolean mondayAuditTime) {
            this.mondayAuditTime = mondayAuditTime;
        }

        public List<TaskListBean> getTaskFatherList() {
            return taskFatherList;
        }

        public void setTaskFatherList(List<TaskListBean> taskFatherList) {
            this.taskFatherList = taskFatherList;
        }

    }

    /**
     * One parent task. Its ids and numbers sit beside nested lists of user tasks, day tasks and
     * level configs, and each of those stays null until its setter runs.
     */
    public static class TaskListBean{

        /**
         * UserTaskBean also has a fatherTaskId field. No code in these classes checks that the two
         * values match.
         */
        private int fatherTaskId;
        private String fatherTaskName;
        /**
         * fatherTaskType and fatherCycleType are raw ints with no values defined here, and both
         * default to 0.
         */
        private int fatherTaskType;
        private int fatherCycleType;
        private FatherExtraInfoBean fatherExtraInfo;
        private List<UserTaskBean> userTaskList;
        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean unResponsibility;
        /**
         * Nothing here keeps responsibilityProgress at or below this target, or keeps the target
         * above zero. Any ratio of the two, for example 30 / 0, has to be guarded by the code that
         * computes it.
         */
        private long responsibilityTargetNum;
        private long responsibilityProgress;
        private List<DayTaskBean> dayTaskList;
        private String giftTypeName;
        /**
         * Stored exactly as passed to setConfigList. Reads go through getConfigList.
         */
        private List<configBean> configList;
        /**
         * A primitive boolean, so it defaults to false.
         */
        private boolean canUpgradeBonus;

        public boolean isCanUpgradeBonus() {
            return canUpgradeBonus;
        }

        public void setCanUpgradeBonus(boolean canUpgradeBonus) {
            this.canUpgradeBonus = canUpgradeBonus;
        }

        public String getGiftTypeName() {
            return giftTypeName;
        }

        public void setGiftTypeName(String giftTypeName) {
            this.giftTypeName = giftTypeName;
        }



        public int getFatherTaskId() {
            return fatherTaskId;
        }

        public void setFatherTaskId(int fatherTaskId) {
            this.fatherTaskId = fatherTaskId;
        }

        public String getFatherTaskName() {
            return fatherTaskName;
        }

        public void setFatherTaskName(String fatherTaskName) {
            this.fatherTaskName = fatherTaskName;
        }

        public int getFatherTaskType() {
            return fatherTaskType;
        }

        public void setFatherTaskType(int fatherTaskType) {
            this.fatherTaskType = fatherTaskType;
        }

        public List<DayTaskBean> getDayTaskList() {
            return dayTaskList;
        }

        public void setDayTaskList(List<DayTaskBean> dayTaskList) {
            this.dayTaskList = dayTaskList;
        }
        public int getFatherCycleType() {
            return fatherCycleType;
        }

        public void setFatherCycleType(int fatherCycleType) {
            this.fatherCycleType = fatherCycleType;
        }

        public FatherExtraInfoBean getFatherExtraInfo() {
            return fatherExtraInfo;
        }

        public void setFatherExtraInfo(FatherExtraInfoBean fatherExtraInfo) {
            this.fatherExtraInfo = fatherExtraInfo;
        }

        public List<UserTaskBean> getUserTaskList() {
            return userTaskList;
        }

        public void setUserTaskList(List<UserTaskBean> userTaskList) {
            this.userTaskList = userTaskList;
        }

        public boolean isUnResponsibility() {
            return unResponsibility;
        }

        public void setUnResponsibility(boolean unResponsibility) {
            this.unResponsibility = unResponsibility;
        }

        public long getResponsibilityTargetNum() {
            return responsibilityTargetNum;
        }

        public void setResponsibilityTargetNum(long responsibilityTargetNum) {
            this.responsibilityTargetNum = responsibilityTargetNum;
        }

        public long getResponsibilityProgress() {
            return responsibilityProgress;
        }

        public void setResponsibilityProgress(long responsibilityProgress) {
            this.responsibilityProgress = responsibilityProgress;
        }

        /**
         * Does not hand back the field directly. It returns whatever IListCreateUtils.createList
         * produces from the stored list, so the result may not be the same reference that
         * setConfigList received.
         */
        public List<configBean> getConfigList() {
            return IListCreateUtils.createList(configList);
        }

        /**
         * Stores the caller's list reference as is, with no copy and no null check.
         */
        public void setConfigList(List<configBean> configList) {
            this.configList = configList;
        }

        /**
         * A non-static inner class, so by Java rules each instance is tied to an enclosing
         * TaskListBean. Creating one in code needs an existing TaskListBean, as in bean.new
         * configBean().
         */
        public class configBean{
            /**
             * level is an int while levelStr is a separate String. Setting one does not update the
             * other.
             */
            private int level;
            /**
             * targetCharm and extraBonusHost are longs with no range checks.
             */
            private long targetCharm;
            private long extraBonusHost;

            private String levelStr;

            public String getLevelStr() {
                return levelStr;
            }

            public void setLevelStr(String levelStr) {
                this.levelStr = levelStr;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public long getTargetCharm() {
                return targetCharm;
            }

            public void setTargetCharm(long targetCharm) {
                this.targetCharm = targetCharm;
            }

            public long getExtraBonusHost() {
                return extraBonusHost;
            }

            public void setExtraBonusHost(long extraBonusHost) {
                this.extraBonusHost = extraBonusHost;
            }
        }
    }

    /**
     * One user task. Its status, target and progress numbers are stored as given.
     */
    public static class UserTaskBean {

        private int userId;
        private int sysId;
        /**
         * completeStatus and targetType are raw int codes that these classes never interpret. Both
         * default to 0.
         */
        private int completeStatus;
        private int fatherTaskId;
        private int targetType;
        private String taskContent;
        /**
         * progress can exceed targetValue, and targetValue can be 0, because no setter checks
         * either. For example, progress 150 against targetValue 100 is stored without change.
         */
        private long targetValue;
        private long progress;
        private int taskId;
        private String taskTitle;

        public int getSysId() {
            return sysId;
        }

        public void setSysId(int sysId) {
            this.sysId = sysId;
        }

        public int getFatherTaskId() {
            return fatherTaskId;
        }

        public void setFatherTaskId(int fatherTaskId) {
            this.fatherTaskId = fatherTaskId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public long getTargetValue() {
            return targetValue;
        }

        public void setTargetValue(long targetValue) {
            this.targetValue = targetValue;
        }
        public long getProgress() {
            return progress;
        }

        public void setProgress(long progress) {
            this.progress = progress;
        }

        public int getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(int completeStatus) {
            this.completeStatus = completeStatus;
        }

        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }
    }

    /**
     * One day entry. level, giftNum and rewardNum are kept as Strings, so numeric use needs
     * parsing by the reader. weekDay and liveTime are plain ints.
     */
    public static class DayTaskBean {

        private String level;
        private String giftNum;
        private String rewardNum;
        /**
         * No range is enforced, so any int, including 0 or a negative value, is kept.
         */
        private int weekDay;
        private int liveTime;

        public void setWeekDay(int weekDay) {
            this.weekDay = weekDay;
        }

        public void setLiveTime(int liveTime) {
            this.liveTime = liveTime;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setRewardNum(String rewardNum) {
            this.rewardNum = rewardNum;
        }

        public int getWeekDay() {
            return weekDay;
        }

        public int getLiveTime() {
            return liveTime;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public String getLevel() {
            return level;
        }

        public String getRewardNum() {
            return rewardNum;
        }
    }

    /**
     * Summary data for a parent task. Some amounts are Strings and others are longs or ints, and
     * none are derived from one another here.
     */
    public static class FatherExtraInfoBean {

        private String completeLevel;
        private String targetLevel;
        private String countDown;
        /**
         * rewardNum is a String, while taskTargetRewardNum and taskCompleteRewardNum are longs.
         * Changing one does not update the others.
         */
        private String rewardNum;
        private long taskTargetRewardNum;
        private long taskCompleteRewardNum;
        /**
         * taskCompleteNum is not checked against taskTotalNum, so for example 5 of 3 is stored as
         * given.
         */
        private int taskCompleteNum;
        private int taskTotalNum;
        /**
         * Defaults to 0 when never set.
         */
        private int weekNumber;

        public int getWeekNumber() {
            return weekNumber;
        }

        public void setWeekNumber(int weekNumber) {
            this.weekNumber = weekNumber;
        }

        public String getCompleteLevel() {
            return completeLevel;
        }

        public void setCompleteLevel(String completeLevel) {
            this.completeLevel = completeLevel;
        }

        public String getTargetLevel() {
            return targetLevel;
        }

        public void setTargetLevel(String targetLevel) {
            this.targetLevel = targetLevel;
        }

        public String getCountDown() {
            return countDown;
        }

        public void setCountDown(String countDown) {
            this.countDown = countDown;
        }

        public String getRewardNum() {
            return rewardNum;
        }

        public void setRewardNum(String rewardNum) {
            this.rewardNum = rewardNum;
        }

        public long getTaskCompleteRewardNum() {
            return taskCompleteRewardNum;
        }

        public void setTaskCompleteRewardNum(long taskCompleteRewardNum) {
            this.taskCompleteRewardNum = taskCompleteRewardNum;
        }

        public long getTaskTargetRewardNum() {
            return taskTargetRewardNum;
        }

        public void setTaskTargetRewardNum(long taskTargetRewardNum) {
            this.taskTargetRewardNum = taskTargetRewardNum;
        }

        public int getTaskTotalNum() {
            return taskTotalNum;
        }

        public void setTaskTotalNum(int taskTotalNum) {
            this.taskTotalNum = taskTotalNum;
        }

        public int getTaskCompleteNum() {
            return taskCompleteNum;
        }

        public void setTaskCompleteNum(int taskCompleteNum) {
            this.taskCompleteNum = taskCompleteNum;
        }
    }
}
