/*
 * Immutable event holding a product ID string; null is stored as given.
 */
package com.daltador.alive.common.entities.event;

public class RechargeSuccessEvent {
    private String productId;

    public RechargeSuccessEvent(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
