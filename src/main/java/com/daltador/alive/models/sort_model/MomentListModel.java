/*
 * Wraps one MomentInfo feed entry together with its translated text, an Intent extra, a uid and an
 * int state that starts at 1. The factories wrap lists or single moments. compare, areItemsTheSame
 * and getChangePayload support list diffing, with the payload being one token naming the part of
 * the entry that changed, chosen by a fixed priority. equals and hashCode use only the moment ID.
 */
package com.daltador.alive.models.sort_model;

import android.content.Intent;
import android.text.TextUtils;

import com.daltador.alive.adapters.simpleinterface.IModel;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.MomentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MomentListModel implements IModel<MomentListModel> {

    /**
     * Distinct identity tokens; only getChangePayload returns them, so callers compare by
     * reference.
     */
    public static final Object UPDATE_LIKE = new Object();
    public static final Object UPDATE_LIKE_AND_COMMENT = new Object();
    public static final Object UPDATE_COMMENT = new Object();
    public static final Object UPDATE_TRANSLATE = new Object();
    public static final Object UPDATE_EMPTY = new Object();
    public static final Object UPDATE_VIDEO = new Object();
    public static final Object UPDATE_GIFT = new Object();
    public static final Object UPDATE_LIVE = new Object();
    public static final Object UPDATE_FOLLOW = new Object();

    private MomentInfo moment;

    private String translate;

    private Intent extra;

    private String uid;

    /**
     * Starts at 1; when the old and new items differ in state, getChangePayload returns
     * UPDATE_VIDEO or UPDATE_LIVE ahead of every other check.
     */
    private int state = 1;

    public MomentInfo getMoment() {
        return moment;
    }

    public void setMoment(MomentInfo moment) {
        this.moment = moment;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public Intent getExtra() {
        return extra;
    }

    public void setExtra(Intent extra) {
        this.extra = extra;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public MomentListModel setUid(String uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public int compare(MomentListModel other) {
        // Ascending by moment ID via subtraction: IDs 5 and 9 give -4.
        return moment.getId() - other.getMoment().getId();
    }

    @Override
    public boolean areItemsTheSame(MomentListModel other) {
        if (moment.getMoment_tag_highlight() != null && other.getMoment().getMoment_tag_highlight() != null) {
            return moment.getMoment_tag_highlight().getId() == other.getMoment().getMoment_tag_highlight().getId();
        } else if (moment.getMoment_tag_highlight() != null && other.getMoment().getMoment_tag_highlight() == null){
            return false;
        } else if (moment.getMoment_tag_highlight() == null && other.getMoment().getMoment_tag_highlight() != null) {
            return false;
        }
        return moment.getId() == other.getMoment().getId();
    }

    @Override
    public boolean areContentsTheSame(MomentListModel oldItemModel) {
        return false;
    }

    @Override
    public Object getChangePayload(MomentListModel other) {
        LogUtils.d("MediaHelper", "getChangePayload");
        if (other.getState() != state && !TextUtils.isEmpty(other.getMoment().getVideo_url())) {
            return UPDATE_VIDEO;
        } else if (other.getState() != state && other.getMoment().getMoment_tag_highlight() != null) {
            return UPDATE_LIVE;
        } else if (other.getMoment().getMoment_tag_highlight() != null && moment.getMoment_tag_highlight() != null && moment.getMoment_tag_highlight().isIs_follow() != other.getMoment().getMoment_tag_highlight().isIs_follow()) {
            return UPDATE_FOLLOW;
        } else if (other.getMoment().getSum_gift() != moment.getSum_gift()) {
            return UPDATE_GIFT;
        } else if (other.getMoment().getSum_praise() != moment.getSum_praise() ||
                other.getMoment().isIs_praise() != moment.isIs_praise()) {
            if (other.getMoment().getSum_comment() != moment.getSum_comment()) {
                return UPDATE_LIKE_AND_COMMENT;
            }
            return UPDATE_LIKE;
        } else if (other.getMoment().getSum_comment() != moment.getSum_comment()) {
            return UPDATE_COMMENT;
        } else if (other.getTranslate() != null && translate != null && !other.getTranslate().equals(translate)) {
            return UPDATE_TRANSLATE;
        }
        return UPDATE_EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MomentListModel that = (MomentListModel) o;
        return that.getMoment().getId() == getMoment().getId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getMoment().getId());
    }

    public static List<MomentListModel> formatItem(List<MomentInfo> dataSource) {
        List<MomentListModel> items = new ArrayList<>();
        for (MomentInfo item : dataSource) {
            MomentListModel temp = new MomentListModel();
            temp.setMoment(item);
            items.add(temp);
        }
        return items;
    }

    /**
     * Sets local_type on each MomentInfo passed in before wrapping it, so the caller's objects are
     * changed too.
     */
    public static List<MomentListModel> formatItem(List<MomentInfo> dataSource, int local_type) {
        List<MomentListModel> items = new ArrayList<>();
        for (MomentInfo item : dataSource) {
            MomentListModel temp = new MomentListModel();
            item.setLocal_type(local_type);
            temp.setMoment(item);
            items.add(temp);
        }
        return items;
    }

    public static MomentListModel formatItem(MomentInfo data) {
        MomentListModel temp = new MomentListModel();
        temp.setMoment(data);
        return temp;
    }
}
