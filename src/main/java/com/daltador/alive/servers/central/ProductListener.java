/*
 * Listener base with a no-op onLoaded; EMPTY is a shared instance for callers that ignore the
 * product list.
 */
package com.daltador.alive.servers.central;

import com.daltador.alive.models.ModelProduct;

import java.util.List;

public abstract class ProductListener {
    public static final ProductListener EMPTY = new ProductListener() {
    };

    public void onLoaded(List<ModelProduct> products) {
    }
}
