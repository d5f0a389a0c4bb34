package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

import java.util.List;

public class MomentInfoActionEvent {

    private int type;
    private MomentBean moment;

    public MomentInfoActionEvent(int type, MomentBean moment) {
        this.type = type;
        this.moment = moment;
    }

    public int getType() {
        return type;
    }

    public MomentBean getMoment() {
        return moment;
    }

    public static class MomentBean {

        protected int sum_gift;
        protected List<MomentInfo.UserBean> moment_gift_user_list;
        protected boolean is_gift;

        public int getSum_gift() {
            return sum_gift;
        }

        public List<MomentInfo.UserBean> getMoment_gift_user_list() {
            return moment_gift_user_list;
        }

        public boolean isIs_gift() {
            return is_gift;
        }
    }
}
