/*
 * Keeps one shared, ordered list of live rooms that a viewer swipes through, plus blacklisted uids
 * to skip. saveLives fills the list from mixed home-page items, and dealLives moves a new batch to
 * the front. jumpUp and jumpDown walk from a uid's position to the previous or next room that is
 * not blacklisted, wrapping at the ends. getCurrentLiveInfos gives the rooms around mPosition, and
 * clear resets the flags and the blacklist but keeps the list.
 */
package com.daltador.alive.help_live;

import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.ArrayList;
import java.util.List;

public class LiveSwipeHelper {


    /**
     * dealLives assigns a new list to this field, so a reference taken earlier does not reflect
     * later changes.
     */
    public List<LiveListData> mLives = new ArrayList<>();

    /**
     * Current index, used as the centre in getCurrentLiveInfos and as the fallback in getPosition.
     */
    public int mPosition;

    public LiveListData mFromLiveData;

    private List<Integer> mBlackUids = new ArrayList<>();

    public static LiveSwipeHelper INSTANCE;
    public boolean isJump = false;
    public boolean isUP = false;

    /**
     * Creates the shared instance on the first call and returns the same one after that.
     */
    public static LiveSwipeHelper getInstance(){
        if(INSTANCE == null){
            INSTANCE = new LiveSwipeHelper();
        }

        return INSTANCE;
    }


    /**
     * Rebuilds the list in input order from four item types, unwrapping the three module wrappers
     * to their LiveListData; entries with room id 0 and objects of any other type are dropped.
     */
    public void saveLives(List<?> lives){
        mLives.clear();
        for (Object live : lives) {
            if (live instanceof LiveListData) {
                if (((LiveListData) live).getRoomid() == 0) {

                } else {
                    mLives.add((LiveListData) live);
                }
            }
            if (live instanceof HomeMultiModule.LiveMultiList) {
                if (((HomeMultiModule.LiveMultiList) live).getData().getRoomid() == 0) {

                } else {
                    mLives.add(((HomeMultiModule.LiveMultiList) live).getData());
                }
            }
            if (live instanceof HomeSubModule.LiveSingleList) {
                if (((HomeSubModule.LiveSingleList) live).getData().getRoomid() == 0) {

                } else {
                    mLives.add(((HomeSubModule.LiveSingleList) live).getData());
                }
            }
            if (live instanceof HomeSingleModule.LiveSingleList) {
                if (((HomeSingleModule.LiveSingleList) live).getData().getRoomid() == 0) {

                } else {
                    mLives.add(((HomeSingleModule.LiveSingleList) live).getData());
                }
            }
        }
    }


    /**
     * 直接跳转直播间
     */
    public boolean isJump() {
        return isJump;
    }

    public void setJump(boolean jump) {
        isJump = jump;
    }

    /**
     * 清楚基本信息
     */
    public void clear(){
        // Keeps mLives and mPosition; only the flags and the blacklist reset.
        isJump = false;
        isUP = false;
        blackClear();
    }

    /**
     * Steps backward with wrap-around until it reaches an entry whose uid is not blacklisted;
     * isFullBad tells whether such an entry exists.
     */
    public int jumpUp(int uid){
        int position = getPosition(uid);
        int loopPosition = loopJumpUp(position);
        while(isBlack(mLives.get(loopPosition))){
            loopPosition = loopJumpUp(loopPosition);
        }
        return loopPosition;
    }

    public int jumpDown(int uid){
        int position = getPosition(uid);
        int loopPosition = loopJumpDown(position);
        while(isBlack(mLives.get(loopPosition))){
            loopPosition = loopJumpDown(loopPosition);
        }
        return loopPosition;
    }

    /**
     * Returns the first index whose uid matches, or mPosition when none does.
     */
    public int getPosition(int uid){
        for (int i = 0 ; i < mLives.size() ; i++){
            if(mLives.get(i).getUid() == uid){
                return i;
            }
        }
        return mPosition;
    }

    public int loopJumpUp(int fromPosition){
        int loopPosition = 0;
        // Example: with 4 lives, position 0 wraps to 3 and position 2 gives 1.
        if(fromPosition - 1 < 0){
            loopPosition = LiveSwipeHelper.getInstance().mLives.size() - 1;
        }else {
            loopPosition = fromPosition - 1;
        }
        return loopPosition;
    }

    public int loopJumpDown(int fromPosition){
        int loopPosition = 0;
        // Example: with 4 lives, position 3 wraps to 0 and position 1 gives 2.
        if(fromPosition + 1 >= LiveSwipeHelper.getInstance().mLives.size()){
            loopPosition = 0;
        }else {
            loopPosition = fromPosition + 1;
        }
        return loopPosition;
    }

    public boolean isBlack(LiveListData data){
        for (Integer uid:mBlackUids) {
            // Compares an int with an Integer by unboxing, so matching is by value.
            if(data.getUid() == uid){
                return true;
            }
        }
        return false;
    }

    /**
     * 直播间详情
     */
    public LiveListData getFromLiveData() {
        return mFromLiveData;
    }

    public void setFromLiveData(LiveListData fromLiveData) {
        mFromLiveData = fromLiveData;
    }

    /**
     * 清除黑名单
     */
    public void blackClear(){
        mBlackUids.clear();
    }

    /**
     * 添加黑名单
     */
    public void blackAdd(int uid){
        mBlackUids.add(uid);
    }

    /**
     *  从直播列表中移除该主播
     */
    public boolean removeBlack(int pid){
        // Returns right after the first removal, so the for-each does not continue over the
        // changed list; only the first entry with that uid is removed.
        for (LiveListData liveListData : mLives) {
            if(liveListData.getUid() == pid){
                return mLives.remove(liveListData);
            }
        }
        return false;
    }

    /**
     * 是否全是黑名单
     */
    public boolean isFullBad(){
        // "All blacklisted" is judged by matching each entry's uid against the blacklist.
        if(mLives == null){
            return true;
        }
        // An empty list skips the loop and also returns true.
        for (LiveListData live : mLives) {
            if(!isBlack(live)){
                return false;
            }
        }
        return true;
    }

    /**
     * Example: with mLives [A,B,C], singleLives [C,D] and roomId equal to D's uid, C is removed
     * from mLives leaving [A,B], newLives [C,D] becomes [D,C], and the result is [D,C,A,B]. roomId
     * is compared against uid.
     */
    public void dealLives(List<LiveListData> singleLives,int roomId){
        if(singleLives == null || singleLives.isEmpty()){
            return;
        }
        List<LiveListData> newLives = new ArrayList<>();
        LiveListData roomLive = null;
        for ( int i = 0 ; i < singleLives.size(); i++){
            if(singleLives.get(i).getUid() == roomId){
                roomLive = singleLives.get(i);
            }
            for (int j = mLives.size() - 1; j >= 0; j--) {
                if(mLives.get(j).getUid() == singleLives.get(i).getUid()){
                    mLives.remove(j);
                }
            }
            newLives.add(singleLives.get(i));
        }
        if(roomLive != null){
            newLives.remove(roomLive);
            newLives.add(0,roomLive);
        }
        newLives.addAll(mLives);
        // Assigns a new list object rather than editing the old one.
        mLives = newLives;
    }

    public void clearLives() {
        mLives.clear();
    }

    /**
     * Returns the previous, current and next entries around mPosition, wrapping at both ends, or
     * null when the list is empty or mPosition is negative. Example: size 5 with mPosition 0 gives
     * indices 4, 0, 1; size 2 with mPosition 1 gives 0, 1, 0.
     */
    public List<LiveListData> getCurrentLiveInfos(){
        int size = mLives.size();
        if(size == 0 || mPosition < 0){
            return null;
        }
        List<LiveListData> list = new ArrayList<>();
        // A single entry is returned once rather than three times.
        if(size == 1){
            list.add(mLives.get(0));
        }else if ((mPosition + size - 1)%size >= 0){
            list.add(mLives.get((mPosition + size - 1)%size));
            list.add(mLives.get((mPosition)%size));
            list.add(mLives.get((mPosition + 1)%size));
        }
        return list;

    }

}
