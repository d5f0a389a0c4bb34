/*
 * Carries a status code, a message and one nested InfoBean that groups credit amounts into eight
 * categories, each its own small class of long fields. Reading a value takes two steps,
 * getInfoBean() then a category getter such as getGiftCharm(), and either step returns null when
 * that part was never set. All classes only store and return values; no total is summed across
 * categories. getRet and getMsg implement BaseModule, so code holding the interface reads these
 * two fields.
 */
package com.daltador.alive.common.retrofit.module;

public class UserIncomeModule implements BaseModule {

    private int ret;
    private String msg;
    /**
     * The field is named data but its accessors are getInfoBean and setInfoBean, so the field name
     * and the bean property name differ; anything that matches by field name sees data, anything
     * that matches by accessor sees infoBean.
     */
    private InfoBean data;

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference or null; callers must check it before calling a category
     * getter, or a NullPointerException follows.
     */
    public InfoBean getInfoBean() {
        return data;
    }

    public void setInfoBean(InfoBean data) {
        this.data = data;
    }

    /**
     * Eight independent slots, each null until its setter runs; setting one neither creates nor
     * clears any other.
     */
    public static class InfoBean {
        private GiftCharmBean giftCharm;
        private OtherCharmBean otherCharm;
        private ClubAnchorCharmBean clubAnchorCharm;
        private ClubCharmBean clubCharm;
        private GameCharmBean gameCharm;
        private ActiveCharmBean activeCharm;
        private BdCharmBean bdCharm;
        private SystemCharmBean systemCharm;

        public GiftCharmBean getGiftCharm() {
            return giftCharm;
        }

        public void setGiftCharm(GiftCharmBean giftCharm) {
            this.giftCharm = giftCharm;
        }

        public OtherCharmBean getOtherCharm() {
            return otherCharm;
        }

        public void setOtherCharm(OtherCharmBean otherCharm) {
            this.otherCharm = otherCharm;
        }

        public ClubAnchorCharmBean getClubAnchorCharm() {
            return clubAnchorCharm;
        }

        public void setClubAnchorCharm(ClubAnchorCharmBean clubAnchorCharm) {
            this.clubAnchorCharm = clubAnchorCharm;
        }

        public ClubCharmBean getClubCharm() {
            return clubCharm;
        }

        public void setClubCharm(ClubCharmBean clubCharm) {
            this.clubCharm = clubCharm;
        }

        public GameCharmBean getGameCharm() {
            return gameCharm;
        }

        public void setGameCharm(GameCharmBean gameCharm) {
            this.gameCharm = gameCharm;
        }

        public ActiveCharmBean getActiveCharm() {
            return activeCharm;
        }

        public void setActiveCharm(ActiveCharmBean activeCharm) {
            this.activeCharm = activeCharm;
        }

        public BdCharmBean getBdCharm() {
            return bdCharm;
        }

        public void setBdCharm(BdCharmBean bdCharm) {
            this.bdCharm = bdCharm;
        }

        public SystemCharmBean getSystemCharm() {
            return systemCharm;
        }

        public void setSystemCharm(SystemCharmBean systemCharm) {
            this.systemCharm = systemCharm;
        }
    }

    /**
     * Like every category class here, its long amounts default to 0 when unset, so once the
     * category object exists a zero cannot be told apart from a value that was never filled.
     */
    public static class SystemCharmBean {

        private long systemCredits;

        public long getSystemCredits() {
            return systemCredits;
        }

        public void setSystemCredits(long systemCredits) {
            this.systemCredits = systemCredits;
        }
    }

    /**
     * Two separate long amounts; nothing here adds them together or checks one against the other.
     */
    public static class BdCharmBean {

        private long bdCreditsStorard;
        private long bdCreditsCommission;

        public long getBdCreditsStorard() {
            return bdCreditsStorard;
        }

        public void setBdCreditsStorard(long bdCreditsStorard) {
            this.bdCreditsStorard = bdCreditsStorard;
        }

        public long getBdCreditsCommission() {
            return bdCreditsCommission;
        }

        public void setBdCreditsCommission(long bdCreditsCommission) {
            this.bdCreditsCommission = bdCreditsCommission;
        }
    }

    /**
     * activeCredits is declared first but its accessors come last; member order has no effect on
     * behavior.
     */
    public static class ActiveCharmBean {

        private long activeCredits;
        private long inviteCredits;

        public long getInviteCredits() {
            return inviteCredits;
        }

        public void setInviteCredits(long inviteCredits) {
            this.inviteCredits = inviteCredits;
        }

        public long getActiveCredits() {
            return activeCredits;
        }

        public void setActiveCredits(long activeCredits) {
            this.activeCredits = activeCredits;
        }
    }

    public static class GameCharmBean {

        /**
         * A single long, yet still wrapped in its own object, so getGameCharm() needs a null check
         * before this getter is called.
         */
        private long jieSuanWaterCredits;

        public long getJieSuanWaterCredits() {
            return jieSuanWaterCredits;
        }

        public void setJieSuanWaterCredits(long jieSuanWaterCredits) {
            this.jieSuanWaterCredits = jieSuanWaterCredits;
        }
    }

    /**
     * Ties with GiftCharmBean for the most amounts, four; a caller totalling them should add in
     * long, since the sum of four large values can exceed the int range.
     */
    public static class ClubCharmBean {

        private long agentGiftCredits;
        private long agentGuardCredits;
        private long agentRankCredits;
        private long taskCredits;

        public long getAgentGiftCredits() {
            return agentGiftCredits;
        }

        public void setAgentGiftCredits(long agentGiftCredits) {
            this.agentGiftCredits = agentGiftCredits;
        }

        public long getAgentGuardCredits() {
            return agentGuardCredits;
        }

        public void setAgentGuardCredits(long agentGuardCredits) {
            this.agentGuardCredits = agentGuardCredits;
        }

        public long getAgentRankCredits() {
            return agentRankCredits;
        }

        public void setAgentRankCredits(long agentRankCredits) {
            this.agentRankCredits = agentRankCredits;
        }

        public long getTaskCredits() {
            return taskCredits;
        }

        public void setTaskCredits(long taskCredits) {
            this.taskCredits = taskCredits;
        }
    }

    /**
     * supportTaskCreditsDay is read by getSupportTaskCreditsDay, and no method here relates it to
     * extraTaskCredits.
     */
    public static class ClubAnchorCharmBean {

        private long extraTaskCredits;
        private long supportTaskCreditsDay;

        public long getSupportTaskCreditsDay() {
            return supportTaskCreditsDay;
        }

        public void setSupportTaskCreditsDay(long supportTaskCreditsDay) {
            this.supportTaskCreditsDay = supportTaskCreditsDay;
        }

        public long getExtraTaskCredits() {
            return extraTaskCredits;
        }

        public void setExtraTaskCredits(long extraTaskCredits) {
            this.extraTaskCredits = extraTaskCredits;
        }
    }

    /**
     * Only one amount, guardCredits; it is separate from ClubCharmBean's agentGuardCredits, and
     * nothing here links the two.
     */
    public static class OtherCharmBean {

        private long guardCredits;

        public long getGuardCredits() {
            return guardCredits;
        }

        public void setGuardCredits(long guardCredits) {
            this.guardCredits = guardCredits;
        }
    }

    /**
     * Four long amounts with no validation, so negative values pass through unchanged. Four
     * amounts of 3,000,000,000 each total 12,000,000,000, which fits a long but not an int, so a
     * caller totalling this category must not narrow to int.
     */
    public static class GiftCharmBean {

        private long megaLuckyCredits;
        private long luckyCredits;
        private long luxuryCredits;
        private long deluxeCredits;

        public long getMegaLuckyCredits() {
            return megaLuckyCredits;
        }

        public void setMegaLuckyCredits(long megaLuckyCredits) {
            this.megaLuckyCredits = megaLuckyCredits;
        }

        public long getLuckyCredits() {
            return luckyCredits;
        }

        public void setLuckyCredits(long luckyCredits) {
            this.luckyCredits = luckyCredits;
        }

        public long getLuxuryCredits() {
            return luxuryCredits;
        }

        public void setLuxuryCredits(long luxuryCredits) {
            this.luxuryCredits = luxuryCredits;
        }

        public long getDeluxeCredits() {
            return deluxeCredits;
        }

        public void setDeluxeCredits(long deluxeCredits) {
            this.deluxeCredits = deluxeCredits;
        }
    }
}
