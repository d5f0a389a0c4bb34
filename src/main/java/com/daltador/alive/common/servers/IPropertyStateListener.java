/*
 * Callback interface that receives one int flag describing a change of state.
 */
package com.daltador.alive.common.servers;

public interface IPropertyStateListener {
    void onChanged(int changedFlag);
}
