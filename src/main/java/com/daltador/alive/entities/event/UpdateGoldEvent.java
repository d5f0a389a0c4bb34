/*
 * Carries either a needApiUpdate flag or a gold amount with an optional IUserGrade; no constructor
 * sets the flag together with gold.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

public class UpdateGoldEvent {
    private long gold;
    private IUserGrade grade;
    private boolean needApiUpdate;

    /**
     * Leaves gold at 0 and grade null.
     */
    public UpdateGoldEvent(boolean needApiUpdate) {
        this.needApiUpdate = needApiUpdate;
    }

    public boolean isNeedApiUpdate() {
        return needApiUpdate;
    }

    public void setNeedApiUpdate(boolean needApiUpdate) {
        this.needApiUpdate = needApiUpdate;
    }

    public UpdateGoldEvent(long gold) {
        this.gold = gold;
    }

    public UpdateGoldEvent(long gold, IUserGrade grade) {
        this.gold = gold;
        this.grade = grade;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    /**
     * Has no setter; grade is non-null only if the two-argument constructor was given a non-null
     * grade.
     */
    public IUserGrade getGrade() {
        return grade;
    }
}
