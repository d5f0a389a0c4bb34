package com.daltador.moment.main.interfaces;

import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

/**
 * Report request assembled through adders: the genders of the user and the opponent, a verified
 * state, target type and id, a parent id and a reason string, all added to the base request.
 */
public interface IRequestMomentReport extends IRequestMomentAbstracts {
    void addUserGender(int gender);

    void addOpponentGender(int gender);

    void addVerifiedState(int verifiedState);

    void addTargetType(int type);

    void addParentId(String id);

    void addTargetId(String id);

    void addReason(String reason);
}
