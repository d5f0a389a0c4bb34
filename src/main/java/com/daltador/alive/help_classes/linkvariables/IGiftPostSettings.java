/*
 * Read access to gift posting limits, whether amounts are whole, and the payment tiers. The limits
 * are given as strings.
 */
package com.daltador.alive.help_classes.linkvariables;

import com.daltador.moment.jemodels.MomentPayments;

import java.util.List;

public interface IGiftPostSettings {
    String getMaxLimit();
    String getMinLimit();
    boolean isRoundAmount();
    List<MomentPayments> getTiers();
}
