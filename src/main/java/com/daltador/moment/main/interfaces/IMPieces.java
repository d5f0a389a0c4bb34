/*
 * Exposes the moments badge count and receives lists of MomentActivity records through
 * receiveMoments.
 */
package com.daltador.moment.main.interfaces;

import com.daltador.moment.jemodels.MomentActivity;

import java.util.List;

public interface IMPieces {

    int getMomentsBadgesCount();

    void receiveMoments(List<MomentActivity> activities);
}
