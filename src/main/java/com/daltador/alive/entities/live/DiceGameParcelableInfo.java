/*
 * Parcelable holder of a level, a maximum number and a watch flag. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. CREATOR is how Android rebuilds instances
 * and arrays from a Parcel.
 */
package com.daltador.alive.entities.live;

import android.os.Parcel;
import android.os.Parcelable;

public class DiceGameParcelableInfo implements Parcelable {
    private int level;//当前房间倍数
    private int maxNumber;//最大骰子数
    private boolean isWatch;//是否为主播

    public DiceGameParcelableInfo(int level,int maxNumber,boolean isWatch) {
        this.level = level;
        this.maxNumber = maxNumber;
        this.isWatch = isWatch;
    }

    /**
     * This reads fields in the exact order writeToParcel wrote them. Reordering either side shifts
     * the values: for example, level 3 and maxNumber 5 would come back swapped as level 5 and
     * maxNumber 3.
     */
    protected DiceGameParcelableInfo(Parcel in) {
        level = in.readInt();
        maxNumber = in.readInt();
        // The flag travels as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        isWatch = in.readByte() != 0;
    }

    public static final Creator<DiceGameParcelableInfo> CREATOR = new Creator<DiceGameParcelableInfo>() {
        @Override
        public DiceGameParcelableInfo createFromParcel(Parcel in) {
            return new DiceGameParcelableInfo(in);
        }

        @Override
        public DiceGameParcelableInfo[] newArray(int size) {
            return new DiceGameParcelableInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the Parcel.
        return 0;
    }

    /** 序列化 **/
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeInt(maxNumber);
        dest.writeByte((byte)(isWatch ? 1 : 0));
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public boolean isWatch() {
        return isWatch;
    }

    public void setWatch(boolean watch) {
        isWatch = watch;
    }
}
