/*
 * Wraps one row of a live-room list. A row holds a single-layout room, a multi-layout room, a tag,
 * a banner or an empty marker, each made by its own static formatItem factory. The IModel
 * callbacks decide whether two rows are the same by room uid or tag id, or by kind alone for
 * banner and empty rows. getChangePayload builds a bit mask of UPDATE_ flags naming which visible
 * parts changed, and needUpdate lets a binder test one flag in that mask. changeToLiveSingleList
 * turns raw room data into multi-layout entries with a fixed ratio and line count.
 */
package com.daltador.alive.models.sort_model;

import com.daltador.alive.adapters.simpleinterface.IModel;
import com.daltador.alive.common.retrofit.entities.TagInfo;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.ui.view.live.BannerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LiveListModel implements IModel<LiveListModel> {
    /**
     * Each factory sets only one of multiItem, singleItem, barItem, tag or isEmpty; the others
     * stay null or false.
     */
    private HomeSubModule.LiveSingleList multiItem;
    private HomeSingleModule.LiveSingleList singleItem;
    private boolean isPlaySpecial;
    private boolean isNeedStopSpecial;
    private boolean isFollowEmpty;
    private long playTime;
    private String leftTitle;
    /**
     * Each flag is a single bit so several can be OR-ed into one payload, and EMPTY is the mask
     * with no bit set. Example: online and cover both changing gives 1 | 4 = 5.
     */
    public final static int EMPTY = 0;
    public final static int UPDATE_ONLINE = 1;//在线状态
    public final static int UPDATE_FAMILY_USER = 2;
    public final static int UPDATE_COVER = 4;//封面
    public final static int UPDATE_NAME = 1<<3;//名称
    public final static int UPDATE_NOTICE = 1 << 4;//公告
    public final static int UPDATE_TAG = 1 << 5;//标签
    public final static int UPDATE_COUNTRY = 1 << 6;//国家
    public final static int UPDATE_LIVE = 1 << 7;
    public final static int UPDATE_RATIO = 1 << 8;
    public final static int UPDATE_LABEL = 1 << 9;
    public final static int UPDATE_STAND = 1 << 10;
    private BannerHelper<IBarBind> barItem;
    private TagInfo tag;
    /**
     * Starts at 1; a difference between two matched rows sets UPDATE_LIVE in the payload.
     */
    private int state = 1;
    private boolean isEmpty;

    public void setIsPlaySpecial(boolean isPlaySpecial) {
        this.isPlaySpecial = isPlaySpecial;
    }

    public boolean getIsPlaySpecial() {
        return isPlaySpecial;
    }

    public void setNeedStopSpecial(boolean isNeedStopSpecial) {
        this.isNeedStopSpecial = isNeedStopSpecial;
    }

    public boolean getNeedStopSpecial() {
        return isNeedStopSpecial;
    }

    public void setLastPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getLastPlayTime() {
        return playTime;
    }

    public HomeSingleModule.LiveSingleList getSingleItem() {
        return singleItem;
    }

    public void setSingleItem(HomeSingleModule.LiveSingleList singleItem) {
        this.singleItem = singleItem;
    }

    public void setFollowEmpty(boolean followEmpty) {
        isFollowEmpty = followEmpty;
    }

    public boolean isFollowEmpty() {
        return isFollowEmpty;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public HomeSubModule.LiveSingleList getMultiItem() {
        return multiItem;
    }

    public void setMultiItem(HomeSubModule.LiveSingleList multiItem) {
        this.multiItem = multiItem;
    }

    public TagInfo getTag() {
        return tag;
    }

    public void setTag(TagInfo tag) {
        this.tag = tag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public BannerHelper<IBarBind> getBarItem() {
        return barItem;
    }

    public void setBarItem(BannerHelper<IBarBind> barItem) {
        this.barItem = barItem;
    }

    @Override
    public int compare(LiveListModel liveListModel) {
        if (multiItem != null && liveListModel.getMultiItem() != null){
            if (multiItem.getData().getUid() == liveListModel.getMultiItem().getData().getUid()){
                return 0;
            }
        }

        if (singleItem != null && liveListModel.getSingleItem() != null) {
            if (singleItem.getData().getUid() == liveListModel.getSingleItem().getData().getUid()) {
                return 0;
            }
        }

        if (tag != null && liveListModel.getTag() != null){
            if (tag.getId() == liveListModel.getTag().getId()){
                return 0;
            }
        }

        // Banner rows carry no key, so any two banner rows count as the same.
        if (barItem != null && liveListModel.getBarItem() != null){
            return 0;
        }

        if (isEmpty && liveListModel.isEmpty()){
            return 0;
        }

        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveListModel liveListModel = (LiveListModel) o;

        if (multiItem != null && liveListModel.getMultiItem() != null){
            if (multiItem.getData().getUid() == liveListModel.getMultiItem().getData().getUid()){
                return true;
            }
        }

        if (singleItem != null && liveListModel.getSingleItem() != null) {
            if (singleItem.getData().getUid() == liveListModel.getSingleItem().getData().getUid()) {
                return true;
            }
        }

        if (tag != null && liveListModel.getTag() != null){
            if (tag.getId() == liveListModel.getTag().getId()){
                return true;
            }
        }

        if (isEmpty && liveListModel.isEmpty()){
            return true;
        }

        return barItem != null && liveListModel.getBarItem() != null;
    }

    @Override
    public int hashCode() {
        int multiHash = multiItem != null ? Objects.hash(multiItem.getData().getUid()) : 0;
        int singleHash = singleItem != null ? Objects.hashCode(singleItem.getData().getUid()) : 0;
        int barHash = barItem != null ? Objects.hashCode(1) : 0;
        int tagHash = tag != null ? Objects.hashCode(tag.getId()) : 0;
        return tagHash + singleHash + multiHash + barHash;
    }

    @Override
    public boolean areItemsTheSame(LiveListModel liveListModel) {
        if (singleItem != null && liveListModel.getSingleItem() != null) {
            return singleItem.getData().getUid() == liveListModel.getSingleItem().getData().getUid();
        }

        if (multiItem != null && liveListModel.getMultiItem() != null){
            return multiItem.getData().getUid() == liveListModel.getMultiItem().getData().getUid();
        }

        if (tag != null && liveListModel.getTag() != null){
            return tag.getId() == liveListModel.getTag().getId();
        }

        if (isEmpty && liveListModel.isEmpty()){
            return true;
        }

        if (barItem != null && liveListModel.getBarItem() != null){
            return true;
        }

        return false;
    }

    @Override
    public boolean areContentsTheSame(LiveListModel liveListModel) {
        return false;
    }

    @Override
    public Object getChangePayload(LiveListModel liveListModel) {
        //刷新item时判断
        Integer payload = -1;

        if (areItemsTheSame(liveListModel)) {
            payload = 0;
            if (singleItem != null && liveListModel.getSingleItem() != null) {
                if (singleItem.getData().getOnline() != liveListModel.getSingleItem().getData().getOnline()) {
                    payload = or(payload, UPDATE_ONLINE);
                }

                // Cover is compared with Objects.equals, so a null cover on this single item is allowed.
                if (!Objects.equals(singleItem.getData().getCover(), liveListModel.getSingleItem().getData().getCover())) {
                    payload = or(payload, UPDATE_COVER);
                }

                // String.valueOf turns a null value into the text null, so two nulls count as
                // unchanged instead of throwing; the flag and label checks below work the same
                // way.
                if (!String.valueOf(singleItem.getData().getUser().getNickname()).equals(String.valueOf(liveListModel.getSingleItem().getData().getUser().getNickname()))) {
                    payload = or(payload, UPDATE_NAME);
                }

                if (!String.valueOf(singleItem.getData().getUser().getFlag_circle()).equals(String.valueOf(liveListModel.getSingleItem().getData().getUser().getFlag_circle()))){
                    payload = or(payload, UPDATE_COUNTRY);
                }

                if (!String.valueOf(singleItem.getData().getLb_ico()).equals(String.valueOf(liveListModel.getSingleItem().getData().getLb_ico()))){
                    payload = or(payload, UPDATE_LABEL);
                }

                // A change in either the width or the height ratio sets the same UPDATE_RATIO bit.
                if (singleItem.getW_ratio() != liveListModel.getSingleItem().getW_ratio() || singleItem.getH_ratio() != liveListModel.getSingleItem().getH_ratio()){
                    payload = or(payload, UPDATE_RATIO);
                }
            }

            if (multiItem != null && liveListModel.getMultiItem() != null){
                if (multiItem.getData().getOnline() != liveListModel.getMultiItem().getData().getOnline()) {
                    payload = or(payload, UPDATE_ONLINE);
                }

                // A null cover on this side is replaced in the stored data with an empty string
                // before the equals call below, which would otherwise throw; the replacement stays
                // in this row's data afterwards.
                if (multiItem.getData().getCover() == null){
                    multiItem.getData().setCover("");
                }

                if (!multiItem.getData().getCover().equals(liveListModel.getMultiItem().getData().getCover())) {
                    payload = or(payload, UPDATE_COVER);
                }

                if (!String.valueOf(multiItem.getData().getUser().getNickname()).equals(String.valueOf(liveListModel.getMultiItem().getData().getUser().getNickname()))) {
                    payload = or(payload, UPDATE_NAME);
                }

                if (!String.valueOf(multiItem.getData().getUser().getFlag_circle()).equals(String.valueOf(liveListModel.getMultiItem().getData().getUser().getFlag_circle()))){
                    payload = or(payload, UPDATE_COUNTRY);
                }

                if (multiItem.getW_ratio() != liveListModel.getMultiItem().getW_ratio() || multiItem.getH_ratio() != liveListModel.getMultiItem().getH_ratio()){
                    payload = or(payload, UPDATE_RATIO);
                }

                if (!String.valueOf(multiItem.getData().getLb_ico()).equals(String.valueOf(liveListModel.getMultiItem().getData().getLb_ico()))){
                    payload = or(payload, UPDATE_LABEL);
                }

                // Only multi rows compare this icon, and a difference there gives UPDATE_STAND.
                if (!String.valueOf(multiItem.getData().getLt_ico()).equals(String.valueOf(liveListModel.getMultiItem().getData().getLt_ico()))){
                    payload = or(payload, UPDATE_STAND);
                }
            }

            if (tag != null && liveListModel.getTag() != null){
                // Tags are compared here with TagInfo.equals, while identity matching used only
                // the tag id.
                if (!tag.equals(liveListModel.getTag())){
                    payload = or(payload, UPDATE_TAG);
                }
            }

            // This check runs for every matched row kind, banner and empty rows included.
            if (state != liveListModel.getState()){
                payload = or(payload, UPDATE_LIVE);
            }
        }

        return payload;
    }

    /**
     * Casts each element to the single or the multi type, chosen by isSingle, so an element of the
     * other type throws ClassCastException. Each element becomes its own row, in input order.
     */
    public static <T> List<LiveListModel> formatItem(List<T> liveList, boolean isSingle) {
        List<LiveListModel> liveListModels = new ArrayList<>();
        LiveListModel model;
        if (isSingle) {
            for (T single : liveList) {
                model = new LiveListModel();
                model.setSingleItem((HomeSingleModule.LiveSingleList) single);
                liveListModels.add(model);
            }
        } else {
            for (T multi : liveList) {
                model = new LiveListModel();
                model.setMultiItem((HomeSubModule.LiveSingleList) multi);
                liveListModels.add(model);
            }
        }

        return liveListModels;
    }

    public static LiveListModel formatItem(HomeSubModule.LiveSingleList multi) {
        LiveListModel model = new LiveListModel();
        model.setMultiItem(multi);
        return model;
    }

    public static LiveListModel formatItem(BannerHelper<IBarBind> banner){
        LiveListModel model = new LiveListModel();
        model.setBarItem(banner);
        return model;
    }

    public static LiveListModel formatItem(TagInfo tag){
        LiveListModel model = new LiveListModel();
        model.setTag(tag);
        return model;
    }

    public static LiveListModel formatItem(boolean isEmpty){
        LiveListModel model = new LiveListModel();
        model.setEmpty(isEmpty);
        return model;
    }

    /**
     * Every entry gets the same ratio, 176 by 210, and a line count of 2; a null input gives an
     * empty list.
     */
    public static List<HomeSubModule.LiveSingleList> changeToLiveSingleList(List<LiveListData> liveList){
        List<HomeSubModule.LiveSingleList> dataList = new ArrayList<>();
        HomeSubModule.LiveSingleList d;

        if (liveList != null){
            for (LiveListData data : liveList){
                d = new HomeSubModule.LiveSingleList();
                d.setData(data);
                d.setW_ratio(176);
                d.setH_ratio(210);
                d.setLine(2);
                dataList.add(d);
            }
        }

        return dataList;
    }

    /**
     * payload is unboxed here, so it must not be null.
     */
    public Integer or(Integer payload, int target) {
        return payload | target;
    }

    public Integer and(Integer payload, int target) {
        return payload & target;
    }

    /**
     * True only when every bit of target is set in payload. Example: payload 5 with target 4 gives
     * 5 & 4 = 4, so true; with target 8 it gives 0, so false. A payload of -1 has all bits set, so
     * it passes for every target.
     */
    public boolean needUpdate(Integer payload, int target) {
        return and(payload, target) == target;
    }
}
