/*
 * Plain holder for an entry's resource id, name id, sort value and red-point flag; it does not
 * extend any module base class.
 */
package com.daltador.alive.common.retrofit.module;

public class PersonalMainEnterModule {

    private int resId;
    private int nameId;
    private int sort;
    private boolean redPoint;

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public int getResId() {
        return resId;
    }

    public int getNameId() {
        return nameId;
    }

    public int getSort() {
        return sort;
    }

    public boolean isRedPoint() {
        return redPoint;
    }

    /**
     * The only constructor takes the three ints; redPoint starts false and changes only through
     * setRedPoint.
     */
    public PersonalMainEnterModule(int resId, int nameId, int sort) {
        this.resId = resId;
        this.nameId = nameId;
        this.sort = sort;
    }
}
