/*
 * Holds one product id string, read and written through a getter and setter.
 */
package com.daltador.alive.common.retrofit.module;

public class RechargeSuccessModule {
    String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
