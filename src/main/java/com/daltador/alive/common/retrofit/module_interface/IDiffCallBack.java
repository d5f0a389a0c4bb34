/*
 * Lets an item compare itself with a newer item of the same type, first by identity and then by
 * content.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface IDiffCallBack<T extends IDiffCallBack> {

    boolean areItemsTheSame(T newBean);

    boolean areContentsTheSame(T newBean);
}
